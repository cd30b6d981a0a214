/*
 * Forces GL blending on with the default factors before a custom element draws, and off again
 * afterwards; callers wrap each draw in begin then end. The inherited blend state is logged once
 * per distinct label.
 */
package meow.tooltipfix.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashSet;
import java.util.Set;

import org.lwjgl.opengl.GL11;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resets the GL blend state to a known baseline before a custom element paints, logging the
 * inherited state once per label.
 */
public final class BlendGuard {

    private static final Logger LOGGER = LoggerFactory.getLogger("tooltipfix");
    /**
     * Labels already logged; add returns false for a repeat, so each label logs only once.
     */
    private static final Set<String> REPORTED = new HashSet<>();

    private BlendGuard() {}

    public static void begin(String label) {
        if (REPORTED.add(label)) {
            // Any failure while querying GL state is swallowed, so the blend reset below still
            // runs.
            try {
                LOGGER.info("[tooltipfix] {} inherited GL_BLEND={} src=0x{} dst=0x{} -> forcing enabled + default factors",
                        label, GL11.glIsEnabled(GL11.GL_BLEND),
                        Integer.toHexString(GL11.glGetInteger(GL11.GL_BLEND_SRC)),
                        Integer.toHexString(GL11.glGetInteger(GL11.GL_BLEND_DST)));
            } catch (Throwable ignored) {
            }
        }
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    }

    public static void end() {
        RenderSystem.disableBlend();
    }
}
