// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Level {
    public final boolean f_46443_;
    /**
     * Drops collect here, not as entities.
     */
    public final List<ItemStack> dropped = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }
}
