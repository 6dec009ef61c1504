/*
 * An AlertDialog with a title, a message and one neutral button whose click goes to the caller's
 * CenterOneClickListen; call create before showing it, and finish only dismisses.
 */
package com.jx.jzvoicer.Utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 一个按钮的提示框：标题、内容和居中的按钮
 */
public class UtilOneStyleDialog extends AlertDialog {

    public interface CenterOneClickListen {
        void centerBtn();
    }

    public UtilOneStyleDialog(Activity activity) {
        super(activity);
    }

    public void create(String title, String content, String btnText, CenterOneClickListen listen) {
        setTitle(title);
        setMessage(content);
        setButton(DialogInterface.BUTTON_NEUTRAL, btnText, (d, w) -> listen.centerBtn());
    }

    public void finish() {
        dismiss();
    }
}
