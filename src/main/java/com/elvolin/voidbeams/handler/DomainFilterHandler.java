/*
 * Client-only Forge subscriber that tints the screen red while an entity of either shrine type is
 * loaded in the client world. The tick handler scans entities at the end of each client tick and
 * stores the result in shrineActive. The render handler reads that flag at the AFTER_LEVEL stage
 * and draws one translucent full-screen quad. Because the flag is the only shared state, the tint
 * can trail detection by up to one tick.
 */
package com.elvolin.voidbeams.handler;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

/**
 * Translucent red screen tint while a malevolent shrine entity is present.
 * No fade — full filter while the shrine exists, instant removal when it is gone.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DomainFilterHandler {

    /**
     * Registry ids compared with the type key of each entity during the scan.
     */
    private static final ResourceLocation SHRINE_1 =
            new ResourceLocation("jujutsucraft:entity_malevolent_shrine");
    private static final ResourceLocation SHRINE_2 =
            new ResourceLocation("jujutsucraft:entity_malevolent_shrine_2");

    // =================================================================
    // Red tint color
    // =================================================================
    private static final float TINT_R  = 0.78f;
    private static final float TINT_G  = 0.14f;
    private static final float TINT_B  = 0.14f;

    // =================================================================
    // Filter active flag (set each tick from entity scan, no fadeout)
    // =================================================================
    private static boolean shrineActive = false;

    private DomainFilterHandler() {}

    /**
     * With SRC_ALPHA blending, each pixel becomes 0.15 × tint + 0.85 × scene. For a white pixel,
     * red gives 0.117 + 0.85 = 0.967 and green gives 0.021 + 0.85 = 0.871.
     */
    private static final float TINT_A = 0.15f;

    // =================================================================
    // Per-client-tick: detect domain shrine entity (immediate, no fade)
    // =================================================================
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs only in the END phase, so the scan happens once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // With no world or player, shrineActive keeps its last value. onRenderLevel makes the same
        // check, so nothing is drawn.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        boolean found = false;
        // Stops at the first matching entity. A single shrine of either type is enough.
        for (Entity e : mc.f_91073_.m_104735_()) {
            ResourceLocation key =
                    ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
            // Entity types without a registry key are skipped instead of being compared.
            if (key != null) {
                if (key.equals(SHRINE_1) || key.equals(SHRINE_2)) {
                    found = true;
                    break;
                }
            }
        }
        // Recomputed from scratch every tick, so the tint disappears on the first tick in which no
        // shrine is found.
        shrineActive = found;
    }

    // =================================================================
    // Render red filter overlay: single plain quad, no gradients
    // =================================================================
    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Other stages are ignored, so the quad is drawn once per frame, after the level.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;
        if (!shrineActive) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // Fullscreen canvas in NDC space (-1..1) so the quad covers the whole screen.
        RenderSystem.backupProjectionMatrix();
        // The projection is backed up first and restored at the end. This ortho box maps the
        // vertex coordinates −1 to 1 straight onto the screen edges.
        RenderSystem.setProjectionMatrix(
                new Matrix4f().setOrtho(-1f, 1f, -1f, 1f, -1f, 1f),
                VertexSorting.m_277071_(0f, 0f, 0f));
        // With depth testing off, world geometry cannot hide the quad.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                               GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.setShader(GameRenderer::m_172811_);
        // Opaque white shader color leaves the vertex colors and alpha unscaled.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buf = tesselator.m_85915_();
        // Quad mode takes four vertices per quad, listed below corner by corner.
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Plain solid red quad — no gradients
        buf.m_5483_(-1.0, -1.0, 0.0).m_85950_(TINT_R, TINT_G, TINT_B, TINT_A).m_5752_();
        buf.m_5483_(1.0, -1.0, 0.0).m_85950_(TINT_R, TINT_G, TINT_B, TINT_A).m_5752_();
        buf.m_5483_(1.0, 1.0, 0.0).m_85950_(TINT_R, TINT_G, TINT_B, TINT_A).m_5752_();
        buf.m_5483_(-1.0, 1.0, 0.0).m_85950_(TINT_R, TINT_G, TINT_B, TINT_A).m_5752_();

        // Ends the buffer and draws it with the state set above.
        tesselator.m_85914_();

        // Undoes the blend, depth and projection changes, so later rendering sees the state it
        // expects.
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
        RenderSystem.restoreProjectionMatrix();
    }

}
