/*
 * Shows the anchor categories as swipeable tabs: when the view is created, one FragmentTabAnchor
 * page and one tab title are built for each name in DubbingData.anchorTitle. A pager adapter over
 * the child fragment manager serves those pages by position, and the tab layout takes its labels
 * from the same titles list. Hiding or showing the fragment cancels pending handler work and
 * speech synthesis. On hiding, it also ends the anchor list's trial listening when
 * blAnchorMyHolder reports true.
 */
package com.jx.jzvoicer.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.Fragment.AnchorTab.AdapterAnchor;
import com.jx.jzvoicer.Fragment.AnchorTab.FragmentTabAnchor;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilTts;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class FragmentAnchor extends Fragment implements CustomAdapt {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Context handed to each child page and used to measure the status bar; it comes from the
     * constructor or, failing that, from onAttach.
     */
    private Context context;

    public FragmentAnchor() {
    }

    public FragmentAnchor(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes from the no-argument constructor.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.activity_anchor, container, false);

        TabLayout tabLayout = mRootView.findViewById(R.id.anchor_tab_layout);
        ViewPager viewPager = mRootView.findViewById(R.id.anchor_tab_viewpager);
        // Must fill titles and fragments before the adapter below is set, since getCount and
        // getPageTitle read those lists by position.
        initView();
        View view = mRootView.findViewById(R.id.ll_anchor_view);
        // The cast requires this spacer's parent to be a LinearLayout; its height is then set to
        // the status bar height so the content starts below that bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        layoutParams.height = UtilScreen.getStatusHeight(context);

        view.setLayoutParams(layoutParams);

        //给viewPager设置适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                Log.w("TAG","xxx"+position);
                // Hands back the instance prebuilt in initView, so each page keeps the context and
                // tag name it was constructed with.
                return fragments.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes line up with fragments because both lists are filled in the same loop.
                return titles.get(position);
            }

        });

        //绑定tablayout与viewpager
        tabLayout.setupWithViewPager(viewPager);

        return mRootView;
    }

    private void initView(){
        int anchorTitleLength = DubbingData.anchorTitle.size();
        // With no anchor titles, both lists stay empty and the pager shows no pages and no tabs.
        // A recreated view starts from empty lists.
        titles.clear();
        fragments.clear();
        if (anchorTitleLength != 0){
            for (int i =0;i<anchorTitleLength;i++){
                String tagName = DubbingData.anchorTitle.get(i);
                titles.add(tagName);
                fragments.add(new FragmentTabAnchor(context,tagName));
            }
        }
    }




    /**
     * Both cancel calls run on hiding and on showing alike; ending trial listening is limited to
     * hiding, and only when blAnchorMyHolder returns true.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        Log.w("TAGFAnchor","setUserVisibleHint"+hidden);
        if (hidden){
            if (AdapterAnchor.blAnchorMyHolder()) {
                AdapterAnchor.anchor_try_listen_end();
            }
        }
        AdapterAnchor.cancelHandle();


        UtilTts.TtsCancel();
        Log.w("TAGFAnchor","ttsCancel");

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.w("AdapterAnchor","onDestroy");

    }


    /**
     * With isBaseOnWidth false, the screen-adaptation library scales this fragment against a 640
     * dp design height rather than a width.
     */
    @Override
    public float getSizeInDp() {
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
