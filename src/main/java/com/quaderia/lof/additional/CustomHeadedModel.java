package com.quaderia.lof.additional;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * A model that places an item worn on its head.
 */
public interface CustomHeadedModel {
	void translateToHead(PoseStack stack);
}
