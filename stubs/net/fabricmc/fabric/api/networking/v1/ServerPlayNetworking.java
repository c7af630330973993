// Stand-in for Fabric API: server play networking, by loopback to the one client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return receivers.putIfAbsent(channel, handler) == null; }

    public static class_2596<?> createS2CPacket(class_2960 channel, class_2540 buf) { return new class_2658(channel, buf); }

    /** Reaches the client when it plays as that player: the host has one client. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // Other players' packets are dropped here; Fabric sends through each player's own
        // connection.
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) ClientPlayNetworking.receive(channel, buf);
    }

    public static void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = receivers.get(channel);
        // Passes null for the network handler and the response sender, both of which Fabric
        // supplies.
        if (handler != null) handler.receive(player.method_5682(), player, null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
