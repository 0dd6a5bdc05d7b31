// Stand-in for the game's keyboard handler: a pressed key goes to the open screen.
package net.minecraft.client;

public class KeyboardHandler {

    private static final int PRESS = 1;
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void keyPress(long window, int key, int scancode, int action, int modifiers) {
        if (action == PRESS && minecraft.screen != null)
            minecraft.screen.keyPressed(key, scancode, modifiers);
    }
}
