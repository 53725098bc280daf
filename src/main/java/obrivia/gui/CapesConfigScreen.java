/*
 * Builds a settings screen with three stacked buttons. One flips the saved redownload setting
 * through ConfigHandler and relabels itself. One asks ObriViaApi whether the current account
 * exists and shows the answer on its own label. The last returns to the screen that opened this
 * one. The account check disables its button while waiting, and a background thread later restores
 * the label and re-enables it.
 */
package obrivia.gui;

import obrivia.api.ObriViaApi;
import obrivia.config.ConfigHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CapesConfigScreen extends Screen {

    private final Screen parent;
    /**
     * Kept in a field rather than a local so the API callback and the delayed reset can still
     * reach the button after init has returned.
     */
    private Button checkButton;

    public CapesConfigScreen(Screen parent) {
        super(Component.literal("Dreamcraft Network Capes"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Every button is 200 wide, starts at width/2 - 100, and sits 30 pixels below the previous
        // one, beginning a third of the way down; a 240-pixel-high screen puts them at y 80, 110
        // and 140.
        int buttonY = this.height / 3;

        // --- "Redownload" Config Toggle ---
        boolean currentSetting = ConfigHandler.shouldRedownload();
        String toggleLabel = "Redownload: " + (currentSetting ? "ON" : "OFF");

        Button toggleButton = Button.builder(
                Component.literal(toggleLabel),
                (button) -> {
                    // Reads the stored value again instead of reusing currentSetting, so each
                    // click flips whatever is saved at that moment.
                    boolean newSetting = !ConfigHandler.shouldRedownload();
                    ConfigHandler.setRedownload(newSetting);
                    button.setMessage(Component.literal("Redownload: " + (newSetting ? "ON" : "OFF")));
                }
        ).bounds(this.width / 2 - 100, buttonY, 200, 20).build();
        this.addRenderableWidget(toggleButton);

        // --- Check Account Button ---
        this.checkButton = Button.builder(
                Component.literal("Check Account Status"),
                (button) -> {
                    this.checkButton.active = false;
                    this.checkButton.setMessage(Component.literal("Checking..."));

                    ObriViaApi.checkUserExists(exists -> {
                        if (exists) {
                            this.checkButton.setMessage(Component.literal("§aUser Account & Cape Found!"));
                        } else {
                            this.checkButton.setMessage(Component.literal("§cUser Account Not Found & or No Cape Found"));
                        }

                        // Waits three seconds off the render thread, then passes the reset to
                        // Minecraft.execute so the widget is changed on the client thread.
                        new Thread(() -> {
                            try {
                                Thread.sleep(3000);
                                Minecraft.getInstance().execute(() -> {
                                    this.checkButton.setMessage(Component.literal("Check Account Status"));
                                    this.checkButton.active = true;
                                });
                            } catch (InterruptedException ignored) {}
                        }).start();
                    });
                }
        ).bounds(this.width / 2 - 100, buttonY + 30, 200, 20).build();
        this.addRenderableWidget(this.checkButton);

        // --- Back Button ---
        Button backButton = Button.builder(
                Component.literal("Back"),
                (button) -> Minecraft.getInstance().setScreen(this.parent)
        ).bounds(this.width / 2 - 100, buttonY + 60, 200, 20).build();
        this.addRenderableWidget(backButton);
    }
}
