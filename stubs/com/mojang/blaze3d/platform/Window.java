// Stand-in for the game window: a fixed GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() {
        return 400;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
