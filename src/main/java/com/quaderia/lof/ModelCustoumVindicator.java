/*
 * Builds and animates a custom vindicator-style model: a static layer definition describes a part
 * tree with a root, body, arms, axe, shield, head and legs, and the constructor looks up those
 * same parts by name. Each frame the setup method resets the tree, points the head from the look
 * angles, swings the legs and, while celebrating, waves the arms. Rendering draws the whole tree
 * from root, and the hand and head translation methods apply the root, body and limb transforms in
 * parent-to-child order so held items and headwear follow the posed parts.
 */
package com.quaderia.lof;

import com.quaderia.lof.additional.CustomHeadedModel;
import com.quaderia.lof.entity.MutantVindicatorEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.monster.AbstractIllager;

public class ModelCustoumVindicator<T extends MutantVindicatorEntity> extends HierarchicalModel<T> implements CustomHeadedModel, ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("lof", "model_custoum_vindicator"), "main");
	public static final ModelLayerLocation LAYER_LOCATION_O = new ModelLayerLocation(new ResourceLocation("lof", "mutant_vindicator_outer"), "main");
	public static final ModelLayerLocation LAYER_LOCATION_I = new ModelLayerLocation(new ResourceLocation("lof", "mutant_vindicator_inner"), "main");
	public final ModelPart root;
	public final ModelPart body;
	public final ModelPart torso;
	public final ModelPart right_arm;
	public final ModelPart right_arm_bottom;
	public final ModelPart axe;
	public final ModelPart left_arm;
	public final ModelPart left_arm_bottom;
	public final ModelPart head;
	public final ModelPart nose;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * Looks up each part by the same name strings used in createBodyLayer, so renaming a part
	 * there without changing it here breaks construction.
	 */
	public ModelCustoumVindicator(ModelPart root) {
		this.root = root.m_171324_("root");
		this.body = this.root.m_171324_("body");
		this.torso = body.m_171324_("torso");
		this.right_arm = body.m_171324_("right_arm");
		this.right_arm_bottom = right_arm.m_171324_("right_arm_bottom");
		this.axe = right_arm.m_171324_("axe");
		this.left_arm = body.m_171324_("left_arm");
		this.left_arm_bottom = left_arm.m_171324_("left_arm_bottom");
		this.head = body.m_171324_("head");
		this.nose = head.m_171324_("nose");
		this.right_leg = this.root.m_171324_("right_leg");
		this.left_leg = this.root.m_171324_("left_leg");
	}

	/**
	 * Texture offsets index into the 128 by 128 texture declared at the end. The body is pitched
	 * 0.3927 rad (about 22.5 degrees) forward, so the torso, arms and head hunch together.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, -2.0F));
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -24.0F, 3.0F, 0.3927F, 0.0F, 0.0F));
		PartDefinition torso = body.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-6.6F, 10.0F, -5.0F, 22.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-6.6F, -2.0F, -5.0F, 22.0F, 12.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.4F, -10.0F, -3.0F));
		torso.m_171599_("lower body_r1", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-7.0F, 0.0F, -6.0F, 14.0F, 16.0F, 12.0F, new CubeDeformation(0.5F)),
				PartPose.m_171423_(4.5F, 2.0F, 4.0F, -0.1745F, 0.0F, 0.0F));
		PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171488_(-6.0F, -2.5F, -3.0F, 6.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-9.4F, -8.0F, 0.0F, -0.4349F, 0.0368F, 0.21F));
		right_arm.m_171599_("right_arm_bottom", CubeListBuilder.m_171558_().m_171514_(76, 22).m_171488_(-3.0F, -0.5F, -3.0F, 6.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-3.0F, 14.0F, 0.0F, -0.7854F, 0.0F, 0.0F));
		// The overlapping 4 by 4 axe segments step 2 units apart and each gets a slightly
		// different inflation from 0.01 to 0.07, so their shared faces do not lie in one plane.
		right_arm.m_171599_("axe", CubeListBuilder.m_171558_().m_171514_(10, 94).m_171488_(1.0F, -1.0F, -4.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.06F)).m_171514_(20, 94).m_171488_(1.0F, -7.0F, 2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.03F)).m_171514_(90,61).m_171488_(1.0F, 1.0F, -13.0F, 1.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(10,94).m_171488_(1.0F, 1.0F, -6.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.07F)).m_171514_(96, 95).m_171488_(1.0F, 3.0F, -15.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(10, 94).m_171488_(1.0F, -3.0F, -2.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.05F)).m_171514_(88,95).m_171488_(1.0F, 12.0F, -4.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(80,95).m_171488_(1.0F, 10.0F, -11.0F, 1.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(20,94).m_171488_(1.0F, -5.0F, 0.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.04F)).m_171514_(0, 94).m_171488_(1.0F, 7.0F, -4.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(10, 94).m_171488_(1.0F, -11.0F, 6.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.01F))
				.m_171514_(90, 44).m_171488_(1.0F, 3.0F, -8.0F, 1.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(10, 94).m_171488_(1.0F, -9.0F, 4.0F, 1.0F, 4.0F, 4.0F, new CubeDeformation(0.02F)), PartPose.m_171423_(-2.6F, 19.0F, -14.0F, -1.5272F, 0.0F, 0.0F));
		// Mirroring is switched on for this cube only and then turned off, so the left arm reuses
		// the right arm's texture region flipped.
		PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171480_().m_171488_(0.2971F, -2.7759F, -3.5202F, 6.0F, 16.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171423_(8.6F, -7.0F, 0.0F, -0.512F, -0.0779F, -0.2956F));
		PartDefinition left_arm_bottom = left_arm.m_171599_("left_arm_bottom", CubeListBuilder.m_171558_().m_171514_(32, 81).m_171488_(-3.0F, -0.5F, -3.0F, 6.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(3.2971F, 13.7241F, -0.5202F, -0.6545F, 0.0F, 0.0F));
		// The shield is turned a quarter turn on both the x and z axes so the flat 18 by 32 plate
		// lies along the forearm.
		left_arm_bottom.m_171599_("shield_r1", CubeListBuilder.m_171558_().m_171514_(52, 48).m_171488_(-9.0F, -15.0F, -1.0F, 18.0F, 32.0F, 1.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(3.1029F, 7.2759F, -0.4798F, 1.5708F, 0.0F, -1.5708F));
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 76).m_171488_(-4.0F, -12.0F, -5.5F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(0.6F, -6.0F, -7.0F, -0.3491F, 0.0F, 0.0F));
		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(90, 75).m_171488_(-0.4F, -10.0F, -9.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(-0.6F, 5.0F, 2.0F));
		// The upper leg pitches back 0.2618 rad and its lower piece pitches forward by the same
		// amount, so the shin hangs upright again.
		PartDefinition right_leg = root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(56, 81).m_171488_(-3.5F, -3.0F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-4.4F, -16.0F, 4.0F, -0.2618F, 0.0F, 0.0F));
		right_leg.m_171599_("right_leg_bottom_r1", CubeListBuilder.m_171558_().m_171514_(80, 81).m_171488_(-2.5F, 0.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-1.0F, 8.0F, 0.0F, 0.2618F, 0.0F, 0.0F));
		PartDefinition left_leg = root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(56, 81).m_171480_().m_171488_(-3.5F, -3.0F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171555_(false), PartPose.m_171423_(5.6F, -16.0F, 3.0F, -0.2618F, 0.0F, 0.0F));
		left_leg.m_171599_("left_leg_bottom_r1", CubeListBuilder.m_171558_().m_171514_(80, 81).m_171480_().m_171488_(-3.5F, 0.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171555_(false), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.2618F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Drawing root is enough because every other part is a descendant of it.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public ModelPart m_142109_() {
		return this.root;
	}

	/**
	 * The transforms are applied from root through body to the arm, matching the tree's nesting,
	 * so an item ends up where the posed arm is.
	 */
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		m_142109_().m_104299_(poseStack);
		this.body.m_104299_(poseStack);
		this.getArm(arm).m_104299_(poseStack);
	}

	/**
	 * Looks the arm up by name on each call instead of using the fields. Any value other than LEFT
	 * gives the right arm.
	 */
	private ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.body.m_171324_("left_arm") : this.body.m_171324_("right_arm");
	}

	@Override
	public void translateToHead(PoseStack stack) {
		m_142109_().m_104299_(stack);
		this.body.m_104299_(stack);
		this.body.m_171324_("head").m_104299_(stack);
	}

	@Override
	public void m_6973_(MutantVindicatorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		AbstractIllager.IllagerArmPose pose = entity.m_6768_();
		// Restores every part to its starting pose first. The celebrating branch adds to the
		// current angles, so without this the offsets would pile up from frame to frame.
		this.root.m_171331_().forEach(ModelPart::m_233569_);
		// Dividing by 57.295776 turns degrees into radians. A yaw of 90 becomes about 1.571.
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		this.head.f_104203_ = headPitch / 57.295776F;

		//walk
		this.left_leg.f_104203_ = -Mth.m_14089_(limbSwing) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * limbSwingAmount;

		if (pose == AbstractIllager.IllagerArmPose.CELEBRATING) {
			// 0.0174533 converts degrees to radians. Adding 70 plus or minus 10 degrees adds 1.05
			// to 1.40 rad to the resting roll.
			this.right_arm.f_104205_ = (float) (this.right_arm.f_104205_+0.017453292519943295d * (70f + Mth.m_14089_(ageInTicks) * 10f));
			// The forearm gets the same pitch offset as the upper arm, so the whole arm bends in
			// step.
			this.right_arm.f_104203_ = this.right_arm.f_104203_+Mth.m_14031_(ageInTicks);
			this.right_arm_bottom.f_104203_ = this.right_arm_bottom.f_104203_+Mth.m_14031_(ageInTicks);
			// The left arm's roll is the right arm's final roll mirrored, not a separate
			// calculation.
			this.left_arm.f_104205_ = -this.right_arm.f_104205_;
			// Adding pi to the phase makes the left arm's offset the opposite of the right arm's,
			// so the arms pump alternately.
			this.left_arm.f_104203_ = this.left_arm.f_104203_+Mth.m_14031_(ageInTicks + (float)Math.PI);
			this.left_arm_bottom.f_104203_ = this.left_arm_bottom.f_104203_+Mth.m_14031_(ageInTicks + (float)Math.PI);
		}
	}
}
