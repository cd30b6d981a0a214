// Stand-in for Minecraft's TextureAtlasSprite: Minecraft cannot be had here.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite's region on its atlas, u0..u1 and v0..v1. */
public class TextureAtlasSprite {

    private final ResourceLocation atlasLocation;
    private final SpriteContents contents;
    private final float u0, u1, v0, v1;

    public TextureAtlasSprite(ResourceLocation atlasLocation, SpriteContents contents,
                              int atlasWidth, int atlasHeight, int x, int y, int width, int height) {
        this.atlasLocation = atlasLocation;
        this.contents = contents;
        this.u0 = (float) x / atlasWidth;
        this.u1 = (float) (x + width) / atlasWidth;
        this.v0 = (float) y / atlasHeight;
        this.v1 = (float) (y + height) / atlasHeight;
    }

    public SpriteContents contents() {
        return contents;
    }

    public ResourceLocation atlasLocation() {
        return atlasLocation;
    }

    /** Maps a 0..1 fraction of the sprite's width onto the atlas. */
    public float getU(float fraction) {
        return u0 + (u1 - u0) * fraction;
    }

    /** Maps a 0..1 fraction of the sprite's height onto the atlas. */
    public float getV(float fraction) {
        return v0 + (v1 - v0) * fraction;
    }
}
