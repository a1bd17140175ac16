/*
 * Implements a table block that lets a held disc be written. With a disc in hand the client opens
 * Mp3UploadScreen for that stack and hand, and without one the client shows a short fixed message
 * through m_5661_. The server changes nothing here; the path and name are written when Network
 * handles a SaveDiscPacket.
 */
package ru.mitavo;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import ru.mitavo.client.Mp3UploadScreen;

/** MP3-stol: s plastinkoy v ruke otkryvaet na kliente ekran zapisi faila. */
public class Mp3TableBlock extends Block {
    public Mp3TableBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                   InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        if (!(stack.m_41720_() instanceof MitaVoItem)) {
            // The message is shown only on the client, so it appears once rather than once per
            // side.
            if (level.f_46443_) player.m_5661_(Component.m_237113_("\u0412\u043e\u0437\u044c\u043c\u0438\u0442\u0435 MP3-\u043f\u043b\u0430\u0441\u0442\u0438\u043d\u043a\u0443 \u0432 \u0440\u0443\u043a\u0443"), true);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // DistExecutor runs the screen call only on the physical client, and the nested supplier
        // keeps the client-only screen class from being touched on a dedicated server.
        if (level.f_46443_)
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Mp3UploadScreen.open(stack, hand));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
