/*
 * Shows one tutorial page chosen by the integer "position" extra, by adding one of five fragments
 * into the fragment_container view in a single transaction. Values 0 to 4 each pick a fragment.
 * Any other value adds nothing, so the container stays empty. The order of the cases must follow
 * the order of the titles that ActivityTutorialTitle lists, because that screen sends the tapped
 * row index as "position".
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jx.jzvoicer.R;

/**
 * 活动显示教程的的具体内容.
 * 切换各个教程界面的控制器
 **/

public class ActivityTutorialContent extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_content);
        //1.获取传入的教程序号
        Intent intent = getIntent();
        // A missing extra defaults to 0, so the first tutorial page opens.
        int index = intent.getIntExtra("position", 0);
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState != null) {
            return;
        }
        // 2.获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 3.根据案例需求进行switch相应的case,从而选择处不同Fragment模块，最后进行界面切换
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // There is no default branch: an index such as 5 or -1 falls through, and the commit below
        // runs an empty transaction.
        switch (index) {
            case 0:
                FragmentSingleTts singleTts = new FragmentSingleTts();
                transaction.add(R.id.fragment_container, singleTts);
                transaction.show(singleTts);
                break;
            case 1://合成多主播
                FragmentMultiTts multiTts = new FragmentMultiTts();
                transaction.add(R.id.fragment_container, multiTts);
                transaction.show(multiTts);
                break;
            case 2://添加背景音乐
                FragmentAddMusic addMusic = new FragmentAddMusic();
                transaction.add(R.id.fragment_container, addMusic);
                transaction.show(addMusic);
                break;
            case 3://登陆
                FragmentToLogin toLogin = new FragmentToLogin();
                transaction.add(R.id.fragment_container, toLogin);
                transaction.show(toLogin);
                break;
            case 4://购买会员
                FragmentBuyVip VIP = new FragmentBuyVip();
                transaction.add(R.id.fragment_container, VIP);
                transaction.show(VIP);
                break;
        }
        // The commit is reached on every first creation, including the empty case, and applies the
        // add and show together.
        transaction.commit();
    }
}
