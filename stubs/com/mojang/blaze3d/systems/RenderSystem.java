// Stand-in for Blaze3D's RenderSystem: Minecraft cannot be had here, and there is no GL context,
// so each state change is printed instead.
package com.mojang.blaze3d.systems;

public final class RenderSystem {

    private RenderSystem() {}

    private static void state(String change) {
        System.out.println("state " + change);
    }

    public static void enableBlend() {
        state("enableBlend");
    }

    public static void disableBlend() {
        state("disableBlend");
    }

    public static void defaultBlendFunc() {
        state("defaultBlendFunc");
    }

    public static void bindTexture(int texture) {
        state("bindTexture " + texture);
    }

    public static void texParameter(int target, int name, int value) {
        state("texParameter " + target + ' ' + name + ' ' + value);
    }
}
