/*
 * Mutable data holder that the sample lists read. The list fields start empty, and the setters
 * store the caller's list itself, not a copy.
 */
package com.jx.jzvoicer.Bean.DisplayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A sample as the sample lists show it. contents, anchorName and anchorPY run in parallel, one
 * entry per segment of the sample.
 */
public class DisplaySample {
    private String picUrl;
    private String sample_name;
    private String title;
    private String duration;
    private String sp_id;
    /**
     * rank has a setter but no getter here.
     */
    private String rank;
    private boolean single_anchor;
    private List<String> contents = new ArrayList<>();
    private List<String> anchorName = new ArrayList<>();
    private List<String> anchorPY = new ArrayList<>();
    /**
     * charge has no setter, so it is always this list, and callers fill it through getCharge.
     */
    private List<String> charge = new ArrayList<>();

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSample_name() {
        return sample_name;
    }

    public void setSample_name(String sample_name) {
        this.sample_name = sample_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSp_id() {
        return sp_id;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public boolean isSingle_anchor() {
        return single_anchor;
    }

    public void setSingle_anchor(boolean single_anchor) {
        this.single_anchor = single_anchor;
    }

    /**
     * Getters return the stored lists, so edits made through them change this object.
     */
    public List<String> getContents() {
        return contents;
    }

    /**
     * Each setter replaces only its own list, so keeping the parallel lists the same length is up
     * to the caller; passing null makes the matching getter return null.
     */
    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public List<String> getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(List<String> anchorName) {
        this.anchorName = anchorName;
    }

    public List<String> getAnchorPY() {
        return anchorPY;
    }

    public void setAnchorPY(List<String> anchorPY) {
        this.anchorPY = anchorPY;
    }

    public List<String> getCharge() {
        return charge;
    }
}
