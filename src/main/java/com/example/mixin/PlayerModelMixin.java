/*
 * Overrides player-model rotations at the end of setAngles, after the normal pose is computed,
 * using the state exposed by IPlayerAnimatable. Each call reads both flags and all four counters,
 * then applies three groups in order. Goalkeeper hold wins over chest for the arms, the header
 * then overwrites head and body, and the leg group picks kick, then charging, then tackle. Timed
 * moves use sin(progress * PI), which is 0 at the first and last tick and peaks halfway.
 */
package com.example.mixin;

import com.example.IPlayerAnimatable;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class PlayerModelMixin<T extends class_1309> {
    
    @Shadow public class_630 field_3398;
    @Shadow public class_630 field_3391;
    @Shadow public class_630 field_3401;
    @Shadow public class_630 field_3390;
    @Shadow public class_630 field_3392;
    @Shadow public class_630 field_3397;

    /**
     * Inyectado al final de la llamada de setAngles del modelo del jugador
     */
    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    public void futbolAnimations(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        // Entities without the interface keep the unchanged pose.
        if (entity instanceof class_1657 && entity instanceof IPlayerAnimatable) {
            IPlayerAnimatable animatable = (IPlayerAnimatable) entity;
            
            boolean gkHolding = animatable.isClientGkHolding();
            boolean charging  = animatable.isClientCharging();
            
            int kick    = animatable.getAnimTicks(1);
            int header  = animatable.getAnimTicks(2);
            int chest   = animatable.getAnimTicks(3);
            int tackle  = animatable.getAnimTicks(4);

            // 1) Agarre de portero (Ambos brazos en alto)
            if (gkHolding) {
                field_3401.field_3654 = -1.3f;
                field_3390.field_3654 = -1.3f;
                field_3401.field_3675 = -0.35f;
                field_3390.field_3675 = 0.35f;
            } 
            // 2) Control de Pecho (Los brazos se protegen)
            else if (chest > 0) {
                // Progress runs from 1 down toward 0 as the counter drains. For example, chest =
                // 12 gives sin(PI) = 0 and no tilt, while chest = 6 gives the full 0.4.
                float progress = chest / 12.0f;
                float angle = (float) Math.sin(progress * Math.PI) * 0.4f;
                field_3391.field_3654 = -angle;
                // The head angle is added to the pitch already set, while the other parts are
                // replaced outright.
                field_3398.field_3654 += angle; // Bajar un poco la cabeza
                field_3401.field_3654 = -angle;
                field_3390.field_3654 = -angle;
            }

            // 3) Cabezazo (Flexión del tronco)
            if (header > 0) {
                float progress = header / 10.0f;
                float angle = (float) Math.sin(progress * Math.PI) * 0.8f;
                // This runs after the chest block, so during an overlap it replaces the head and
                // body angles that chest set.
                field_3398.field_3654 = angle;
                field_3391.field_3654 = angle * 0.2f;
            }

            // 4) Golpeo de Patada / Chute / cargando disparo / Tackle
            if (kick > 0) {
                // Patada rápida
                float progress = kick / 10.0f;
                // kick = 5 gives progress 0.5 and the full 1.5 swing, and the swing returns to 0
                // as the counter reaches 0.
                float angle = (float) Math.sin(progress * Math.PI) * 1.5f;
                field_3392.field_3654 = -angle;
            } 
            else if (charging) {
                // Preparando el tiro (Retrasar la pierna derecha y brazo derecho reaccionando)
                field_3392.field_3654 = 0.8f;
                // This overwrites the field_3401 pitch even when goalkeeper hold set it earlier in
                // this call.
                field_3401.field_3654 = -0.5f;
            }
            else if (tackle > 0) {
                // Animación de entrada
                float progress = tackle / 8.0f;
                float angle = (float) Math.sin(progress * Math.PI) * 0.9f;
                field_3392.field_3654 = -angle;
                // The yaw stays fixed at 0.15 for the whole tackle, while only the pitch follows
                // the sine curve.
                field_3392.field_3675 = 0.15f;
            }
        }
    }
}
