/*
 * Forge mod entry class; constructing it only writes one info line to a named SLF4J logger and
 * sets up nothing else.
 */
package meow.tooltipfix;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Forge entrypoint. Keep this class tiny.
@Mod("tooltipfix")
public class TooltipFixForge {

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");

    public TooltipFixForge() {
        LOGGER.info("[tooltipfix] Forge entrypoint constructed");
    }
}
