// Stand-in for the game and Forge's mod loader: loads the mods from their classes folder and drives the client.
package host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.elvolin.blackflashvfx.network.BlackFlashNetwork;
import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class GameHost {
    public final ClientLevel level = new ClientLevel();
    public final Input input = new Input();
    public Path configDir = Path.of("config");
    public ViewportEvent.ComputeCameraAngles angles;
    public GuiGraphics gui;

    public void load() throws Exception {
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
        Path root = Path.of(GameHost.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(file -> file.toString().endsWith(".class")).sorted().toList();
        }
        ModLoadingContext context = ModLoadingContext.get();
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
            Class<?> type = Class.forName(name, false, GameHost.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only client subscribers on the FORGE bus are registered here; Forge also registers
            // subscribers on the MOD bus.
            if (mod != null) {
                context.modId = mod.value();
                context.modEventBus = new IEventBus();
                type.getConstructor().newInstance();
            } else if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        loadConfigs();
    }

    public void loadConfigs() throws Exception {
        Files.createDirectories(configDir);
        ModLoadingContext.get().configs.forEach((name, spec) -> spec.load(configDir.resolve(name)));
    }

    public Entity spawn(String typeId) {
        // Any unknown type id is registered on first use, whereas Minecraft's registry holds only
        // the types that mods registered.
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.entries.computeIfAbsent(new ResourceLocation(typeId),
                id -> new EntityType<>());
        Entity entity = new Entity(type);
        level.entities.add(entity);
        return entity;
    }

    public void remove(Entity entity) {
        level.entities.remove(entity);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(input));
        level.gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void render(float partialTick) {
        angles = new ViewportEvent.ComputeCameraAngles(partialTick, 0f, 0f, 0f);
        MinecraftForge.EVENT_BUS.post(angles);
        Tesselator.m_85913_().draws.clear();
        // Only the AFTER_LEVEL stage is posted, once per frame; Forge posts an event for each of
        // its stages.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL));
        // The GUI is a fixed 427 by 240, whereas Minecraft uses the window's scaled size.
        gui = new GuiGraphics(427, 240);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui));
    }

    public static void main(String[] args) throws Exception {
        GameHost host = new GameHost();
        host.load();
        System.out.println("Sounds registered: " + ForgeRegistries.SOUND_EVENTS.entries.keySet());
        ModLoadingContext.get().configs.keySet().forEach(name ->
                System.out.println("Config written: " + host.configDir.resolve(name).toAbsolutePath()));

        Entity shrine = host.spawn("jujutsucraft:entity_malevolent_shrine");
        System.out.println("Shrine spawned:");
        host.frames(3);
        System.out.println("Black Flash sent to the player at (12.5, 64, -3), forward held; sounds:");
        BlackFlashNetwork.sendToPlayer(new ServerPlayer(), new Vec3(12.5, 64, -3));
        host.level.sounds.forEach(System.out::println);
        host.frames(16);
        host.remove(shrine);
        System.out.println("Shrine removed:");
        host.frames(1);
    }

    private void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            input.f_108567_ = 1f;
            tick();
            render(0.5f);
            System.out.printf("tick %d: yaw %.3f pitch %.3f roll %.3f, forward %.0f, tint quads %d, HUD %s%n",
                    level.gameTime, angles.getYaw(), angles.getPitch(), angles.getRoll(), input.f_108567_,
                    Tesselator.m_85913_().draws.size(), gui.blits);
            Thread.sleep(50);
        }
    }
}
