package meow.tooltipfix.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renders the tooltip box from the {@code minecraft:tooltip/background} and
 * {@code minecraft:tooltip/frame} sprites when a pack supplies them.
 *
 * <p>The feature is gated on the atlas containing both sprites. When either is absent
 * {@link #render} returns {@code false} and the caller draws the original colour box.
 *
 * <h3>Geometry</h3>
 *
 * The text area is grown by {@value #PADDING}px of padding and a further
 * {@value #SPRITE_OVERHANG}px on every side, and both sprites are stretched to that rectangle.
 */
public final class TooltipSprites {

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");

    /** Gap between the text area and the box. */
    private static final int PADDING = 3;

    /** Sprite art drawn this far outside the padded text area. */
    private static final int SPRITE_OVERHANG = 9;

    public static final ResourceLocation BACKGROUND =
            ResourceLocation.withDefaultNamespace("tooltip/background");
    public static final ResourceLocation FRAME =
            ResourceLocation.withDefaultNamespace("tooltip/frame");

    private TooltipSprites() {}

    private static boolean loggedOnce = false;
    private static boolean lastAvailable = false;

    /**
     * Draws the sprite box behind a tooltip of {@code contentWidth} by {@code contentHeight}
     * at content coordinate {@code (x, y)}, returning whether the sprites were used.
     */
    public static boolean render(GuiGraphics graphics, int x, int y, int contentWidth, int contentHeight, int z) {
        // Both sprites must be present; a pack shipping only one gets the stock box. Checked on
        // every call so the result follows the current atlas.
        boolean available = isAvailable(BACKGROUND) && isAvailable(FRAME);
        // Logs once, then only when availability flips, rather than on every tooltip draw.
        if (!loggedOnce || available != lastAvailable) {
            loggedOnce = true;
            lastAvailable = available;
            LOGGER.info("[tooltipfix] sprite tooltip box {}", available
                    ? "ACTIVE (minecraft:tooltip/background + minecraft:tooltip/frame)"
                    : "inactive, falling back to the stock 1.21.1 colour box");
        }
        // False leaves the stock colour box to the caller.
        if (!available) return false;

        // Example: content at (100, 50) sized 80x20 gives a sprite box at (88, 38) sized 104x44.
        int spriteX = x - PADDING - SPRITE_OVERHANG;
        int spriteY = y - PADDING - SPRITE_OVERHANG;
        int spriteWidth = contentWidth + (PADDING * 2) + (SPRITE_OVERHANG * 2);
        int spriteHeight = contentHeight + (PADDING * 2) + (SPRITE_OVERHANG * 2);

        // Blending is reset so translucent sprite pixels composite regardless of the state earlier
        // draws left.
        BlendGuard.begin("tooltip box");
        // Background goes first and the frame is drawn over it with the same rectangle and z.
        graphics.blitSprite(BACKGROUND, spriteX, spriteY, z, spriteWidth, spriteHeight);
        graphics.blitSprite(FRAME, spriteX, spriteY, z, spriteWidth, spriteHeight);
        BlendGuard.end();
        return true;
    }

    private static boolean isAvailable(ResourceLocation id) {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.getGuiSprites() == null) return false;
        TextureAtlasSprite sprite = mc.getGuiSprites().getSprite(id);
        if (sprite == null) return false;
        // getSprite falls back to the missing-texture sprite, so a name match with
        // MissingTextureAtlasSprite.getLocation() means the sprite is not provided.
        return !MissingTextureAtlasSprite.getLocation().equals(sprite.contents().name());
    }
}
