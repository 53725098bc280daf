// Minecraft screen stand-in: init with a size clears and re-adds its widgets; render draws each.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<GuiEventListener> children = new ArrayList<>();
    public int width, height;

    /**
     * The title is dropped, unlike Minecraft's Screen, which keeps it for getTitle.
     */
    protected Screen(Component title) {}
    public void init(int width, int height) { this.width = width; this.height = height; children.clear(); init(); }
    protected void init() {}
    public List<? extends GuiEventListener> children() { return children; }
    protected <T extends GuiEventListener> T addRenderableWidget(T widget) { children.add(widget); return widget; }
    public void render(GuiGraphics graphics) { for (GuiEventListener child : children) ((AbstractWidget) child).render(graphics); }
}
