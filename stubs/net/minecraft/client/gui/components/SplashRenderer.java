// Stand-in for the game's splash text, drawn in yellow beside the title.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class SplashRenderer {

    private final Component splash;

    public SplashRenderer(Component splash) {
        this.splash = splash;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int screenWidth, float alpha) {
        // Flat here; the game tilts the splash and pulses it.
        graphics.drawCenteredString(splash, screenWidth / 2 + 90, 84, Math.round(alpha * 255) << 24 | 0xFFFF00);
    }
}
