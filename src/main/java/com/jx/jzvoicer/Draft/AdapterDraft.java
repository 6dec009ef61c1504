/*
 * Shows each draft as a RecyclerView row: the anchor names joined by spaces, the title, the
 * dubbing type, up to four overlapping circular anchor heads loaded with Glide, and a check box
 * that appears only in manage mode. The adapter keeps the list reference it was given and reads it
 * on every bind, so selection flags changed through resetDraftSelect or on the list itself show on
 * the next bind. setManageMode only stores the mode, so a rebind such as notifyAdapter is needed
 * before rows change. Row taps go to the listener set with setOnItemClickListener, which must be
 * set before any row is tapped.
 */
package com.jx.jzvoicer.Draft;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jx.common.circlehead.CircleImageView;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayDraft;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterDraft extends RecyclerView.Adapter<AdapterDraft.ViewHolder> {

    private static final String TAG = "AdapterDraft";
    private List<DisplayDraft> mDisplayDraftList;//草稿数据，每条草稿
    private Context mContext;
    /**
     * Only the value 0 hides the check boxes; setManageMode with any other value shows them, each
     * with its draft's select icon.
     */
    int mManageMode = DRAFT_MODE_UNMANAGED;//判断是否在管理模式中
    private static final int DRAFT_MODE_UNMANAGED = 0;
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsAdd = true;//判断是否添加完毕

    public AdapterDraft(Context context, List<DisplayDraft> DisplayDraftList) {
        this.mContext = context;
        this.mDisplayDraftList = DisplayDraftList;

    }

    /**
     * Replaces a null list with an empty one on first call; the other methods read the field
     * directly and need it non-null.
     */
    public List<DisplayDraft> getDisplayDraftList() {
        if (mDisplayDraftList == null) {
            mDisplayDraftList = new ArrayList<>();
        }
        return mDisplayDraftList;
    }

    /**
     * Stores the flag, then rebinds every row so mode and selection changes appear.
     */
    public void notifyAdapter(boolean isAdd) {
        mIsAdd = isAdd;
        notifyDataSetChanged();
    }

    //重置草稿选择状态
    public void resetDraftSelect() {
        // Only clears the flags; rows keep showing their old check icons until the next rebind,
        // such as notifyAdapter.
        for (int i = 0; i < mDisplayDraftList.size(); i++) {
            mDisplayDraftList.get(i).setSelect(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定子布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_draft_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d(TAG, "position" + position);
        DisplayDraft displayDraft = mDisplayDraftList.get(position);

        //获取主播昵称
        List<String> anchorName = displayDraft.getDraft_anchor_name();
        //获取主播头像
        List<String> draft_anchor_head = displayDraft.getDraft_anchor_head();
        Log.d(TAG, "size" + draft_anchor_head.size());

        StringBuilder stringBuilder = new StringBuilder();
        // get(0) is read before the loop, so the name list must hold at least one entry; both
        // branches then append a space and the name for every index above 0, so names A, B, C
        // become "A B C".
        stringBuilder.append(anchorName.get(0));
        for (int j = 0; j < anchorName.size(); j++) {
            //主播名之间用空格分隔
            if (j > 0 && j != anchorName.size() - 1) {
                stringBuilder.append(" ");
                stringBuilder.append(anchorName.get(j));
            } else if (j > 0 && j == anchorName.size() - 1) {
                stringBuilder.append(" ");
                stringBuilder.append(anchorName.get(j));
            }
        }
        Log.d(TAG, "anchorName.toString():" + stringBuilder.toString());
        holder.mTvDraftAnchorName.setText(stringBuilder.toString());

        //设置草稿标题
        holder.mTvDraftTitle.setText(displayDraft.getDraft_title());
        //设置草稿的配音类型
        holder.mBtnDraftDubType.setText(displayDraft.getDraft_dub_type());

        //主播头像
        Object bindTag = new Object();
        holder.mRlDraftAnchorHead.setTag(bindTag);//设置对应视图的标签，每次绑定一个

        Log.d("ceshi", "加载头像");
        //展示头像view，最多4个
        int count = 0;
        if (draft_anchor_head.size() != 0) {
            // Example: five head URLs give a count of 4, and an empty list gives 0, so no image
            // views are made.
            count = Math.min(draft_anchor_head.size(), 4);
        }
        Log.d(TAG, position + "count:" + count);

        // A recycled row still holds the heads from its last bind, so they are cleared first. New
        // heads are added later in the Glide callback, which compares this bind's tag so that a
        // load from an earlier bind is dropped.
        holder.mRlDraftAnchorHead.removeAllViews();
        for (int j = 0; j < count; j++) {
            CircleImageView civ = new CircleImageView(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(R.dimen.pic_width),
                    mContext.getResources().getDimensionPixelSize(R.dimen.pic_height));
            // Heads overlap by stepping the left margin 11 dp per index: at density 3, head 1 sits
            // at dip2px(11) = (int)(33 + 0.5) = 33 px and head 2 at 66 px, while head 0 keeps no
            // margin.
            if (j != 0) {
                layoutParams.setMargins(dip2px(mContext, j * 11), 0, 0, 0);
            }
            civ.setLayoutParams(layoutParams);
            Log.d(TAG, "加载头像" + j + ":" + draft_anchor_head.get(j));
            // Each view is added when its load finishes, so its position comes from its margin but
            // which head draws on top follows the order the loads complete.
            Glide.with(mContext).load(draft_anchor_head.get(j)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    //视图已被重新绑定时不再添加
                    if (holder.mRlDraftAnchorHead.getTag() == bindTag) {
                        civ.setImageDrawable(resource);
                        holder.mRlDraftAnchorHead.addView(civ);
                    }
                }
            });
        }
        if (mManageMode == DRAFT_MODE_UNMANAGED) {
            //非管理状态、隐藏复选框
            holder.mIvCheckBox.setVisibility(View.GONE);
        } else {
            //管理状态、显示复选框
            holder.mIvCheckBox.setVisibility(View.VISIBLE);
            if (displayDraft.isSelect()) {
                holder.mIvCheckBox.setImageResource(R.drawable.mine_icon_select);
            } else {
                holder.mIvCheckBox.setImageResource(R.drawable.mine_icon_unselect);
            }
        }

        // getAdapterPosition is read at tap time, not the bound position, so a row that moved
        // since binding reports where it is now; the listener is called without a null check.
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mDisplayDraftList);
        });
    }

    /**
     * dp和像素转换
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 11 dp at density 2.75 is 30.25 + 0.5, cast
        // to 30 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDraftTitle;//草稿标题
        TextView mTvDraftAnchorName;//视频主播名
        RelativeLayout mRlRootView;
        Button mBtnDraftDubType;//配音类型
        RelativeLayout mRlDraftAnchorHead;//主播头像组

        ImageView mIvCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCheckBox = itemView.findViewById(R.id.iv_draft_check_box);
            mTvDraftTitle = itemView.findViewById(R.id.tv_draft_item_title);
            mRlRootView = itemView.findViewById(R.id.rl_root_view);
            //配音类型
            mBtnDraftDubType = itemView.findViewById(R.id.btn_draft_dub_type);
            mRlDraftAnchorHead = itemView.findViewById(R.id.rl_draft_anchor_head);
            mTvDraftAnchorName = itemView.findViewById(R.id.tv_draft_anchor_name);
        }
    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<DisplayDraft> mDisplayDraftList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setManageMode(int manageMode) {
        mManageMode = manageMode;
    }

    @Override
    public int getItemCount() {
        return mDisplayDraftList.size();
    }
}
