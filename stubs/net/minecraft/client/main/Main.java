// Stand-in for Minecraft's client main: Minecraft cannot be had here.
package net.minecraft.client.main;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;

/** Starts the client on the pack folders given, topmost first, and draws one frame. */
public final class Main {

    private Main() {}

    public static void main(String[] args) throws IOException {
        // Unlike the real client, which reads named launch options, this stub takes every argument
        // as a pack folder and makes it absolute.
        List<Path> packs = Stream.of(args).map(pack -> Path.of(pack).toAbsolutePath().normalize()).toList();
        new Minecraft(packs);
        GuiGraphics graphics = new GuiGraphics();
        TooltipRenderUtil.renderTooltipBackground(graphics, 100, 50, 80, 20, 400);
        AbstractContainerScreen.renderSlotHighlight(graphics, 62, 17, 0);
        Gui gui = new Gui();
        gui.m_280518_(0f, graphics);
        gui.m_280276_(graphics, Gui.SCREEN_WIDTH / 2 - 91);
        gui.m_280523_(graphics);
        EffectRenderingInventoryScreen screen = new EffectRenderingInventoryScreen();
        screen.m_280172_(graphics, 20, 33, Gui.EFFECTS, true);
        screen.m_280172_(graphics, 20, 33, Gui.EFFECTS, false);
    }
}
