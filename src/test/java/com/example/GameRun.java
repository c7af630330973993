/*
 * Runs the game in its own JVM on the test classpath, writes the whole script to its standard
 * input and returns its merged standard output and error as one UTF-8 string.
 */
package com.example;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/** Starts the game as the README does, in a child process, feeds it input lines and returns what it printed. */
final class GameRun {
    private GameRun() { }

    static String play(Path world, String... lines) throws Exception {
        String classPath = "target/classes" + File.pathSeparator + Files.readString(Path.of("target/classpath.txt")).trim();
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classPath,
                "net.fabricmc.loader.launch.Knot", "--world", world.toString()).redirectErrorStream(true).start();
        // Closing the writer ends standard input after the last line.
        try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : lines) in.write(line + "\n");
        }
        // Blocks until the game closes its output.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        game.waitFor(60, TimeUnit.SECONDS);
        return out;
    }
}
