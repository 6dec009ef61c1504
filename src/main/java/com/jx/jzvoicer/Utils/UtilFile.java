/*
 * Small helpers that act only on regular files.
 */
package com.jx.jzvoicer.Utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 文件：删除、大小
 */
public class UtilFile {

    /**
     * @return 文件已删除
     */
    public boolean deleteLocal(File file) {
        // A directory or a missing path returns false without any delete attempt.
        return file.isFile() && file.delete();
    }

    /**
     * @return 文件的字节数
     */
    public static long getFileSize(File file) throws Exception {
        // Directories throw too, not only missing paths.
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file.length();
    }
}
