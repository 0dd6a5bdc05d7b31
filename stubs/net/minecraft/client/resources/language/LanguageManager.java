// Stand-in for the game's language manager: the language chosen in the game's options.
package net.minecraft.client.resources.language;

public class LanguageManager {
    public String getSelected() {
        // Taken from a system property here, not from the game's options.
        return System.getProperty("game.language", "en_us");
    }
}
