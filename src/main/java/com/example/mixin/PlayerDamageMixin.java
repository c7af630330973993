/*
 * Cancels player-versus-player damage at the start of the damage method whenever
 * source.method_5529() is a class_1657, and turns the hit into a foul call instead. Two players
 * whose chest items are both field_8577 and carry the same non-empty "team_name" are treated as
 * teammates, and their hits are simply cancelled. Any other hit searches for a PelotaEntity near
 * the attacker and then near the victim. It announces one of two foul messages to players within
 * 40 of the attacker, pushes the victim and plays a sound. Damage from non-player sources passes
 * through unchanged.
 */
package com.example.mixin;

import com.example.PelotaEntity;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2585;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepta el daño de los jugadores.
 *  — Si el atacante tiene pelota cerca → FALTA: empuje y mensaje rojo a los jugadores cercanos.
 *  — Si el atacante NO tiene pelota    → FALTA SIN PELOTA: empuje sin pelota, mensaje a los jugadores cercanos.
 *  — Si son compañeros de equipo       → ignorar ataque.
 * En ambos casos de falta el jugador atacado es empujado con KnockBack.
 */
@Mixin(class_1657.class)
public class PlayerDamageMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void onPlayerDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 targetPlayer = (class_1657) (Object) this;

        // Non-player sources skip the whole block, so the original damage method runs normally.
        if (source.method_5529() instanceof class_1657) {
            class_1657 attackerPlayer = (class_1657) source.method_5529();

            class_1799 targetChest = targetPlayer.method_6118(class_1304.field_6174);
            class_1799 attackerChest = attackerPlayer.method_6118(class_1304.field_6174);
            boolean sameTeam = false;
            // If either chest item is something other than field_8577, sameTeam stays false and
            // the hit is handled as a foul.
            if (targetChest.method_7909() == class_1802.field_8577 &&
                attackerChest.method_7909() == class_1802.field_8577) {
                class_2487 targetTag = targetChest.method_7969();
                class_2487 attackerTag = attackerChest.method_7969();
                // A missing tag becomes an empty name, and the isEmpty check below keeps two
                // untagged players from counting as teammates.
                String targetTeam = targetTag != null ? targetTag.method_10558("team_name") : "";
                String attackerTeam = attackerTag != null ? attackerTag.method_10558("team_name") : "";
                if (!targetTeam.isEmpty() && targetTeam.equals(attackerTeam)) {
                    sameTeam = true;
                }
            }

            if (sameTeam) {
                // Setting a return value cancels the call, so a teammate takes no damage and gets
                // no push, message or sound.
                cir.setReturnValue(false);
                return;
            }

            // The search uses a box around the attacker widened by method_1014(4.0D). If that
            // finds nothing, it falls back to the same box around the victim, so a ball near
            // either player counts as disputing the ball.
            List<PelotaEntity> pelotas = attackerPlayer.field_6002
                    .method_8390(PelotaEntity.class, attackerPlayer.method_5829().method_1014(4.0D), (e) -> true);
            
            if (pelotas.isEmpty()) {
                pelotas = targetPlayer.field_6002.method_8390(PelotaEntity.class, targetPlayer.method_5829().method_1014(4.0D), (e) -> true);
            }

            // The section-sign codes color each name and then reset the formatting, so the rest of
            // the message keeps its own color.
            String nombreAtacante = "§e" + attackerPlayer.method_5820() + "§r";
            String nombreVictima  = "§e" + targetPlayer.method_5820()   + "§r";

            if (!pelotas.isEmpty()) {
                class_2585 msgFalta = new class_2585("§c⚠️ ¡FALTA! " + nombreAtacante + " §chizo falta a " + nombreVictima + " al disputar el balón.");
                for (class_1657 p : attackerPlayer.field_6002.method_18456()) {
                    // Only players whose method_5739 distance from the attacker is under 40
                    // receive the message, and this includes the attacker.
                    if (p.method_5739(attackerPlayer) < 40.0f) {
                        p.method_7353(msgFalta, false);
                    }
                }
            } else {
                class_2585 msgFaltaSinPelota = new class_2585("§c⚠️ ¡FALTA SIN PELOTA! " + nombreAtacante + " §chizo falta a " + nombreVictima + ".");
                for (class_1657 p : attackerPlayer.field_6002.method_18456()) {
                    if (p.method_5739(attackerPlayer) < 40.0f) {
                        p.method_7353(msgFaltaSinPelota, false);
                    }
                }
            }

            // Empujar a la víctima en la dirección en la que mira el atacante
            targetPlayer.method_18800(
                    attackerPlayer.method_5828(1.0F).field_1352 * 0.4,
                    0.15,
                    attackerPlayer.method_5828(1.0F).field_1350 * 0.4
            );
            targetPlayer.field_6037 = true;
            targetPlayer.field_6002.method_8421(targetPlayer, (byte) 2);           // animación de golpe en el cliente
            targetPlayer.field_6002.method_8465(null, targetPlayer.method_23317(), targetPlayer.method_23318(), targetPlayer.method_23321(),
                    class_3417.field_14840, class_3419.field_15248, 1.0f, 1.0f);

            // Cancelamos el daño
            cir.setReturnValue(false);
        }
    }
}
