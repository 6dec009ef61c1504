/*
 * Computes how many seconds of raw PCM audio a byte count holds, by dividing it by the bytes per
 * second: sampleRate × channelCount × sampleBit/8.
 */
package com.jx.jzvoicer.Utils;

import android.util.Log;

/**
 * 计算出pcm文件时长
 */
public class UtilPcmDuration {
    public UtilPcmDuration() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 计算出pcm音频文件时长
     *
     * @param sampleRate   采样率
     * @param sampleBit    采样大小（位数）
     * @param channelCount 声道数
     * @param length       文件长度
     * @return 时长
     */
    public static float getPcmDuration(int sampleRate,
                                       int sampleBit,
                                       int channelCount,
                                       long length) {
        Log.d("duration", "sampleRate:" + sampleRate);
        Log.d("duration", "sampleBit:" + sampleBit);
        Log.d("duration", "channels:" + channelCount);
        // Example: 64,000 bytes at 16,000 Hz, 16 bit, mono give 64000 / (16000 × 1 × 2) = 2.0
        // seconds.
        Log.d("duration", "bytes:" + length);
        //sampleBit是bit为单位的，所以需要除8转为byte
        return length / (sampleRate * channelCount * (sampleBit / 8f));
    }

}
