// Stand-in for the game's texture manager: registered textures by id, others loaded from the resources on first use.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

public class TextureManager {

    private final Map<Identifier, DynamicTexture> textures = new HashMap<>();

    public void register(Identifier id, DynamicTexture texture) {
        textures.put(id, texture);
    }

    /** Null when the id is neither registered nor a resource. */
    public DynamicTexture getTexture(Identifier id) {
        DynamicTexture texture = textures.get(id);
        if (texture != null)
            return texture;
        Optional<Resource> resource = Minecraft.getInstance().getResourceManager().getResource(id);
        // The game gives its missing texture here and on a failed read, not null.
        if (resource.isEmpty())
            return null;
        try (InputStream in = resource.get().open()) {
            texture = new DynamicTexture(id::toString, NativeImage.read(in));
        } catch (IOException e) {
            return null;
        }
        texture.upload();
        register(id, texture);
        return texture;
    }
}
