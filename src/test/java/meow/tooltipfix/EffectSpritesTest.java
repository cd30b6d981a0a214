/*
 * Checks that pack sprites for the four effect backgrounds replace the legacy inventory.png blits.
 * Each test launches the game in a new JVM through StandInGame on a temporary pack and searches
 * the printed draw lines. With all four sprites present, no legacy blit remains and the log names
 * the pack for both the HUD and the list. With one sprite, only that background switches and the
 * rest stay legacy.
 */
package meow.tooltipfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The frame has one normal and one ambient effect, on the HUD and in the inventory list, large and small. */
class EffectSpritesTest {

    private static final String SPRITES = "draw m_280411_ minecraft:textures/gui/sprites/";
    private static final String LEGACY = "draw m_280218_ minecraft:textures/gui/container/inventory.png ";

    @Test
    void allFourBackgroundsAreDrawnFromTheSprites(@TempDir Path pack) throws Exception {
        StandInGame.sprite(pack, "hud/effect_background", 24, 24, null);
        StandInGame.sprite(pack, "hud/effect_background_ambient", 24, 24, null);
        StandInGame.sprite(pack, "container/inventory/effect_background_large", 120, 32, null);
        StandInGame.sprite(pack, "container/inventory/effect_background_small", 32, 32, null);

        List<String> out = StandInGame.start(pack);

        // HUD positions come from the 320px width minus 25 per effect: 295 for the normal effect
        // and 270 for the ambient one.
        for (String draw : List.of(
                "hud/effect_background.png x=295 y=1 w=24 h=24 ",
                "hud/effect_background_ambient.png x=270 y=1 w=24 h=24 ",
                "container/inventory/effect_background_large.png x=20 y=70 w=120 h=32 ",
                "container/inventory/effect_background_small.png x=20 y=37 w=32 h=32 ")) {
            // Each expected draw ends in a space, so a height of 24 cannot match a longer number,
            // while the fields that follow are left unchecked.
            assertTrue(out.stream().anyMatch(line -> line.startsWith(SPRITES + draw)), draw + "\n" + String.join("\n", out));
        }
        assertEquals(0, out.stream().filter(line -> line.startsWith(LEGACY)).count());
        String name = pack.getFileName().toString();
        assertTrue(out.stream().anyMatch(line -> line.endsWith(
                "effect background sprites ACTIVE (hud pack=" + name + ", list pack=" + name + ")")));
    }

    @Test
    void aMissingSpriteKeepsTheLegacyBlit(@TempDir Path pack) throws Exception {
        StandInGame.sprite(pack, "hud/effect_background", 24, 24, null);

        List<String> out = StandInGame.start(pack);

        assertTrue(out.stream().anyMatch(line -> line.startsWith(SPRITES + "hud/effect_background.png x=295 y=1 ")),
                String.join("\n", out));
        // The ambient HUD background keeps its legacy blit, taken at u=165 rather than the normal
        // effect's 141.
        assertTrue(out.contains(LEGACY + "x=270 y=1 u=165 v=166 w=24 h=24"));
        // Both list calls stay legacy: two large and two small backgrounds, all at x=20.
        assertEquals(4, out.stream().filter(line -> line.startsWith(LEGACY + "x=20 ")).count(), "list backgrounds");
    }
}
