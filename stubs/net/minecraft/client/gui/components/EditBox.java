// Stand-in for the game's EditBox: at most 32 characters by default.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private int maxLength = 32;
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component label) {}
    /**
     * Unlike the game, leaves a longer current value untruncated.
     */
    public void m_94199_(int maxLength) { this.maxLength = maxLength; }
    public void m_94144_(String text) { value = text.substring(0, Math.min(text.length(), maxLength)); }
    public String m_94155_() { return value; }
}
