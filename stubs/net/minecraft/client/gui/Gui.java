// Stand-in for Minecraft's in-game HUD: Minecraft cannot be had here.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Draws the HUD with legacy atlas blits. The game state behind them is fixed: a 320x240 screen,
 * slot 3 selected, an item in the offhand on the left, the attack half charged, the experience
 * bar half full, and one normal and one ambient effect.
 */
public class Gui {

    public static final int SCREEN_WIDTH = 320;
    public static final int SCREEN_HEIGHT = 240;
    /** The active effects, by whether each is ambient. */
    public static final List<Boolean> EFFECTS = List.of(false, true);

    private static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    private static final ResourceLocation ICONS = new ResourceLocation("minecraft", "textures/gui/icons.png");
    private static final ResourceLocation INVENTORY =
            new ResourceLocation("minecraft", "textures/gui/container/inventory.png");
    private static final int SELECTED_SLOT = 3;
    private static final float ATTACK_STRENGTH = 0.5f;
    private static final float EXPERIENCE_PROGRESS = 0.5f;

    /** The hotbar, its selection, the offhand slot and the attack indicator. */
    public void m_280518_(float partialTick, GuiGraphics graphics) {
        int left = SCREEN_WIDTH / 2 - 91;
        graphics.m_280218_(WIDGETS, left, SCREEN_HEIGHT - 22, 0, 0, 182, 22);
        graphics.m_280218_(WIDGETS, left - 1 + SELECTED_SLOT * 20, SCREEN_HEIGHT - 23, 0, 22, 24, 22);
        graphics.m_280218_(WIDGETS, left - 29, SCREEN_HEIGHT - 23, 24, 22, 29, 24);
        int indicatorX = left + 182 + 6;
        int indicatorY = SCREEN_HEIGHT - 20;
        graphics.m_280218_(ICONS, indicatorX, indicatorY, 0, 94, 18, 18);
        int charged = (int) (ATTACK_STRENGTH * 19.0f);
        graphics.m_280218_(ICONS, indicatorX, indicatorY + 18 - charged, 18, 112 - charged, 18, charged);
    }

    /** The experience bar at x. */
    public void m_280276_(GuiGraphics graphics, int x) {
        int y = SCREEN_HEIGHT - 29;
        graphics.m_280218_(ICONS, x, y, 0, 64, 182, 5);
        graphics.m_280218_(ICONS, x, y, 0, 69, (int) (EXPERIENCE_PROGRESS * 183.0f), 5);
    }

    /** The effect backgrounds, from the top right corner leftwards. */
    public void m_280523_(GuiGraphics graphics) {
        int x = SCREEN_WIDTH;
        for (boolean ambient : EFFECTS) {
            x -= 25;
            graphics.m_280218_(INVENTORY, x, 1, ambient ? 165 : 141, 166, 24, 24);
        }
    }
}
