/*
 * Draws the title logo three times with user.home at the game folder: custom title off, then on
 * with no logo file, then on after a logo has been written.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Job 14 without a logo: the badge stays, and the file is looked for only once. */
class LogoMissingTest extends GameTest {

    @Test
    void badgeStaysAndTheFileIsLookedForOnce() throws Exception {
        System.setProperty("user.home", gameDir.toString());
        set("custom.custom_title", false);
        BufferedImage badge = LogoTest.drawLogo();
        set("custom.custom_title", true);
        // The same pixel at the slot's centre means the badge was kept.
        assertEquals(badge.getRGB(200, 74), LogoTest.drawLogo().getRGB(200, 74));
        LogoTest.writeLogo();
        // It is still the badge after the file appears, since the first lookup's outcome is kept.
        assertEquals(badge.getRGB(200, 74), LogoTest.drawLogo().getRGB(200, 74));
    }
}
