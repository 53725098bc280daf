/*
 * Adds a capes button and a player preview to the title screen after the screen's own init has
 * run. It finds the quit, language and accessibility buttons by comparing their labels with
 * translated text. It then moves accessibility directly above language and puts a 100-wide button
 * on the quit row, right of center, with the preview widget above it. The button opens
 * CapesConfigScreen with the title screen as parent, so that screen's Back button returns here.
 */
package obrivia.mixin;

import obrivia.gui.CapesConfigScreen;
import obrivia.gui.playerrender.PlayerPreviewWidget;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class MainMenuMixin {

    /**
     * Injected at RETURN so the vanilla buttons already exist in children() when the loop searches
     * them.
     */
    @Inject(method = "init", at = @At("RETURN"))
    private void addDreamcraftButton(CallbackInfo ci) {
        // The double cast compiles because the mixin class is not a TitleScreen subtype at compile
        // time; at runtime this is the title screen.
        TitleScreen screen = (TitleScreen)(Object)this;

        int quitGameY = -1;
        int buttonHeight = 20;
        Button languageButton = null;
        Button accessibilityButton = null;

        List<? extends GuiEventListener> children = screen.children();
        for (GuiEventListener child : children) {
            if (child instanceof Button button) {
                String text = button.getMessage().getString();

                // Translated strings are compared, so matching follows the current game language;
                // if several buttons match, the last one wins.
                if (text.equals(Component.translatable("menu.quit").getString())) {
                    quitGameY = button.getY();
                }
                if (text.equals(Component.translatable("options.language").getString())) {
                    languageButton = button;
                }
                if (text.equals(Component.translatable("options.accessibility").getString())) {
                    accessibilityButton = button;
                }
            }
        }

        if (quitGameY == -1) {
            // Fallback used when no quit button matched; a 240-high screen gives 60 + 48 + 72 =
            // 180.
            quitGameY = screen.height / 4 + 48 + (24 * 3);
        }

        if (accessibilityButton != null && languageButton != null) {
            // Reposition the accessibility button above the language button
            int langY = languageButton.getY();
            int langX = languageButton.getX();
            accessibilityButton.setY(langY - 24); // Move up by 24 pixels
            accessibilityButton.setX(langX);
        }

        // --- Dreamcraft Capes Button ---

        int buttonWidth = 100;
        // Starts 104 pixels right of the screen's center.
        int xPos = screen.width / 2 + 104;

        // Calculate the Player Preview Y position (above the Capes button)
        int previewHeight = 140; // Approximate height for a 45-scale player render
        int gap = 35; // Gap for labels/button height
        // With quitGameY at 180, the preview starts at 180 - 140 - 35 = 5.
        int previewY = quitGameY - previewHeight - gap;

        // Create the button
        Button dreamcraftButton = Button.builder(
                        Component.literal("Dreamcraft Capes"),
                        (btn) -> {
                            Minecraft.getInstance().setScreen(new CapesConfigScreen(screen));
                        })
                .bounds(xPos, quitGameY, buttonWidth, buttonHeight)
                .build();

        // Use the Accessor to add the button to the screen's render list
        ((ScreenAccessor) screen).invokeAddRenderableWidget(dreamcraftButton);

        // Player Preview Widget

        PlayerPreviewWidget playerPreview = new PlayerPreviewWidget(
                xPos,
                previewY,
                buttonWidth,
                previewHeight,
                45
        );

        ((ScreenAccessor) screen).invokeAddRenderableWidget(playerPreview);
    }
}
