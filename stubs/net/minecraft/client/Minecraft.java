// Stand-in for the game's Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }
    /**
     * Never calls removed() on the old screen.
     */
    public void m_91152_(Screen screen) { this.screen = screen; if (screen != null) screen.init(); }
}
