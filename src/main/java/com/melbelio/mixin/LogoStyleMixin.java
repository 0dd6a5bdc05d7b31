/*
 * Draws an image read from disk in place of the title screen's edition badge, scaled to 120 by 40
 * around the badge's position. Each redirected draw first asks whether either menu feature is on,
 * then whether the texture is ready. The static fields are shared by all renderers: texW above
 * zero marks success, and tried marks that the single attempt was made. Together they ensure the
 * file is read at most once.
 */
package com.melbelio.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.NativeImage;
import com.melbelio.Sunflower;
import com.melbelio.config.SunflowerConfig;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Replaces the vanilla edition badge under the title logo with an external logo
 * ({@code ~/SunflowerMods/Sunflower/logo.png}) when {@code custom.custom_title} or
 * {@code visuals.classic_menu} is on.
 * <p>
 * The second blit in {@code LogoRenderer.extractRenderState} is redirected; if the logo is
 * disabled, missing or unreadable, the vanilla blit is drawn unchanged.
 * <p>
 * The texture is loaded once, lazily, on first use.
 */
@Mixin(LogoRenderer.class)
public class LogoStyleMixin {
    @Unique
    private static final Logger sunflower$log = LoggerFactory.getLogger(Sunflower.MOD_ID);
    /**
     * Key under which the loaded image is registered with the texture manager and later drawn.
     */
    @Unique
    private static final Identifier sunflower$logoId =
        Identifier.parse("sunflower:textures/gui/logo_external");

    /**
     * Set before the first load attempt, so a missing or broken file is not retried on every
     * frame.
     */
    @Unique
    private static boolean sunflower$tried;
    /**
     * Stays 0 until a load succeeds; ensureLogo treats any positive value as loaded.
     */
    @Unique
    private static int sunflower$texW;
    /**
     * Used with the width as both the draw size and the texture size.
     */
    @Unique
    private static int sunflower$texH;

    /**
     * ordinal = 1 selects the second matching blit in the method. The parameters mirror that
     * call's arguments, so the vanilla draw can be replayed unchanged.
     */
    @Redirect(
        method = "extractRenderState(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IFI)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blit(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIFFIIIII)V",
            ordinal = 1)
    )
    private void sunflower$editionLogo(GuiGraphicsExtractor graphics, RenderPipeline pipeline,
                                       Identifier texture, int x, int logoY,
                                       float u, float v,
                                       int width, int height,
                                       int texW, int texH, int color) {
        // ensureLogo is reached only when a feature is on, so with both off no file access
        // happens.
        if (!sunflower$logoEnabled() || !sunflower$ensureLogo()) {
            graphics.blit(pipeline, texture, x, logoY, u, v, width, height, texW, texH, color);
            return;
        }
        // draw our logo scaled to 120x40, centered on the badge's slot
        float ourW = 120, ourH = 40;
        graphics.pose().pushMatrix();
        // Centres on the point 64 right of x and 7 below logoY; the 120x40 box therefore starts at
        // x+4, logoY-13.
        graphics.pose().translate(x + 64 - ourW / 2f, logoY + 7 - ourH / 2f);
        // Maps the image's native size to 120x40. A 360x120 image is scaled by one third on both
        // axes; other aspect ratios are stretched.
        graphics.pose().scale(ourW / sunflower$texW, ourH / sunflower$texH);
        // Drawn at native size with the full UV range, leaving the final size to the matrix; the
        // push and pop keep that transform out of later draws.
        graphics.blit(RenderPipelines.GUI_TEXTURED, sunflower$logoId, 0, 0, 0f, 0f, sunflower$texW, sunflower$texH, sunflower$texW, sunflower$texH, color);
        graphics.pose().popMatrix();
    }

    @Unique
    private static boolean sunflower$logoEnabled() {
        return SunflowerConfig.get().isFeatureEnabled("custom.custom_title")
            || SunflowerConfig.get().isFeatureEnabled("visuals.classic_menu");
    }

    /**
     * Loads the external logo once into a {@link DynamicTexture}; returns whether it is available.
     */
    @Unique
    private static boolean sunflower$ensureLogo() {
        // A positive width means an earlier call loaded the texture.
        if (sunflower$texW > 0) {
            return true;
        }
        if (sunflower$tried) {
            return false;
        }
        // Marked before the work, so any failure below, including an exception, counts as the one
        // attempt.
        sunflower$tried = true;
        try {
            // Resolved against the user.home system property, not the game directory.
            Path path = Path.of(System.getProperty("user.home"), "SunflowerMods", "Sunflower", "logo.png");
            if (!Files.exists(path)) {
                sunflower$log.warn("Sunflower logo not found at {} - keeping vanilla edition badge.", path);
                return false;
            }
            NativeImage image;
            try (InputStream in = Files.newInputStream(path)) {
                // The stream is closed once reading ends, while the decoded image stays in memory
                // for the texture.
                image = NativeImage.read(in);
            }
            TextureManager textures = Minecraft.getInstance().getTextureManager();
            DynamicTexture texture = new DynamicTexture(() -> "sunflower:logo", image);
            textures.register(sunflower$logoId, texture);
            texture.upload();
            // Recorded only after registration and upload, so a failure earlier leaves texW at 0,
            // and tried makes later calls return false.
            sunflower$texW = image.getWidth();
            sunflower$texH = image.getHeight();
            sunflower$log.info("Sunflower logo loaded ({}x{})", sunflower$texW, sunflower$texH);
            return true;
        } catch (Exception e) {
            sunflower$log.warn("Sunflower logo could not be loaded - keeping vanilla edition badge.", e);
            return false;
        }
    }
}
