/*
 * Loads both mods once into a shared GameHost, then checks them through ticks and renders. The
 * tests cover registered sounds and the config file, the Black Flash packet's sounds, movement
 * freeze and fading HUD burst, the shrine's camera sway and screen tint, and the correction of an
 * edited config. State carries over between tests, so shrines are removed at the end of each test
 * and the burst test clears old sounds first.
 */
package com.elvolin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.elvolin.blackflashvfx.client.BlackFlashEffect;
import com.elvolin.blackflashvfx.network.BlackFlashNetwork;
import com.elvolin.voidbeams.config.VoidBeamsConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.Tesselator;

import host.GameHost;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Both mods at work, through one GameHost: Minecraft and the event bus are static. */
class ModsTest {

    private static final String SHRINE = "jujutsucraft:entity_malevolent_shrine";

    @TempDir
    static Path configDir;
    private static final GameHost host = new GameHost();

    @BeforeAll
    static void load() throws Exception {
        host.configDir = configDir;
        host.load();
    }

    @Test
    void loadingBuildsBothModsWithTheirSoundsAndConfig() {
        assertEquals("[blackflashvfx:impact, blackflashvfx:whoosh]", ForgeRegistries.SOUND_EVENTS.entries.keySet().toString());
        assertEquals("[voidbeams-client.toml]", ModLoadingContext.get().configs.keySet().toString());
    }

    @Test
    void blackFlashFromServerPlaysSoundsHitstopAndHudBurstFor700Ms() throws Exception {
        host.level.sounds.clear();
        BlackFlashNetwork.sendToPlayer(new ServerPlayer(), new Vec3(3.5, 70, -8));
        host.render(0f);
        GuiGraphics.Blit frame = host.gui.blits.get(0);
        GuiGraphics.Blit title = host.gui.blits.get(1);
        assertEquals("[Sound[x=3.5, y=70.0, z=-8.0, sound=blackflashvfx:impact, volume=1.0], "
                + "Sound[x=3.5, y=70.0, z=-8.0, sound=blackflashvfx:whoosh, volume=0.6]]", host.level.sounds.toString());

        List<Boolean> held = new ArrayList<>();
        // The keys are pressed again before each tick because hitstop zeroes them: the first five
        // ticks come back zeroed and the sixth keeps them, so the freeze lasts five ticks.
        for (int i = 0; i < 6; i++) {
            host.input.f_108567_ = host.input.f_108566_ = 1f;
            host.input.f_108572_ = true;
            host.tick();
            held.add(host.input.f_108567_ == 0f && host.input.f_108566_ == 0f && !host.input.f_108572_);
        }
        assertEquals(List.of(true, true, true, true, true, false), held);

        // Frames are 40 ms apart, and index 19 is recorded after 19 sleeps, 760 ms, which is past
        // the 700 ms named in the test, so it draws nothing.
        List<List<GuiGraphics.Blit>> huds = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            host.tick();
            host.render(0f);
            huds.add(host.gui.blits);
            Thread.sleep(40);
        }
        assertEquals(List.of(BlackFlashEffect.frameLocation(0), BlackFlashEffect.titleLocation()),
                List.of(frame.texture(), title.texture()));
        // The frame is drawn at (shake, shake), so its y equals the shake; on the 240-high GUI the
        // title's y is 240/6 - 64/2 = 8 plus that shake.
        assertTrue(frame.x() > 20 && title.y() == 240 / 6 - 32 + frame.y());
        GuiGraphics.Blit later = huds.get(6).get(0);
        // Six frames on, the shake is smaller and the frame path sorts later; by frame 12 the
        // shake is 0, and the last frame index reads 11.
        assertTrue(later.x() < frame.x() && later.texture().m_135815_().compareTo(frame.texture().m_135815_()) > 0);
        assertEquals(0, huds.get(12).get(0).x());
        assertEquals(List.of(), huds.get(19));
        assertEquals(11, BlackFlashEffect.frameIndex());
    }

    @Test
    void shrineSwaysCameraFadesAndRestartsForANewShrine() {
        assertEquals(0f, maxYaw(1));
        Entity shrine = host.spawn(SHRINE);
        // A fresh shrine sways above 0.4 within ten ticks; after 80 more ticks, the peak over 20
        // ticks settles between 0.15 and 0.2.
        assertTrue(maxYaw(10) > 0.4f);
        maxYaw(80);
        float sustained = maxYaw(20);
        assertTrue(sustained > 0.15f && sustained <= 0.2f);
        // The suffix gives a second, distinct type id, which brings the strong sway back; once
        // both shrines are removed, the yaw is 0.
        Entity second = host.spawn(SHRINE + "_2");
        assertTrue(maxYaw(10) > 0.4f);
        host.remove(shrine);
        host.remove(second);
        assertEquals(0f, maxYaw(1));
    }

    @Test
    void shrineTintsScreenWithOneQuadAndRestoresGlState() {
        Entity shrine = host.spawn(SHRINE + "_2");
        host.tick();
        host.render(0f);
        // render clears these draws first, so the list holds only this frame's quads.
        List<Tesselator.Draw> draws = Tesselator.m_85913_().draws;
        assertEquals(1, draws.size());
        assertTrue(draws.get(0).blend() && !draws.get(0).depthTest());
        // Four corners at x, y = ±1 and z 0, each coloured {0.78, 0.14, 0.14} with alpha 0.15.
        float[][] corners = {{-1, -1}, {1, -1}, {1, 1}, {-1, 1}};
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(new float[] {corners[i][0], corners[i][1], 0, 0.78f, 0.14f, 0.14f, 0.15f},
                    draws.get(0).vertices().get(i));
        }
        // After the draw, depth test must be back on, blend off and the projection back to
        // identity.
        assertTrue(RenderSystem.depthTest && !RenderSystem.blend);
        assertEquals(new Matrix4f(), RenderSystem.projection);

        host.remove(shrine);
        host.tick();
        host.render(0f);
        assertEquals(List.of(), Tesselator.m_85913_().draws);
    }

    @Test
    void clientConfigIsWrittenWithDefaultsAndCorrected() throws Exception {
        Path file = configDir.resolve("voidbeams-client.toml");
        String written = Files.readString(file);
        for (String line : List.of("[spawn]", "[cone]", "[zoom]", "[sound]", "#Red component (0-255).", "red = 255")) {
            assertTrue(written.contains(line), line);
        }
        // red = 300 lies outside its 0-255 range and falls back to the default 255; green, missing
        // from the file, gets its default 0; zoomFov 50.0 is kept.
        Files.writeString(file, "[color]\nred = 300\n[zoom]\nzoomFov = 50.0\n");
        host.loadConfigs();
        assertEquals(List.of(255, 0, 50.0), List.of(VoidBeamsConfig.BEAM_RED.get(), VoidBeamsConfig.BEAM_GREEN.get(),
                VoidBeamsConfig.ZOOM_FOV.get()));
        assertTrue(Files.readString(file).contains("red = 255"));
    }

    /**
     * Runs the given number of ticks, each followed by a render at partial tick 0.5, and returns
     * the largest absolute yaw seen, or 0 if nothing turns the camera.
     */
    private static float maxYaw(int ticks) {
        float max = 0f;
        for (int i = 0; i < ticks; i++) {
            host.tick();
            host.render(0.5f);
            max = Math.max(max, Math.abs(host.angles.getYaw()));
        }
        return max;
    }
}
