// Stand-in for the game's menu panorama: a backdrop that scrolls with its spin.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class Panorama {

    private static final Identifier FACE = Identifier.parse("minecraft:textures/gui/title/background/panorama_0.png");
    private float spin;

    public void extractRenderState(GuiGraphicsExtractor graphics, int width, int height, boolean tiedToClientTicks) {
        // Steps on each call, ignoring tiedToClientTicks; the game rotates a cube map.
        spin = (spin + 0.1F) % 360F;
        int shift = Math.floorMod((int) (spin / 360F * width), width);
        graphics.blit(RenderPipelines.GUI_TEXTURED, FACE, -shift, 0, 0F, 0F, width, height, width, height, -1);
        graphics.blit(RenderPipelines.GUI_TEXTURED, FACE, width - shift, 0, 0F, 0F, width, height, width, height, -1);
    }
}
