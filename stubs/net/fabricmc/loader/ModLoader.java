// Stand-in for Fabric Loader's mod loading: reads fabric.mod.json and calls the mod's entry points.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class ModLoader {

    private ModLoader() {}

    public static JsonObject metadata() {
        try (var in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("fabric.mod.json could not be read", e);
        }
    }

    /** Calls every "main" entry point, then every "client" one. */
    public static void start() throws ReflectiveOperationException {
        JsonObject mod = metadata();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) create(e)).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client"))
            ((ClientModInitializer) create(e)).onInitializeClient();
        System.out.println("Loaded " + mod.get("name").getAsString() + " " + mod.get("version").getAsString());
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Each entry must be a plain class name with a no-argument constructor; Fabric also
        // accepts objects naming an adapter and value, and member references.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
