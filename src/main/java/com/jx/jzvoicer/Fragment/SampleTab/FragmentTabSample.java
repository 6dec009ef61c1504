/*
 * Shows the samples of one category as a vertical list and opens a dubbing screen when a sample's
 * use button is tapped. The category string comes from the constructor or, after recreation, from
 * the arguments read back in onAttach. onCreateView then filters the shared DubbingData.SampleData
 * by that category into mSampleList, which AdapterSample renders. The click listener reads the
 * same list by position: single-anchor samples go to ActivityTtsBasic and all others to
 * ActivityMultiDubbing. onDestroyView empties the list so the next onCreateView refills it from
 * scratch, and setUserVisibleHint calls AdapterSample's static methods when the tab's visibility
 * changes.
 */
package com.jx.jzvoicer.Fragment.SampleTab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 样例标签页，列表由AdapterSample适配
 */

public class FragmentTabSample extends Fragment {

    private Context mContext;
    /**
     * Category name, compared with both the tab titles and each sample's sample name.
     */
    private String type;
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Filled by loadTabSample and cleared in onDestroyView; click positions index into it, so it
     * must hold exactly the rows the adapter shows.
     */
    private List<DisplaySample> mSampleList = new ArrayList<>();
    private AdapterSample adapter;

    public FragmentTabSample() {
    }

    public FragmentTabSample(Context context, String type) {
        this.mContext = context;
        this.type = type;
        // The category is also stored in the arguments so onAttach can restore it when the system
        // uses the no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes from the no-argument constructor.
        if (this.mContext == null) {
            this.mContext = context;
            this.type = requireArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_common_recycler_view, container, false);
        recyclerView = rootView.findViewById(R.id.hot_anchor_RecyclerView);
        loadTabSample();
        return rootView;
    }

    /**
     * 加载当前类别的样例数据
     */
    private void loadTabSample() {

        // The outer loop only checks that the category is one of the tab titles. A category that
        // is not a title leaves the list empty, and a title listed twice adds each matching sample
        // twice.
        for (int i = 0; i < DubbingData.sampleTitle.size(); i++) {
            String tabTitle = DubbingData.sampleTitle.get(i);
            if (type.equals(tabTitle)) {
                for (int j = 0; j < DubbingData.SampleData.size(); j++) {
                    if (type.equals(DubbingData.SampleData.get(j).getSample_name())) {
                        mSampleList.add(DubbingData.SampleData.get(j));
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives this fragment and the "userdata" preferences; requireActivity
        // throws if the fragment is not attached.
        adapter = new AdapterSample(mContext, mSampleList, FragmentTabSample.this,
                requireActivity().getSharedPreferences("userdata", Context.MODE_PRIVATE));
        // initListener dereferences adapter, so it must run after the adapter is created; it also
        // sets the listener before the adapter goes into the RecyclerView.
        initListener();
        recyclerView.setAdapter(adapter);


    }

    private void initListener() {
        adapter.setOnInnerItemOnClickListener(new AdapterSample.InnerItemOnclickListener() {
            @Override
            public void itemClick(int position, View v) {
                // Only the use button is handled; taps reported for any other view id fall through
                // and do nothing.
                switch (v.getId()) {
                    case R.id.img_sample_use:
                        String anchor_head = null;
                        Intent intent = new Intent();
                        // This flag decides between the one-voice screen and the multi-voice
                        // screen.
                        boolean is_single = mSampleList.get(position).isSingle_anchor();
                        if (is_single) {
                            intent.setClass(mContext, ActivityTtsBasic.class);
                            //到朗读页面适配的主播名字
                            String anchorName = mSampleList.get(position).getAnchorName().get(0);
                            //获取本页面主播的头像
                            for (int i = 0; i < DubbingData.AnchorData.size(); i++) {
                                // The head comes from the first AnchorData entry whose name equals
                                // the sample's first anchor name; with no match, anchor_head stays
                                // null and is sent as null.
                                if (anchorName.equals(DubbingData.AnchorData.get(i).getAnchor_name())) {
                                    anchor_head = DubbingData.AnchorData.get(i).getAnchor_head();
                                    break;
                                }
                            }

                            //传到下级页面的数据
                            intent.putExtra("sample_anchor_name", mSampleList.get(position).getAnchorName().get(0));
                            // Only index 0 of the names, pinyin names and contents is passed, so a
                            // single-anchor sample needs at least one entry in each list.
                            intent.putExtra("sample_anchor_english", mSampleList.get(position).getAnchorPY().get(0));
                            intent.putExtra("sample_content", mSampleList.get(position).getContents().get(0));
                            intent.putExtra("sample_anchor_head", anchor_head);
                            startActivity(intent);

                        } else {
                            //多人进行配音跳转
                            ArrayList<String> anchor_head_list = new ArrayList<>();
                            // A name with no match in AnchorData gets a null head, so entries
                            // line up with the name list by index.
                            for (int i = 0; i < mSampleList.get(position).getAnchorName().size(); i++) {
                                //获取样例中各主播的头像
                                for (int j = 0; j < DubbingData.AnchorData.size(); j++) {
                                    if (mSampleList.get(position).getAnchorName().get(i).equals(DubbingData.AnchorData.get(j).getAnchor_name())) {
                                        anchor_head_list.add(DubbingData.AnchorData.get(j).getAnchor_head());
                                        break;
                                    }
                                }
                                // The size equals i only when no head was added for name i. For
                                // example, names [A, B] with only B in AnchorData: i=0 finds no
                                // match and adds null, then i=1 adds B's head, giving [null,
                                // headB].
                                if (anchor_head_list.size() == i) {
                                    anchor_head_list.add(null);
                                }
                            }
                            intent.setClass(mContext, ActivityMultiDubbing.class);
                            // This path always sends isSent as true to the multi-dubbing screen.
                            intent.putExtra("isSent", true);
                            // These casts need the bean's lists to be ArrayList instances; any
                            // other List type throws ClassCastException here.
                            intent.putStringArrayListExtra("sample_anchor_name_list", (ArrayList<String>) mSampleList.get(position).getAnchorName());
                            intent.putStringArrayListExtra("sample_anchor_py_list", (ArrayList<String>) mSampleList.get(position).getAnchorPY());
                            intent.putStringArrayListExtra("sample_anchor_content_list", (ArrayList<String>) mSampleList.get(position).getContents());
                            intent.putStringArrayListExtra("sample_anchor_head_list", anchor_head_list);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps the next onCreateView, which appends to the same list, from doubling
        // the rows.
        mSampleList.clear();
        Log.w("TAGTabSample", "onDestroyView");
    }

    //不可见时结束试听
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("TAGTabSample", "setUserVisibleHint" + isVisibleToUser);

        // The end method runs only when the tab is hidden and AdapterSample reports a recorded
        // holder. The handler cancel below runs on every visibility change, whether shown or
        // hidden.
        if (!isVisibleToUser) {
            if (AdapterSample.blSampleMyHolder()) {
                AdapterSample.sample_try_listen_end();
            }
        }
        //取消Handler
        AdapterSample.cancelHandle();
    }
}
