/*
 * Turns a label key into text from a JSON map on the classpath, or into the caller's fallback when
 * there is no entry. Every t call resolves the code again, so a language change shows on the next
 * label, but the file is parsed only when the code differs from the cached one. t is synchronized
 * because the cache is two static fields changed together.
 */
package com.melbelio.i18n;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melbelio.Sunflower;
import com.melbelio.config.SunflowerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * The mod's own labels, from {@code assets/sunflower/lang/<code>.json} in the jar. The code is the
 * config's language, or the game's selected one when that is "auto".
 */
public final class L10n {

    /** The codes of the files in lang/. */
    private static final List<String> SHIPPED = List.of("en_us");

    private static final Gson GSON = new Gson();

    /** The table of the code last asked for, read once per code change. */
    private static String loadedCode;
    private static Map<String, String> table = Map.of();

    private L10n() {}

    public static List<String> languages() {
        return SHIPPED;
    }

    /** The fallback is used when the language has no file or the file lacks the key. */
    public static synchronized String t(String key, String fallback) {
        String code = SunflowerConfig.get().language();
        if ("auto".equals(code))
            code = Minecraft.getInstance().getLanguageManager().getSelected();
        // loadedCode starts null, so the first call always loads. An empty map from a failed load
        // is cached too, so a missing file is not looked up again for every label.
        if (!code.equals(loadedCode)) {
            table = load(code);
            loadedCode = code;
        }
        return table.getOrDefault(key, fallback);
    }

    private static Map<String, String> load(String code) {
        try (InputStream in = L10n.class.getResourceAsStream("/assets/" + Sunflower.MOD_ID + "/lang/" + code + ".json")) {
            // With no resource for the code, for example xx_yy, every label uses its fallback.
            if (in == null)
                return Map.of();
            Map<String, String> read = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            // Gson gives null for an empty stream, which also becomes the empty map.
            return read == null ? Map.of() : read;
        } catch (IOException | JsonParseException e) {
            return Map.of();
        }
    }
}
