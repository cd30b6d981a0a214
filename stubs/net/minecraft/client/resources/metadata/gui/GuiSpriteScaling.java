// Stand-in for Minecraft's GuiSpriteScaling: Minecraft cannot be had here.
package net.minecraft.client.resources.metadata.gui;

/** How a GUI sprite fills a rectangle, from its mcmeta's gui.scaling. */
public interface GuiSpriteScaling {

    /** Corners kept, edges and centre filled, for a sprite of width x height. */
    record NineSlice(int width, int height, Border border) implements GuiSpriteScaling {

        public record Border(int left, int top, int right, int bottom) {}
    }
}
