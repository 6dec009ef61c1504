/*
 * Decodes a whole MP3 file in memory with jump3r and folds it to 16-bit little-endian mono. It
 * then trims the codec delay and tail padding, resamples to outSampleRate and writes raw PCM with
 * each sample repeated once per output channel. Start returns 1, or -1 after any I/O or runtime
 * failure.
 */
package com.jx.audioformatconversion;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import de.sciss.jump3r.mp3.MP3Data;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

/**
 * MP3 解码为 16 位小端 PCM，按要求的采样率（线性插值）和声道数（混合或复制）输出。用 jump3r 解码。
 */
public class Mp3ChangePcm {
    /** LAME 编码延迟（576）加解码延迟（529）：解码结果开头多出的采样数 */
    private static final int START_DELAY = 1105;

    /**
     * @return 1 成功，-1 失败
     */
    public int Start(String mp3Path, String pcmPath, int outSampleRate, int outChannels) {
        // The output file is opened before decoding starts, so it exists even when -1 is returned.
        try (OutputStream out = new FileOutputStream(pcmPath)) {
            byte[] mp3 = Files.readAllBytes(Paths.get(mp3Path));
            MPGLib mpg = new MPGLib();
            Interface intf = new Interface();
            Common common = new Common();
            mpg.setModules(intf, common);
            intf.setModules(new VBRTag(), common);
            MPGLib.mpstr_tag decoder = mpg.hip_decode_init();
            MP3Data info = new MP3Data();
            short[] left = new short[4608], right = new short[4608];
            ByteArrayOutputStream mono = new ByteArrayOutputStream();
            int frameSize = 0, empty = 0;
            // The first call hands over the whole file, and later calls pass length 0 to drain
            // frames already buffered. Counts are samples per channel, since left and right are
            // indexed from 0 to n.
            int n = mpg.hip_decode1_headers(decoder, mp3, mp3.length, left, right, info);
            // Ends on a negative count or after four calls in a row that yield no samples.
            while (n >= 0 && empty < 4) {
                empty = n == 0 ? empty + 1 : 0;
                frameSize = Math.max(frameSize, n);
                for (int i = 0; i < n; i++) {
                    // The sum is taken in int, so left and right of 30000 average to 30000 without
                    // overflow; a non-stereo stream uses left only.
                    int v = info.stereo == 2 ? (left[i] + right[i]) / 2 : left[i];
                    mono.write(v & 0xff);
                    mono.write((v >> 8) & 0xff);
                }
                n = mpg.hip_decode1_headers(decoder, mp3, 0, left, right, info);
            }
            mpg.hip_decode_exit(decoder);
            if (info.samplerate == 0 || mono.size() == 0) {
                return -1;
            }
            // 去掉开头的编解码延迟和结尾约两帧半的补齐
            byte[] all = mono.toByteArray();
            int samples = all.length / 2;
            // Drops two and a half of the largest frames from the end: 100000 samples with
            // 1152-sample frames keep 100000 - 2304 - 576 = 97120, while a 2000-sample file keeps
            // 0.
            int keep = Math.max(0, samples - 2 * frameSize - frameSize / 2);
            int skip = Math.min(START_DELAY, samples - keep);
            byte[] pcm = new byte[keep * 2];
            System.arraycopy(all, skip * 2, pcm, 0, pcm.length);
            pcm = com.jx.pcmtomp3.LameEncodeJniNative.resample(pcm, info.samplerate, outSampleRate, 1);
            // Each 2-byte sample is written outChannels times, so 2 gives identical left and right
            // and 0 writes nothing.
            for (int i = 0; i < pcm.length; i += 2) {
                for (int c = 0; c < outChannels; c++) {
                    out.write(pcm, i, 2);
                }
            }
            return 1;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
