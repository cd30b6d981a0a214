// Stand-in for Minecraft's MissingTextureAtlasSprite: Minecraft cannot be had here.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public final class MissingTextureAtlasSprite {

    private static final ResourceLocation LOCATION = ResourceLocation.withDefaultNamespace("missingno");

    private MissingTextureAtlasSprite() {}

    /** The name of the sprite that an atlas gives for an unknown id. */
    public static ResourceLocation getLocation() {
        return LOCATION;
    }
}
