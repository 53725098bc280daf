// Minecraft button stand-in: a press runs the action while active.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) { super(0, 0, 150, 20, message); this.onPress = onPress; }
    public static Button builder(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }
    public Button bounds(int x, int y, int width, int height) { setX(x); setY(y); this.width = width; return this; }
    public Button build() { return this; }
    /**
     * Checks active here; Minecraft's onPress doesn't, leaving that to click handling.
     */
    public void onPress() { if (active) onPress.accept(this); }
}
