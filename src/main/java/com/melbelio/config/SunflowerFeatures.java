/*
 * Holds a fixed in-memory registry of settings categories, feature toggles and overview cards,
 * filled once by the static initializer when the class loads. Each feature is appended both to the
 * flat list and to a per-category list keyed by the category string it was given. Registration
 * order is therefore the order every accessor returns. Public list accessors hand out unmodifiable
 * copies, and id lookups scan linearly and return null on a miss. SunflowerConfig builds its
 * default entries and counters from these lists.
 */
package com.melbelio.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SunflowerFeatures {

    public record Category(String id, String name, String description) {}
    /**
     * Grouping uses the separate category field, not the id prefix; for example, the performance
     * features use the "perf." prefix with category "performance".
     */
    public record Feature(String id, String category, String name, String description) {}
    /**
     * The key is matched against category ids and may repeat; "zoom" has a card but no category.
     */
    public record Card(String key, String name, String description) {}

    private static final List<Category> CATEGORIES = new ArrayList<>();
    private static final List<Feature> FEATURES = new ArrayList<>();
    private static final List<Card> CARDS = new ArrayList<>();
    /**
     * Maps a category string to its features in registration order. A category with no features,
     * such as "home" or "presets", has no entry.
     */
    private static final Map<String, List<Feature>> BY_CATEGORY = new LinkedHashMap<>();

    /**
     * Same value as the private HOME in SunflowerConfig. Both must match for the home category to
     * be skipped there and for its card to count as on.
     */
    public static final String HOME = "home";

    static {

        // Registered first, so categories() lists it first. It gets no features, and
        // SunflowerConfig gives it no toggle.
        category(HOME, "Home", "Feature overview and quick actions");
        category("world", "World", "Tree cutting and farming helpers");
        category("hud", "HUD", "On-screen info and zoom");
        category("utility", "Utility", "Handy survival tools");
        category("performance", "Performance", "Smoother frames, lighter load");
        category("visuals", "Visuals", "Look and feel of the client");
        category("custom", "Custom", "Menu and splash extras");
        category("presets", "Presets", "One-click configuration presets");

        // Ids must be unique: feature(id) returns the first match, and the config map would merge
        // duplicates into one flag.
        feature("world.tree_timber", "world", "Tree Timber", "Break one log, fell the whole tree");
        feature("world.fast_leaf_decay", "world", "Fast Leaf Decay", "Leaves vanish quickly after timber");
        feature("world.grass_harvest", "world", "Grass Harvest Right Click", "Right-click crops to harvest");
        feature("world.auto_replant", "world", "Auto Replant", "Replant crops automatically after harvest");
        feature("world.till_radius", "world", "Till More", "Hoe tills a 3x3 area at once");
        feature("world.tree_shake", "world", "Tree Shake", "Sneak-jump against a tree to drop leaves");
        feature("world.vein_miner", "world", "Vein Miner", "Mine an entire ore vein in one go");
        feature("world.auto_smelt", "world", "Auto Smelt", "Smelt ores as you mine them");
        feature("world.user_friendly_explosions", "world", "Creeper Safe", "Creepers never destroy blocks");
        feature("world.mob_head_drops", "world", "Mob Head Drops", "Mobs rarely drop their heads");
        feature("world.keep_keep_inv", "world", "Keep Inventory", "Don't drop items on death");
        feature("world.xp_grab", "world", "Experience Magnet", "Pull nearby xp orbs towards you");
        feature("world.gravestone", "world", "Gravestone", "Leave a gravestone with your items");

        feature("hud.armor_hud", "hud", "Armor HUD", "Armour icons shown next to the hotbar");
        feature("hud.tool_durability", "hud", "Tool Durability", "Durability bar on your held tool");
        feature("hud.shulker_preview", "hud", "Shulker Preview", "Preview shulker contents on hover");
        feature("hud.zoom", "hud", "Zoom", "Zoom on the keybind (C)");
        feature("hud.coordinates", "hud", "Coordinates HUD", "Show your current position");
        feature("hud.compass", "hud", "Compass HUD", "Show a heading compass on screen");
        feature("hud.fps", "hud", "FPS Counter", "Show frames per second");
        feature("hud.ping", "hud", "Ping HUD", "Show connection ping (multiplayer)");
        feature("hud.potion_hud", "hud", "Potion Status HUD", "List active effects with timers");
        feature("hud.item_tooltip", "hud", "Item Info Tooltip", "Extra details when hovering items");
        feature("hud.clock_hud", "hud", "Time HUD", "Show the current in-game time");

        feature("utility.spawner_silk_touch", "utility", "Spawner Silk Touch", "Mines spawners with Silk Touch");
        feature("utility.silk_touch_chopper", "utility", "Choppable Logs", "Chop trees without breaking leaves");
        feature("utility.chest_hint", "utility", "Filled Chest Hint", "Mark looted chests in world");
        feature("utility.deepslate_dig", "utility", "Fast Deepslate", "Mine deepslate a little faster");
        feature("utility.more_xp", "utility", "Bonus XP", "Slightly more xp from kills and ores");
        feature("utility.auto_torch", "utility", "Auto Torch", "Place a torch when it gets dark");

        feature("perf.smooth_zoom", "performance", "Smooth Zoom", "Interpolated zoom levels");
        feature("perf.cull_hidden", "performance", "Frustum Culling", "Skip off-screen rendering");
        feature("perf.particles", "performance", "Optimized Particles", "Cap ambient particle counts");
        feature("perf.entity_cull", "performance", "Entity Culling", "Skip rendering distant entities");
        feature("perf.chunk_cull", "performance", "Smart Chunk Culling", "Skip hidden chunk faces");
        feature("perf.fast_mipmap", "performance", "Fast Mipmaps", "Generate mipmaps faster");
        feature("perf.lazy_textures", "performance", "Lazy Textures", "Load textures on demand only");

        feature("visuals.hud_scale", "visuals", "HUD Scale 100%", "Force crisp pixel HUD");
        feature("visuals.cozy_tint", "visuals", "Cozy Warm Tint", "A slight warm colour grade");
        feature("visuals.classic_menu", "visuals", "Classic Main Menu", "Sunflower-styled title screen");
        feature("visuals.clear_water", "visuals", "Clear Water", "See further under water");
        feature("visuals.fancy_sky", "visuals", "Fancy Sky", "Rich, saturated sky colours");
        feature("visuals.better_foliage", "visuals", "Better Foliage", "Fuller trees and bushes");
        feature("visuals.custom_sky", "visuals", "Custom Sky Override", "Replace sky with your own");
        feature("visuals.ao_toggle", "visuals", "Smooth Ambient Occlusion", "Softer block shadows");

        feature("custom.custom_splash", "custom", "Custom Splash Text", "Shows custom splash lines");
        feature("custom.custom_menu", "custom", "Custom Options Menu", "Adds the Sunflower button");
        feature("custom.custom_title", "custom", "Custom Title Logo", "Show a custom logo on the title");
        feature("custom.custom_panorama", "custom", "Custom Panorama", "Use a custom title background");
        feature("custom.but_less_debug", "custom", "Clean Debug", "Hide cluttered debug info");
        feature("custom.panorama_rotate", "custom", "Animated Menu", "Slowly rotate the menu panorama");

        card("world", "World", "Tree timber & harvest helpers");
        card("hud", "HUD", "Armor, durability, shulker, zoom");
        card("utility", "Utility", "Spawner & mining utilities");
        card("zoom", "Zoom", "OptiFine-style zoom keybind");
        card("performance", "Performance", "FPS & smoothness tweaks");
        card("visuals", "Visuals", "Look & feel extras");
        card("presets", "Presets", "Quick config presets");
        card("custom", "Custom", "Menu & splash tweaks");

        // These reuse keys from the cards above. Each shares the on/off state of that category and
        // counts again in enabledCards().
        card("world", "Farming", "Auto replant & harvest helpers");
        card("utility", "Mining", "Vein miner, auto-smelt & more");
        card("custom", "Menu", "Logo, panorama & splash tweaks");
        card("visuals", "Immersion", "Sky, water & world look");
    }

    private static void category(String id, String name, String description) {
        CATEGORIES.add(new Category(id, name, description));
    }

    private static void feature(String id, String category, String name, String description) {
        Feature f = new Feature(id, category, name, description);
        FEATURES.add(f);
        // The list is created on a category's first feature, so even a category string never
        // registered as a Category gets a group.
        BY_CATEGORY.computeIfAbsent(category, k -> new ArrayList<>()).add(f);
    }

    private static void card(String key, String name, String description) {
        CARDS.add(new Card(key, name, description));
    }

    /**
     * List.copyOf returns an unmodifiable snapshot, so callers cannot change the registry through
     * it.
     */
    public static List<Category> categories() {
        return List.copyOf(CATEGORIES);
    }

    public static List<Feature> features() {
        return List.copyOf(FEATURES);
    }

    public static List<Card> cards() {
        return List.copyOf(CARDS);
    }

    /**
     * An unknown or featureless category yields an empty list rather than null. For example,
     * featuresIn("zoom") is empty, so totalIn("zoom") is 0.
     */
    public static List<Feature> featuresIn(String category) {
        return List.copyOf(BY_CATEGORY.getOrDefault(category, List.of()));
    }

    /**
     * Overloads the private registration helper of the same name; this version only searches. It
     * returns null when no feature has the id, which name() relies on.
     */
    public static Feature feature(String id) {
        for (Feature f : FEATURES) {
            if (f.id().equals(id))
                return f;
        }
        return null;
    }

    public static Category category(String id) {
        for (Category c : CATEGORIES) {
            if (c.id().equals(id))
                return c;
        }
        return null;
    }

    /**
     * Falls back to the id itself, so an unregistered id such as "hud.unknown" displays unchanged.
     */
    public static String name(String id) {
        Feature f = feature(id);
        return f == null ? id : f.name();
    }

    /**
     * Same order as categories() minus "home": world, hud, utility, performance, visuals, custom,
     * presets. Stream.toList builds a fresh unmodifiable list on each call.
     */
    public static List<Category> workspaces() {
        return CATEGORIES.stream().filter(c -> !HOME.equals(c.id())).toList();
    }
}
