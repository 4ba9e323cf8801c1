// Stand-in for Minecraft's entity: its type and UUID.
package net.minecraft.world.entity;

import java.util.UUID;

public class Entity {
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public UUID m_20148_() {
        return uuid;
    }
}
