/*
 * Draws a PelotaEntity as a single model with one fixed texture, a fixed light value and no
 * shadow. Unless isArqueroSosteniendo is true, the three visual angles are blended between their
 * previous and current tick values by tickDelta. The angles are then applied as rotations between
 * two vertical offsets, and the stack is popped before the base renderer runs.
 */
package com.example.client;

import com.example.PelotaEntity;

import net.minecraft.class_1160;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_607;
import net.minecraft.class_897;
import net.minecraft.class_898;

public class PelotaRenderer extends class_897<PelotaEntity> {
	private static final class_2960 TEXTURA = new class_2960("futbol_mod_mayonesa", "textures/entity/pelota.png");
	/**
	 * The model is built once per renderer with a 64 by 64 texture size and is reused for every
	 * entity.
	 */
	private final class_607 model;

	public PelotaRenderer(class_898 dispatcher) {
		super(dispatcher);
		this.model = new class_607(0, 0, 64, 64);
		this.field_4673 = 0.0F; // Sombra puesta a 0
	}

	@Override
public void method_3936(PelotaEntity entity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
    matrixStack.method_22903();

    float rollX = 0.0f, rollZ = 0.0f, spinYaw = 0.0f;

    // While the ball is held, all three angles stay 0, so it is drawn unrotated.
    if (!entity.isArqueroSosteniendo()) {
        // Linear blend between ticks; for example, prev 10, current 30 and tickDelta 0.25 give 10
        // + 20 × 0.25 = 15.
        rollX = entity.prevVisualRollX + (entity.visualRollX - entity.prevVisualRollX) * tickDelta;
        rollZ = entity.prevVisualRollZ + (entity.visualRollZ - entity.prevVisualRollZ) * tickDelta;
        spinYaw = entity.prevVisualSpinYaw + (entity.visualSpinYaw - entity.prevVisualSpinYaw) * tickDelta;
    }

    // Centro visual del modelo sobre el suelo
    matrixStack.method_22904(0.0D, 0.25D, 0.0D);

    matrixStack.method_22905(1.0F, 1.0F, 1.0F);

    // The rotations are applied X, then Z, then spin, and each one turns the axes of those after
    // it, so reordering them changes the pose.
    matrixStack.method_22907(class_1160.field_20703.method_23214(rollX));
    matrixStack.method_22907(class_1160.field_20707.method_23214(rollZ));
    matrixStack.method_22907(class_1160.field_20705.method_23214(spinYaw));

    // Segundo desplazamiento vertical, ya en el espacio rotado
    matrixStack.method_22904(0.0D, 0.25D, 0.0D);

    class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(
            class_1921.method_23578(this.method_3931(entity))
    );

    // The incoming light parameter is not used for the model; it always gets this fixed value with
    // white, opaque colour.
    this.model.method_2828(matrixStack, vertexConsumer, 15728880, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);

    // Popping before the super call keeps the base renderer's drawing free of this method's
    // offsets and rotations.
    matrixStack.method_22909();
    super.method_3936(entity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
}

	@Override
	public class_2960 method_3931(PelotaEntity entity) {
		// Every entity gets the same texture, whatever its state.
		return TEXTURA;
	}
}
