package meow.tooltipfix.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves vanilla HUD atlas blits on {@code gui/widgets.png} and {@code gui/icons.png} to GUI sprites.
 *
 * <p>Recognised {@code (u, v)} coordinates are mapped to a sprite: hotbar, hotbar selection, offhand slots, XP bar, jump
 * bar and attack indicator. Anything else, or a sprite that no pack provides, returns {@code false} so the caller keeps
 * the original atlas blit. Hearts, hunger, armor and air stay vanilla atlas pixels.
 */
public final class HudSprites {
    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");
    private static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    private static final ResourceLocation ICONS = new ResourceLocation("minecraft", "textures/gui/icons.png");

    private static final ResourceLocation HOTBAR = sprite("hud/hotbar");
    private static final ResourceLocation HOTBAR_SELECTION = sprite("hud/hotbar_selection");
    private static final ResourceLocation HOTBAR_OFFHAND_LEFT = sprite("hud/hotbar_offhand_left");
    private static final ResourceLocation HOTBAR_OFFHAND_RIGHT = sprite("hud/hotbar_offhand_right");

    private static final ResourceLocation ATTACK_BACKGROUND = sprite("hud/hotbar_attack_indicator_background");
    private static final ResourceLocation ATTACK_PROGRESS = sprite("hud/hotbar_attack_indicator_progress");
    private static final ResourceLocation XP_BACKGROUND = sprite("hud/experience_bar_background");
    private static final ResourceLocation XP_PROGRESS = sprite("hud/experience_bar_progress");
    private static final ResourceLocation JUMP_BACKGROUND = sprite("hud/jump_bar_background");
    private static final ResourceLocation JUMP_PROGRESS = sprite("hud/jump_bar_progress");
    private static final ResourceLocation JUMP_COOLDOWN = sprite("hud/jump_bar_cooldown");

    private static boolean loggedOnce = false;

    private HudSprites() {}

    private static ResourceLocation sprite(String path) {
        return new ResourceLocation("minecraft", path);
    }

    /**
     * Try to draw the HUD blit at ({@code x}, {@code y}) as the sprite matching {@code texture} and {@code (u, v)}.
     * {@code width}/{@code height} are the original blit's size and are used for the partially filled bars. Returns
     * {@code true} only for a recognised blit with a resolvable sprite; otherwise the caller draws the original blit.
     */
    public static boolean drawOriginalBlit(
        GuiGraphics graphics,
        ResourceLocation texture,
        int x,
        int y,
        int u,
        int v,
        int width,
        int height) {
        if (WIDGETS.equals(texture)) {
            if (u == 0 && v == 0) return draw(graphics, HOTBAR, x, y, 182, 22);
            if (u == 0 && v == 22) return draw(graphics, HOTBAR_SELECTION, x, y, 24, 23);
            if (u == 24 && v == 22) return draw(graphics, HOTBAR_OFFHAND_LEFT, x, y, 29, 24);
            if (u == 53 && v == 22) return draw(graphics, HOTBAR_OFFHAND_RIGHT, x, y, 29, 24);
            return false;
        }
        if (ICONS.equals(texture)) {
            if (u == 0 && v == 64) return draw(graphics, XP_BACKGROUND, x, y, 182, 5);
            if (u == 0 && v == 69) return crop(graphics, XP_PROGRESS, x, y, width, height, 0, 0, 182, 5);
            if (u == 0 && v == 84) return draw(graphics, JUMP_BACKGROUND, x, y, 182, 5);
            if (u == 0 && v == 74) return draw(graphics, JUMP_COOLDOWN, x, y, 182, 5);
            if (u == 0 && v == 89) return crop(graphics, JUMP_PROGRESS, x, y, width, height, 0, 0, 182, 5);
            if (u == 0 && v == 94) return draw(graphics, ATTACK_BACKGROUND, x, y, 18, 18);
            if (u == 18) return cropBottom(graphics, ATTACK_PROGRESS, x, y, width, height);
            // hearts / hunger / armor / XP number remain vanilla pixels.
            return false;
        }
        return false;
    }

    private static boolean draw(GuiGraphics graphics, ResourceLocation sprite, int x, int y, int w, int h) {
        GuiSprite guiSprite = GuiSprite.of(sprite);
        if (guiSprite == null) {
            return false;
        }
        logOnce();
        guiSprite.draw(graphics, x, y, w, h);
        return true;
    }

    private static boolean crop(GuiGraphics graphics, ResourceLocation sprite, int x, int y, int w, int h, int u, int v, int uw, int vh) {
        GuiSprite guiSprite = GuiSprite.of(sprite);
        if (guiSprite == null) {
            return false;
        }
        logOnce();
        guiSprite.drawRegion(graphics, x, y, w, h, u, v, uw, vh);
        return true;
    }

    // Draws the bottom h rows of an 18x18 sprite (attack indicator fill grows upwards).
    private static boolean cropBottom(GuiGraphics graphics, ResourceLocation sprite, int x, int y, int w, int h) {
        GuiSprite guiSprite = GuiSprite.of(sprite);
        if (guiSprite == null) {
            return false;
        }
        logOnce();
        guiSprite.drawRegion(graphics, x, y, w, h, 0, Math.max(0, 18 - h), 18, 18);
        return true;
    }

    private static void logOnce() {
        if (loggedOnce) return;
        loggedOnce = true;
        LOGGER.info("[tooltipfix] HUD sprites ACTIVE (hotbar pack={}, xp bar pack={})", packOf(HOTBAR), packOf(XP_BACKGROUND));
    }

    private static String packOf(ResourceLocation sprite) {
        GuiSprite guiSprite = GuiSprite.of(sprite);
        return guiSprite == null ? "<missing>" : guiSprite.packId();
    }
}
