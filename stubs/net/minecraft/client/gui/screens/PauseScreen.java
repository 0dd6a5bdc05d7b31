// Stand-in for the game's pause menu: its buttons end with Disconnect.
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
        addRenderableWidget(Button.builder(Component.literal("Back to Game"), b -> minecraft.setScreen(null))
                .bounds(width / 2 - 102, height / 4 + 8, 204, 20).build());
        disconnectButton = addRenderableWidget(Button.builder(Component.literal("Disconnect"),
                b -> minecraft.setScreen(new TitleScreen())).bounds(width / 2 - 102, height / 4 + 104, 204, 20).build());
    }
}
