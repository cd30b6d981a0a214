/*
 * Runs the game on an empty pack. The mod's entry point must be constructed, every draw must stay
 * stock, and no warning, error or exception may be printed.
 */
package meow.tooltipfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void emptyPackStartsTheModAndDrawsTheStockFrame(@TempDir Path pack) throws Exception {
        List<String> out = StandInGame.start(pack);

        assertTrue(out.contains("[main] INFO tooltipfix - [tooltipfix] Forge entrypoint constructed"), String.join("\n", out));
        // The stock box is the content rectangle (100, 50, 80x20) grown by 3px on each side.
        assertTrue(out.contains("draw fill x1=97 y1=47 x2=183 y2=73 z=400 color=f0100010"), "stock tooltip box");
        assertTrue(out.contains("draw fill x1=62 y1=17 x2=78 y2=33 z=0 color=80ffffff"), "stock slot fill");
        // Seven hotbar and experience blits, two HUD effect backgrounds and four list backgrounds
        // make thirteen.
        assertEquals(13, out.stream().filter(line -> line.startsWith("draw m_280218_ ")).count(), "legacy HUD and effect blits");
        assertTrue(out.stream().noneMatch(line -> line.contains("WARN") || line.contains("ERROR") || line.contains("Exception")));
    }
}
