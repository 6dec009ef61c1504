/*
 * LitePal model for one entry of a draft: anchor name, English name and avatar URL, the text
 * content, and speech speed, intonation and volume. All are held as strings behind plain getters
 * and setters. BeanDraft reads these rows back through their beandraft_id column.
 */
package com.jx.jzvoicer.Bean.DataBean;

import org.litepal.crud.LitePalSupport;

public class BeanDraftDetails extends LitePalSupport {
    /**
     * Row id, filled in by LitePal when the object is saved.
     */
    private int id;
    private String draftAnchorName;//主播名称
    private String draftAnchorUrl;//主播头像地址
    private String draftContent;//内容
    /**
     * Speed, intonation and volume are text with no parsing or range check here; whatever string
     * is set is what gets saved.
     */
    private String draftSpeechSpeed;//语速
    private String draftIntonation;//音调
    private String draftVolume;//音量
    private String draftAnchorEnglish;//主播英文名

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDraftAnchorName() {
        return draftAnchorName;
    }

    public void setDraftAnchorName(String draftAnchorName) {
        this.draftAnchorName = draftAnchorName;
    }

    public String getDraftAnchorUrl() {
        return draftAnchorUrl;
    }

    public void setDraftAnchorUrl(String draftAnchorUrl) {
        this.draftAnchorUrl = draftAnchorUrl;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }

    public String getDraftSpeechSpeed() {
        return draftSpeechSpeed;
    }

    public void setDraftSpeechSpeed(String draftSpeechSpeed) {
        this.draftSpeechSpeed = draftSpeechSpeed;
    }

    public String getDraftIntonation() {
        return draftIntonation;
    }

    public void setDraftIntonation(String draftIntonation) {
        this.draftIntonation = draftIntonation;
    }

    public String getDraftVolume() {
        return draftVolume;
    }

    public void setDraftVolume(String draftVolume) {
        this.draftVolume = draftVolume;
    }

    public String getDraftAnchorEnglish() {
        return draftAnchorEnglish;
    }

    public void setDraftAnchorEnglish(String draftAnchorEnglish) {
        this.draftAnchorEnglish = draftAnchorEnglish;
    }
}
