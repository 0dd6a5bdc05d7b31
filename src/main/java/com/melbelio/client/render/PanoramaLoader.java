package com.melbelio.client.render;

import com.mojang.blaze3d.platform.NativeImage;
import com.melbelio.Sunflower;

import java.io.InputStream;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Installs a blurred backdrop for the title screen from Minecraft's bundled
 * default panorama.
 *
 * It also registers this mod's own icon.png from the jar.
 *
 * The blur is computed once with {@link PanoramaBlur} and uploaded as a regular texture.
 */
public final class PanoramaLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(Sunflower.MOD_ID);

    /** Source provided by Minecraft itself (face 0 of its default panorama set). */
    private static final String DEFAULT_BG = "minecraft:textures/gui/title/background/panorama_0.png";

    /** Source for icon.png */
    private static final String ICON = "sunflower:textures/gui/icon.png";

    /**
     * Set before any work starts, so a failed load is never retried in this session.
     */
    private static boolean tried;

    private PanoramaLoader() {}

    /** Work runs only on the first call. */
    public static void registerIfNeeded() {
        if (tried)
            return;
        tried = true;

        // Each step catches its own exceptions, so a failed icon never stops the backdrop from
        // loading.
        registerBundledIcon();
        registerBackdrop();
    }

    private static void registerBackdrop() {
        try {
            Optional<Resource> res = Minecraft.getInstance().getResourceManager()
                    .getResource(Identifier.parse(DEFAULT_BG));
            if (res.isEmpty()) {
                LOGGER.warn(
                        "Default panorama not found - falling back to the gradient background.");
                return;
            }

            // The stream and the source image are closed here; the blurred image stays open for
            // the texture that uses it.
            try (InputStream in = res.get().open(); NativeImage raw = NativeImage.read(in)) {
                NativeImage blurred = PanoramaBlur.blur(raw, 13);

                TextureManager textures = Minecraft.getInstance().getTextureManager();
                DynamicTexture blurredTexture = new DynamicTexture(() -> "sunflower:panorama_blur", blurred);
                textures.register(Identifier.parse("sunflower:panorama_blur"), blurredTexture);
                blurredTexture.upload();

                // Reached only after read, blur, register and upload all succeed, so a failure
                // never marks the backdrop available and the gradient stays in use.
                ParallaxBackdrop.markAvailable(raw.getWidth(), raw.getHeight());
                LOGGER.info("Blurred default panorama loaded ({}x{})",
                        raw.getWidth(), raw.getHeight());
            }
        } catch (Exception e) {
            LOGGER.warn(
                    "Default panorama could not be blurred ({}) - falling back to the gradient background.", e);
        }
    }

    private static void registerBundledIcon() {
        try (InputStream in = PanoramaLoader.class.getResourceAsStream(
                "/assets/" + Sunflower.MOD_ID + "/" + ICON.substring("sunflower:".length()))) {
            // A missing file in the jar is silent and leaves whatever texture is already
            // registered under ICON.
            if (in == null)
                return;
            NativeImage image = NativeImage.read(in);
            TextureManager textures = Minecraft.getInstance().getTextureManager();
            DynamicTexture texture = new DynamicTexture(() -> "sunflower:icon", image);
            // Uses the same id as the resource-pack icon, so this jar copy replaces it.
            textures.register(Identifier.parse(ICON), texture);
            texture.upload();
        } catch (Exception e) {
            LOGGER.warn("Bundled icon could not be registered ({}) - keeping the resource pack version.", e);
        }
    }
}
