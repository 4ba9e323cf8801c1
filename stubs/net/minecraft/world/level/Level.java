// Stand-in for Minecraft's level: its game time and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class Level {
    public record Sound(double x, double y, double z, SoundEvent sound, float volume) {}

    public final List<Sound> sounds = new ArrayList<>();
    public long gameTime;

    public long m_46467_() {
        return gameTime;
    }

    /**
     * Only records the sound; source, pitch and delay are dropped.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
            float pitch, boolean delayed) {
        sounds.add(new Sound(x, y, z, sound, volume));
    }
}
