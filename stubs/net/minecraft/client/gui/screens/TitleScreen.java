// Minecraft title screen stand-in: the language, quit and accessibility buttons in one row.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.literal("Minecraft")); }

    /**
     * Only three buttons with no-op actions, unlike Minecraft's full title menu.
     */
    protected void init() {
        String[] keys = {"options.language", "menu.quit", "options.accessibility"};
        int[] offsets = {-124, 2, 104};
        for (int i = 0; i < 3; i++) {
            addRenderableWidget(Button.builder(Component.translatable(keys[i]), b -> {}).bounds(width / 2 + offsets[i], height / 4 + 48 + 84, i == 1 ? 98 : 20, 20).build());
        }
    }
}
