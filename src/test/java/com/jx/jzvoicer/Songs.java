/*
 * Writes a square-wave tone as raw PCM into the public Music folder, encodes it to an MP3 with
 * LameEncode, and deletes the PCM file.
 */
package com.jx.jzvoicer;

import android.os.Environment;

import com.jx.pcmtomp3.LameEncode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A song on the phone's storage: an MP3 of a steady tone, made with the app's own encoder. */
public class Songs {
    public static File song(String name, int seconds) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        File pcm = new File(dir, name + ".pcm");
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            // Holds 16000 samples of 16 bits each, so 16000 × 2 = 32000 bytes, written once for
            // each requested second.
            byte[] second = new byte[32000];
            for (int i = 0; i < 16000; i++) {
                // The sign flips every 7 samples, giving a period of 14 samples.
                int v = (i / 7) % 2 == 0 ? 1000 : -1000;
                // Little-endian order: the low byte comes first, then the high byte.
                second[2 * i] = (byte) v;
                second[2 * i + 1] = (byte) (v >> 8);
            }
            for (int s = 0; s < seconds; s++) out.write(second);
        }
        File mp3 = new File(dir, name + ".mp3");
        new LameEncode(pcm.getPath(), mp3.getPath(), 16000, 44100, 1).startEncode();
        pcm.delete();
        return mp3;
    }
}
