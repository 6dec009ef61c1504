/*
 * Plain data holder for one advertisement: an id, a picture URL, a jump URL and a sort value, each
 * read and written only through its getter and setter pair, with no checks on the values.
 */
package com.jx.jzvoicer.Bean.DisplayBean;

/* 广告实体类 */
public class DisplayAdv {
    private int id;
    private String adv_pic_url;
    private String adv_jump_url;
    private int sort_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdv_pic_url() {
        return adv_pic_url;
    }

    public void setAdv_pic_url(String adv_pic_url) {
        this.adv_pic_url = adv_pic_url;
    }

    public String getAdv_jump_url() {
        return adv_jump_url;
    }

    public void setAdv_jump_url(String adv_jump_url) {
        this.adv_jump_url = adv_jump_url;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }
}
