/*
 * Registers the vindicator model's layer definition on the client mod event bus, so the game can
 * bake its part tree under LAYER_LOCATION.
 */
package com.quaderia.lof;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterModelCustom {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Passes the factory method itself, so the part tree is built only when the event asks for
        // it.
        event.registerLayerDefinition(ModelCustoumVindicator.LAYER_LOCATION, ModelCustoumVindicator::createBodyLayer);
    }
}
