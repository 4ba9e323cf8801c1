package com.elvolin.voidbeams.handler;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Generates continuous rotational camera shake based on time since shrine entity spawned.
 * Phase 1 (spawn → 2.5s): high shake, max amplitude.
 * Phase 2 (2.5s → 4.5s): smooth gradual decay.
 * Phase 3 (4.5s+): constant continuous sway.
 * Shake re-triggers from full amplitude each time a NEW shrine entity is detected
 * (per-UUID tracking), so overlapping domains reapply cleanly.
 * Adds on top of the existing camera angles.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DomainShakeHandler {

    private DomainShakeHandler() {}

    private static final ResourceLocation SHRINE_1 =
            new ResourceLocation("jujutsucraft:entity_malevolent_shrine");
    private static final ResourceLocation SHRINE_2 =
            new ResourceLocation("jujutsucraft:entity_malevolent_shrine_2");

    /**
     * UUIDs of shrines seen on earlier ticks; a UUID not in this set marks a new domain.
     */
    private static final Set<UUID> SEEN = new HashSet<>();
    private static long shakeStartTick = -1;
    private static boolean domainOpen = false;

    private static final float MAX_AMP = 0.5f;
    private static final float SUSTAIN_AMP = 0.20f;
    /**
     * Tick lengths assume 20 ticks per second.
     */
    private static final long FULL_TICKS = 50;     // 2.5s at 20 TPS: full shake
    private static final long FADE_TICKS = 40;      // 2.0s: smooth decay

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        long now = mc.f_91073_.m_46467_();

        // Per-UUID tracking: reset shake when a NEW shrine entity appears,
        // so overlapping domains each get their own full shake intro.
        Set<UUID> stillPresent = new HashSet<>();
        boolean found = false;
        for (Entity e : mc.f_91073_.m_104735_()) {
            ResourceLocation key =
                    ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
            if (key != null && (key.equals(SHRINE_1) || key.equals(SHRINE_2))) {
                UUID id = e.m_20148_();
                stillPresent.add(id);
                found = true;
                // add returns true only for an unseen UUID, so each new shrine restarts the shake
                // from full amplitude.
                if (SEEN.add(id)) {
                    shakeStartTick = now;
                }
            }
        }
        // Drops departed shrines, so one that leaves and returns counts as new again.
        SEEN.retainAll(stillPresent);

        // Opening sets the start tick again, matching what the new-UUID branch already did on this
        // tick.
        if (found && !domainOpen) {
            domainOpen = true;
            shakeStartTick = now;
        } else if (!found && domainOpen) {
            domainOpen = false;
            // -1 is the "no shake" sentinel tested in the camera handler.
            shakeStartTick = -1;
        }
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || shakeStartTick < 0) return;
        if (!domainOpen) return;

        long now = mc.f_91073_.m_46467_();
        long elapsed = now - shakeStartTick;
        // Adding the partial tick keeps the sway smooth between game ticks.
        float t = elapsed + (float) event.getPartialTick();

        float amp;
        if (t < FULL_TICKS) {
            // Phase 1: full shake at 0.5
            amp = MAX_AMP;
        } else if (t < FULL_TICKS + FADE_TICKS) {
            // Phase 2: smooth decay 0.5 → 0.2 over 2s
            float p = (t - FULL_TICKS) / FADE_TICKS;
            // Linear blend: at t = 70, p = 0.5 and amp = 0.35.
            amp = MAX_AMP + (SUSTAIN_AMP - MAX_AMP) * p;
        } else {
            // Phase 3: sustained 0.2
            amp = SUSTAIN_AMP;
        }

        // Phases never drop below 0.2, so this early return is not reached with the current
        // constants.
        if (amp <= 0.001f) return;

        // Continuous sine-waves at different frequencies — always shaking
        float yaw = event.getYaw() + (float) Math.sin(t * 1.8) * amp;
        float pitch = event.getPitch() + (float) Math.cos(t * 2.3) * amp * 0.8f;
        float roll = event.getRoll() + (float) Math.sin(t * 2.9) * amp * 0.5f;

        event.setYaw(yaw);
        event.setPitch(pitch);
        event.setRoll(roll);
    }
}
