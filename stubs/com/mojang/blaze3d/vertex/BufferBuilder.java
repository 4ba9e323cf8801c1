// Stand-in for blaze3d's BufferBuilder: collects each vertex as {x, y, z, r, g, b, a}.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
    List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    /**
     * Mode and format are ignored here.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices = new ArrayList<>();
    }

    public BufferBuilder m_5483_(double x, double y, double z) {
        vertex = new float[] {(float) x, (float) y, (float) z};
        return this;
    }

    public BufferBuilder m_85950_(float red, float green, float blue, float alpha) {
        vertex = new float[] {vertex[0], vertex[1], vertex[2], red, green, blue, alpha};
        return this;
    }

    public void m_5752_() {
        vertices.add(vertex);
    }
}
