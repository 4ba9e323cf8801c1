/*
 * Sends an impact position from the server to one player's client over a Forge SimpleChannel and
 * starts the Black Flash effect there. register() binds message id 0 to Vec3 with encode, decode
 * and handle, and it has to run before sendToPlayer. The position travels as three doubles, and
 * handle queues BlackFlashEffect.trigger onto the client's main thread.
 */
package com.elvolin.blackflashvfx.network;

import java.util.function.Supplier;

import com.elvolin.blackflashvfx.BlackFlashVfx;
import com.elvolin.blackflashvfx.client.BlackFlashEffect;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Server-to-client channel; its one packet carries the impact position of a Black Flash, and the
 * client starts the burst there.
 */
public final class BlackFlashNetwork {

    /**
     * Both sides check the peer's version with plain equality, so any version string other than
     * "1" is refused on client and server alike.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(BlackFlashVfx.MOD_ID, "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    private BlackFlashNetwork() {}

    public static void register() {
        CHANNEL.registerMessage(0, Vec3.class, BlackFlashNetwork::encode, BlackFlashNetwork::decode,
                BlackFlashNetwork::handle);
    }

    /** Called on the server side: plays the burst at pos on that player's client. */
    public static void sendToPlayer(ServerPlayer player, Vec3 pos) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), pos);
    }

    /**
     * The fields are written in x, y, z order, eight bytes each, which makes 24 bytes; decode must
     * read them back in the same order.
     */
    private static void encode(Vec3 pos, FriendlyByteBuf buf) {
        buf.writeDouble(pos.f_82479_);
        buf.writeDouble(pos.f_82480_);
        buf.writeDouble(pos.f_82481_);
    }

    private static Vec3 decode(FriendlyByteBuf buf) {
        return new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    private static void handle(Vec3 pos, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> BlackFlashEffect.trigger(pos));
        context.get().setPacketHandled(true);
    }
}
