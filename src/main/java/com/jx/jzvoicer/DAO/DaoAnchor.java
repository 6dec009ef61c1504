/*
 * Keeps anchor audio records in the LitePal database, saved and looked up by file name and deleted
 * by path. The constructor opens the database before any call.
 */
package com.jx.jzvoicer.DAO;

import com.jx.jzvoicer.Bean.DataBean.BeanAnchor;

import java.util.List;

import org.litepal.LitePal;

public class DaoAnchor {

    private BeanAnchor beanAnchor;

    public DaoAnchor(){
        beanAnchor = new BeanAnchor();
        LitePal.getDatabase();
    }

    /**
     * 添加主播音频信息到数据库，按fileName保存或更新
     * @param anchor
     */
    public void add_data(BeanAnchor anchor){

        beanAnchor = new BeanAnchor();
        beanAnchor.setPath(anchor.getPath());
        beanAnchor.setFileName(anchor.getFileName());
        // Only path and fileName are copied; a row with the same fileName is updated, otherwise a
        // new row is inserted.
        beanAnchor.saveOrUpdate("fileName=?",beanAnchor.getFileName());
    }


    /**
     * 按照fileName查找
     */
    public List<BeanAnchor> singleFind(String fileName){
        return LitePal
                .where("fileName=?",fileName)
                .find(BeanAnchor.class);
    }

    /**
     * delete删除  删除的是对应path的音频
     */
    public void delete_data(String path){

        LitePal.deleteAll(BeanAnchor.class,"path=?",path);

    }
}
