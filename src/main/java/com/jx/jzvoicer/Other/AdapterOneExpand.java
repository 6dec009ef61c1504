/*
 * Backs a list of question and answer maps, read through the "question" and "answer" keys. One
 * index decides which row shows its answer. A tap on a row's header changes that index and calls
 * notifyDataSetChanged, so every visible row rebinds and at most one stays open.
 */
package com.jx.jzvoicer.Other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.jzvoicer.databinding.DisplayCommonQuestionItemBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 常见问题列表：点击问题展开答案，同一时间只展开一个
 */
public class AdapterOneExpand extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<HashMap<String, String>> mList;
    /**
     * -1 means no row is open; any other value is the list index of the open row.
     */
    private int expandedPosition = -1;

    public AdapterOneExpand(Context context, ArrayList<HashMap<String, String>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DisplayCommonQuestionItemBinding binding = convertView == null
                ? DisplayCommonQuestionItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : DisplayCommonQuestionItemBinding.bind(convertView);
        binding.tvQuestion.setText(mList.get(position).get("question"));
        binding.tvAnswer.setText(mList.get(position).get("answer"));
        boolean expanded = position == expandedPosition;
        binding.layoutHideArea.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.imgControl.setRotation(expanded ? 90 : 0);
        binding.layoutShowArea.setOnClickListener(v -> {
            // Toggles using the state captured at bind time: tapping open row 2 sets -1, while
            // tapping row 5 with row 2 open sets 5, and the rebind closes row 2.
            expandedPosition = expanded ? -1 : position;
            notifyDataSetChanged();
        });
        return binding.getRoot();
    }
}
