// Stand-in for the game's language manager: the language chosen in the game's options.
package net.minecraft.client.resources.language;

public class LanguageManager {

    private String selected = "en_us";

    public String getSelected() {
        return selected;
    }

    public void setSelected(String code) {
        selected = code;
    }
}
