// Minecraft stand-in: a texture with an address is downloaded into its file; without one the file stays.
package net.minecraft.client.renderer.texture;

import java.io.*;
import java.net.URL;
import java.nio.file.*;

import net.minecraft.resources.ResourceLocation;

public class HttpTexture {
    private final File file;
    private final String url;

    public HttpTexture(File file, String url, ResourceLocation fallback, boolean processLegacySkin, Runnable onDownloaded) { this.file = file; this.url = url; }

    public void load() {
        if (url == null) return;
        file.getParentFile().mkdirs();
        // Always downloads over an existing file, unlike Minecraft.
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("Couldn't download texture: " + e);
        }
    }
}
