/*
 * When the custom splash feature is on, replaces the title-screen splash with one of a fixed set
 * of lines that changes once per day.
 */
package com.melbelio.mixin;

import com.melbelio.config.SunflowerConfig;

import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SplashManager.class)
public class CustomSplashMixin {
    private static final String[] SUNFLOWER$SPLASHES = {
        "Made with SUNFLOWER!",
        "Robin's QoL!",
        "Cozy defaults!",
        "Sunflower 1.2!",
        "Life is sunnier!",
        "Folowers of sunlight!"
    };

    /**
     * At RETURN, vanilla's choice is already made and is then overwritten; with the feature off it
     * is kept.
     */
    @Inject(method = "getSplash", at = @At("RETURN"), cancellable = true)
    private void sunflower$customSplash(CallbackInfoReturnable<SplashRenderer> cir) {
        if (!SunflowerConfig.get().isFeatureEnabled("custom.custom_splash")) return;

        // one splash per day
        int index = (int) ((System.currentTimeMillis() / 86400000L) % SUNFLOWER$SPLASHES.length);
        // 86400000 ms is one day, so the index is whole UTC days since the epoch modulo 6; day
        // 20000 gives 20000 % 6 = 2, the third line.
        cir.setReturnValue(new SplashRenderer(Component.literal(SUNFLOWER$SPLASHES[index])));
    }
}
