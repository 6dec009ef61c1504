/*
 * Lets the user reorder the anchors of a multi-anchor dubbing by dragging rows, shown through
 * AdapterMultiSort and backed by the static list DubbingData.multiData. onCreate builds the
 * adapter before the drag helper, which receives that adapter and the same list. Cancel just
 * closes the screen; save opens ActivityMultiDubbing with the dubSort flag and closes this one,
 * passing no list, so the new order reaches that screen only through the shared list.
 */
package com.jx.jzvoicer.Dubbing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.R;

public class ActivityMultiDubSort extends AppCompatActivity {

    private RecyclerView mRvSort;
    private AdapterMultiSort adapterMultiSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutil_dub_sort);

        // mRvSort must be found first, and loadMultiData must run before initItemTouchHelper,
        // since the callback is built with adapterMultiSort, which stays null until loadMultiData
        // sets it.
        mRvSort = findViewById(R.id.rv_multi_sort);
        //加载排序适配器
        loadMultiData();
        //设置排序拖动
        initItemTouchHelper();

        findViewById(R.id.tv_multi_sort_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_multi_sort_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进行排序后的逻辑，返回多主播编辑界面

                Intent intent = new Intent(ActivityMultiDubSort.this, ActivityMultiDubbing.class);
                intent.putExtra("dubSort",true);
                startActivity(intent);
                finish();

            }
        });
    }

    private void initItemTouchHelper() {
        //创建item帮助类 设置拖动类型
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapterMultiSort, DubbingData.multiData);
        //item帮助类
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemTouchCallback);

        //连接RecyclerView
        mItemTouchHelper.attachToRecyclerView(mRvSort);
    }

    public void loadMultiData() {
        //设置排序消息列表样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSort.setLayoutManager(layoutManager);
        adapterMultiSort = new AdapterMultiSort(this, DubbingData.multiData);
        mRvSort.setAdapter(adapterMultiSort);
    }

}
