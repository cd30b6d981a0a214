package meow.tooltipfix.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Swaps the raw source-atlas {@code blit} for an effect / potion background with the
 * equivalent {@code GuiSprite} from the active resource-pack chain, while leaving the
 * effect icon (the actual sprite of the potion) untouched. Unmatched blits pass through to
 * vanilla.
 */
public final class EffectSprites {

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");

    private static final ResourceLocation INVENTORY =
            new ResourceLocation("minecraft", "textures/gui/container/inventory.png");

    private static ResourceLocation sprite(String name) {
        return new ResourceLocation("minecraft", name);
    }

    private static final ResourceLocation HUD_BACKGROUND = sprite("hud/effect_background");
    private static final ResourceLocation HUD_BACKGROUND_AMBIENT = sprite("hud/effect_background_ambient");
    private static final ResourceLocation LIST_BACKGROUND_LARGE = sprite("container/inventory/effect_background_large");
    private static final ResourceLocation LIST_BACKGROUND_SMALL = sprite("container/inventory/effect_background_small");

    private static boolean loggedOnce = false;

    private EffectSprites() {}

    /**
     * @return {@code true} if the background blit was swapped for the sprite;
     *         {@code false} to let vanilla draw it.
     */
    public static boolean drawOriginalBlit(GuiGraphics graphics, ResourceLocation atlas,
                                           int x, int y, int u, int v,
                                           int width, int height) {
        // Only blits from the vanilla inventory texture are candidates. Any other atlas goes
        // straight to vanilla.
        if (!INVENTORY.equals(atlas)) {
            return false;
        }

        ResourceLocation target;
        // Matching is exact on u, v, width and height. Any other region of the texture falls
        // through unchanged.
        if (u == 165 && v == 166 && width == 24 && height == 24) {
            target = HUD_BACKGROUND_AMBIENT;
        } else if (u == 141 && v == 166 && width == 24 && height == 24) {
            target = HUD_BACKGROUND;
        } else if (u == 0 && v == 166 && width == 120 && height == 32) {
            target = LIST_BACKGROUND_LARGE;
        } else if (u == 0 && v == 198 && width == 32 && height == 32) {
            target = LIST_BACKGROUND_SMALL;
        } else {
            return false;
        }

        GuiSprite sprite = GuiSprite.of(target);
        if (sprite == null) {
            return false; // no pack provides it -> leave vanilla's own background
        }
        // Logged only after a sprite is found, so the message means at least one swap happened.
        logOnce();
        // Blend is forced on just for the sprite draw and restored before returning true.
        boolean blend = BlendState.begin("effect background");
        sprite.draw(graphics, x, y, width, height);
        BlendState.end(blend);
        return true;
    }

    private static void logOnce() {
        if (loggedOnce) {
            return;
        }
        loggedOnce = true;
        LOGGER.info("[tooltipfix] effect background sprites ACTIVE (hud pack={}, list pack={})",
                packOf(HUD_BACKGROUND), packOf(LIST_BACKGROUND_LARGE));
    }

    /**
     * Calls GuiSprite.of, so logging can itself load and cache the HUD and list sprites.
     */
    private static String packOf(ResourceLocation location) {
        GuiSprite sprite = GuiSprite.of(location);
        return sprite == null ? "<missing>" : sprite.packId();
    }
}
