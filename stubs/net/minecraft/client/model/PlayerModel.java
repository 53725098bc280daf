// Minecraft player model stand-in: draws nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class PlayerModel<T> {
    public boolean young;

    /**
     * Both arguments are ignored; Minecraft's PlayerModel builds its parts from them.
     */
    public PlayerModel(String layer, boolean slim) {}
    public void setAllVisible(boolean visible) {}
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay) {}
    public void renderCloak(PoseStack pose, VertexConsumer buffer, int light, int overlay) {}
}
