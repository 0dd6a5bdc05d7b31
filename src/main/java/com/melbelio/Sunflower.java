package com.melbelio;

/**
 * Shared bootstrap consumed by every loader.
 */
public final class Sunflower {

    /**
     * Also used for the logger name, the config file name and the icon asset path, so renaming it
     * moves all three.
     */
    public static final String MOD_ID = "sunflower";
    public static final String MOD_NAME = "SUNFLOWER";
    public static final String MOD_VERSION = "1.3";
    public static final String MOD_AUTHORS = "example_author";

    private Sunflower() {}

    public static void init() {
        // Intentionally empty.
    }

    public static void initClient() {
        // Intentionally empty.
    }
}
