/*
 * Tests clubs end to end by clicking through the manager screen in scripted sessions, and checks
 * TeamSavedData directly for saving and loading. The first test runs a second session on the same
 * world directory to show that clubs survive a restart. The others check the club tag in public
 * chat and the round trip of saved data.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.class_2487;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClubsTest {
    @TempDir Path world;

    // Clicks on the manager (427x240): name and abbreviation fields, buttons, first and second club rows
    static final String NOMBRE = "click 220 45", SIGLA = "click 220 80", CREAR = "click 220 165", UNIRSE = "click 220 185",
            SALIR = "click 100 195", DISOLVER = "click 100 175", FILA1 = "click 100 96", FILA2 = "click 100 110";

    @Test
    void managerCreatesJoinsLeavesDissolvesAndClubsSurviveARestart() throws Exception {
        // Ana first presses Crear with an empty name, then fills both fields, picks two colours
        // and creates Tigres. Beto is refused the same name and creates Aguilas. Ceci joins
        // Tigres, fails to dissolve it, leaves, joins again, and finally joins Aguilas, which
        // moves to the first row once Ana dissolves Tigres.
        String out = GameRun.play(world, "join Ana", "join Beto", "join Ceci", "as Ana", "chat /club", "tick",
                CREAR, NOMBRE, "type Tigres", SIGLA, "type tgr", "click 235 110", "click 263 138", "render", CREAR, "tick", "inv",
                "as Beto", "chat /club", "tick", NOMBRE, "type Tigres", SIGLA, "type X", CREAR, "tick",
                NOMBRE, "type Aguilas", SIGLA, "type AGU", CREAR, "tick",
                "as Ceci", "chat /club", "tick", "render", FILA1, UNIRSE, "tick", "inv", FILA1, DISOLVER, "tick", SALIR, "tick", "inv",
                FILA1, UNIRSE, "tick", "as Ana", FILA1, DISOLVER, "tick", "as Ceci", "inv", "chat /club", "tick", FILA1, UNIRSE, "tick", "quit");
        // Empty name: the first press sends nothing
        assertTrue(out.contains("button pressed Crear Club\nframe of Ana"), out);
        // Outlines drawn around the two chosen swatches, one for each colour click.
        assertTrue(out.contains("fill 231 106 244 107 #FFFFFF00") && out.contains("fill 259 134 272 135 #FFFFFF00"), out);
        assertTrue(out.contains("[Ana] chat: §aCreaste el club Tigres [TGR]."), out);
        // The jersey tags hold the colours as decimal ints: 5592575 is AZUL's 0x5555FF and
        // 16777045 is AMARILLO's 0xFFFF55. The abbreviation typed as tgr comes back as TGR.
        String camiseta = "chest: minecraft:leather_chestplate x1 {display:{color:5592575},team_name:\"Tigres\",secondary_color:16777045}";
        assertTrue(out.contains("[Ana] " + camiseta) && out.contains("[Ceci] " + camiseta), out);
        assertTrue(out.contains("[Beto] chat: §cYa existe un club llamado Tigres."), out);
        assertTrue(out.contains("[Beto] chat: §aCreaste el club Aguilas [AGU]."), out);
        // Rows sit 14 apart, at y 95 and 109, which is why FILA1 and FILA2 click at 96 and 110.
        assertTrue(out.contains("text 68 95 #5555FF • [TGR] Tigres\nfill 193 96 199 102 #FFFFFF55\ntext 68 109 #FF5555 • [AGU] Aguilas"), out);
        assertTrue(out.contains("[Ceci] chat: §cSolo el dueño puede disolver el club Tigres."), out);
        assertTrue(out.contains("[Ceci] chat: §eSaliste del club Tigres.\n[Ceci] screen closed: Gestor de Clubes\n[Ceci] screen opened"), out);
        assertTrue(out.contains("[Ana] chat: §eDisolviste el club Tigres."), out);
        // Ceci's jersey is removed twice: once when she leaves, and once when Ana dissolves Tigres
        // while Ceci is a member again.
        assertEquals(2, out.split("\\[Ceci\\] chest: empty").length - 1, out);
        assertTrue(out.contains("[Ceci] chat: §aTe uniste al club Aguilas."), out);

        // A new run on the same world directory: Aguilas is still saved for Beto to dissolve,
        // after which Ceci sees no club and an empty list.
        out = GameRun.play(world, "join Ceci", "join Beto", "chat /club", "tick", FILA1, DISOLVER, "tick",
                "as Ceci", "chat /club", "tick", "render", "quit");
        assertTrue(out.contains("[Beto] chat: §eDisolviste el club Aguilas."), out);
        assertTrue(out.contains("§7Club: §bNinguno"), out);
        assertFalse(out.contains("• ["), out);
    }

    @Test
    void publicMessagesCarryTheClubOfTheJersey() throws Exception {
        // Only Ana creates a club, so only her pickup message carries the [Boca] tag.
        String out = GameRun.play(world, "join Beto", "tp 3.5 64 0.5", "join Ana", "chat /club", "tick", NOMBRE, "type Boca", SIGLA, "type BOC", CREAR, "tick",
                "give futbol_mod_mayonesa:pelota", "look 0 90", "use", "key sneak down", "use", "as Beto", "give futbol_mod_mayonesa:pelota",
                "look 0 90", "use", "key sneak down", "use", "quit");
        assertTrue(out.contains("[Beto] chat: §a⚽ §eAna §7[Boca]§r §elevantó la pelota del suelo."), out);
        assertTrue(out.contains("[Ana] chat: §a⚽ §eBeto§r §elevantó la pelota del suelo."), out);
    }

    @Test
    void savedClubsLoadBackAndADissolvedClubDropsItsMembers() {
        UUID ana = UUID.randomUUID(), beto = UUID.randomUUID();
        TeamSavedData data = new TeamSavedData();
        data.registerTeam("Tigres", ana, 0x5555FF, 0xFFFF55, "TGR");
        data.registerTeam("Boca", beto, 0xFF5555, 0xFFFFFF, "BOC");
        data.setPlayerTeam(ana, "Tigres");
        data.setPlayerTeam(beto, "Boca");
        // After method_78(false), removing Boca must make method_79 report true again.
        data.method_78(false);
        data.unregisterTeam("Boca");
        assertTrue(data.method_79());
        TeamSavedData loaded = new TeamSavedData();
        // Round trip: method_75 writes into an empty class_2487, and method_77 reads it into a new
        // instance. Beto's membership is gone along with Boca.
        loaded.method_77(data.method_75(new class_2487()));
        assertEquals("Tigres", loaded.getPlayerTeam(ana));
        assertEquals("", loaded.getPlayerTeam(beto));
        assertFalse(loaded.isTeamRegistered("Boca"));
        TeamSavedData.TeamInfo tigres = loaded.getTeam("Tigres");
        assertEquals(ana, loaded.getOwner("Tigres"));
        assertEquals(0x5555FF, tigres.color);
        assertEquals(0xFFFF55, tigres.secondaryColor);
        assertEquals("TGR", tigres.abbreviation);
    }
}
