/*
 * LitePal-backed draft record holding a name, a creation time, a dubbing type and a list of
 * BeanDraftDetails that is either held in memory or read back from the database by this draft's
 * id.
 */
package com.jx.jzvoicer.Bean.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class BeanDraft extends LitePalSupport {
    private int id;
    private String draftName;
    private String creationTime;
    private String dubbingType;
    /**
     * In-memory list only; it is filled by setDraftDetailsList, not by loading from the database.
     */
    private List<BeanDraftDetails> draftDetailsList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDubbingType() {
        return dubbingType;
    }

    public void setDubbingType(String dubbingType) {
        this.dubbingType = dubbingType;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getDraftName() {
        return draftName;
    }

    public void setDraftName(String draftName) {
        this.draftName = draftName;
    }

    /**
     * true queries rows whose beandraft_id column equals this draft's id, so the result reflects
     * the database and not this field. false returns the field, which is null after
     * setDraftDetailsList(null).
     */
    public List<BeanDraftDetails> getDraftDetailsList(boolean flag) {
        if (flag) {//在数据库中查找对应列表
            return LitePal.where("beandraft_id=?", String.valueOf(id)).find(BeanDraftDetails.class);
        } else
            return draftDetailsList;
    }

    //向草稿详情列表中添加数据
    public void setDraftDetailsList(List<BeanDraftDetails> draftDetailsList) {
        // Null skips the save but still replaces the field.
        if (draftDetailsList != null) {
            LitePal.saveAll(draftDetailsList);//向数据库保存所有草稿对象
        }
        this.draftDetailsList = draftDetailsList;//不进行数据读取，只保存
    }
}
