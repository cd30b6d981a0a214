/*
 * Checks how pack HUD sprites replace the legacy widgets.png and icons.png blits on a 320x240
 * frame. A replaced piece goes through the region blit, with the sprite's own size as the texture
 * size. The topmost pack supplies the picture and the metadata together. Nine-slice borders given
 * as one number or per side are cut into separate pieces, and an animation strip is split into
 * frames.
 */
package meow.tooltipfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The frame's HUD: hotbar at (69, 218), experience bar at (69, 211) half full. */
class HudSpritesTest {

    private static final String SPRITES = "draw m_280411_ minecraft:textures/gui/sprites/hud/";

    @Test
    void packSpritesReplaceTheirBlitsAndTheRestStayLegacy(@TempDir Path pack) throws Exception {
        StandInGame.sprite(pack, "hud/hotbar", 182, 22, null);
        StandInGame.sprite(pack, "hud/experience_bar_progress", 182, 5, null);

        List<String> out = StandInGame.start(pack);

        assertTrue(out.contains(SPRITES + "hotbar.png x=69 y=218 w=182 h=22 u=0.0 v=0.0 uw=182 vh=22 tw=182 th=22"),
                String.join("\n", out));
        // Half progress gives (int) (0.5 * 183) = 91 columns. These are cropped from the 182px
        // sprite (uw=91, tw=182) rather than the whole sprite being squeezed into them.
        assertTrue(out.contains(SPRITES + "experience_bar_progress.png x=69 y=211 w=91 h=5 u=0.0 v=0.0 uw=91 vh=5 tw=182 th=5"));
        // The seven legacy hotbar and experience blits, minus the hotbar and the progress bar,
        // leave five.
        assertEquals(5, out.stream().filter(line -> line.startsWith("draw m_280218_ minecraft:textures/gui/widgets.png")
                || line.startsWith("draw m_280218_ minecraft:textures/gui/icons.png")).count());
        assertTrue(out.stream().anyMatch(line -> line.contains("HUD sprites ACTIVE (hotbar pack=" + pack.getFileName() + ",")));
    }

    @Test
    void topmostPackSuppliesThePictureItsSizeAndItsMetadata(@TempDir Path packs) throws Exception {
        Path top = packs.resolve("top"), base = packs.resolve("base");
        StandInGame.sprite(top, "hud/hotbar", 364, 44, "{\"gui\": {\"scaling\": {\"type\": \"stretch\"}}}");
        StandInGame.sprite(base, "hud/hotbar", 182, 22,
                "{\"gui\": {\"scaling\": {\"type\": \"nine_slice\", \"width\": 182, \"height\": 22, \"border\": 2}}}");

        List<String> out = StandInGame.start(top, base);

        // The 364x44 top picture is shrunk whole into the 182x22 hotbar, as the top pack's stretch
        // scaling asks. It is not sliced by the base pack's nine-slice.
        assertTrue(out.contains(SPRITES + "hotbar.png x=69 y=218 w=182 h=22 u=0.0 v=0.0 uw=364 vh=44 tw=364 th=44"),
                String.join("\n", out));
        assertTrue(out.stream().anyMatch(line -> line.contains("HUD sprites ACTIVE (hotbar pack=top,")));
    }

    @Test
    void bordersAsNumberOrObjectAndAnimationStripFrames(@TempDir Path pack) throws Exception {
        StandInGame.sprite(pack, "hud/hotbar", 182, 22,
                "{\"gui\": {\"scaling\": {\"type\": \"nine_slice\", \"width\": 182, \"height\": 22, \"border\": 2}}}");
        StandInGame.sprite(pack, "hud/experience_bar_background", 182, 5,
                "{\"gui\": {\"scaling\": {\"type\": \"nine_slice\", \"width\": 182, \"height\": 5,"
                        + " \"border\": {\"left\": 3, \"top\": 1, \"right\": 5, \"bottom\": 2}}}}");
        StandInGame.sprite(pack, "hud/hotbar_selection", 24, 69, "{\"animation\": {\"frametime\": 2, \"width\": 24, \"height\": 23}}");

        List<String> out = StandInGame.start(pack);

        // With border 2, the hotbar's bottom-right corner sits at 69 + 182 - 2 = 249 and 218 + 22
        // - 2 = 238, and samples u=180, v=20. The experience bar's right border of 5 and bottom
        // border of 2 give x=246, y=214, u=177, v=3, and its top edge is 182 - 3 - 5 = 174 wide.
        for (String piece : List.of(
                "hotbar.png x=69 y=218 w=2 h=2 u=0.0 v=0.0 uw=2 vh=2 tw=182 th=22",
                "hotbar.png x=249 y=238 w=2 h=2 u=180.0 v=20.0 uw=2 vh=2 tw=182 th=22",
                "hotbar.png x=71 y=218 w=178 h=2 u=2.0 v=0.0 uw=178 vh=2 tw=182 th=22",
                "experience_bar_background.png x=246 y=214 w=5 h=2 u=177.0 v=3.0 uw=5 vh=2 tw=182 th=5",
                "experience_bar_background.png x=72 y=211 w=174 h=1 u=3.0 v=0.0 uw=174 vh=1 tw=182 th=5")) {
            assertTrue(out.contains(SPRITES + piece), piece + "\n" + String.join("\n", out));
        }
        // A 69px strip of 23px frames gives 3 frames, and a frametime of 2 ticks at 50 ms per tick
        // gives 100 ms.
        assertTrue(out.stream().anyMatch(line -> line.contains("sprite minecraft:hud/hotbar_selection")
                && line.endsWith("canvas=24x23 frames=3 frameMs=100")), String.join("\n", out));
    }
}
