package com.jx.jzvoicer.Bean.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * LitePal table row for a finished work: its name, the .pcm file and its detail rows, which are
 * linked through the beanworks_id column.
 */
public class BeanWorks extends LitePalSupport {
    private int id;
    private String worksName;
    private String path;
    private String creationTime;
    private String dubbingType;
    private List<BeanWorksDetails> dubbingDetailsList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getDubbingType() {
        return dubbingType;
    }

    public void setDubbingType(String dubbingType) {
        this.dubbingType = dubbingType;
    }

    /**
     * true queries the database; false returns the in-memory list.
     */
    public List<BeanWorksDetails> getDubbingDetailsList(boolean flag) {
        if (flag) {
            return LitePal.where("beanworks_id=?", String.valueOf(id)).find(BeanWorksDetails.class);
        } else
            return dubbingDetailsList;
    }

    /**
     * Detail rows are written to the database at once, before this work itself is saved.
     */
    public void setDubbingDetailsList(List<BeanWorksDetails> dubbingDetailsList) {
        if (dubbingDetailsList != null) {
            LitePal.saveAll(dubbingDetailsList);
        }
        this.dubbingDetailsList = dubbingDetailsList;
    }
}
