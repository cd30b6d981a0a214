/*
 * Routes each matched m_280218_ call inside m_280172_ through EffectSprites, and makes the
 * unchanged call whenever that helper returns false.
 */
package meow.tooltipfix.mixin;

import meow.tooltipfix.client.EffectSprites;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Redirects the effect list background blits of {@code EffectRenderingInventoryScreen} through {@link EffectSprites}. */
@Mixin(EffectRenderingInventoryScreen.class)
public abstract class EffectRenderingInventoryScreenMixin {

    /**
     * With require = 0, a missing call site is skipped instead of failing the load; remap = false
     * keeps these names literal, so they must match the runtime names exactly.
     */
    @Redirect(
        method = "m_280172_(Lnet/minecraft/client/gui/GuiGraphics;IILjava/lang/Iterable;Z)V",
        require = 0,
        remap = false,
        at =
            @At(
                value = "INVOKE",
                target =
                    "Lnet/minecraft/client/gui/GuiGraphics;m_280218_(Lnet/minecraft/resources/ResourceLocation;IIIIII)V",
                remap = false))
    private void tooltipfix$effectListBackground(
        GuiGraphics graphics,
        ResourceLocation texture,
        int x,
        int y,
        int u,
        int v,
        int width,
        int height) {
        if (!EffectSprites.drawOriginalBlit(graphics, texture, x, y, u, v, width, height)) {
            // Reached only when EffectSprites returns false, so the original call runs with the
            // same arguments and this blit is still drawn.
            graphics.m_280218_(texture, x, y, u, v, width, height);
        }
    }
}
