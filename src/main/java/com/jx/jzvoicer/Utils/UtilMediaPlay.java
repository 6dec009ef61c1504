package com.jx.jzvoicer.Utils;

import android.media.MediaPlayer;

/**
 * A MediaPlayer is made for a path and released when StopPlay ends its playing. playing tracks
 * whether StopPlay still needs to release it.
 */
public class UtilMediaPlay {
    private int totalTime;
    private MediaPlayer mPlayer;
    private boolean playing = false;

    //获取文件地址
    public void SetSourcePath(String path) {
        playing = false;
        try {
            // setDataSource works only on an idle player. To load a new path after StartPlay, call
            // StopPlay first so that a new player is made. Otherwise the exception is only logged.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            }
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始播放
    public void StartPlay() {
        playing = true;
        mPlayer.start();
        // getDuration is read after start and is in milliseconds. It stays 0 until StartPlay is
        // called.
        totalTime = mPlayer.getDuration();
    }

    //停止播放
    public void StopPlay() {
        // Stop and release run only after StartPlay. A path that was prepared but never started
        // is not released here.
        if (playing) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            playing = false;
        }

    }

    public int getTotalTime() {
        return totalTime;
    }

}
