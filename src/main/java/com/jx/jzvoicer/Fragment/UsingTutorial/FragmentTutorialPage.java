/*
 * Base tutorial fragment: Fragment's layout constructor inflates the page, and a given view acts
 * as the back button.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 一页教程：显示教程布局，返回键关闭教程
 */
abstract class FragmentTutorialPage extends Fragment {
    private final int backId;

    FragmentTutorialPage(int layoutId, int backId) {
        super(layoutId);
        this.backId = backId;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The back button finishes the host activity, not just this fragment.
        view.findViewById(backId).setOnClickListener(v -> requireActivity().finish());
    }
}
