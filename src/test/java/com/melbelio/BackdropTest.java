/*
 * Checks the backdrop two ways: against the texture the loader registers, and by blurring a small
 * image built in place.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbelio.client.render.PanoramaBlur;
import com.melbelio.client.render.PanoramaLoader;
import com.melbelio.client.render.ParallaxBackdrop;
import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

/** Job 16, on the test's panorama: red on the left half, blue on the right. */
class BackdropTest {

    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;

    @Test
    void registersTheBlurredPanoramaAndTheIconOnce() {
        TextureManager textures = Minecraft.getInstance().getTextureManager();
        Identifier id = Identifier.parse("sunflower:panorama_blur");
        PanoramaLoader.registerIfNeeded();
        DynamicTexture blurred = textures.getTexture(id);
        assertTrue(ParallaxBackdrop.isAvailable());
        // Columns 2 and 61 are expected to lie beyond the blur's reach from the colour boundary,
        // while column 31, beside it, is mixed.
        assertEquals(RED, blurred.getPixels().getPixel(2, 10));
        assertEquals(BLUE, blurred.getPixels().getPixel(61, 10));
        assertNotEquals(RED, blurred.getPixels().getPixel(31, 10));
        assertEquals("sunflower:icon", textures.getTexture(Identifier.parse("sunflower:textures/gui/icon.png")).toString());
        // A second call must leave the same texture object registered.
        PanoramaLoader.registerIfNeeded();
        assertSame(blurred, textures.getTexture(id));
    }

    @Test
    void blurKeepsSizeAndFlatColourAndSoftensEdges() {
        // Every column is one colour, so the vertical pass changes nothing and only the horizontal
        // one matters.
        NativeImage edge = new NativeImage(10, 3, false);
        for (int x = 0; x < 10; x++)
            for (int y = 0; y < 3; y++)
                edge.setPixel(x, y, x < 5 ? RED : BLUE);
        NativeImage blurred = PanoramaBlur.blur(edge, 2);
        assertEquals(10, blurred.getWidth());
        assertEquals(3, blurred.getHeight());
        // At x = 0 the radius-2 samples clamp to columns 0, 0, 0, 1, 2, all red.
        assertEquals(RED, blurred.getPixel(0, 1));
        // At x = 4 the samples are columns 2 to 6, three red and two blue. The channel bytes
        // average to 3 * 0xFF / 5 = 0x99 and 2 * 0xFF / 5 = 0x66, and the shared 0xFF alpha stays
        // 0xFF.
        assertEquals(0xFF990066, blurred.getPixel(4, 1));
    }
}
