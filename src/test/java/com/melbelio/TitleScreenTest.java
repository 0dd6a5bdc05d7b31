/*
 * Compares pixels drawn by SplashRenderer and Panorama with each custom title feature on and off,
 * and reads one private Panorama field by reflection. The splash check draws the expected line
 * itself and compares images, not strings.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.renderer.Panorama;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** Jobs 13 and 15, read from what the title screen's parts draw. */
class TitleScreenTest extends GameTest {

    private static final String[] MOD_SPLASHES = {"Made with SUNFLOWER!", "Robin's QoL!", "Cozy defaults!",
        "Sunflower 1.2!", "Life is sunnier!", "Folowers of sunlight!"};

    private static int[] drawn(SplashRenderer splash) {
        BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_ARGB);
        splash.extractRenderState(new GuiGraphicsExtractor(image), 400, 1F);
        return image.getRGB(0, 0, 400, 100, null, 0, 400);
    }

    @Test
    void splashIsTheModsLineOfTheUtcDay() {
        // The line is picked by UTC day number modulo 6: day 20000 gives 20000 % 6 = 2, Cozy
        // defaults!.
        String today = MOD_SPLASHES[(int) (LocalDate.now(ZoneOffset.UTC).toEpochDay() % MOD_SPLASHES.length)];
        int[] expected = drawn(new SplashRenderer(Component.literal(today)));
        set("custom.custom_splash", true);
        assertArrayEquals(expected, drawn(Minecraft.getInstance().getSplashManager().getSplash()));
        set("custom.custom_splash", false);
        // With the feature off, the game's own splash draws differently.
        assertFalse(Arrays.equals(expected, drawn(Minecraft.getInstance().getSplashManager().getSplash())));
    }

    /**
     * spin is private, so it is read by reflection after one draw.
     */
    private static float spinAfterACall(Panorama panorama) throws ReflectiveOperationException {
        panorama.extractRenderState(new GuiGraphicsExtractor(new BufferedImage(400, 240, BufferedImage.TYPE_INT_ARGB)),
                400, 240, true);
        Field spin = Panorama.class.getDeclaredField("spin");
        spin.setAccessible(true);
        return spin.getFloat(panorama);
    }

    @Test
    void rotateSpinsFurtherPerCall() throws ReflectiveOperationException {
        set("custom.panorama_rotate", false);
        float plain = spinAfterACall(new Panorama());
        set("custom.panorama_rotate", true);
        // With rotate on, one draw takes spin 0.5 further down than the plain draw, within 1e-6.
        assertEquals(plain - 0.5F, spinAfterACall(new Panorama()), 1e-6);
    }

    /**
     * Sets one feature, draws a new Panorama on a 400x240 image and returns the centre pixel.
     */
    private static int centre(String feature, boolean on) {
        set(feature, on);
        BufferedImage image = new BufferedImage(400, 240, BufferedImage.TYPE_INT_ARGB);
        new Panorama().extractRenderState(new GuiGraphicsExtractor(image), 400, 240, true);
        return image.getRGB(200, 120);
    }

    @Test
    void customPanoramaOrClassicMenuLaysAGradientOver() {
        set("visuals.classic_menu", false);
        int plain = centre("custom.custom_panorama", false);
        assertNotEquals(plain, centre("custom.custom_panorama", true));
        assertNotEquals(plain, centre("visuals.classic_menu", true));
    }
}
