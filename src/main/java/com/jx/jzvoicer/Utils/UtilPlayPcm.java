/*
 * Plays a raw PCM file through one AudioTrack that each instance makes for 16 kHz mono 16-bit
 * streaming, so a file in another format plays at the wrong speed. startPlay stops any current
 * playback, opens the file into the shared dis field and starts a background thread that copies
 * chunks from that stream into the track, then calls play. stopPlay closes and clears dis, which
 * is how a running reader thread learns to stop. It then stops the track without releasing it, so
 * later files reuse the same track.
 */
package com.jx.jzvoicer.Utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 播放pcm数据
 */
public class UtilPlayPcm {
    private final int SAMPLE_RATE = 16000;  // 16Khz
    /**
     * Each read takes at most this many bytes, while the track itself buffers ten times as much.
     */
    private int iMinBufSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);    // 音频数据的大小
    //新建音频播放器
    private AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, iMinBufSize * 10, AudioTrack.MODE_STREAM);
    // 录制的音频文件
    private DataInputStream dis;


    //播放pcm文件
    public void startPlay(String path) {
        try {
            // A file still playing is stopped first, which closes its stream and ends its reader.
            stopPlay();
            setPath(path);
            startThread();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //设置录制文件路径
    private void setPath(String path) throws Exception {
        File file = new File(path);
        dis = new DataInputStream(new FileInputStream(file));

    }

    // 线程, 播放
    private void startThread() {
        // The reader starts before play is called. In stream mode, write blocks while the track
        // buffer is full, so the thread waits until playback starts to drain it.
        new Thread(playRunnable).start();
        audioTrack.play();
    }

    Runnable playRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // 设置线程的优先级
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);


                // Reads its own stream until available() reaches 0, or until stopPlay or a new
                // startPlay replaces dis; the stream is then closed.
                byte[] buffer = new byte[iMinBufSize];
                DataInputStream in = dis;
                // dis == in turns false once stopPlay clears dis or startPlay opens another file,
                // which stops an older thread from copying. available() reaching 0 marks the end
                // of the file.
                while (in != null && dis == in && in.available() > 0) {
                    int i = in.read(buffer);

                    if (i == AudioTrack.ERROR_INVALID_OPERATION || i == AudioTrack.ERROR_BAD_VALUE || i == AudioTrack.ERROR) {
                        // 出错的情况下，重新过
                    } else {
                        audioTrack.write(buffer, 0, i);
                    }

                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };


    //停止播放
    public void stopPlay() {
        try {
            // 关闭数据流
            if (dis != null) {
                // A reader thread that is inside available or read on this closed stream gets an
                // IOException, which its catch logs.
                dis.close();
                dis = null;
            }
            // The track is stopped but kept, so the next startPlay plays its file through the same
            // track.
            if (audioTrack != null) {
                audioTrack.flush();
                audioTrack.pause();
                audioTrack.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
