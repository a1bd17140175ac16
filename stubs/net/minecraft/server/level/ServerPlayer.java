// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(Level level, MinecraftServer server) { super(level); this.f_8924_ = server; }
    public PlayerAdvancements m_8960_() { return advancements; }

    public static class PlayerAdvancements {
        public final Set<Advancement> done = new HashSet<>();

        public Advancement.AdvancementProgress m_135996_(Advancement advancement) { return new Advancement.AdvancementProgress(done.contains(advancement)); }

        public void m_135988_(Advancement advancement, String criterion) {
            // One listed criterion marks the whole advancement done; the game waits for all its
            // requirements.
            if (advancement.json().getAsJsonObject("criteria").has(criterion) && done.add(advancement))
                System.out.println("Advancement made: " + advancement.id());
        }
    }
}
