// Stand-in for the game's texture made from an image in memory; with no GPU, drawing reads the image itself.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.function.Supplier;

public record DynamicTexture(Supplier<String> label, NativeImage getPixels) {
    /** Nothing to send anywhere: the stand-in renderer draws from the image. */
    public void upload() {}

    @Override
    public String toString() {
        return label.get();
    }
}
