/*
 * Declares two sound events, impact and whoosh, under the mod's id through a Forge deferred
 * register. The entries are only created once register(IEventBus) has handed the register to the
 * mod event bus, so IMPACT and WHOOSH hold no sound before registration runs.
 */
package com.elvolin.blackflashvfx.init;

import com.elvolin.blackflashvfx.BlackFlashVfx;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events of the Black Flash burst; sounds.json maps each to its .ogg file.
 */
public final class BlackFlashSounds {

    /**
     * This must stay above IMPACT and WHOOSH, because static fields initialise in text order and
     * register(name) would otherwise find SOUNDS still null.
     */
    private static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, BlackFlashVfx.MOD_ID);

    public static final RegistryObject<SoundEvent> IMPACT = register("impact");
    public static final RegistryObject<SoundEvent> WHOOSH = register("whoosh");

    private BlackFlashSounds() {}

    private static RegistryObject<SoundEvent> register(String name) {
        // The supplier runs at registry time, not here, and the name serves as both the registry
        // path and the sound id; the test expects blackflashvfx:impact.
        return SOUNDS.register(name,
                () -> SoundEvent.m_262824_(new ResourceLocation(BlackFlashVfx.MOD_ID, name)));
    }

    public static void register(IEventBus modBus) {
        SOUNDS.register(modBus);
    }
}
