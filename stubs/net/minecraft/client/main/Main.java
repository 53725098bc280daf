// Minecraft's start stand-in: starts the client and the mod, then presses the buttons whose labels are typed.
package net.minecraft.client.main;

import java.io.*;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;

public class Main {
    /**
     * Unlike Minecraft's entry point, it opens no window and runs no game loop, and it returns
     * once standard input ends.
     */
    public static void main(String[] args) throws Exception {
        List<String> a = List.of(args);
        Minecraft mc = new Minecraft(a.get(a.indexOf("--username") + 1), new File(a.get(a.indexOf("--gameDir") + 1)));
        new obrivia.main();
        mc.setScreen(new TitleScreen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; line != null; line = in.readLine()) {
            for (Object child : mc.screen.children()) {
                if (child instanceof Button b && b.getMessage().getString().equals(line)) b.onPress();
            }
            GuiGraphics graphics = new GuiGraphics();
            mc.screen.render(graphics);
            System.out.println("[" + mc.screen.getClass().getSimpleName() + "]\n" + String.join("\n", graphics.lines));
        }
    }
}
