// Stand-in for Minecraft's SimpleTexture: Minecraft cannot be had here, and no pixels are uploaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A texture loaded from one PNG, with the GL id it gets on first use. */
public class SimpleTexture {

    private static int nextId = 1;

    private int id = -1;

    public SimpleTexture(ResourceLocation location) {
        // No pixels are uploaded here, so the location is not kept.
    }

    public int m_117963_() {
        if (id == -1) {
            id = nextId++;
        }
        return id;
    }
}
