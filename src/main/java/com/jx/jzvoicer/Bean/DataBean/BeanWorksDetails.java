/*
 * LitePal model with the same fields as a draft entry under a works prefix: anchor name, English
 * name and avatar URL, text content, speech speed, intonation and volume. Each is a string behind
 * a plain getter and setter, and the class holds no query or association logic.
 */
package com.jx.jzvoicer.Bean.DataBean;

import org.litepal.crud.LitePalSupport;

public class BeanWorksDetails extends LitePalSupport {
    /**
     * Row id, filled in by LitePal when the object is saved.
     */
    private int id;
    private String worksAnchorName;//主播名称
    private String worksAnchorUrl;//主播头像地址
    private String worksContent;//内容
    /**
     * Speed, intonation and volume are stored as text without parsing or range checks, so whatever
     * format a caller sets is what gets saved.
     */
    private String worksSpeechSpeed;//语速
    private String worksIntonation;//音调
    private String worksVolume;//音量
    private String worksAnchorEnglish;//主播英文名

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorksAnchorName() {
        return worksAnchorName;
    }

    public void setWorksAnchorName(String worksAnchorName) {
        this.worksAnchorName = worksAnchorName;
    }

    public String getWorksContent() {
        return worksContent;
    }

    public void setWorksContent(String worksContent) {
        this.worksContent = worksContent;
    }

    public String getWorksSpeechSpeed() {
        return worksSpeechSpeed;
    }

    public void setWorksSpeechSpeed(String worksSpeechSpeed) {
        this.worksSpeechSpeed = worksSpeechSpeed;
    }

    public String getWorksIntonation() {
        return worksIntonation;
    }

    public void setWorksIntonation(String worksIntonation) {
        this.worksIntonation = worksIntonation;
    }

    public String getWorksVolume() {
        return worksVolume;
    }

    public void setWorksVolume(String worksVolume) {
        this.worksVolume = worksVolume;
    }

    public String getWorksAnchorUrl() {
        return worksAnchorUrl;
    }

    public void setWorksAnchorUrl(String worksAnchorUrl) {
        this.worksAnchorUrl = worksAnchorUrl;
    }

    public String getWorksAnchorEnglish() {
        return worksAnchorEnglish;
    }

    public void setWorksAnchorEnglish(String worksAnchorEnglish) {
        this.worksAnchorEnglish = worksAnchorEnglish;
    }

}
