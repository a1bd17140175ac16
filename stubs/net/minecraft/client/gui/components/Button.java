// Stand-in for the game's Button, its own builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public record Button(Component label, Consumer<Button> onPress) {
    public static Button m_253074_(Component label, Consumer<Button> onPress) { return new Button(label, onPress); }
    /**
     * Ignores the bounds, which the game's builder keeps.
     */
    public Button m_252987_(int x, int y, int width, int height) { return this; }
    public Button m_253136_() { return this; }
    public void press() { onPress.accept(this); }
}
