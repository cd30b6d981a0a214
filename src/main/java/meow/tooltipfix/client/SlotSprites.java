package meow.tooltipfix.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Draws the hovered-slot highlight from the GUI sprite atlas, so a resource pack can reskin
 * it by shipping {@code container/slot_highlight_back} and/or
 * {@code container/slot_highlight_front}. When neither sprite is present the caller keeps
 * the stock fill.
 */
public final class SlotSprites {

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");

    /** Highlight sprite used when no front sprite is available. */
    public static final ResourceLocation BACK =
            ResourceLocation.withDefaultNamespace("container/slot_highlight_back");

    /** Highlight sprite preferred over {@link #BACK} when present. */
    public static final ResourceLocation FRONT =
            ResourceLocation.withDefaultNamespace("container/slot_highlight_front");

    /** How far the sprite extends past each side of the 16px slot. */
    private static final int OVERHANG = 4;
    /**
     * A 24px square: the 16px slot plus OVERHANG on both sides, drawn from (x - 4, y - 4).
     */
    private static final int SIZE = 16 + OVERHANG + OVERHANG;

    private static boolean loggedOnce = false;
    private static String lastState = "";

    private SlotSprites() {}

    /** Draws the highlight when a pack provides it, returning whether anything was drawn. */
    public static boolean draw(GuiGraphics graphics, int x, int y, int z) {
        // Both sprites are looked up on every call, so the choice follows the current atlas.
        boolean back = isAvailable(BACK);
        boolean front = isAvailable(FRONT);
        // FRONT wins when both exist; only one sprite is ever drawn.
        ResourceLocation sprite = front ? FRONT : back ? BACK : null;

        String state = "back=" + back + " front=" + front;
        // Logs on the first call and again only when either sprite's availability changes, not on
        // every draw.
        if (!loggedOnce || !state.equals(lastState)) {
            loggedOnce = true;
            lastState = state;
            LOGGER.info("[tooltipfix] slot highlight sprites {}", sprite == null
                    ? "inactive, falling back to the stock fill"
                    : "ACTIVE (" + sprite + ")");
        }
        // False tells the caller to draw the stock fill.
        if (sprite == null) return false;

        BlendGuard.begin("slot highlight");
        graphics.blitSprite(sprite, x - OVERHANG, y - OVERHANG, z, SIZE, SIZE);
        BlendGuard.end();
        return true;
    }

    private static boolean isAvailable(ResourceLocation id) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.getGuiSprites() == null) return false;
        TextureAtlasSprite sprite = mc.getGuiSprites().getSprite(id);
        // Unknown ids come back as the missing-texture sprite, so that name counts as absent.
        return sprite != null && !MissingTextureAtlasSprite.getLocation().equals(sprite.contents().name());
    }
}
