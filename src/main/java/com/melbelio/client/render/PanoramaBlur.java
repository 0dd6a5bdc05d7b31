/*
 * Blurs an image on the CPU into a new image: one box pass along rows into a scratch image, then
 * one along columns into the result. Each pass reads only its input, so the pixels it writes never
 * feed later sums.
 */
package com.melbelio.client.render;

import com.mojang.blaze3d.platform.NativeImage;

/**
 * Box blur for the backdrop: a horizontal pass, then a vertical one, each averaging the
 * 2 * radius + 1 pixels around a pixel per channel. Pixels past an edge repeat the edge pixel.
 */
public final class PanoramaBlur {

    private PanoramaBlur() {}

    /** Returns a new image of the same size; the source is left as it is. */
    public static NativeImage blur(NativeImage source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        NativeImage across = new NativeImage(w, h, false);
        NativeImage result = new NativeImage(w, h, false);
        pass(source, across, radius, 1, 0);
        pass(across, result, radius, 0, 1);
        return result;
    }

    private static void pass(NativeImage from, NativeImage to, int radius, int dx, int dy) {
        int w = from.getWidth();
        int h = from.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[4];
                for (int i = -radius; i <= radius; i++) {
                    // Clamping the sample coordinate repeats edge pixels. dx and dy pick the axis,
                    // so with (1, 0) only x moves. At x = 0 with radius 2 the samples are columns
                    // 0, 0, 0, 1, 2.
                    int pixel = PanoramaPixels.get(from, Math.max(0, Math.min(w - 1, x + i * dx)),
                            Math.max(0, Math.min(h - 1, y + i * dy)));
                    for (int c = 0; c < 4; c++)
                        sum[c] += pixel >>> (c * 8) & 0xFF;
                }
                int out = 0;
                // Integer division truncates: three 0xFF bytes and two 0x00 bytes average to 765 /
                // 5 = 153.
                for (int c = 0; c < 4; c++)
                    out |= sum[c] / (2 * radius + 1) << (c * 8);
                PanoramaPixels.set(to, x, y, out);
            }
        }
    }
}
