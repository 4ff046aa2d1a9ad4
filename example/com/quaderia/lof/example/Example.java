/*
 * Runs the lof mod outside the game and reports what its vindicator model does. loadMod checks the
 * descriptor, constructs LofMod and passes a fresh layer event to each matching listener of
 * RegisterModelCustom; main and the test both start from the layers it collects. main bakes the
 * ModelCustoumVindicator layer and poses it once with m_6973_ for an entity built from the
 * arguments. Posing comes first because rendering and item placement read the rotations it leaves
 * on the parts.
 */
package com.quaderia.lof.example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quaderia.lof.LofMod;
import com.quaderia.lof.ModelCustoumVindicator;
import com.quaderia.lof.RegisterModelCustom;
import com.quaderia.lof.entity.MutantVindicatorEntity;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.joml.Vector3f;

/**
 * Does the game's part: loads mod lof, fires the layer event on the client's mod bus, bakes the
 * registered layer and drives the model. Arguments: celebrating limbSwing limbSwingAmount
 * ageInTicks netHeadYaw headPitch.
 */
public class Example {
	/**
	 * Up to three decimals with trailing zeros dropped, so 1.5708 prints as 1.571 and 0.5 as 0.5.
	 */
	private static final DecimalFormat FORMAT = new DecimalFormat("0.###");

	public static EntityRenderersEvent.RegisterLayerDefinitions loadMod() throws Exception {
		String modId = LofMod.class.getAnnotation(Mod.class).value();
		// getResourceAsStream yields null when mods.toml is not on the classpath, so a missing
		// file fails here with a NullPointerException.
		String descriptor = new String(Example.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes());
		// A plain substring test: the file must contain modId="lof" exactly, with no spaces around
		// the equals sign.
		if (!descriptor.contains("modId=\"" + modId + "\"")) {
			throw new IllegalStateException("META-INF/mods.toml does not name mod " + modId);
		}
		LofMod.class.getConstructor().newInstance();
		EntityRenderersEvent.RegisterLayerDefinitions event = new EntityRenderersEvent.RegisterLayerDefinitions();
		Mod.EventBusSubscriber subscriber = RegisterModelCustom.class.getAnnotation(Mod.EventBusSubscriber.class);
		// Listeners run only when the annotation lists the client side and the mod bus; otherwise
		// the event comes back with no layers.
		if (List.of(subscriber.value()).contains(Dist.CLIENT) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
			for (Method method : RegisterModelCustom.class.getMethods()) {
				// The annotation check comes first, so unannotated methods with no parameters
				// never reach the index.
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
					// The null target means each listener must be static.
					method.invoke(null, event);
				}
			}
		}
		return event;
	}

	public static void main(String[] args) throws Exception {
		EntityRenderersEvent.RegisterLayerDefinitions event = loadMod();
		System.out.println("registered layers: " + event.layers.keySet());
		ModelCustoumVindicator<MutantVindicatorEntity> model = new ModelCustoumVindicator<>(event.layers.get(ModelCustoumVindicator.LAYER_LOCATION).get().bakeRoot());

		MutantVindicatorEntity entity = new MutantVindicatorEntity(new EntityType<>(), new Level());
		// Celebrating only if the first argument reads as true, ignoring case; with no arguments
		// it stays false.
		entity.m_37899_(args.length > 0 && Boolean.parseBoolean(args[0]));
		float[] values = {0.5F, 0.8F, 10.0F, 30.0F, 15.0F};
		// Arguments two to six replace the defaults in order and later ones are ignored: for true
		// 0 1 the values become 0, 1, 10, 30, 15.
		for (int i = 1; i < args.length && i <= values.length; i++) {
			values[i - 1] = Float.parseFloat(args[i]);
		}
		model.m_6973_(entity, values[0], values[1], values[2], values[3], values[4]);
		System.out.println("arm pose: " + entity.m_6768_());
		rotation("head", model.head);
		rotation("right_leg", model.right_leg);
		rotation("left_leg", model.left_leg);
		rotation("right_arm", model.right_arm);
		rotation("left_arm", model.left_arm);

		// One-element array so the lambda can count, since captured locals must be effectively
		// final.
		int[] count = {0};
		// Starting from the infinities lets the first vertex set both corners; if nothing is drawn
		// the bounds print as infinities.
		Vector3f min = new Vector3f(Float.POSITIVE_INFINITY), max = new Vector3f(Float.NEGATIVE_INFINITY);
		model.m_7695_(new PoseStack(), (x, y, z, red, green, blue, alpha, light, overlay) -> {
			count[0]++;
			Vector3f vertex = new Vector3f(x, y, z);
			min.min(vertex);
			max.max(vertex);
		}, 15728880, 655360, 1.0F, 1.0F, 1.0F, 1.0F);
		System.out.println("vertices: " + count[0] + ", bounds " + min.toString(FORMAT) + " to " + max.toString(FORMAT));

		for (HumanoidArm arm : HumanoidArm.values()) {
			PoseStack stack = new PoseStack();
			model.m_6002_(arm, stack);
			System.out.println("held item " + arm + ": " + placement(stack));
		}
		PoseStack stack = new PoseStack();
		model.translateToHead(stack);
		System.out.println("head item: " + placement(stack));
	}

	private static void rotation(String name, ModelPart part) {
		System.out.println(name + " rotation: " + new Vector3f(part.f_104203_, part.f_104204_, part.f_104205_).toString(FORMAT));
	}

	/**
	 * Transforming the origin gives the translation; transformDirection skips translation, so the
	 * second vector is the rotated y axis alone.
	 */
	private static String placement(PoseStack stack) {
		// The part's y axis runs down an arm and up through the head, so the item turns with it.
		return stack.last().transformPosition(new Vector3f()).toString(FORMAT) + ", y axis " + stack.last().transformDirection(new Vector3f(0.0F, 1.0F, 0.0F)).toString(FORMAT);
	}
}
