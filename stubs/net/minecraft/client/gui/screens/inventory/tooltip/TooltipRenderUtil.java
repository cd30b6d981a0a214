// Stand-in for Minecraft's TooltipRenderUtil: Minecraft cannot be had here.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.GuiGraphics;

public final class TooltipRenderUtil {

    private TooltipRenderUtil() {}

    /** The stock box: a dark fill reaching 3px past the content on every side. */
    public static void renderTooltipBackground(GuiGraphics graphics, int x, int y, int width, int height, int z) {
        graphics.fill(x - 3, y - 3, x + width + 3, y + height + 3, z, 0xF0100010);
    }
}
