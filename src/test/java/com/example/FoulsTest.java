/*
 * Runs two scripted games in which Ana swings at Beto, and checks the foul messages each player's
 * chat gets, the push Beto receives and whether he is hurt. The first script also shows which
 * players are too far to get the message; the second shows how club membership changes what a
 * swing does.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FoulsTest {
    @TempDir Path world;

    static final String SIN_PELOTA = "chat: §c⚠️ ¡FALTA SIN PELOTA! §eAna§r §chizo falta a §eBeto§r.";

    @Test
    void hittingAPlayerIsAFoulToPlayersNearbyAndPushesTheVictimUnhurt() throws Exception {
        // Beto stands 2 blocks ahead of Ana, Dani about 35 blocks off and Ceci about 45, so the
        // message range lies between those two; the second swing comes after Ana places a ball at
        // her feet.
        String out = GameRun.play(world, "join Ceci", "tp 0.5 64 45", "join Dani", "tp 0.5 64 35", "join Beto", "tp 0.5 64 2.5",
                "join Ana", "look 0 0", "attack", "tick", "where",
                "give futbol_mod_mayonesa:pelota", "look 0 90", "use", "look 0 0", "attack", "quit");
        for (String p : new String[]{"Ana", "Beto", "Dani"}) {
            assertTrue(out.contains("[" + p + "] " + SIN_PELOTA), out);
            assertTrue(out.contains("[" + p + "] chat: §c⚠️ ¡FALTA! §eAna§r §chizo falta a §eBeto§r al disputar el balón."), out);
        }
        assertFalse(out.contains("[Ceci] chat"), out);
        // The hit pushes Beto along +z, the way Ana faces, and deals no damage.
        assertTrue(out.contains("where player Beto at (0.50, 64.07, 2.90) velocity (0.00, 0.07, 0.36)"), out);
        assertFalse(out.contains("hurt"), out);
    }

    @Test
    void teammatesCannotHitEachOtherButUntaggedJerseysAndOtherClubsFoul() throws Exception {
        String out = GameRun.play(world, "join Beto", "tp 0.5 64 2.5", "equip chest minecraft:leather_chestplate",
                "join Ana", "equip chest minecraft:leather_chestplate", "attack",
                "chat /club", "tick", ClubsTest.NOMBRE, "type Rojo", ClubsTest.SIGLA, "type R", ClubsTest.CREAR, "tick",
                "as Beto", "chat /club", "tick", ClubsTest.NOMBRE, "type Azul", ClubsTest.SIGLA, "type A", ClubsTest.CREAR, "tick",
                "tp 0.5 64 2.5", "hurt", "as Ana", "attack", "as Beto", "chat /club", "tick", ClubsTest.FILA1, ClubsTest.UNIRSE, "tick",
                "tp 0.5 64 2.5", "look 180 0", "attack", "as Ana", "attack", "quit");
        // Three phases: shirts with no club, then Ana in Rojo and Beto in Azul, then both in Rojo.
        String[] partes = out.split("Creaste el club Azul|Te uniste al club Rojo");
        assertTrue(partes[0].contains("[Beto] " + SIN_PELOTA), out);
        assertTrue(partes[1].contains("[Beto] " + SIN_PELOTA) && partes[1].contains("[Beto] hurt 1.0 health 19.0"), out);
        assertFalse(partes[2].contains("FALTA") || partes[2].contains("attack.strong") || partes[2].contains("hurt"), out);
    }
}
