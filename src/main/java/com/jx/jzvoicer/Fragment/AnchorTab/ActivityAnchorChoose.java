/*
 * Shows a tab strip above a pager, with one FragmentTabAnchor page for each title in
 * DubbingData.anchorTitle, and a back row that closes the screen. onCreate reads the optional
 * "dubType" extra, binds the views in initView, and then init builds the titles and pages as two
 * parallel lists, so the title at index i labels the page at index i. The dub type decides whether
 * each page's use button opens the single-anchor or the multi-anchor dubbing screen.
 */
package com.jx.jzvoicer.Fragment.AnchorTab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityAnchorChoose extends AppCompatActivity {

    private ViewPager vp_pager;
    private TabLayout tabLayout;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Only "single" and "multi" are acted on. Any other extra value leaves each page at its own
     * default, which is the single-anchor flow.
     */
    private String mDubType = "single";
    private LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_choose);
        Intent intent = getIntent();
        // Without the extra the default, single-anchor, stays.
        if (intent.getStringExtra("dubType") != null) {
            mDubType = intent.getStringExtra("dubType");
        }
        // initView must run first, because init attaches the click listener and the adapter to the
        // views that initView finds.
        initView();
        init();
    }

    private void init() {
        // When there are no titles, no page is created, the adapter reports zero pages and the tab
        // strip stays empty.
        final int len = DubbingData.anchorTitle.size();
        if (len != 0) {
            for (int i = 0; i < len; i++) {
                String title = DubbingData.anchorTitle.get(i);
                mTitles.add(title);
                FragmentTabAnchor fragmentTabAnchor = new FragmentTabAnchor(this, title);
                // setActivity writes into the arguments bundle that the two-argument constructor
                // created. It must therefore run after construction and before the pager attaches
                // the fragment.
                if (mDubType.equals("single")) {
                    fragmentTabAnchor.setActivity(true);
                } else if (mDubType.equals("multi")) {
                    fragmentTabAnchor.setActivity(false);
                }
                fragments.add(fragmentTabAnchor);
            }
        }


        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAnchorChoose.this.finish();
            }
        });

        // The adapter hands back the prebuilt fragment instances, so each position always maps to
        // the same fragment object. The destroyItem override only defers to the superclass.
        vp_pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        // setupWithViewPager takes tab labels from getPageTitle. mTitles and fragments must stay
        // the same length, or a tab index would go out of range.
        tabLayout.setupWithViewPager(vp_pager);
    }


    private void initView() {
        tabLayout = findViewById(R.id.anchor_choose_layout);
        vp_pager = findViewById(R.id.anchor_choose_viewpager);
        llBack = findViewById(R.id.ll_back);
    }
}
