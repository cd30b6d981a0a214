// Stand-in for Minecraft's GuiGraphics: Minecraft cannot be had here, and nothing is rendered.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.GuiSpriteManager;
import net.minecraft.client.resources.metadata.gui.GuiSpriteScaling;
import net.minecraft.resources.ResourceLocation;

/** Prints each draw as one line. */
public class GuiGraphics {

    private static void draw(String line) {
        System.out.println("draw " + line);
    }

    /** The legacy blit: the width x height region at (u, v) of a 256x256 texture. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        draw("m_280218_ " + texture + " x=" + x + " y=" + y + " u=" + u + " v=" + v + " w=" + width + " h=" + height);
    }

    /**
     * The region of regionWidth x regionHeight at (u, v) of a textureWidth x textureHeight texture,
     * scaled to width x height.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        draw("m_280411_ " + texture + " x=" + x + " y=" + y + " w=" + width + " h=" + height + " u=" + u + " v=" + v
                + " uw=" + regionWidth + " vh=" + regionHeight + " tw=" + textureWidth + " th=" + textureHeight);
    }

    public void blitSprite(ResourceLocation id, int x, int y, int z, int width, int height) {
        GuiSpriteManager sprites = Minecraft.getInstance().getGuiSprites();
        TextureAtlasSprite sprite = sprites.getSprite(id);
        if (sprites.getSpriteScaling(sprite) instanceof GuiSpriteScaling.NineSlice nineSlice) {
            blitNineSlicedSprite(sprite, nineSlice, x, y, z, width, height);
        } else {
            draw("blitSprite " + sprite.contents().name() + " x=" + x + " y=" + y + " z=" + z + " w=" + width + " h=" + height);
        }
    }

    /** Corners as they are, edges and centre tiled; printed as one line. */
    private void blitNineSlicedSprite(TextureAtlasSprite sprite, GuiSpriteScaling.NineSlice nineSlice,
                                      int x, int y, int z, int width, int height) {
        GuiSpriteScaling.NineSlice.Border border = nineSlice.border();
        draw("nineSlice tiled " + sprite.contents().name() + " x=" + x + " y=" + y + " z=" + z + " w=" + width
                + " h=" + height + " border=" + border.left() + '/' + border.top() + '/' + border.right() + '/'
                + border.bottom());
    }

    /** A quad from (x1, y1) to (x2, y2) with atlas UVs. */
    private void innerBlit(ResourceLocation atlas, int x1, int x2, int y1, int y2, int z,
                           float u0, float u1, float v0, float v1) {
        draw("innerBlit " + atlas + " x1=" + x1 + " x2=" + x2 + " y1=" + y1 + " y2=" + y2 + " z=" + z
                + " u0=" + u0 + " u1=" + u1 + " v0=" + v0 + " v1=" + v1);
    }

    public void fill(int x1, int y1, int x2, int y2, int z, int color) {
        draw("fill x1=" + x1 + " y1=" + y1 + " x2=" + x2 + " y2=" + y2 + " z=" + z + " color=" + Integer.toHexString(color));
    }
}
