/*
 * Hooks the start of KeyboardHandler.keyPress so the configured key opens the settings screen
 * while playing. The screen gets a null parent, so its Done button returns to the game.
 */
package com.melbelio.mixin;

import com.melbelio.client.screen.SunflowerSettingsScreen;
import com.melbelio.config.SunflowerConfig;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {
    @Shadow
    @Final
    private Minecraft minecraft;

    /**
     * A press of the configured key in game, with no screen open, opens the settings screen instead
     * of the key's usual action.
     */
    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    private void sunflower$openSettings(long window, int key, int scancode, int action, int modifiers,
        CallbackInfo ci) {
        // GLFW action 1 is a fresh press, so repeats and releases pass through. With any screen
        // open the key is left to that screen, which lets the settings screen capture a new key.
        if (action != 1 || minecraft.screen != null || key != SunflowerConfig.get().openSettingsKey()) return;
        minecraft.setScreen(new SunflowerSettingsScreen(null));
        // Cancelling skips the game's own handling of this press, so the key's usual action does
        // not also run.
        ci.cancel();
    }
}
