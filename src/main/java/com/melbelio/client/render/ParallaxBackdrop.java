/*
 * Draws one registered texture over the whole GUI, scaled to cover the screen and offset opposite
 * to the mouse. draw divides by texW and texH, so it must only run after markAvailable has set
 * them, which callers check through isAvailable.
 */
package com.melbelio.client.render;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * The blurred panorama as a full-screen background, shifted a little against the mouse.
 * {@link PanoramaLoader} marks it available once the texture is registered.
 */
public final class ParallaxBackdrop {

    private static final Identifier TEXTURE = Identifier.parse("sunflower:panorama_blur");

    /** The most the backdrop moves from centre, in GUI pixels, each way. */
    private static final int SHIFT = 8;

    private static boolean available;
    private static int texW;
    private static int texH;

    private ParallaxBackdrop() {}

    public static void markAvailable(int width, int height) {
        texW = width;
        texH = height;
        available = true;
    }

    public static boolean isAvailable() {
        return available;
    }

    /** Covers the screen plus SHIFT on every side, keeping the texture's aspect ratio. */
    public static void draw(GuiGraphicsExtractor graphics, int width, int height, int mouseX, int mouseY) {
        // The larger ratio makes both axes cover. For example, a 1024x512 texture on a 400x240
        // screen gives max(416/1024, 256/512) = 0.5, a 512x256 image.
        float scale = Math.max((width + 2f * SHIFT) / texW, (height + 2f * SHIFT) / texH);
        // The mouse at the left edge gives x = 0, at the centre -8 and at the right edge -16, so
        // the image always spans the screen.
        float x = -SHIFT + (0.5f - mouseX / (float) width) * 2 * SHIFT;
        float y = -SHIFT + (0.5f - mouseY / (float) height) * 2 * SHIFT;
        // Translating before scaling keeps the offset in screen pixels. popMatrix restores the
        // pose for later drawing.
        graphics.pose().pushMatrix();
        graphics.pose().translate(x, y);
        graphics.pose().scale(scale, scale);
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, 0, 0, 0f, 0f, texW, texH, texW, texH, -1);
        graphics.pose().popMatrix();
    }
}
