/*
 * Binds background music entries to list rows, marks the row whose name equals the current music
 * name, and lets the user preview one track at a time or pick one through UseOnclickListener.
 * Preview state lives in static fields shared by every adapter instance: the player, the handler
 * holding the auto-stop task and the playing row. A play tap first calls stopPlay to reset any
 * earlier preview, then fills these fields and schedules stopPlay after the track's total time;
 * stop, use and the timer all end playback through stopPlay.
 */
package com.jx.jzvoicer.BgMusic;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.BeanBackgroundMusic;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilMediaPlay;

import java.util.List;

public class AdapterBgMusic extends RecyclerView.Adapter<AdapterBgMusic.ViewHolder> {

    private List<BeanBackgroundMusic> mMusicList;
    private Context mContext;
    private String mMusicName;   //当前使用的音乐名称
    private UseOnclickListener mListener;
    /**
     * Static, so starting a preview in any row or adapter instance replaces the one before; all
     * three are set together on play and cleared together in stopPlay.
     */
    private static UtilMediaPlay mediaPlay;
    private static Handler handler;
    private static ViewHolder myHolder;

    public void setUseOnclickListener(UseOnclickListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvDuration;
        TextView tvPlay;
        ImageView imgPlay;
        ImageView imgUse;
        ImageView imgLoad;
        ImageView imgStop;
        ImageView imgCover;
        ObjectAnimator animatorLoad;
        ObjectAnimator animatorCover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_music_name);
            tvDuration = itemView.findViewById(R.id.tv_music_duration);
            tvPlay = itemView.findViewById(R.id.tv_play_music);
            imgPlay = itemView.findViewById(R.id.img_music_play);
            imgUse = itemView.findViewById(R.id.img_music_use);
            imgLoad = itemView.findViewById(R.id.img_music_load);
            imgStop = itemView.findViewById(R.id.img_music_stop);
            imgCover = itemView.findViewById(R.id.img_music_cover);
            animatorLoad = AnimatorSet(imgLoad);
            animatorCover = AnimatorSet(imgCover);
        }
    }

    /*播放旋转动画*/
    public static ObjectAnimator AnimatorSet(ImageView view) {
        // One turn from 0 to 360 degrees every 10000 ms at constant speed, restarting forever
        // until end() is called, which leaves the view at 360 degrees, the same look as 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0.0F, 360.0F);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        return animator;
    }

    interface UseOnclickListener {
        void itemClick(int position, BeanBackgroundMusic dub);
    }

    public AdapterBgMusic(List<BeanBackgroundMusic> mMusicList, Context mContext,String musicName) {
        this.mMusicList = mMusicList;
        this.mContext = mContext;
        this.mMusicName = musicName;
    }

    @NonNull
    @Override
    public AdapterBgMusic.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_music_item, parent, false);
        return new AdapterBgMusic.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBgMusic.ViewHolder holder, int position) {
        final BeanBackgroundMusic music = mMusicList.get(position);
        holder.tvDuration.setText(music.getMusicTime());
        holder.tvName.setText(music.getMusicName());
        // Both branches set the icon because rows are recycled and may still show the previous
        // item's state.
        if (music.getMusicName().equals(mMusicName)) {
            holder.imgUse.setImageDrawable(mContext.getResources().getDrawable(R.drawable.music_btn_ues_sel));
        } else {
            holder.imgUse.setImageDrawable(mContext.getResources().getDrawable(R.drawable.home_btn_use));
        }

        //使用音乐
        holder.imgUse.setOnClickListener(v -> {
            Log.d("MediaPlayerState", "myHolder=" + myHolder);
            stopPlay();
            // Playback is stopped even when no listener is set, but the row is only marked as in
            // use after the listener has been told.
            if (mListener != null) {
                mListener.itemClick(position, music);
                holder.imgUse.setImageDrawable(mContext.getResources().getDrawable(R.drawable.music_btn_ues_sel));
            }
        });

        //播放音乐
        holder.imgPlay.setOnClickListener(v -> {
            stopPlay();
            holder.imgPlay.setVisibility(View.INVISIBLE);
            holder.imgLoad.setVisibility(View.VISIBLE);
            holder.imgStop.setVisibility(View.VISIBLE);
            holder.animatorLoad.start();
            holder.animatorCover.start();
            holder.tvPlay.setText("停止");
            // A fresh player and handler per preview; the handler is created in a click callback,
            // so its delayed stop runs on the main thread.
            mediaPlay = new UtilMediaPlay();
            handler = new Handler();
            myHolder = holder;
            mediaPlay.SetSourcePath(music.getMusicPath());
            mediaPlay.StartPlay();
            // The value from getTotalTime is used as a delay in milliseconds for the automatic
            // stopPlay.
            handler.postDelayed(() -> stopPlay(), mediaPlay.getTotalTime());
        });

        holder.imgStop.setOnClickListener(v -> stopPlay());
    }

    @Override
    public int getItemCount() {
        return mMusicList.size();
    }

    /*停止播放音乐，移除延时任务*/
    public void stopPlay() {
        // Does nothing unless a preview is running, so repeated calls have no effect; removing all
        // callbacks drops the pending auto-stop before the shared state is cleared.
        if (myHolder != null && handler != null && mediaPlay != null) {
            handler.removeCallbacksAndMessages(null);
            myHolder.imgPlay.setVisibility(View.VISIBLE);
            myHolder.imgLoad.setVisibility(View.INVISIBLE);
            myHolder.imgStop.setVisibility(View.INVISIBLE);
            myHolder.animatorLoad.end();
            myHolder.animatorCover.end();
            myHolder.tvPlay.setText("播放");
            mediaPlay.StopPlay();
            mediaPlay = null;
            handler = null;
            myHolder = null;
        }
    }

}
