/*
 * Shows a custom-layout toast holding the given message, from any thread, by moving the work onto
 * the main looper when called elsewhere. A single static toast is shared by every instance, so
 * each new show cancels the one still visible before inflating the layout and setting text,
 * duration and gravity.
 */
package com.jx.jzvoicer.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.jzvoicer.R;

public class UtilsToast {
    /**
     * Static, so it outlives any one instance and lets a later call cancel an earlier toast.
     */
    private static Toast toast;
    private final Context context;
    private final String message;

    public UtilsToast(Context context, String message){
        this.context=context;
        this.message=message;
    }

    /**
     * The time value goes straight to Toast.setDuration, and location is a Gravity value.
     */
    public void show(final int time, final int location){
        //判断是否是主线程，
        // 如果是直接显示
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showHandle(time,location);
        } else {
            //如果不是，就调用handler到主线程显示
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showHandle(time,location);
                }
            });
        }
    }

    private void showHandle(int time, int location) {
        try {
            // Cancelling first keeps a new message from waiting behind the previous one.
            if (toast!=null){
                toast.cancel();
                toast=null;
            }
            toast=new Toast(context);
            @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.activity_toast, null);
            TextView mToastContent = contentView.findViewById(R.id.tv_notify_content);
            mToastContent.setText(message);
            toast.setDuration(time);
            // Only CENTER gets no offset; any other gravity, such as Gravity.BOTTOM, is moved 200
            // pixels by the y offset.
            if (location==Gravity.CENTER){
                toast.setGravity(Gravity.CENTER, 0, 0);
            }else {
                toast.setGravity(location, 0, 200);
            }
            toast.setView(contentView);
            toast.show();
        } catch (Exception e) {
            //异常预计是没有looper的原因
            Looper.prepare();
            toast.show();
            Looper.loop();
        }

    }
}
