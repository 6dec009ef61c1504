/*
 * Builds the sample page: one tab per title in DubbingData.sampleTitle, each backed by its own
 * FragmentTabSample, shown in a ViewPager linked to a TabLayout. initView fills the title and
 * fragment lists together, so index i of one matches index i of the other, which the adapter needs
 * for its page titles. Hiding the page or showing it again stops sample playback and pending
 * speech.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.Fragment.SampleTab.AdapterSample;
import com.jx.jzvoicer.Fragment.SampleTab.FragmentTabSample;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilTts;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

@SuppressWarnings("all")//去除警告
public class FragmentSample extends Fragment implements CustomAdapt {
    /**
     * Kept in step with fragments: same length and order, both rebuilt only in initView.
     */
    private List<String> titles = new ArrayList();
    private List<Fragment> fragments = new ArrayList();
    private Context context;

    public FragmentSample() {
    }

    public FragmentSample(Context mContext) {
        context = mContext;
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_sample, container,false);
        TabLayout tabLayout = view.findViewById(R.id.sample_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.sample_tab_viewpager);
        initView();
        //设置沉浸式并且设置高度
        View sampleView = view.findViewById(R.id.ll_sample_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sampleView.getLayoutParams();
        // The spacer is made exactly as tall as the status bar, so the tabs start below it.
        layoutParams.height= UtilScreen.getStatusHeight(context);
        sampleView.setLayoutParams(layoutParams);
        // The pages belong to this fragment, so they are restored with it.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance from the list; the adapter only asks for a
                // position it has no fragment for.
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
        });
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    private void initView() {
        // Each created view rebuilds the tabs from the current contents of the shared title list.
        List<String> sampleTitle = DubbingData.sampleTitle;
        int length= sampleTitle.size();
        // An empty title list leaves both lists empty, so no tabs are shown. A recreated view
        // starts from empty lists.
        titles.clear();
        fragments.clear();
        if (length != 0){
            for (int j = 0; j < length; j++) {
                String title = sampleTitle.get(j);
                titles.add(title);
                FragmentTabSample fragmentTabSample = new FragmentTabSample(context, title);
                fragments.add(fragmentTabSample);
            }
        }
    }
    //切换执行
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.w("TAGFSample","setUserVisibleHint"+hidden);
        // Only when hiding, and only if the adapter reports an active holder, is the try-listen
        // playback ended.
        if (hidden){
            if(AdapterSample.blSampleMyHolder()){
                AdapterSample.sample_try_listen_end();
            }
        }
        // Runs on both hide and show, cancelling the adapter's pending handler work and any speech
        // in progress.
        AdapterSample.cancelHandle();
        UtilTts.TtsCancel();
        Log.w("TAGFSample","ttsCancel");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public float getSizeInDp() {
        // Scaled against a 640 dp design height, the same as the personal page.
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
