/*
 * Reads the installed package's versionCode from PackageManager; if the package cannot be found,
 * it returns 0 instead of throwing.
 */
package com.jx.jzvoicer.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用的版本号
 */
public class UtilAPKVersionCode {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
