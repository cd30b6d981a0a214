/*
 * Checks how a pack's nine-slice tooltip frame is drawn. With stretch_inner set, the mod emits its
 * own atlas quads: four corners, four edges and one stretched centre, all sampling only the
 * frame's region. Without the flag, the game's tiled nine-slice is used and no quad appears. A
 * hand-written mcmeta containing a comment must still be read, and borders wider than half the
 * draw are clamped.
 */
package meow.tooltipfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tooltip frame is drawn as a nine-slice on the 104x44 box at (88, 38), z 400. */
class StretchInnerTest {

    private static final String QUAD = "draw innerBlit minecraft:textures/atlas/gui.png ";

    private static List<String> startWithFrame(Path pack, int size, String mcmeta) throws Exception {
        StandInGame.sprite(pack, "tooltip/background", 16, 16, null);
        StandInGame.sprite(pack, "tooltip/frame", size, size, mcmeta);
        return StandInGame.start(pack);
    }

    private static List<String> quads(List<String> out) {
        return out.stream().filter(line -> line.startsWith(QUAD)).map(line -> line.substring(QUAD.length())).toList();
    }

    @Test
    void flaggedFrameIsStretchedAndUnflaggedIsTiled(@TempDir Path flagged, @TempDir Path plain) throws Exception {
        List<String> quads = quads(startWithFrame(flagged, 16,
                "{\"gui\": {\"scaling\": {\"type\": \"nine_slice\", \"width\": 16, \"height\": 16, \"border\": 4,"
                        + " \"stretch_inner\": true}}}"));

        assertEquals(9, quads.size(), String.join("\n", quads));
        // Corners end 4px in from each edge, e.g. 88 + 104 - 4 = 188 and 38 + 44 - 4 = 78. The
        // last entry is the whole centre drawn as one quad.
        for (String corner : List.of("x1=88 x2=92 y1=38 y2=42", "x1=188 x2=192 y1=38 y2=42",
                "x1=88 x2=92 y1=78 y2=82", "x1=188 x2=192 y1=78 y2=82", "x1=92 x2=188 y1=42 y2=78")) {
            assertTrue(quads.stream().anyMatch(quad -> quad.startsWith(corner + " z=400 ")), corner);
        }
        // The atlas holds the 16px missing sprite, the background and then the frame, each 16px wide.
        for (String quad : quads) {
            String[] uv = quad.replaceAll(".* u0=(\\S+) u1=(\\S+) v0=(\\S+) v1=(\\S+)", "$1 $2 $3 $4").split(" ");
            for (int i = 0; i < 4; i++) {
                float value = Float.parseFloat(uv[i]);
                // Both u values must lie in the atlas's last third, from 32/48 = 2/3 to 1, so no
                // quad samples the missing sprite or the background.
                assertTrue(value >= (i < 2 ? 2f / 3f : 0f) && value <= 1f, quad);
            }
        }

        List<String> out = startWithFrame(plain, 16,
                "{\"gui\": {\"scaling\": {\"type\": \"nine_slice\", \"width\": 16, \"height\": 16, \"border\": 4}}}");
        assertTrue(out.contains("draw nineSlice tiled minecraft:tooltip/frame x=88 y=38 z=400 w=104 h=44 border=4/4/4/4"),
                String.join("\n", out));
        assertEquals(List.of(), quads(out));
    }

    @Test
    void looseMcmetaStillGivesTheFlagAndBordersClampToHalfTheDraw(@TempDir Path pack) throws Exception {
        List<String> quads = quads(startWithFrame(pack, 64,
                "{\n  // written by hand\n  \"gui\": {\"scaling\": {\"type\": \"nine_slice\", \"width\": 64, \"height\": 64,"
                        + " \"border\": 30, \"stretch_inner\": true}}\n}"));

        // 30px left and right, but top and bottom clamp to 22 of the 44px height: no centre row is left.
        assertEquals(6, quads.size(), String.join("\n", quads));
        String topLeft = quads.stream().filter(quad -> quad.startsWith("x1=88 x2=118 y1=38 y2=60 z=400 ")).findFirst().orElseThrow();
        // The border clamped to 22px samples 22 of the frame's 64 rows: 22 / 64 = 0.34375.
        assertTrue(topLeft.endsWith(" v0=0.0 v1=0.34375"), topLeft);
        // The bottom-right corner starts 30px in from the right edge, at 192 - 30 = 162, and below
        // the clamped top row.
        assertTrue(quads.stream().anyMatch(quad -> quad.startsWith("x1=162 x2=192 y1=60 y2=82 z=400 ")));
    }
}
