package com.quaderia.lof;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Its listeners, such as RegisterModelCustom, are subscribed by their own
 * annotations.
 */
@Mod("lof")
public class LofMod {
}
