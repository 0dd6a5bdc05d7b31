// Stand-in for the game's splash lines: one picked at random each time.
package net.minecraft.client.resources;

import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.network.chat.Component;

public class SplashManager {

    /**
     * Fixed here; the game loads its splashes from a resource.
     */
    private static final List<String> SPLASHES = List.of("Blocky!", "Now with more cubes!", "Stand-in splash!");
    private final Random random = new Random();

    public SplashRenderer getSplash() {
        return new SplashRenderer(Component.literal(SPLASHES.get(random.nextInt(SPLASHES.size()))));
    }
}
