/*
 * Keeps the world's football teams and each player's team membership in two maps, and persists
 * them through the world's saved-data system. get loads or creates the single instance under one
 * fixed key. method_77 fills the maps from the stored compound, and method_75 writes them back.
 * Every mutator calls method_80 so the change is written at the next save, while reads never do.
 * Teams are keyed by name, and memberships refer to teams by that same name.
 */
package com.example;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class TeamSavedData extends class_18 {

    // Clase interna para guardar la info completa del equipo
    public static class TeamInfo {
        public String name;
        public UUID owner;
        public int color; // Color principal
        public int secondaryColor; // Color secundario (Mangas)
        public String abbreviation; // Siglas del equipo

        public TeamInfo(String name, UUID owner, int color, int secondaryColor, String abbreviation) {
            this.name = name;
            this.owner = owner;
            this.color = color;
            this.secondaryColor = secondaryColor;
            this.abbreviation = abbreviation;
        }
    }

    /**
     * Keyed by team name, so registering an existing name replaces its entry.
     */
    private final Map<String, TeamInfo> teams = new HashMap<>();
    /**
     * Player UUID to team name; a player with no team has no entry here.
     */
    private final Map<UUID, String> playerTeams = new HashMap<>();

    public TeamSavedData() {
        super("futbol_mod_mayonesa_teams");
    }

    // Lee los datos desde el disco duro al abrir el mundo
    @Override
    public void method_77(class_2487 tag) {
        // Reading a missing Teams compound yields an empty one, so a fresh save loads no teams.
        class_2487 teamsTag = tag.method_10562("Teams");
        for (String key : teamsTag.method_10541()) {
            class_2487 singleTeam = teamsTag.method_10562(key);
            String name = singleTeam.method_10558("Name");
            UUID owner = singleTeam.method_25926("Owner");
            
            // Valores por defecto si el save no tiene estos campos
            int color = singleTeam.method_10545("Color") ? singleTeam.method_10550("Color") : ExampleMod.TeamColor.ROJO.rgb; 
            // Example: an older save holding only Name and Owner loads with ROJO, BLANCO and the
            // abbreviation TEAM.
            int secondaryColor = singleTeam.method_10545("SecondaryColor") ? singleTeam.method_10550("SecondaryColor") : ExampleMod.TeamColor.BLANCO.rgb;
            String abbreviation = singleTeam.method_10545("Abbreviation") ? singleTeam.method_10558("Abbreviation") : "TEAM";
            
            teams.put(key, new TeamInfo(name, owner, color, secondaryColor, abbreviation));
        }

        if (tag.method_10545("PlayerTeams")) {
            class_2487 playersTag = tag.method_10562("PlayerTeams");
            for (String uuidStr : playersTag.method_10541()) {
                // Keys are UUID strings as written by method_75; a malformed key makes
                // UUID.fromString throw and aborts the load.
                playerTeams.put(UUID.fromString(uuidStr), playersTag.method_10558(uuidStr));
            }
        }
    }

    // Guarda los datos en el disco duro cuando el juego se guarda o cierra
    @Override
    public class_2487 method_75(class_2487 tag) {
        // Each team is stored under its name as key, and all five fields are always written, so a
        // world saved here reloads without the defaults.
        class_2487 teamsTag = new class_2487();
        for (Map.Entry<String, TeamInfo> entry : teams.entrySet()) {
            class_2487 singleTeam = new class_2487();
            singleTeam.method_10582("Name", entry.getValue().name);
            singleTeam.method_25927("Owner", entry.getValue().owner);
            singleTeam.method_10569("Color", entry.getValue().color);
            singleTeam.method_10569("SecondaryColor", entry.getValue().secondaryColor);
            singleTeam.method_10582("Abbreviation", entry.getValue().abbreviation);
            teamsTag.method_10566(entry.getKey(), singleTeam);
        }
        tag.method_10566("Teams", teamsTag);

        // PlayerTeams is always written, even when empty, so the contains check on load only
        // matters for saves lacking it.
        class_2487 playersTag = new class_2487();
        for (Map.Entry<UUID, String> entry : playerTeams.entrySet()) {
            playersTag.method_10582(entry.getKey().toString(), entry.getValue());
        }
        tag.method_10566("PlayerTeams", playersTag);

        return tag;
    }

    public boolean isTeamRegistered(String name) { return teams.containsKey(name); }
    /**
     * Returns null both for an unknown team and for a team registered without an owner.
     */
    public UUID getOwner(String name) { TeamInfo info = teams.get(name); return info != null ? info.owner : null; }
    public TeamInfo getTeam(String name) { return teams.get(name); }
    
    /**
     * Replaces any team of the same name while keeping its members, since playerTeams is
     * untouched.
     */
    public void registerTeam(String name, UUID owner, int color, int secondaryColor, String abbreviation) {
        teams.put(name, new TeamInfo(name, owner, color, secondaryColor, abbreviation));
        this.method_80(); // Marca el archivo para guardado futuro
    }
    
    /**
     * Also drops every membership pointing at the removed name, so no player is left in a team
     * that no longer exists.
     */
    public void unregisterTeam(String name) { teams.remove(name); playerTeams.entrySet().removeIf(entry -> entry.getValue().equals(name)); this.method_80(); }
    /**
     * An empty string, not null, means no team, matching what setPlayerTeam accepts to clear
     * membership.
     */
    public String getPlayerTeam(UUID playerUuid) { return playerTeams.getOrDefault(playerUuid, ""); }
    /**
     * A null or empty name clears the player's membership instead of storing a blank.
     */
    public void setPlayerTeam(UUID playerUuid, String teamName) { if (teamName == null || teamName.isEmpty()) playerTeams.remove(playerUuid); else playerTeams.put(playerUuid, teamName); this.method_80(); }
    /**
     * Returns the live key view of teams, not a copy.
     */
    public Set<String> getAllTeams() { return teams.keySet(); }

    // Obtiene o crea los datos persistentes de equipos del mundo
    public static TeamSavedData get(class_3218 world) {
        // The supplier only runs when no instance is cached or stored, and the key matches the
        // constructor's so saving and lookup use the same file.
        return world.method_17983().method_17924(TeamSavedData::new, "futbol_mod_mayonesa_teams");
    }
}
