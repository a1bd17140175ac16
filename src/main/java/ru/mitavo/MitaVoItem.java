/*
 * Defines the disc item, which only carries an audio file reference in its stack tag under the two
 * keys below and builds its name and tooltip from that tag. Playback is left to Mp3PlayerBlock.
 */
package ru.mitavo;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Plastinka-nositel. Put' faila khranitsya v NBT: "{@value #FILE_PATH}" i
 * "{@value #FILE_NAME}". Sama plastinka ne proigryvaet zvuk.
 */
public class MitaVoItem extends Item {
    /**
     * These are the tag keys shared with Network, which writes both keys, and with Mp3PlayerBlock,
     * which plays only discs whose tag has FILE_PATH.
     */
    public static final String FILE_PATH = "Mp3FilePath";
    public static final String FILE_NAME = "Mp3FileName";

    public MitaVoItem(Properties properties) { super(properties); }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The stored FILE_NAME is added to a fixed prefix only when both checks on the stack pass,
        // so an untagged disc falls back to the key item.mitavo.mp3_disc.
        if (stack.m_41782_() && stack.m_41783_().m_128441_(FILE_NAME))
            return Component.m_237113_("MP3-\u0434\u0438\u0441\u043a: " + stack.m_41783_().m_128461_(FILE_NAME));
        return Component.m_237115_("item.mitavo.mp3_disc");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip depends on FILE_PATH alone: one fixed line marks a written disc and another
        // marks an empty one.
        if (stack.m_41782_() && stack.m_41783_().m_128441_(FILE_PATH))
            tooltip.add(Component.m_237113_("\u0424\u0430\u0439\u043b \u0437\u0430\u043f\u0438\u0441\u0430\u043d"));
        else
            tooltip.add(Component.m_237113_("\u041f\u0443\u0441\u0442\u0430\u044f \u043f\u043b\u0430\u0441\u0442\u0438\u043d\u043a\u0430 \u2014 \u043f\u043e\u043b\u043e\u0436\u0438\u0442\u0435 \u043d\u0430 MP3-\u0441\u0442\u043e\u043b"));
    }
}
