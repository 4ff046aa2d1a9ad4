// Stand-in for Minecraft's ModelPart: a baked part with its boxes and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Vector3f;

public final class ModelPart {
	// The four corners of each of a box's six faces; bits 1, 2 and 4 pick the far x, y and z.
	private static final int[] FACES = {0, 1, 3, 2, 4, 6, 7, 5, 0, 4, 5, 1, 2, 3, 7, 6, 0, 2, 6, 4, 1, 5, 7, 3};
	public float x, y, z, f_104203_, f_104204_, f_104205_;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private final PartPose pose;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
		this.cubes = cubes;
		this.children = children;
		this.pose = pose;
		m_233569_();
	}

	// Back to the pose the part was baked with.
	public void m_233569_() {
		x = pose.x();
		y = pose.y();
		z = pose.z();
		f_104203_ = pose.xRot();
		f_104204_ = pose.yRot();
		f_104205_ = pose.zRot();
	}

	public Stream<ModelPart> m_171331_() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	public void m_104299_(PoseStack poseStack) {
		poseStack.last().translate(x / 16.0F, y / 16.0F, z / 16.0F).rotateZYX(f_104205_, f_104204_, f_104203_);
	}

	/**
	 * Unlike Minecraft's ModelPart, this stub has no visible flag to skip a part and sends
	 * positions only, with no normals or texture coordinates; each Cube's u, v and mirror are
	 * never read.
	 */
	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		poseStack.pushPose();
		m_104299_(poseStack);
		for (Cube cube : cubes) {
			for (int corner : FACES) {
				Vector3f p = poseStack.last().transformPosition(cube.corner(corner));
				consumer.vertex(p.x, p.y, p.z, red, green, blue, alpha, light, overlay);
			}
		}
		for (ModelPart child : children.values()) {
			child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
		}
		poseStack.popPose();
	}

	public record Cube(float x, float y, float z, float width, float height, float depth, float grow, int u, int v, boolean mirror) {
		Vector3f corner(int i) {
			return new Vector3f(edge(x, width, i & 1), edge(y, height, i & 2), edge(z, depth, i & 4)).div(16.0F);
		}

		private float edge(float from, float size, int far) {
			return far == 0 ? from - grow : from + size + grow;
		}
	}
}
