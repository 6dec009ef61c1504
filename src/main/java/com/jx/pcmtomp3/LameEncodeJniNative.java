/*
 * Converts a raw PCM file to MP3 in pure Java. encode reads the whole file into memory, resamples
 * it when the rates differ, and feeds it to jump3r's LameEncoder in chunks, writing each MP3 piece
 * out. It returns 0 on success and -1 after any I/O or runtime error.
 */
package com.jx.pcmtomp3;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * PCM（16 位小端）编码为 MP3，用 jump3r（LAME 的 Java 实现）。输入输出采样率不同时先线性插值重采样。
 */
public class LameEncodeJniNative {

    public int encode(String pcmPath, String mp3Path, int inSampleRate, int outSampleRate, int channels) {
        try (OutputStream out = new FileOutputStream(mp3Path)) {
            byte[] pcm = resample(Files.readAllBytes(Paths.get(pcmPath)), inSampleRate, outSampleRate, channels);
            // Declares the input as signed little-endian 16-bit audio at the output rate; one
            // channel uses mono mode, and any other count uses joint stereo.
            LameEncoder encoder = new LameEncoder(new AudioFormat(outSampleRate, 16, channels, true, false),
                    LameEncoder.BITRATE_AUTO, channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
                    LameEncoder.QUALITY_MIDDLE, false);
            byte[] buffer = new byte[encoder.getMP3BufferSize()];
            int chunk = encoder.getPCMBufferSize();
            // Each chunk is the encoder's PCM buffer size, and the last one holds the remainder.
            for (int off = 0; off < pcm.length; off += chunk) {
                out.write(buffer, 0, encoder.encodeBuffer(pcm, off, Math.min(chunk, pcm.length - off), buffer));
            }
            out.write(buffer, 0, encoder.encodeFinish(buffer));
            encoder.close();
            return 0;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void destroy() {
    }

    /** 16 位小端 PCM 的线性插值重采样 */
    public static byte[] resample(byte[] pcm, int inRate, int outRate, int channels) {
        if (inRate == outRate) {
            return pcm;
        }
        int frames = pcm.length / 2 / channels;
        // long avoids overflow in frames*outRate; for example, 100 frames from 16000 to 8000 give
        // 50 frames.
        long outFrames = (long) frames * outRate / inRate;
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) outFrames * 2 * channels);
        for (long i = 0; i < outFrames; i++) {
            // Source position of output frame i: when upsampling 8000 to 16000, frame 3 reads
            // position 1.5 and mixes frames 1 and 2 half each; i1 is clamped to the last frame.
            double pos = (double) i * inRate / outRate;
            int i0 = (int) pos;
            int i1 = Math.min(i0 + 1, frames - 1);
            double f = pos - i0;
            for (int c = 0; c < channels; c++) {
                int v = (int) Math.round(sample(pcm, i0 * channels + c) * (1 - f) + sample(pcm, i1 * channels + c) * f);
                out.write(v & 0xff);
                out.write((v >> 8) & 0xff);
            }
        }
        return out.toByteArray();
    }

    private static short sample(byte[] pcm, int index) {
        // The low byte is masked to unsigned and the high byte keeps its sign, giving a signed
        // sample.
        return (short) ((pcm[2 * index] & 0xff) | (pcm[2 * index + 1] << 8));
    }
}
