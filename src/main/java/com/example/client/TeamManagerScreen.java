/*
 * Client screen for club management that shows the player's current club, lists up to four clubs
 * and builds club-action packets from the text boxes and two colour palettes. init, render and the
 * mouse handler each recompute the same centred 320 by 210 panel, so any position changed in one
 * must be changed in the others. Clicking a palette swatch sets selectedPrimaryIndex or
 * selectedSecondaryIndex, and render reads those for the yellow outline while the create button
 * reads them for the colours it sends. Every button sends TEAM_ACTION_PACKET with one layout: an
 * action int from 1 to 4, two strings and two ints, padded with empty strings and zeros when
 * unused.
 */
package com.example.client;

import com.example.ExampleMod;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_2540;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class TeamManagerScreen extends class_437 {

    /**
     * The four lists are parallel: render reads colors, secondaryColors and abbreviations at each
     * index of availableTeams, so they must be at least as long.
     */
    private final List<String> availableTeams;
    private final List<Integer> colors;
    private final List<Integer> secondaryColors;
    private final List<String> abbreviations;
    /**
     * May be null or empty, and render then shows "Ninguno".
     */
    private final String currentTeam;

    private class_342 teamNameBox;
    private class_342 abbrevBox;

    // Colores seleccionados en la interfaz de creación
    private int selectedPrimaryIndex = 0;
    /**
     * Both indices are ordinals into TeamColor.values(), so they index the palette directly.
     */
    private int selectedSecondaryIndex = ExampleMod.TeamColor.BLANCO.ordinal();

    public TeamManagerScreen(List<String> availableTeams, List<Integer> colors, List<Integer> secondaryColors, List<String> abbreviations, String currentTeam) {
        super(new class_2585("Gestor de Clubes"));
        this.availableTeams = availableTeams;
        this.colors = colors;
        this.secondaryColors = secondaryColors;
        this.abbreviations = abbreviations;
        this.currentTeam = currentTeam;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int panelWidth = 320;
        int panelHeight = 210;
        // Integer division centres the panel; for example, a width of 854 gives x = (854 - 320) /
        // 2 = 267.
        int x = (this.field_22789 - panelWidth) / 2;
        int y = (this.field_22790 - panelHeight) / 2;

        // TextField para el Nombre del Equipo
        this.teamNameBox = new class_342(this.field_22793, x + 165, y + 25, 140, 18, new class_2585("Nombre del Club"));
        // The name box holds at most 16 characters and the abbreviation box at most 4.
        this.teamNameBox.method_1880(16);
        // The text fields are added only to field_22786, so render has to draw them itself.
        this.field_22786.add(this.teamNameBox);

        // TextField para la Sigla del Equipo (Muy corto)
        this.abbrevBox = new class_342(this.field_22793, x + 165, y + 60, 60, 18, new class_2585("SIGLA"));
        this.abbrevBox.method_1880(4);
        this.field_22786.add(this.abbrevBox);

        // Botón para Crear Equipo oficial (ACCION = 1)
        this.method_25411(new class_4185(x + 165, y + 145, 140, 18, new class_2585("Crear Club"), button -> {
            String name = this.teamNameBox.method_1882().trim();
            // For example, " fcb " becomes "FCB".
            String abbrev = this.abbrevBox.method_1882().trim().toUpperCase();
            int pColor = ExampleMod.TeamColor.values()[this.selectedPrimaryIndex].rgb;
            int sColor = ExampleMod.TeamColor.values()[this.selectedSecondaryIndex].rgb;
            
            // If either field is empty, nothing is sent and the screen gives no feedback.
            if (!name.isEmpty() && !abbrev.isEmpty()) {
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.writeInt(1); // ACCION = 1 (Crear)
                buf.method_10814(name);
                buf.method_10814(abbrev);
                buf.writeInt(pColor);
                buf.writeInt(sColor);
                ClientPlayNetworking.send(ExampleMod.TEAM_ACTION_PACKET, buf);
            }
        }));

        // Botón para Unirse al Club de la lista/textbox (ACCION = 2)
        this.method_25411(new class_4185(x + 165, y + 165, 140, 18, new class_2585("Unirse"), button -> {
            String name = this.teamNameBox.method_1882().trim();
            if (!name.isEmpty()) {
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.writeInt(2); // ACCION = 2 (Unirse)
                buf.method_10814(name);
                // Unused fields are still written so this packet has the same five fields as the
                // create packet.
                buf.method_10814(""); // Sigla vacía al unirse
                buf.writeInt(0);
                buf.writeInt(0);
                ClientPlayNetworking.send(ExampleMod.TEAM_ACTION_PACKET, buf);
            }
        }));

        // Botón para Salir mi Club (ACCION = 3)
        this.method_25411(new class_4185(x + 15, y + panelHeight - 35, 130, 18, new class_2585("Salir del Club"), button -> {
            // Leaving ignores both text boxes and always sends.
            class_2540 buf = new class_2540(Unpooled.buffer());
            buf.writeInt(3); // ACCION = 3 (Salir)
            buf.method_10814("");
            buf.method_10814("");
            buf.writeInt(0);
            buf.writeInt(0);
            ClientPlayNetworking.send(ExampleMod.TEAM_ACTION_PACKET, buf);
        }));

        // Botón para Eliminar/Disolver el Club de la lista/textbox (ACCION = 4)
        this.method_25411(new class_4185(x + 15, y + panelHeight - 55, 130, 18, new class_2585("Disolver Club"), button -> {
            // Dissolving targets the typed name, which may differ from the player's current club.
            String name = this.teamNameBox.method_1882().trim();
            if (!name.isEmpty()) {
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.writeInt(4); // ACCION = 4 (Eliminar)
                buf.method_10814(name);
                buf.method_10814("");
                buf.writeInt(0);
                buf.writeInt(0);
                ClientPlayNetworking.send(ExampleMod.TEAM_ACTION_PACKET, buf);
            }
        }));

        // Botón de Cerrar
        this.method_25411(new class_4185(x + 165, y + 185, 140, 18, new class_2585("Cerrar"), button -> {
            this.method_25419();
        }));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float partialTick) {
        // The background, panel, text and swatches are drawn first, and super runs last so the
        // buttons land on top.
        this.method_25420(matrices);

        int panelWidth = 320;
        int panelHeight = 210;
        int x = (this.field_22789 - panelWidth) / 2;
        int y = (this.field_22790 - panelHeight) / 2;

        // Fondo del panel (gris muy oscuro, opaco)
        method_25294(matrices, x, y, x + panelWidth, y + panelHeight, 0xFF141619);
        drawOutline(matrices, x, y, panelWidth, panelHeight, 0xFF31353C); // Borde

        // Linea divisora vertical
        method_25294(matrices, x + 155, y + 10, x + 156, y + panelHeight - 10, 0x44FFFFFF);

        // --- COLUMNA IZQUIERDA (LISTA DE CLUBES DE FÚTBOL) ---
        
        // Título Info Actual
        this.field_22793.method_1729(matrices, "§eMI ESTADO ACTUAL", x + 15, y + 15, 0xFFFFFF);
        String displayClub = (currentTeam != null && !currentTeam.isEmpty()) ? currentTeam : "Ninguno";
        this.field_22793.method_1729(matrices, "§7Club: §b" + displayClub, x + 15, y + 30, 0xFFFFFF);
        
        // Dibujar también su sigla si cuenta con club para previsualización rápida
        String curAbbrev = "";
        int curColor = 0xFFFFFF;
        // This uses an exact, case-sensitive match; with no match, or a null currentTeam, the
        // abbreviation stays empty, the colour stays white and the prefix line is skipped.
        for (int i = 0; i < availableTeams.size(); i++) {
            if (availableTeams.get(i).equals(currentTeam)) {
                curAbbrev = abbreviations.get(i);
                curColor = colors.get(i);
                break;
            }
        }
        // The prefix line needs both a present player and a non-empty abbreviation.
        if (class_310.method_1551().field_1724 != null && !curAbbrev.isEmpty()) {
            this.field_22793.method_1729(matrices, "§7Prefijo: [" + curAbbrev + "] " + class_310.method_1551().field_1724.method_5820(), x + 15, y + 42, curColor);
        }

        // Título Lista de equipos
        this.field_22793.method_1729(matrices, "§aCLUBES DEL SERVIDOR", x + 15, y + 65, 0xFFFFFF);

        // Lista visual de los equipos con preview dinámico de indicadores y con sigla
        int listY = y + 80;
        // With 6 clubs, the fifth row reads "... y 2 más" and the loop stops.
        int maxShown = 4; // Mostrar los primeros 4 registrados
        for (int i = 0; i < availableTeams.size(); i++) {
            if (i >= maxShown) {
                this.field_22793.method_1729(matrices, "§7... y " + (availableTeams.size() - maxShown) + " más", x + 15, listY, 0x888888);
                break;
            }
            String tName = availableTeams.get(i);
            String ab = abbreviations.get(i);
            int primary = colors.get(i);
            int sec = secondaryColors.get(i);
            
            // Resaltar el que coincida con el nombre escrito en el textBox
            boolean isSelected = tName.equalsIgnoreCase(this.teamNameBox.method_1882().trim());
            
            if (isSelected) {
                method_25294(matrices, x + 12, listY - 2, x + 150, listY + 10, 0x22FFFFFF);
                // Dibujar el nombre con indicador de selección y Sigla
                this.field_22793.method_1729(matrices, "§e▶ §f[" + ab + "] " + tName, x + 15, listY, primary);
            } else {
                this.field_22793.method_1729(matrices, "• [" + ab + "] " + tName, x + 15, listY, primary);
            }

            // Mini cuadrado de previsualización del color secundario del club
            method_25294(matrices, x + 140, listY + 1, x + 146, listY + 7, 0xFF000000 | sec);

            // The 14-pixel row step must match the one used by the click handler for list rows.
            listY += 14;
        }

        // --- COLUMNA DERECHA (PANEL DE CREACIÓN DE CLUBES) ---
        
        this.field_22793.method_1729(matrices, "Nombre del Club:", x + 165, y + 15, 0xAAAAAA);
        this.field_22793.method_1729(matrices, "Prefijo (Sigla):", x + 165, y + 50, 0xAAAAAA);

        // Paleta de colores PRIMARIO
        this.field_22793.method_1729(matrices, "Color Primario:", x + 165, y + 82, 0xAAAAAA);
        int paletteX = x + 165;
        int paletteY = y + 92;
        ExampleMod.TeamColor[] colorsArray = ExampleMod.TeamColor.values();
        
        for (int i = 0; i < colorsArray.length; i++) {
            // Swatches are 11 pixels wide on a 14-pixel stride with no wrapping, so the row widens
            // with every TeamColor value.
            int cx = paletteX + i * 14;
            method_25294(matrices, cx, paletteY, cx + 11, paletteY + 11, 0xFF000000 | colorsArray[i].rgb);
            // Contorno amarillo si el color primario está seleccionado
            if (this.selectedPrimaryIndex == i) {
                // The 13 by 13 outline starts one pixel out, framing the 11-pixel swatch on every
                // side.
                drawOutline(matrices, cx - 1, paletteY - 1, 13, 13, 0xFFFFFF00);
            }
        }

        // Paleta de colores SECUNDARIO
        this.field_22793.method_1729(matrices, "Color Secundario (Mangas):", x + 165, y + 110, 0xAAAAAA);
        int paletteSecY = y + 120;
        for (int i = 0; i < colorsArray.length; i++) {
            int cx = paletteX + i * 14;
            method_25294(matrices, cx, paletteSecY, cx + 11, paletteSecY + 11, 0xFF000000 | colorsArray[i].rgb);
            // Contorno amarillo si el color secundario está seleccionado
            if (this.selectedSecondaryIndex == i) {
                drawOutline(matrices, cx - 1, paletteSecY - 1, 13, 13, 0xFFFFFF00);
            }
        }

        // Dibuja los textfields; los botones los dibuja super
        this.teamNameBox.method_25394(matrices, mouseX, mouseY, partialTick);
        this.abbrevBox.method_25394(matrices, mouseX, mouseY, partialTick);

        // super draws the buttons added through method_25411.
        super.method_25394(matrices, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int panelWidth = 320;
        int x = (this.field_22789 - panelWidth) / 2;
        // The literal 210 must stay equal to panelHeight in init and render.
        int y = (this.field_22790 - 210) / 2;

        // 1. Evaluación dinámica de selección de paleta primaria/secundaria
        int paletteX = x + 165;
        int palettePrimaryY = y + 92;
        int paletteSecY = y + 120;
        ExampleMod.TeamColor[] colorsArray = ExampleMod.TeamColor.values();
        
        for (int i = 0; i < colorsArray.length; i++) {
            int cx = paletteX + i * 14;
            // Check Primario
            if (mouseX >= cx && mouseX <= cx + 11 && mouseY >= palettePrimaryY && mouseY <= palettePrimaryY + 11) {
                this.selectedPrimaryIndex = i;
                return true;
            }
            // Check Secundario
            if (mouseX >= cx && mouseX <= cx + 11 && mouseY >= paletteSecY && mouseY <= paletteSecY + 11) {
                this.selectedSecondaryIndex = i;
                return true;
            }
        }

        // 2. Evaluación dinámica de click rápido a los nombres de la lista de clubes (Autorellena nombre y siglas)
        int startListY = y + 80;
        // The i < 4 limit matches maxShown, so the "more" row cannot be clicked.
        for (int i = 0; i < availableTeams.size() && i < 4; i++) {
            int rowY = startListY + i * 14;
            // The hit area runs from rowY - 2 to rowY + 11, one pixel below the highlight drawn in
            // render.
            if (mouseX >= x + 12 && mouseX <= x + 150 && mouseY >= rowY - 2 && mouseY <= rowY + 11) {
                String clickedTeam = availableTeams.get(i);
                // Filling both boxes also makes that row highlighted on the next frame, because
                // render compares it against the name box.
                this.teamNameBox.method_1852(clickedTeam);
                this.abbrevBox.method_1852(abbreviations.get(i));
                
                // The click sound plays only while a player is present; the boxes are filled
                // either way.
                if (class_310.method_1551().field_1724 != null) {
                    class_310.method_1551().method_1483().method_4873(class_1109.method_4758(class_3417.field_15015, 1.0F));
                }
                return true;
            }
        }

        // Clicks that miss the swatches and rows fall through, so the buttons and text fields
        // still receive them.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Four one-pixel strips run inside the given rectangle's edges and overlap at the corners; for
     * example, width 13 from cx - 1 covers cx - 1 through cx + 11.
     */
    public static void drawOutline(class_4587 matrices, int x, int y, int width, int height, int color) {
        method_25294(matrices, x, y, x + width, y + 1, color);
        method_25294(matrices, x, y + height - 1, x + width, y + height, color);
        method_25294(matrices, x, y, x + 1, y + height, color);
        method_25294(matrices, x + width - 1, y, x + width, y + height, color);
    }
}
