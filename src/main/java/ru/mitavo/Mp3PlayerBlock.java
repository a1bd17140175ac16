/*
 * Implements a block that holds one inserted disc per position and plays its file on the client.
 * Stored stacks live in INSERTED, keyed first by Level instance and then by position, so each side
 * keeps its own copy and the same use call updates both. A use with a disc inserts it when the
 * spot is empty, and a use without one takes the stored disc back and stops the sound. m_6810_
 * drops any disc still stored at the position.
 */
package ru.mitavo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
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

import ru.mitavo.client.ClientAudio;

/**
 * Mp3-proigryvatel: klik plastinkoy vstavlyaet ee i zapuskaet zapisannyy fail,
 * klik bez plastinki ostanavlivaet zvuk i vozvrashchaet ee igroku.
 */
public class Mp3PlayerBlock extends Block {
    /**
     * Weak Level keys let the entries of a discarded level be collected; each inner map is a plain
     * HashMap keyed by position.
     */
    private static final Map<Level, Map<BlockPos, ItemStack>> INSERTED = Collections.synchronizedMap(new WeakHashMap<>());

    public Mp3PlayerBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                   InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        // computeIfAbsent creates the per-level map the first time any player block in that level
        // is used.
        Map<BlockPos, ItemStack> discs = INSERTED.computeIfAbsent(level, l -> new HashMap<>());
        if (level.f_46443_ && !(stack.m_41720_() instanceof MitaVoItem)) ClientAudio.stop();
        // A second disc is refused while one is stored, so the call falls through to the final
        // return.
        if (stack.m_41720_() instanceof MitaVoItem && !discs.containsKey(pos)) {
            // A copy is stored because the server clears the hand slot next, unless
            // m_150110_().f_35937_ is set.
            ItemStack copy = stack.m_41777_();
            discs.put(pos, copy);
            if (!level.f_46443_ && !player.m_150110_().f_35937_) player.m_21008_(hand, ItemStack.f_41583_);
            // Only a disc whose tag has FILE_PATH starts playback; an empty disc is still
            // inserted, silently.
            if (level.f_46443_ && copy.m_41782_() && copy.m_41783_().m_128441_(MitaVoItem.FILE_PATH))
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAudio.play(copy));
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (!(stack.m_41720_() instanceof MitaVoItem) && discs.containsKey(pos)) {
            ItemStack removed = discs.remove(pos);
            if (level.f_46443_) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientAudio::stop);
            // The returned disc goes into the inventory if m_36356_ accepts it; otherwise it is
            // dropped with m_36176_.
            if (!level.f_46443_ && !player.m_36356_(removed)) player.m_36176_(removed, false);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.m_19078_(true);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // getOrDefault with a throwaway map avoids creating an entry for a level where no player
        // block was ever used.
        ItemStack removed = INSERTED.getOrDefault(level, new HashMap<>()).remove(pos);
        if (removed != null) m_49840_(level, pos, removed);
    }
}
