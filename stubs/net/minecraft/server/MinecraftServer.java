// Stand-in for the game's MinecraftServer: advancements from the classpath.
package net.minecraft.server;

import java.io.*;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public ServerAdvancementManager m_129889_() { return advancements; }

    public static class ServerAdvancementManager {
        public Advancement m_136041_(ResourceLocation id) {
            // Parses the classpath JSON on every call; the game looks up preloaded advancements.
            InputStream json = getClass().getResourceAsStream("/data/" + id.namespace() + "/advancements/" + id.path() + ".json");
            return json == null ? null : new Advancement(id, JsonParser.parseReader(new InputStreamReader(json)).getAsJsonObject());
        }
    }
}
