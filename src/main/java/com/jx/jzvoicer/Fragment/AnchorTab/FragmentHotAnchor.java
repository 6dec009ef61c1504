/*
 * Lists the anchors whose getType() equals "热门" in a vertical RecyclerView, using the shared
 * AdapterAnchor. When the use button is clicked, it opens ActivityTtsBasic with that anchor's
 * name, English name and head. Every visibility change clears the adapter's static handler and
 * player, and hiding the page first ends any active preview.
 */
package com.jx.jzvoicer.Fragment.AnchorTab;

import android.content.BroadcastReceiver;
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
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentHotAnchor extends Fragment {
    //定义数据List容器
    private List<DisplayAnchor> mChildList = new ArrayList<>();
    //定义Adapter
    private AdapterAnchor adapter;
    //定义RecyclerView
    private RecyclerView hotAnchorRecyclerView;

    private BroadcastReceiver receiver;
    private Context context;
    private View rootView;


    /**
     * The system uses this constructor when it recreates the fragment. onAttach then supplies the
     * context.
     */
    public FragmentHotAnchor() {
    }

    public FragmentHotAnchor(Context context) {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout and RecyclerView id as FragmentTabAnchor.
        rootView = inflater.inflate(R.layout.activity_common_recycler_view, container, false);
        //绑定布局
        hotAnchorRecyclerView = rootView.findViewById(R.id.hot_anchor_RecyclerView);
        //加载热门主播
        loadHotAnchor();
        return rootView;
    }


    //加载数据到mChildList
    private void loadHotAnchor() {
        // A recreated view starts from an empty list.
        mChildList.clear();
        // Keeps the source order. For example, 10 anchors of which 3 are hot give 3 rows, in the
        // same relative order.
        for (int i = 0; i < DubbingData.AnchorData.size(); i++) {
            if (DubbingData.AnchorData.get(i).getType().equals("热门")) {
                mChildList.add(DubbingData.AnchorData.get(i));
            }
        }
        //将RecyclerView定义成线性显示
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //将RecyclerView设置成垂直显示效果
        manager.setOrientation(RecyclerView.VERTICAL);
        hotAnchorRecyclerView.setLayoutManager(manager);
        //将mChildList传递给Adapter
        adapter = new AdapterAnchor(context, mChildList, this);
        //初始化子列表监听
        initListener();
        hotAnchorRecyclerView.setAdapter(adapter);
    }


    //初始化子列表监听事件
    private void initListener() {
        adapter.setOnInnerItemOnClickListener(new AdapterAnchor.InnerItemOnclickListener() {
            @Override
            public void itemClick(int position, View view) {//子项被点击的事件
                // Only the use button is handled, and any other view id is ignored.
                switch (view.getId()) {//使用具体ID来判断是哪个子项被按了
                    case R.id.iv_anchor_use://当按使用键时
                        Intent intent = new Intent(context, ActivityTtsBasic.class);
                        intent.putExtra("anchor_name", mChildList.get(position).getAnchor_name());
                        intent.putExtra("anchor_English", mChildList.get(position).getAnchor_English());
                        intent.putExtra("anchor_head", mChildList.get(position).getAnchor_head());
                        Log.d("SFAF", "单主播");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        /* 标识fragment当前是否可见 */
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("TAGHotAnchor", "setUserVisibleHint" + isVisibleToUser);
        // The preview is ended before cancelHandle, because ending needs handler to still be set.
        if (!isVisibleToUser) {
            if (AdapterAnchor.blAnchorMyHolder()) {
                AdapterAnchor.anchor_try_listen_end();
            }
        }
        // This runs on every visibility change, whether the page is shown or hidden. A new handler
        // and player are therefore created on the next listen click.
        AdapterAnchor.cancelHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadHotAnchor empties the list too, each time the view is created.
        mChildList.clear();
    }
}
