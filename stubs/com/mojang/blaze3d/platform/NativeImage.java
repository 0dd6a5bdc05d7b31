// Stand-in for the game's NativeImage, over a Java image: getPixel/setPixel in ARGB, setPixelABGR in ABGR.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {

    private final BufferedImage image;

    /**
     * clear is ignored: pixels always start zeroed, not only when clear is true as in the game.
     */
    public NativeImage(int width, int height, boolean clear) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage source = ImageIO.read(in);
        if (source == null)
            throw new IOException("Not an image");
        NativeImage result = new NativeImage(source.getWidth(), source.getHeight(), false);
        result.image.getGraphics().drawImage(source, 0, 0, null);
        return result;
    }

    @Override
    public void close() {}

    public BufferedImage image() {
        return image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public int getPixel(int x, int y) {
        return image.getRGB(x, y);
    }

    public void setPixel(int x, int y, int argb) {
        image.setRGB(x, y, argb);
    }

    public void setPixelABGR(int x, int y, int abgr) {
        setPixel(x, y, abgr & 0xFF00FF00 | (abgr & 0xFF) << 16 | (abgr >> 16) & 0xFF);
    }
}
