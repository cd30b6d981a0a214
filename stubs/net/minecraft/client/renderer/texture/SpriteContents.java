// Stand-in for Minecraft's SpriteContents: Minecraft cannot be had here.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** What an atlas sprite was made from: here, only its id. */
public record SpriteContents(ResourceLocation name) {}
