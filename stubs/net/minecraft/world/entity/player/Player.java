// Stand-in for the game's Player: the main hand is inventory slot 0.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final UUID uuid = UUID.randomUUID();
    private ItemStack offhand = ItemStack.f_41583_;
    public int f_19797_;
    public Component actionBar;

    public Player(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(0) : offhand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(0, stack); else offhand = stack; }
    /**
     * Fills only a slot holding the shared empty instance and never merges stacks, unlike the
     * game.
     */
    public boolean m_36356_(ItemStack stack) { int free = inventory.f_35974_.indexOf(ItemStack.f_41583_); if (free >= 0) inventory.f_35974_.set(free, stack); return free >= 0; }
    /**
     * Lists the stack on the level instead of spawning an item entity.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) { level.dropped.add(stack); }
    public void m_5661_(Component message, boolean actionBar) { this.actionBar = message; }

    public static class Inventory {
        public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    }

    public static class Abilities {
        public boolean f_35937_;
    }
}
