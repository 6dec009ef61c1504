/*
 * Lists the regular files directly inside one directory that an optional callback accepts.
 */
package com.jx.common.findfiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 在目录中查找回调认可的文件
 */
public class FindFiles {
    private CallBackTarget callBackTarget;

    public interface CallBackTarget {
        boolean isTarget(File file);
    }

    public void setCallBackTarget(CallBackTarget callBackTarget) {
        this.callBackTarget = callBackTarget;
    }

    /**
     * @return 目录下（不含子目录）被认可的文件；目录不存在时为空列表
     */
    public List<File> FindTarget(File dir) {
        List<File> result = new ArrayList<>();
        // listFiles returns null when the path is missing or is not a directory, which yields an
        // empty list.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are skipped, and without a callback every file is accepted.
                if (file.isFile() && (callBackTarget == null || callBackTarget.isTarget(file))) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
