/*
 * Binds anchor rows in a RecyclerView and runs an audio preview for one row at a time. All preview
 * state is static and shared by every adapter instance: the player, the handler, the marked row
 * holder and its position. Because of this, each listen or use click first ends the current
 * preview through anchor_try_listen_end. A listen click either plays a stored file larger than 10
 * KB found through DaoAnchor, or starts TTS that writes "<anchor name>.mp3" into the private
 * "listen" directory. anchor_listen_start plays a given file and schedules the automatic stop. The
 * use button saves the chosen anchor on the server and then forwards the click to the listener set
 * by the owning fragment.
 */
package com.jx.jzvoicer.Fragment.AnchorTab;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.DataBean.BeanAnchor;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.DAO.DaoAnchor;
import com.jx.jzvoicer.Dubbing.BeanDubService;
import com.jx.jzvoicer.Dubbing.DubbingDataOKHttp;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilFile;
import com.jx.jzvoicer.Utils.UtilMediaPlay;
import com.jx.jzvoicer.Utils.UtilThumb;
import com.jx.jzvoicer.Utils.UtilTts;
import com.jx.jzvoicer.Utils.UtilsNetWork;
import com.jx.jzvoicer.Utils.UtilsPermission;
import com.jx.jzvoicer.Utils.UtilsSSMLHandle;
import com.jx.jzvoicer.Utils.UtilsToast;

import java.io.File;
import java.util.List;

public class AdapterAnchor extends RecyclerView.Adapter<AdapterAnchor.ViewHolder> {
    private Context mContext;
    private List<DisplayAnchor> mAnchorList;
    private InnerItemOnclickListener mListener;
    /**
     * Player shared by all adapters. cancelHandle sets it to null, and the listen click creates a
     * new one when it finds null.
     */
    private static UtilMediaPlay mediaPlay = new UtilMediaPlay();
    /**
     * Carries the automatic stop and the UI updates that are posted from other threads.
     * cancelHandle sets it to null, and the listen click creates a new Handler on its own thread.
     */
    private static Handler handler = new Handler();
    /**
     * Absolute path of the private "listen" directory, ending in "/". TTS output named after the
     * anchor is written here.
     */
    private String path;
    private Fragment fragment;
    /**
     * Holder of the row whose preview is loading or playing. Null means no preview is active, and
     * then anchor_listen_start and anchor_try_listen_end do nothing.
     */
    private static ViewHolder myHolder = null;
    /**
     * Position of the marked row. onBindViewHolder uses it to reset icons on recycled rows. 999 is
     * only the starting value before any listen click.
     */
    private int myPosition = 999;

    /**
     * Set by the owning fragment. It receives the bound position and the clicked view, which is
     * the use button.
     */
    interface InnerItemOnclickListener {
        void itemClick(int position, View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView anchor_name, anchor_description, tv_anchor_text;
        ImageView iv_anchor_head, iv_anchor_listen_start, iv_anchor_listen_load, iv_anchor_listen_end, anchor_use;
        View ll_anchor_end_page;
        ObjectAnimator animator;

        public ViewHolder(View itemView) {
            super(itemView);
            anchor_name = itemView.findViewById(R.id.tv_anchor_name_item);
            anchor_description = itemView.findViewById(R.id.tv_anchor_description);
            tv_anchor_text = itemView.findViewById(R.id.tv_anchor_text);
            iv_anchor_head = itemView.findViewById(R.id.iv_anchor_head_item);
            iv_anchor_listen_start = itemView.findViewById(R.id.iv_anchor_listen_start);
            iv_anchor_listen_load = itemView.findViewById(R.id.iv_anchor_listen_load);
            iv_anchor_listen_end = itemView.findViewById(R.id.iv_anchor_listen_end);
            anchor_use = itemView.findViewById(R.id.iv_anchor_use);
            ll_anchor_end_page = itemView.findViewById(R.id.ll_anchor_end_page);
            // Spins the loading icon one full turn every 10 seconds, with no end. The listen click
            // starts it, and anchor_try_listen_end ends it.
            animator = ObjectAnimator.ofFloat(iv_anchor_listen_load, "rotation", 0.0f, 360.0f);
            animator.setDuration(10000);//动画时长
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE); //设置动画重复次数，这里-1代表无限
            animator.setRepeatMode(ValueAnimator.RESTART); //动画重复模式
        }
    }

    public AdapterAnchor(Context context, List<DisplayAnchor> list, Fragment fragment) {
        this.mContext = context;
        this.mAnchorList = list;
        // getDir creates the directory if it does not exist, so the path is valid before any TTS
        // output is written there.
        path = mContext.getDir("listen", Context.MODE_PRIVATE).getAbsolutePath() + "/";
        this.fragment = fragment;
        Log.w("AdapterAnchor", "初始化了多少次噢");
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layoutView = inflater.inflate(R.layout.display_anchor_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        DisplayAnchor anchor = mAnchorList.get(position);
        holder.anchor_name.setText(anchor.getAnchor_name());
        holder.anchor_description.setText(anchor.getAcoustic());
        // The click listeners read these tags to find the row, so each click uses the position
        // from the row's latest bind.
        holder.anchor_use.setTag(position);
        holder.iv_anchor_listen_start.setTag(position);
        holder.iv_anchor_head.setTag(anchor.getAnchor_head());
        UtilThumb.addImageView(mContext, anchor.getAnchor_head(), holder.iv_anchor_head);
        //显示分页标签
        if (position == mAnchorList.size() - 1) {
            holder.ll_anchor_end_page.setVisibility(View.VISIBLE);
        } else {
            holder.ll_anchor_end_page.setVisibility(View.GONE);
        }
        holder.anchor_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Android 11 and later require all-files access, and 6.0 to 10 use the app's
                // permission check. Below 6.0 neither branch matches, so the click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11
                    if (!Environment.isExternalStorageManager()) {
                        UtilsPermission.requestPermission(fragment.getActivity(), mContext);
                    } else {
                        if (mListener != null) {
                            // The preview must stop before cancelHandle, because
                            // anchor_try_listen_end does nothing once handler is null.
                            anchor_try_listen_end();
                            cancelHandle();
                            int position = (int) view.getTag();
                            DisplayAnchor display = mAnchorList.get(position);
                            BeanDubService instance = BeanDubService.getInstance();
                            //保存使用的主播
                            String postJson = instance.getSaveAnchorUseParam(display.getAh_id());
                            // Records the chosen anchor through the "SaveAnchorUse" HTTP call
                            // before the fragment is told about the click.
                            DubbingDataOKHttp.GetHttpData(postJson, instance.getSaveAnchorUse(), instance.getUrlBase(), "SaveAnchorUse");
                            // The view passed on is the use button, so the fragment's switch on
                            // its id matches iv_anchor_use.
                            mListener.itemClick((int) view.getTag(), view);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0-10.0
                    if (!UtilsPermission.hasPermissions(mContext, "ALL_PERMISSION")) {
                        UtilsPermission.requestPermission(fragment.getActivity(), mContext);
                    } else {
                        if (mListener != null) {
                            // Same order as the Android 11 branch: end the preview while the
                            // handler still exists, then drop the handler and player.
                            anchor_try_listen_end();
                            cancelHandle();
                            int position = (int) view.getTag();
                            DisplayAnchor display = mAnchorList.get(position);
                            BeanDubService instance = BeanDubService.getInstance();
                            //保存使用的主播
                            String postJson = instance.getSaveAnchorUseParam(display.getAh_id());
                            DubbingDataOKHttp.GetHttpData(postJson, instance.getSaveAnchorUse(), instance.getUrlBase(), "SaveAnchorUse");
                            mListener.itemClick((int) view.getTag(), view);
                        }
                    }

                }
            }
        });
        holder.iv_anchor_listen_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends whichever preview is active, because anchor_try_listen_end acts on the
                // marked holder and not on this row.
                anchor_try_listen_end();
            }
        });
        holder.iv_anchor_listen_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes sure the listen directory exists before TTS writes into it. The returned
                // File is not needed here.
                mContext.getDir("listen", Context.MODE_PRIVATE);
                // Ends any previous preview while the handler is still set. Only after that is a
                // new handler created if cancelHandle had cleared it.
                anchor_try_listen_end();
                if (handler == null) {
                    handler = new Handler();
                }
                //获取权限
                if (!UtilsPermission.hasPermissions(mContext, "ALL_PERMISSION")) {
                    UtilsPermission.requestPermissionsInit(fragment);
                } else {
                    // The network is checked even when a stored file would be played.
                    if (UtilsNetWork.isConn(mContext)) {
                        int position = (int) v.getTag();
                        holder.iv_anchor_listen_start.setVisibility(View.INVISIBLE);
                        holder.iv_anchor_listen_load.setVisibility(View.VISIBLE);
                        holder.animator.start();
                        if (mediaPlay == null) {
                            mediaPlay = new UtilMediaPlay();
                        }
                        // Marks this row as the active preview, so the static methods can later
                        // change its icons.
                        myHolder = holder;
                        myPosition = position;
                        DisplayAnchor display = mAnchorList.get(position);
                        String anchor_name = display.getAnchor_name();
                        Log.d("DACESHI", "AdapterAnchor1:" + anchor_name);
                        DaoAnchor dao = new DaoAnchor();
                        //查找数据库
                        List<BeanAnchor> anchors = dao.singleFind(anchor_name);
                        if (anchors.size() != 0) {
                            Log.w("TabAnchor", "有数据");
                            //判断文件长度，过短则删除后重新生成，否则直接播放
                            String anchor_ssml_path = anchors.get(0).getPath();
                            Log.w("TabAnchor", anchor_ssml_path);
                            File file = new File(anchor_ssml_path);
                            long length = file.length();
                            // Files of 10240 bytes or less are treated as incomplete: the record
                            // and the file are deleted, and TTS makes a new one. For example, an
                            // 8000-byte file is regenerated and a 20000-byte file plays directly.
                            // File.length returns 0 for a missing file, so a missing file is also
                            // regenerated.
                            if (length <= 1024 * 10) {
                                //需要删除
                                dao.delete_data(anchor_ssml_path);
                                new UtilFile().deleteLocal(file);
                                String anchor_ssml_ssml = display.getAnchor_content();
                                String anchor_EN = display.getAnchor_English();
                                // Builds SSML from the anchor's sample text and English name. When
                                // the result is empty, nothing is synthesized.
                                String ssml = new UtilsSSMLHandle(anchor_EN, "0", "0", "50", true).start(anchor_ssml_ssml);
                                if (!TextUtils.isEmpty(ssml)) {
                                    //需要生成数据,试听文件名为主播名称+.mp3
                                    UtilTts.setPath(path, anchor_name + ".mp3");
                                    UtilTts.TtsStart(mContext, ssml, null, true);
                                }
                            } else {
                                // The stored file is large enough, so it plays at once without
                                // TTS.
                                anchor_listen_start(anchors.get(0).getPath());
                            }
                        } else {
                            //开始生成数据
                            String anchor_ssml_ssml = display.getAnchor_content();
                            String anchor_EN = display.getAnchor_English();
                            String ssml = new UtilsSSMLHandle(anchor_EN, "0", "0", "50", true).start(anchor_ssml_ssml);
                            if (!TextUtils.isEmpty(ssml)) {
                                //需要生成数据
                                UtilTts.setPath(path, anchor_name + ".mp3");
                                UtilTts.TtsStart(mContext, ssml, null, true);
                            }
                            Log.w("TabAnchor", "没数据");
                        }
                    } else {
                        new UtilsToast(mContext, "网络异常").show(0, Gravity.CENTER);
                    }
                }
            }
        });
        // Recycled holders can still show the loading or stop icons of the row they showed before.
        // Every row except the marked position is reset to the play icon. When no preview is
        // marked, nothing is reset.
        if (myHolder != null) {
            if (myPosition != position) {
                holder.iv_anchor_listen_start.setVisibility(View.VISIBLE);
                holder.iv_anchor_listen_load.setVisibility(View.GONE);
                holder.iv_anchor_listen_end.setVisibility(View.GONE);
            }
        }
    }

    //getItemCount()获取集合大小
    @Override
    public int getItemCount() {
        return mAnchorList.size();
    }

    /**
     * Acts only while a row is marked. It starts playback of the given path, then shows the stop
     * icon and the "停止" label on that row.
     */
    public static void anchor_listen_start(String path) {
        if (myHolder != null) {
            Log.w("UtilTts", "listen_start");
            mediaPlay.SetSourcePath(path);
            mediaPlay.StartPlay();
            // Schedules the automatic stop after getTotalTime, which postDelayed reads as
            // milliseconds. Stopping earlier removes this callback, because anchor_try_listen_end
            // clears the handler's queue.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    anchor_try_listen_end();
                }
            }, mediaPlay.getTotalTime());
            // This can be reached off the main thread. In that case the icon change is posted
            // through handler.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                //当前线程是主线程
                myHolder.iv_anchor_listen_end.setVisibility(View.VISIBLE);
                myHolder.tv_anchor_text.setText("停止");
            } else {
                //当前线程不是主线程
                Log.w("UtilTts", "转移到主线程更新UI");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The preview may have been stopped on the main thread in between.
                        if (myHolder != null) {
                            myHolder.iv_anchor_listen_end.setVisibility(View.VISIBLE);
                            myHolder.tv_anchor_text.setText("停止");
                        }
                    }
                });
            }
        }
    }

    /**
     * Stops the player and TTS, and drops pending callbacks including the auto-stop. It then
     * restores the row's icons and clears the mark. It acts only when a row is marked and handler
     * exists.
     */
    public static void anchor_try_listen_end() {
        if (myHolder != null) {
            if (handler != null) {
                mediaPlay.StopPlay();
                UtilTts.TtsStop();
                // Passing null removes every pending runnable on this handler. That includes the
                // automatic stop and any UI update that anchor_listen_start posted.
                handler.removeCallbacksAndMessages(null);
                myHolder.iv_anchor_listen_load.setVisibility(View.GONE);
                myHolder.iv_anchor_listen_end.setVisibility(View.GONE);
                myHolder.iv_anchor_listen_start.setVisibility(View.VISIBLE);
                myHolder.animator.end();
                myHolder.tv_anchor_text.setText("试听");
                // Once the mark is cleared, both static preview methods do nothing until the next
                // listen click marks a row.
                myHolder = null;
            }
        }
    }

    /**
     * Only drops the references and stops nothing, which is why callers end the preview first. The
     * next listen click creates both objects again.
     */
    public static void cancelHandle() {
        if (handler != null) {
            handler = null;
        }
        if (mediaPlay != null) {
            mediaPlay = null;
        }
    }

    /**
     * Lets fragments check whether a preview is active before they end it.
     */
    public static boolean blAnchorMyHolder() {
        return myHolder != null;
    }
}
