/*
 * Drives the real client singleton. Buttons are found by label prefix among the current screen's
 * children and clicked through mouseClicked. Keys go through KeyboardHandler.keyPress so the
 * settings mixin sees them. Tests share screen state and config, so each starts by setting the
 * screen or features it needs.
 */
package com.melbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melbelio.client.screen.SunflowerSettingsScreen;
import com.melbelio.config.SunflowerConfig;
import com.melbelio.i18n.L10n;

import java.nio.file.Files;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;

import org.junit.jupiter.api.Test;

/** Jobs 4, 5 and 17: the settings screen driven by clicks and keys, as a player would. */
class SettingsScreenTest extends GameTest {

    private static final int PRESS = 1;
    private static final Minecraft MC = Minecraft.getInstance();

    private static Optional<Button> button(String label) {
        // Takes the first prefix match, so World finds the tab, added before any World headline,
        // and a label can be matched together with its state, as in Auto Replant: Off.
        return MC.screen.children().stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst();
    }

    private static void click(String label) {
        Button b = button(label).orElseThrow(() -> new AssertionError("no button " + label));
        // Clicks one pixel inside the top-left corner with mouse button 0.
        MC.screen.mouseClicked(b.getX() + 1, b.getY() + 1, 0);
    }

    private static void press(int key) {
        // The mixin reads only the key and the action, and PRESS is the fresh-press action it
        // waits for.
        MC.keyboardHandler.keyPress(0, key, 0, PRESS, 0);
    }

    @Test
    void pauseMenuButtonOpensTheSettingsAndStaysAfterARebuild() {
        set("custom.custom_menu", true);
        PauseScreen pause = new PauseScreen();
        MC.setScreen(pause);
        Button disconnect = button("Disconnect").orElseThrow();
        Button options = button("Sunflower Options").orElseThrow();
        // The options button must sit one 24-pixel step below Disconnect, with the same width.
        assertEquals(disconnect.getY() + 24, options.getY());
        assertEquals(disconnect.getWidth(), options.getWidth());
        click("Sunflower Options");
        assertInstanceOf(SunflowerSettingsScreen.class, MC.screen);
        click("Done");
        assertSame(pause, MC.screen);
        // Rebuilding the pause screen at a new size must not add a second options button.
        pause.init(MC, 500, 300);
        assertEquals(1, MC.screen.children().stream().filter(b -> b.getMessage().getString().equals("Sunflower Options")).count());

        set("custom.custom_menu", false);
        MC.setScreen(new PauseScreen());
        assertTrue(button("Sunflower Options").isEmpty());
    }

    @Test
    void clicksSwitchFeaturesAndPresetsChangeTheCounts() throws Exception {
        MC.setScreen(new SunflowerSettingsScreen(null));
        click("World");
        click("Auto Replant: Off");
        // The file changes on the click itself, without Done.
        assertTrue(Files.readString(gameDir.resolve("config/sunflower.json")).contains("\"world.auto_replant\": true"));
        click("Auto Replant: On");
        assertTrue(Files.readString(gameDir.resolve("config/sunflower.json")).contains("\"world.auto_replant\": false"));
        click("Presets");
        // Preset buttons exist only on the Presets page, so that tab is opened first. World then
        // shows the new count in its headline.
        click("All");
        click("World");
        assertTrue(button("World: On (13/13)").isPresent());
        click("Presets");
        click("Vanilla");
        click("World");
        assertTrue(button("World: Off (0/13)").isPresent());
        click("Done");
        // The screen was opened with a null parent, so Done leaves no screen.
        assertNull(MC.screen);
    }

    @Test
    void reboundKeyOpensTheSettingsAndTheOldOneNoLonger() {
        MC.setScreen(null);
        // With no screen open, the default key 292 opens the settings.
        press(292);
        assertInstanceOf(SunflowerSettingsScreen.class, MC.screen);
        click("Settings key: F3");
        // The screen is open, so the mixin ignores this press and the screen stores 'K' as the new
        // key.
        press('K');
        assertEquals('K', SunflowerConfig.get().openSettingsKey());
        click("Done");
        // After the rebind, 292 goes to the game and opens nothing.
        press(292);
        assertNull(MC.screen);
        press('K');
        assertInstanceOf(SunflowerSettingsScreen.class, MC.screen);
    }

    @Test
    void labelsComeFromTheChosenLanguageFile() {
        SunflowerConfig.get().setLanguage("en_us");
        assertEquals("Sunflower Options", L10n.t("sunflower.ui.options_button", "fallback"));
        // No file ships for xx_yy, so the fallback comes back.
        SunflowerConfig.get().setLanguage("xx_yy");
        assertEquals("fallback", L10n.t("sunflower.ui.options_button", "fallback"));
        // Restored so later tests get labels in the game's language again.
        SunflowerConfig.get().setLanguage("auto");
    }
}
