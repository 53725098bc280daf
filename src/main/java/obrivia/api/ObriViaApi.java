package obrivia.api;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public class ObriViaApi {

    /**
     * Builds the address of a player's applied cape on the cape host (system property "obrivia.capeHost").
     * @param username The Minecraft username.
     * @return The cape's address.
     */
    public static String capeUrl(String username) {
        return System.getProperty("obrivia.capeHost", "https://cape.capehost.example") + "/api/applied/" + username + ".png";
    }

    /**
     * Asks the cape host, off the game thread, whether the signed-in player has an applied cape.
     * @param callback Gets the answer on the game thread; no answer or an error counts as not found.
     */
    public static void checkUserExists(Consumer<Boolean> callback) {
        String url = capeUrl(Minecraft.getInstance().getUser().getName());
        // The lookup runs on its own thread so a slow host never stalls the game; with both 5000
        // ms timeouts a silent host gives up after about 10 s.
        new Thread(() -> {
            boolean exists = false;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                // Only a readable response counts as found; a missing file or an error status
                // throws IOException and leaves exists false.
                connection.getInputStream().close();
                exists = true;
            } catch (IOException ignored) {}
            // The callback lambda needs an effectively final copy of the result.
            boolean found = exists;
            Minecraft.getInstance().execute(() -> callback.accept(found));
        }).start();
    }
}
