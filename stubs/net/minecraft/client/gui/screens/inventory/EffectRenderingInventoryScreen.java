// Stand-in for Minecraft's EffectRenderingInventoryScreen: Minecraft cannot be had here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/** The inventory's effect list. */
public class EffectRenderingInventoryScreen {

    private static final ResourceLocation INVENTORY =
            new ResourceLocation("minecraft", "textures/gui/container/inventory.png");
    /** The inventory's top edge, fixed host state. */
    private static final int TOP = 37;

    /** One background per effect, large or small, each yOffset below the one before. */
    public void m_280172_(GuiGraphics graphics, int x, int yOffset, Iterable<?> effects, boolean large) {
        int y = TOP;
        for (Object effect : effects) {
            if (large) {
                graphics.m_280218_(INVENTORY, x, y, 0, 166, 120, 32);
            } else {
                graphics.m_280218_(INVENTORY, x, y, 0, 198, 32, 32);
            }
            y += yOffset;
        }
    }
}
