package meow.tooltipfix.client;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Nine-sliced button blits on {@code widgets.png} drawn as {@code widget/button*} GUI sprites.
 *
 * <p>The blit's v-row picks one button sprite, which is then drawn through {@link GuiSprite#draw}. Non-button blits keep
 * the legacy atlas.
 */
public final class WidgetSprites {
    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");
    private static final ResourceLocation WIDGETS = new ResourceLocation("minecraft", "textures/gui/widgets.png");

    private static final ResourceLocation BUTTON = sprite("widget/button");
    private static final ResourceLocation BUTTON_DISABLED = sprite("widget/button_disabled");
    private static final ResourceLocation BUTTON_HIGHLIGHTED = sprite("widget/button_highlighted");

    // Button v-rows in widgets.png: 46 disabled, 66 idle, 86 highlighted.
    private static final int TEXTURE_Y_DISABLED = 46;
    private static final int TEXTURE_Y_NORMAL = 66;
    private static final int TEXTURE_Y_HIGHLIGHTED = 86;

    /** Diagnostics: first per (sprite, width x height), capped at 256 entries. */
    private static final Set<String> DIAGNOSED = new HashSet<>();

    private WidgetSprites() {}

    private static ResourceLocation sprite(String path) {
        return new ResourceLocation("minecraft", path);
    }

    /**
     * Returns {@code true} when the blit is a recognised button row of {@code widgets.png} and a pack provides the
     * matching button sprite (normal, highlighted or disabled), which is then drawn at the blit's position and size.
     * Anything else returns {@code false} and stays legacy.
     */
    public static boolean drawNineSliced(
        GuiGraphics graphics,
        ResourceLocation atlas,
        int x,
        int y,
        int width,
        int height,
        int u,
        int regionWidth,
        int regionHeight,
        int textureWidth,
        int textureHeight,
        int v) {
        if (!WIDGETS.equals(atlas)) {
            return false;
        }
        // Only the three button rows map to a sprite.
        ResourceLocation button;
        switch (v) {
            case TEXTURE_Y_NORMAL     -> button = BUTTON;
            case TEXTURE_Y_HIGHLIGHTED -> button = BUTTON_HIGHLIGHTED;
            case TEXTURE_Y_DISABLED   -> button = BUTTON_DISABLED;
            default                   -> { return false; }  // non-button blits fall through to the legacy atlas blit
        }
        GuiSprite sprite = GuiSprite.of(button);
        // Diagnose the first call per size.
        boolean log = DIAGNOSED.size() < 256 && DIAGNOSED.add(button.m_135815_() + "@" + width + "x" + height);
        if (sprite == null) {
            if (log) {
                LOGGER.info(
                    "[tooltipfix] button {} on {}x{}: no sprite in any pack -> legacy widgets.png",
                    button.m_135815_(),
                    width,
                    height);
            }
            return false;
        }
        float innerStretch = sprite.innerStretch(width, height);
        if (log) {
            LOGGER.info(
                "[tooltipfix] button {} on {}x{}: {} innerStretch={} -> SPRITE",
                button.m_135815_(),
                width,
                height,
                sprite.describe(),
                String.format(Locale.ROOT, "%.2f", innerStretch));
        }

        sprite.draw(graphics, x, y, width, height);
        return true;
    }

}
