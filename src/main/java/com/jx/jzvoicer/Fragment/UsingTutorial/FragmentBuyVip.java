/*
 * Passes its layout and back button ids to FragmentTutorialPage for the membership tutorial.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import com.jx.jzvoicer.R;

/**
 * 教程：购买会员
 */
public class FragmentBuyVip extends FragmentTutorialPage {
    public FragmentBuyVip() {
        super(R.layout.fragment_bug_vip, R.id.ll_tutorial_vip_back);
    }
}
