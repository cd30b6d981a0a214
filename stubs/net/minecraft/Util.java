// Stand-in for Minecraft's Util: Minecraft cannot be had here.
package net.minecraft;

public final class Util {

    private Util() {}

    /** Monotonic time in milliseconds. */
    public static long m_137550_() {
        return System.nanoTime() / 1_000_000L;
    }
}
