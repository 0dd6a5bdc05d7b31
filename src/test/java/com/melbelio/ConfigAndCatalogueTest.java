/*
 * Exercises SunflowerConfig's saving, reloading, recovery and presets on the real file in the
 * shared temporary game folder, then the read-only lookups of SunflowerFeatures. All tests in the
 * class share one config, and each sets up what it checks.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melbelio.config.SunflowerConfig;
import com.melbelio.config.SunflowerFeatures;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Jobs 2 and 3: the config file and the catalogue. */
class ConfigAndCatalogueTest extends GameTest {

    /**
     * This is the file the config saves to, inside the folder GameTest set.
     */
    private static Path file() {
        return gameDir.resolve("config/sunflower.json");
    }

    /**
     * Reads the saved JSON directly, to check what was written rather than what is in memory.
     */
    private static JsonObject stored() throws Exception {
        return JsonParser.parseString(Files.readString(file())).getAsJsonObject();
    }

    @Test
    void storedValuesSurviveAReload() {
        set("world.auto_replant", true);
        // Each setter saves at once, so load reads both values back from disk.
        SunflowerConfig.get().setLanguage("en_us");
        SunflowerConfig.load();
        assertTrue(SunflowerConfig.get().isFeatureEnabled("world.auto_replant"));
        assertEquals("en_us", SunflowerConfig.get().language());
    }

    @Test
    void malformedOrEmptyFilesFallBackToDefaultsAndAreRewritten() throws Exception {
        for (String broken : new String[] {"{ not json", ""}) {
            set("world.tree_timber", false);
            Files.writeString(file(), broken);
            SunflowerConfig.load();
            assertTrue(SunflowerConfig.get().isFeatureEnabled("world.tree_timber"));
            // The broken file has been replaced by one carrying version 1.3.
            assertEquals(1.3f, stored().get("version").getAsFloat());
        }
    }

    @Test
    void filesOlderThan13GetTheCustomTitleTurnedOn() throws Exception {
        // A false custom_title in a 1.2 file is turned on during load, while the same value in a
        // 1.3 file is kept.
        Files.writeString(file(), "{\"version\": 1.2, \"feature\": {\"custom.custom_title\": false}}");
        SunflowerConfig.load();
        assertTrue(SunflowerConfig.get().isFeatureEnabled("custom.custom_title"));
        Files.writeString(file(), "{\"version\": 1.3, \"feature\": {\"custom.custom_title\": false}}");
        SunflowerConfig.load();
        assertFalse(SunflowerConfig.get().isFeatureEnabled("custom.custom_title"));
    }

    @Test
    void presetsChangeTheCounts() {
        SunflowerConfig config = SunflowerConfig.get();
        config.applyPreset("preset.all");
        assertEquals(13, config.enabledIn("world"));
        // "all" only flips stored categories, and the zoom card has none.
        assertEquals(11, config.enabledCards());
        config.applyPreset("preset.vanilla");
        assertEquals(0, config.enabledIn("world"));
        // Vanilla switches everything off, leaving nothing to summarise.
        assertEquals("", config.summary());
        config.applyPreset("preset.cozy");
        assertEquals(3, config.enabledIn("world"));
        assertEquals(6, config.enabledCards());
        // Cozy turns on 3 world features and 6 of the 12 cards, and its summary starts with these
        // two names.
        assertTrue(config.summary().startsWith("Tree Timber, Fast Leaf Decay"));
    }

    @Test
    void catalogueGroupsAndLooksUp() {
        assertEquals("home", SunflowerFeatures.categories().get(0).id());
        assertFalse(SunflowerFeatures.workspaces().stream().anyMatch(c -> c.id().equals("home")));
        assertEquals(7, SunflowerFeatures.featuresIn("performance").size());
        // Lookup is by exact id, so a prefix like perf matches nothing.
        assertTrue(SunflowerFeatures.featuresIn("perf").isEmpty());
        assertEquals("world", SunflowerFeatures.feature("world.xp_grab").category());
        // For an unknown id, feature gives null but name gives back the id itself.
        assertNull(SunflowerFeatures.feature("nope"));
        assertEquals("Bonus XP", SunflowerFeatures.name("utility.more_xp"));
        assertEquals("nope", SunflowerFeatures.name("nope"));
        assertEquals(12, SunflowerFeatures.cards().size());
    }
}
