// Minecraft stand-in.
package net.minecraft.client.model.geom;

public class ModelLayers {
    /**
     * Plain strings here; Minecraft's are ModelLayerLocation values.
     */
    public static final String PLAYER = "player", PLAYER_SLIM = "player_slim";
}
