/*
 * Keeps one shared settings object that is read lazily from sunflower.json in the platform config
 * folder. On first use, get() calls load(). load() parses the JSON with Gson and falls back to a
 * fresh object when the file is missing, empty or unreadable. It then fills gaps with
 * ensureDefaults() and writes the result back. Toggle state lives in two string-keyed maps whose
 * keys come from the SunflowerFeatures registry, and every setter saves at once.
 */
package com.melbelio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melbelio.Sunflower;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Persisted user configuration for every feature. Stored as JSON in the
 * config folder, loaded lazily the first time anything asks for it.
 */
public final class SunflowerConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static SunflowerConfig instance;

    /** Category id → enabled. */
    private Map<String, Boolean> category = new LinkedHashMap<>();

    /** Per-feature enable flag. */
    private Map<String, Boolean> feature = new LinkedHashMap<>();

    /** UI language code, or "auto". */
    private String language;

    /**
     * Boxed so that a file without this key leaves it null, letting ensureDefaults() tell "absent"
     * apart from a real key code.
     */
    private Integer openSettingsKey;

    /** Version of this config file format (for lazy migration). */
    private float version = 1.0f;

    /** Id of the overview category, which has no toggle of its own. */
    private static final String HOME = "home";

    public static synchronized SunflowerConfig get() {
        if (instance == null)
            load();
        return instance;
    }

    /**
     * Any parse failure, including malformed JSON, yields a default object, and the save() at the
     * end then overwrites the file on disk with it. save() can run here because instance is
     * already set, so its get() call does not re-enter load().
     */
    public static void load() {
        Path path = file();
        try {
            if (Files.exists(path)) {
                instance = GSON.fromJson(Files.readString(path), SunflowerConfig.class);
            }
        } catch (Exception ignored) {
            instance = null;
        }
        if (instance == null)
            instance = new SunflowerConfig();
        instance.ensureDefaults();
        save();
    }

    public static void save() {
        try {
            Path path = file();
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(get()));
        } catch (IOException ignored) {
            // Non-fatal: settings still work for the session.
        }
    }

    private static Path file() {
        return Platform.getConfigFolder().resolve(Sunflower.MOD_ID + ".json");
    }

    /**
     * Only missing keys are added, so values read from the file win. Category keys come from the
     * registered categories, not from DEFAULT_CATEGORY, so "zoom", which has a default but no
     * category, is never added. A feature without a default entry, such as world.auto_replant,
     * starts off.
     */
    private void ensureDefaults() {
        for (SunflowerFeatures.Category c : SunflowerFeatures.categories()) {
            if (HOME.equals(c.id()))
                continue;
            if (!category.containsKey(c.id())) {
                category.put(c.id(), DEFAULT_CATEGORY.getOrDefault(c.id(), false));
            }
        }
        for (SunflowerFeatures.Feature f : SunflowerFeatures.features()) {
            if (!feature.containsKey(f.id())) {
                feature.put(f.id(), DEFAULT_FEATURE.getOrDefault(f.id(), false));
            }
        }
        if (language == null || language.isBlank())
            language = "auto";
        if (openSettingsKey == null)
            openSettingsKey = 292; // GLFW key code for F3

        // Example: a file with no version field, or a fresh object, keeps 1.0. The
        // custom.custom_title flag is then forced on and version becomes 1.3. load() saves this,
        // so later loads skip the step.
        if (version < 1.3f) {
            // Migrate older configs: turn the custom title on.
            feature.put("custom.custom_title", true);
            version = 1.3f;
        }
    }

    /** Is a single feature switched on? */
    public boolean isFeatureEnabled(String id) {
        return feature.getOrDefault(id, false);
    }

    public void setFeature(String id, boolean enabled) {
        feature.put(id, enabled);
        save();
    }

    /** Is a category switched on? */
    public boolean isCategoryEnabled(String catId) {
        return category.getOrDefault(catId, false);
    }

    public String language() {
        // Re-checks for null or blank because setLanguage() stores whatever it is given.
        return language == null || language.isBlank() ? "auto" : language;
    }

    public void setLanguage(String code) {
        this.language = code;
        save();
    }

    public int openSettingsKey() {
        return openSettingsKey == null ? 292 : openSettingsKey;
    }

    public void setOpenSettingsKey(int keyCode) {
        this.openSettingsKey = keyCode;
        save();
    }

    public void setCategoryEnabled(String catId, boolean enabled) {
        category.put(catId, enabled);
        save();
    }

    /**
     * Counts against the registry's list for the category, so stale keys left in the file are
     * ignored. Example with defaults: "hud" has 11 features, of which armor_hud, tool_durability,
     * shulker_preview and zoom are on. That gives 4 of totalIn("hud") = 11.
     */
    public int enabledIn(String catId) {
        int n = 0;
        for (SunflowerFeatures.Feature f : SunflowerFeatures.featuresIn(catId)) {
            if (feature.getOrDefault(f.id(), false))
                n++;
        }
        return n;
    }

    public int totalIn(String catId) {
        return SunflowerFeatures.featuresIn(catId).size();
    }

    /**
     * Card keys repeat, so each card entry counts separately. With defaults, world, hud, utility
     * and performance are on, while zoom, visuals, presets and custom are off. The twelve cards
     * therefore give 6: World, HUD, Utility, Performance, Farming and Mining.
     */
    public int enabledCards() {
        int n = 0;
        for (SunflowerFeatures.Card c : SunflowerFeatures.cards()) {
            if (cardEnabled(c.key()))
                n++;
        }
        return n;
    }

    public boolean cardEnabled(String cardKey) {
        // "home" reads as on without any map entry, since ensureDefaults() never stores one.
        return HOME.equals(cardKey) || isCategoryEnabled(cardKey);
    }

    /** Comma-separated list of every feature currently turned on. */
    public String summary() {
        StringBuilder sb = new StringBuilder();
        for (SunflowerFeatures.Feature f : SunflowerFeatures.features()) {
            if (feature.getOrDefault(f.id(), false)) {
                if (sb.length() > 0)
                    sb.append(", ");
                sb.append(f.name());
            }
        }
        return sb.toString();
    }

    /** Apply a named preset ("preset.vanilla" / "preset.cozy" / "preset.all"). */
    public void applyPreset(String preset) {
        // "preset.vanilla" and "preset.all" only flip keys already present and add none.
        // "preset.cozy" rebuilds both maps from the defaults; version is already 1.3 by then, so
        // the migration does not run again. An unknown name changes nothing but still saves.
        switch (preset) {
        case "preset.vanilla":
            category.replaceAll((k, v) -> false);
            feature.replaceAll((k, v) -> false);
            break;
        case "preset.cozy":
            category.clear();
            feature.clear();
            ensureDefaults();
            break;
        case "preset.all":
            category.replaceAll((k, v) -> true);
            feature.replaceAll((k, v) -> true);
            break;
        default:
            break;
        }
        save();
    }

    /** Default category states for new configs. */
    private static final Map<String, Boolean> DEFAULT_CATEGORY = Map.of("world", true,
            "hud", true,
            "utility", true,
            "zoom", true,
            "performance", true,
            "visuals", false,
            "presets", false,
            "custom", false);

    private static final Map<String, Boolean> DEFAULT_FEATURE = Map.ofEntries(
            Map.entry("world.tree_timber", true),
            Map.entry("world.fast_leaf_decay", true),
            Map.entry("world.grass_harvest", true),
            Map.entry("hud.armor_hud", true),
            Map.entry("hud.tool_durability", true),
            Map.entry("hud.shulker_preview", true),
            Map.entry("hud.zoom", true),
            Map.entry("utility.spawner_silk_touch", true),
            Map.entry("perf.smooth_zoom", true),
            Map.entry("perf.cull_hidden", true),
            Map.entry("perf.particles", true),
            Map.entry("visuals.hud_scale", false),
            Map.entry("visuals.cozy_tint", true),
            Map.entry("visuals.classic_menu", false),
            Map.entry("custom.custom_splash", true),
            Map.entry("custom.custom_title", true),
            Map.entry("custom.custom_menu", true));
}
