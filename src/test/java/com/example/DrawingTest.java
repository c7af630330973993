/*
 * Plays scripted sessions in a fresh game process and checks the text the client prints for each
 * render: each player's model pose line, item and entity mesh lines with their textures, sleeve
 * and tint lines, the radar text on screen and barrier particles. frames cuts one run into render
 * frames, and model pulls one player's pose line out of a frame. Most checks compare fixed
 * substrings, so any change in number format or line order breaks them.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the client draws: poses, the ball, sleeves, boots, the radar, detector particles; each frame is read apart. */
class DrawingTest {
    @TempDir Path world;

    private static final String BALL = "futbol_mod_mayonesa:pelota", BOOTS = "futbol_mod_mayonesa:botines_de_cuero";

    /** The frames the game drew, in order, each with the lines printed up to the next frame. */
    private String[] frames(String... lines) throws Exception {
        // Each "frame of " starts a render; the copy from index 1 drops the setup text before the
        // first one, and a run with no render gives an empty array.
        String[] parts = GameRun.play(world, lines).split("frame of ");
        return Arrays.copyOfRange(parts, 1, parts.length);
    }

    private static String model(String frame, String name) {
        // Returns what follows the first ": " on the first matching line, so "model Ana: head
        // pitch ..." gives "head pitch ..."; with no such line the empty string makes the
        // assertTrue fail and print the frame instead of throwing.
        for (String line : frame.split("\n")) if (line.startsWith("model " + name + ": ")) return line.substring(line.indexOf(": ") + 2);
        return "";
    }

    /**
     * Ana charges 5 ticks (frame from Bea), then 15 more and releases so the ball meets Bea's head
     * (frame from Cid), then shoots a second ball from x 4.5 into Cid's chest (frame from Bea).
     */
    @Test
    void kickHeaderChestAndChargePoseOtherPlayersModels() throws Exception {
        String[] f = frames("join Bea", "tp 0.5 64 9", "look 180 0", "join Cid", "tp 4.5 64 5.5", "look 180 0",
                "join Ana", "give " + BALL, "tick", "look 0 60", "use", "tick 2", "equip feet " + BOOTS, "look 0 0", "tp 0.5 64 1.2", "tick 3",
                "look 0 -30", "key use down", "tick 5", "as Bea", "render",
                "as Ana", "tick 15", "key use up", "tick 8", "as Cid", "render",
                "as Ana", "give " + BALL, "tp 4.5 64 0.5", "look 0 60", "use", "tick 2", "look 0 0", "tp 4.5 64 1.2", "tick 3",
                "look 0 -25", "key use down", "tick 8", "key use up", "tick 6", "as Bea", "render", "quit");
        assertEquals(3, f.length);
        // Charging: right leg back, right arm reacting.
        assertTrue(model(f[0], "Ana").contains("rightArm pitch -0.50 yaw 0.00 | leftArm pitch -0.00 yaw 0.00 | rightLeg pitch 0.80"), f[0]);
        // Bea headed the shot: head and body bend; Ana's kick swings her right leg forward.
        assertTrue(model(f[1], "Bea").startsWith("head pitch 0.47 yaw 0.00 | body pitch 0.09"), f[1]);
        assertTrue(model(f[1], "Ana").contains("rightLeg pitch -1.21"), f[1]);
        // Cid took a ball on the chest: head down, body and arms back; Bea's header is over.
        assertTrue(model(f[2], "Cid").startsWith("head pitch 0.10 yaw 0.00 | body pitch -0.10 yaw 0.00 | rightArm pitch -0.10 yaw 0.00 | leftArm pitch -0.10"), f[2]);
        assertTrue(model(f[2], "Bea").startsWith("head pitch 0.00 yaw 0.00 | body pitch 0.00"), f[2]);
    }

    /**
     * Bea sprints and sneaks without boots, Ana does the same with boots and then passes during
     * the tackle, and Cid wears the keeper helmet, takes a ball while sneaking and later holds
     * use; Bea's client draws all four frames.
     */
    @Test
    void tackleAndGoalkeeperPosesAndWhichPoseWins() throws Exception {
        String[] f = frames("join Bea", "tp 3 64 3", "key sprint down", "tick", "key sneak down", "tick",
                "join Ana", "give " + BALL, "tick", "look 0 60", "use", "tick 2", "equip feet " + BOOTS, "look 0 0",
                "key sprint down", "tick", "key sneak down", "tick", "key sneak up", "key sprint up", "tick 3", "as Bea", "render",
                "as Ana", "attack", "tick 3", "as Bea", "render",
                "join Cid", "tp 6.5 64 0.5", "give " + BALL, "tick", "look 0 60", "use", "tick 2",
                "equip head futbol_mod_mayonesa:arquero_helmet", "look 0 0", "key sneak down", "tp 6.5 64 1.2", "tick 3", "as Bea", "render",
                "as Cid", "key use down", "tick 3", "as Bea", "render", "quit");
        assertEquals(4, f.length);
        // Bea, without boots, sprinted and sneaked: no tackle, only the sneaking body.
        assertTrue(model(f[0], "Bea").endsWith("rightLeg pitch -0.00 yaw 0.00 | leftLeg pitch 0.00 yaw 0.00"), f[0]);
        assertTrue(model(f[0], "Ana").contains("rightLeg pitch -0.83 yaw 0.15"), f[0]);
        // A pass during the tackle: the kick takes the right leg.
        assertTrue(model(f[1], "Ana").contains("rightLeg pitch -0.46 yaw 0.00"), f[1]);
        assertTrue(model(f[2], "Cid").contains("rightArm pitch -1.30 yaw -0.35 | leftArm pitch -1.30 yaw 0.35"), f[2]);
        // Charging a throw while holding: the right arm charges, the left stays up.
        assertTrue(model(f[3], "Cid").contains("rightArm pitch -0.50 yaw -0.35 | leftArm pitch -1.30 yaw 0.35 | rightLeg pitch 0.80"), f[3]);
    }

    /**
     * The first frame shows the ball held; then one ball is placed at (0.5, 64, 1.5) and one at
     * (3.5, 64, 1.5), the first is passed, and two frames three ticks apart catch it rolling.
     */
    @Test
    void ballDrawnWithItsTextureRolledWithoutShadowAndHeldWithTheSameModel() throws Exception {
        String[] f = frames("join Ana", "give " + BALL + " 2", "tick", "render", "look 0 -90", "use", "look 0 60", "use",
                "tp 3.5 64 0.5", "use", "tp 0.5 64 0.5", "tick 2", "equip feet " + BOOTS, "look 0 0", "attack", "tick 3", "render", "tick 3", "render", "quit");
        String drawn = "vertices 24 texture futbol_mod_mayonesa:textures/entity/pelota.png colour 1.00 1.00 1.00 1.00";
        assertTrue(f[0].contains("item " + BALL + " mainhand of Ana\n" + drawn), f[0]);
        assertFalse(f[0].contains("entity " + BALL), f[0]);
        // Using the ball at the sky placed nothing; the two balls on the ground are drawn, the passed one rolling.
        for (String frame : new String[]{f[1], f[2]}) {
            // Entity lines end right after the texture, while the held item's line goes on with "
            // colour", so this counts only balls on the ground; split drops trailing empty
            // strings, so the count holds only while text follows the last match.
            assertEquals(2, frame.split("texture futbol_mod_mayonesa:textures/entity/pelota.png\n").length - 1, frame);
            assertFalse(frame.substring(frame.indexOf("entity " + BALL)).contains("shadow"), frame);
            assertTrue(frame.contains("at (3.50, 64.00, 1.50) texture futbol_mod_mayonesa:textures/entity/pelota.png\nrotate x 0.0\n"), frame);
        }
        // The passed ball's angle grows between the two frames: 110 degrees, then 252.5.
        assertTrue(f[1].contains("rotate x 110.0\n") && f[2].contains("rotate x 252.5\n"), f[1] + f[2]);
    }

    /**
     * Ana, in boots dyed 3366FF, goes through the /club screen with name Boca and short name BOC;
     * Bea, in undyed boots, goes through it with the name Boca; Cid wears only a dyed leather
     * chestplate and draws the frame.
     */
    @Test
    void sleevesInTheClubsSecondColourNarrowerWhenSlimAndBootsTinted() throws Exception {
        String[] f = frames("join Ana", "equip feet " + BOOTS + " 3366FF", "chat /club", "tick", "click 220 45", "type Boca", "click 220 80", "type BOC",
                "click 262 140", "click 220 165", "tick 2", "join Bea", "equip feet " + BOOTS, "chat /club", "tick", "click 220 45", "type Boca", "click 220 185", "tick 2",
                "join Cid", "equip chest minecraft:leather_chestplate 112233", "tick", "render", "quit");
        String sleeves = "vertices 48 texture minecraft:textures/block/white_wool.png colour 1.00 1.00 0.33 1.00 size ";
        // Index 0 is the text before the first player; 1 to 3 are Ana, Bea and Cid in drawing
        // order, which the startsWith checks require.
        String[] players = f[0].split("entity player ");
        assertTrue(players[1].startsWith("Ana") && players[1].contains(sleeves + "1.010") && players[1].contains("item tint #3366FF"), players[1]);
        assertTrue(players[2].startsWith("Bea") && players[2].contains(sleeves + "0.885") && players[2].contains("item tint #A06540"), players[2]);
        assertTrue(players[3].startsWith("Cid") && !players[3].contains("white_wool") && !players[3].contains("tint"), players[3]);
    }

    /**
     * The balls land one block ahead of where Ana stood, at z 1.5 and -9.5, so from z 21.5 the
     * nearest is 20 blocks away; each render that follows turns her to another yaw.
     */
    @Test
    void radarShowsTheNearestFarBallAndTheArrowTowardIt() throws Exception {
        String[] f = frames("join Ana", "give " + BALL + " 2", "look 0 60", "use", "tp 0.5 64 -10.5", "use", "tp 0.5 64 21.5", "tick",
                "look 0 0", "render", "look 180 0", "render", "look 90 0", "render", "look -90 0", "render", "look 135 0", "render",
                "look -135 0", "render", "look 45 0", "render", "look -45 0", "render", "look 157.5 0", "render", "look 157 0", "render",
                "tp 0.5 64 12.5", "render", "tp 0.5 64 24", "chat /club", "tick", "render", "quit");
        // Yaw 0 faces +z, away from the balls, so they lie straight behind (▼) and yaw 180 faces
        // them (▲); 157.5 still gives ▲ but 157 gives ↗, so that sector edge lies between the two.
        String[] arrows = {"▼", "▲", "▶", "◀", "↗", "↖", "↘", "↙", "▲", "↗"};
        for (int i = 0; i < arrows.length; i++) {
            assertTrue(f[i].contains("fill 188 183 238 195 #88000000\ntext 192 185 #FFFF00 ⚽ 20m " + arrows[i] + "\n"), i + ": " + f[i]);
        }
        // From z 12.5 the nearer ball is 11 blocks off, and no radar text is drawn at all.
        assertFalse(f[10].contains("⚽"), f[10]);
        assertTrue(f[11].contains("text 68 30 #FFFFFF §eMI ESTADO ACTUAL") && !f[11].contains("⚽"), f[11]);
    }

    /**
     * Two detector blocks lie within 4 blocks of Ana and one 20 blocks off; the chat line marks
     * where survival begins in the output.
     */
    @Test
    void detectorBlocksNearGiveBarrierParticlesOnlyInCreativeHoldingTheItem() throws Exception {
        String out = GameRun.play(world, "join Ana", "gamemode creative", "give futbol_mod_mayonesa:detector_gol",
                "block 3 64 3 futbol_mod_mayonesa:detector_gol", "block -2 65 0 futbol_mod_mayonesa:detector_gol", "block 20 64 0 futbol_mod_mayonesa:detector_gol",
                "tick 60", "gamemode survival", "chat ahora en supervivencia", "tick 60", "quit");
        String creative = out.substring(0, out.indexOf("ahora en supervivencia"));
        // Particles sit at block centres, each coordinate plus 0.5.
        assertTrue(creative.contains("particle barrier at 3.50 64.50 3.50") && creative.contains("particle barrier at -1.50 65.50 0.50"), out);
        assertFalse(out.contains("particle barrier at 20.50"), out);
        assertFalse(out.substring(out.indexOf("ahora en supervivencia")).contains("particle barrier"), out);
    }
}
