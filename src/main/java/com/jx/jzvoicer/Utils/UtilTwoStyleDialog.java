/*
 * An AlertDialog with a message and two buttons, left as negative and right as positive, each
 * forwarded to a BtnOnclickListen.
 */
package com.jx.jzvoicer.Utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 两个按钮的确认框：左、右按钮的点击交给 BtnOnclickListen，由调用方决定何时关闭
 */
public class UtilTwoStyleDialog extends AlertDialog {
    /**
     * Read at click time, so it can be set before or after create; while it is null, clicks do
     * nothing.
     */
    private BtnOnclickListen btnOnclickListen;

    public interface BtnOnclickListen {
        void leftBtn();

        void rightBtn();
    }

    public UtilTwoStyleDialog(Activity activity) {
        super(activity);
    }

    /**
     * Call before show; it sets the message and both buttons.
     */
    public void create(String message, String leftText, String rightText) {
        setMessage(message);
        setButton(DialogInterface.BUTTON_NEGATIVE, leftText, (d, w) -> {
            if (btnOnclickListen != null) btnOnclickListen.leftBtn();
        });
        setButton(DialogInterface.BUTTON_POSITIVE, rightText, (d, w) -> {
            if (btnOnclickListen != null) btnOnclickListen.rightBtn();
        });
    }

    public void setBtnOnclickListen(BtnOnclickListen btnOnclickListen) {
        this.btnOnclickListen = btnOnclickListen;
    }

    public void finish() {
        dismiss();
    }
}
