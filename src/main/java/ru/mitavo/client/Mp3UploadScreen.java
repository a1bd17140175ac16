/*
 * Screen where the player types a full path to an MP3 file and stores it on the disc stack held in
 * the given hand. savePath() trims the input and accepts it only if it ends in ".mp3" ignoring
 * case and names an existing regular file, the same test ClientAudio.play() applies. On success it
 * writes the path and bare file name into the local stack and sends a Network.SaveDiscPacket
 * carrying the hand, path and name. On failure it only changes the status line. Neither case
 * closes the screen.
 */
package ru.mitavo.client;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import ru.mitavo.MitaVoItem;
import ru.mitavo.Network;

public class Mp3UploadScreen extends Screen
{
    private final ItemStack disc;
    private final InteractionHand hand;
    private EditBox pathBox;
    private Component status = Component.m_237113_("Вставьте полный путь к MP3-файлу");

    private Mp3UploadScreen(ItemStack disc, InteractionHand hand)
    {
        super(Component.m_237113_("MP3-стол"));
        this.disc = disc;
        this.hand = hand;
    }

    public static void open(ItemStack stack, InteractionHand hand)
    {
        Minecraft.m_91087_().m_91152_(new Mp3UploadScreen(stack, hand));
    }

    protected void m_7856_()
    {
        // Widgets are centred horizontally and stacked around the vertical middle: title at -58,
        // status at -43, box at -28, buttons at +2 and +32. With a width of 480 the 290-wide box
        // runs from 95 to 385.
        pathBox = new EditBox(f_96547_, f_96543_ / 2 - 145, f_96544_ / 2 - 28, 290, 20, Component.m_237113_("Путь к MP3"));
        pathBox.m_94199_(1024);
        // Starts from the path already stored on the disc, so reopening the screen shows the
        // current file.
        pathBox.m_94144_(disc.m_41784_().m_128461_(MitaVoItem.FILE_PATH));
        m_142416_(pathBox);

        m_142416_(Button.m_253074_(Component.m_237113_("Записать на пластинку"), button -> savePath())
                .m_252987_(f_96543_ / 2 - 100, f_96544_ / 2 + 2, 200, 20)
                .m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Закрыть"), button -> m_7379_())
                .m_252987_(f_96543_ / 2 - 80, f_96544_ / 2 + 32, 160, 20)
                .m_253136_());

        m_264313_(pathBox);
    }

    private void savePath()
    {
        String raw = pathBox.m_94155_().trim();
        if (!raw.toLowerCase().endsWith(".mp3") || !Files.isRegularFile(Path.of(raw)))
        {
            status = Component.m_237113_("Файл не найден или это не MP3");
            return;
        }

        // The local stack is updated at once, so the screen and client playback see the new path
        // before the server answers. The packet names the hand so the same stack can be updated on
        // the server side.
        disc.m_41784_().m_128359_(MitaVoItem.FILE_PATH, raw);
        disc.m_41784_().m_128359_(MitaVoItem.FILE_NAME, Path.of(raw).getFileName().toString());
        Network.CHANNEL.sendToServer(new Network.SaveDiscPacket(hand, raw, Path.of(raw).getFileName().toString()));
        // Only the file name is shown, e.g. "Файл записан: track.mp3", not the full path.
        status = Component.m_237113_("Файл записан: " + Path.of(raw).getFileName());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
    {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - 58, 0xFFFFFF);
        graphics.m_280653_(f_96547_, status, f_96543_ / 2, f_96544_ / 2 - 43, 0xAAAAAA);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_()
    {
        return false;
    }
}
