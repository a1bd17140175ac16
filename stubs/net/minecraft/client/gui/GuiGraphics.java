// Stand-in for the game's GuiGraphics: prints the text drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int colour) { lines.add(text.getString()); System.out.println("[screen] " + text.getString()); }
}
