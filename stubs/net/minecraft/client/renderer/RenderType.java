// Minecraft stand-in: a render type is the texture it draws.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public static ResourceLocation entityTranslucent(ResourceLocation texture) { return texture; }
    public static ResourceLocation entitySolid(ResourceLocation texture) { return texture; }
}
