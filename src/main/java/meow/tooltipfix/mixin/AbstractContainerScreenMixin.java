package meow.tooltipfix.mixin;

import meow.tooltipfix.client.SlotSprites;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the hovered-slot highlight from the {@code container/slot_highlight} sprites when a pack
 * supplies one. Cancelling skips the stock fill.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin {

    @Inject(method = "renderSlotHighlight", at = @At("HEAD"), cancellable = true)
    private static void tooltipfix$slotHighlight(
            GuiGraphics graphics,
            int x, int y, int z,
            CallbackInfo ci) {
        if (SlotSprites.draw(graphics, x, y, z)) {
            ci.cancel();
        }
    }
}
