// Stand-in for Minecraft's GUI sprite atlas: Minecraft cannot be had here.
package net.minecraft.client.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.metadata.gui.GuiSpriteScaling;
import net.minecraft.resources.ResourceLocation;

/**
 * The GUI sprite atlas: every {@code textures/gui/sprites/**.png} of the packs, the topmost
 * pack's file winning, laid out in one row after the 16x16 missing sprite. Each sprite's
 * {@code gui.scaling} is read from the {@code .png.mcmeta} beside it.
 */
public class GuiSpriteManager {

    private static final ResourceLocation ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/gui.png");
    private static final String DIRECTORY = "textures/gui/sprites/";
    private static final int MISSING_SIZE = 16;

    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();
    private final Map<TextureAtlasSprite, GuiSpriteScaling> scalings = new HashMap<>();
    private final TextureAtlasSprite missing;

    public GuiSpriteManager(List<Path> packs) throws IOException {
        Map<ResourceLocation, Path> files = new LinkedHashMap<>();
        for (Path pack : packs) {
            Path assets = pack.resolve("assets");
            if (!Files.isDirectory(assets)) {
                continue;
            }
            try (Stream<Path> walk = Files.walk(assets)) {
                for (Path file : (Iterable<Path>) walk.filter(f -> f.toString().endsWith(".png")).sorted()::iterator) {
                    Path relative = assets.relativize(file);
                    String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                    if (path.startsWith(DIRECTORY)) {
                        String id = path.substring(DIRECTORY.length(), path.length() - ".png".length());
                        files.putIfAbsent(new ResourceLocation(relative.getName(0).toString(), id), file);
                    }
                }
            }
        }
        Map<ResourceLocation, BufferedImage> images = new LinkedHashMap<>();
        int atlasWidth = MISSING_SIZE;
        int atlasHeight = MISSING_SIZE;
        for (Map.Entry<ResourceLocation, Path> file : files.entrySet()) {
            BufferedImage image = ImageIO.read(file.getValue().toFile());
            images.put(file.getKey(), image);
            atlasWidth += image.getWidth();
            atlasHeight = Math.max(atlasHeight, image.getHeight());
        }
        missing = new TextureAtlasSprite(ATLAS, new SpriteContents(MissingTextureAtlasSprite.getLocation()),
                atlasWidth, atlasHeight, 0, 0, MISSING_SIZE, MISSING_SIZE);
        // Sprites sit side by side in one row at y 0, after the missing sprite, in file order, so
        // the atlas size and each sprite's u and v differ from the game's, whose stitcher packs
        // sprites in two dimensions. For example, files 10 and 20 wide after the 16-wide missing
        // sprite start at x 16 and 26 in a 46-wide atlas.
        int x = MISSING_SIZE;
        for (Map.Entry<ResourceLocation, BufferedImage> image : images.entrySet()) {
            int width = image.getValue().getWidth();
            TextureAtlasSprite sprite = new TextureAtlasSprite(ATLAS, new SpriteContents(image.getKey()),
                    atlasWidth, atlasHeight, x, 0, width, image.getValue().getHeight());
            x += width;
            sprites.put(image.getKey(), sprite);
            Path meta = Path.of(files.get(image.getKey()) + ".mcmeta");
            if (Files.isRegularFile(meta)) {
                scalings.put(sprite, readScaling(meta));
            }
        }
    }

    /** A nine_slice scaling, or null for any other. The border is one number or an object. */
    private static GuiSpriteScaling readScaling(Path meta) throws IOException {
        try (Reader reader = Files.newBufferedReader(meta)) {
            JsonObject gui = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("gui");
            JsonObject scaling = gui == null ? null : gui.getAsJsonObject("scaling");
            if (scaling == null || !"nine_slice".equals(scaling.get("type").getAsString())) {
                return null;
            }
            JsonElement border = scaling.get("border");
            GuiSpriteScaling.NineSlice.Border sides;
            if (border.isJsonObject()) {
                JsonObject b = border.getAsJsonObject();
                sides = new GuiSpriteScaling.NineSlice.Border(b.get("left").getAsInt(), b.get("top").getAsInt(),
                        b.get("right").getAsInt(), b.get("bottom").getAsInt());
            } else {
                int all = border.getAsInt();
                sides = new GuiSpriteScaling.NineSlice.Border(all, all, all, all);
            }
            return new GuiSpriteScaling.NineSlice(scaling.get("width").getAsInt(), scaling.get("height").getAsInt(), sides);
        }
    }

    /** The sprite, or the missing sprite for an unknown id. */
    public TextureAtlasSprite getSprite(ResourceLocation id) {
        return sprites.getOrDefault(id, missing);
    }

    /**
     * Gives null for a sprite without an mcmeta, or whose scaling is stretch or tile, where the
     * game gives its stretch default or a tile scaling.
     */
    public GuiSpriteScaling getSpriteScaling(TextureAtlasSprite sprite) {
        return scalings.get(sprite);
    }
}
