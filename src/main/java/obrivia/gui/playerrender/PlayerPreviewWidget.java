/*
 * Draws a draggable 3D preview of the signed-in player with their skin, the cape texture from
 * CapeManager, and their name. Both the wide and slim player models are baked once in the
 * constructor. Each frame picks one by the skin's model type, sets up the GUI pose stack, renders
 * the body and then the cape, and pops the pose before drawing the text. Horizontal mouse drags
 * change rotationYaw, and the next frame applies it as a Y rotation.
 */
package obrivia.gui.playerrender;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import obrivia.CapeManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class PlayerPreviewWidget extends AbstractWidget {

    /**
     * Degrees, with no bounds; changes by 2.5 for each pixel of horizontal drag.
     */
    private float rotationYaw = 0.0F;
    private final int scale;
    private final PlayerModel<LivingEntity> wideModel;
    private final PlayerModel<LivingEntity> slimModel;

    public PlayerPreviewWidget(int x, int y, int width, int height, int scale) {
        super(x, y, width, height, Component.empty());
        this.scale = scale;

        EntityModelSet modelSet = Minecraft.getInstance().getEntityModels();
        this.wideModel = new PlayerModel<>(modelSet.bakeLayer(ModelLayers.PLAYER), false);
        this.slimModel = new PlayerModel<>(modelSet.bakeLayer(ModelLayers.PLAYER_SLIM), true);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        var profile = new GameProfile(mc.getUser().getProfileId(), mc.getUser().getName());

        // Fetch skin info
        PlayerSkin skin = mc.getSkinManager().getInsecureSkin(profile);
        boolean isSlim = skin.model() == PlayerSkin.Model.SLIM;
        PlayerModel<LivingEntity> model = isSlim ? this.slimModel : this.wideModel;

        int centerX = this.getX() + (this.width / 2);
        // The model's pivot is fixed 100 pixels below the widget top, whatever height the widget
        // was given.
        int centerY = this.getY() + 100;

        PoseStack poseStack = guiGraphics.pose();
        poseStack.pushPose();

        // Transformation
        poseStack.translate(centerX, centerY, 100.0F);
        // Each model unit becomes scale pixels (45 from the title screen). The negative Y factor
        // and the 180 degree X rotation after it together set the model's vertical orientation on
        // screen.
        poseStack.scale(scale, -scale, scale);
        poseStack.mulPose(Axis.XP.rotationDegrees(180));
        // Yaw is negated, so dragging 10 pixels right (yaw +25) turns the model -25 degrees about
        // Y.
        poseStack.mulPose(Axis.YP.rotationDegrees(-rotationYaw));

        // Model Setup
        model.setAllVisible(true);
        model.young = false;

        // Render the body with the player's skin
        ResourceLocation skinLocation = skin.texture();

        VertexConsumer bodyBuffer = guiGraphics.bufferSource().getBuffer(
                RenderType.entityTranslucent(skinLocation)
        );
        // 0xF000F0 is the packed full-brightness light value, so the model is drawn fully lit.
        model.renderToBuffer(poseStack, bodyBuffer, 0xF000F0, OverlayTexture.NO_OVERLAY);

        // Render Cape
        ResourceLocation customCape = CapeManager.getCapeLocation(profile.getName());
        if (customCape != null) {
            VertexConsumer capeBuffer = guiGraphics.bufferSource().getBuffer(RenderType.entitySolid(customCape));
            // The nested push keeps the cape's offset and rotations off the outer pose, which the
            // final pop then restores to how it was before this widget drew.
            poseStack.pushPose();
            poseStack.translate(0, 0, 0.125); // Slight depth offset for the cape
            poseStack.mulPose(Axis.YP.rotationDegrees(180));
            poseStack.mulPose(Axis.XP.rotationDegrees(-15)); // Tilt the cape backwards
            model.renderCloak(poseStack, capeBuffer, 0xF000F0, OverlayTexture.NO_OVERLAY);
            poseStack.popPose();
        }

        poseStack.popPose();

        // UI Elements
        String username = mc.getUser().getName();
        int textWidth = mc.font.width(username);
        // Centers the name; a 100-wide widget and a 40-pixel-wide name give x = getX() + 30.
        guiGraphics.drawString(mc.font, username, this.getX() + (width - textWidth) / 2, this.getY() + 65, 0xFFFFFF, true);

    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        this.rotationYaw += (float) dragX * 2.5F;
        // Returning true marks the drag as handled.
        return true;
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {}
}
