/*
 * Measures and deletes three app directories together: the internal cache, the external cache when
 * external storage is mounted, and the private "listen" directory. getTotalCacheSize adds up their
 * sizes with the recursive getFolderSize and turns the byte count into a megabyte string with
 * getFormatSize. clearAllCache removes the same three directories with the recursive deleteDir.
 */
package com.jx.jzvoicer.Utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 清除缓存工具类
 */
public class UtilCleanCache {


    /**
     * 获取缓存Size
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        //获取到cache目录的展示总大小
        long cacheSize = getFolderSize(context.getCacheDir());
        Log.d("Cache", "cache路径" + context.getCacheDir());
        Log.d("Cache", "内部存储" + cacheSize);
        // 再加上外部缓存目录的展示总大小
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
            Log.d("Cache", "外部+内部存储" + cacheSize);
        }
        //获取到新建内部文件的内部存储大小
        cacheSize += getFolderSize(context.getDir("listen", Context.MODE_PRIVATE));
        return getFormatSize(cacheSize);
    }

    /**
     * 读取文件大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // A null, missing or unlistable directory makes listFiles give null and this loop
            // throw. The catch logs it and the size counted so far is returned, which is 0 in that
            // case.
            for (File child : fileList) {
                if (child.isDirectory()) {
                    size = size + getFolderSize(child);
                } else {
                    size = size + child.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化数据
     */
    public static String getFormatSize(long size) {
        // Whole megabytes, then the leftover kilobytes in hundredths of a megabyte. For example,
        // 3,670,016 bytes gives 3584 KB, which is 3 MB plus 512 KB, shown as "3.50M".
        long kbs = size / 1024;
        int mb = (int) (kbs / 1024);
        int leftoverKbs = (int) (kbs % 1024);
        Log.d("Cache", "m" + mb);
        Log.d("Cache", "kbs" + leftoverKbs);
        // Hundredths are truncated and short values are padded. For example, 50 KB left over gives
        // 50*100/1024 = 4, which is shown as "04".
        String kb = String.valueOf(leftoverKbs * 100 / 1024);
        if (kb.length() >= 2) {
            kb = kb.substring(0, 2);
        } else {
            kb = "0" + kb;
        }
        return mb + "." + kb + "M";
    }

    /**
     * 清空缓存
     */
    public static void clearAllCache(Context context) {
        // Each directory is deleted itself, not just emptied, and the result of each deleteDir is
        // ignored.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
        deleteDir(context.getDir("listen", Context.MODE_PRIVATE));
    }

    //清除文件，文件夹也可以删除
    private static boolean deleteDir(File dir) {
        // A plain file skips the loop and is deleted directly. In a directory, the first child
        // that fails to delete stops the walk with false, which leaves the remaining entries and
        // the directory in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir != null && dir.delete();
    }

}
