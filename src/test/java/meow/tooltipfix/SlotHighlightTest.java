/*
 * Checks the hovered-slot highlight sprites. When a pack has the front sprite, only the front is
 * drawn; a back sprite alone is drawn in its place. With neither, the stock translucent fill is
 * kept and the log reports the feature inactive.
 */
package meow.tooltipfix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The frame highlights the slot at (62, 17). */
class SlotHighlightTest {

    private static final String STOCK_FILL = "draw fill x1=62 y1=17 x2=78 y2=33 z=0 color=80ffffff";

    @Test
    void frontWinsAndIsDrawnOverTheSlotWithItsOverhang(@TempDir Path pack) throws Exception {
        StandInGame.sprite(pack, "container/slot_highlight_back", 24, 24, null);
        StandInGame.sprite(pack, "container/slot_highlight_front", 24, 24, null);

        List<String> out = StandInGame.start(pack);

        // The 24px sprite is centred on the 16px slot, so it starts (24 - 16) / 2 = 4px up and
        // left of (62, 17).
        assertTrue(out.contains("draw blitSprite minecraft:container/slot_highlight_front x=58 y=13 z=0 w=24 h=24"),
                String.join("\n", out));
        assertTrue(out.stream().noneMatch(line -> line.contains("slot_highlight_back")));
        assertFalse(out.contains(STOCK_FILL));
    }

    @Test
    void backAloneIsDrawnAndNeitherKeepsTheStockFill(@TempDir Path back, @TempDir Path neither) throws Exception {
        StandInGame.sprite(back, "container/slot_highlight_back", 24, 24, null);
        List<String> out = StandInGame.start(back);
        assertTrue(out.contains("draw blitSprite minecraft:container/slot_highlight_back x=58 y=13 z=0 w=24 h=24"),
                String.join("\n", out));
        assertFalse(out.contains(STOCK_FILL));

        // A pack holding only the plain slot sprite counts as having neither highlight.
        StandInGame.sprite(neither, "container/slot", 18, 18, null);
        out = StandInGame.start(neither);
        assertTrue(out.contains(STOCK_FILL), String.join("\n", out));
        assertTrue(out.stream().anyMatch(line -> line.contains("inactive, falling back to the stock fill")));
    }
}
