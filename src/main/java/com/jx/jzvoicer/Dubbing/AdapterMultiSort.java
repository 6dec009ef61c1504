/*
 * Shows each anchor in the sort list with its head, name and text, either collapsed (tvTextClose
 * with the open button) or expanded (tvTextOpen with the close button). Rows read the list given
 * to the constructor, so reordering that list and notifying the adapter changes the order shown.
 * Only one row at a time is expanded by the open button: the static myHolder remembers it, and
 * opening another row collapses it first. Every bind starts a row collapsed.
 */
package com.jx.jzvoicer.Dubbing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.common.circlehead.CircleImageView;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.R;

import java.util.List;

public class AdapterMultiSort extends RecyclerView.Adapter <AdapterMultiSort.viewHolder>{
    private List<DisplayAnchor> mDataList;//每个主播
    private Context mContext;
    /**
     * Static, so every instance of this adapter shares it; holds the holder last expanded by its
     * open button, or null.
     */
    private static viewHolder myHolder;
    public AdapterMultiSort(Context context, List<DisplayAnchor> DataList) {
        this.mContext = context;
        this.mDataList = DataList;
    }
    @NonNull
    @Override
    public AdapterMultiSort.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定子布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_dub_sort_item, parent, false);
        return new AdapterMultiSort.viewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull AdapterMultiSort.viewHolder holder, int position) {
        //获取文本内容
        String contents= mDataList.get(position).getContent();
        // With null content both text views are emptied.
        if(contents!=null){
            holder.tvTextOpen.setText(contents);
            holder.tvTextClose.setText(contents);
        }else {
            holder.tvTextOpen.setText("");
            holder.tvTextClose.setText("");
            Log.d("AST","文本样例内容是空");
        }
        // A row is bound collapsed; if it was the expanded one, no row stays expanded.
        holder.btnTextOpen.setVisibility(View.VISIBLE);
        holder.btnTextClose.setVisibility(View.GONE);
        holder.tvTextOpen.setVisibility(View.GONE);
        holder.tvTextClose.setVisibility(View.VISIBLE);
        if (myHolder == holder) {
            myHolder = null;
        }
        // Name and head are set on every bind, since the holder may last have shown another
        // anchor.
        holder.tvAnchor.setText(mDataList.get(position).getAnchor_name());
        Glide.with(mContext).load(mDataList.get(position).getAnchor_head()).
                placeholder(R.drawable.load_img_default).into(holder.ivAnchor);

        //展开当前文本，同时收起上一个展开的文本
        holder.btnTextOpen.setOnClickListener(view -> {
            // Example: with row A expanded, tapping open on row B first collapses A through
            // myHolder, then expands B and stores it.
            if (myHolder != null) {
                myHolder.btnTextOpen.setVisibility(View.VISIBLE);
                myHolder.btnTextClose.setVisibility(View.GONE);
                myHolder.tvTextOpen.setVisibility(View.GONE);
                myHolder.tvTextClose.setVisibility(View.VISIBLE);
                myHolder = null;
            }
            holder.btnTextOpen.setVisibility(View.GONE);
            holder.btnTextClose.setVisibility(View.VISIBLE);
            holder.tvTextOpen.setVisibility(View.VISIBLE);
            holder.tvTextClose.setVisibility(View.GONE);
            myHolder = holder;
        });
        holder.btnTextClose.setOnClickListener(view -> {
            // Collapses only this row and leaves myHolder pointing at it; a later open on another
            // row collapses it again, which changes nothing.
            holder.btnTextOpen.setVisibility(View.VISIBLE);
            holder.btnTextClose.setVisibility(View.GONE);
            holder.tvTextOpen.setVisibility(View.GONE);
            holder.tvTextClose.setVisibility(View.VISIBLE);
        });
    }

    public int getItemCount() {
        return mDataList.size();

    }

    static class viewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivAnchor;
        TextView tvTextOpen,tvTextClose;
        TextView tvAnchor;
        Button btnTextOpen,btnTextClose;

        public viewHolder(View view) {
            super(view);

            ivAnchor = (CircleImageView) view.findViewById(R.id.iv_multi_sort_head);
            tvAnchor = view.findViewById(R.id.tv_multi_sort_name);
            tvTextOpen = view.findViewById(R.id.tv_multi_text_open);
            tvTextClose = view.findViewById(R.id.tv_multi_text_close);
            btnTextOpen = view.findViewById(R.id.btn_multi_sort);
            btnTextClose = view.findViewById(R.id.btn_multi_sort_close);
        }
    }





}
