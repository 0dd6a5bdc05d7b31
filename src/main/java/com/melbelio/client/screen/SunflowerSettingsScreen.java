/*
 * Builds a widget-only screen whose buttons are discarded and recreated by rebuildWidgets after
 * every click, so each build reads the config afresh. init always adds the tab column, then home
 * or the current workspace depending on page, then Done. page and awaitingKey are the only state
 * kept across builds. Key capture spans two calls: the settings key button sets awaitingKey, and
 * the next keyPressed stores that key.
 */
package com.melbelio.client.screen;

import com.melbelio.Sunflower;
import com.melbelio.client.render.PanoramaLoader;
import com.melbelio.client.render.ParallaxBackdrop;
import com.melbelio.config.SunflowerConfig;
import com.melbelio.config.SunflowerFeatures;
import com.melbelio.i18n.L10n;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * The mod's settings: a tab per page (home, then each workspace), the page's buttons on the right
 * and Done at the bottom. Every change goes through the config's setters, which save at once, and
 * rebuilds the buttons so their labels show the new state.
 */
public class SunflowerSettingsScreen extends Screen {

    private static final Identifier ICON = Identifier.parse("sunflower:textures/gui/icon.png");
    private static final String[] PRESETS = {"preset.vanilla", "preset.cozy", "preset.all"};
    private static final int ROW = 22;
    private static final int LEFT = 110;

    private final Screen parent;

    /** The shown workspace's category id, or null for home. */
    private String page;
    /**
     * True between a click on the settings key button and the next key press.
     */
    private boolean awaitingKey;

    public SunflowerSettingsScreen(Screen parent) {
        super(Component.literal(L10n.t("sunflower.ui.title", "Sunflower Settings")));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Called on every build, including each rebuild after a click. A second call keeps the
        // registered texture, as BackdropTest checks.
        PanoramaLoader.registerIfNeeded();
        SunflowerConfig config = SunflowerConfig.get();
        int y = 8;
        // Tabs sit at x = 8, 94 wide and ROW apart from y = 8. They are added first, so a prefix
        // search for a tab name finds the tab before any page button that starts the same way.
        add(L10n.t("sunflower.ui.home", "Home"), 8, y, 94, b -> open(null));
        for (SunflowerFeatures.Category c : SunflowerFeatures.workspaces())
            add(c.name(), 8, y += ROW, 94, b -> open(c.id()));
        if (page == null)
            home(config);
        else
            workspace(config);
        add(L10n.t("sunflower.ui.done", "Done"), width / 2 - 50, height - 24, 100, b -> onClose());
    }

    private void home(SunflowerConfig config) {
        List<SunflowerFeatures.Card> cards = SunflowerFeatures.cards();
        for (int i = 0; i < cards.size(); i++) {
            String key = cards.get(i).key();
            // Cards fill two columns left to right: card i goes to column(i), row i / 2, so card 3
            // sits at x = 252, y = 52. The toggle reads cardEnabled again when pressed instead of
            // capturing it.
            add(cards.get(i).name() + ": " + onOff(config.cardEnabled(key)), column(i), 30 + i / 2 * ROW, 138,
                    b -> change(() -> config.setCategoryEnabled(key, !config.cardEnabled(key))));
        }
        List<String> languages = new ArrayList<>(List.of("auto"));
        languages.addAll(L10n.languages());
        // Picks the entry after the current one, wrapping round. With [auto, en_us], en_us at
        // index 1 gives (1 + 1) % 2 = 0, which is auto. A code missing from the list has index -1
        // and so leads to auto.
        String next = languages.get((languages.indexOf(config.language()) + 1) % languages.size());
        add(L10n.t("sunflower.ui.language", "Language") + ": " + config.language(), column(0), height - 50, 138,
                b -> change(() -> config.setLanguage(next)));
        String key = awaitingKey ? L10n.t("sunflower.ui.press_key", "Press a key...")
                : keyName(config.openSettingsKey());
        // The click only sets the flag; the rebuild inside change then shows the prompt.
        add(L10n.t("sunflower.ui.settings_key", "Settings key") + ": " + key, column(1), height - 50, 138,
                b -> change(() -> awaitingKey = true));
    }

    private void workspace(SunflowerConfig config) {
        SunflowerFeatures.Category category = SunflowerFeatures.category(page);
        // on and enabled below are captured at build time. That holds because every press rebuilds
        // the page before another click can land.
        boolean on = config.isCategoryEnabled(page);
        add(category.name() + ": " + onOff(on) + " (" + config.enabledIn(page) + "/" + config.totalIn(page) + ")",
                LEFT, 8, 280, b -> change(() -> config.setCategoryEnabled(page, !on)));
        List<SunflowerFeatures.Feature> features = SunflowerFeatures.featuresIn(page);
        for (int i = 0; i < features.size(); i++) {
            String id = features.get(i).id();
            boolean enabled = config.isFeatureEnabled(id);
            add(features.get(i).name() + ": " + onOff(enabled), column(i), 32 + i / 2 * ROW, 138,
                    b -> change(() -> config.setFeature(id, !enabled)));
        }
        // Only the presets workspace gets preset buttons.
        if (!"presets".equals(page))
            return;
        for (int i = 0; i < PRESETS.length; i++) {
            String preset = PRESETS[i];
            String name = preset.substring("preset.".length());
            // Presets go below the features in column 0. (n + 1) / 2 is the number of feature
            // rows, so with 3 features they start at 32 + 2 * 22 = 76. The fallback label is the
            // preset name with its first letter upper-cased, for example Vanilla.
            add(L10n.t("sunflower." + preset, Character.toUpperCase(name.charAt(0)) + name.substring(1)), LEFT,
                    32 + (features.size() + 1) / 2 * ROW + i * ROW, 138, b -> change(() -> config.applyPreset(preset)));
        }
    }

    /**
     * Even indices land at x = 110 and odd ones at 252.
     */
    private static int column(int index) {
        return LEFT + index % 2 * 142;
    }

    private void add(String label, int x, int y, int w, Button.OnPress onPress) {
        addRenderableWidget(Button.builder(Component.literal(label), onPress).bounds(x, y, w, 20).build());
    }

    /**
     * Switching tab also ends any pending key capture.
     */
    private void open(String category) {
        page = category;
        awaitingKey = false;
        rebuildWidgets();
    }

    /**
     * The config change runs first so the rebuilt labels show the new state.
     */
    private void change(Runnable action) {
        action.run();
        rebuildWidgets();
    }

    private static String onOff(boolean on) {
        return on ? L10n.t("sunflower.ui.on", "On") : L10n.t("sunflower.ui.off", "Off");
    }

    /** GLFW codes: printable keys are their character, 290 and up are F1 to F25. */
    private static String keyName(int code) {
        // For example, 292 gives F3 and 75 gives K, while 32 or any code above 96 falls through to
        // forms such as #32 or #256.
        if (code >= 290 && code <= 314)
            return "F" + (code - 289);
        return code > 32 && code <= 96 ? String.valueOf((char) code) : "#" + code;
    }

    @Override
    public boolean keyPressed(int key, int scancode, int modifiers) {
        if (!awaitingKey)
            return super.keyPressed(key, scancode, modifiers);
        // Cleared before change so the rebuilt button names the new key. Whatever key comes next
        // is stored and consumed.
        awaitingKey = false;
        change(() -> SunflowerConfig.get().setOpenSettingsKey(key));
        return true;
    }

    @Override
    public void onClose() {
        // With a null parent, as when the key opens the screen in game, this leaves no screen
        // open.
        minecraft.setScreen(parent);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The gradient shows whenever the backdrop texture has not been marked available.
        if (ParallaxBackdrop.isAvailable())
            ParallaxBackdrop.draw(graphics, width, height, mouseX, mouseY);
        else
            graphics.fillGradient(0, 0, width, height, 0xFF2F3A56, 0xFF12160F);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // The header is drawn after the widgets, and only on home.
        if (page != null)
            return;
        SunflowerConfig config = SunflowerConfig.get();
        graphics.blit(RenderPipelines.GUI_TEXTURED, ICON, LEFT, 8, 0f, 0f, 16, 16, 16, 16, -1);
        graphics.drawString(Component.literal(Sunflower.MOD_NAME + " " + Sunflower.MOD_VERSION), LEFT + 20, 12, -1);
        // Sits 12 pixels above the language and key row at height - 50.
        graphics.drawString(Component.literal(L10n.t("sunflower.ui.cards", "Cards on") + ": " + config.enabledCards()
                + "/" + SunflowerFeatures.cards().size() + "  " + config.summary()), LEFT, height - 62, -1);
    }
}
