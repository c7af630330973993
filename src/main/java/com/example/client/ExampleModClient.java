/*
 * Wires the client side of the football mod at startup: renderers for the ball entity, its held
 * item and the jersey layer, a tint for the boots, receivers for spawn, team-manager and animation
 * packets, a per-tick input handler and a HUD radar. The tick handler turns key state, equipment
 * and nearby balls into packets for the server: charge start and stop, short pass, goalkeeper
 * throw or punch, and slide tackle. Fields kept across ticks make each packet go once per key
 * change or swing rather than every tick.
 */
package com.example.client;

import com.example.ExampleMod;
import com.example.IPlayerAnimatable;
import com.example.PelotaEntity;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.render.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendereregistry.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1768;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4588;
import net.minecraft.class_607;

public class ExampleModClient implements ClientModInitializer {
    /**
     * Holds the last charge state sent to the server. Each branch sends true on press and false on
     * release only when this differs, so the server sees one start and one stop per press.
     */
    private boolean wasUseDown = false; // Estado previo del botón de uso
	private static final class_2960 TEXTURA = new class_2960("futbol_mod_mayonesa", "textures/entity/pelota.png");
    /**
     * Created lazily on the first render with a 64 by 64 texture layout and reused afterwards.
     */
    private class_607 skullModel; // Modelo de cabeza usado para la pelota en mano
	/**
	 * Counts the ticks during which passes and punches are blocked; it is set to 15 while the ball
	 * item is held with use pressed and decremented once per tick.
	 */
	private static int placementCooldown = 0;

	/**
	 * Sneak state of the previous tick, so the slide tackle fires on the press edge only, not
	 * while sneak is held.
	 */
	private static boolean wasSneakingLastTick = false;

	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.INSTANCE.register(ExampleMod.TIPO_PELOTA, (dispatcher, context) -> {
			// Each ball entity is drawn by PelotaRenderer; the context argument is not used.
			return new PelotaRenderer(dispatcher);
		});

		BuiltinItemRendererRegistry.INSTANCE.register(ExampleMod.PELOTA, (stack, mode, matrixStack, vertexConsumerProvider, light, overlay) -> {
            if (skullModel == null) skullModel = new class_607(0, 0, 64, 64);

            // The push must be matched by the pop below, or later item rendering inherits this
            // transform.
            matrixStack.method_22903(); // push

            // Subimos a la mitad de la mano y a la profundidad del metal
            matrixStack.method_22904(0.5, 0.25, 0.5);

            // Invertimos los ejes Y y Z para orientar el modelo
            matrixStack.method_22905(1.0f, -1.0f, -1.0f);

            class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23578(TEXTURA));
            // The four 1.0 factors leave the texture's colors and alpha unchanged.
            skullModel.method_2828(matrixStack, vertexConsumer, light, overlay, 1.0f, 1.0f, 1.0f, 1.0f);

            matrixStack.method_22909(); // pop
        });

        ClientPlayNetworking.registerGlobalReceiver(ExampleMod.SPAWN_PACKET, (client, handler, buf, responseSender) -> {
            // Fields must be read in exactly the order and width the sender wrote them: varint
            // type, UUID, varint entity ID, three doubles, then pitch and yaw as single bytes.
            int typeId = buf.method_10816();
            UUID uuid = buf.method_10790();
            int entityId = buf.method_10816();
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            // Angles arrive as signed bytes with 256 steps per turn: 64 gives 64*360/256 = 90
            // degrees, and -32 gives -45.
            float pitch = (buf.readByte() * 360) / 256.0f;
            float yaw = (buf.readByte() * 360) / 256.0f;

            // The buffer is read on the network thread, while the world is only touched inside
            // execute, which runs on the client thread.
            client.execute(() -> {
                if (client.field_1687 != null) {
                    class_1299<?> type = class_2378.field_11145.method_10200(typeId);
                    class_1297 entity = type.method_5883(client.field_1687);
                    if (entity != null) {
                        entity.method_30634(x, y, z);
                        // Setting the tracked position as well makes later relative movement
                        // updates start from the spawn point.
                        entity.method_18003(x, y, z);
                        entity.field_5965 = pitch;
                        entity.field_6031 = yaw;

                        // ID and UUID are set before adding, so the entity is registered under the
                        // server's ID and later packets addressed by that ID find it.
                        entity.method_5838(entityId);
                        entity.method_5826(uuid);
                        client.field_1687.method_2942(entityId, entity);
                    }
                }
            });
        });

        // Color de los botines teñibles (color por defecto si no están teñidos)
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            try {
                // Only tint layer 0 is colored; -1 leaves other layers untinted.
                if (tintIndex != 0) return -1;
                // 0xA06540 is the default leather brown, used for non-dyeable stacks and undyed
                // boots.
                if (!(stack.method_7909() instanceof class_1768)) return 0xA06540;
                
                class_1768 dyeable = (class_1768) stack.method_7909();
                if (!dyeable.method_7801(stack)) return 0xA06540;
                
                return dyeable.method_7800(stack);
            } catch (Exception e) {
                // Any failure is logged, and the layer falls back to no tint so a bad stack cannot
                // break item rendering.
                ExampleMod.LOGGER.error("Error aplicando proveedor de color", e);
                return -1;
            }
        }, new class_1935[]{ ExampleMod.BOTINES_DE_CUERO });

        ClientPlayNetworking.registerGlobalReceiver(ExampleMod.OPEN_TEAM_MANAGER_PACKET, (client, handler, buf, responseSender) -> {
            // The layout is an int count, then for each team its name, color, secondary color and
            // abbreviation, then the viewer's current team. With a count of 2 that is eight reads
            // before currentTeam, and the four lists stay aligned by index.
            int size = buf.readInt();
            java.util.List<String> availableTeams = new java.util.ArrayList<>();
            java.util.List<Integer> colors = new java.util.ArrayList<>();
            java.util.List<Integer> secondaryColors = new java.util.ArrayList<>();
            java.util.List<String> abbreviations = new java.util.ArrayList<>();
            
            for (int i = 0; i < size; i++) {
                availableTeams.add(buf.method_10800(32767));
                colors.add(buf.readInt());
                secondaryColors.add(buf.readInt());
                abbreviations.add(buf.method_10800(32767));
            }
            String currentTeam = buf.method_10800(32767);
            // The screen is opened on the client thread.
            client.execute(() -> {
                client.method_1507(new TeamManagerScreen(availableTeams, colors, secondaryColors, abbreviations, currentTeam));
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(ExampleMod.PLAY_ANIM_PACKET, (client, handler, buf, responseSender) -> {
            UUID playerId = buf.method_10790();
            int animId = buf.readInt();
            client.execute(() -> {
                if (client.field_1687 != null) {
                    // The packet is only applied when the player is loaded in the client world and
                    // its class implements IPlayerAnimatable; otherwise it is ignored.
                    class_1657 player = client.field_1687.method_18470(playerId);
                    if (player instanceof IPlayerAnimatable) ((IPlayerAnimatable) player).triggerAnim(animId);
                }
            });
        });

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing runs outside a world, for example on the title screen.
            if (client.field_1724 == null || client.field_1687 == null) return;

            // Reducimos el cooldown de colocación cada tick
            if (placementCooldown > 0) placementCooldown--;

			// =========================================================================
            // EFECTO DETECTOR DE GOL: Partículas visuales
            // =========================================================================
            if (client.field_1724.method_7337() && // Solo en modo Creativo
                    (client.field_1724.method_6047().method_7909() == ExampleMod.DETECTOR_GOL.method_8389() ||
                            client.field_1724.method_6079().method_7909() == ExampleMod.DETECTOR_GOL.method_8389())) {
                
                // Scans a cube 17 blocks per side around the player's block, which is 4913 block
                // reads per tick, only while a creative player holds the detector item in either
                // hand.
                class_2338 pPos = client.field_1724.method_24515();
                int r = 8; // Radio de búsqueda (17x17x17 bloques a chequear por tick)
                
                for (int dx = -r; dx <= r; dx++) {
                    for (int dy = -r; dy <= r; dy++) {
                        for (int dz = -r; dz <= r; dz++) {
                            class_2338 target = pPos.method_10069(dx, dy, dz);
                            if (client.field_1687.method_8320(target).method_26204() == ExampleMod.DETECTOR_GOL) {
                                // 15% de probabilidad de soltar una partícula cada tick
                                if (client.field_1687.method_8409().nextFloat() < 0.15f) {
                                    // Each particle sits at the block center with zero velocity;
                                    // with several detectors in range, each rolls its own 15%
                                    // chance.
                                    client.field_1687.method_8406(class_2398.field_11235,
                                        target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5,
                                        0, 0, 0);
                                }
                            }
                        }
                    }
                }
            }

            // Estado de teclas y equipamiento del jugador
            boolean isDown = client.field_1690.field_1904.method_1434();
            boolean isSneaking = client.field_1690.field_1832.method_1434();
			// Only the main hand counts as empty; the ball item in the offhand is caught by
			// holdsPelotaItem instead.
			boolean handEmpty = client.field_1724.method_5998(class_1268.field_5808).method_7960();

			boolean tieneBotines = client.field_1724.method_6118(class_1304.field_6166).method_7909() == ExampleMod.BOTINES_DE_CUERO;

			boolean holdsPelotaItem = client.field_1724.method_5998(class_1268.field_5808).method_7909() == ExampleMod.PELOTA || client.field_1724.method_5998(class_1268.field_5810).method_7909() == ExampleMod.PELOTA;

			// The cooldown is refreshed on every tick the key is held, so the 15 ticks count from
			// the release.
			if (holdsPelotaItem && isDown) {
                placementCooldown = 15; // Bloqueamos pases durante 15 ticks (0.75s)
            }

			boolean isSprinting = client.field_1724.method_5624(); 
			boolean esArquero = client.field_1724.method_6118(class_1304.field_6169).method_7909() == ExampleMod.ARQUERO_HELMET;
			boolean isOnGround = client.field_1724.method_24828();

			// Requires boots, sprinting, being on the ground and no goalkeeper helmet, and fires
			// only on the tick sneak goes from up to down; holding sneak sends nothing more.
			if (tieneBotines && isSprinting && isSneaking && !wasSneakingLastTick && isOnGround && !esArquero) {
                ClientPlayNetworking.send(ExampleMod.SLIDE_TACKLE_PACKET, new class_2540(Unpooled.buffer()));
            }
            // Updated every tick after the check, including ticks where the tackle conditions
            // failed.
            wasSneakingLastTick = isSneaking;

            PelotaEntity pelotaSostenida = null;
            
            // Takes the first ball within 3.5 blocks of the player's box that this player owns and
            // holds as goalkeeper. That case takes priority over the boots and bare-handed
            // branches below.
            for (class_1297 entity : client.field_1687.method_18112()) {
                if (entity instanceof PelotaEntity) {
                    PelotaEntity p = (PelotaEntity) entity;
                    // Pelota cercana que el arquero tiene sostenida
                    if (p.method_5829().method_994(client.field_1724.method_5829().method_1014(3.5)) && p.getDueno() == client.field_1724 && p.isArqueroSosteniendo()) {
                        pelotaSostenida = p;
                        break;
                    }
                }
            }

            if (pelotaSostenida != null) {
                // Charging while holding the ball needs use pressed without the ball item in hand;
                // boots are not required here.
                boolean shouldChargeGK = isDown && !holdsPelotaItem;
                if (shouldChargeGK && !wasUseDown) {
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.writeBoolean(true);
                    ClientPlayNetworking.send(ExampleMod.CHARGE_KICK_PACKET, buf);
                    wasUseDown = true;
                } else if (!shouldChargeGK && wasUseDown) {
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.writeBoolean(false);
                    ClientPlayNetworking.send(ExampleMod.CHARGE_KICK_PACKET, buf);
                    wasUseDown = false;
                }
                
                // The throw is sent only on the tick the swing field equals 1, so one swing yields
                // one packet.
                if (client.field_1724.field_6279 == 1) {
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.writeBoolean(false);
                    ClientPlayNetworking.send(ExampleMod.GOALKEEPER_THROW_PACKET, buf);
                }
                
            } else if (tieneBotines) {
				// Solo cargamos el tiro sin agacharse, con la mano vacía y sin sostener la pelota
				boolean shouldChargeFeet = isDown && !isSneaking && handEmpty && !holdsPelotaItem;
                if (shouldChargeFeet && !wasUseDown) {
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.writeBoolean(true);
                    ClientPlayNetworking.send(ExampleMod.CHARGE_KICK_PACKET, buf);
                    wasUseDown = true;
                } else if (!shouldChargeFeet && wasUseDown) {
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.writeBoolean(false);
                    ClientPlayNetworking.send(ExampleMod.CHARGE_KICK_PACKET, buf);
                    wasUseDown = false;
                }
                
                // A pass or punch needs that swing tick, an empty main hand and an expired
                // placement cooldown.
                if (client.field_1724.field_6279 == 1 && handEmpty && placementCooldown <= 0) {
                    
                    // Arquero: pase si la pelota es suya o está baja, si no puñetazo
                    if (esArquero) {
                        // With boots, a goalkeeper passes a ball within 2.8 blocks that the player
                        // owns or that sits less than 0.5 above the player's feet. Any other
                        // nearby ball is punched, and with no nearby ball nothing is sent.
                        boolean hacerPase = false;
                        boolean tienePelotaCerca = false;
                        for (class_1297 entity : client.field_1687.method_18112()) {
                            if (entity instanceof PelotaEntity) {
                                PelotaEntity p = (PelotaEntity) entity;
                                if (p.method_5829().method_994(client.field_1724.method_5829().method_1014(2.8))) {
                                    tienePelotaCerca = true;
                                    double relY = p.method_23318() - client.field_1724.method_23318();
                                    if (p.getDueno() == client.field_1724 || relY < 0.5) {
                                        hacerPase = true;
                                        break;
                                    }
                                }
                            }
                        }
                        
                        if (hacerPase) {
                            ClientPlayNetworking.send(ExampleMod.SHORT_PASS_PACKET, new class_2540(Unpooled.buffer()));
                        } else if (tienePelotaCerca) {
                            ClientPlayNetworking.send(ExampleMod.GOALKEEPER_PUNCH_PACKET, new class_2540(Unpooled.buffer()));
                        }
                        // Returns from the tick handler so the field-player pass below is not also
                        // sent.
                        return;
                    }

                    // Jugadores de campo
                    boolean hacerPase = false;
                    // Field players pass only when a ball's box touches the player's box grown by
                    // 1.8, a tighter reach than the goalkeeper's 2.8.
                    for (class_1297 entity : client.field_1687.method_18112()) {
                        if (entity instanceof PelotaEntity) {
                            PelotaEntity p = (PelotaEntity) entity;
                            if (p.method_5829().method_994(client.field_1724.method_5829().method_1014(1.8))) {
                                hacerPase = true;
                                break;
                            }
                        }
                    }
                    if (hacerPase) ClientPlayNetworking.send(ExampleMod.SHORT_PASS_PACKET, new class_2540(Unpooled.buffer()));
                }
            } else {
                // A charge still active when neither branch above applies is stopped here, so the
                // server is not left charging after the boots come off or the held ball is
                // released.
                if (wasUseDown) {
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.writeBoolean(false);
                    ClientPlayNetworking.send(ExampleMod.CHARGE_KICK_PACKET, buf);
                    wasUseDown = false;
                }
                
                // Arquero sin botines: puñetazo a la pelota en el aire al golpear
                if (client.field_1724.field_6279 == 1 && esArquero) {
                    // Example: a ball 0.7 blocks above the player's feet, within 3 blocks and
                    // owned by someone else, is punched; one at 0.3 or owned by the player is not.
                    boolean tienePelotaEnAire = false;
                    for (class_1297 entity : client.field_1687.method_18112()) {
                        if (entity instanceof PelotaEntity) {
                            PelotaEntity p = (PelotaEntity) entity;
                            // Si nos pasa por arriba en un radio de 3 bloquecitos
                            if (p.method_5829().method_994(client.field_1724.method_5829().method_1014(3.0))) {
                                // Si no la lanzó el propio jugador y está por encima
                                double relY = p.method_23318() - client.field_1724.method_23318();
                                if (p.getDueno() != client.field_1724 && relY >= 0.5) {
                                    tienePelotaEnAire = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (tienePelotaEnAire) {
                        ClientPlayNetworking.send(ExampleMod.GOALKEEPER_PUNCH_PACKET, new class_2540(Unpooled.buffer()));
                    }
                }
            }
        });

		// --- EL RADAR DE PELOTA ---
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
            class_310 mc = class_310.method_1551();
            // Hidden while any screen is open, and when there is no player or world.
            if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1755 != null) return;

            PelotaEntity pelotaCercana = null;
            double distanciaMinSq = Double.MAX_VALUE;

            // Picks the nearest ball by squared distance, and the single square root is taken
            // afterwards.
            for (class_1297 entity : mc.field_1687.method_18112()) {
                if (entity instanceof PelotaEntity) {
                    PelotaEntity pelota = (PelotaEntity) entity;
                    double distSq = pelota.method_5858(mc.field_1724);
                    if (distSq < distanciaMinSq) {
                        distanciaMinSq = distSq;
                        pelotaCercana = pelota;
                    }
                }
            }

            // Si no hay pelota cerca (ej: en el mapa vacío), no hacemos nada.
            if (pelotaCercana == null) return;

            double dist = Math.sqrt(distanciaMinSq);

            // Solo mostramos el radar si la pelota está a más de 12 bloques
            if (dist > 12.0) {
                // Lógica de la brújula y el ángulo
                class_243 playerPos = mc.field_1724.method_5836(tickDelta); 
                // The player side uses the interpolated camera position for smooth drawing between
                // ticks, while the ball uses its current position.
                class_243 ballPos = pelotaCercana.method_19538();
                
                double diffX = ballPos.field_1352 - playerPos.field_1352;
                double diffZ = ballPos.field_1350 - playerPos.field_1350;

                // Ángulo hacia la pelota relativo a la dirección de la vista
                double angleToBall = (Math.atan2(diffZ, diffX) * 180.0 / Math.PI) - 90.0;
                // Wrapped into the range of -180 to 180 degrees so the sector tests below cover
                // every angle.
                double relativeAngle = class_3532.method_15338(angleToBall - mc.field_1724.field_6031);

                int width = mc.method_22683().method_4486();
                int height = mc.method_22683().method_4502();
                int centerX = width / 2;
                // Anchored 55 pixels above the bottom of the scaled window and centered
                // horizontally.
                int centerY = height - 55; 

                // There are eight 45-degree sectors. The default up arrow covers -22.5 to 22.5,
                // and the back sector is the only one tested with or, because it spans the wrap
                // point.
                String arrow = "▲"; 

                if (relativeAngle > 22.5 && relativeAngle <= 67.5) arrow = "↗";
                else if (relativeAngle > 67.5 && relativeAngle <= 112.5) arrow = "▶";
                else if (relativeAngle > 112.5 && relativeAngle <= 157.5) arrow = "↘";
                else if (relativeAngle > 157.5 || relativeAngle <= -157.5) arrow = "▼";
                else if (relativeAngle > -157.5 && relativeAngle <= -112.5) arrow = "↙";
                else if (relativeAngle > -112.5 && relativeAngle <= -67.5) arrow = "◀";
                else if (relativeAngle > -67.5 && relativeAngle <= -22.5) arrow = "↖";

                // The distance is rounded to whole blocks, so 27.6 shows as 28m.
                String textoDistancia = String.format("⚽ %.0fm %s", dist, arrow);

                int textWidth = mc.field_1772.method_1727(textoDistancia);
                // The background extends 4 pixels past the text on each side, is 12 pixels tall,
                // and is black with alpha 0x88.
                class_332.method_25294(matrixStack, centerX - (textWidth / 2) - 4, centerY - 2, 
                                 centerX + (textWidth / 2) + 4, centerY + 10, 0x88000000);
                
                // The color is opaque yellow in ARGB.
                mc.field_1772.method_1729(matrixStack, textoDistancia, centerX - (textWidth / 2), centerY, 0xFFFFFF00);
            }
        });

		// --- REGISTRO DEL RENDERIZADOR DE LA CAMISETA ---
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper) -> {
            // Only class_1007 renderers get the jersey layer; other living entities are left
            // unchanged.
            if (entityRenderer instanceof class_1007) {
                // Capa extra de la camiseta sobre el modelo del jugador
                registrationHelper.register(new JerseySleeveFeatureRenderer((class_1007) entityRenderer));
            }
        });
	}
}
