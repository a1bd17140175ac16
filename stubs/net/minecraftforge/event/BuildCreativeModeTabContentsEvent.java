// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public record BuildCreativeModeTabContentsEvent(ResourceLocation getTabKey, List<ItemLike> received) {
    public void accept(Supplier<? extends ItemLike> item) { received.add(item.get()); }
}
