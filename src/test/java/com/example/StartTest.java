/*
 * Launches the game with one player joining and checks the startup output: the loader's mixin
 * line, the world opening, the join message, full stamina and the player's position after two
 * ticks.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir Path world;

    @Test
    void gameStartsWithTheModAndItsMixins() throws Exception {
        String out = GameRun.play(world, "join Ana", "tick 2", "where", "quit");
        assertTrue(out.contains("[Knot] mixins applied to net.minecraft.class_1657"), out);
        assertTrue(out.contains("world open"), out);
        assertTrue(out.contains("Ana joined the game"), out);
        assertTrue(out.contains("[Ana] actionbar: §a⚡ Estamina: 100/100"), out);
        assertTrue(out.contains("where player Ana at (0.50, 64.00, 0.50)"), out);
    }
}
