/*
 * Hosts one text-sample page per category title in a tabbed ViewPager. onCreate reads the dub type
 * and the dialog flag from the launching intent. initView then builds a FragmentSampleText for
 * each entry in DubbingData.sampleTitle and passes both values on. A FragmentStatePagerAdapter
 * serves those prebuilt fragments, with the matching titles, to the TabLayout.
 */
package com.jx.jzvoicer.Fragment.SampleText;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择朗读样例的文本界面
 */
public class ActivitySampleText extends AppCompatActivity {

    private List<String> titles = new ArrayList<String>();// 标签列表
    private List<Fragment> fragments = new ArrayList<Fragment>();// 各标签的内容页列表
    /**
     * The default is replaced in onCreate by the intent extra, and becomes null when the launching
     * intent has no dubType extra.
     */
    private String dubType = "single";
    private boolean isDialog = false;
    private LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_text);
        TabLayout tabLayout = findViewById(R.id.sample_text_layout);
        ViewPager mViewPager = findViewById(R.id.sample_text_viewpager);
        llBack = findViewById(R.id.ll_back);
        Intent mIntent = this.getIntent();
        dubType = mIntent.getStringExtra("dubType");
        isDialog = mIntent.getBooleanExtra("is_dialog", false);
        // initView must fill both lists before the adapter is attached, because getCount and
        // getPageTitle read them.
        initView();
        llBack.setOnClickListener(v -> finish());
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the fragment built in initView, so a page and its tab title share an
                // index.
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        mViewPager.setAdapter(adapter); // 加载适配器
        tabLayout.setupWithViewPager(mViewPager);
    }

    private void initView() {
        int sampleNum = DubbingData.sampleTitle.size();
        // With no titles, both lists stay empty and the pager shows no pages.
        if (sampleNum == 0) {
            return;
        }
        String tabTitle;
        for (int i = 0; i < sampleNum; i++) {
            tabTitle = DubbingData.sampleTitle.get(i);
            //加载标签标题及对应页面
            titles.add(tabTitle);
            fragments.add(new FragmentSampleText(ActivitySampleText.this, tabTitle, dubType, isDialog));
        }
    }
}
