/*
 * Acts as the mod's entry point: on a dedicated server it only logs and stops, and on the client
 * it loads the capes config before logging.
 */
package obrivia;

import com.mojang.logging.LogUtils;

import obrivia.config.ConfigHandler;

import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(main.MODID)
public class main {

    public static final String MODID = "dreamcraftnetworkcapesclient";
    public static final Logger LOGGER = LogUtils.getLogger();

    public main() {
        // Returning here skips ConfigHandler.loadConfig on servers.
        if (FMLEnvironment.dist.isDedicatedServer()) {
            LOGGER.info("DreamCraft Capes: Server detected. Disabling client-side features.");
            return;
        }

        ConfigHandler.loadConfig();
        LOGGER.info("DreamCraft Capes: Client detected. Loading capes with config...");
    }
}
