/*
 * Simulates a football entity whose server side decides who carries it and applies kicks, passes,
 * goalkeeper throws and contact with players, entities and blocks. Owner, spin and shot flags are
 * published through tracked data, and clients read them to interpolate, predict flight and spawn
 * particles. Each call of method_5773 first resolves or publishes ownership. It then either
 * integrates free flight (gravity, Magnus curve, friction, collisions, speed cap, move, bounce) or
 * drags the ball after its carrier, updates roll visuals and timers, and finally traces the tick's
 * path for a goal-line crossing. Possession is shared with ExampleMod.jugadorConPelota, which
 * setDueno consults to refuse a second live ball to a player who already carries one;
 * ticksSinControl with ultimoDuenoId keeps the last toucher from retaking the ball at once.
 */
package com.example;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2596;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3856;

/**
 * All mutable state below belongs to a single ball, while possession, charging, stamina and
 * cooldown maps live in ExampleMod and are shared by every ball.
 */
public class PelotaEntity extends class_1297 implements class_3856 {

    /**
     * Sideways curve strength applied on airborne ticks as a Magnus push. On the server, shots
     * clamp it to ±0.08, ground contact halves it, bounces flip and halve it, and curving ticks
     * decay it by 5%. It reaches clients through SPIN_SINC.
     */
    public double spin = 0;

    /**
     * Accumulated roll angles driven by horizontal displacement in the visual step of method_5773;
     * they grow without bound and are zeroed while a goalkeeper holds the ball.
     */
    public float visualRollX = 0.0f;
    public float visualRollZ = 0.0f;
    /**
     * Roll and spin values from before this tick's visual update, copied at the start of that step
     * so a consumer can blend between two ticks.
     */
    public float prevVisualRollX = 0.0f;
    public float prevVisualRollZ = 0.0f;
    /**
     * Accumulated spin about the vertical axis, advanced by spin*200 per airborne free tick and
     * otherwise decaying by 5% per tick.
     */
    public float visualSpinYaw = 0.0f;
    public float prevVisualSpinYaw = 0.0f;

    /**
     * Position at the end of the previous tick, used to measure per-tick horizontal displacement
     * for the roll; the tick treats both still being zero as not yet initialised.
     */
    private double clientLastX = 0;
    private double clientLastZ = 0;

    /**
     * Remaining interpolation steps toward lerpX/Y/Z, set by method_5759 and consumed on the
     * client only while the ball has no carrier; setting the carrier to null clears it.
     */
    private int lerpSteps = 0;
    private double lerpX, lerpY, lerpZ;

    /**
     * Entity id of the carrier, or -1 when the ball is free; the server writes it every tick and
     * clients resolve it back to a player through the world.
     */
    private static final net.minecraft.class_2940<Integer> DUENO_ID =
            net.minecraft.class_2945.method_12791(PelotaEntity.class, net.minecraft.class_2943.field_13327);

    // Sincronización de estado de carga
    private static final net.minecraft.class_2940<Boolean> DUENO_CARGANDO =
            net.minecraft.class_2945.method_12791(PelotaEntity.class, net.minecraft.class_2943.field_13323);

    /**
     * Float copy of spin written by the server every tick, because only the server evolves the
     * double spin field.
     */
    private static final net.minecraft.class_2940<Float> SPIN_SINC =
            net.minecraft.class_2945.method_12791(PelotaEntity.class, net.minecraft.class_2943.field_13320);

    // Sincronización de bandera de si el arquero está sosteniendo el balón
    private static final net.minecraft.class_2940<Boolean> ARQUERO_SOSTENIENDO =
            net.minecraft.class_2945.method_12791(PelotaEntity.class, net.minecraft.class_2943.field_13323);

    // Sincronización de bandera de remate especial cargado al 110%
    private static final net.minecraft.class_2940<Boolean> TIRO_ESPECIAL =
            net.minecraft.class_2945.method_12791(PelotaEntity.class, net.minecraft.class_2943.field_13323);

    /**
     * Carrier on this side. Server code changes it through setDueno, while clients rebuild it from
     * DUENO_ID whenever ticksSinControl is zero.
     */
    private class_1657 dueno = null;
    /**
     * Ticks during which the last toucher (ultimoDuenoId) is skipped by the player-contact loop;
     * each release path sets it to a config value or a literal, and each tick counts it down.
     */
    public int ticksSinControl = 0;
    /**
     * Last player to own or touch the ball; paired with ticksSinControl for the
     * no-immediate-retake rule and used to decide whether a pickup is a steal.
     */
    public UUID ultimoDuenoId = null;
    /**
     * Ticks left before another goal can be announced; set to 200 after each goal and counted down
     * every tick.
     */
    public int cooldownGol = 0;

    public PelotaEntity(net.minecraft.class_1299<?> entityType, net.minecraft.class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693() {
        // Registers defaults: -1 means no carrier and every flag starts false. Any new tracked key
        // must be registered here before it is read or set.
        this.field_6011.method_12784(DUENO_ID, -1);
        this.field_6011.method_12784(DUENO_CARGANDO, false);
        this.field_6011.method_12784(SPIN_SINC, 0.0f);
        this.field_6011.method_12784(ARQUERO_SOSTENIENDO, false);
        this.field_6011.method_12784(TIRO_ESPECIAL, false);
    }

    @Override
    protected void method_5749(class_2487 tag) {}

    @Override
    protected void method_5652(class_2487 tag) {}

    @Override
    public class_2596<?> method_18002() {
        // Spawn payload layout. The receiving side must read the fields in exactly this order:
        // entity type raw id, UUID, entity id, x, y, z, then a pitch byte and a yaw byte.
        class_2540 buf = new class_2540(io.netty.buffer.Unpooled.buffer());
        buf.method_10804(net.minecraft.class_2378.field_11145.method_10206(this.method_5864()));
        buf.method_10797(this.method_5667());
        buf.method_10804(this.method_5628());
        buf.writeDouble(this.method_23317());
        buf.writeDouble(this.method_23318());
        buf.writeDouble(this.method_23321());
        // Angles are packed as 256 steps per full turn, so a yaw of 90 degrees becomes 90*256/360
        // = 64; the byte cast keeps only the low 8 bits.
        buf.writeByte((byte) (this.field_5965 * 256.0f / 360.0f));
        buf.writeByte((byte) (this.field_6031 * 256.0f / 360.0f));
        return net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.createS2CPacket(ExampleMod.SPAWN_PACKET, buf);
    }

    @Override
    public boolean method_5863() { return true; }

    @Override
    public boolean method_5640(double distance) {
        // The argument is compared with 128 squared (16384), so it is treated as a squared
        // distance and accepted out to 128 blocks.
        double rangoRenderizado = 128.0;
        return distance < rangoRenderizado * rangoRenderizado;
    }

    /**
     * Side-local carrier; a client's value can lag the server while that client's ticksSinControl
     * is non-zero.
     */
    public class_1657 getDueno() { return dueno; }

    /**
     * Reads the tracked flag, so both sides see the server's value.
     */
    public boolean isArqueroSosteniendo() {
        return this.field_6011.method_12789(ARQUERO_SOSTENIENDO);
    }

    /**
     * Sends an optional private line to the actor and an optional line to nearby players, where
     * {jugador} in msgGlobal becomes the actor's formatted name; enChat chooses chat or action bar
     * for the nearby line.
     */
    public void emitirMensaje(class_1657 actor, String msgActor, String msgGlobal, boolean enChat) {
        // Messages are produced only on the server; a client call returns without effect.
        if (this.field_6002.field_9236) return;

        // The team suffix comes from a team_name string tag on the chest item, and only when that
        // item is class_1802.field_8577; a missing tag or an empty name leaves the suffix empty.
        String team = "";
        class_1799 chest = actor.method_6118(class_1304.field_6174);
        if (chest.method_7909() == class_1802.field_8577) {
            class_2487 tag = chest.method_7969();
            String teamName = tag != null ? tag.method_10558("team_name") : null;
            if (teamName != null && !teamName.isEmpty()) team = " §7[" + teamName + "]";
        }

        // Mensaje privado en la parte inferior de la pantalla (actionbar)
        if (msgActor != null) {
            // The actor gets msgActor in the action bar whatever msgGlobal is; passing null for
            // either part skips only that part.
            ExampleMod.setTempActionBar(actor, msgActor, 60);
        }

        // Mensaje global cercano con nombre del jugador
        if (msgGlobal != null) {
            // The name is yellow, followed by the team suffix, and formatting is reset after it so
            // the rest of the message keeps its own colours.
            String nombreCompleto = "§e" + actor.method_5820() + team + "§r";
            String fullMsg = msgGlobal.replace("{jugador}", nombreCompleto);
            class_2561 comp = new class_2585(fullMsg);
            // Only players whose method_5739 distance to the ball is under 40 receive it. In chat
            // mode the actor receives it too, while in action-bar mode the actor is skipped so the
            // action-bar line from msgActor is not overwritten.
            for (class_1657 p : this.field_6002.method_18456()) {
                if (p.method_5739(this) < 40.0f) {
                    if (enChat) {
                        p.method_7353(comp, false);
                    } else if (p != actor) {
                        ExampleMod.setTempActionBar(p, fullMsg, 60);
                    }
                }
            }
        }
    }

    /**
     * On the server, a non-null player is refused, with every field left untouched, when
     * jugadorConPelota already maps them to a different live ball they still carry; callers that
     * care check getDueno() afterwards. Otherwise the old carrier's entry is dropped and the new
     * carrier is mapped to this ball.
     */
    public void setDueno(class_1657 player) {
        if (!this.field_6002.field_9236) {
            if (player != null) {
                PelotaEntity pelotaAsignada = ExampleMod.jugadorConPelota.get(player.method_5667());
                if (pelotaAsignada != null && pelotaAsignada != this && pelotaAsignada.method_5805() && pelotaAsignada.getDueno() == player) {
                    return;
                }
                // The two-argument remove deletes the entry only while it still maps to this ball,
                // so another ball registered to the same player is left alone.
                if (this.dueno != null) ExampleMod.jugadorConPelota.remove(this.dueno.method_5667(), this);
                ExampleMod.jugadorConPelota.put(player.method_5667(), this);
            } else {
                if (this.dueno != null) ExampleMod.jugadorConPelota.remove(this.dueno.method_5667(), this);
                // Releasing drops the goalkeeper hold flag so the next carrier does not inherit
                // it.
                this.field_6011.method_12778(ARQUERO_SOSTENIENDO, false);
            }
        }

        this.dueno = player;
        if (player == null) {
            // Pending client interpolation is discarded on release so the ball does not glide
            // toward a stale target.
            this.lerpSteps = 0;
        } else {
            this.ultimoDuenoId = player.method_5667();
        }
        if (!this.field_6002.field_9236) {
            // Only the server writes the tracked id; clients never push ownership back.
            this.field_6011.method_12778(DUENO_ID, player == null ? -1 : player.method_5628());
        }
    }

    @Override
    public void method_5650() {
        // The possession entry is cleared before removal so the carrier is not blocked from taking
        // another ball afterwards.
        if (!this.field_6002.field_9236 && this.dueno != null) {
            ExampleMod.jugadorConPelota.remove(this.dueno.method_5667(), this);
        }
        super.method_5650();
    }

    /**
     * Plays sound s at the ball with volume vol and a pitch drawn uniformly from pitchMin up to
     * pitchMax; for example 0.5 to 0.7 with a random draw of 0.5 gives 0.6.
     */
    public void sonarGolpe(float vol, float pitchMin, float pitchMax, class_3414 s) {
        this.field_6002.method_8465(null, method_23317(), method_23318(), method_23321(), s,
                net.minecraft.class_3419.field_15248,
                vol, pitchMin + this.field_5974.nextFloat() * (pitchMax - pitchMin));
    }

    @Override
    public void method_5759(double x, double y, double z, float yaw, float pitch, int lrSteps, boolean interpolate) {
        // Server position updates are ignored while a carrier is set, because the tick positions a
        // carried ball locally from the carrier. Otherwise the target is stored and approached
        // over lrSteps ticks.
        if (this.dueno != null) return;
        this.lerpX = x; this.lerpY = y; this.lerpZ = z;
        this.lerpSteps = lrSteps;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Sneak-interacting picks the ball up. The server creates a PELOTA stack and passes it to
        // method_7328 when method_7394 cannot insert it, then removes the entity; the client only
        // reports the result.
        if (player.method_5715()) {
            if (!this.field_6002.field_9236) {
                class_1799 pelotaStack = new class_1799(ExampleMod.PELOTA);
                if (!player.field_7514.method_7394(pelotaStack)) player.method_7328(pelotaStack, false);
                this.field_6002.method_8465(null, method_23317(), method_23318(), method_23321(),
                        net.minecraft.class_3417.field_15197,
                        net.minecraft.class_3419.field_15248, 0.4f, 1.2f);
                emitirMensaje(player, "§a⚽ Has levantado la pelota",
                        "§a⚽ {jugador} §elevantó la pelota del suelo.", true);
                this.method_5650();
            }
            // method_29236 receives the client flag, so the two sides return different results for
            // the same interaction.
            return class_1269.method_29236(this.field_6002.field_9236);
        }
        return super.method_5688(player, hand);
    }

    /**
     * Remate cargado: potencia lineal según los ticks de carga, modulada por la estamina real.
     * startingYaw/Pitch son los del inicio de la carga; su diferencia con la mirada actual define elevación y efecto.
     */
    public void shootFromCharge(class_1657 player, int chargeTicks, float startingYaw, float startingPitch) {
        // Power is linear in charge time and saturates at 20 ticks: 10 ticks give 0.5, and 30
        // ticks give 1.0.
        double factorPotencia = Math.min(chargeTicks / 20.0f, 1.0f);
        // The special flag depends only on raw charge ticks, so it still applies when low stamina
        // has scaled the power down.
        boolean especial = chargeTicks >= FutbolConfig.ticksTiroEspecialCarga;

        // 1) Modulación por stamina real del jugador.
        float currentStamina = ExampleMod.playerStamina.getOrDefault(player.method_5667(), ExampleMod.MAX_STAMINA);
        // Below 20 stamina, power is scaled linearly from 40% at zero to 100% at 20; stamina 10
        // with a full charge gives 1.0*(0.4+0.6*0.5) = 0.7. Stamina is read before the drain
        // below, so the shot uses the value from before the kick.
        if (currentStamina < 20.0f) {
            factorPotencia *= 0.4 + 0.6 * (currentStamina / 20.0);
        }

        // 2) Costo proporcional al fuerte empleado (con stamina disponible).
        ExampleMod.drainStamina(player, (float) (factorPotencia * FutbolConfig.estaminaCostoTiroFuerte));

        // 3) Reposicionamiento según la mirada al momento del disparo.
        class_243 miradaFinal = player.method_5828(1.0f);
        // The ball is moved 0.8 ahead along the horizontal parts of the current look vector, at
        // the player's feet height, before any velocity is set.
        double kickX = player.method_23317() + miradaFinal.field_1352 * 0.8;
        double kickZ = player.method_23321() + miradaFinal.field_1350 * 0.8;
        this.method_5814(kickX, player.method_23318(), kickZ);

        // Looking up during the charge makes deltaPitch positive (starting pitch minus current
        // pitch), which raises the shot; turning during the charge produces deltaYaw, which
        // becomes curve.
        double deltaPitch = startingPitch - player.field_5965;
        double deltaYaw   = net.minecraft.class_3532.method_15393(startingYaw - player.field_6031);

        // 4) Empuje horizontal: lineal entre fuerza mín y máx.
        double empujeFinal = FutbolConfig.tiroFuerzaMin
                + factorPotencia * (FutbolConfig.tiroFuerzaMax - FutbolConfig.tiroFuerzaMin);

        // factorFlick scales how strongly look changes lift the ball. It equals flickVerticalBase
        // for a zero-power shot and rises linearly to 1 at full power.
        double factorFlick = FutbolConfig.flickVerticalBase + (1.0 - FutbolConfig.flickVerticalBase) * factorPotencia;
        // Base lift grows from 0.05 to 0.15 with power. Looking down during the charge (negative
        // deltaPitch) resets it to a flat 0.05 before the upward-look bonus is added.
        double elevacion = 0.05 + 0.1 * factorPotencia;

        if (deltaPitch > 0) {
            elevacion += deltaPitch * FutbolConfig.flickVerticalSensibilidad * factorFlick;
        } else if (deltaPitch < 0) {
            elevacion = 0.05;
        }
        if (miradaFinal.field_1351 > 0) {
            elevacion += miradaFinal.field_1351 * 0.5 * factorFlick;
        }

        float fYaw     = player.field_6031 * 0.017453292f;
        // Lift is clamped to [0.02, 1.4], and horizontal speed shrinks by 15% of the lift, so a
        // lift of 1.0 keeps 85% of the push.
        elevacion      = Math.max(0.02, Math.min(elevacion, 1.4));
        double horizontalScale = Math.max(0.4, 1.0 - elevacion * 0.15);

        // Curve opposes the yaw change and is clamped to ±0.08; turning 10 degrees during a full
        // charge gives -10*0.005*1.0 = -0.05.
        spin = Math.max(-0.08, Math.min(0.08, -deltaYaw * 0.005 * factorPotencia));

        // 5) Sonidos del golpe.
        sonarGolpe(0.3f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875);
        sonarGolpe(0.6f, 0.7f, 1.0f, net.minecraft.class_3417.field_14840);

        // The announced percentage comes from the stamina-scaled power, while the special branch
        // below replaces the push with tiroFuerzaMax times tiroEspecialMultiplicador regardless of
        // that scaling.
        int potenciaPercent = Math.round((float) factorPotencia * 100.0f);

        // Each of the three branches sets TIRO_ESPECIAL, so an earlier shot's flag never carries
        // over. While set, the flag selects gravedadEspecial and multiplies the Magnus push by
        // magnusEspecialMultiplicador.
        if (especial) {
            empujeFinal = FutbolConfig.tiroFuerzaMax * FutbolConfig.tiroEspecialMultiplicador;
            this.field_6011.method_12778(TIRO_ESPECIAL, true);
            emitirMensaje(player, "§c🔥 ¡110% CARGADÍSIMO!",
                    "§d🔥 ¡{jugador} §dsacó un TIRO ESPECIAL cargadísimo al 110%!", true);
            this.sonarGolpe(0.8f, 1.2f, 1.5f, net.minecraft.class_3417.field_14702);
        } else if (potenciaPercent >= FutbolConfig.umbralPotenciaTiroFuerteMsg) {
            this.field_6011.method_12778(TIRO_ESPECIAL, false);
            emitirMensaje(player, "§e⚽ ¡Tiro potente!",
                    "§e⚽ {jugador} §esacó un remate potente (" + potenciaPercent + "%).", true);
        } else {
            this.field_6011.method_12778(TIRO_ESPECIAL, false);
            emitirMensaje(player, "§a⚽ Tiro normal", null, false);
        }

        // fYaw is in radians, and the direction (-sin, cos) points along +Z at yaw 0 and along -X
        // at yaw 90 degrees.
        this.method_18800(
                -Math.sin(fYaw) * empujeFinal * horizontalScale,
                elevacion,
                 Math.cos(fYaw) * empujeFinal * horizontalScale);

        this.field_6037 = true;
        // broadcastAnim codes used in this class: 1 for kicks, passes, the hand clearance and
        // pushing the ball ahead; 2 for headers; 3 for chest touches; 4 for steals.
        ExampleMod.broadcastAnim(player.method_5682(), (class_3218) this.field_6002, player.method_5667(), 1);

        // The shooter becomes the last toucher before release, so the contact loop ignores them
        // for ticksSinControlTiro ticks and the ball cannot reattach to their feet.
        this.ultimoDuenoId = player.method_5667();
        setDueno(null);
        this.ticksSinControl = FutbolConfig.ticksSinControlTiro;
    }

    public void realizarPaseCorto(class_1657 atacante) {
        // This method returns early on the client, unlike shootFromCharge and the two goalkeeper
        // throws.
        if (this.field_6002.field_9236) return;

        // Costo de estamina por pase
        ExampleMod.drainStamina(atacante, FutbolConfig.estaminaCostoPase);

        class_243 miradaPase = atacante.method_5828(1.0f);
        // deltaPitch is field_6004 minus the current pitch. A positive value adds 0.06 lift and
        // 0.01 force per degree, with force capped at 1.2, so deltaPitch 5 adds 0.3 lift and 0.05
        // force.
        double deltaPitch = atacante.field_6004 - atacante.field_5965;

        double fuerza = FutbolConfig.paseCortoFuerza;
        float fYaw = atacante.field_6031 * 0.017453292f;
        double elevacion = 0.05;

        // Si se mira hacia arriba, se lanza el balón en alto (pase en alto o globo)
        if (deltaPitch > 0) {
            elevacion += deltaPitch * 0.06;
            fuerza = Math.min(fuerza + deltaPitch * 0.01, 1.2);
        }
        if (miradaPase.field_1351 > 0) {
            elevacion += miradaPase.field_1351 * 0.3;
        }

        sonarGolpe(0.3f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875);
        this.sonarGolpe(0.5f, 1.0f, 1.3f, net.minecraft.class_3417.field_14625);

        // Vertical speed is clamped to [0.02, 0.6] here, a lower ceiling than the 1.4 used for
        // charged shots.
        this.method_18800(
                -Math.sin(fYaw) * fuerza,
                Math.max(0.02, Math.min(elevacion, 0.6)),
                 Math.cos(fYaw) * fuerza
        );
        this.field_6037 = true;
        emitirMensaje(atacante, "§a⚽ Pase corto", "§a⚽ {jugador} §adio un pase.", false);
        ExampleMod.broadcastAnim(atacante.method_5682(), (class_3218) this.field_6002, atacante.method_5667(), 1);
        this.ultimoDuenoId = atacante.method_5667();
        setDueno(null);
        this.ticksSinControl = FutbolConfig.ticksSinControlPaseCorto;
    }

    // ────────────────────────────────────────────────────────────────
    // Saques con mano (solo arquero). Las fuerzas y ticks se leen
    // desde FutbolConfig.
    // ────────────────────────────────────────────────────────────────
    public void lanzarLejos(class_1657 arquero) {
        // The uncharged long throw uses a fixed 12-tick charge, giving a factor of 0.22 +
        // 0.78*0.36 ≈ 0.50.
        lanzarLejosCargado(arquero, 12);
    }

    /** Saque largo con carga: la potencia crece con el cuadrado de la carga. */
    public void lanzarLejosCargado(class_1657 arquero, int chargeTicks) {
        // Charge is normalised to [0, 1] and squared, so the factor runs from 0.22 with no charge
        // to 1.0 from 20 ticks on; 10 ticks give 0.22 + 0.78*0.25 = 0.415.
        float factor = 0.22f + 0.78f * (Math.min(chargeTicks / 20.0f, 1.0f) * Math.min(chargeTicks / 20.0f, 1.0f));
        class_243 mirada = arquero.method_5828(1.0f);
        double fuerza = factor * FutbolConfig.arqueroSaqueLargoBase;
        // The ball is lifted 0.2 before launch. Velocity follows the full 3D look vector, using
        // half its vertical part plus a fixed 0.4 upward.
        this.method_5814(this.method_23317(), this.method_23318() + 0.2, this.method_23321());
        this.method_18800(mirada.field_1352 * fuerza, mirada.field_1351 * fuerza * 0.5 + 0.4, mirada.field_1350 * fuerza);
        this.field_6037 = true;
        this.ultimoDuenoId = arquero.method_5667();
        setDueno(null);
        this.ticksSinControl = FutbolConfig.ticksSinControlSaqueLargo;
        sonarGolpe(0.3f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875);
        sonarGolpe(0.8f, 0.9f, 1.1f, net.minecraft.class_3417.field_14840);
        emitirMensaje(arquero, "§6🧤 Saque largo", "§6🧤 El arquero {jugador} §6sacó largo de manos.", false);
        // Stamina is drained after the launch here, whereas shootFromCharge drains it before
        // computing velocity.
        ExampleMod.drainStamina(arquero, FutbolConfig.estaminaCostoSaqueLargo);
    }

    /** Saque corto: lanzamiento horizontal con poca altura. */
    public void lanzarCerca(class_1657 arquero) {
        // Same sequence as the long throw, but with a fixed force, a 0.1 lift and 40% of the
        // vertical look part plus 0.15, so the throw stays low.
        class_243 mirada = arquero.method_5828(1.0f);
        double fuerza = FutbolConfig.arqueroSaqueCortoFuerza;
        this.method_5814(this.method_23317(), this.method_23318() + 0.1, this.method_23321());
        this.method_18800(mirada.field_1352 * fuerza, mirada.field_1351 * fuerza * 0.4 + 0.15, mirada.field_1350 * fuerza);
        this.field_6037 = true;
        this.ultimoDuenoId = arquero.method_5667();
        setDueno(null);
        this.ticksSinControl = FutbolConfig.ticksSinControlSaqueCorto;
        sonarGolpe(0.3f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875);
        sonarGolpe(0.5f, 1.1f, 1.3f, net.minecraft.class_3417.field_14625);
        emitirMensaje(arquero, "§a🧤 Saque corto", "§a🧤 El arquero {jugador} §asacó en corto.", false);
        ExampleMod.drainStamina(arquero, FutbolConfig.estaminaCostoSaqueCorto);
    }

    /**
     * The hand clearance does not reposition the ball. It only sets a velocity from the look
     * vector with a 0.3 upward bias and then releases the ball.
     */
    public void despejarConMano(class_1657 arquero) {
        if (this.field_6002.field_9236) return;

        ExampleMod.drainStamina(arquero, FutbolConfig.estaminaCostoDespejeMano);
        class_243 mirada = arquero.method_5828(1.0f);
        double fuerza = FutbolConfig.arqueroDespejeFuerza;

        this.method_18800(
                mirada.field_1352 * fuerza,
                mirada.field_1351 * fuerza * 0.6 + 0.3,
                mirada.field_1350 * fuerza
        );
        this.field_6037 = true;
        sonarGolpe(0.5f, 0.9f, 1.2f, net.minecraft.class_3417.field_14840);
        emitirMensaje(arquero, "§6🧤 ¡Despejaste el balón con la mano!", "§6🧤 ¡El arquero {jugador} §6despejó con la mano!", true);
        ExampleMod.broadcastAnim(arquero.method_5682(), (class_3218) this.field_6002, arquero.method_5667(), 1);
        this.ultimoDuenoId = arquero.method_5667();
        setDueno(null);
        this.ticksSinControl = FutbolConfig.ticksSinControlDespejeMano;
    }

    // ─── Helpers de detección de gol mediante tracing geométrico continuo ───────────

    private boolean isCrossingAxisX(class_2338 pos) {
        // When either neighbour reached by method_10095 or method_10072 is also a detector, the
        // caller tests the crossing on the X coordinate of the block centre; otherwise it tests Z.
        net.minecraft.class_1937 level = this.field_6002;
        return level.method_8320(pos.method_10095()).method_26204() == ExampleMod.DETECTOR_GOL
                || level.method_8320(pos.method_10072()).method_26204() == ExampleMod.DETECTOR_GOL;
    }

    private class_2338 findNearestDetector(class_243 start, class_243 end) {
        // Samples the segment from start to end and returns the first detector found, checking
        // each sample's block and then its neighbour in each direction of class_2350; returns null
        // when none is found.
        double distance = start.method_1022(end);
        double stepSize = 0.5;
        // The step is 0.5, or 0.15 for special shots and for paths longer than 1.2, so a 2.0 path
        // takes ceil(2.0/0.15) = 14 steps and 15 samples. Math.max keeps at least one step, so
        // both endpoints are sampled.
        if (this.field_6011.method_12789(TIRO_ESPECIAL) || distance > 1.2) stepSize = 0.15;
        int steps = Math.max(1, (int) Math.ceil(distance / stepSize));
        
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            class_243 pos = start.method_1019(end.method_1020(start).method_1021(t));
            // Samples are raised 0.25 before flooring to a block position, the same offset the
            // intersection checks in method_5773 use.
            class_2338 bp = new class_2338(pos.field_1352, pos.field_1351 + 0.25, pos.field_1350);
            
            if (this.field_6002.method_8320(bp).method_26204() == ExampleMod.DETECTOR_GOL) {
                return bp;
            }
            for (net.minecraft.class_2350 dir : net.minecraft.class_2350.values()) {
                class_2338 neighbor = bp.method_10093(dir);
                if (this.field_6002.method_8320(neighbor).method_26204() == ExampleMod.DETECTOR_GOL) {
                    return neighbor;
                }
            }
        }
        return null;
    }

    // ─── Tick physics ──────────────────────────────────────────────────────────────

    @Override
    public void method_5773() {
        // The start position is captured before the base tick and every movement below, so the
        // goal trace at the end covers the whole tick, carrying included.
        class_243 startPos = this.method_19538();
        super.method_5773();

        if (this.field_6002.field_9236) {
            // While ticksSinControl is non-zero, the client keeps its local carrier and does not
            // reread DUENO_ID. When the id turns -1 while a carrier was known, the client starts a
            // 15-tick hold of that state and drops pending interpolation.
            if (ticksSinControl == 0) {
                int id = this.field_6011.method_12789(DUENO_ID);
                if (id == -1) {
                    if (dueno != null) {
                        ticksSinControl = 15; 
                        lerpSteps = 0; 
                    }
                    dueno = null; 
                } else {
                    // An id that does not resolve to a player gives a null carrier on the client,
                    // even though the server reports one.
                    net.minecraft.class_1297 entity = this.field_6002.method_8469(id);
                    dueno = entity instanceof class_1657 ? (class_1657) entity : null;
                }
            }
            // Client spin is overwritten from the server every tick; the client-side Magnus step
            // below curves the ball between updates without decaying spin.
            this.spin = this.field_6011.method_12789(SPIN_SINC);

            // Sincronizar estado de carga de pose en IPlayerAnimatable en cliente
            if (dueno != null && dueno instanceof IPlayerAnimatable) {
                boolean charging = this.field_6011.method_12789(DUENO_CARGANDO);
                boolean sosteniendo = this.field_6011.method_12789(ARQUERO_SOSTENIENDO);
                ((IPlayerAnimatable) dueno).setClientState(charging, sosteniendo);
            }

            // Each step covers 1/lerpSteps of the remaining distance, so with 3 steps the ball
            // moves a third of the gap, then half of what is left, then the rest.
            if (dueno == null && lerpSteps > 0) { 
                this.method_5814(this.method_23317() + (lerpX - this.method_23317()) / lerpSteps, this.method_23318() + (lerpY - this.method_23318()) / lerpSteps, this.method_23321() + (lerpZ - this.method_23321()) / lerpSteps);
                lerpSteps--; 
            }

            class_243 velocidad = this.method_18798();
            double velocidadSq = velocidad.method_1027();
            if (dueno == null) {
                // The curve trail needs the ball in the air, |spin| above 0.012 and speed above
                // about 0.28 (squared 0.08). It appears on 7 of 10 ticks on average, offset 0.2 to
                // the side given by the sign of spin.
                if (!this.method_24828() && Math.abs(spin) > 0.012 && velocidadSq > 0.08) {
                    if (this.field_5974.nextInt(10) < 7) {
                        double offset = 0.2;
                        class_243 perpendicular = new class_243(-velocidad.field_1350, 0, velocidad.field_1352).method_1029().method_1021(Math.signum(spin) * offset);
                        this.field_6002.method_8406(net.minecraft.class_2398.field_11204, this.method_23317() - velocidad.field_1352 * 0.4 + perpendicular.field_1352, this.method_23318() + 0.1, this.method_23321() - velocidad.field_1350 * 0.4 + perpendicular.field_1350, -velocidad.field_1352 * 0.05, 0.01, -velocidad.field_1350 * 0.05);
                    }
                }
                // The fast trail needs squared speed above 0.45, about 0.67 per tick; the ground
                // dust below needs ground contact and squared speed above 0.04, which is 0.2.
                if (velocidadSq > 0.45 && this.field_5974.nextInt(10) < 7) {
                    this.field_6002.method_8406(net.minecraft.class_2398.field_11205, this.method_23317() - velocidad.field_1352 * 0.5 + (this.field_5974.nextDouble() - 0.5) * 0.15, this.method_23318() + 0.1 + (this.field_5974.nextDouble() - 0.5) * 0.15, this.method_23321() - velocidad.field_1350 * 0.5 + (this.field_5974.nextDouble() - 0.5) * 0.15, -velocidad.field_1352 * 0.1, 0.05, -velocidad.field_1350 * 0.1);
                }
                if (this.method_24828() && velocidadSq > 0.04 && this.field_5974.nextInt(10) < 7) {
                    this.field_6002.method_8406(net.minecraft.class_2398.field_11251, this.method_23317() + (this.field_5974.nextDouble() - 0.5) * 0.12, this.method_23318(), this.method_23321() + (this.field_5974.nextDouble() - 0.5) * 0.12, 0, 0.02, 0);
                }
            }

            // Partículas en el suelo bajo la pelota mientras está en el aire
            boolean isBallFree = this.field_6011.method_12789(DUENO_ID) == -1;
            // The ball counts as flying when free and not held, and when it is airborne, rising
            // faster than 0.05, or moving with squared horizontal speed above 0.15 while not
            // falling faster than 0.05.
            boolean estaVolando = isBallFree && !isArqueroSosteniendo() && (!method_24828() || method_18798().field_1351 > 0.05 || (method_18798().field_1352 * method_18798().field_1352 + method_18798().field_1350 * method_18798().field_1350 > 0.15 && method_18798().field_1351 > -0.05));
            if (estaVolando) {
                double currentGroundY = this.method_23318();
                // Scans straight down from the ball for the first block with a non-empty collision
                // shape and places the marker on its top face. The scan runs while the height is
                // above 0, and the ball's own height is used when nothing is found.
                net.minecraft.class_2338.class_2339 mutPos = new net.minecraft.class_2338.class_2339(this.method_23317(), this.method_23318(), this.method_23321());
                while (mutPos.method_10264() > 0) {
                    net.minecraft.class_2680 state = this.field_6002.method_8320(mutPos);
                    if (!state.method_26215() && !state.method_26220(this.field_6002, mutPos).method_1110()) {
                        currentGroundY = mutPos.method_10264() + 1.0;
                        break;
                    }
                    mutPos.method_10098(net.minecraft.class_2350.field_11033);
                }
                // Spawns on one tick in three on average.
                if (this.field_5974.nextInt(3) == 0) {
                    this.field_6002.method_8406(net.minecraft.class_2398.field_11211, this.method_23317(), currentGroundY + 0.05, this.method_23321(), 0, 0, 0);
                }
            }
        } else {
            // The server publishes carrier id and spin every tick, so clients pick up changes made
            // by any code path, not only by setDueno.
            this.field_6011.method_12778(DUENO_ID, dueno == null ? -1 : dueno.method_5628());
            this.field_6011.method_12778(SPIN_SINC, (float) spin);

            if (dueno != null) {
                // Charging state comes from ExampleMod.playerIsCharging, keyed by the carrier's
                // UUID and defaulting to false.
                this.field_6011.method_12778(DUENO_CARGANDO, ExampleMod.playerIsCharging.getOrDefault(dueno.method_5667(), false));

                class_1799 head = dueno.method_6118(net.minecraft.class_1304.field_6169);
                // With the goalkeeper helmet, sneaking turns the hold on. Releasing sneak does not
                // turn it off; removing the helmet, setDueno(null) or the ball becoming free does.
                if (head.method_7909() == ExampleMod.ARQUERO_HELMET) {
                    boolean wasSosteniendo = isArqueroSosteniendo();
                    // Agarrar el balón si el arquero está agachado (shift), sea tierra o aire, a menos que ya lo esté sosteniendo
                    if (dueno.method_5715() && !wasSosteniendo) {
                        this.field_6011.method_12778(ARQUERO_SOSTENIENDO, true);
                        emitirMensaje(dueno, "§6🧤 Tomaste la pelota con las manos", "§6🧤 El arquero {jugador} §6tomó el balón.", false);
                    }
                } else {
                    this.field_6011.method_12778(ARQUERO_SOSTENIENDO, false);
                }
            } else {
                this.field_6011.method_12778(ARQUERO_SOSTENIENDO, false);
                this.field_6011.method_12778(DUENO_CARGANDO, false);
            }
        }

        // Previous visual angles are saved before anything in this tick can change the current
        // ones.
        this.prevVisualRollX = visualRollX; this.prevVisualRollZ = visualRollZ; this.prevVisualSpinYaw = visualSpinYaw;

        class_243 velocidadAnterior = this.method_18798();

        // Free-ball physics runs on both sides, so clients predict between server updates. Only
        // the server decays spin, clears the special flag and resolves collisions and bounces.
        if (dueno == null) {
            if (!this.method_24828()) {
                // The configured gravity is added to vertical velocity on each airborne tick,
                // using gravedadEspecial while TIRO_ESPECIAL is set.
                double gravedad = this.field_6011.method_12789(TIRO_ESPECIAL) ? FutbolConfig.gravedadEspecial : FutbolConfig.gravedadNormal;
                this.method_18799(velocidadAnterior.method_1031(0, gravedad, 0));
            }
            // The Magnus push is the unit vector (-vz, 0, vx), perpendicular to horizontal
            // velocity, scaled by spin times magnusMultiplicadorGlobal. Moving along +Z with spin
            // 0.05 pushes toward -X by 0.05 times the multiplier. It needs squared horizontal
            // speed above 0.01.
            if (!this.method_24828() && Math.abs(spin) > 0.001 && (velocidadAnterior.field_1352 * velocidadAnterior.field_1352 + velocidadAnterior.field_1350 * velocidadAnterior.field_1350) > 0.01) {
                class_243 perpendicular = new class_243(-velocidadAnterior.field_1350, 0, velocidadAnterior.field_1352).method_1029();
                double fuerzaMagnus = this.spin * FutbolConfig.magnusMultiplicadorGlobal;
                if (this.field_6011.method_12789(TIRO_ESPECIAL)) {
                    fuerzaMagnus *= FutbolConfig.magnusEspecialMultiplicador;
                }
                this.method_18799(this.method_18798().method_1019(perpendicular.method_1021(fuerzaMagnus)));
                if (!this.field_6002.field_9236) this.spin *= 0.95;
            }
            // On the ground, horizontal friction applies, and on the server spin halves and the
            // special flag ends. Below squared horizontal speed 0.001 the whole velocity, vertical
            // included, is zeroed.
            if (this.method_24828()) {
                this.method_18799(this.method_18798().method_18805(FutbolConfig.friccionSuelo, 1.0, FutbolConfig.friccionSuelo));
                if (!this.field_6002.field_9236) {
                    this.spin *= 0.5;
                    this.field_6011.method_12778(TIRO_ESPECIAL, false);
                }
                if (this.method_18798().field_1352 * this.method_18798().field_1352 + this.method_18798().field_1350 * this.method_18798().field_1350 < 0.001) this.method_18800(0, 0, 0);
            } else {
                this.method_18799(this.method_18798().method_18805(FutbolConfig.friccionAire, FutbolConfig.friccionAire, FutbolConfig.friccionAire));
            }

            if (!this.field_6002.field_9236) {
                // Entidades sólidas cercanas (se excluyen los jugadores)
                java.util.List<net.minecraft.class_1297> colisiones = this.field_6002.method_8333(this, this.method_5829().method_1014(0.15), e -> !(e instanceof class_1657) && e != dueno);
                for (net.minecraft.class_1297 otra : colisiones) {
                    if (otra.method_30948()) {
                        class_243 pushDir = this.method_19538().method_1020(otra.method_19538());
                        // The direction runs from the other entity to the ball with a 0.05 upward
                        // tilt, normalised. Rebound speed is at least 0.4 and is scaled by
                        // friccionPared, and vertical speed becomes half the old value plus 0.18.
                        if (pushDir.field_1352 * pushDir.field_1352 + pushDir.field_1350 * pushDir.field_1350 > 0.001) {
                            pushDir = new class_243(pushDir.field_1352, 0.05, pushDir.field_1350).method_1029();
                            double horizLen = Math.sqrt(velocidadAnterior.field_1352 * velocidadAnterior.field_1352 + velocidadAnterior.field_1350 * velocidadAnterior.field_1350);
                            double velocidadRebote = Math.max(horizLen, 0.4);
                            this.method_18800(pushDir.field_1352 * velocidadRebote * FutbolConfig.friccionPared, velocidadAnterior.field_1351 * 0.5 + 0.18, pushDir.field_1350 * velocidadRebote * FutbolConfig.friccionPared);
                            this.spin = -this.spin * 0.5;
                            this.field_6011.method_12778(TIRO_ESPECIAL, false);
                        }
                    }
                }

                // Jugadores
                if (dueno == null) {
                    // Players in a box grown by 0.4 are tried in list order. The first handled
                    // case ends the loop with break, so at most one player affects the ball per
                    // tick, while continue moves on to the next player.
                    java.util.List<class_1657> jugadoresCercanos = this.field_6002.method_8390(class_1657.class, this.method_5829().method_1014(0.4), jugador -> true);
                    for (class_1657 player : jugadoresCercanos) {
                        // The last toucher is ignored until ticksSinControl runs out, so a release
                        // or deflection is not undone at once by the same player.
                        if (ticksSinControl > 0 && player.method_5667().equals(ultimoDuenoId)) continue;
                        
                        // relY is the ball's height above the player's feet and selects the case:
                        // in front, 1.3 to 2.0 is a header and 0.5 to 1.3 a chest touch; any ball
                        // under 0.5 is at the feet. Everything else, including a ball from 0.5 up
                        // that is not in front, is a body bounce.
                        double relY = this.method_23318() - player.method_23318();
                        class_243 velActual = this.method_18798();
                        double speed = velActual.method_1033();
                        boolean tieneBotines = player.method_6118(net.minecraft.class_1304.field_6166).method_7909() == ExampleMod.BOTINES_DE_CUERO;
                        boolean esArquero = player.method_6118(net.minecraft.class_1304.field_6169).method_7909() == ExampleMod.ARQUERO_HELMET;

                        class_243 playerLook = player.method_5828(1.0f);
                        class_243 ballToPlayer = this.method_19538().method_1020(player.method_19538());

                        double lookX = playerLook.field_1352;
                        double lookZ = playerLook.field_1350;
                        double lookLen = Math.sqrt(lookX * lookX + lookZ * lookZ);

                        double ballX = ballToPlayer.field_1352;
                        double ballZ = ballToPlayer.field_1350;
                        double ballLen = Math.sqrt(ballX * ballX + ballZ * ballZ);

                        boolean enElFrente = true;
                        float pitch = player.field_5965;

                        // Unless the player looks more than 30 degrees up, the ball must lie in
                        // the front half-plane of the horizontal look direction. With look (1,0)
                        // and ball offset (-0.3, 0.2) the dot product is negative, so the ball
                        // counts as behind. Zero-length vectors leave it in front.
                        if (pitch >= -30.0f) {
                            if (lookLen > 0.001 && ballLen > 0.001) {
                                double dot = (lookX * ballX + lookZ * ballZ) / (lookLen * ballLen);
                                enElFrente = dot > 0.0;
                            }
                        }

                        // 1. Arquero recibiendo o atajando con agacharse (shift)
                        if (esArquero && player.method_5715() && relY < 1.6 && enElFrente) {
                            // A sneaking goalkeeper on possession cooldown is skipped entirely,
                            // including the header and chest checks below for this player.
                            int possessionCd = ExampleMod.playerPossessionCooldown.getOrDefault(player.method_5667(), 0);
                            if (possessionCd > 0) continue;

                            // Slow balls are caught, but setDueno refuses when the goalkeeper
                            // already carries another ball, and that player is then skipped.
                            // Faster balls are parried along the goalkeeper's look at half the
                            // ball's speed with a fixed 0.2 lift.
                            if (speed <= FutbolConfig.arqueroAtajarVelocidadLimite) {
                                setDueno(player);
                                if (getDueno() != player) continue;
                                this.field_6011.method_12778(ARQUERO_SOSTENIENDO, true);
                                this.field_6011.method_12778(TIRO_ESPECIAL, false);
                                emitirMensaje(player, "§6🧤 ¡Atajaste la pelota!", "§6🧤 ¡El arquero {jugador} §6agarró la pelota!", true);
                                ExampleMod.drainStamina(player, FutbolConfig.estaminaCostoAtajar);
                                break;
                            } else {
                                // Desviar tiros potentes muy fuertes a quemarropa
                                class_243 mirada = player.method_5828(1.0f);
                                this.method_18800(mirada.field_1352 * speed * 0.5, 0.2, mirada.field_1350 * speed * 0.5);
                                sonarGolpe(0.5f, 0.7f, 1.0f, net.minecraft.class_3417.field_14840);
                                emitirMensaje(player, "§6🧤 ¡Desviaste un tiro potente!", "§6🧤 ¡El arquero {jugador} §6tapó un remate a quemarropa!", true);
                                this.ultimoDuenoId = player.method_5667();
                                this.ticksSinControl = 10;
                                this.field_6011.method_12778(TIRO_ESPECIAL, false);
                                ExampleMod.drainStamina(player, FutbolConfig.estaminaCostoDesvioArqueroFuerte);
                                break;
                            }
                        }

                        // 2. Cabezazo para cualquier jugador al saltar
                        if (relY >= 1.3 && relY < 2.0 && enElFrente) {
                            // The header cooldown blocks only this case; every head or chest touch
                            // sets both the header and chest cooldowns to 20.
                            int headerCooldown = ExampleMod.playerHeaderCooldown.getOrDefault(player.method_5667(), 0);
                            if (headerCooldown > 0) continue;

                            class_243 mirada = player.method_5828(1.0f);
                            class_243 playerVel = player.method_18798();

                            double fuerzaCabeceo;

                            // Looking more than 30 degrees up caps the header at 0.75 and marks it
                            // special, which switches on the special gravity and Magnus
                            // multiplier. Otherwise the header is at least cabeceoFuerzaMinima.
                            if (pitch < -30.0f) {
                                // Mirar arriba (más de 30º) -> Cabezazo a media fuerza (especial)
                                fuerzaCabeceo = Math.min(speed, 0.75);
                                this.field_6011.method_12778(TIRO_ESPECIAL, true);
                            } else {
                                // Potencia normal: al menos la fuerza mínima de cabeceo
                                fuerzaCabeceo = Math.max(speed, FutbolConfig.cabeceoFuerzaMinima);
                                this.field_6011.method_12778(TIRO_ESPECIAL, false);
                            }

                            // The push follows the full 3D look vector. At speed 0.6 looking
                            // straight ahead, the ball gets 0.6 horizontally, and the vertical
                            // part is raised to at least cabeceoEmpujeVerticalMinimo.
                            double pushX = mirada.field_1352 * fuerzaCabeceo;
                            double pushY = mirada.field_1351 * fuerzaCabeceo;
                            double pushZ = mirada.field_1350 * fuerzaCabeceo;

                            // Empuje vertical mínimo si el jugador mira casi al frente (entre -15º y 15º)
                            if (pitch > -15.0f && pitch < 15.0f) {
                                pushY = Math.max(pushY, FutbolConfig.cabeceoEmpujeVerticalMinimo);
                            }

                            // Sumar inercia de la velocidad del jugador para mayor realismo (momentum transfer)
                            pushX += playerVel.field_1352 * FutbolConfig.cabeceoInerciaJugadorMult;
                            pushY += playerVel.field_1351 * FutbolConfig.cabeceoInerciaJugadorMult;
                            pushZ += playerVel.field_1350 * FutbolConfig.cabeceoInerciaJugadorMult;

                            this.method_18800(pushX, pushY, pushZ);
                            sonarGolpe(0.4f, 0.8f, 1.2f, net.minecraft.class_3417.field_14999);
                            
                            this.ultimoDuenoId = player.method_5667();
                            this.ticksSinControl = FutbolConfig.ticksSinControlCabeceo;
                            // Headers set a fixed spin, replacing any curve the ball carried.
                            this.spin = FutbolConfig.cabeceoSpin;

                            // Animación en servidor
                            ExampleMod.broadcastAnim(player.method_5682(), (class_3218) this.field_6002, player.method_5667(), 2);

                            // The goalkeeper message is used only for balls faster than 0.5;
                            // slower goalkeeper headers get the ordinary one.
                            if (esArquero && speed > 0.5) {
                                emitirMensaje(player, "§6🧤 ¡Desviaste con la cabeza!", "§6🧤 El arquero {jugador} §6despejó de cabeza.", true);
                            } else {
                                emitirMensaje(player, "§b⚽ ¡Cabeceaste!", "§b⚽ {jugador} §bcabeceó.", true);
                            }
                            ExampleMod.drainStamina(player, FutbolConfig.estaminaCostoCabezazo);
                            ExampleMod.playerHeaderCooldown.put(player.method_5667(), 20);
                            ExampleMod.playerChestCooldown.put(player.method_5667(), 20);
                            break;
                        }

                        // 3. Control/Desvío de pecho
                        else if (relY >= 0.5 && relY < 1.3 && enElFrente) {
                            // Chest touches check the chest cooldown, which headers also set.
                            int chestCooldown = ExampleMod.playerChestCooldown.getOrDefault(player.method_5667(), 0);
                            if (chestCooldown > 0) continue;

                            // Above pechoControlVelocidadLimite, the ball rebounds along the 3D
                            // player-to-ball direction at half its speed with 0.1 lift. Otherwise
                            // horizontal velocity is multiplied by
                            // pechoControlAmortiguacionHorizontal and vertical velocity is
                            // replaced by pechoControlAmortiguacionVertical, and the ball stays
                            // free without a carrier.
                            if (speed > FutbolConfig.pechoControlVelocidadLimite) {
                                // Tiro potente rebota alejándose del jugador
                                class_243 pushDir = this.method_19538().method_1020(player.method_19538()).method_1029();
                                this.method_18800(pushDir.field_1352 * speed * 0.5, 0.1, pushDir.field_1350 * speed * 0.5);
                                sonarGolpe(0.3f, 0.6f, 0.9f, net.minecraft.class_3417.field_14625);
                                
                                this.ultimoDuenoId = player.method_5667();
                                this.ticksSinControl = FutbolConfig.ticksSinControlPechoRebote;
                                this.field_6011.method_12778(TIRO_ESPECIAL, false);

                                // Animación de pecho
                                ExampleMod.broadcastAnim(player.method_5682(), (class_3218) this.field_6002, player.method_5667(), 3);

                                if (esArquero) {
                                    emitirMensaje(player, "§6🧤 ¡Desviaste con el pecho!", "§6🧤 El arquero {jugador} §6desvió con el pecho.", true);
                                } else {
                                    emitirMensaje(player, "§c⚽ ¡Rebote en el pecho!", "§c⚽ {jugador} §cno pudo controlar el balón de pecho.", true);
                                }
                                ExampleMod.drainStamina(player, FutbolConfig.estaminaCostoDesviarPecho);
                                ExampleMod.playerHeaderCooldown.put(player.method_5667(), 20);
                                ExampleMod.playerChestCooldown.put(player.method_5667(), 20);
                                break;
                            } else {
                                // Pase suave: frenar la pelota en el pecho
                                this.method_18800(velActual.field_1352 * FutbolConfig.pechoControlAmortiguacionHorizontal, FutbolConfig.pechoControlAmortiguacionVertical, velActual.field_1350 * FutbolConfig.pechoControlAmortiguacionHorizontal);
                                sonarGolpe(0.2f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875);

                                this.ultimoDuenoId = player.method_5667();
                                this.ticksSinControl = FutbolConfig.ticksSinControlPechoControl;
                                this.field_6011.method_12778(TIRO_ESPECIAL, false);

                                // Animación de pecho
                                ExampleMod.broadcastAnim(player.method_5682(), (class_3218) this.field_6002, player.method_5667(), 3);

                                emitirMensaje(player, "§e⚽ Controlaste de pecho", "§e⚽ {jugador} §ebajó el balón de pecho con gran clase.", true);
                                ExampleMod.drainStamina(player, FutbolConfig.estaminaCostoControlPecho);
                                ExampleMod.playerHeaderCooldown.put(player.method_5667(), 20);
                                ExampleMod.playerChestCooldown.put(player.method_5667(), 20);
                                break;
                            }
                        }

                        // 4. Balón a la altura de los pies
                        else if (relY < 0.5) {
                            // Only boots allow taking possession at the feet; without them the
                            // ball is just nudged away.
                            if (tieneBotines) {
                                // Control de pie con botines
                                int possessionCd = ExampleMod.playerPossessionCooldown.getOrDefault(player.method_5667(), 0);
                                if (possessionCd > 0) continue;

                                // Revisar si está cargando un tiro
                                boolean isCharging = ExampleMod.playerIsCharging.getOrDefault(player.method_5667(), false);

                                // Tomar el balón: sin cargar, sin balancear el brazo y con la mano vacía
                                if (!isCharging && !player.field_6252 && player.method_5998(net.minecraft.class_1268.field_5808).method_7960()) {
                                    // Same one-ball rule as setDueno, checked here so a player who
                                    // would be refused gets no steal message and pays no stamina.
                                    PelotaEntity pelotaAsignada = ExampleMod.jugadorConPelota.get(player.method_5667());
                                    if (pelotaAsignada != null && pelotaAsignada.method_5805() && pelotaAsignada.getDueno() == player) {
                                        continue;
                                    }

                                    // A steal is reported only when the previous toucher is a
                                    // different player still within 8 of the taker, and the victim
                                    // then gets a 12-tick possession cooldown. Every other pickup
                                    // costs a flat 2 stamina.
                                    if (ultimoDuenoId != null && !ultimoDuenoId.equals(player.method_5667())) {
                                        class_1657 victima = this.field_6002.method_18470(ultimoDuenoId);
                                        if (victima != null && victima.method_5739(player) < 8.0f) {
                                            emitirMensaje(player, "§a⚔️ Recuperaste el balón",
                                                    "§a⚔️ {jugador} §ale robó el balón a §c" + victima.method_5820(), true);
                                            ExampleMod.setTempActionBar(victima, "§c⚠️ " + player.method_5820() + " te robó el balón", 60);
                                            ExampleMod.broadcastAnim(player.method_5682(), (class_3218) this.field_6002, player.method_5667(), 4);
                                            ExampleMod.drainStamina(player, FutbolConfig.estaminaCostoRobar);
                                            ExampleMod.playerPossessionCooldown.put(victima.method_5667(), 12);
                                        } else {
                                            ExampleMod.drainStamina(player, 2.0f);
                                        }
                                    } else {
                                        ExampleMod.drainStamina(player, 2.0f);
                                    }
                                    setDueno(player);
                                    this.field_6011.method_12778(TIRO_ESPECIAL, false);
                                    break;
                                }
                            } else {
                                // Sin botines el balón solo se desvía con los pies
                                class_243 pushDir = this.method_19538().method_1020(player.method_19538()).method_1029();
                                // The nudge is 0.2 horizontally away from the player, keeping the
                                // ball's vertical speed.
                                this.method_18800(pushDir.field_1352 * 0.2, velActual.field_1351, pushDir.field_1350 * 0.2);
                                this.ultimoDuenoId = player.method_5667();
                                this.ticksSinControl = FutbolConfig.ticksSinControlDesviarPie;
                                // Only goalkeepers deflecting a ball faster than
                                // arqueroDesviarPieVelocidadLimite get a message and pay stamina.
                                if (esArquero && speed > FutbolConfig.arqueroDesviarPieVelocidadLimite) {
                                    emitirMensaje(player, "§6🧤 ¡Desviaste con los pies!", "§6🧤 ¡El arquero {jugador} §6salvó con los pies!", true);
                                    ExampleMod.drainStamina(player, FutbolConfig.estaminaCostoDesviarPie);
                                }
                                break;
                            }
                        } else {
                            // Rebote en el cuerpo
                            class_243 pushDir = this.method_19538().method_1020(player.method_19538()).method_1029();
                            // The body bounce sends the ball at least 0.25 away from the player,
                            // with half its vertical speed plus 0.1, and sets a fixed 6-tick
                            // ignore window.
                            double bounceF = Math.max(speed * 0.5, 0.25);
                            this.method_18800(pushDir.field_1352 * bounceF, velActual.field_1351 * 0.5 + 0.1, pushDir.field_1350 * bounceF);
                            sonarGolpe(0.3f, 0.5f, 0.8f, net.minecraft.class_3417.field_21875);
                            this.ultimoDuenoId = player.method_5667();
                            this.ticksSinControl = 6;
                            this.field_6011.method_12778(TIRO_ESPECIAL, false);
                            break;
                        }
                    }
                }
            }

            // The speed cap rescales the whole vector, so speed 3 with velocidadMaxima 2 is
            // multiplied by 2/3 and keeps its direction.
            if (this.method_18798().method_1033() > FutbolConfig.velocidadMaxima) this.method_18799(this.method_18798().method_1021(FutbolConfig.velocidadMaxima / this.method_18798().method_1033()));
            // The collision flags tested next are compared against velocidadAnterior, the velocity
            // before gravity, friction and contacts, to rebuild the bounce.
            this.method_5784(net.minecraft.class_1313.field_6308, this.method_18798());

            if (!this.field_6002.field_9236) {
                class_243 velocidadNueva = this.method_18798(); double reboteX = velocidadNueva.field_1352, reboteY = velocidadNueva.field_1351, reboteZ = velocidadNueva.field_1350;
                if (this.field_5976) {
                    // An axis counts as hit when its speed fell below 0.01 from above 0.01.
                    // Hitting X reverses X scaled by friccionPared and keeps 62% of Z; hitting Z
                    // mirrors that, and hitting both reverses both. With friccionPared 0.6, (0.5,
                    // 0.2) against an X wall becomes (-0.3, 0.124).
                    boolean chocoEnX = Math.abs(velocidadNueva.field_1352) < 0.01 && Math.abs(velocidadAnterior.field_1352) > 0.01, chocoEnZ = Math.abs(velocidadNueva.field_1350) < 0.01 && Math.abs(velocidadAnterior.field_1350) > 0.01;
                    if (chocoEnX) { reboteX = -velocidadAnterior.field_1352 * FutbolConfig.friccionPared; reboteZ = velocidadAnterior.field_1350 * 0.62; }
                    if (chocoEnZ) { reboteZ = -velocidadAnterior.field_1350 * FutbolConfig.friccionPared; reboteX = velocidadAnterior.field_1352 * 0.62; }
                    if (chocoEnX && chocoEnZ) { reboteX = -velocidadAnterior.field_1352 * FutbolConfig.friccionPared; reboteZ = -velocidadAnterior.field_1350 * FutbolConfig.friccionPared; }
                    // The knock sound plays only when the bounce lost more than 0.05 of horizontal
                    // speed.
                    if (Math.sqrt(velocidadAnterior.field_1352 * velocidadAnterior.field_1352 + velocidadAnterior.field_1350 * velocidadAnterior.field_1350) - Math.sqrt(reboteX * reboteX + reboteZ * reboteZ) > 0.05) sonarGolpe(0.3f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875);
                    this.spin = -this.spin * 0.5; this.field_6011.method_12778(TIRO_ESPECIAL, false);
                }
                // The vertical bounce reverses the old vertical speed scaled by friccionPared, and
                // results below 0.12 are zeroed. With friccionPared 0.6, a fall at -0.5 bounces up
                // at 0.3, while a fall at -0.15 would give 0.09 and stops.
                if (this.field_5992) { reboteY = -velocidadAnterior.field_1351 * FutbolConfig.friccionPared; if (Math.abs(velocidadAnterior.field_1351) - Math.abs(reboteY) > 0.05 && Math.abs(velocidadAnterior.field_1351) > 0.15) sonarGolpe(0.3f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875); if (Math.abs(reboteY) < 0.12) reboteY = 0.0; }
                this.method_18800(reboteX, reboteY, reboteZ);
            }
        } else { this.method_18800(0, 0, 0); }

        // On the first tick with both stored coordinates at zero, the current position is adopted,
        // so no roll is added from the origin.
        if (clientLastX == 0 && clientLastZ == 0) {
            clientLastX = this.method_23317();
            clientLastZ = this.method_23321();
        }
        double dx = this.method_23317() - clientLastX;
        double dz = this.method_23321() - clientLastZ;
        // Per-tick horizontal displacement between 0.001 and 2.0 rolls the ball, and larger jumps
        // are ignored. The roll is 140 degrees per block on the ground or while carried and 45 in
        // the air, so 0.1 along X on the ground lowers visualRollZ by 14.
        if (Math.sqrt(dx * dx + dz * dz) > 0.001 && Math.sqrt(dx * dx + dz * dz) < 2.0 && !isArqueroSosteniendo()) {
            visualRollX += dz * ((this.method_24828() || dueno != null) ? 140.0f : 45.0f);
            visualRollZ -= dx * ((this.method_24828() || dueno != null) ? 140.0f : 45.0f);
        }
        // Airborne free balls gain spin*200 of yaw per tick, which is 10 for spin 0.05; otherwise
        // the yaw spin decays by 5% per tick.
        if (!this.method_24828() && dueno == null) visualSpinYaw += (float) (spin * 200);
        else visualSpinYaw *= 0.95f;
        clientLastX = this.method_23317();
        clientLastZ = this.method_23321();
        // Both timers count down once per tick on each side and stop at zero.
        if (ticksSinControl > 0) ticksSinControl--;
        if (cooldownGol > 0) cooldownGol--;
        // Carrying runs after the roll update on both sides. Release conditions are checked only
        // on the server, and each early return skips this tick's goal trace.
        if (dueno != null) {
            class_243 mirada = dueno.method_5828(1.0f);
            // A held ball sits 0.5 in front of and 0.5 above the goalkeeper, with motion and all
            // visual angles reset.
            if (isArqueroSosteniendo()) {
                this.method_5814(dueno.method_23317() + mirada.field_1352 * 0.5, dueno.method_23318() + 0.5, dueno.method_23321() + mirada.field_1350 * 0.5);
                this.method_18800(0, 0, 0);
                visualRollX = 0f; visualRollZ = 0f; visualSpinYaw = 0f;
                prevVisualRollX = 0f; prevVisualRollZ = 0f; prevVisualSpinYaw = 0f;
            } else {
                // El balón se pierde en cuanto el jugador recibe daño/golpe
                if (!this.field_6002.field_9236 && dueno.field_6235 > 0) {
                    // A carrier with field_6235 above zero loses the ball on the server. The ball
                    // pops up to ±0.15 per horizontal axis, and the carrier gets a 15-tick
                    // possession cooldown.
                    emitirMensaje(dueno, "§c⚽ ¡Perdiste el balón por recibir un golpe!", "§c⚽ {jugador} §cperdió el balón tras recibir un golpe.", true);
                    ExampleMod.playerPossessionCooldown.put(dueno.method_5667(), 15);
                    setDueno(null);
                    this.ticksSinControl = 15;
                    this.method_18800((this.field_5974.nextDouble() - 0.5) * 0.3, 0.1, (this.field_5974.nextDouble() - 0.5) * 0.3);
                    return;
                }

                // Si el jugador realiza un giro demasiado brusco, perder el balón
                float rotationSpeed = Math.abs(dueno.field_6031 - dueno.field_5982);
                if (dueno.method_5624() && rotationSpeed > FutbolConfig.giroBruscoLimiteGrados && !this.field_6002.field_9236) {
                    emitirMensaje(dueno, "§c⚽ ¡Giro muy brusco! Perdiste el balón", "§c⚽ {jugador} §cperdió el control por un giro demasiado brusco.", true);
                    ExampleMod.playerPossessionCooldown.put(dueno.method_5667(), 15);
                    this.ticksSinControl = FutbolConfig.ticksSinControlMuroChoque;
                    // The ball leaves along the previous yaw's facing at 0.3: yaw 0 gives (cos
                    // 90°, sin 90°) = (0, 1), the same +Z direction the shooting code uses for yaw
                    // 0.
                    class_243 velocityDir = new class_243(Math.cos(Math.toRadians(dueno.field_5982 + 90.0f)), 0, Math.sin(Math.toRadians(dueno.field_5982 + 90.0f))).method_1021(0.3);
                    this.method_18800(velocityDir.field_1352, 0.1, velocityDir.field_1350);
                    setDueno(null);
                    return;
                }

                // Distancia máxima antes de perder el balón: 3.0 al cargar tiro, de lo contrario 2.2 bloques
                boolean isCharging = this.field_6011.method_12789(DUENO_CARGANDO);
                // The dribble point lies ahead along the horizontal parts of the look vector, 1.05
                // when sprinting and 0.8 otherwise, at feet height; looking down shortens those
                // parts and pulls the point closer.
                double offset = dueno.method_5624() ? 1.05 : 0.8;
                double tX = dueno.method_23317() + mirada.field_1352 * offset, tZ = dueno.method_23321() + mirada.field_1350 * offset, tY = dueno.method_23318();
                
                // Si el punto de conducción del balón queda dentro de un bloque sólido, se pierde el balón
                class_2338 targetPos = new class_2338(tX, tY + 0.15, tZ);
                // On the server, a solid block 0.15 above feet height at the dribble point knocks
                // the ball back 0.4 against the look direction and releases it.
                if (!this.field_6002.field_9236 && this.field_6002.method_8320(targetPos).method_26234(this.field_6002, targetPos)) {
                    emitirMensaje(dueno, "§c⚽ ¡El balón chocó contra un muro!", null, false);
                    ExampleMod.playerPossessionCooldown.put(dueno.method_5667(), 15);
                    setDueno(null);
                    this.ticksSinControl = FutbolConfig.ticksSinControlMuroChoque;
                    this.method_18800(-mirada.field_1352 * 0.4, 0.1, -mirada.field_1350 * 0.4);
                    return;
                }

                // A horizontal gap to the dribble point beyond 3.0 while charging, or 2.2
                // otherwise, releases the ball on the server. The client does nothing here and
                // learns of the release through DUENO_ID.
                if (Math.sqrt((tX - this.method_23317()) * (tX - this.method_23317()) + (tZ - this.method_23321()) * (tZ - this.method_23321())) > (isCharging ? 3.0 : 2.2)) {
                    if (!this.field_6002.field_9236) {
                        emitirMensaje(dueno, "§c⚽ ¡Se te escapó el balón!", null, false);
                        ExampleMod.playerPossessionCooldown.put(dueno.method_5667(), 15);
                        setDueno(null); this.ticksSinControl = FutbolConfig.ticksSinControlEscape;
                    }
                } else {
                    // The ball closes 40% of the gap per tick, so a gap of 1.0 shrinks to 0.6 and
                    // then 0.36; horizontal velocity is cleared and vertical velocity kept.
                    this.method_5814(this.method_23317() + (tX - this.method_23317()) * 0.4, this.method_23318() + (tY - this.method_23318()) * 0.4, this.method_23321() + (tZ - this.method_23321()) * 0.4);
                    this.method_18800(0, this.method_18798().field_1351, 0);

                    // Rotación del balón al conducir según la velocidad del jugador
                    double horizSpeedPlayer = Math.sqrt(dueno.method_18798().field_1352 * dueno.method_18798().field_1352 + dueno.method_18798().field_1350 * dueno.method_18798().field_1350);
                    if (horizSpeedPlayer > 0.01) {
                        // Ball pitch advances 20 degrees per block of carrier horizontal speed,
                        // and yaw follows the carrier's direction of motion from atan2 minus 90.
                        this.field_5965 += horizSpeedPlayer * 20.0f;
                        this.field_6031 = (float) (Math.atan2(dueno.method_18798().field_1350, dueno.method_18798().field_1352) * 180.0 / Math.PI) - 90.0f;
                    }

                    // Al esprintar sin cargar tiro, el balón se adelanta
                    if (!this.field_6002.field_9236 && dueno.method_5624() && !isCharging) {
                        // On each server tick, a sprinting carrier who is not charging kicks the
                        // ball ahead and releases it; ticksSinControlAdelantarBalon then keeps
                        // them from retaking it until it expires.
                        sonarGolpe(0.3f, 0.5f, 0.7f, net.minecraft.class_3417.field_21875);
                        sonarGolpe(0.4f, 1.1f, 1.4f, net.minecraft.class_3417.field_14625);
                        this.method_18800(mirada.field_1352 * FutbolConfig.adelantarBalonFuerzaHorizontal, FutbolConfig.adelantarBalonFuerzaVertical, mirada.field_1350 * FutbolConfig.adelantarBalonFuerzaHorizontal);
                        ExampleMod.broadcastAnim(dueno.method_5682(), (class_3218) this.field_6002, dueno.method_5667(), 1);
                        emitirMensaje(dueno, "§e⚽ ¡Adelantando balón!", null, false);
                        setDueno(null);
                        this.ticksSinControl = FutbolConfig.ticksSinControlAdelantarBalon;
                    }
                }
            }
        }

        // ── Tracing Geométrico Continuo Lateral de Alta Resolución para Gol ──
        if (!this.field_6002.field_9236) {
            // The goal trace runs only on the server and only when the ball moved more than 0.01
            // this tick (squared 0.0001).
            class_243 endPos = this.method_19538();
            if (startPos.method_1025(endPos) > 0.0001) {
                class_2338 nearestDetector = findNearestDetector(startPos, endPos);
                if (nearestDetector != null) {
                    // A crossing means the coordinate relative to the line through the detector's
                    // centre changes sign between start and end. With the line at 10.5, moving
                    // from 10.2 to 10.9 gives -0.3 * 0.4 < 0, and t = 0.3 / 0.7 ≈ 0.43 locates the
                    // crossing point on the path.
                    if (isCrossingAxisX(nearestDetector)) {
                        double lineaGol = nearestDetector.method_10263() + 0.5;
                        double valStart = startPos.field_1352 - lineaGol, valEnd = endPos.field_1352 - lineaGol;
                        if (valStart * valEnd < 0) {
                            double t = (lineaGol - startPos.field_1352) / (endPos.field_1352 - startPos.field_1352);
                            double cruceY = startPos.field_1351 + t * (endPos.field_1351 - startPos.field_1351);
                            double cruceZ = startPos.field_1350 + t * (endPos.field_1350 - startPos.field_1350);

                            // The crossing point, raised 0.25 as in findNearestDetector, must hit
                            // a detector itself or one of the same two neighbours tested in
                            // isCrossingAxisX, so a path that only passes near a detector does not
                            // count.
                            class_2338 intersectionBlock = new class_2338(lineaGol, cruceY + 0.25, cruceZ);
                            boolean esGol = this.field_6002.method_8320(intersectionBlock).method_26204() == ExampleMod.DETECTOR_GOL
                                    || this.field_6002.method_8320(intersectionBlock.method_10095()).method_26204() == ExampleMod.DETECTOR_GOL
                                    || this.field_6002.method_8320(intersectionBlock.method_10072()).method_26204() == ExampleMod.DETECTOR_GOL;

                            // A goal is announced to every player in the world, not just nearby
                            // ones, and a cooldownGol of 200 ticks suppresses repeats while the
                            // ball stays near the line.
                            if (esGol && cooldownGol <= 0) {
                                class_2561 comp = new class_2585("§b⚽ ¡GOL! El balón cruzó la línea.");
                                for (class_1657 p : this.field_6002.method_18456()) p.method_7353(comp, false);
                                sonarGolpe(10.0f, 0.9f, 1.1f, net.minecraft.class_3417.field_15195);
                                cooldownGol = 200;
                            }
                        }
                    } else {
                        // Same test on Z, used when no detector neighbours through method_10095 or
                        // method_10072; the crossing point is then checked with its method_10078
                        // and method_10067 neighbours.
                        double lineaGol = nearestDetector.method_10260() + 0.5;
                        double valStart = startPos.field_1350 - lineaGol, valEnd = endPos.field_1350 - lineaGol;
                        if (valStart * valEnd < 0) {
                            double t = (lineaGol - startPos.field_1350) / (endPos.field_1350 - startPos.field_1350);
                            double cruceX = startPos.field_1352 + t * (endPos.field_1352 - startPos.field_1352);
                            double cruceY = startPos.field_1351 + t * (endPos.field_1351 - startPos.field_1351);

                            class_2338 intersectionBlock = new class_2338(cruceX, cruceY + 0.25, lineaGol);
                            boolean esGol = this.field_6002.method_8320(intersectionBlock).method_26204() == ExampleMod.DETECTOR_GOL
                                    || this.field_6002.method_8320(intersectionBlock.method_10078()).method_26204() == ExampleMod.DETECTOR_GOL
                                    || this.field_6002.method_8320(intersectionBlock.method_10067()).method_26204() == ExampleMod.DETECTOR_GOL;

                            if (esGol && cooldownGol <= 0) {
                                class_2561 comp = new class_2585("§b⚽ ¡GOL! El balón cruzó la línea.");
                                for (class_1657 p : this.field_6002.method_18456()) p.method_7353(comp, false);
                                sonarGolpe(10.0f, 0.9f, 1.1f, net.minecraft.class_3417.field_15195);
                                cooldownGol = 200;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new PELOTA stack on each call, the same item the sneak pickup hands out.
     */
    @Override
    public net.minecraft.class_1799 method_7495() { return new net.minecraft.class_1799(ExampleMod.PELOTA); }
}
