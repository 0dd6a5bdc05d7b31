/*
 * Renders LogoRenderer into a plain image and compares pixels with and without a logo file under
 * user.home, with the custom title feature off or on.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.LogoRenderer;

import org.junit.jupiter.api.Test;

/** Job 14: the logo in the home folder takes the badge's slot, scaled to 120x40. */
class LogoTest extends GameTest {

    static final int RED = 0xFFFF0000;

    /** Draws the logo at y = 30 on a 400 wide screen: the badge's slot is centred on (200, 74). */
    static BufferedImage drawLogo() {
        BufferedImage image = new BufferedImage(400, 240, BufferedImage.TYPE_INT_ARGB);
        // The renderer draws straight into the image through GuiGraphicsExtractor.
        new LogoRenderer().extractRenderState(new GuiGraphicsExtractor(image), 400, 1F, 30);
        return image;
    }

    /** A 240x80 red logo.png in a home folder that is the game folder. */
    static void writeLogo() throws Exception {
        System.setProperty("user.home", gameDir.toString());
        Path logo = gameDir.resolve("SunflowerMods/Sunflower/logo.png");
        Files.createDirectories(logo.getParent());
        BufferedImage red = new BufferedImage(240, 80, BufferedImage.TYPE_INT_ARGB);
        Graphics g = red.getGraphics();
        g.setColor(new Color(RED, true));
        g.fillRect(0, 0, 240, 80);
        ImageIO.write(red, "png", logo.toFile());
    }

    @Test
    void logoReplacesTheBadgeScaledTo120x40() throws Exception {
        set("custom.custom_title", false);
        BufferedImage plain = drawLogo();
        writeLogo();
        set("custom.custom_title", true);
        BufferedImage image = drawLogo();
        // A 120x40 slot centred on (200, 74) spans x 140 to 259 and y 54 to 93. These two points
        // lie just inside its opposite corners.
        assertEquals(RED, image.getRGB(141, 55));
        assertEquals(RED, image.getRGB(259, 93));
        // (139, 74) lies just left of the slot and (200, 95) just below it, so the 240x80 file
        // must have been scaled down.
        assertNotEquals(RED, image.getRGB(139, 74));
        assertNotEquals(RED, image.getRGB(200, 95));
        // A point away from the slot is unchanged by the logo.
        assertEquals(plain.getRGB(80, 35), image.getRGB(80, 35));
    }
}
