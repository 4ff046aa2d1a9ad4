/*
 * Exercises ModelCustoumVindicator through the layer that Example.loadMod registers, the same path
 * main takes. The fields bake a fresh model, and since JUnit creates a new instance for every test
 * by default, poses set or edited in one test never reach another. Tests compare part rotations,
 * vertices or matrices taken before and after animate.
 */
package com.quaderia.lof;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quaderia.lof.entity.MutantVindicatorEntity;
import com.quaderia.lof.example.Example;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ModelCustoumVindicatorTest {
	private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = Example.loadMod().layers;
	private final LayerDefinition layer = layers.get(ModelCustoumVindicator.LAYER_LOCATION).get();
	private final ModelCustoumVindicator<MutantVindicatorEntity> model = new ModelCustoumVindicator<>(layer.bakeRoot());

	/**
	 * Field initializers that throw a checked exception require every constructor to declare it,
	 * so this empty constructor is needed.
	 */
	ModelCustoumVindicatorTest() throws Exception {
	}

	/**
	 * limbSwing stays 0, limbSwingAmount 0.5 and headPitch -45 degrees; only the celebrating flag,
	 * age and head yaw vary.
	 */
	private void animate(boolean celebrating, float ageInTicks, float netHeadYaw) {
		MutantVindicatorEntity entity = new MutantVindicatorEntity(new EntityType<>(), new Level());
		entity.m_37899_(celebrating);
		model.m_6973_(entity, 0.0F, 0.5F, ageInTicks, netHeadYaw, -45.0F);
	}

	@Test
	void clientStartRegistersOnlyTheMainLayerOnA128Texture() {
		assertEquals(Set.of(ModelCustoumVindicator.LAYER_LOCATION), layers.keySet());
		assertEquals(128, layer.textureWidth());
		assertEquals(128, layer.textureHeight());
	}

	@Test
	void constructorFailsWhenAPartNameIsMissing() {
		// model.root has no child named "root"
		assertThrows(NoSuchElementException.class, () -> new ModelCustoumVindicator<>(model.root));
	}

	@Test
	void setupAnimTurnsHeadSwingsLegsAndMovesArmsOnlyWhileCelebrating() {
		// Baked arm rotations, read before any posing.
		float roll = model.right_arm.f_104205_, pitch = model.right_arm.f_104203_, leftPitch = model.left_arm.f_104203_;
		// Posing while celebrating and then while not shows that the arms return to their baked
		// rotation instead of keeping the celebrating one.
		animate(true, 1.0F, 0.0F);
		animate(false, 1.0F, 90.0F);
		// 90 degrees of yaw and -45 of pitch become 1.5708 and -0.7854 radians.
		assertEquals(1.5708F, model.head.f_104204_, 1e-4F);
		assertEquals(-0.7854F, model.head.f_104203_, 1e-4F);
		assertEquals(-0.5F, model.left_leg.f_104203_, 1e-6F);
		assertEquals(0.5F, model.right_leg.f_104203_, 1e-6F);
		assertEquals(roll, model.right_arm.f_104205_);
		assertEquals(pitch, model.right_arm.f_104203_);

		animate(true, 1.0F, 0.0F);
		// At age 1, roll grows by 70 plus 10 times cos(1), about 75.4 degrees or 1.316 radians,
		// and pitch by sin(1), about 0.841; the left arm mirrors both.
		assertEquals(roll + Math.toRadians(70 + Math.cos(1) * 10), model.right_arm.f_104205_, 1e-5F);
		assertEquals(-model.right_arm.f_104205_, model.left_arm.f_104205_);
		assertEquals(pitch + Math.sin(1), model.right_arm.f_104203_, 1e-5F);
		assertEquals(leftPitch - Math.sin(1), model.left_arm.f_104203_, 1e-5F);
	}

	@Test
	void renderSendsEveryBoxAtItsPartsCurrentPose() {
		List<List<Vector3f>> draws = new ArrayList<>();
		// The first pass draws the baked pose and the second the pose animate sets in between, so
		// the two vertex lists must differ.
		for (int i = 0; i < 2; i++) {
			List<Vector3f> vertices = new ArrayList<>();
			model.m_7695_(new PoseStack(), (x, y, z, red, green, blue, alpha, light, overlay) -> {
				// Colour, light and overlay must reach each vertex unchanged.
				assertEquals(List.of(0.25F, 0.5F, 0.75F, 1.0F, 15, 7), List.of(red, green, blue, alpha, light, overlay));
				vertices.add(new Vector3f(x, y, z));
			}, 15, 7, 0.25F, 0.5F, 0.75F, 1.0F);
			draws.add(vertices);
			animate(true, 1.0F, 90.0F);
		}
		// 27 boxes beneath root, 6 faces of 4 corners each
		assertEquals(27 * 24, draws.get(0).size());
		assertNotEquals(draws.get(0), draws.get(1));
	}

	private Matrix4f hand(HumanoidArm arm) {
		PoseStack stack = new PoseStack();
		model.m_6002_(arm, stack);
		return stack.last();
	}

	@Test
	void heldItemFollowsTheChosenArm() {
		Matrix4f left = hand(HumanoidArm.LEFT), right = hand(HumanoidArm.RIGHT);
		assertNotEquals(left, right);
		// Turning only the left arm must move only the left placement; Matrix4f equality compares
		// every element.
		model.left_arm.f_104203_ += 1.0F;
		assertNotEquals(left, hand(HumanoidArm.LEFT));
		assertEquals(right, hand(HumanoidArm.RIGHT));
	}

	@Test
	void headItemFollowsTheHeadYaw() {
		PoseStack before = new PoseStack(), after = new PoseStack();
		model.translateToHead(before);
		animate(false, 0.0F, 90.0F);
		model.translateToHead(after);
		assertNotEquals(before.last(), after.last());
	}
}
