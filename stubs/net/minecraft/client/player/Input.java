// Stand-in for Minecraft's movement input: left, forward and jumping.
package net.minecraft.client.player;

public class Input {
    public float f_108566_;
    public float f_108567_;
    public boolean f_108572_;
}
