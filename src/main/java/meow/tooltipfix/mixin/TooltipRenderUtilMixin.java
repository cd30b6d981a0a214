package meow.tooltipfix.mixin;

import meow.tooltipfix.client.TooltipSprites;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the tooltip box from the {@code tooltip/background} and {@code tooltip/frame} sprites
 * when a pack supplies both. Cancelling skips the stock colour box.
 */
@Mixin(TooltipRenderUtil.class)
public abstract class TooltipRenderUtilMixin {

    @Inject(method = "renderTooltipBackground", at = @At("HEAD"), cancellable = true)
    private static void tooltipfix$spriteBox(
            GuiGraphics graphics,
            int x, int y,
            int width, int height,
            int z,
            CallbackInfo ci) {
        if (TooltipSprites.render(graphics, x, y, width, height, z)) {
            ci.cancel();
        }
    }
}
