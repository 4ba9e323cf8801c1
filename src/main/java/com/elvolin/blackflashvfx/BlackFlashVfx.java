/*
 * Mod entry point: its constructor gets the mod event bus, registers the sound entries on it, then
 * calls the network registration.
 */
package com.elvolin.blackflashvfx;

import com.elvolin.blackflashvfx.init.BlackFlashSounds;
import com.elvolin.blackflashvfx.network.BlackFlashNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("blackflashvfx")
public class BlackFlashVfx {

    public static final String MOD_ID = "blackflashvfx";

    public BlackFlashVfx() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        BlackFlashSounds.register(modBus);

        BlackFlashNetwork.register();
    }
}
