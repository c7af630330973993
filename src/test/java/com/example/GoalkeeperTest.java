/*
 * Builds one long script of strikers and keepers in lanes along x and checks the keepers'
 * action-bar and chat lines. It covers catching a slow shot, parrying a hard one, long and short
 * throws, a punch, a feet-only save when not sneaking, and no second catch while holding a ball.
 * striker and charge come from KicksTest.
 */
package com.example;

import static com.example.KicksTest.charge;
import static com.example.KicksTest.striker;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GoalkeeperTest {
    @TempDir Path world;

    /**
     * The joined lines reach the game one by one, since GameRun writes each string as it is; each
     * keeper stands 7 or 8 blocks up the lane, facing the striker at yaw 180.
     */
    static String keeper(String name, int x, int z, String sneak) {
        return "join " + name + "\nequip head futbol_mod_mayonesa:arquero_helmet\ntp " + x + ".5 64 " + z + "\nlook 180 0\nkey sneak " + sneak;
    }

    @Test
    void catchSlowParryFastThrowLongAndShortAndPunchAHighBall() throws Exception {
        // Ana, Eva and Kike charge 5 ticks and Ivan 8, so Beto, Fede, Juan and Hugo get slow
        // shots, while Caro charges 20 at Dani; Kike later shoots a second ball at Juan, who still
        // holds the first.
        String out = GameRun.play(world, striker("Ana", 0), striker("Caro", 10), striker("Eva", 20), striker("Ivan", 30),
                keeper("Beto", 0, 8, "down"), keeper("Dani", 10, 7, "down"), keeper("Fede", 20, 8, "down"), keeper("Hugo", 30, 8, "up"),
                striker("Kike", 50), keeper("Juan", 50, 8, "down"), "as Kike", charge(5),
                "as Ana", charge(5), "as Caro", charge(20), "as Eva", charge(5), "as Ivan", charge(8), "tick 15",
                "as Beto", "look 180 -20", charge(15), "as Fede", "attack", "tick 3",
                "join Gabi", "tp 40.5 64 0.5", "block 40 64 3 minecraft:stone", "give futbol_mod_mayonesa:pelota", "look 0 30", "use",
                "equip head futbol_mod_mayonesa:arquero_helmet", "tick 2", "attack", "tick 3",
                "as Kike", "tp 50.5 64 0.5", "give futbol_mod_mayonesa:pelota", "look 0 60", "use", "tick 3", "tp 50.5 64 1.5", "tick 3", "look 0 0", charge(5), "tick 30", "quit");
        assertTrue(out.contains("[Beto] actionbar: §6🧤 ¡Atajaste la pelota!"), out);
        assertTrue(out.contains("[Beto] actionbar: §6🧤 Saque largo"), out);
        assertTrue(out.contains("[Dani] actionbar: §6🧤 ¡Desviaste un tiro potente!"), out);
        assertFalse(out.contains("[Dani] actionbar: §6🧤 ¡Atajaste"), out);
        assertTrue(out.contains("[Fede] actionbar: §6🧤 ¡Atajaste la pelota!"), out);
        assertTrue(out.contains("[Fede] actionbar: §a🧤 Saque corto"), out);
        assertTrue(out.contains("[Gabi] actionbar: §6🧤 ¡Despejaste el balón con la mano!"), out);
        // without sneaking there is no catch: the ball only glances off the feet
        assertTrue(out.contains("[Hugo] actionbar: §6🧤 ¡Desviaste con los pies!"), out);
        assertFalse(out.contains("[Hugo] actionbar: §6🧤 ¡Atajaste"), out);
        // a keeper already holding a ball does not catch a second one
        assertEquals(1, out.split("\\[Juan\\] chat: §6🧤 ¡El arquero §eJuan§r §6agarró la pelota!").length - 1, out);
    }
}
