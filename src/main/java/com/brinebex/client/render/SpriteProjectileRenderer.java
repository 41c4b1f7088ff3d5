/*
 * Draws a projectile as one flat textured square of side size, centred on the entity and turned by
 * the rotation taken from field_4676. The constructor stores the texture and size, then
 * method_3936 writes the four corners through vertex and hands off to the superclass.
 */
package com.brinebex.client.render;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix4f;

/**
 * Draws a projectile as a flat, camera-facing textured quad, for 2-D sprites
 * that don't have a 3-D model.
 */
public class SpriteProjectileRenderer<T extends class_1297>
		extends class_897<T, class_10017> {

	private final class_2960 texture;
	private final float size;

	public SpriteProjectileRenderer(class_5617.class_5618 context, class_2960 texture, float size) {
		super(context);
		this.texture = texture;
		this.size = size;
	}

	@Override
	public class_10017 method_55269() {
		return new class_10017();
	}

	@Override
	public void method_3936(class_10017 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		matrices.method_22907(this.field_4676.method_24197());
		// For size 0.5, half is 0.25, so the quad spans -0.25 to 0.25 on both x and y.
		float half = this.size * 0.5F;
		class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_42600(this.texture));
		Matrix4f matrix = matrices.method_23760().method_23761();
		// Corners run counter-clockwise from the lower left; v is 1 on the lower edge and 0 on the
		// upper, so the texture's top row sits at positive y.
		vertex(buffer, matrix, -half, -half, 0.0F, 1.0F);
		vertex(buffer, matrix, half, -half, 1.0F, 1.0F);
		vertex(buffer, matrix, half, half, 1.0F, 0.0F);
		vertex(buffer, matrix, -half, half, 0.0F, 0.0F);
		// Undoes the method_22903 above before the superclass call, so the rotation applied here
		// stays out of what it draws.
		matrices.method_22909();
		super.method_3936(state, matrices, vertexConsumers, light);
	}

	private static void vertex(class_4588 buffer, Matrix4f matrix, float x, float y, float u, float v) {
		// Full-bright vertex with the default overlay.
		buffer.method_22918(matrix, x, y, 0.0F)
				.method_1336(255, 255, 255, 255)
				.method_22913(u, v)
				.method_22922(class_4608.field_21444)
				.method_60803(15728880)
				.method_22914(0.0F, 0.0F, 1.0F);
	}
}
