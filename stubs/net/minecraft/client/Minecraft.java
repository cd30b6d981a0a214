// Stand-in for Minecraft's client: Minecraft cannot be had here.
package net.minecraft.client;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.GuiSpriteManager;
import net.minecraft.server.packs.resources.ResourceManager;

/** The running client: its resources, textures and GUI sprite atlas, from the packs given. */
public class Minecraft {

    private static Minecraft instance;

    private final ResourceManager resourceManager;
    private final TextureManager textureManager = new TextureManager();
    private final GuiSpriteManager guiSprites;

    /** Packs topmost first. */
    public Minecraft(List<Path> packs) throws IOException {
        resourceManager = new ResourceManager(packs);
        guiSprites = new GuiSpriteManager(packs);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public GuiSpriteManager getGuiSprites() {
        return guiSprites;
    }
}
