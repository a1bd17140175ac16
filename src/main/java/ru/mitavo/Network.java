/*
 * Defines the mod's single network channel and its one message, which sets a held disc's file path
 * and name on the server. register, called from the mod constructor, assigns message ids from a
 * counter. SaveDiscPacket is written and read field by field in the same order, and its handler
 * applies the change on the server thread.
 */
package ru.mitavo;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Network {
    private static final String PROTOCOL = "1";
    /**
     * Client and server accept each other only when both report the same PROTOCOL string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(MitaVoMod.MOD_ID, "main"), () -> PROTOCOL,
        PROTOCOL::equals, PROTOCOL::equals);

    /**
     * Ids start at 0 and grow with each registration, so the order of registerMessage calls fixes
     * the ids and must match on both sides.
     */
    private static int id = 0;

    private Network() {}

    public static void register() {
        CHANNEL.registerMessage(id++, SaveDiscPacket.class, SaveDiscPacket::encode,
            SaveDiscPacket::decode, SaveDiscPacket::handle);
    }

    public record SaveDiscPacket(InteractionHand hand, String path, String name) {
        static void encode(SaveDiscPacket msg, FriendlyByteBuf buffer) {
            buffer.m_130068_(msg.hand);
            // The path is capped at 1024 and the name at 256. decode reads the same fields in the
            // same order with the same caps, so changing only one side breaks the format.
            buffer.m_130072_(msg.path, 1024);
            buffer.m_130072_(msg.name, 256);
        }

        static SaveDiscPacket decode(FriendlyByteBuf buffer) {
            return new SaveDiscPacket(buffer.m_130066_(InteractionHand.class), buffer.m_130136_(1024),
                buffer.m_130136_(256));
        }

        static void handle(SaveDiscPacket msg, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            // enqueueWork moves the tag write to the server thread. The hand slot is checked again
            // there, and an item that is not a disc is left untouched.
            ctx.enqueueWork(() -> {
                ServerPlayer player = ctx.getSender();
                if (player == null || !(player.m_21120_(msg.hand).m_41720_() instanceof MitaVoItem)) return;
                CompoundTag tag = player.m_21120_(msg.hand).m_41784_();
                // Both keys are overwritten, so a disc that was already written can be given a new
                // file.
                tag.m_128359_(MitaVoItem.FILE_PATH, msg.path);
                tag.m_128359_(MitaVoItem.FILE_NAME, msg.name);
            });
            // The packet is marked handled at once, before the queued work runs.
            ctx.setPacketHandled(true);
        }
    }
}
