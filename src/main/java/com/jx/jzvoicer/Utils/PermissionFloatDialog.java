/*
 * An AlertDialog whose create overload sets icon, title and message together and pins the window
 * to the top of the screen; call it before show, and finish only dismisses.
 */
package com.jx.jzvoicer.Utils;

import android.app.Activity;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

/**
 * 系统权限弹窗出现时，在顶部说明申请该权限的用途
 */
public class PermissionFloatDialog extends AlertDialog {

    public PermissionFloatDialog(Activity activity) {
        super(activity);
    }

    public void create(int icon, String description, String title) {
        setIcon(icon);
        setTitle(title);
        setMessage(description);
        getWindow().setGravity(Gravity.TOP);
    }

    public void finish() {
        dismiss();
    }
}
