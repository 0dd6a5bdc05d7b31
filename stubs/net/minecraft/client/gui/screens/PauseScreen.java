// Stand-in for the game's pause menu: of its buttons, only Disconnect, the last one.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {

    private Button disconnectButton;

    public PauseScreen() {
        super(Component.literal("Game Menu"));
    }

    @Override
    protected void init() {
        // Just opens the title screen; the game first disconnects.
        disconnectButton = addRenderableWidget(Button.builder(Component.literal("Disconnect"),
                b -> minecraft.setScreen(new TitleScreen())).bounds(width / 2 - 102, height / 4 + 104, 204, 20).build());
    }
}
