// Stand-in for the game's start: loads the mod the way the loader does, then draws the title screen once into a PNG.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.loader.ModLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.TitleScreen;

public class Main {
    /**
     * The arguments are ignored here; the game's own start reads them for account, folders and
     * window size.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.start();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(new TitleScreen());
        BufferedImage frame = new BufferedImage(minecraft.screen.width, minecraft.screen.height,
                BufferedImage.TYPE_INT_ARGB);
        minecraft.screen.extractRenderState(new GuiGraphicsExtractor(frame), 0, 0, 0F);
        Path out = Path.of(System.getProperty("game.dir", ""), "screenshots", "title.png").toAbsolutePath();
        Files.createDirectories(out.getParent());
        ImageIO.write(frame, "png", out.toFile());
        System.out.println("Title screen drawn to " + out);
    }
}
