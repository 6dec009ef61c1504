/*
 * One pager page that lists the anchors whose voice name equals this page's title, in a vertical
 * RecyclerView that uses AdapterAnchor. The title and the single or multi flag are kept both in
 * fields and in the arguments bundle. A fragment that the system recreates through the no-argument
 * constructor restores them in onAttach. When the use button is clicked, the flag decides between
 * ActivityTtsBasic and ActivityMultiDubbing. Visibility changes end the shared preview the same
 * way as in FragmentHotAnchor.
 */
package com.jx.jzvoicer.Fragment.AnchorTab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilMediaPlay;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAnchor extends Fragment {
    private Context context;
    private RecyclerView recyclerView;
    //定义数据List容器
    private List<DisplayAnchor> mChildList = new ArrayList<>();
    //定义Adapter
    private AdapterAnchor adapter;
    private String type;
    private static UtilMediaPlay mediaPlay = new UtilMediaPlay();
    private View rootView;
    /**
     * True opens the single-anchor screen and false opens the multi-anchor one. It stays true
     * unless setActivity changes it.
     */
    private boolean blSingleAnchor = true;

    public FragmentTabAnchor() {
    }

    public FragmentTabAnchor(Context context, String type) {
        super();
        this.context = context;
        this.type = type;
        // setActivity later writes into this bundle. On an instance made with the no-argument
        // constructor, requireArguments throws IllegalStateException, because no arguments were
        // set.
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes from the no-argument constructor.
        if (this.context == null) {
            this.context = context;
            // If setActivity was never called, getBoolean falls back to true, which is the
            // single-anchor flow.
            this.type = requireArguments().getString("type");
            this.blSingleAnchor = requireArguments().getBoolean("single", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_common_recycler_view, container, false);
        //绑定布局
        recyclerView = rootView.findViewById(R.id.hot_anchor_RecyclerView);
        Log.w("TAGTabAnchor", "onCreateView");
        //加载数据
        loadAnchorData();
        return rootView;
    }


    //加载数据到mChildList
    private void loadAnchorData() {
        // The outer loop only checks that the type is among the titles. A type that is not a title
        // gives an empty list. A title listed n times adds each matching anchor n times.
        for (int i = 0; i < DubbingData.anchorTitle.size(); i++) {
            String title = DubbingData.anchorTitle.get(i);
            if (type.equals(title)) {
                for (int j = 0; j < DubbingData.AnchorData.size(); j++) {
                    if (type.equals(DubbingData.AnchorData.get(j).getVoice_name())) {
                        mChildList.add(DubbingData.AnchorData.get(j));
                    }
                }
            }
        }

        //将RecyclerView定义成线性显示
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //将RecyclerView设置成垂直显示效果
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //将mChildList传递给Adapter
        adapter = new AdapterAnchor(context, mChildList, this);
        //初始化子列表监听
        initListener();
        recyclerView.setAdapter(adapter);
    }


    //初始化子列表监听事件
    private void initListener() {
        adapter.setOnInnerItemOnClickListener(new AdapterAnchor.InnerItemOnclickListener() {
            @Override
            public void itemClick(int position, View view) {//子项被点击的事件
                switch (view.getId()) {//使用具体ID来判断是哪个子项被按了
                    case R.id.iv_anchor_use://当按使用键时
                        // The screen depends on the flag set by ActivityAnchorChoose, or on the
                        // flag restored from the arguments.
                        if (blSingleAnchor) {
                            Intent intent = new Intent(context, ActivityTtsBasic.class);
                            intent.putExtra("anchor_name", mChildList.get(position).getAnchor_name());
                            intent.putExtra("anchor_English", mChildList.get(position).getAnchor_English());
                            intent.putExtra("anchor_head", mChildList.get(position).getAnchor_head());
                            Log.d("SFAF", "单主播");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, ActivityMultiDubbing.class);
                            intent.putExtra("anchor_name", mChildList.get(position).getAnchor_name());
                            intent.putExtra("anchor_English", mChildList.get(position).getAnchor_English());
                            intent.putExtra("anchor_head", mChildList.get(position).getAnchor_head());
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Keeps the flag in the field for this instance and in the arguments so it survives
     * recreation. It must only be called on an instance built with the two-argument constructor.
     */
    public void setActivity(boolean active) {
        this.blSingleAnchor = active;
        requireArguments().putBoolean("single", active);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mChildList.clear();
        Log.w("TAGTabAnchor", "onDestroyView");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        /* 标识fragment当前是否可见 */
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("TAGTabAnchor", "setUserVisibleHint" + isVisibleToUser);
        if (!isVisibleToUser) {
            if (AdapterAnchor.blAnchorMyHolder()) {
                AdapterAnchor.anchor_try_listen_end();
            }
        }
        // The preview is ended before cancelHandle, because ending needs the handler to still be
        // set. This runs on every visibility change.
        AdapterAnchor.cancelHandle();
    }
}
