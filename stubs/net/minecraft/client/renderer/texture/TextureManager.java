// Stand-in for Minecraft's TextureManager: Minecraft cannot be had here.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The registered textures, by location. */
public class TextureManager {

    private final Map<ResourceLocation, SimpleTexture> textures = new HashMap<>();

    public void m_118495_(ResourceLocation location, SimpleTexture texture) {
        textures.put(location, texture);
    }
}
