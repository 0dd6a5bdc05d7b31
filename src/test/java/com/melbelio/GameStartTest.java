/*
 * Boots the client through its real main entry with game.dir at a fresh temporary folder. It then
 * checks the title screen screenshot and the config file written with defaults. It keeps its own
 * folder instead of extending GameTest, so no config exists before start.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 1: the stand-in game starts with the mod and draws its title screen; the
 * config is first used there, so its defaults are written. */
class GameStartTest {

    @TempDir
    Path gameDir;

    @Test
    void gameStartsWithTheModAndDrawsTheTitleScreen() throws Exception {
        // Set before main so the game and the config resolve their paths inside the folder.
        System.setProperty("game.dir", gameDir.toString());
        Main.main(new String[0]);
        assertTrue(Files.size(gameDir.resolve("screenshots/title.png")) > 0);
        JsonObject config = JsonParser.parseString(Files.readString(gameDir.resolve("config/sunflower.json")))
                .getAsJsonObject();
        assertTrue(config.getAsJsonObject("feature").get("world.tree_timber").getAsBoolean());
        assertFalse(config.getAsJsonObject("feature").get("world.auto_replant").getAsBoolean());
        // Home keeps no on/off state, so the category map has no entry for it.
        assertFalse(config.getAsJsonObject("category").has("home"));
        assertEquals("auto", config.get("language").getAsString());
        // 292 is the default settings key, which the settings screen labels F3.
        assertEquals(292, config.get("openSettingsKey").getAsInt());
    }
}
