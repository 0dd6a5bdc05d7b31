package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melbelio.config.SunflowerConfig;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 14 without a logo: the badge stays, and the file is looked for only once. */
class LogoMissingTest {

    @TempDir
    Path home;

    @Test
    void badgeStaysAndTheFileIsLookedForOnce() throws Exception {
        System.setProperty("game.dir", home.toString());
        System.setProperty("user.home", home.toString());
        SunflowerConfig.load();
        SunflowerConfig.get().setFeature("custom.custom_title", false);
        BufferedImage badge = LogoTest.drawLogo();
        SunflowerConfig.get().setFeature("custom.custom_title", true);
        assertEquals(badge.getRGB(200, 74), LogoTest.drawLogo().getRGB(200, 74));
        LogoTest.writeLogo(home);
        assertEquals(badge.getRGB(200, 74), LogoTest.drawLogo().getRGB(200, 74));
    }
}
