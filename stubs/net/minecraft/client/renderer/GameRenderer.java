// Stand-in for Minecraft's GameRenderer: its position-colour shader.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172811_() {
        return new ShaderInstance();
    }
}
