package com.elvolin.blackflashvfx.client;

import com.elvolin.blackflashvfx.BlackFlashVfx;
import com.elvolin.blackflashvfx.init.BlackFlashSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side state for the full Black Flash VFX:
 * - Screen shake (micro)
 * - Hitstop "freeze" (few ticks)
 * - 12-frame impact sprite burst
 */
public class BlackFlashEffect {

    // ---------------------------
    // Visual state
    // ---------------------------
    private static boolean active = false;
    /**
     * Wall-clock start of the current burst; frame, title and shake timing all measure from here.
     */
    private static long startMs = 0;
    private static Vec3 pos = Vec3.f_82478_;

    // ---------------------------
    // Timing
    // ---------------------------
    /** Total effect lifespan (ms). */
    public static final long DURATION_MS = 700;

    /** Number of impact frames. */
    public static final int FRAME_COUNT = 12;

    /** ms per frame (12 frames within the effect lifespan). */
    public static final long FRAME_MS = 58; // 12 * 58 ~= 700

    // ---------------------------
    // Micro screen shake
    // ---------------------------
    public static final long SHAKE_MS = 420;
    public static final float SHAKE_MAG = 0.12f;
    public static final float SHAKE_PX = 26f;

    // ---------------------------
    // Hitstop / freeze (ticks)
    // ---------------------------
    public static final long HITSTOP_TICKS = 5;
    private static long hitstopUntilTick = 0;

    // ---------------------------
    // Black flash title overlay timing
    // ---------------------------
    public static final long TITLE_MS = 520;

    // ---------------------------
    // Trigger
    // ---------------------------
    public static void trigger(Vec3 p) {
        pos = p;
        startMs = System.currentTimeMillis();
        active = true;

        // Hitstop uses game ticks
        Minecraft mc = Minecraft.m_91087_();
        Level level = mc.f_91073_;
        // With no client level loaded, the visual state still starts but hitstop and sounds are
        // skipped.
        if (level != null) {
            // Hitstop runs on game ticks, not milliseconds, so it lasts five ticks even if frames
            // are slow.
            hitstopUntilTick = level.m_46467_() + HITSTOP_TICKS;

            // Play the sounds locally at the impact position.
            if (BlackFlashSounds.IMPACT.isPresent()) {
                level.m_7785_(p.f_82479_, p.f_82480_, p.f_82481_, BlackFlashSounds.IMPACT.get(), SoundSource.MASTER, 1.0f, 1.0f, false);
            }
            if (BlackFlashSounds.WHOOSH.isPresent()) {
                level.m_7785_(p.f_82479_, p.f_82480_, p.f_82481_, BlackFlashSounds.WHOOSH.get(), SoundSource.MASTER, 0.6f, 1.0f, false);
            }
        }
    }

    // ---------------------------
    // Getters used by renderer/handler
    // ---------------------------
    public static boolean isActive() {
        return active;
    }

    public static long elapsed() {
        return System.currentTimeMillis() - startMs;
    }

    /**
     * Clamps to 0..11: at 700 ms, 700/58 = 12 would overflow, so the last frame holds to the end.
     */
    public static int frameIndex() {
        long el = elapsed();
        int idx = (int) (el / FRAME_MS);
        return Math.max(0, Math.min(idx, FRAME_COUNT - 1));
    }

    /** Returns true while the "Black Flash" title overlay should show. */
    public static boolean showTitle() {
        return elapsed() < TITLE_MS;
    }

    /** Returns true if hitstop is currently active. */
    public static boolean inHitstop(long gameTick) {
        // False once the world tick reaches hitstopUntilTick; before any trigger the limit is 0,
        // so always false.
        return gameTick < hitstopUntilTick;
    }

    /**
     * Returns a small pixel-space shake offset for HUD drawing.
     * (The renderer can use this to nudge text/sprites.)
     */
    public static int shakeOffsetPx() {
        if (!isActive()) return 0;
        long el = elapsed();
        if (el >= SHAKE_MS) return 0;
        // Linear falloff: at 210 ms k = 0.5, giving an offset of 13 px; at 420 ms and later it is
        // 0.
        float k = 1f - (el / (float) SHAKE_MS);
        return (int) (SHAKE_PX * k);
    }

    /**
     * Must be called regularly; otherwise active stays true after the 700 ms lifespan.
     */
    public static void update() {
        if (active && elapsed() > DURATION_MS) {
            active = false;
        }
    }

    // ---------------------------
    // Texture helpers (client only)
    // ---------------------------
    public static boolean resourceExists(String path) {
        return Minecraft.m_91087_().m_91098_()
                .m_213713_(new ResourceLocation(BlackFlashVfx.MOD_ID, path)).isPresent();
    }

    /**
     * frame is zero-based: frame 0 maps to impact_01.png and frame 11 to impact_12.png.
     */
    public static ResourceLocation frameLocation(int frame) {
        // 12 frames: impact_01.png ... impact_12.png
        return new ResourceLocation(
                BlackFlashVfx.MOD_ID,
                "textures/impact/impact_" + String.format("%02d", frame + 1) + ".png"
        );
    }

    public static ResourceLocation titleLocation() {
        // single title sprite
        return new ResourceLocation(
                BlackFlashVfx.MOD_ID,
                "textures/title/black_flash_title.png"
        );
    }
}
