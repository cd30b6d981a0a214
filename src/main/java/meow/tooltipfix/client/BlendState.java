package meow.tooltipfix.client;

import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.opengl.GL11;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Forces blending on for background draws. Restore only touches the enable flag, so the blend
 * function stays at the default afterwards.
 */
public final class BlendState {
    private BlendState() {}

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");
    private static boolean logged = false;

    /** Forces GL blend on for a background draw, returns the state to restore. */
    public static boolean begin(String source) {
        boolean previous = true; // assume enabled if the query fails (keeps restore a no-op)
        try {
            previous = GL11.glIsEnabled(GL11.GL_BLEND);
        } catch (Throwable ignored) {}
        // Shared across all sources, so only the very first caller is logged.
        if (!logged) {
            logged = true;
            LOGGER.info("[tooltipfix] {} inherited GL_BLEND={} -> forcing enabled + default factors",
                    source, previous);
        }
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        return previous;
    }

    /** Restores the blend state captured by {@link #begin}. */
    public static void end(boolean previous) {
        if (!previous) {
            RenderSystem.disableBlend();
        }
    }
}
