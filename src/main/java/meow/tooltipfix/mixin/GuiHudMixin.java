/*
 * Intercepts m_280218_ calls in three Gui methods, sending two through HudSprites and one through
 * EffectSprites; whenever the helper returns false, the original call runs with the same
 * arguments.
 */
package meow.tooltipfix.mixin;

import meow.tooltipfix.client.EffectSprites;
import meow.tooltipfix.client.HudSprites;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Redirects vanilla HUD blit calls through {@link HudSprites} and the status-effect background blits through {@link EffectSprites}. */
@Mixin(Gui.class)
public abstract class GuiHudMixin {

    /**
     * One handler serves both listed methods; with require = 0, a method with no matching call is
     * skipped instead of failing the load.
     */
    @Redirect(
        method = { "m_280518_(FLnet/minecraft/client/gui/GuiGraphics;)V", "m_280276_(Lnet/minecraft/client/gui/GuiGraphics;I)V" },
        require = 0,
        remap = false,
        at =
            @At(
                value = "INVOKE",
                target =
                    "Lnet/minecraft/client/gui/GuiGraphics;m_280218_(Lnet/minecraft/resources/ResourceLocation;IIIIII)V",
                remap = false))
    private void tooltipfix$hudBlit(
        GuiGraphics graphics,
        ResourceLocation texture,
        int x,
        int y,
        int u,
        int v,
        int width,
        int height) {
        // Example: widgets.png at (0, 0) draws the hotbar sprite at 182x22 and skips the vanilla
        // call, while (0, 46), or a sprite that no pack provides, returns false.
        if (!HudSprites.drawOriginalBlit(graphics, texture, x, y, u, v, width, height)) {
            graphics.m_280218_(texture, x, y, u, v, width, height);
        }
    }

    @Redirect(
        method = "m_280523_(Lnet/minecraft/client/gui/GuiGraphics;)V",
        require = 0,
        remap = false,
        at =
            @At(
                value = "INVOKE",
                target =
                    "Lnet/minecraft/client/gui/GuiGraphics;m_280218_(Lnet/minecraft/resources/ResourceLocation;IIIIII)V",
                remap = false))
    private void tooltipfix$effectBackgroundBlit(
        GuiGraphics graphics,
        ResourceLocation texture,
        int x,
        int y,
        int u,
        int v,
        int width,
        int height) {
        // Effect backgrounds in m_280523_ go through EffectSprites, just as in the inventory
        // screen, and fall back to the unchanged call.
        if (!EffectSprites.drawOriginalBlit(graphics, texture, x, y, u, v, width, height)) {
            graphics.m_280218_(texture, x, y, u, v, width, height);
        }
    }
}
