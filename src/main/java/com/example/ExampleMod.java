/*
 * Sets up a football game on the server by registering the ball item and entity, the boots, the
 * keeper helmet and the goal detector, then adding a per-tick handler and packet receivers that
 * act on balls and clubs. Per-player state lives in static UUID-keyed maps. The tick handler, the
 * receivers and the public helpers drainStamina and setTempActionBar all share these maps. Each
 * receiver reads its buffer first and then does its work inside server.execute, so the handlers
 * here change the maps on the server thread, as the tick handler does. The /club command and each
 * club action reply with the manager packet, so the client redraws from the saved club data.
 */
package com.example;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1747;
import net.minecraft.class_1768;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3614;
import net.minecraft.class_4048;
import net.minecraft.class_4057;
import net.minecraft.class_4970;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExampleMod implements ModInitializer {
    public static final String MOD_ID = "futbol_mod_mayonesa";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Registered in onInitialize under the same pelota path as the item, but in a different
     * registry.
     */
    public static final class_1299<PelotaEntity> TIPO_PELOTA = FabricEntityTypeBuilder.<PelotaEntity>create()
            .entityFactory(PelotaEntity::new)
            .dimensions(class_4048.method_18385(0.5f, 0.5f))
            .build();

    // La pelota como ítem: usada sobre un bloque la deja encima de él
    public static final class_1792 PELOTA = new class_1792(new class_1792.class_1793()) {
        @Override
        public class_1269 method_7884(class_1838 context) {
            class_1937 world = context.method_8045();
            // Only the side where field_9236 is false spawns the entity and uses up the item; both
            // sides return method_29236(field_9236).
            if (!world.field_9236) {
                class_2338 pos = context.method_8037();
                PelotaEntity pelota = new PelotaEntity(TIPO_PELOTA, world);
                // Centres the ball on the clicked block and raises it one block: clicking block
                // (0, 63, 1) puts it at (0.5, 64.0, 1.5), the first spot the placing test expects.
                pelota.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5);
                world.method_8649(pelota);
                class_1657 player = context.method_8036();
                // One ball is used up unless there is a player and method_7337 is true for them;
                // the placing test checks this as creative mode keeping its ball.
                if (player == null || !player.method_7337()) context.method_8041().method_7934(1);
            }
            return class_1269.method_29236(world.field_9236);
        }
    };
    public static final class_1792 BOTINES_DE_CUERO = new class_4057(class_1740.field_7897, class_1304.field_6166, new class_1792.class_1793());
    public static final class_1792 ARQUERO_HELMET = new class_1738(class_1740.field_7897, class_1304.field_6169, new class_1792.class_1793());
    public static final class_2248 DETECTOR_GOL = new DetectorGolBlock(class_4970.class_2251.method_9637(class_3614.field_15914).method_9634());

    /**
     * Channel ids shared with the client; a name changed on one side only leaves those packets
     * unhandled.
     */
    public static final class_2960 SPAWN_PACKET = new class_2960(MOD_ID, "spawn_packet");
    public static final class_2960 OPEN_TEAM_MANAGER_PACKET = new class_2960(MOD_ID, "open_team_manager");
    public static final class_2960 PLAY_ANIM_PACKET = new class_2960(MOD_ID, "play_anim");
    public static final class_2960 SLIDE_TACKLE_PACKET = new class_2960(MOD_ID, "slide_tackle");
    public static final class_2960 CHARGE_KICK_PACKET = new class_2960(MOD_ID, "charge_kick");
    public static final class_2960 GOALKEEPER_THROW_PACKET = new class_2960(MOD_ID, "goalkeeper_throw");
    public static final class_2960 SHORT_PASS_PACKET = new class_2960(MOD_ID, "short_pass");
    public static final class_2960 GOALKEEPER_PUNCH_PACKET = new class_2960(MOD_ID, "goalkeeper_punch");
    public static final class_2960 TEAM_ACTION_PACKET = new class_2960(MOD_ID, "team_action");

    // Estado por jugador en el servidor
    public static final Map<UUID, PelotaEntity> jugadorConPelota = new HashMap<>();
    /**
     * Every read here treats a missing entry as MAX_STAMINA, so a new player starts full without
     * setup.
     */
    public static final Map<UUID, Float> playerStamina = new HashMap<>();
    public static final Map<UUID, Boolean> playerIsCharging = new HashMap<>();
    /**
     * Cooldowns in ticks; the tick handler lowers each entry by one and stops at 0, keeping zero
     * entries rather than removing them.
     */
    public static final Map<UUID, Integer> playerPossessionCooldown = new HashMap<>();
    public static final Map<UUID, Integer> playerHeaderCooldown = new HashMap<>();
    public static final Map<UUID, Integer> playerChestCooldown = new HashMap<>();
    /**
     * Filled together with chargeStartAngles when a charge begins, and read on release to get its
     * length.
     */
    private static final Map<UUID, Integer> chargeStartTick = new HashMap<>();
    private static final Map<UUID, float[]> chargeStartAngles = new HashMap<>();
    /**
     * A message and its remaining ticks; while the count is above zero, the tick handler shows
     * this message in place of the stamina readout.
     */
    private static final Map<UUID, String> tempActionBarMsg = new HashMap<>();
    private static final Map<UUID, Integer> tempActionBarTicks = new HashMap<>();

    public static final float MAX_STAMINA = 100.0f;
    /**
     * Added once per tick: going from 0 to MAX_STAMINA takes 100 / 0.25 = 400 ticks.
     */
    private static final float STAMINA_REGEN = 0.25f;
    /**
     * Cost of one slide tackle. It is charged even when stamina is lower, and drainStamina then
     * stops at 0.
     */
    private static final float ESTAMINA_COSTO_ENTRADA = 10.0f;

    /** Paleta de colores de los clubes: diez muestras de 14 píxeles llenan la columna de 140 del gestor. */
    public enum TeamColor {
        ROJO(0xFF5555), AZUL(0x5555FF), VERDE(0x55FF55), AMARILLO(0xFFFF55), NARANJA(0xFFAA00),
        MORADO(0xAA00AA), CELESTE(0x55FFFF), BLANCO(0xFFFFFF), NEGRO(0x222222), GRIS(0xAAAAAA);

        /**
         * A 24-bit 0xRRGGBB value with no alpha byte; the club test's jersey colour 5592575 is
         * AZUL's 0x5555FF written in decimal.
         */
        public final int rgb;

        TeamColor(int rgb) {
            this.rgb = rgb;
        }
    }

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "pelota"), PELOTA);
        class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "botines_de_cuero"), BOTINES_DE_CUERO);
        class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "arquero_helmet"), ARQUERO_HELMET);
        // The detector is registered twice under detector_gol: once as the block and once, wrapped
        // in class_1747, as its item.
        class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "detector_gol"), DETECTOR_GOL);
        class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "detector_gol"), new class_1747(DETECTOR_GOL, new class_1792.class_1793()));
        class_2378.method_10230(class_2378.field_11145, new class_2960(MOD_ID, "pelota"), TIPO_PELOTA);

        // Runs at the end of each server tick. It first ages the three cooldown maps, then regains
        // stamina and writes the bar for online players only, so offline entries stay frozen.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            playerPossessionCooldown.replaceAll((id, t) -> Math.max(0, t - 1));
            playerHeaderCooldown.replaceAll((id, t) -> Math.max(0, t - 1));
            playerChestCooldown.replaceAll((id, t) -> Math.max(0, t - 1));
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID id = player.method_5667();
                // A missing entry counts as full. For example, 97.5 becomes 97.75, and the bar
                // shows 97 because of the int cast.
                float stamina = Math.min(MAX_STAMINA, playerStamina.getOrDefault(id, MAX_STAMINA) + STAMINA_REGEN);
                playerStamina.put(id, stamina);
                // A temporary message takes priority until its counter reaches 0:
                // setTempActionBar(player, msg, 40) keeps msg on the bar for the next 40 ticks,
                // and the stamina readout returns on the tick after.
                int temp = tempActionBarTicks.getOrDefault(id, 0);
                if (temp > 0) {
                    tempActionBarTicks.put(id, temp - 1);
                    // The true flag puts the text on the action bar, as the tests' actionbar lines
                    // show; accionDeClub passes false, and its replies appear as chat.
                    player.method_7353(new class_2585(tempActionBarMsg.get(id)), true);
                } else {
                    player.method_7353(new class_2585("§a⚡ Estamina: " + (int) stamina + "/" + (int) MAX_STAMINA), true);
                }
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(CHARGE_KICK_PACKET, (server, player, handler, buf, responseSender) -> {
            // The flag is read on the receiving thread, and only the plain value is captured by
            // the task that server.execute runs later.
            boolean cargando = buf.readBoolean();
            server.execute(() -> {
                UUID id = player.method_5667();
                if (cargando) {
                    playerIsCharging.put(id, true);
                    // The start tick and both angle fields are saved so the shot aims where the
                    // player looked when the charge began, not where they look at release.
                    chargeStartTick.put(id, server.method_3780());
                    chargeStartAngles.put(id, new float[]{player.field_6031, player.field_5965});
                } else if (playerIsCharging.getOrDefault(id, false)) {
                    playerIsCharging.put(id, false);
                    // The charge length in ticks: pressed at server tick 100 and released at 118
                    // gives 18.
                    int chargeTicks = server.method_3780() - chargeStartTick.get(id);
                    float[] inicio = chargeStartAngles.get(id);
                    PelotaEntity pelota = jugadorConPelota.get(id);
                    // Nothing happens unless this player still owns their linked ball. A keeper
                    // who is holding it makes the long throw scaled by the charge; anyone else
                    // shoots with the saved angles.
                    if (pelota != null && pelota.getDueno() == player) {
                        if (pelota.isArqueroSosteniendo()) pelota.lanzarLejosCargado(player, chargeTicks);
                        else pelota.shootFromCharge(player, chargeTicks, inicio[0], inicio[1]);
                    }
                }
            });
        });

        // Prefers the ball linked to the player. If they do not own it, the handler falls back to
        // the nearest ball in reach; with ajena false, that ball may be free or owned by anyone.
        ServerPlayNetworking.registerGlobalReceiver(SHORT_PASS_PACKET, (server, player, handler, buf, responseSender) -> server.execute(() -> {
            PelotaEntity pelota = jugadorConPelota.get(player.method_5667());
            if (pelota == null || pelota.getDueno() != player) {
                // Mismo alcance que el cliente: el arquero llega más lejos
                double alcance = player.method_6118(class_1304.field_6169).method_7909() == ARQUERO_HELMET ? 2.8 : 1.8;
                pelota = pelotaMasCercana(player, alcance, false);
            }
            if (pelota != null) pelota.realizarPaseCorto(player);
        }));

        ServerPlayNetworking.registerGlobalReceiver(GOALKEEPER_THROW_PACKET, (server, player, handler, buf, responseSender) -> {
            boolean largo = buf.readBoolean();
            server.execute(() -> {
                PelotaEntity pelota = jugadorConPelota.get(player.method_5667());
                // Only a keeper who owns the ball and is holding it can throw; largo chooses
                // between the long and the short throw.
                if (pelota != null && pelota.getDueno() == player && pelota.isArqueroSosteniendo()) {
                    if (largo) pelota.lanzarLejos(player);
                    else pelota.lanzarCerca(player);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(GOALKEEPER_PUNCH_PACKET, (server, player, handler, buf, responseSender) -> server.execute(() -> {
            // Passing true skips balls this player owns, so the punch reaches only loose balls or
            // balls owned by others within 3.0 of the player's box.
            PelotaEntity pelota = pelotaMasCercana(player, 3.0, true);
            if (pelota != null) pelota.despejarConMano(player);
        }));

        ServerPlayNetworking.registerGlobalReceiver(SLIDE_TACKLE_PACKET, (server, player, handler, buf, responseSender) -> server.execute(() -> {
            // Uses the horizontal part of the look vector scaled by 0.9, plus a fixed 0.1 upward:
            // looking straight along +z gives (0, 0.1, 0.9).
            class_243 mirada = player.method_5828(1.0f);
            player.method_18800(mirada.field_1352 * 0.9, 0.1, mirada.field_1350 * 0.9);
            player.field_6037 = true;
            // Animation 4 goes to every player in this world, the tackler included.
            broadcastAnim(server, (class_3218) player.field_6002, player.method_5667(), 4);
            drainStamina(player, ESTAMINA_COSTO_ENTRADA);
            // Every ball within 2.5 of the player's box that another player owns is knocked loose,
            // and its former owner gets a 20-tick playerPossessionCooldown; the tackler's own ball
            // is not touched.
            for (PelotaEntity pelota : player.field_6002.method_8390(PelotaEntity.class, player.method_5829().method_1014(2.5), e -> true)) {
                class_1657 dueno = pelota.getDueno();
                if (dueno != null && dueno != player) {
                    pelota.setDueno(null);
                    playerPossessionCooldown.put(dueno.method_5667(), 20);
                }
            }
        }));

        // /club takes no arguments; it only sends the manager with the current data and returns 1.
        CommandRegistrationCallback.EVENT.register((dispatcher, dedicated) -> dispatcher.register(class_2170.method_9247("club").executes(context -> {
            enviarGestorClubes(context.getSource().method_9207());
            return 1;
        })));

        ServerPlayNetworking.registerGlobalReceiver(TEAM_ACTION_PACKET, (server, player, handler, buf, responseSender) -> {
            // The fields arrive in this fixed order: action, name, abbreviation, primary colour,
            // secondary colour. Both strings allow up to 32767 characters.
            int accion = buf.readInt();
            String nombre = buf.method_10800(32767);
            String sigla = buf.method_10800(32767);
            int primario = buf.readInt();
            int secundario = buf.readInt();
            server.execute(() -> {
                accionDeClub(player, accion, nombre, sigla, primario, secundario);
                // Sent even when the action was refused, so after any request the client's manager
                // shows the saved clubs.
                enviarGestorClubes(player);
            });
        });

        LOGGER.info("Fútbol mod inicializado");
    }

    /**
     * Returns null when no ball is in range. With ajena true, balls this player owns are skipped.
     * The ball with the smallest method_5858 value wins, and on a tie the earlier one found is
     * kept.
     */
    private static PelotaEntity pelotaMasCercana(class_1657 player, double alcance, boolean ajena) {
        PelotaEntity cercana = null;
        for (PelotaEntity pelota : player.field_6002.method_8390(PelotaEntity.class, player.method_5829().method_1014(alcance), e -> true)) {
            if (ajena && pelota.getDueno() == player) continue;
            if (cercana == null || pelota.method_5858(player) < cercana.method_5858(player)) cercana = pelota;
        }
        return cercana;
    }

    private static void accionDeClub(class_3222 player, int accion, String nombre, String sigla, int primario, int secundario) {
        TeamSavedData data = TeamSavedData.get((class_3218) player.field_6002);
        UUID id = player.method_5667();
        String respuesta;
        // Action codes: 1 creates, 2 joins, 3 leaves, 4 dissolves; any other value only gets an
        // error reply.
        switch (accion) {
            // Creating makes the sender both owner and member and puts the jersey on, replacing
            // whatever is in their chest slot. A taken name is refused and nothing changes.
            case 1 -> {
                if (data.isTeamRegistered(nombre)) {
                    respuesta = "§cYa existe un club llamado " + nombre + ".";
                } else {
                    data.registerTeam(nombre, id, primario, secundario, sigla);
                    data.setPlayerTeam(id, nombre);
                    darCamiseta(player, data.getTeam(nombre));
                    respuesta = "§aCreaste el club " + nombre + " [" + sigla + "].";
                }
            }
            // Joining sets the club even if the player already belongs to another one, so it also
            // serves to switch clubs.
            case 2 -> {
                if (!data.isTeamRegistered(nombre)) {
                    respuesta = "§cNo existe el club " + nombre + ".";
                } else {
                    data.setPlayerTeam(id, nombre);
                    darCamiseta(player, data.getTeam(nombre));
                    respuesta = "§aTe uniste al club " + nombre + ".";
                }
            }
            case 3 -> {
                // An empty string means no club. It is the value that leaving stores, and the one
                // the save test expects for a member of a dissolved club.
                String actual = data.getPlayerTeam(id);
                if (actual.isEmpty()) {
                    respuesta = "§cNo perteneces a ningún club.";
                } else {
                    data.setPlayerTeam(id, "");
                    quitarCamiseta(player);
                    respuesta = "§eSaliste del club " + actual + ".";
                }
            }
            // Only the UUID stored as owner may dissolve the club. Jerseys are taken off members
            // among this world's players first, while getPlayerTeam still names the club; after
            // unregisterTeam it no longer would.
            case 4 -> {
                if (!data.isTeamRegistered(nombre)) {
                    respuesta = "§cNo existe el club " + nombre + ".";
                } else if (!id.equals(data.getOwner(nombre))) {
                    respuesta = "§cSolo el dueño puede disolver el club " + nombre + ".";
                } else {
                    for (class_3222 miembro : ((class_3218) player.field_6002).method_18456()) {
                        if (nombre.equals(data.getPlayerTeam(miembro.method_5667()))) quitarCamiseta(miembro);
                    }
                    data.unregisterTeam(nombre);
                    respuesta = "§eDisolviste el club " + nombre + ".";
                }
            }
            default -> respuesta = "§cAcción de club desconocida.";
        }
        // False sends the reply as chat, which matches the club test's chat lines.
        player.method_7353(new class_2585(respuesta), false);
    }

    // Camiseta del club: pechera de cuero teñida del color principal, con el nombre y el color de las mangas
    private static void darCamiseta(class_3222 player, TeamSavedData.TeamInfo club) {
        class_1799 camiseta = new class_1799(class_1802.field_8577);
        ((class_1768) class_1802.field_8577).method_7799(camiseta, club.color);
        // Tag values are stored as plain ints: AZUL as primary and AMARILLO as secondary show up
        // as color 5592575 and secondary_color 16777045 in the club test.
        camiseta.method_7948().method_10582("team_name", club.name);
        camiseta.method_7948().method_10569("secondary_color", club.secondaryColor);
        player.method_5673(class_1304.field_6174, camiseta);
    }

    private static void quitarCamiseta(class_3222 player) {
        class_1799 pecho = player.method_6118(class_1304.field_6174);
        // Only a leather chestplate carrying a team_name tag counts as the jersey, so an ordinary
        // chestplate in the slot is left alone. The tag is checked for null before it is searched.
        if (pecho.method_7909() == class_1802.field_8577 && pecho.method_7969() != null && pecho.method_7969().method_10545("team_name")) {
            player.method_5673(class_1304.field_6174, class_1799.field_8037);
        }
    }

    /**
     * Layout: the club count, then for each club its name, primary, secondary and abbreviation,
     * then the player's own club or an empty string; the client must read in this order.
     */
    private static void enviarGestorClubes(class_3222 player) {
        TeamSavedData data = TeamSavedData.get((class_3218) player.field_6002);
        class_2540 buf = new class_2540(Unpooled.buffer());
        // getAllTeams is called once for the count and again for the loop, so both calls must give
        // the same clubs for the count to match the entries written.
        buf.writeInt(data.getAllTeams().size());
        for (String nombre : data.getAllTeams()) {
            TeamSavedData.TeamInfo club = data.getTeam(nombre);
            buf.method_10814(nombre);
            buf.writeInt(club.color);
            buf.writeInt(club.secondaryColor);
            buf.method_10814(club.abbreviation);
        }
        buf.method_10814(data.getPlayerTeam(player.method_5667()));
        ServerPlayNetworking.send(player, OPEN_TEAM_MANAGER_PACKET, buf);
    }

    /**
     * A missing entry counts as full: a new player's tackle gives 100 - 10 = 90, and the same cost
     * at 4 stamina leaves 0, not a negative value.
     */
    public static void drainStamina(class_1657 player, float amount) {
        UUID id = player.method_5667();
        playerStamina.put(id, Math.max(0.0f, playerStamina.getOrDefault(id, MAX_STAMINA) - amount));
    }

    /**
     * Shows msg at once and leaves the tick handler to repeat it; a second call for the same
     * player replaces both the message and the counter.
     */
    public static void setTempActionBar(class_1657 player, String msg, int ticks) {
        tempActionBarMsg.put(player.method_5667(), msg);
        tempActionBarTicks.put(player.method_5667(), ticks);
        player.method_7353(new class_2585(msg), true);
    }

    /**
     * A fresh buffer is built for each recipient, holding the animating player's UUID followed by
     * the animation id.
     */
    public static void broadcastAnim(MinecraftServer server, class_3218 world, UUID playerId, int animId) {
        for (class_3222 player : world.method_18456()) {
            class_2540 buf = new class_2540(Unpooled.buffer());
            buf.method_10797(playerId);
            buf.writeInt(animId);
            ServerPlayNetworking.send(player, PLAY_ANIM_PACKET, buf);
        }
    }
}
