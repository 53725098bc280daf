// Minecraft stand-in: model layers are their names.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    public String bakeLayer(String layer) { return layer; }
}
