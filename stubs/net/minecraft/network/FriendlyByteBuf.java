// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

    public FriendlyByteBuf flip() { bytes.flip(); return this; }
    public void m_130068_(Enum<?> value) { bytes.putInt(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[bytes.getInt()]; }
    /**
     * Ignores maxLength, where the game throws on longer strings.
     */
    public void m_130072_(String text, int maxLength) { byte[] utf8 = text.getBytes(StandardCharsets.UTF_8); bytes.putInt(utf8.length).put(utf8); }
    public String m_130136_(int maxLength) { byte[] utf8 = new byte[bytes.getInt()]; bytes.get(utf8); return new String(utf8, StandardCharsets.UTF_8); }
}
