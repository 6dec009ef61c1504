/*
 * Passes its layout and back button ids to FragmentTutorialPage for the music tutorial.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import com.jx.jzvoicer.R;

/**
 * 教程：添加背景音乐
 */
public class FragmentAddMusic extends FragmentTutorialPage {
    public FragmentAddMusic() {
        super(R.layout.fragment_add_music, R.id.ll_tutorial_music_back);
    }
}
