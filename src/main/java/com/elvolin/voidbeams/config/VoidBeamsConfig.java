/*
 * Declares a Forge config spec whose values are defined in one static initializer under the color,
 * spawn, cone, zoom and sound sections. Each public field is a handle that is read at runtime.
 * Handles return file values only after SPEC has been registered and loaded by Forge. Keys are
 * scoped by the section pushed when they are defined.
 */
package com.elvolin.voidbeams.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class VoidBeamsConfig {
    /**
     * Shared builder. Each push nests the next keys under a section until the matching pop, so
     * every push must be popped before build.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned last in the static block, after every define, so the built spec contains all of the
     * keys.
     */
    public static final ForgeConfigSpec SPEC;

    // Colors (0-255)
    public static final ForgeConfigSpec.IntValue BEAM_RED;
    public static final ForgeConfigSpec.IntValue BEAM_GREEN;
    public static final ForgeConfigSpec.IntValue BEAM_BLUE;

    // General settings
    public static final ForgeConfigSpec.IntValue BEAMS_PER_BURST;
    public static final ForgeConfigSpec.DoubleValue BEAM_LENGTH;
    public static final ForgeConfigSpec.DoubleValue SPAWN_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CLEAR_RADIUS;
    public static final ForgeConfigSpec.DoubleValue BEAM_SCALE;
    public static final ForgeConfigSpec.DoubleValue PARTICLE_SPACING;
    public static final ForgeConfigSpec.IntValue TICK_INTERVAL;
    public static final ForgeConfigSpec.DoubleValue LASER_DURATION;

    // Cone mode
    public static final ForgeConfigSpec.BooleanValue CONE_MODE;
    public static final ForgeConfigSpec.DoubleValue CONE_DISTANCE;
    public static final ForgeConfigSpec.DoubleValue TIP_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CONE_SPREAD;

    // Zoom settings
    public static final ForgeConfigSpec.BooleanValue ZOOM_ENABLED;
    public static final ForgeConfigSpec.DoubleValue ZOOM_DURATION;
    public static final ForgeConfigSpec.DoubleValue ZOOM_FOV;

    // Sound settings
    public static final ForgeConfigSpec.BooleanValue SOUND_ENABLED;
    public static final ForgeConfigSpec.ConfigValue<String> SOUND1_ID;
    public static final ForgeConfigSpec.ConfigValue<String> SOUND2_ID;
    public static final ForgeConfigSpec.DoubleValue SOUND2_DELAY;

    static {
        // Defaults of red 255, green 0 and blue 255 give magenta.
        BUILDER.push("color");
        // A value in the file that falls outside the given range is corrected by Forge when the
        // config loads.
        BEAM_RED = BUILDER.comment("Red component (0-255).")
                         .defineInRange("red", 255, 0, 255);
        BEAM_GREEN = BUILDER.comment("Green component (0-255).")
                           .defineInRange("green", 0, 0, 255);
        BEAM_BLUE = BUILDER.comment("Blue component (0-255).")
                          .defineInRange("blue", 255, 0, 255);
        BUILDER.pop();

        BUILDER.push("spawn");
        // The minimum of 1 means a burst never has zero beams.
        BEAMS_PER_BURST = BUILDER.comment("Number of laser beams per burst.")
                                .defineInRange("beamsPerBurst", 60, 1, 100);
        BEAM_LENGTH = BUILDER.comment("Length of each laser (blocks).")
                           .defineInRange("beamLength", 40.0, 1.0, 100.0);
        SPAWN_RADIUS = BUILDER.comment("Spawn radius around player (parallel mode).")
                            .defineInRange("spawnRadius", 4.0, 1.0, 20.0);
        // Unlike spawnRadius, whose minimum is 1.0, this may be 0.0.
        CLEAR_RADIUS = BUILDER.comment("Clear radius around player.")
                             .defineInRange("clearRadius", 5.0, 0.0, 16.0);
        BEAM_SCALE = BUILDER.comment("Particle scale.")
                           .defineInRange("beamScale", 0.3, 0.1, 5.0);
        PARTICLE_SPACING = BUILDER.comment("Distance between particles.")
                                 .defineInRange("particleSpacing", 0.2, 0.1, 5.0);
        // At 20 ticks per second, the range 1 to 20 spans every tick down to once per second.
        TICK_INTERVAL = BUILDER.comment("Update interval (ticks).")
                              .defineInRange("tickInterval", 1, 1, 20);
        // By its own comment, 0 means always on. The 600 second maximum is ten minutes.
        LASER_DURATION = BUILDER.comment("Laser duration (seconds, 0=always).")
                                 .defineInRange("laserDuration", 4.0, 0.0, 600.0);
        BUILDER.pop();

        BUILDER.push("cone");
        // A boolean toggle, so it has no range.
        CONE_MODE = BUILDER.comment("Enable cone mode.")
                          .define("coneMode", false);
        CONE_DISTANCE = BUILDER.comment("Cone distance.")
                               .defineInRange("coneDistance", 28.0, 10.0, 50.0);
        TIP_RADIUS = BUILDER.comment("Tip radius.")
                            .defineInRange("tipRadius", 6.0, 1.0, 15.0);
        CONE_SPREAD = BUILDER.comment("Cone spread angle.")
                             .defineInRange("coneSpread", 0.015, 0.001, 0.5);
        BUILDER.pop();

        BUILDER.push("zoom");
        // Zoom is on by default, while coneMode is off by default.
        ZOOM_ENABLED = BUILDER.comment("Enable FOV zoom when domain starts.")
                             .define("zoomEnabled", true);
        ZOOM_DURATION = BUILDER.comment("Zoom duration (seconds).")
                               .defineInRange("zoomDuration", 3.0, 0.5, 10.0);
        // A lower value zooms in further. The default of 30 is inside the range 10 to 110.
        ZOOM_FOV = BUILDER.comment("Target FOV during zoom (lower = more zoomed in).")
                          .defineInRange("zoomFov", 30.0, 10.0, 110.0);
        BUILDER.pop();

        BUILDER.push("sound");
        SOUND_ENABLED = BUILDER.comment("Enable custom sound effects.")
                              .define("soundEnabled", true);
        // Each extra comment string becomes another comment line in the file. Here that line shows
        // the default id.
        SOUND1_ID = BUILDER.comment("First sound effect (plays immediately).",
                                   "voidbeams:domain_start")
                          .define("sound1Id", "voidbeams:domain_start");
        SOUND2_ID = BUILDER.comment("Second sound effect (plays after delay).",
                                   "voidbeams:domain_end")
                          .define("sound2Id", "voidbeams:domain_end");
        // The default delay of 4.0 s is one second longer than the default zoomDuration of 3.0 s.
        // The two are separate settings, so changing one does not change the other.
        SOUND2_DELAY = BUILDER.comment("Delay before second sound (seconds).",
                               "zoomDuration")
                          .defineInRange("sound2Delay", 4.0, 0.5, 30.0);
        BUILDER.pop();

        // Freezes every key defined above into the spec. A define made after this line would not
        // be part of SPEC.
        SPEC = BUILDER.build();
    }
}
