/*
 * The folder is static, so every test in a subclass shares one folder and one loaded config.
 * game.dir must be set before load so the config reads and writes there.
 */
package com.melbelio;

import com.melbelio.config.SunflowerConfig;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Puts the game folder, and so the config file, in a temporary folder for the test class. */
abstract class GameTest {

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void useTempGameDir() {
        System.setProperty("game.dir", gameDir.toString());
        SunflowerConfig.load();
    }

    static void set(String feature, boolean on) {
        SunflowerConfig.get().setFeature(feature, on);
    }
}
