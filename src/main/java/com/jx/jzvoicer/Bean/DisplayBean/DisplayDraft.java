/*
 * Describes one saved draft for display: title, dub type, creation time and the anchors' names and
 * avatars in two string lists, plus a selection flag that is both a public field and exposed
 * through isSelect/setSelect.
 */
package com.jx.jzvoicer.Bean.DisplayBean;

import java.util.ArrayList;
import java.util.List;

public class DisplayDraft {
    private String draft_title;               //草稿标题
    private String draft_dub_type;            //草稿类型
    /**
     * Starts false; setSelect and direct writes change this same field.
     */
    public boolean isSelect;                  //草稿是否选中
    private List<String> draft_anchor_name;   //草稿主播昵称
    private List<String> draft_anchor_head;   //草稿主播头像
    private String draft_createTime;          //草稿创建时间

    /**
     * Starts both anchor lists empty so callers can add to them without a null check; the setters
     * can still replace them, including with null.
     */
    public DisplayDraft() {
        draft_anchor_name = new ArrayList<>();
        draft_anchor_head = new ArrayList<>();
    }

    public String getDraft_title() {
        return draft_title;
    }

    public void setDraft_title(String draft_title) {
        this.draft_title = draft_title;
    }

    public String getDraft_dub_type() {
        return draft_dub_type;
    }

    public void setDraft_dub_type(String draft_dub_type) {
        this.draft_dub_type = draft_dub_type;
    }

    public List<String> getDraft_anchor_name() {
        return draft_anchor_name;
    }

    public void setDraft_anchor_name(List<String> draft_anchor_name) {
        this.draft_anchor_name = draft_anchor_name;
    }

    public List<String> getDraft_anchor_head() {
        return draft_anchor_head;
    }

    public void setDraft_anchor_head(List<String> draft_anchor_head) {
        this.draft_anchor_head = draft_anchor_head;
    }

    public String getDraft_createTime() {
        return draft_createTime;
    }

    public void setDraft_createTime(String draft_createTime) {
        this.draft_createTime = draft_createTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
