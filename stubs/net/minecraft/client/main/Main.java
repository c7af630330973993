// Stand-in for Minecraft 1.16.5: the game's start, its input lines (keyboard, mouse, chat) and its tick loop.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.launch.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Reads one command per input line and drives an in-process server and client side by side, unlike
 * Minecraft's Main, which parses launch options and hands control to the client's own loop.
 */
public class Main {
    private final MinecraftServer server;
    private final class_310 client;
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private final java.util.Set<Integer> spawnsSent = new java.util.HashSet<>();

    private Main(File worldDir) {
        server = new MinecraftServer(worldDir);
        client = new class_310(server);
    }

    public static void main(String[] args) throws Exception {
        Locale.setDefault(Locale.ROOT);
        File worldDir = new File("world");
        String inputFile = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--world")) worldDir = new File(args[++i]);
            else inputFile = args[i];
        }
        Class.forName(class_2246.class.getName());
        Class.forName(class_1802.class.getName()); // bootstrap: vanilla blocks and items are registered before the mods, as in Minecraft
        Main game = new Main(worldDir);
        for (String name : Knot.entrypoints("main")) ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        for (String name : Knot.entrypoints("client")) ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        CommandRegistrationCallback.EVENT.invoker().register(game.server.commands, false);
        System.out.println("world open: " + worldDir);
        try (BufferedReader in = new BufferedReader(inputFile == null ? new InputStreamReader(System.in, StandardCharsets.UTF_8) : new FileReader(inputFile, StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
                if (line.isBlank() || line.startsWith("#")) continue;
                try {
                    game.run(line.trim());
                } catch (RuntimeException e) {
                    System.out.println("error in '" + line.trim() + "': " + e);
                }
            }
        }
        game.server.save();
        System.out.println("quit");
    }

    private void run(String line) throws Exception {
        String[] a = line.split(" +");
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        if (a[0].equals("join")) { join(a[1]); return; }
        if (a[0].equals("tick")) { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick(); return; }
        if (a[0].equals("save")) { server.save(); return; }
        if (a[0].equals("where")) { where(); return; }
        class_3222 player = players.get(client.field_1724 == null ? "" : client.field_1724.method_5820());
        if (player == null) throw new IllegalStateException("no player has joined");
        class_746 local = client.field_1724;
        class_1657[] both = {player, local};
        switch (a[0]) {
            case "as" -> client.playAs((class_746) client.field_1687.method_18470(players.get(a[1]).method_5667()));
            case "tp" -> { for (class_1657 p : both) { p.method_5814(d(a[1]), d(a[2]), d(a[3])); p.method_18800(0, 0, 0); } }
            case "look" -> { for (class_1657 p : both) { p.field_6031 = (float) d(a[1]); p.field_5965 = (float) d(a[2]); } }
            case "key" -> key(player, local, a[1], a[2].equals("down"));
            case "attack" -> attack(player, local);
            case "use" -> use(player);
            case "hurt" -> player.method_5643(new class_1282(null), 1.0F);
            case "give" -> {
                class_1799 stack = new class_1799(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                System.out.println("[" + player.method_5820() + "] given " + stack);
                if (!player.field_7514.method_7394(stack)) System.out.println("[" + player.method_5820() + "] inventory full");
            }
            case "equip" -> equip(player, a);
            case "gamemode" -> { for (class_1657 p : both) p.creative = a[1].equals("creative"); }
            case "block" -> {
                class_2680 state = class_2378.field_11146.method_10223(new class_2960(a[4])).method_9564();
                class_2338 pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                server.method_30002().method_8501(pos, state);
                client.field_1687.method_8501(pos, state);
            }
            case "chat" -> chat(player, rest);
            case "click" -> { if (client.field_1755 != null) client.field_1755.method_25402(d(a[1]), d(a[2]), 0); else System.out.println("no screen open"); }
            case "type" -> { if (client.field_1755 != null) for (char c : rest.toCharArray()) client.field_1755.method_25400(c, 0); else System.out.println("no screen open"); }
            case "render" -> client.render();
            case "inv" -> {
                for (class_1304 slot : class_1304.values()) System.out.println("[" + player.method_5820() + "] " + slot + ": " + player.method_6118(slot));
                for (int i = 1; i < 36; i++) if (!player.field_7514.main[i].method_7960()) System.out.println("[" + player.method_5820() + "] slot " + i + ": " + player.field_7514.main[i]);
            }
            default -> System.out.println("unknown input: " + line);
        }
    }

    private static double d(String s) { return Double.parseDouble(s); }

    private static class_1792 item(String id) {
        class_1792 item = class_2378.field_11142.method_10223(new class_2960(id));
        if (item == null) throw new IllegalArgumentException("no such item " + id);
        return item;
    }

    private void join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(server.method_30002(), uuid, name);
        class_746 local = new class_746(client.field_1687, uuid, name);
        for (class_1657 p : new class_1657[]{player, local}) p.method_5814(0.5, 64, 0.5);
        server.method_30002().method_8649(player);
        server.method_3760().method_14571().add(player);
        client.field_1687.method_2942(player.method_5628(), local);
        players.put(name, player);
        client.playAs(local);
        System.out.println(name + " joined the game");
    }

    private void key(class_3222 player, class_746 local, String key, boolean down) {
        switch (key) {
            case "use" -> local.options.field_1904.method_23481(down);
            case "sneak" -> { local.options.field_1832.method_23481(down); player.method_5660(down); local.method_5660(down); }
            case "sprint" -> { local.options.field_1867.method_23481(down); player.method_5728(down); local.method_5728(down); }
            default -> throw new IllegalArgumentException("no key " + key);
        }
    }

    /** What the crosshair meets first within reach: an entity, else the block it points at (with its face). */
    private Object crosshair(class_3222 player, double reach) {
        class_243 eye = player.method_5836(1.0F), look = player.method_5828(1.0F);
        class_1297 hit = null;
        double best = reach;
        for (class_1297 e : server.method_30002().allEntities()) {
            double t = e == player ? -1 : e.method_5829().raycast(eye, look);
            if (t >= 0 && t < best) { best = t; hit = e; }
        }
        if (hit != null) return hit;
        class_2338 prev = new class_2338(eye.field_1352, eye.field_1351, eye.field_1350);
        for (double t = 0; t < reach; t += 0.05) {
            class_243 p = eye.method_1019(look.method_1021(t));
            class_2338 pos = new class_2338(p.field_1352, p.field_1351, p.field_1350);
            class_2680 state = server.method_30002().method_8320(pos);
            if (!state.method_26215() && !state.method_26220(server.method_30002(), pos).method_1110()) {
                for (class_2350 side : class_2350.values()) if (pos.method_10093(side).equals(prev)) return new Object[]{pos, side};
                return new Object[]{pos, class_2350.field_11036};
            }
            prev = pos;
        }
        return null;
    }

    private void attack(class_3222 player, class_746 local) {
        player.method_6104(class_1268.field_5808);
        local.method_6104(class_1268.field_5808);
        // Only players are hurt here, by a fixed 1.0 at reach 3 in every game mode; in Minecraft
        // an attack can hit other entities, takes its damage from the attack damage attribute, and
        // reaches 6 in creative.
        if (crosshair(player, 3.0) instanceof class_3222 target) target.method_5643(class_1282.method_5532(player), 1.0F);
    }

    private void use(class_3222 player) {
        // Entities are picked up to the block reach here, 4.5 or 5; Minecraft's targeting limits
        // entities to 3 blocks outside creative.
        Object hit = crosshair(player, player.method_7337() ? 5.0 : 4.5);
        if (hit instanceof class_1297 e) e.method_5688(player, class_1268.field_5808);
        else if (hit instanceof Object[] block && !player.method_6047().method_7960()) {
            player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808, (class_2338) block[0], (class_2350) block[1]));
        }
    }

    private void equip(class_3222 player, String[] a) {
        class_1304 slot = null;
        for (class_1304 s : class_1304.values()) if (s.slotName.equals(a[1])) slot = s;
        if (slot == null) throw new IllegalArgumentException("no slot " + a[1]);
        class_1799 stack = a[2].equals("empty") ? class_1799.field_8037 : new class_1799(item(a[2]));
        if (a.length > 3) ((class_1768) stack.method_7909()).method_7799(stack, Integer.parseInt(a[3].replace("#", ""), 16));
        player.method_5673(slot, stack);
        System.out.println("[" + player.method_5820() + "] " + slot + ": " + stack);
    }

    private void chat(class_3222 player, String text) {
        if (text.startsWith("/")) {
            try { server.commands.execute(text.substring(1), new class_2168(player)); } catch (CommandSyntaxException e) { player.method_7353(new class_2585("§c" + e.getMessage()), false); }
            return;
        }
        class_2585 message = new class_2585("<" + player.method_5820() + "> " + text);
        for (class_3222 p : server.method_30002().method_18456()) p.method_7353(message, false);
    }

    /** One game tick: the server, what its tracker sends the client, then the client. */
    private void tick() {
        server.tick();
        class_638 world = client.field_1687;
        // Every entity is synced on each tick whatever its distance, while Minecraft's entity
        // tracker sends updates only to nearby players, at an interval set per entity type.
        for (class_1297 e : server.method_30002().allEntities()) {
            class_1297 copy = world.method_8469(e.method_5628());
            if (copy == null) {
                // Only a spawn packet that is a custom payload reaches the client, and only once
                // per entity id; Minecraft's client handles every spawn packet type.
                if (spawnsSent.add(e.method_5628()) && e.method_18002() instanceof class_2658 packet) ClientPlayNetworking.receive(packet.channel(), packet.data());
                continue;
            }
            if (e instanceof class_1657 p) {
                class_1657 c = (class_1657) copy;
                c.method_5814(e.method_23317(), e.method_23318(), e.method_23321());
                c.method_24830(p.method_24828());
                c.field_7514.copyFrom(p.field_7514);
                c.field_6235 = p.field_6235;
            } else {
                copy.method_5759(e.method_23317(), e.method_23318(), e.method_23321(), e.field_6031, e.field_5965, 3, true);
                copy.getDataTracker().copyFrom(e.getDataTracker());
            }
            if (e.field_6037) { copy.method_18799(e.method_18798()); e.field_6037 = false; }
        }
        for (class_1297 c : world.allEntities()) if (server.method_30002().method_8469(c.method_5628()) == null) world.removeEntity(c.method_5628());
        client.tick();
    }

    private void where() {
        for (class_1297 e : server.method_30002().allEntities()) {
            String owner = "none";
            for (java.lang.reflect.Method m : e.getClass().getMethods()) {
                if (m.getParameterCount() == 0 && class_1657.class.isAssignableFrom(m.getReturnType()) && !m.getDeclaringClass().getName().startsWith("net.minecraft")) {
                    try { Object o = m.invoke(e); if (o != null) owner = ((class_1657) o).method_5820(); } catch (ReflectiveOperationException ignored) { }
                }
            }
            System.out.println(String.format(Locale.ROOT, "where %s %s at %s velocity %s owner %s", e.method_5864(), e.method_5820(), e.method_19538(), e.method_18798(), owner));
        }
    }
}
