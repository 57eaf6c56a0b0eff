// Stand-in for the B4A Audio library's Beeper (Basic4Android): plays a sine tone of a given length and
// frequency through an android.media.AudioTrack (static mode).
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Builds the whole tone as 16-bit mono samples on each Beep, with a short fade at both ends, and
 * plays it through a new static AudioTrack that replaces the previous one.
 */
public class Beeper {
    private static final int RATE = 22050;
    private int durationMs, frequency;
    private AudioTrack track;

    public void Initialize(int durationMs, int frequency) {
        this.durationMs = durationMs;
        this.frequency = frequency;
    }

    public void Beep() {
        int n = RATE * durationMs / 1000;
        byte[] pcm = new byte[n * 2]; // 16-bit little-endian mono
        int ramp = Math.max(1, Math.min(n / 10, RATE / 200)); // short fade in/out against clicks
        for (int i = 0; i < n; i++) {
            double env = Math.min(1.0, Math.min(i, n - 1 - i) / (double) ramp);
            short v = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * 0.8 * Short.MAX_VALUE * env);
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        if (track != null) track.release();
        track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setBufferSizeInBytes(Math.max(2, pcm.length)).setTransferMode(AudioTrack.MODE_STATIC).build();
        track.write(pcm, 0, pcm.length);
        track.play();
    }
}
