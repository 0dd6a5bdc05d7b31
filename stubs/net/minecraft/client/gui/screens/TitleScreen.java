// Stand-in for the game's title screen: panorama, logo and splash.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.renderer.Panorama;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {

    private final Panorama panorama = new Panorama();
    private final LogoRenderer logoRenderer = new LogoRenderer();
    private SplashRenderer splash;

    public TitleScreen() {
        super(Component.literal("Title"));
    }

    @Override
    protected void init() {
        // No menu buttons are added, unlike the game's title screen with its Singleplayer,
        // Multiplayer, Options and Quit buttons.
        if (splash == null)
            splash = minecraft.getSplashManager().getSplash();
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        panorama.extractRenderState(graphics, width, height, true);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        logoRenderer.extractRenderState(graphics, width, 1F, 30);
        if (splash != null)
            splash.extractRenderState(graphics, width, 1F);
    }
}
