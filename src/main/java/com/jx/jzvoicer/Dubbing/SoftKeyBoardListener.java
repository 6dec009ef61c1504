/*
 * Watches layout changes of an activity's window and reports when the soft keyboard appears or
 * disappears.
 */
package com.jx.jzvoicer.Dubbing;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘显示、隐藏的监听：界面可见高度比屏幕矮出 1/4 以上时视为键盘显示
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, int screenHeight, OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last known state, and callbacks fire only
        // when that state changes.
        final boolean[] shown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int keyboard = screenHeight - r.bottom;
            // With a 2000 px screen and a visible bottom of 1200, the keyboard is 800 px, which is
            // more than 500, so it counts as shown. An empty frame counts as hidden.
            boolean show = r.height() > 0 && keyboard > screenHeight / 4;
            if (show != shown[0]) {
                shown[0] = show;
                if (show) {
                    listener.keyBoardShow(keyboard);
                } else {
                    listener.keyBoardHide(keyboard);
                }
            }
        });
    }
}
