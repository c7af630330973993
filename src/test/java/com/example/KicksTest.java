package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KicksTest {
    @TempDir Path world;

    /** A booted player in lane x (0, 10, 20...): joins, places a ball before its feet, takes it and looks ahead (+z). */
    static String striker(String name, int x) {
        // Stepping onto the ball placed at z 1.5 takes it; it then rests 0.8 ahead, at z 2.30, as
        // the check on Eva's ball shows.
        return String.join("\n", "join " + name, "tp " + x + ".5 64 0.5", "equip feet futbol_mod_mayonesa:botines_de_cuero",
                "give futbol_mod_mayonesa:pelota", "look 0 60", "use", "tick 3", "tp " + x + ".5 64 1.5", "tick 3", "look 0 0");
    }

    /** Holds use for the ticks given, then lets go. */
    static String charge(int ticks) {
        return "key use down\ntick " + ticks + "\nkey use up\ntick";
    }

    /** Position and velocity of the ball that the last 'where' shows in lane x. */
    static double[] ball(String out, int x) {
        // The lane is matched as the integer part of the ball's x. The literal '(' keeps lane 0
        // from matching x 10.50. A ball that curved out of its lane is looked up by where it
        // ended.
        Matcher m = Pattern.compile("pelota at \\((" + x + "\\.\\d+), ([-\\d.]+), ([-\\d.]+)\\) velocity \\(([-\\d.]+), ([-\\d.]+), ([-\\d.]+)\\)").matcher(out);
        // Returns null when no ball matches; otherwise the latest 'where' wins. The fields are
        // position x, y, z, then velocity.
        double[] last = null;
        while (m.find()) {
            last = new double[6];
            for (int i = 0; i < 6; i++) last[i] = Double.parseDouble(m.group(i + 1));
        }
        return last;
    }

    @Test
    void chargedShotGrowsWithTheChargeUpToTheSpecialShot() throws Exception {
        // Charge against result: 10 ticks gives a normal shot, 15 ticks 75%, 21 ticks 100%, and 22
        // ticks the 110% special shot. Eva holds the detector in her main hand.
        String out = GameRun.play(world, striker("Ana", 0), striker("Beto", 10), striker("Caro", 20), striker("Dani", 30), striker("Eva", 40),
                "equip mainhand futbol_mod_mayonesa:detector_gol", charge(22),
                "as Ana", charge(10), "as Beto", charge(15), "as Caro", charge(21), "as Dani", charge(22), "tick 100", "where", "quit");
        assertTrue(out.contains("[Ana] actionbar: §a⚽ Tiro normal"), out);
        assertTrue(out.contains("Beto§r §esacó un remate potente (75%)"), out);
        assertTrue(out.contains("Caro§r §esacó un remate potente (100%)"), out);
        assertFalse(out.contains("Caro§r §dsacó un TIRO ESPECIAL"), out);
        assertTrue(out.contains("[Dani] actionbar: §c🔥 ¡110% CARGADÍSIMO!"), out);
        assertTrue(out.contains("Dani§r §dsacó un TIRO ESPECIAL cargadísimo al 110%"), out);
        // at rest, each ball lies further than the one kicked with less charge
        assertTrue(ball(out, 30)[2] > ball(out, 20)[2] && ball(out, 20)[2] > ball(out, 10)[2] && ball(out, 10)[2] > ball(out, 0)[2], out);
        // with something in the hand there is no charge: the ball stays at the feet
        assertFalse(out.contains("[Eva] actionbar: §a⚽ Tiro"), out);
        assertTrue(out.contains("(40.50, 64.00, 2.30) velocity (0.00, 0.00, 0.00) owner Eva"), out);
    }

    @Test
    void lowStaminaWeakensTheShotAndTurningDuringTheChargeCurvesIt() throws Exception {
        // Ten sprint slide tackles drain Ana's stamina first; her 21-tick charge then gives 77%
        // where a full bar gives 100%.
        StringBuilder tackles = new StringBuilder("join Ana\nequip feet futbol_mod_mayonesa:botines_de_cuero\nlook 180 0\nkey sprint down\ntick");
        for (int i = 0; i < 10; i++) tackles.append("\nkey sneak down\ntick\nkey sneak up\ntick 2");
        String out = GameRun.play(world, tackles + "\nkey sprint up\ntp 0.5 64 0.5", "give futbol_mod_mayonesa:pelota", "look 0 60", "use",
                "tick 3", "tp 0.5 64 1.5", "tick 3", "look 0 0", charge(21),
                striker("Beto", 10), "look -30 -10", "key use down", "tick 10", "look 0 -10", "tick 10", "key use up", "tick 15", "where", "quit");
        assertTrue(out.contains("Ana§r §esacó un remate potente (77%)"), out);
        assertTrue(out.contains("Beto§r §esacó un remate potente (100%)"), out);
        // shot along yaw 0 (+z) after turning from -30: the spin bends it off its lane
        assertTrue(ball(out, 8)[0] < 9.5, out);
    }

    @Test
    void shortPassAlongTheLookAndLobWhenLookingUp() throws Exception {
        // Caro leaves her ball at z 1.5 and swings from z -2.5, four blocks off.
        String out = GameRun.play(world, striker("Ana", 0), striker("Beto", 10),
                "join Caro", "tp 20.5 64 0.5", "equip feet futbol_mod_mayonesa:botines_de_cuero", "give futbol_mod_mayonesa:pelota", "look 0 60", "use",
                "tp 20.5 64 -2.5", "look 0 0", "attack", "tick 3",
                "as Ana", "attack", "tick 3", "as Beto", "attack", "tick 2", "look 0 -40", "tick 4", "where", "quit");
        assertTrue(out.contains("[Ana] actionbar: §a⚽ Pase corto"), out);
        assertTrue(out.contains("[Ana] actionbar: §a⚽ §eBeto§r §adio un pase."), out);
        double[] pase = ball(out, 0), globo = ball(out, 10);
        // The pass stays on the ground, moving along +z; the lob is above 65.5 and still rising.
        assertTrue(pase[1] < 64.1 && pase[5] > 0.4, out);
        assertTrue(globo[1] > 65.5 && globo[4] > 0.3 && globo[5] > 0.9, out);
        // too far from the ball: the swing passes nothing
        assertFalse(out.contains("[Caro] actionbar: §a⚽ Pase corto"), out);
        assertTrue(out.contains("(20.50, 64.00, 1.50) velocity (0.00, 0.00, 0.00) owner none"), out);
    }

    @Test
    void headerAndChestControlOrRebound() throws Exception {
        String out = GameRun.play(world, striker("Ana", 0), striker("Caro", 10), striker("Eva", 20), striker("Gabi", 30),
                "join Beto", "tp 0.5 64 11.5", "look 180 0", "join Dani", "tp 10.5 64 5", "look 180 0",
                "join Fede", "tp 20.5 64 6", "look 180 0", "join Hugo", "tp 30.5 64 11.5", "look 0 0",
                "as Ana", "look 0 -35", charge(20), "tick 12", "where", "as Caro", "look 0 -40", "attack", "tick 8",
                "as Eva", "look 0 -35", charge(8), "tick 8", "as Gabi", "look 0 -35", charge(20), "tick 8", "quit");
        assertTrue(out.contains("[Beto] actionbar: §b⚽ ¡Cabeceaste!"), out);
        assertTrue(out.contains("[Ana] chat: §b⚽ §eBeto§r §bcabeceó."), out);
        // looking ahead the header is no special shot: the ball falls with the normal gravity
        assertTrue(ball(out, 0)[5] < -1.0 && ball(out, 0)[4] < 0.1, out);
        assertTrue(out.contains("[Dani] actionbar: §e⚽ Controlaste de pecho"), out);
        assertTrue(out.contains("[Fede] actionbar: §c⚽ ¡Rebote en el pecho!"), out);
        // a ball reaching the head from behind is no header
        assertFalse(out.contains("[Hugo] actionbar: §b⚽ ¡Cabeceaste!"), out);
    }

    @Test
    void slideTackleKnocksTheBallLooseForTheTackler() throws Exception {
        String out = GameRun.play(world, striker("Ana", 0), "join Beto", "equip feet futbol_mod_mayonesa:botines_de_cuero", "tp 0.5 64 4",
                "look 180 0", "key sneak down", "tick", "key sneak up", "tick", "where",
                "key sprint down", "tick", "key sneak down", "tick", "key sneak up", "tick 3", "quit");
        // without sprinting the tap does nothing
        assertTrue(out.contains("velocity (0.00, 0.00, 0.00) owner Ana"), out);
        assertTrue(out.contains("[Beto] actionbar: §a⚡ Estamina: 90/100"), out);
        assertTrue(out.contains("[Beto] actionbar: §a⚔️ Recuperaste el balón"), out);
        assertTrue(out.contains("[Ana] actionbar: §c⚠️ Beto te robó el balón"), out);
    }

    @Test
    void goalOnceWithinItsCooldownAndNoneBesideTheGoal() throws Exception {
        StringBuilder goal = new StringBuilder("join Beto\ntp 20.5 64 -5");
        // Detector blocks at z 10 span x -1 to 2 and y 64 to 65; a stone wall at z 13 sends the
        // ball back across the line.
        for (int x = -1; x <= 2; x++) for (int y = 64; y <= 65; y++) goal.append("\nblock " + x + " " + y + " 10 futbol_mod_mayonesa:detector_gol\nblock " + x + " " + y + " 13 minecraft:stone");
        // Caro shoots from x 5.5, outside the goal's x range.
        String out = GameRun.play(world, goal.toString(), striker("Ana", 0), striker("Caro", 5), charge(20), "tick 30",
                "as Ana", charge(20), "tick 40", "where", charge(20), "tick 140", charge(20), "tick 20", "quit");
        assertTrue(out.contains("[Beto] chat: §e⚽ §eCaro§r §esacó un remate potente (100%)."), out);
        // Caro's shot passes beside the goal; Ana's first shot crosses the line and comes back off the wall,
        // her second crosses within 200 ticks of the first goal, her third after them
        assertEquals(2, out.split("\\[Beto\\] chat: §b⚽ ¡GOL! El balón cruzó la línea.").length - 1, out);
        assertEquals(2, out.split("\\[Ana\\] chat: §b⚽ ¡GOL!").length - 1, out);
        // Two sound lines in the whole output, one per goal.
        assertEquals(2, out.split("sound minecraft:ui.toast.challenge_complete volume 10.0").length - 1, out);
    }
}
