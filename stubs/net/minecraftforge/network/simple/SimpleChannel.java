// Stand-in for Forge's simple channel: send encodes a message, decodes it as the client would and runs its handler.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

    /**
     * Index is ignored; Forge writes it as the message's discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    /**
     * Target ignored; the handler runs at once on this thread.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        messages.get(message.getClass()).accept(message);
    }
}
