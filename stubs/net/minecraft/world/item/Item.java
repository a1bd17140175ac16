// Stand-in for the game's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    public String descriptionId;

    public Item(Properties properties) {}
    /**
     * Returns the key untranslated; descriptionId stays null unless assigned.
     */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(descriptionId); }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
