// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui): the SDK's workspace folder. The
// stand-in engine has no model files, so there is nothing to copy into it.
package com.alibaba.idst.nui;

import android.content.Context;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return context.getDir("nui", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        return context.getDir("nui", Context.MODE_PRIVATE).isDirectory();
    }
}
