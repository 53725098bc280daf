// Minecraft renderer stand-in: keeps a line for each texture used and each string drawn.
package net.minecraft.client.gui;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public PoseStack pose() { return new PoseStack(); }
    public GuiGraphics bufferSource() { return this; }
    /**
     * Returns null instead of a vertex buffer, unlike Minecraft's buffer source.
     */
    public VertexConsumer getBuffer(ResourceLocation texture) { lines.add("texture " + texture); return null; }
    public void drawString(Minecraft.Font font, String text, int x, int y, int color, boolean shadow) { lines.add(x + "," + y + " " + text); }
}
