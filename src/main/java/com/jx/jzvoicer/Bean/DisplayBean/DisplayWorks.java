/*
 * Describes one finished work for display: name, duration, dub type and creation time as strings,
 * all null until set, plus a selection flag.
 */
package com.jx.jzvoicer.Bean.DisplayBean;

public class DisplayWorks {
    private String works_name;
    private String works_duration;
    private String works_dub_type;
    /**
     * Public and also reached through isSelect/setSelect, which touch this one field; it starts
     * false for a new object.
     */
    public boolean isSelect;
    private String works_createTime;


    public String getWorks_name() {
        return works_name;
    }

    public void setWorks_name(String works_name) {
        this.works_name = works_name;
    }

    public String getWorks_duration() {
        return works_duration;
    }

    public void setWorks_duration(String works_duration) {
        this.works_duration = works_duration;
    }

    public String getWorks_dub_type() {
        return works_dub_type;
    }

    public void setWorks_dub_type(String works_dub_type) {
        this.works_dub_type = works_dub_type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getWorks_createTime() {
        return works_createTime;
    }

    public void setWorks_createTime(String works_createTime) {
        this.works_createTime = works_createTime;
    }
}
