package meow.tooltipfix.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import meow.tooltipfix.mixin.GuiGraphicsInvoker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.metadata.gui.GuiSpriteScaling;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Honours the nine-slice {@code stretch_inner} mcmeta flag for GUI sprites. A pack that wants
 * the central band to stretch instead of tile labels the sprite with
 * {@code "stretch_inner": true}; here that request is read, memoised per sprite, and the
 * slice drawn as four fixed corners, four edges stretched on one axis and a stretched centre.
 *
 * <p>When the flag is absent the caller falls back to the vanilla tiled draw, so unflagged
 * sprites render stock.
 */
public final class GuiSpriteStretching {

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");

    /** Texture directory prefixes to probe for the sibling {@code .mcmeta}, in order. */
    private static final String[] TEXTURE_PATH_PREFIXES = {"textures/gui/sprites/", "textures/"};

    /**
     * Weak keys let entries go once a sprite object is no longer reachable. False is cached too,
     * so an unflagged sprite's mcmeta is read only once per sprite object.
     */
    private static final Map<TextureAtlasSprite, Boolean> STRETCH_INNER =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static boolean loggedFirstStretch = false;

    private GuiSpriteStretching() {}

    /** True when the sprite's mcmeta asks for an inner stretch rather than a tile. */
    public static boolean stretchInner(TextureAtlasSprite sprite) {
        Boolean cached = STRETCH_INNER.get(sprite);
        if (cached != null) return cached;
        // A failed read also returns false and is cached, so it is not retried for the same
        // sprite.
        boolean stretch = readStretchInner(sprite);
        STRETCH_INNER.put(sprite, stretch);
        if (stretch) {
            if (!loggedFirstStretch) {
                loggedFirstStretch = true;
                LOGGER.info("[tooltipfix] nine-slice stretch_inner support active");
            }
            LOGGER.debug("[tooltipfix] {} requests stretch_inner", sprite.contents().name());
        }
        return stretch;
    }

    /**
     * Prefixes are tried in order and the first mcmeta found decides, even if it lacks the flag.
     * Example: sprite minecraft:tooltip/frame probes
     * minecraft:textures/gui/sprites/tooltip/frame.png.mcmeta, then
     * minecraft:textures/tooltip/frame.png.mcmeta.
     */
    private static boolean readStretchInner(TextureAtlasSprite sprite) {
        Minecraft mc = Minecraft.getInstance();
        // Before the client or its resource manager exists this answers false, and the caller
        // caches that answer.
        if (mc == null || mc.getResourceManager() == null) return false;
        try {
            ResourceLocation name = sprite.contents().name();
            for (String prefix : TEXTURE_PATH_PREFIXES) {
                ResourceLocation meta = ResourceLocation.fromNamespaceAndPath(
                        name.getNamespace(), prefix + name.getPath() + ".png.mcmeta");
                Optional<Resource> resource = mc.getResourceManager().getResource(meta);
                if (resource.isPresent()) return parseStretchInner(resource.get());
            }
            return false;
        } catch (Exception e) {
            LOGGER.warn("[tooltipfix] could not read the nine-slice metadata of a GUI sprite", e);
            return false;
        }
    }

    private static boolean parseStretchInner(Resource resource) throws Exception {
        // Lenient parsing so a mcmeta file that is not strictly valid JSON (for example one
        // with comments) does not throw and drop the flag.
        try (BufferedReader reader = resource.openAsReader()) {
            JsonReader jr = new JsonReader(reader);
            jr.setLenient(true);
            JsonObject root = JsonParser.parseReader(jr).getAsJsonObject();
            // A missing gui or scaling key means no flag; a non-object value there throws and is
            // caught in readStretchInner.
            JsonObject gui = root.getAsJsonObject("gui");
            if (gui == null) return false;
            JsonObject scaling = gui.getAsJsonObject("scaling");
            if (scaling == null) return false;
            JsonElement stretch = scaling.get("stretch_inner");
            // Only a JSON primitive is considered; an array or object under stretch_inner reads as
            // false.
            return stretch != null && stretch.isJsonPrimitive() && stretch.getAsBoolean();
        }
    }

    /**
     * Draws the sprite with its border held fixed and the centre stretched across
     * {@code width} by {@code height}. Borders are clamped to half the draw size so the cuts
     * never invert when the draw is smaller than the border.
     */
    public static void blitNineSliceStretched(
            GuiGraphics graphics,
            TextureAtlasSprite sprite,
            GuiSpriteScaling.NineSlice slice,
            int x, int y, int z,
            int width, int height) {
        GuiSpriteScaling.NineSlice.Border border = slice.border();
        // Example: a 40x10 draw with 8px borders keeps 8px left and right but clamps top and
        // bottom to 5, leaving a zero-height centre that blit skips. The clamped values also set
        // the source cuts.
        int left = Math.min(border.left(), width / 2);
        int right = Math.min(border.right(), width / 2);
        int top = Math.min(border.top(), height / 2);
        int bottom = Math.min(border.bottom(), height / 2);

        int tw = slice.width();
        int th = slice.height();
        // Example: a 16x16 slice with 4px borders drawn at 100x30 stretches the 8x8 source centre
        // to 92x22.
        int srcInnerW = tw - left - right;
        int srcInnerH = th - top - bottom;
        int dstInnerW = width - left - right;
        int dstInnerH = height - top - bottom;

        int rightX = x + width - right;
        int bottomY = y + height - bottom;

        // corners, fixed size
        blit(graphics, sprite, tw, th, 0, 0, left, top, x, y, z, left, top);
        blit(graphics, sprite, tw, th, tw - right, 0, right, top, rightX, y, z, right, top);
        blit(graphics, sprite, tw, th, 0, th - bottom, left, bottom, x, bottomY, z, left, bottom);
        blit(graphics, sprite, tw, th, tw - right, th - bottom, right, bottom, rightX, bottomY, z, right, bottom);
        // edges, stretched on one axis
        blit(graphics, sprite, tw, th, left, 0, srcInnerW, top, x + left, y, z, dstInnerW, top);
        blit(graphics, sprite, tw, th, left, th - bottom, srcInnerW, bottom, x + left, bottomY, z, dstInnerW, bottom);
        blit(graphics, sprite, tw, th, 0, top, left, srcInnerH, x, y + top, z, left, dstInnerH);
        blit(graphics, sprite, tw, th, tw - right, top, right, srcInnerH, rightX, y + top, z, right, dstInnerH);
        // centre, stretched on both axes
        blit(graphics, sprite, tw, th, left, top, srcInnerW, srcInnerH, x + left, y + top, z, dstInnerW, dstInnerH);
    }

    private static void blit(GuiGraphics graphics, TextureAtlasSprite sprite,
                             int texW, int texH, int srcX, int srcY, int srcW, int srcH,
                             int dstX, int dstY, int z, int dstW, int dstH) {
        // Skips empty pieces, such as a zero border or a centre squeezed out by clamping.
        if (dstW <= 0 || dstH <= 0 || srcW <= 0 || srcH <= 0) return;
        GuiGraphicsInvoker invoker = (GuiGraphicsInvoker) graphics;
        // Map the source pixels to UV space, then let innerBlit interpolate it across the
        // destination quad.
        invoker.tooltipfix$innerBlit(sprite.atlasLocation(),
                dstX, dstX + dstW,
                dstY, dstY + dstH,
                z,
                sprite.getU((float) srcX / texW), sprite.getU((float) (srcX + srcW) / texW),
                sprite.getV((float) srcY / texH), sprite.getV((float) (srcY + srcH) / texH));
    }
}
