/*
 * Passes its layout and back button ids to FragmentTutorialPage for the text-to-speech tutorial.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import com.jx.jzvoicer.R;

/**
 * 教程：文字转语音
 */
public class FragmentSingleTts extends FragmentTutorialPage {
    public FragmentSingleTts() {
        super(R.layout.fragment_single_tts, R.id.ll_tutorial_single_back);
    }
}
