package meow.tooltipfix.mixin;

import meow.tooltipfix.client.GuiSpriteStretching;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.metadata.gui.GuiSpriteScaling;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Routes 9-sliced GUI sprites through the {@code stretch_inner} path when their mcmeta asks
 * for it. Cancelling skips the vanilla draw, which would tile the centre.
 */
@Mixin(GuiGraphics.class)
public abstract class GuiGraphicsMixin {

    /**
     * Runs at the head of every nine-sliced sprite draw. Flagged sprites are drawn here and the
     * vanilla body is cancelled; unflagged ones fall through unchanged.
     */
    @Inject(method = "blitNineSlicedSprite", at = @At("HEAD"), cancellable = true)
    private void tooltipfix$stretchInner(
            TextureAtlasSprite sprite,
            GuiSpriteScaling.NineSlice slice,
            int x, int y, int z,
            int width, int height,
            CallbackInfo ci) {
        // The first call for a sprite reads its mcmeta; later calls hit the cache.
        if (GuiSpriteStretching.stretchInner(sprite)) {
            GuiSpriteStretching.blitNineSliceStretched(
                    (GuiGraphics) (Object) this, sprite, slice, x, y, z, width, height);
            ci.cancel();
        }
    }
}
