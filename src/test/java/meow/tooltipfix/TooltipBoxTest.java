/*
 * Checks that the tooltip is drawn from pack sprites only when both the background and the frame
 * exist. Otherwise the stock dark fill stays and the log reports the sprites inactive.
 */
package meow.tooltipfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TooltipBoxTest {

    private static final String STOCK_BOX = "draw fill x1=97 y1=47 x2=183 y2=73 z=400 color=f0100010";

    @Test
    void bothSpritesDrawTheBoxOnThePaddedRectangle(@TempDir Path pack) throws Exception {
        StandInGame.sprite(pack, "tooltip/background", 16, 16, null);
        StandInGame.sprite(pack, "tooltip/frame", 16, 16, null);

        List<String> out = StandInGame.start(pack);

        // The sprite box is the content rectangle (100, 50, 80x20) padded by 12px on each side,
        // giving 88, 38, 104x44. The stock box uses 3px.
        int background = out.indexOf("draw blitSprite minecraft:tooltip/background x=88 y=38 z=400 w=104 h=44");
        assertTrue(background >= 0, String.join("\n", out));
        // The frame must be the very next draw, so it lands over the background on the same
        // rectangle.
        assertEquals("draw blitSprite minecraft:tooltip/frame x=88 y=38 z=400 w=104 h=44", out.get(background + 1));
        assertFalse(out.contains(STOCK_BOX));
        assertTrue(out.stream().anyMatch(line -> line.contains("sprite tooltip box ACTIVE")));
    }

    @Test
    void oneSpriteMissingKeepsTheStockBox(@TempDir Path pack) throws Exception {
        StandInGame.sprite(pack, "tooltip/background", 16, 16, null);

        List<String> out = StandInGame.start(pack);

        assertTrue(out.contains(STOCK_BOX), String.join("\n", out));
        assertTrue(out.stream().noneMatch(line -> line.startsWith("draw blitSprite minecraft:tooltip/")));
        assertTrue(out.stream().anyMatch(line -> line.contains("sprite tooltip box inactive")));
    }
}
