/*
 * Runs scripted game sessions through GameRun.play and checks the returned text for the ball being
 * placed, picked up, carried, lost and taken, and for stamina. Each test writes its world into its
 * own JUnit temporary directory. Every assertion passes the whole transcript as its failure
 * message, so a failing run shows all of it.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 2, 3, 4 and 10: the ball placed, picked up and dribbled; stamina. */
class BallOnPitchTest {
    /**
     * Registry ids built from ExampleMod's MOD_ID and the names registered in onInitialize.
     */
    static final String BALL = "futbol_mod_mayonesa:pelota", BOOTS = "futbol_mod_mayonesa:botines_de_cuero";
    @TempDir Path world;

    /** The ball's lines of every `where`, in order. */
    static List<String> balls(String out) {
        // Keeps every line that starts with where followed by the ball id, trimmed, in output
        // order.
        List<String> found = new ArrayList<>();
        for (String line : out.split("\n")) if (line.startsWith("where " + BALL)) found.add(line.trim());
        return found;
    }

    @Test
    void ballPlacedOnTheBlockUsesUpTheItemOutsideCreative() throws Exception {
        // Ana first uses with an empty hand, then places two balls facing 0 and 180, then, in
        // creative, one facing 90. Each ball sits at the clicked block's centre, one block up,
        // which gives the three spots below.
        String out = GameRun.play(world, "join Ana", "look 0 60", "use", "give " + BALL + " 2", "use", "look 180 60", "use", "inv",
                "gamemode creative", "give " + BALL, "look 90 60", "use", "inv", "tick 1", "where", "render", "quit");
        List<String> balls = balls(out);
        assertEquals(3, balls.size(), out);
        assertTrue(balls.get(0).contains("at (0.50, 64.00, 1.50)") && balls.get(1).contains("at (0.50, 64.00, -0.50)")
                && balls.get(2).contains("at (-0.50, 64.00, 0.50)"), out);
        // The two survival uses spend both balls and leave the hand empty, while after the
        // creative use the hand still shows one ball.
        int inv = out.indexOf("[Ana] mainhand: empty");
        assertTrue(inv > 0 && out.indexOf("[Ana] mainhand: " + BALL + " x1", inv) > inv, out);
        assertEquals(3, out.split("entity " + BALL, -1).length - 1, out);
    }

    @Test
    void sneakUseOnTheBallPicksItUp() throws Exception {
        // Ana sneak-uses once from five blocks away and once standing over the ball. Only one
        // where finds the ball, so the far attempt left it lying and the near one took it.
        String out = GameRun.play(world, "join Beto", "tp 3.5 64 3.5", "join Ana", "give " + BALL, "look 0 60", "use", "tick 2",
                "key sneak down", "tp 0.5 64 -5", "use", "tick 1", "where", "tp 0.5 64 0.5", "look 0 50", "use", "tick 1", "where", "inv",
                "gamemode creative", "give " + BALL + " 2303", "look 0 60", "use", "tick 1", "look 0 50", "use", "quit");
        assertEquals(1, balls(out).size(), out);
        // The first where still sees the ball before the pickup sound plays.
        assertTrue(out.indexOf("where " + BALL) < out.indexOf("sound minecraft:entity.item.pickup volume 0.4 pitch 1.20"), out);
        assertTrue(out.contains("[Ana] actionbar: §a⚽ Has levantado la pelota"), out);
        for (String p : new String[]{"Ana", "Beto"}) assertTrue(out.contains("[" + p + "] chat: §a⚽ §eAna§r §elevantó la pelota del suelo."), out);
        assertTrue(out.contains("[Ana] mainhand: " + BALL + " x1"), out);
        assertTrue(out.contains("[Ana] dropped " + BALL + " x1"), out);
    }

    @Test
    void bootedPlayerDribblesLosesOnAHitAndIsRobbed() throws Exception {
        // Ana's first where comes while she still holds the detector item, and the ball has no
        // owner; after she empties her hand and steps to z 2, she owns it at z 2.55. A hit then
        // frees the ball, Beto steps in and takes it, and his sprint pushes it ahead with no
        // owner.
        String out = GameRun.play(world, "join Beto", "tp 0.5 64 6", "equip feet " + BOOTS,
                "join Ana", "give " + BALL, "look 0 60", "use", "equip feet " + BOOTS, "look 0 0", "tp 0.5 64 1",
                "give futbol_mod_mayonesa:detector_gol", "tick 2", "where",
                "equip mainhand empty", "tick 1", "tp 0.5 64 2", "tick 3", "where",
                "hurt", "tick 1", "as Beto", "tp 0.5 64 2.8", "tick 1", "where", "key sprint down", "tick 1", "where", "quit");
        List<String> balls = balls(out);
        assertTrue(balls.get(0).endsWith("owner none") && balls.get(1).endsWith("owner Ana") && balls.get(1).contains("64.00, 2.55)"), out);
        assertTrue(balls.get(2).endsWith("owner Beto") && balls.get(3).endsWith("owner none"), out);
        assertTrue(out.contains("[Ana] actionbar: §a⚡ Estamina: 98/100"), out);
        assertTrue(out.contains("[Ana] chat: §c⚽ §eAna§r §cperdió el balón tras recibir un golpe."), out);
        assertTrue(out.contains("[Beto] actionbar: §a⚔️ Recuperaste el balón"), out);
        assertTrue(out.contains("[Ana] actionbar: §c⚠️ Beto te robó el balón"), out);
        assertTrue(out.contains("[Beto] actionbar: §e⚽ ¡Adelantando balón!"), out);
    }

    @Test
    void ballIsLostOnASprintingTurnAWallAndWhenLeftBehind() throws Exception {
        List<String> in = new ArrayList<>();
        for (String p : new String[]{"Ana 0.5", "Beto 10.5", "Caro 20.5"}) {
            String x = p.split(" ")[1];
            in.addAll(List.of("join " + p.split(" ")[0], "tp " + x + " 64 1", "give " + BALL, "look 0 60", "use", "equip feet " + BOOTS, "look 0 0"));
        }
        // Ana swings from 90 back to 0 while sprinting, Beto's ball meets a stone block placed
        // just ahead of it, and Caro steps four blocks away and back.
        in.addAll(List.of("tick 2", "as Ana", "look 90 0", "tick 1", "where", "key sprint down", "look 0 0", "tick 1", "key sprint up",
                "as Beto", "block 10 64 2 minecraft:stone", "tp 10.5 64 1.5", "tick 1",
                "as Caro", "tp 20.5 64 -3", "tick 1", "tp 20.5 64 1", "tick 5", "where", "chat mark", "tick 12", "where", "quit"));
        String out = GameRun.play(world, in.toArray(new String[0]));
        // The chat line marks a point in the transcript: Caro must not own the ball between the
        // escape message and the mark, and must own it again after the 12 further ticks.
        int mark = out.indexOf("<Caro> mark");
        assertTrue(out.substring(0, out.indexOf("Giro muy brusco")).contains("owner Ana"), out);
        assertTrue(out.contains("[Ana] chat: §c⚽ §eAna§r §cperdió el control por un giro demasiado brusco."), out);
        assertTrue(out.contains("[Beto] actionbar: §c⚽ ¡El balón chocó contra un muro!"), out);
        assertTrue(out.contains("[Caro] actionbar: §c⚽ ¡Se te escapó el balón!"), out);
        assertTrue(mark > 0 && !out.substring(out.indexOf("Se te escapó"), mark).contains("owner Caro") && out.substring(mark).contains("owner Caro"), out);
        assertFalse(out.contains("error"), out);
    }

    @Test
    void staminaDrainsToItsFloorComesBackToItsCapAndYieldsToMessages() throws Exception {
        // Four stone blocks around (0, 64, 0) box Ana in, with the ball placed straight below her,
        // before the 80 rounds of attacking and waiting.
        List<String> in = new ArrayList<>(List.of("join Ana", "block 0 64 1 minecraft:stone", "block 0 64 -1 minecraft:stone",
                "block 1 64 0 minecraft:stone", "block -1 64 0 minecraft:stone", "give " + BALL, "look 0 90", "use", "equip feet " + BOOTS, "tick 2"));
        for (int i = 0; i < 80; i++) in.addAll(List.of("attack", "tick 2"));
        in.addAll(List.of("equip feet empty", "tick 60", "inv", "tick 400", "quit"));
        String out = GameRun.play(world, in.toArray(new String[0]));
        assertTrue(out.contains("[Ana] actionbar: §a⚡ Estamina: 98/100"), out);
        // The head line printed by inv marks the moment 60 ticks after the boots came off.
        int mark = out.indexOf("[Ana] head:");
        // No stamina readout may appear between the last pass message and the mark, so temporary
        // messages must hold the bar for that whole stretch.
        assertFalse(out.substring(out.lastIndexOf("§a⚽ Pase corto"), mark).contains("Estamina"), out);
        String after = out.substring(mark);
        // The first readout after the mark must be 15, which is 60 ticks of 0.25 from 0. The 400
        // further ticks are more than the 340 needed to reach 100, and the regex rejects negative
        // values and 101 to 109.
        assertEquals(after.indexOf("Estamina"), after.indexOf("Estamina: 15/100"), out);
        assertTrue(out.contains("Estamina: 100/100\n") && !out.matches("(?s).*Estamina: (-|10[1-9]).*"), out);
    }
}
