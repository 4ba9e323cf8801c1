// Stand-in for Minecraft's resource handle.
package net.minecraft.server.packs.resources;

public class Resource {
}
