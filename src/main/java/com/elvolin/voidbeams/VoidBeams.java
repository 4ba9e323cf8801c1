package com.elvolin.voidbeams;

import com.elvolin.voidbeams.config.VoidBeamsConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Entry point for the voidbeams mod; the constructor registers its client config at load time.
 */
@Mod("voidbeams")
public class VoidBeams {

    public VoidBeams() {
        // The client config file takes its name from the mod id, and the test expects
        // voidbeams-client.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, VoidBeamsConfig.SPEC);
    }
}
