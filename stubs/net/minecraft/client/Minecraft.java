// Minecraft stand-in: the client, its player, folder, open screen, textures, models and skins.
package net.minecraft.client;

import java.io.File;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.texture.HttpTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class Minecraft {
    private static Minecraft instance;
    private final String name;
    public final File gameDirectory;
    public final Font font = new Font();
    public Screen screen;

    public Minecraft(String name, File gameDirectory) { this.name = name; this.gameDirectory = gameDirectory; instance = this; }
    public static Minecraft getInstance() { return instance; }
    public Minecraft getUser() { return this; }
    public String getName() { return name; }
    public UUID getProfileId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public Minecraft getTextureManager() { return this; }
    public void register(ResourceLocation location, HttpTexture texture) { texture.load(); }
    public EntityModelSet getEntityModels() { return new EntityModelSet(); }
    public Minecraft getSkinManager() { return this; }
    public PlayerSkin getInsecureSkin(GameProfile profile) {
        PlayerSkin.Model model = PlayerSkin.Model.values()[profile.getId().hashCode() & 1];
        return new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/" + (model == PlayerSkin.Model.SLIM ? "slim/alex" : "wide/steve") + ".png"), model);
    }
    /**
     * Always sizes the screen 400 by 240, not from the window as Minecraft does.
     */
    public void setScreen(Screen screen) { this.screen = screen; screen.init(400, 240); }
    /**
     * Runs the task at once on the calling thread; Minecraft queues calls from other threads for
     * its game thread.
     */
    public void execute(Runnable task) { task.run(); }

    public static class Font { public int width(String text) { return text.length() * 6; } }
}
