/*
 * Plain holder for one found music file: display name, duration text and path, all kept as strings
 * with no checks.
 */
package com.jx.jzvoicer.Bean;

/**
 * A local music file found by the background-music scan.
 */
public class BeanBackgroundMusic {
    private String musicName;
    /**
     * The duration is kept as ready-made text, not as a number.
     */
    private String musicTime;
    private String musicPath;

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicTime() {
        return musicTime;
    }

    public void setMusicTime(String musicTime) {
        this.musicTime = musicTime;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }
}
