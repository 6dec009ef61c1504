/*
 * Passes its layout and back button ids to FragmentTutorialPage for the multi-anchor tutorial.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import com.jx.jzvoicer.R;

/**
 * 教程：多主播配音
 */
public class FragmentMultiTts extends FragmentTutorialPage {
    public FragmentMultiTts() {
        super(R.layout.fragment_multi_tts, R.id.ll_tutorial_multi_back);
    }
}
