/*
 * Changes the title-screen panorama on each render call. Before vanilla draws, it can turn the
 * view faster. After vanilla draws, it can lay a translucent dark gradient over the result.
 */
package com.melbelio.mixin;

import com.melbelio.config.SunflowerConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.Panorama;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drives the menu panorama: extra rotation (when
 * {@code custom.panorama_rotate} is on) and a gradient tint (when
 * {@code custom.custom_panorama} or {@code visuals.classic_menu} is on).
 */
@Mixin(Panorama.class)
public class PanoramaStyleMixin {
    /**
     * Vanilla's rotation value, changed directly by the injection below.
     */
    @Shadow
    private float spin;

    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void sunflower$spin(GuiGraphicsExtractor graphics, int width, int height,
        boolean tiedToClientTicks, CallbackInfo ci) {
        if (SunflowerConfig.get().isFeatureEnabled("custom.panorama_rotate")) {
            // Applied per render call, not per tick, so the extra turn grows with frame rate: at
            // 60 calls a second it adds 30 a second.
            this.spin -= 0.5F;
        }
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void sunflower$tint(GuiGraphicsExtractor graphics, int width, int height,
        boolean tiedToClientTicks, CallbackInfo ci) {
        if (!SunflowerConfig.get().isFeatureEnabled("custom.custom_panorama")
            && !SunflowerConfig.get().isFeatureEnabled("visuals.classic_menu")) {
            return;
        }
        // translucent dark gradient over the whole panorama
        int w = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        int h = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        graphics.fillGradient(0, 0, w, h, 0xAA2F3A56, 0xAA12160F);
    }
}
