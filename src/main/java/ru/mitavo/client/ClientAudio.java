/*
 * Plays the MP3 whose path a stack stores under MitaVoItem.FILE_PATH on a daemon thread named
 * "mitavo-audio", and stops any earlier playback first. play() checks the path, calls stop(), then
 * takes a fresh session number. stop() raises the same counter, closes the published player and
 * interrupts the thread. The worker compares its number with the counter before and after
 * publishing its player, so a stop() arriving in between still makes the stale thread close its
 * player instead of playing.
 */
package ru.mitavo.client;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicLong;

import javazoom.jl.player.advanced.AdvancedPlayer;

import net.minecraft.world.item.ItemStack;

import ru.mitavo.MitaVoItem;

public final class ClientAudio
{
    private static volatile Thread active;
    private static volatile AdvancedPlayer currentPlayer;
    /**
     * Each play() or stop() raises this counter, and only the thread holding the latest value may
     * play.
     */
    private static final AtomicLong session = new AtomicLong();

    private ClientAudio()
    {
    }

    public static void play(ItemStack stack)
    {
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_(MitaVoItem.FILE_PATH))
        {
            return;
        }

        String path = stack.m_41783_().m_128461_(MitaVoItem.FILE_PATH);
        // The suffix test ignores case, so "song.MP3" passes, but the file must exist as a regular
        // file.
        if (!path.toLowerCase().endsWith(".mp3") || !Files.isRegularFile(Path.of(path)))
        {
            return;
        }
        stop();

        long sessionId = session.incrementAndGet();

        active = new Thread(() ->
        {
            try (FileInputStream in = new FileInputStream(path))
            {
                AdvancedPlayer player = new AdvancedPlayer(in);
                // a later play() or stop() call supersedes this session
                if (sessionId != session.get())
                {
                    player.close();
                    return;
                }
                currentPlayer = player;

                if (sessionId != session.get())
                {
                    player.close();
                    return;
                }

                player.play();

                // Clears the shared field only if no newer session has replaced it, so a finishing
                // old thread cannot drop a newer player.
                if (currentPlayer == player)
                {
                    currentPlayer = null;
                }
            }
            catch (Exception ignored)
            {
            }
        }, "mitavo-audio");
        active.setDaemon(true);
        active.start();
    }

    public static void stop()
    {
        session.incrementAndGet();

        AdvancedPlayer player = currentPlayer;
        if (player != null)
        {
            player.close();
        }
        if (active != null)
        {
            active.interrupt();
        }
        currentPlayer = null;
        active = null;
    }
}
