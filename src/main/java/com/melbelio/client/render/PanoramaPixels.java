package com.melbelio.client.render;

import com.mojang.blaze3d.platform.NativeImage;

/**
 * Shared pixel access helpers.
 */
public final class PanoramaPixels {

    private PanoramaPixels() {}

    public static int get(NativeImage image, int x, int y) {
        return image.getPixel(x, y);
    }

    public static void set(NativeImage image, int x, int y, int pixel) {
        // Expects the pixel packed in ABGR order, as the method name states.
        image.setPixelABGR(x, y, pixel);
    }

}
