package com.jx.jzvoicer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** Finding lists and pages on a screen, laid out so that their rows exist. */
public class Screens {
    /** The list with the given id under root (or root's first child for id 0), laid out. */
    public static RecyclerView list(View root, int id) {
        RecyclerView list = id == 0 ? (RecyclerView) ((ViewGroup) root).getChildAt(0) : root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The page of an anchor pager whose list starts with the given name. */
    public static View page(ViewPager pages, String first) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            RecyclerView list = list(page, R.id.hot_anchor_RecyclerView);
            View row = list.getChildCount() == 0 ? null : list.getChildAt(0);
            if (row != null && first.contentEquals(((TextView) row.findViewById(R.id.tv_anchor_name_item)).getText())) return page;
        }
        throw new AssertionError("no page starting with " + first);
    }
}
