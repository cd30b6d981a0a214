// Stand-in for Minecraft's AbstractContainerScreen: Minecraft cannot be had here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractContainerScreen {

    /** The stock highlight: a translucent white fill over the 16x16 slot. */
    public static void renderSlotHighlight(GuiGraphics graphics, int x, int y, int z) {
        graphics.fill(x, y, x + 16, y + 16, z, 0x80FFFFFF);
    }
}
