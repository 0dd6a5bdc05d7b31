// Stand-in for the game's texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.function.Supplier;

public class DynamicTexture {

    private final Supplier<String> label;
    private final NativeImage pixels;
    private boolean uploaded;

    public DynamicTexture(Supplier<String> label, NativeImage pixels) {
        this.label = label;
        this.pixels = pixels;
    }

    public NativeImage getPixels() {
        return pixels;
    }

    /** The stand-in renderer has no GPU: uploading only marks the image ready to draw. */
    public void upload() {
        uploaded = true;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    @Override
    public String toString() {
        return label.get();
    }
}
