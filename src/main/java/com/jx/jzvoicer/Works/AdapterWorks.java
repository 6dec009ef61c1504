/*
 * Binds draft works to list rows showing name, duration and voice, with play/stop, edit and export
 * controls, plus a selection box in manage mode. Playback goes through one UtilPlayPcm. The
 * playing row is kept in myHolder, and a delayed runnable calls listen_end once the computed
 * duration has passed. Each row control calls listen_end first, which stops the audio, resets the
 * row and cancels the pending runnable, so at most one row plays at a time. The edit, export and
 * item listeners must be set before rows are tapped, since they are called as they are.
 */
package com.jx.jzvoicer.Works;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayWorks;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilFile;
import com.jx.jzvoicer.Utils.UtilPcmDuration;
import com.jx.jzvoicer.Utils.UtilPlayPcm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：草稿界面作品列表页适配器
 */
public class AdapterWorks extends RecyclerView.Adapter<AdapterWorks.ViewHolder> {

    private static final String TAG = "AdapterWorks";
    /**
     * Any mode value other than 0 shows the selection box; setManageMode only stores the value, so
     * rows change only when they are bound again.
     */
    private static final int WORKS_MODE_UNMANAGED = 0; //草稿作品管理模式——未启动
    int mManageMode = WORKS_MODE_UNMANAGED;

    private Context mContext;
    private List<DisplayWorks> mDisplayWorksList;
    /**
     * Static, so it is shared by every AdapterWorks instance; a non-null value means a row is
     * currently shown as playing.
     */
    private static ViewHolder myHolder;

    private editOnClickListener mEditListener;       //编辑按钮点击监听
    private exportOnClickListener mExportListener;     //导出按钮点击监听
    private OnItemClickListener mOnItemClickListener;   //单个作品点击监听

    private UtilPlayPcm playPcm = new UtilPlayPcm();
    /**
     * A Handler created without a Looper uses the current thread's looper, so the adapter must be
     * built on the UI thread for the stop runnable to touch views.
     */
    private Handler handler = new Handler();

    //停止播放
    Runnable runnable = this::listen_end;


    /**
     * 构造方法
     *
     * @param context          上下文
     * @param displayWorksList 创作类以列表形式排列
     */
    public AdapterWorks(Context context, List<DisplayWorks> displayWorksList) {
        mContext = context;
        mDisplayWorksList = displayWorksList;
    }

    /**
     * 草稿箱作品编辑按钮点击监听类
     */
    public interface editOnClickListener {
        void onClick(DisplayWorks displayWorks);
    }

    public void setEditOnClickListener(editOnClickListener listen_play_editOnClickListener) {
        this.mEditListener = listen_play_editOnClickListener;
    }

    /**
     * 草稿箱作品导出按钮点击监听类
     */
    public interface exportOnClickListener {
        void onClick(DisplayWorks displayWorks);
    }

    public void setExportOnClickListener(exportOnClickListener listen_play_singleOnClickListener) {
        this.mExportListener = listen_play_singleOnClickListener;
    }

    /**
     * 列表点击监听类
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<DisplayWorks> mDisplayWorksList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 获取作品列表，为空时新建
     */
    public List<DisplayWorks> getDisplayWorksList() {
        // Only this getter creates the list when it is null; the other methods use the field
        // directly.
        if (mDisplayWorksList == null) {
            mDisplayWorksList = new ArrayList<>();
        }
        return mDisplayWorksList;
    }

    /**
     * 取消所有作品的选中状态
     */
    public void resetDraftSelect() {
        // Only the flags change; the caller must refresh the list for the icons to update.
        for (int i = 0; i < mDisplayWorksList.size(); i++) {
            mDisplayWorksList.get(i).setSelect(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_works_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DisplayWorks displayWorks = mDisplayWorksList.get(position);
        // A permissions value of 1 hides the VIP badge; this line only hides it and never sets it
        // back to visible.
        if (BeanUserInfo.getInstance().getPermissions() == 1) {//VIP不显示标识
            holder.ivWorksVip.setVisibility(View.GONE);
        }
        holder.tvWorksName.setText(displayWorks.getWorks_name());//作品名
        holder.tvWorksDuration.setText(displayWorks.getWorks_duration());//时长
        holder.btnWorksDubType.setText(displayWorks.getWorks_dub_type());//音色名
        Glide.with(mContext).asGif().load(R.drawable.works_play_gif).into(holder.ivWorksGif);
        //根据时间寻找对应的内容
        DaoWorks daoWorks = new DaoWorks();
        // Stored works are looked up by creation time at bind time, and the play listener uses the
        // first match.
        List<BeanWorks> list = daoWorks.singleFindTime(displayWorks.getWorks_createTime());
        Log.d(TAG, "" + list.size());

        //local_play
        holder.rlWorksPlay.setOnClickListener((view -> {
            // Stops any row that is already playing, possibly another one, before this row starts.
            listen_end();
            holder.rlWorksPlay.setVisibility(View.GONE);
            holder.rlWorksPause.setVisibility(View.VISIBLE);
            holder.ivWorksGif.setVisibility(View.VISIBLE);
            // Recorded so that listen_end, whether from a tap or from the delayed runnable, resets
            // this row.
            myHolder = holder;
            if (list.get(0).getPath() != null) {
                playPcm.startPlay(list.get(0).getPath());
            }
            float result = 0.0f;
            try {
                // The duration comes from the file size and the format arguments given here; if
                // this throws, result stays 0 and the stop runnable is posted with no delay.
                result = UtilPcmDuration.getPcmDuration(16000, 16, 1, UtilFile.getFileSize(new File(list.get(0).getPath())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, a result of 2.5 seconds posts the runnable after 2500 ms, and it then
            // resets the row through listen_end.
            handler.postDelayed(runnable, (long) (result * 1000));
            Log.d(TAG, "播放时长" + (long) (result * 1000));
        }));

        holder.rlWorksPause.setOnClickListener((view -> {
            // Stop works as a full stop, not a pause; the next play starts the file from the
            // beginning.
            listen_end();
            Log.d(TAG, "停止");
        }));

        holder.rlWorksEdit.setOnClickListener((view -> {
            listen_end();
            mEditListener.onClick(displayWorks);
        }));

        holder.rlWorksExport.setOnClickListener((view -> {
            listen_end();
            mExportListener.onClick(displayWorks);
        }));

        //根据管理模式决定选择框显示状态
        if (mManageMode == WORKS_MODE_UNMANAGED) {
            holder.ivWorksCheckBox.setVisibility(View.GONE);
        } else {
            holder.ivWorksCheckBox.setVisibility(View.VISIBLE);
            if (displayWorks.isSelect()) {
                holder.ivWorksCheckBox.setImageResource(R.drawable.mine_icon_select);
            } else {
                holder.ivWorksCheckBox.setImageResource(R.drawable.mine_icon_unselect);
            }
        }

        holder.itemView.setOnClickListener((view -> {
            // getAdapterPosition gives the position at click time, not at bind time, so it stays
            // correct after items move.
            mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mDisplayWorksList);
        }));


    }

    @Override
    public int getItemCount() {
        return mDisplayWorksList.size();
    }

    public void setManageMode(int WORKS_MODE) {
        mManageMode = WORKS_MODE;
    }

    public void listen_end() {
        // The null check makes listen_end do nothing when no row is playing, which is why every
        // control can call it first.
        if (myHolder != null) {
            playPcm.stopPlay();
            myHolder.rlWorksPause.setVisibility(View.GONE);
            myHolder.rlWorksPlay.setVisibility(View.VISIBLE);
            myHolder.ivWorksGif.setVisibility(View.GONE);
            // Cancelling here stops an earlier auto-stop from firing later and ending a newer
            // playback too early.
            handler.removeCallbacks(runnable);
            myHolder = null;
        }
    }

    /**
     * ViewHolder类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlWorksPlay;
        RelativeLayout rlWorksPause;
        ImageView ivWorksPlayStatus;
        TextView tvWorksPlayStatus;
        TextView tvWorksName;
        TextView tvWorksDuration;
        Button btnWorksDubType;
        RelativeLayout rlWorksExport;
        RelativeLayout rlWorksEdit;
        ImageView ivWorksCheckBox;
        ImageView ivWorksGif;
        ImageView ivWorksVip;

        public ViewHolder(View view) {
            super(view);
            rlWorksPlay = view.findViewById(R.id.rl_works_play);
            rlWorksPause = view.findViewById(R.id.rl_works_pause);
            rlWorksExport = view.findViewById(R.id.rl_works_export);
            rlWorksEdit = view.findViewById(R.id.rl_works_edit);
            ivWorksPlayStatus = view.findViewById(R.id.iv_works_play);
            tvWorksPlayStatus = view.findViewById(R.id.tv_works_play);
            tvWorksName = view.findViewById(R.id.tv_works_item_title);
            tvWorksDuration = view.findViewById(R.id.tv_works_duration);
            btnWorksDubType = view.findViewById(R.id.btn_works_dub_type);
            ivWorksCheckBox = view.findViewById(R.id.iv_works_check_box);
            ivWorksGif = view.findViewById(R.id.iv_works_play_gif);
            ivWorksVip = view.findViewById(R.id.iv_works_vip);
        }
    }
}
