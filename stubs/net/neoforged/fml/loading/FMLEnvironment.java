// NeoForge stand-in: the side the game runs on, the client unless set.
package net.neoforged.fml.loading;

public class FMLEnvironment {
    /**
     * Writable here, unlike NeoForge, where it is final.
     */
    public static Dist dist = Dist.CLIENT;

    public enum Dist {
        CLIENT, DEDICATED_SERVER;

        public boolean isDedicatedServer() { return this == DEDICATED_SERVER; }
    }
}
