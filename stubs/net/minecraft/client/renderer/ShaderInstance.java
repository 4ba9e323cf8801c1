// Stand-in for Minecraft's compiled shader program.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
