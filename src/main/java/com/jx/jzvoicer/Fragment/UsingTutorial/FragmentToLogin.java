/*
 * Passes its layout and back button ids to FragmentTutorialPage for the login tutorial.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import com.jx.jzvoicer.R;

/**
 * 教程：账号登录
 */
public class FragmentToLogin extends FragmentTutorialPage {
    public FragmentToLogin() {
        super(R.layout.fragment_to_login, R.id.ll_tutorial_login_back);
    }
}
