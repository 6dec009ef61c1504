package com.jx.jzvoicer.Bean.DataBean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal table row for a cached anchor preview: the file name is the key, path the audio file.
 */
public class BeanAnchor extends LitePalSupport {
    private int id;
    private String fileName;
    private String path;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
