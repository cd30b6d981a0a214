/*
 * Mixin accessor that lets code call GuiGraphics.innerBlit on any GuiGraphics instance, drawing an
 * atlas region to a screen rectangle with explicit UV bounds.
 */
package meow.tooltipfix.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes {@code GuiGraphics.innerBlit} for drawing sprite regions with explicit UVs. */
@Mixin(GuiGraphics.class)
public interface GuiGraphicsInvoker {

    @Invoker("innerBlit")
    void tooltipfix$innerBlit(
            ResourceLocation atlas,
            int x1, int x2,
            int y1, int y2,
            int z,
            float u0, float u1,
            float v0, float v1);
}
