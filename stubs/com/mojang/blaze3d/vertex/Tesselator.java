// Stand-in for blaze3d's Tesselator: keeps each finished buffer as a draw, with the GL state it was drawn in.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

public class Tesselator {
    public record Draw(List<float[]> vertices, boolean blend, boolean depthTest) {}

    private static final Tesselator INSTANCE = new Tesselator();
    public final List<Draw> draws = new ArrayList<>();
    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    public BufferBuilder m_85915_() {
        return builder;
    }

    /**
     * Records the draw instead of rendering it.
     */
    public void m_85914_() {
        draws.add(new Draw(builder.vertices, RenderSystem.blend, RenderSystem.depthTest));
    }
}
