// Stand-in for the game's title logo: the title, then the edition badge under it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * Always draws the plain title, never the game's rare misspelt one.
 */
public class LogoRenderer {

    private static final Identifier TITLE = Identifier.parse("textures/gui/title/minecraft.png");
    private static final Identifier EDITION = Identifier.parse("textures/gui/title/edition.png");

    public void extractRenderState(GuiGraphicsExtractor graphics, int width, float alpha, int y) {
        int x = width / 2 - 128;
        int color = Math.round(alpha * 255) << 24 | 0xFFFFFF;
        graphics.blit(RenderPipelines.GUI_TEXTURED, TITLE, x, y, 0F, 0F, 256, 44, 256, 64, color);
        graphics.blit(RenderPipelines.GUI_TEXTURED, EDITION, x + 64, y + 37, 0F, 0F, 128, 14, 128, 16, color);
    }
}
