/*
 * Adds a button to the pause menu that opens the mod's settings screen. The button sits just below
 * the disconnect button and matches its width.
 */
package com.melbelio.mixin;

import com.melbelio.client.screen.SunflowerSettingsScreen;
import com.melbelio.config.SunflowerConfig;
import com.melbelio.i18n.L10n;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public class PauseScreenMixin {
    /**
     * Vanilla's disconnect button, used as the anchor for position and width.
     */
    @Shadow
    private Button disconnectButton;
    /**
     * The button added by the latest init; a rebuild clears the widgets, so each init adds it again.
     */
    @Unique
    private Button sunflower$button;

    @Inject(method = "init()V", at = @At("TAIL"))
    private void sunflower$addPauseButton(CallbackInfo ci) {
        // Without the disconnect button there is nothing to place the new button under, so none is
        // added.
        if (disconnectButton == null) return;
        if (!SunflowerConfig.get().isFeatureEnabled("custom.custom_menu")) return;
        PauseScreen self = (PauseScreen) (Object) this;
        // Placed 24 below the disconnect button's top edge, so a disconnect button at y=120 gives
        // y=144. The click opens the settings screen with this pause screen as parent.
        sunflower$button = Button.builder(
                Component.literal(L10n.t("sunflower.ui.options_button", "Sunflower Options")),
                b -> Minecraft.getInstance().setScreen(new SunflowerSettingsScreen(self)))
            .bounds(disconnectButton.getX(), disconnectButton.getY() + 24,
                disconnectButton.getWidth(), 20)
            .build();
        // addRenderableWidget is a protected method on Screen — accessed via the mixin-applied ScreenAccessor
        ((ScreenAccessor) self).sunflower$addRenderableWidget(sunflower$button);
    }
}
