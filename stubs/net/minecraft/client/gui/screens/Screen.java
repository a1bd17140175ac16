// Stand-in for the game's Screen: nothing is drawn.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected int f_96543_;
    protected int f_96544_;
    public final List<Object> widgets = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }
    /**
     * Fixed 854 by 480, where the game passes the window's size.
     */
    public void init() { f_96543_ = 854; f_96544_ = 480; m_7856_(); }
    protected void m_7856_() {}
    protected <T> T m_142416_(T widget) { widgets.add(widget); return widget; }
    protected void m_264313_(Object widget) {}
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public void m_280273_(GuiGraphics graphics) {}
    /**
     * Draws no widgets.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public boolean m_7043_() { return true; }
}
