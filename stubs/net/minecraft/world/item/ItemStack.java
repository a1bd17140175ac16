// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this.item = (Item) item; }
    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_41782_() { return tag != null && !tag.isEmpty(); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    /**
     * Gives the display name; the game's toString gives count and item.
     */
    public String toString() { return item == null ? "nothing" : item.m_7626_(this).getString(); }
    public ItemStack m_41777_() { if (this == f_41583_) return this; ItemStack copy = new ItemStack(item); if (tag != null) copy.m_41784_().putAll(tag); return copy; }
}
