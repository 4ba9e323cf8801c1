// Stand-in for blaze3d's RenderSystem: keeps the projection, depth test and blend state readable.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;

public class RenderSystem {
    public static Matrix4f projection = new Matrix4f();
    public static boolean depthTest = true;
    public static boolean blend = false;
    private static Matrix4f savedProjection;

    public static void backupProjectionMatrix() {
        savedProjection = projection;
    }

    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) {
        projection = matrix;
    }

    public static void restoreProjectionMatrix() {
        projection = savedProjection;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /**
     * These three are empty in this stub, so blend factors, shader and shader colour go
     * unrecorded; blaze3d's RenderSystem sets them for later draws.
     */
    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {}

    public static void setShader(Supplier<ShaderInstance> shader) {}

    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
