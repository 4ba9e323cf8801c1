package com.elvolin.blackflashvfx.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs {@link BlackFlashEffect} on the client: ages it each tick, holds the player still during
 * hitstop, and draws the impact frames and title over the HUD, nudged by the micro shake.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BlackFlashHandler {

    /** Size of the title sprite on screen. */
    private static final int TITLE_W = 256;
    private static final int TITLE_H = 64;

    private BlackFlashHandler() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both the START and END phases; taking only END ages the effect
        // once per tick, not twice.
        if (event.phase == TickEvent.Phase.END) BlackFlashEffect.update();
    }

    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        Level level = Minecraft.m_91087_().f_91073_;
        // Hitstop is measured against level game time, so with no level loaded the input is left
        // untouched.
        if (level == null || !BlackFlashEffect.inHitstop(level.m_46467_())) return;
        // The freeze: no walking, strafing or jumping while hitstop lasts.
        event.getInput().f_108567_ = 0f;
        event.getInput().f_108566_ = 0f;
        event.getInput().f_108572_ = false;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!BlackFlashEffect.isActive()) return;
        GuiGraphics gui = event.getGuiGraphics();
        int w = gui.m_280182_();
        int h = gui.m_280206_();
        int shake = BlackFlashEffect.shakeOffsetPx();

        ResourceLocation frame = BlackFlashEffect.frameLocation(BlackFlashEffect.frameIndex());
        // Missing art is skipped rather than drawn, and this is checked again every frame.
        if (BlackFlashEffect.resourceExists(frame.m_135815_())) {
            // The same shake goes on both axes, so the frame moves diagonally; it is stretched to
            // fill the screen.
            gui.m_280163_(frame, shake, shake, 0f, 0f, w, h, w, h);
        }
        ResourceLocation title = BlackFlashEffect.titleLocation();
        if (BlackFlashEffect.showTitle() && BlackFlashEffect.resourceExists(title.m_135815_())) {
            // Centred in the upper third of the screen.
            gui.m_280163_(title, (w - TITLE_W) / 2 + shake, h / 6 - TITLE_H / 2 + shake, 0f, 0f,
                    TITLE_W, TITLE_H, TITLE_W, TITLE_H);
        }
    }
}
