package obrivia.config;

import obrivia.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public class ConfigHandler {

    private static boolean redownload = false;

    private static Path configFile() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config/" + main.MODID + ".properties");
    }

    /**
     * Loads the saved settings; with no config file yet they are off.
     */
    public static void loadConfig() {
        try {
            // Any file text containing "redownload=true" turns the setting on; a missing or
            // unreadable file leaves it off.
            redownload = Files.readString(configFile()).contains("redownload=true");
        } catch (IOException e) {
            redownload = false;
        }
    }

    /**
     * @return Whether capes are downloaded again even when a cached file exists.
     */
    public static boolean shouldRedownload() {
        return redownload;
    }

    /**
     * Sets and saves the "Redownload" setting.
     * @param value The new setting.
     */
    public static void setRedownload(boolean value) {
        // The value is set before saving, so it holds for this session even if the write fails.
        redownload = value;
        try {
            // Creates the config folder first so the first save does not fail on a missing
            // directory.
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), "redownload=" + value + "\n");
        } catch (IOException e) {
            main.LOGGER.error("DreamCraft Capes: Could not save the config", e);
        }
    }
}
