/*
 * RecyclerView adapter that shows one tutorial title per row and forwards row taps to an optional
 * listener as the clicked position.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.databinding.DisplayTutorialTitleBinding;

import java.util.List;

/**
 * 教程标题列表，点击一行回调它的位置
 */
public class AdapterTutorialTitle extends RecyclerView.Adapter<AdapterTutorialTitle.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list is used directly, not copied, so changes only show after a notify call.
     */
    private final List<String> mList;
    private ViewOnClickListener listener;

    public interface ViewOnClickListener {
        void onClick(int position);
    }

    public AdapterTutorialTitle(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setViewOnClickListener(ViewOnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView attaches item views
        // itself.
        return new ViewHolder(DisplayTutorialTitleBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvTutorialTitle.setText(mList.get(position));
        // The listener field is read at click time, so it may be set after the rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens rather than when the row was bound,
                // so it stays correct after rows move.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DisplayTutorialTitleBinding binding;

        ViewHolder(DisplayTutorialTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
