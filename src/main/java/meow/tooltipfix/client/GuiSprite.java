/*
 * Resolves a GUI sprite id to its PNG under the sprite directory, reads the PNG's pixel size and
 * optional .mcmeta (nine-slice scaling and animation), and draws it through GuiGraphics. of() is
 * the entry point: it returns null when the resource manager has no resource for the PNG.
 * Otherwise it returns a cached instance, or builds one with load() and then registers a
 * SimpleTexture for the PNG. draw() and drawRegion() turn the current animation frame into a
 * vertical offset into the strip, then blit either once or as corners, edges and centre through
 * tile() and blit(). The static maps are shared by every instance and are emptied by
 * invalidateCache().
 */
package meow.tooltipfix.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

import org.lwjgl.opengl.GL11;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GuiSprite {

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");

    /** Loaded sprites by id. */
    private static final Map<ResourceLocation, GuiSprite> CACHE = new HashMap<>();
    /** Registered {@code SimpleTexture}s, by PNG loc. */
    private static final Map<ResourceLocation, SimpleTexture> OWN_TEXTURES = new HashMap<>();
    /**
     * Ids whose load has already been logged; invalidateCache() does not clear it, so each id is
     * logged at most once per run, even when it is loaded again after a cache clear.
     */
    private static final Set<String> LOGGED_LOAD = new HashSet<>();

    /** PNG locs whose slot-highlight sprite should be sampled with linear filtering. */
    private static final Set<ResourceLocation> LINEAR_TEXTURES = Set.of(
            textureOf(new ResourceLocation("minecraft", "container/slot_highlight_back")),
            textureOf(new ResourceLocation("minecraft", "container/slot_highlight_front")));

    /**
     * Must stay a compile-time constant: LINEAR_TEXTURES above is built by textureOf() during
     * static initialisation, and a non-constant field declared later would still be null at that
     * point.
     */
    public static final String SPRITE_DIRECTORY = "textures/gui/sprites/";

    /**
     * Location of the PNG itself, not the sprite id; every blit samples it, and it is the key
     * checked against LINEAR_TEXTURES and OWN_TEXTURES.
     */
    private final ResourceLocation texture;
    /**
     * Taken from the last resource in the PNG's resource list.
     */
    private final String packId;
    /** Single-frame (frame) size, px. */
    private final int frameWidth, frameHeight;
    /** Number of frames stacked vertically in the PNG (>= 1). */
    private final int frames;
    /** Playback order (indices into the vertical strip). */
    private final int[] frameOrder;
    /** Per-frame duration in ms, or -1 when not animated. */
    private final int frameTimeMs;

    /**
     * Border widths in source pixels, all 0 unless the metadata declares a nine_slice border;
     * draw() and innerStretch() clamp each one to half the destination size.
     */
    private final int borderLeft, borderTop, borderRight, borderBottom;
    /**
     * True only when gui.scaling.type in the metadata is "nine_slice"; otherwise draw() does one
     * full-rect blit.
     */
    private final boolean nineSlice;
    /**
     * Selects single stretched blits for edges and centre instead of tiling; it is also the only
     * case in which innerStretch() can report a factor above 1.
     */
    private final boolean stretchInner;

    /**
     * Stores the parsed values as given; load() is the only caller, and the frameOrder array is
     * kept by reference.
     */
    private GuiSprite(ResourceLocation texture, String packId, int frameWidth, int frameHeight,
                      int frames, int[] frameOrder, int frameTimeMs,
                      int borderLeft, int borderTop, int borderRight, int borderBottom,
                      boolean nineSlice, boolean stretchInner) {
        this.texture = texture;
        this.packId = packId;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frames = frames;
        this.frameOrder = frameOrder;
        this.frameTimeMs = frameTimeMs;
        this.borderLeft = borderLeft;
        this.borderTop = borderTop;
        this.borderRight = borderRight;
        this.borderBottom = borderBottom;
        this.nineSlice = nineSlice;
        this.stretchInner = stretchInner;
    }

    /** The active sprite (topmost pack wins), or null if no pack provides it. */
    public static GuiSprite of(ResourceLocation id) {
        // Returns null before the client or its resource manager exists, so callers fall back to
        // their own drawing.
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null || minecraft.m_91098_() == null) {
            return null;
        }
        ResourceManager resourceManager = minecraft.m_91098_();
        ResourceLocation png = textureOf(id);
        // The resource check runs before the cache lookup, so a sprite that is no longer provided
        // returns null even if an older instance is still cached.
        if (resourceManager.m_213829_(png).isEmpty()) {
            return null;
        }
        GuiSprite cached = CACHE.get(id);
        if (cached != null) {
            return cached;
        }
        // On a miss the steps are parse, then register the texture, then cache; the texture is
        // registered even when metadata parsing failed, because load() still returns a sprite with
        // defaults.
        GuiSprite sprite = load(resourceManager, id, png);
        ensureOwnTexture(png);
        CACHE.put(id, sprite);
        if (LOGGED_LOAD.add(id.toString())) {
            LOGGER.info("[tooltipfix] sprite {} pack='{}' {}", id, sprite.packId(), sprite.describe());
        }
        return sprite;
    }

    /**
     * Empties both maps, so the next of() for each id parses metadata again and ensureOwnTexture()
     * registers a new SimpleTexture under the same PNG location.
     */
    public static void invalidateCache() {
        CACHE.clear();
        OWN_TEXTURES.clear();
    }

    /** Registers a dedicated copy of the sprite PNG (once). */
    public static void ensureOwnTexture(ResourceLocation png) {
        // Keyed by PNG location, so repeated calls for one PNG register a single texture until
        // invalidateCache().
        if (OWN_TEXTURES.containsKey(png)) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Without a client or texture manager nothing is recorded, so a later call tries again.
        if (minecraft == null || minecraft.m_91097_() == null) {
            return;
        }
        TextureManager textureManager = minecraft.m_91097_();
        SimpleTexture simple = new SimpleTexture(png);
        // Registered under the PNG location itself, the same location the draw methods pass to
        // GuiGraphics.
        textureManager.m_118495_(png, simple);
        OWN_TEXTURES.put(png, simple);
    }

    /** Binds our own texture and forces LINEAR filtering on it. */
    private static void applyLinearFilter(ResourceLocation png) {
        // Does nothing when ensureOwnTexture() has no texture recorded for this PNG, for example
        // after invalidateCache() and before the next of().
        SimpleTexture simple = OWN_TEXTURES.get(png);
        if (simple == null) {
            return;
        }
        // The filter parameters apply to the currently bound texture, so the bind must come first;
        // the settings then stay on that texture object.
        RenderSystem.bindTexture(simple.m_117963_());
        RenderSystem.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        RenderSystem.texParameter(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
    }

    /** {@code minecraft:container/slot} -> {@code textures/gui/sprites/container/slot.png}. */
    public static ResourceLocation textureOf(ResourceLocation id) {
        return new ResourceLocation(id.m_135827_(), SPRITE_DIRECTORY + id.m_135815_() + ".png");
    }

    private static GuiSprite load(ResourceManager resourceManager, ResourceLocation id, ResourceLocation png) {
        // The last list entry, the topmost pack, supplies the pack id here and the pixel header in
        // readPngSize.
        List<Resource> stack = resourceManager.m_213829_(png);
        // Precondition: of() has already checked that this list is non-empty, so taking the last
        // entry cannot fail.
        Resource topmost = stack.get(stack.size() - 1);
        String pack = topmost.m_215506_();

        int[] pngSize = readPngSize(topmost);
        int pngWide = pngSize[0], pngHigh = pngSize[1];

        // Everything below starts as a plain, unanimated single frame, and the metadata only
        // overrides these defaults.
        int frameWide = pngWide, frameHigh = pngHigh; // default: a single frame = whole PNG
        int frameCount = 1;
        int[] order = new int[0];
        int animMs = -1;
        boolean slice = false;
        boolean declaredSize = false;
        boolean stretch = false;
        int left = 0, top = 0, right = 0, bottom = 0; // border widths: left, top, right, bottom

        // The metadata sits next to the PNG, with .mcmeta appended to the full path, e.g.
        // textures/gui/sprites/container/slot.png.mcmeta.
        ResourceLocation meta = new ResourceLocation(png.m_135827_(), png.m_135815_() + ".mcmeta");
        List<Resource> metaStack = resourceManager.m_213829_(meta);
        if (!metaStack.isEmpty()) {
            // Only the last resource in the metadata list is read, and it may come from a
            // different pack than the PNG.
            try (BufferedReader reader = metaStack.get(metaStack.size() - 1).m_215508_()) {
                JsonReader jsonReader = new JsonReader(reader);
                // Lenient mode lets Gson accept relaxed JSON such as comments or unquoted names.
                jsonReader.setLenient(true);
                JsonObject root = JsonParser.parseReader(jsonReader).getAsJsonObject();

                JsonObject gui = root.has("gui") ? root.getAsJsonObject("gui") : null;
                JsonObject scaling = gui != null && gui.has("scaling") ? gui.getAsJsonObject("scaling") : null;
                // A missing type counts as "stretch", so a scaling block without a type never
                // turns on nine-slice.
                if (scaling != null && "nine_slice".equals(stringOr(scaling, "type", "stretch"))) {
                    slice = true;
                    // declaredSize needs both width and height; it later stops the animation's
                    // frame size from replacing them.
                    declaredSize = scaling.has("width") && scaling.has("height");
                    stretch = scaling.has("stretch_inner") && scaling.get("stretch_inner").getAsBoolean();
                    // The border is either an object with per-side values (missing sides are 0) or
                    // one number for all four sides, e.g. 4 gives 4/4/4/4.
                    JsonElement border = scaling.get("border");
                    if (border != null && border.isJsonObject()) {
                        JsonObject b = border.getAsJsonObject();
                        left = intOr(b, "left", 0);
                        top = intOr(b, "top", 0);
                        right = intOr(b, "right", 0);
                        bottom = intOr(b, "bottom", 0);
                    } else if (border != null && border.isJsonPrimitive()) {
                        left = top = right = bottom = border.getAsInt();
                    }
                    // The nine-slice width and height set the frame size; without them the frame
                    // stays the full PNG size.
                    if (scaling.has("width")) {
                        frameWide = intOr(scaling, "width", frameWide);
                    }
                    if (scaling.has("height")) {
                        frameHigh = intOr(scaling, "height", frameHigh);
                    }
                }

                JsonObject animation = root.has("animation") ? root.getAsJsonObject("animation") : null;
                if (animation != null) {
                    // For example, frametime 2 gives 100 ms; when it is absent, the default of 1
                    // gives 50 ms.
                    animMs = intOr(animation, "frametime", 1) * 50; // 1 tick = 50 ms
                    int animFrameWidth = intOr(animation, "width", 0);
                    int animFrameHeight = intOr(animation, "height", 0);
                    // The animation's own width and height replace the frame size only when both
                    // are positive and the nine-slice block did not declare both.
                    if (!declaredSize && animFrameWidth > 0 && animFrameHeight > 0) {
                        frameWide = animFrameWidth;
                        frameHigh = animFrameHeight;
                    }
                    int cellWide = animFrameWidth > 0 ? animFrameWidth : frameWide;
                    int cellHigh = animFrameHeight > 0 ? animFrameHeight : frameHigh;
                    // If the PNG width is a whole multiple of the cell width, that multiple is the
                    // number of cells per row, otherwise 1. A 32x64 PNG with 16x16 cells gives 2
                    // columns, a strip cell of 32 and 2 frames; a 16x64 PNG gives 1 column and 4
                    // frames.
                    int columns = cellWide > 0 && pngWide % cellWide == 0 ? pngWide / cellWide : 1;
                    int stripCellHeight = cellHigh * columns; // real height of one vertical frame in the strip
                    if (stripCellHeight > 0) {
                        frameCount = Math.max(1, pngHigh / stripCellHeight);
                    }
                    JsonArray frameList = animation.has("frames") ? animation.getAsJsonArray("frames") : null;
                    // Entries are plain indices or objects with an index field (default 0), and
                    // the frame count grows to cover the largest index, e.g. frames [0, 5] on a
                    // 2-frame strip gives 6 frames.
                    if (frameList != null && frameList.size() > 0) {
                        order = new int[frameList.size()];
                        int maxIndex = 0;
                        for (int i = 0; i < frameList.size(); i++) {
                            JsonElement entry = frameList.get(i);
                            int index = entry.isJsonObject() ? intOr(entry.getAsJsonObject(), "index", 0) : entry.getAsInt();
                            order[i] = index;
                            maxIndex = Math.max(maxIndex, index);
                        }
                        frameCount = Math.max(frameCount, maxIndex + 1);
                    }
                }
            } catch (Exception e) {
                // On any parse error, values assigned before the failure are kept and the rest
                // stay at their defaults; a non-numeric string hitting getAsInt also ends up here.
                LOGGER.warn("[tooltipfix] could not parse the metadata of {} ({})", id, png, e);
            }
        }

        return new GuiSprite(png, pack, frameWide, frameHigh, frameCount, order, animMs,
                left, top, right, bottom, slice, stretch);
    }

    private static int[] readPngSize(Resource png) {
        try (InputStream stream = png.m_215507_()) {
            // After checking the first two signature bytes, width and height are read as
            // big-endian 32-bit integers from bytes 16 to 19 and 20 to 23.
            byte[] header = stream.readNBytes(24);
            if (header.length >= 24 && (header[0] & 0xFF) == 0x89 && header[1] == 0x50) {
                int width = ((header[16] & 0xFF) << 24) | ((header[17] & 0xFF) << 16)
                        | ((header[18] & 0xFF) << 8) | (header[19] & 0xFF);
                int height = ((header[20] & 0xFF) << 24) | ((header[21] & 0xFF) << 16)
                        | ((header[22] & 0xFF) << 8) | (header[23] & 0xFF);
                // A size that is zero, or negative because its top bit is set, is rejected like a
                // short or unrecognised header.
                if (width > 0 && height > 0) {
                    return new int[] {width, height};
                }
            }
        } catch (Exception ignored) {
            // unreadable header -> fall back to 1x1
        }
        return new int[] {1, 1};
    }

    private static int intOr(JsonObject object, String key, int defaultValue) {
        JsonElement element = object.get(key);
        // Only primitives are converted, so a missing key, JSON null or nested value gives the
        // default; a non-numeric string makes getAsInt throw, and load() catches that.
        return element != null && element.isJsonPrimitive() ? element.getAsInt() : defaultValue;
    }

    private static String stringOr(JsonObject object, String key, String defaultValue) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : defaultValue;
    }

    public String packId() { return packId; }

    public int frameWidth() { return frameWidth; }

    public int frameHeight() { return frameHeight; }

    public boolean isNineSlice() { return nineSlice; }

    /**
     * Summarises the parsed values in one line for the load log written by of().
     */
    public String describe() {
        return "nineSlice=" + nineSlice + " stretchInner=" + stretchInner
                + " border=" + borderLeft + '/' + borderTop + '/' + borderRight + '/' + borderBottom
                + " canvas=" + frameWidth + 'x' + frameHeight + " frames=" + frames
                + " frameMs=" + frameTimeMs;
    }

    /** Selects the vertical-strip frame for the current time (0 when not animated). */
    private int currentFrame() {
        // A single frame or no animation (frameTimeMs of -1) always selects frame 0.
        if (frames <= 1 || frameTimeMs <= 0) {
            return 0;
        }
        // The Util.m_137550_() value divided by the frame time gives a running step number: 1250
        // with 100 ms frames is step 12, and with 4 frames and no order list that is frame 12 mod
        // 4 = 0.
        long tick = Util.m_137550_() / frameTimeMs;
        if (frameOrder.length == 0) {
            return Math.floorMod(tick, frames);
        }
        // With an order list, the step picks a list position instead, e.g. step 12 over [0, 2, 1]
        // is position 0; a negative remainder is wrapped, and an index outside the strip falls
        // back to frame 0.
        int position = (int) (tick % frameOrder.length);
        if (position < 0) {
            position += frameOrder.length;
        }
        int frame = frameOrder[position];
        return frame >= 0 && frame < frames ? frame : 0;
    }

    private float vBase() {
        // Pixel offset of the chosen frame in the vertical strip, e.g. frame 2 of 16-pixel frames
        // starts at v = 32.
        return currentFrame() * frameHeight;
    }

    /**
     * The texture size given to blits is one frame wide and all frames tall, so u is measured
     * within one frame and v across the whole strip.
     */
    private int texWidth() {
        return frameWidth;
    }

    private int texHeight() {
        return frameHeight * Math.max(1, frames);
    }

    /**
     * Returns how much a stretch-inner 9-slice scales its middle when drawn at
     * {@code width} x {@code height} (1 = no stretch).
     */
    public float innerStretch(int width, int height) {
        if (!nineSlice || !stretchInner) {
            return 1f;
        }
        // Borders are clamped to half the target per side, as in draw(), so the inner spans match
        // the ones draw() would use.
        int targetWidth = Math.max(0, width);
        int targetHeight = Math.max(0, height);
        int left = Math.min(borderLeft, targetWidth / 2);
        int right = Math.min(borderRight, targetWidth / 2);
        int top = Math.min(borderTop, targetHeight / 2);
        int bottom = Math.min(borderBottom, targetHeight / 2);
        // The larger axis factor is returned: a 20x20 frame with 4-pixel borders drawn at 40x20
        // gives inner spans 12 to 32 horizontally (2.67) and 12 to 12 vertically (1), so 2.67.
        float horizontal = stretchFactor(frameWidth - left - right, targetWidth - left - right);
        float vertical = stretchFactor(frameHeight - top - bottom, targetHeight - top - bottom);
        return Math.max(horizontal, vertical);
    }

    private static float stretchFactor(int sourceSpan, int targetSpan) {
        // Only enlargement counts; a target no bigger than the source, or an empty source span,
        // reports 1.
        if (sourceSpan <= 0 || targetSpan <= sourceSpan) {
            return 1f;
        }
        return (float) targetSpan / sourceSpan;
    }

    /**
     * Draws the sprite into the rectangle. A plain non-9-slice sprite draws as a single
     * full-rect blit; a 9-slice sprite draws its corners 1:1 and stretches or tiles the rest.
     */
    public void draw(GuiGraphics graphics, int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // Linear filtering is set before any blit, so every piece of a highlight sprite samples
        // with it.
        if (LINEAR_TEXTURES.contains(texture)) {
            applyLinearFilter(texture);
        }
        float v0 = vBase();

        // A plain sprite maps the whole current frame onto the rectangle and scales it to fit.
        if (!nineSlice) {
            graphics.m_280411_(texture, x, y, width, height,
                    0f, v0, frameWidth, frameHeight, texWidth(), texHeight());
            return;
        }

        // Each border is clamped to half the destination, so small targets lose border width
        // instead of overlapping, e.g. a 4-pixel border in a 6-pixel-wide rectangle shrinks to 3.
        int left = Math.min(borderLeft, width / 2);
        int right = Math.min(borderRight, width / 2);
        int top = Math.min(borderTop, height / 2);
        int bottom = Math.min(borderBottom, height / 2);
        int innerRegionWidth = frameWidth - left - right;
        int innerRegionHeight = frameHeight - top - bottom;
        int innerDestinationWidth = width - left - right;
        int innerDestinationHeight = height - top - bottom;
        int rightX = x + width - right;
        int bottomY = y + height - bottom;
        int totalWidth = texWidth();
        int totalHeight = texHeight();

        // Corners: always 1:1.
        blit(graphics, x, y, left, top, 0, v0, left, top, totalWidth, totalHeight);
        // Corner regions have the same size in source and destination, so they are never scaled; a
        // zero border gives a zero size, and blit() skips it.
        blit(graphics, rightX, y, right, top, frameWidth - right, v0, right, top, totalWidth, totalHeight);
        blit(graphics, x, bottomY, left, bottom, 0, v0 + frameHeight - bottom, left, bottom, totalWidth, totalHeight);
        blit(graphics, rightX, bottomY, right, bottom,
                frameWidth - right, v0 + frameHeight - bottom, right, bottom, totalWidth, totalHeight);

        // Stretch mode maps each inner source span onto the whole destination span in one blit.
        if (stretchInner) {
            // Single stretched blits for edges and centre.
            blit(graphics, x + left, y, innerDestinationWidth, top,
                    left, v0, innerRegionWidth, top, totalWidth, totalHeight);
            blit(graphics, x + left, bottomY, innerDestinationWidth, bottom,
                    left, v0 + frameHeight - bottom, innerRegionWidth, bottom, totalWidth, totalHeight);
            blit(graphics, x, y + top, left, innerDestinationHeight,
                    0, v0 + top, left, innerRegionHeight, totalWidth, totalHeight);
            blit(graphics, rightX, y + top, right, innerDestinationHeight,
                    frameWidth - right, v0 + top, right, innerRegionHeight, totalWidth, totalHeight);
            blit(graphics, x + left, y + top, innerDestinationWidth, innerDestinationHeight,
                    left, v0 + top, innerRegionWidth, innerRegionHeight, totalWidth, totalHeight);
        } else {
            // Repeat (tile) the edges and centre.
            tile(graphics, x + left, y, innerDestinationWidth, top, left, v0, innerRegionWidth, top, totalWidth, totalHeight, true);
            tile(graphics, x + left, bottomY, innerDestinationWidth, bottom,
                    left, v0 + frameHeight - bottom, innerRegionWidth, bottom, totalWidth, totalHeight, true);
            // The side edges tile vertically, while the top and bottom edges tile horizontally.
            tile(graphics, x, y + top, left, innerDestinationHeight, 0, v0 + top, left, innerRegionHeight, totalWidth, totalHeight, false);
            tile(graphics, rightX, y + top, right, innerDestinationHeight,
                    frameWidth - right, v0 + top, right, innerRegionHeight, totalWidth, totalHeight, false);
            // The centre tiles along x only, and each piece is stretched to the full inner height.
            tile(graphics, x + left, y + top, innerDestinationWidth, innerDestinationHeight,
                    left, v0 + top, innerRegionWidth, innerRegionHeight, totalWidth, totalHeight, true);
        }
    }

    public void drawRegion(GuiGraphics graphics, int x, int y, int width, int height,
                           int srcX, int srcY, int srcWidth, int srcHeight) {
        // All four sizes must be positive, because scaleX and scaleY below divide by the source
        // sizes.
        if (width <= 0 || height <= 0 || srcWidth <= 0 || srcHeight <= 0) {
            return;
        }
        // Source coordinates live in a srcWidth x srcHeight space that is scaled onto the frame:
        // frameWidth 48 over srcWidth 24 gives scale 2, so srcX 4 becomes u 8, and a 10-pixel-wide
        // destination samples round(20) = 20 frame pixels.
        float scaleX = (float) frameWidth / srcWidth;
        float scaleY = (float) frameHeight / srcHeight;
        // The frame offset is added, so animated sprites take the same region from the current
        // frame.
        float v = vBase() + srcY * scaleY;
        graphics.m_280411_(texture, x, y, width, height,
                srcX * scaleX, v,
                Math.max(1, Math.round(width * scaleX)),
                Math.max(1, Math.round(height * scaleY)),
                texWidth(), texHeight());
    }

    private void tile(GuiGraphics graphics, int x, int y, int width, int height,
                      int u, float v, int regionWidth, int regionHeight,
                      int totalWidth, int totalHeight, boolean horizontal) {
        int length = horizontal ? width : height;
        int regionLength = horizontal ? regionWidth : regionHeight;
        if (length <= 0 || regionLength <= 0) {
            return;
        }
        // Pieces are laid at regionLength steps and the last one is cut short, each sampling from
        // the start of the region, e.g. a 20-pixel span over an 8-pixel region draws 8, 8 and 4.
        for (int offset = 0; offset < length; offset += regionLength) {
            int piece = Math.min(regionLength, length - offset);
            if (horizontal) {
                // Across the tiling axis, each piece keeps the full destination size and the full
                // region size, so that axis is stretched rather than tiled.
                blit(graphics, x + offset, y, piece, height, u, v, piece, regionHeight, totalWidth, totalHeight);
            } else {
                blit(graphics, x, y + offset, width, piece, u, v, regionWidth, piece, totalWidth, totalHeight);
            }
        }
    }

    private void blit(GuiGraphics graphics, int x, int y, int width, int height,
                      int u, float v, int regionWidth, int regionHeight,
                      int totalWidth, int totalHeight) {
        // Skipping empty sizes lets callers pass zero borders or fully clamped inner spans without
        // special cases.
        if (width <= 0 || height <= 0 || regionWidth <= 0 || regionHeight <= 0) {
            return;
        }
        graphics.m_280411_(texture, x, y, width, height, u, v, regionWidth, regionHeight, totalWidth, totalHeight);
    }
}
