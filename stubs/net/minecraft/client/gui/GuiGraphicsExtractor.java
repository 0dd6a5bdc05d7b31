// Stand-in for the game's GUI renderer: draws for real into a Java image, under the pose's translate and scale.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.joml.Matrix3x2fStack;

/**
 * Draws straight into the given image with Java 2D at once, rather than through the game's GPU
 * pipeline, copying the pose matrix into the image's transform on each call; text uses a 9-point
 * monospaced system font, not the game's own font.
 */
public class GuiGraphicsExtractor {

    private final Graphics2D g;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(BufferedImage target) {
        g = target.createGraphics();
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    private Graphics2D posed() {
        g.setTransform(new AffineTransform(pose.m00, pose.m01, pose.m10, pose.m11, pose.m20, pose.m21));
        return g;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        fillGradient(x1, y1, x2, y2, color, color);
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        Graphics2D p = posed();
        p.setPaint(new GradientPaint(x1, y1, new Color(top, true), x1, y2, new Color(bottom, true)));
        p.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Draws the w x h region at (u, v) of a texture taken as texW x texH, tinted only by the colour's alpha. */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h,
            int texW, int texH, int color) {
        DynamicTexture t = Minecraft.getInstance().getTextureManager().getTexture(texture);
        if (t == null)
            return;
        BufferedImage img = t.getPixels().image();
        float sx = img.getWidth() / (float) texW, sy = img.getHeight() / (float) texH;
        Graphics2D p = posed();
        p.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (color >>> 24) / 255f));
        p.drawImage(img, x, y, x + w, y + h, Math.round(u * sx), Math.round(v * sy), Math.round((u + w) * sx),
                Math.round((v + h) * sy), null);
        p.setComposite(AlphaComposite.SrcOver);
    }

    public void drawString(Component text, int x, int y, int color) {
        Graphics2D p = posed();
        p.setColor(new Color(color, true));
        p.drawString(text.getString(), x, y + 8);
    }

    public void drawCenteredString(Component text, int centreX, int y, int color) {
        drawString(text, centreX - g.getFontMetrics().stringWidth(text.getString()) / 2, y, color);
    }
}
