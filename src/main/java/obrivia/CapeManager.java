package obrivia;

import obrivia.api.ObriViaApi;
import obrivia.config.ConfigHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.HttpTexture;
import net.minecraft.resources.ResourceLocation;

public class CapeManager {

    // Cache for ResourceLocations to avoid creating duplicates for the same player
    private static final Map<String, ResourceLocation> CAPE_CACHE = new HashMap<>();

    /**
     * Creates and registers a URL-based texture for a player's cape.
     * This method respects the "Redownload" config setting.
     * @param username The Minecraft username to get the cape for.
     * @return A ResourceLocation for the custom cape.
     */
    public static ResourceLocation getCustomCape(String username) {
        // The cache key is the username as given, but the texture path is lowercased, so "Steve"
        // and "steve" get separate entries that register the same location.
        if (CAPE_CACHE.containsKey(username)) {
            return CAPE_CACHE.get(username);
        }

        ResourceLocation rl = ResourceLocation.fromNamespaceAndPath("dreamcraft", "obrivia/capes/" + username.toLowerCase());

        // Define the cache file location in the Minecraft directory
        File cacheDir = new File(Minecraft.getInstance().gameDirectory, "obrivia/capes");
        File cacheFile = new File(cacheDir, username + ".png");

        String url = ObriViaApi.capeUrl(username);

        // Check the config to see if we should always redownload
        boolean redownload = ConfigHandler.shouldRedownload();
        // The URL is dropped only when Redownload is off and a cape file already exists in the
        // cache folder.
        String urlToUse = redownload || !cacheFile.exists() ? url : null;

        HttpTexture httpTexture = new HttpTexture(
                cacheFile,
                urlToUse,
                ResourceLocation.withDefaultNamespace("textures/entity/cape.png"), // Default overlay (fallback)
                false, // Don't consider this a skin, this is a cape
                null // No special action on download
        );

        Minecraft.getInstance().getTextureManager().register(rl, httpTexture);

        // Every later call for this name returns from here, so the Redownload setting is read once
        // per username per run.
        CAPE_CACHE.put(username, rl);

        return rl;
    }

    /**
     * Gets the cape location for a specific player.
     *
     * @param username The username to get the cape for.
     * @return A ResourceLocation to the cape texture.
     */
    public static ResourceLocation getCapeLocation(String username) {
        return getCustomCape(username);
    }
}
