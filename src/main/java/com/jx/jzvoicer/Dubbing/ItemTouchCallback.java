/*
 * ItemTouchHelper callback that lets rows be dragged up and down with swiping turned off. Each
 * move swaps the entries in the shared list and tells the adapter.
 */
package com.jx.jzvoicer.Dubbing;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 列表上下拖动排序：交换列表中的两项并通知适配器
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> list;

    public ItemTouchCallback(RecyclerView.Adapter<?> adapter, List<?> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags are UP|DOWN and swipe flags are 0, so a swipe never triggers onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // The list must be the adapter's own backing list; moving row 2 to 3 swaps those entries,
        // then notifies the move so data and rows keep the same order.
        Collections.swap(list, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
