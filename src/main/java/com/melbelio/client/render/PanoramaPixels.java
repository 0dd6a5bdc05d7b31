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
        // ARGB, the same order get() reads.
        image.setPixel(x, y, pixel);
    }

}
