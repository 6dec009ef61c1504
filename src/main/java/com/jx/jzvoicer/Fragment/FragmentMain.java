/*
 * Builds the home screen from three parts: a banner of ads taken from DubbingData.advData, two
 * fixed tab pages (common samples and popular anchors) held in a pager over the child fragment
 * manager, and two entry buttons that open the single-voice or multi-voice dubbing screens.
 * Storage permission is requested when the fragment is created and checked again before either
 * button starts its activity. Pausing or hiding the fragment stops trial playback and pending
 * handler work in both tab adapters, and hiding or showing it also cancels speech synthesis.
 */
package com.jx.jzvoicer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAdv;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.Fragment.AnchorTab.AdapterAnchor;
import com.jx.jzvoicer.Fragment.AnchorTab.FragmentHotAnchor;
import com.jx.jzvoicer.Fragment.SampleTab.AdapterSample;
import com.jx.jzvoicer.Fragment.SampleTab.FragmentCommonSample;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilTts;
import com.jx.jzvoicer.Utils.UtilsPermission;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class FragmentMain extends Fragment implements CustomAdapt {
    private static final int REQUEST_PERMISSIONS_INIT = 1;

    private ViewPager vp_pager;
    private View rootView;
    private TabLayout tabLayout = null;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private Banner banner;
    /**
     * After onCreateView this points at the same list as DubbingData.advData, so sorting it
     * reorders that shared list too.
     */
    private List<DisplayAdv> advList = new ArrayList<>();
    private Context context;

    public FragmentMain() {
    }

    public FragmentMain(Context context) {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for permissions as soon as the fragment is created, before any view exists, through
        // the activity it is attached to.
        UtilsPermission.requestPermission(getActivity(),context);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_main, container, false);
        tabLayout = rootView.findViewById(R.id.select_tab_layout);
        vp_pager = rootView.findViewById(R.id.fragment_vp);
        banner = rootView.findViewById(R.id.banner);



        // Fills the page lists before the adapter is attached further down, since the adapter
        // reads them by position.
        initView();
        View view = rootView.findViewById(R.id.ll_main_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        advList = DubbingData.advData;
        // Sorting must come before useBanner so the banner shows the ads in sort_id order.
        sortAdv(advList);
        useBanner();
        // Pushes the content below the status bar; the cast above requires the spacer's parent to
        // be a LinearLayout.
        layoutParams.height = UtilScreen.getStatusHeight(context);
        view.setLayoutParams(layoutParams);

        rootView.findViewById(R.id.ll_multi_anchor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than "single" leads to the multi-voice screen.
                isJumpActivity("multi");
            }
        });

        rootView.findViewById(R.id.ll_signal_anchor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isJumpActivity("single");
            }
        });

        // The pages belong to this fragment, so they are restored with it.
        vp_pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt page, so each page keeps the context it was given in
                // initView.
                return fragments.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        });

        // Tab labels come from getPageTitle, so titles must match fragments index by index.
        tabLayout.setupWithViewPager(vp_pager);

        return rootView;
    }

    /**
     * Starts ActivityTtsBasic for "single" and ActivityMultiDubbing for any other type, but only
     * once storage access is granted. On API 30 and up that means all-files access; on API 23 to
     * 29 it means the permission set checked under "ALL_PERMISSION". When access is missing, the
     * method only requests it, so the user has to tap again after granting. Below API 23 neither
     * branch runs.
     */
    private void isJumpActivity(String type){
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                UtilsPermission.requestPermission(getActivity(),context);
            }else {
                if (type.equals("single")){
                    startActivity(new Intent(context, ActivityTtsBasic.class));

                }else {
                    startActivity(new Intent(context, ActivityMultiDubbing.class));
                }
            }

        } else if (Build.VERSION.SDK_INT >= 23) {
            if (!UtilsPermission.hasPermissions(context, "ALL_PERMISSION")) {
                UtilsPermission.requestPermission(getActivity(),context);
            } else {
                if (type.equals("single")){
                    startActivity(new Intent(context, ActivityTtsBasic.class));

                }else {
                    startActivity(new Intent(context, ActivityMultiDubbing.class));
                }

            }
        }

    }

    /**
     * Sorts in place by ascending sort_id. The comparator returns o1 minus o2, so ids 5 and 2 give
     * 3, which is positive, and the ad with id 2 comes first.
     */
    public void sortAdv(List<DisplayAdv> displayAdvs){
        Collections.sort(displayAdvs, new Comparator<DisplayAdv>() {
            @Override
            public int compare(DisplayAdv o1, DisplayAdv o2) {
                return o1.getSort_id()-o2.getSort_id();
            }
        });
    }

    /**
     * Skips the banner entirely when advList is null. Each slide loads its picture with Glide only
     * when the picture URL is non-empty.
     */
    public void useBanner(){
        if (advList != null){
            banner.setAdapter(new BannerImageAdapter<DisplayAdv>(advList) {
                @Override
                public void onBindView(BannerImageHolder holder, DisplayAdv data, int position, int size) {
                    if (!data.getAdv_pic_url().equals("")){
                        Glide.with(context)
                                .load(data.getAdv_pic_url())
                                .into(holder.imageView);
                    }
                }
            }).addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new RectangleIndicator(context))
                    .setIndicatorSelectedWidth(20)
                    .setOnBannerListener(new OnBannerListener<DisplayAdv>() {
                        @Override
                        public void OnBannerClick(DisplayAdv data, int position) {
                            // A tap opens a non-empty jump URL with ACTION_VIEW, leaving the
                            // system to pick the app that handles it; a slide with an empty URL
                            // does nothing on tap.
                            String jumpUrl = data.getAdv_jump_url();
                            if (!jumpUrl.equals("")) {
                                Uri uri = Uri.parse(jumpUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }

                        }
                    });
        }

    }

    /**
     * Unlike onHiddenChanged, this ends trial listening in both adapters without checking their
     * holders, and it does not cancel speech synthesis.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.w("TAGFAnchor","onPause");
        AdapterAnchor.anchor_try_listen_end();
        AdapterSample.sample_try_listen_end();
        AdapterAnchor.cancelHandle();
        AdapterSample.cancelHandle();
    }

    /**
     * On hiding, each adapter's trial listening ends only when its own holder check returns true;
     * the handler and speech cancels run on both hiding and showing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.w("TAGFAnchor","setUserVisibleHint"+hidden);
        if (hidden){
            if (AdapterAnchor.blAnchorMyHolder()) {
                AdapterAnchor.anchor_try_listen_end();
            }
            if (AdapterSample.blSampleMyHolder()) {
                AdapterSample.sample_try_listen_end();
            }
        }
        AdapterAnchor.cancelHandle();
        AdapterSample.cancelHandle();
        UtilTts.TtsCancel();
        Log.w("TAGFAnchor","ttsCancel");

    }

    /**
     * Both lists use the same order: index 0 is the common-samples page titled 常用样例, and index 1
     * is the popular-anchors page titled 热门主播.
     */
    private void initView(){
        // A recreated view starts from empty lists.
        fragments.clear();
        titles.clear();
        fragments.add(new FragmentCommonSample(context));
        fragments.add(new FragmentHotAnchor(context));

        titles.add("常用样例");
        titles.add("热门主播");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * With isBaseOnWidth false, the screen-adaptation library scales this fragment against a 640
     * dp design height.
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
