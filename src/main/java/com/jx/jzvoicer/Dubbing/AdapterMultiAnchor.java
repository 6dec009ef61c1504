/*
 * Shows one editable row per anchor in a multi-anchor dubbing: the name, a Glide-loaded head, a
 * text box, and buttons for the text sample, full listen, polyphone settings and choosing another
 * anchor. Text typed in a row is written straight into that anchor's content in the list given to
 * the constructor, then reported through InnerItemTextChange. The four buttons report through
 * InnerItemOnclickListener with the row position, view and holder, and addData and removeData call
 * InnerItemHideFocus first. The text-change and hide-focus listeners are called without null
 * checks, so both must be set before a text box is touched or a row is added or removed.
 */
package com.jx.jzvoicer.Dubbing;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.R;

import java.util.List;

public class AdapterMultiAnchor extends RecyclerView.Adapter<AdapterMultiAnchor.ViewHolder> {
    public ViewHolder myHolder = null;
    private Context mContext;
    private List<DisplayAnchor> mAnchorList;

    public AdapterMultiAnchor(Context mContext, List<DisplayAnchor> anchorList) {
        this.mContext = mContext;
        this.mAnchorList = anchorList;
    }

    /**
     * 内部实现点击事件
     */
    private InnerItemOnclickListener mListener;

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    /**
     * 定义内部接口，被外部类调用
     */
    interface InnerItemOnclickListener {
        /**
         * position comes from the clicked view's tag, set to the bound position on each bind;
         * holder lets the receiver reach the row's other views.
         */
        void itemClick(int position, View view, ViewHolder holder);
    }

    /**
     * 实现内容变化监听
     */
    private InnerItemTextChange itemTextChange;

    interface InnerItemTextChange {
        /**
         * Called on touch down in the text box and after each text change, with that row's
         * EditText.
         */
        void textChange(int position, EditText editText);
    }

    public void setInnerItemTextChange(InnerItemTextChange itemTextChange) {
        this.itemTextChange = itemTextChange;
    }

    /**
     * 实现焦点隐藏监听  隐藏退出编辑框
     */
    private InnerItemHideFocus itemHideFocus;

    interface InnerItemHideFocus {
        void hideFocus();
    }

    public void setOnInnerItemHideFocus(InnerItemHideFocus itemHideFocus) {
        this.itemHideFocus = itemHideFocus;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定子布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_multi_anchor_item, parent, false);
        Log.w("sss1", "执行了多少此次");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.w("sss2", "onBindViewHolder" + position);
        //设置主播名字
        holder.tv_multi_anchor_name.setText(mAnchorList.get(position).getAnchor_name());
        //获取主播头像信息
        Glide.with(mContext)
                .load(mAnchorList.get(position).getAnchor_head())
                .placeholder(R.drawable.load_img_default)//图片加载出来前，显示的图片
                .into(holder.ivMultiAnchorHead);

        // Tags are refreshed on every bind so the click handlers, which read position from the
        // tag, follow the holder's current row.
        holder.btn_multi_anchor_textSample.setTag(position);
        holder.btn_multi_anchor_listens.setTag(position);
        holder.btn_multi_anchor_set.setTag(position);
        holder.ll_multi_anchor_choose.setTag(position);

        //移除复用View上旧的文本监听
        if (holder.et_multi_dubbing_text.getTag() != null && holder.et_multi_dubbing_text.getTag() instanceof TextWatcher) {
            // The watcher from the last bind must go before setText; left in place, setText would
            // fire it and write this anchor's text into the previous row's anchor.
            holder.et_multi_dubbing_text.removeTextChangedListener((TextWatcher) holder.et_multi_dubbing_text.getTag());
        }
        //获取编辑框文本内容
        holder.et_multi_dubbing_text.setText(mAnchorList.get(position).getContent());

        // On touch down the parent is asked not to intercept, so a drag inside the box isn't taken
        // as a list scroll, and interception is allowed again on up; returning false lets the
        // EditText still handle the touch.
        holder.et_multi_dubbing_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    itemTextChange.textChange(position, holder.et_multi_dubbing_text);
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        //编辑框内容变化时设置监听事件
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mAnchorList.get(position).setContent(editable.toString());
                itemTextChange.textChange(position, holder.et_multi_dubbing_text);
                Log.w("sss", "改完后");
            }
        };
        // The watcher is added after setText so binding doesn't report a change, and it is kept in
        // the tag for removal on the next bind; it writes into the anchor at the bound position,
        // so the list must still match that position when the user types.
        holder.et_multi_dubbing_text.addTextChangedListener(textWatcher);
        holder.et_multi_dubbing_text.setTag(textWatcher);


        // Example: with three anchors every row shows delete; removing one leaves two, and the
        // full rebind in removeData hides delete on both rows.
        if (mAnchorList.size() == 2) {//最少两个主播
            holder.btn_multi_anchor_delete.setVisibility(View.GONE);
        } else {
            holder.btn_multi_anchor_delete.setVisibility(View.VISIBLE);
        }
        holder.btn_multi_anchor_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind; removeData's full rebind refreshes it for
                // every row.
                removeData(position);
            }
        });
        holder.btn_multi_anchor_textSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.itemClick((Integer) view.getTag(), view, holder);
                }
            }
        });
        holder.btn_multi_anchor_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.itemClick((Integer) view.getTag(), view, holder);
                }
            }
        });
        holder.ll_multi_anchor_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.itemClick((Integer) view.getTag(), view, holder);
                }
            }
        });
        holder.btn_multi_anchor_listens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.itemClick((Integer) view.getTag(), view, holder);
                }
            }
        });


    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Switches the text box off and back on each time the row is attached; it always ends
        // enabled.
        holder.et_multi_dubbing_text.setEnabled(false);
        holder.et_multi_dubbing_text.setEnabled(true);
    }

    @Override
    public int getItemCount() {
        return mAnchorList.size();
    }

    /**
     * Hides focus first, then removes the entry; notifyDataSetChanged after notifyItemRemoved
     * rebinds every row so captured positions, tags and delete visibility match the shorter list.
     */
    public void removeData(int position) {
        //隐藏焦点
        itemHideFocus.hideFocus();

        //移除数据
        mAnchorList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end, so with two anchors the new one lands at index 2, then rebinds every row
     * so delete buttons reappear once there are three.
     */
    public void addData(DisplayAnchor anchor) {
        //隐藏焦点
        itemHideFocus.hideFocus();
        //添加数据
        mAnchorList.add(anchor);
        //添加的位置为最后
        notifyItemInserted(mAnchorList.size() - 1);
        notifyDataSetChanged();
    }

//    ---------------------------------
//    主播item视图

    static class ViewHolder extends RecyclerView.ViewHolder {

        EditText et_multi_dubbing_text;//文本内容
        TextView tv_multi_anchor_name;//主播名字
        Button btn_multi_anchor_delete;

        Button btn_multi_anchor_textSample;//文本参考范例，隐藏或显示参考文本
        Button btn_multi_anchor_listens;//全文试听
        Button btn_multi_anchor_set;//多音字处理
        ImageView ivMultiAnchorHead;//主播头像
        LinearLayout ll_multi_anchor_choose;//点击选择更换主播
        ImageView ivMultiAnchorLoad;
        ImageView ivMultiAnchorGif;
        ObjectAnimator animator;
        LinearLayout ll_multi_anchor_listen;

        public ViewHolder(View view) {
            super(view);
            et_multi_dubbing_text = view.findViewById(R.id.et_multi_dubbing_text);
            tv_multi_anchor_name = view.findViewById(R.id.tv_multi_anchor_name);
            btn_multi_anchor_delete = view.findViewById(R.id.multi_anchor_item_close);
            btn_multi_anchor_textSample = view.findViewById(R.id.btn_multi_anchor_textSample);
            btn_multi_anchor_listens = view.findViewById(R.id.btn_multi_anchor_listens);
            btn_multi_anchor_set = view.findViewById(R.id.btn_multi_anchor_set);
            ivMultiAnchorHead = view.findViewById(R.id.iv_multi_anchor_head);
            ll_multi_anchor_choose = view.findViewById(R.id.ll_anchor_headName);
            ivMultiAnchorLoad = view.findViewById(R.id.iv_multi_anchor_load);
            ivMultiAnchorGif = view.findViewById(R.id.iv_multi_anchor_gif);
            ll_multi_anchor_listen = view.findViewById(R.id.ll_multi_anchor_listen);
            // Built once per holder and not started here: it turns ivMultiAnchorLoad one full turn
            // every 10 seconds at constant speed and restarts without end.
            animator = ObjectAnimator.ofFloat(ivMultiAnchorLoad, "rotation", 0F, 360F);
            animator.setDuration(10000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
        }
    }

}
