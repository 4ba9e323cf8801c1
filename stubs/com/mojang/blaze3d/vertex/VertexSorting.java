// Stand-in for blaze3d's VertexSorting: sorting by distance from a point.
package com.mojang.blaze3d.vertex;

public record VertexSorting(float x, float y, float z) {
    public static VertexSorting m_277071_(float x, float y, float z) {
        return new VertexSorting(x, y, z);
    }
}
