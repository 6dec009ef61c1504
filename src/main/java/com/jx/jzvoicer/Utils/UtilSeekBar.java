/*
 * Scales design-sheet values to the current screen.
 */
package com.jx.jzvoicer.Utils;

import android.app.Activity;

/**
 * 滑动条的文字大小和偏移，按屏幕换算（设计稿宽 720px）
 */
public class UtilSeekBar {

    /** 设计稿上的文字大小换算成当前屏幕的像素 */
    public static int TextSize(Activity activity, int designSize) {
        // Multiplies before dividing to keep integer precision: 24 on a 1080-pixel-wide screen
        // gives 24*1080/720 = 36.
        return designSize * UtilScreen.getScreenWidth(activity) / 720;
    }

    /** 屏幕高度的比例换算成像素 */
    public static float offsetY(Activity activity, double ratio) {
        return (float) (UtilScreen.getScreenHeight(activity) * ratio);
    }
}
