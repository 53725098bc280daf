/*
 * Runs the mod through the game's Main: start aims the cape host at a temporary folder through a
 * file: address, types button labels on standard input and returns every printed screen. The
 * static host folder keeps cape files across tests, while each test gets a fresh game folder.
 */
package obrivia;

import obrivia.config.ConfigHandler;

import java.io.*;
import java.nio.file.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.main.Main;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class CapesTest {

    @TempDir static Path host;
    @TempDir Path game;

    static String start(String name, Path dir, String input) throws Exception {
        // capeUrl then yields file:<host>/api/applied/<name>.png, so a missing file throws an
        // IOException and counts as no cape.
        System.setProperty("obrivia.capeHost", "file:" + host);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed));
        Main.main(new String[] {"--username", name, "--gameDir", dir.toString()});
        return printed.toString();
    }

    static void write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    @Test
    void titleScreenHoldsCapesButtonAndPreview() throws Exception {
        String out = start("Ann", game, "");
        // TitleScreen puts accessibility at 200+104=304 and 240/4+48+84=192 on the 400 by 240
        // screen, so the capes button is expected in that spot and accessibility at 76,168.
        assertTrue(out.contains("76,168 options.accessibility\n304,192 Dreamcraft Capes\ntexture minecraft:textures/entity/player/"));
        assertTrue(out.contains(".png\ntexture dreamcraft:obrivia/capes/ann\n345,82 Ann\n"));
    }

    @Test
    void redownloadToggleIsSavedAndLoadedOnlyOnTheClientAndBackReturns() throws Exception {
        String out = start("Ben", game, "Dreamcraft Capes\nRedownload: OFF\nBack\n");
        assertTrue(out.contains("[CapesConfigScreen]\n100,80 Redownload: ON"));
        // The last '[' starts the last printed screen, which must be the title screen after Back.
        assertTrue(out.substring(out.lastIndexOf('[')).startsWith("[TitleScreen]"));
        start("Ben", game.resolve("other"), "");
        // A server-side mod start for the folder holding redownload=true must leave the setting
        // false; dist is reset first so later tests run as the client.
        new Minecraft("Ben", game.toFile());
        FMLEnvironment.dist = FMLEnvironment.Dist.DEDICATED_SERVER;
        new main();
        FMLEnvironment.dist = FMLEnvironment.Dist.CLIENT;
        assertFalse(ConfigHandler.shouldRedownload());
        assertTrue(start("Ben", game, "Dreamcraft Capes\n").contains("Redownload: ON"));
    }

    Button check(String name) throws Exception {
        start(name, game, "Dreamcraft Capes\nCheck Account Status\n");
        Button button = (Button) Minecraft.getInstance().screen.children().get(1);
        assertFalse(button.active);
        while (button.getMessage().getString().equals("Checking...")) Thread.sleep(10);
        return button;
    }

    @Test
    void accountCheckFindsOnlyAnAppliedCapeAndResets() throws Exception {
        write(host.resolve("api/applied/Cal.png"), "cape");
        assertEquals("§aUser Account & Cape Found!", check("Cal").getMessage().getString());
        Button button = check("Dee");
        assertEquals("§cUser Account Not Found & or No Cape Found", button.getMessage().getString());
        // Dee has no file on the host; after 3.5 s the failure label must have reverted and the
        // button be active again.
        Thread.sleep(3500);
        assertEquals("Check Account Status", button.getMessage().getString());
        assertTrue(button.active);
    }

    @Test
    void capeIsDownloadedAndCacheKeptUnlessRedownload() throws Exception {
        Path capes = game.resolve("obrivia/capes");
        for (String name : new String[] {"Eli", "Fay", "Gus"}) write(host.resolve("api/applied/" + name + ".png"), "new");
        write(capes.resolve("Fay.png"), "old");
        write(capes.resolve("Gus.png"), "old");
        start("Eli", game, "");
        start("Fay", game, "");
        // Writes redownload=true into this test's game folder before Gus starts; Eli and Fay ran
        // with no config file.
        ConfigHandler.setRedownload(true);
        start("Gus", game, "");
        assertEquals("new", Files.readString(capes.resolve("Eli.png")));
        assertEquals("old", Files.readString(capes.resolve("Fay.png")));
        assertEquals("new", Files.readString(capes.resolve("Gus.png")));
    }
}
