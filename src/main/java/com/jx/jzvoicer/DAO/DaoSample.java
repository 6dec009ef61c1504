/*
 * Keeps sample audio records in the LitePal database, saved and found by file name and deleted by
 * path. The constructor opens the database first.
 */
package com.jx.jzvoicer.DAO;

import com.jx.jzvoicer.Bean.DataBean.BeanSample;

import java.util.List;

import org.litepal.LitePal;

public class DaoSample {

    private  BeanSample beanSample ;

    public DaoSample(){
        beanSample = new BeanSample();
        LitePal.getDatabase();
    }

    /**
     * 添加音频到数据库，按fileName保存或更新
     */
    public void add_data(BeanSample sample){

        beanSample = new BeanSample();
        beanSample.setPath(sample.getPath());
        beanSample.setFileName(sample.getFileName());
        // Only path and fileName are stored; a row with the same fileName is updated rather than
        // duplicated.
        beanSample.saveOrUpdate("fileName=?",sample.getFileName());
    }

    /**
     * 按照fileName查找
     */
    public List<BeanSample> singleFind(String fileName){
        return LitePal
                .where("fileName=?",fileName)//目标查找
                .find(BeanSample.class);
    }

    /**
     * delete删除  删除的是对应path的音频
     */
    public void delete_data(String path){
        LitePal.deleteAll(BeanSample.class,"path=?",path);

    }
}
