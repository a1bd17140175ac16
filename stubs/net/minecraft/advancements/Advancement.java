// Stand-in for the game's Advancement: its id and JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record Advancement(ResourceLocation id, JsonObject json) {
    public record AdvancementProgress(boolean m_8193_) {}
}
