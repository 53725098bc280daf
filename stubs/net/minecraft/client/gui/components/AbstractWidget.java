// Minecraft widget stand-in: draws its label.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    private int x, y;
    public int width;
    public boolean active = true;
    private Component message;

    /**
     * The height argument is dropped and never stored, unlike Minecraft's widget, which keeps its
     * height.
     */
    public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.message = message; }
    public int getX() { return x; }
    public int getY() { return y; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public void render(GuiGraphics graphics) { renderWidget(graphics, 0, 0, 0); }
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawString(Minecraft.getInstance().font, message.getString(), x, y, 0xFFFFFF, true); }
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    protected void updateWidgetNarration(NarrationElementOutput output) {}
}
