// Stand-in for Minecraft's resource manager: a resource exists when assets/<namespace>/<path> is on the class path.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<Resource> m_213713_(ResourceLocation location) {
        String name = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        return Optional.ofNullable(getClass().getClassLoader().getResource(name)).map(url -> new Resource());
    }
}
