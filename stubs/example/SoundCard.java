// Stand-in sound card for JLayer: takes samples at the song's rate and counts them.
package example;

import java.util.concurrent.atomic.AtomicLong;

import javazoom.jl.player.*;

public class SoundCard extends AudioDeviceBase {
    private static final AtomicLong played = new AtomicLong();
    private int position;

    public static void install() {
        FactoryRegistry.systemRegistry().removeFactoryType(JavaSoundAudioDeviceFactory.class);
        FactoryRegistry.systemRegistry().addFactory(new AudioDeviceFactory() {
            public AudioDevice createAudioDevice() { return new SoundCard(); }
        });
    }

    public static long played() { return played.get(); }

    protected void writeImpl(short[] samples, int offset, int length) {
        // Waits out each block's playing time and counts its samples, where a real device feeds
        // them to a sound line.
        int millis = length * 1000 / getDecoder().getOutputFrequency() / getDecoder().getOutputChannels();
        try { Thread.sleep(millis); } catch (InterruptedException stopped) { return; }
        position += millis;
        played.addAndGet(length);
    }

    public int getPosition() { return position; }
}
