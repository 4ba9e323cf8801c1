// Stand-in for Minecraft's player on the server side.
package net.minecraft.server.level;

public class ServerPlayer {
}
