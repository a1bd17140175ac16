// Stand-in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceLocation f_279569_ = new ResourceLocation("minecraft", "creative_mode_tab");
}
