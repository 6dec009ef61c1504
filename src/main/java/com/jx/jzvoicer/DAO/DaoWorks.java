/*
 * Saves, lists, finds and deletes finished works through LitePal. Lookups and deletes use the
 * creation time string, and findAll lists the highest id first.
 */
package com.jx.jzvoicer.DAO;

import com.jx.jzvoicer.Bean.DataBean.BeanWorks;

import java.util.List;

import org.litepal.LitePal;

public class DaoWorks {

    private BeanWorks beanWorks;

    public DaoWorks(){
        beanWorks = new BeanWorks();
        LitePal.getDatabase();
    }

    /**
     * 添加作品信息到数据库
     */
    public void add_data(BeanWorks works){

        beanWorks = new BeanWorks();
        beanWorks.setWorksName(works.getWorksName());
        beanWorks.setPath(works.getPath());
        beanWorks.setDubbingType(works.getDubbingType());
        beanWorks.setCreationTime(works.getCreationTime());
        beanWorks.setDubbingDetailsList(works.getDubbingDetailsList(false));
        // Each call inserts a new row built from a fresh copy of name, path, dubbing type,
        // creation time and detail list.
        beanWorks.save();
    }

    /**
     * findAll查找所有的数据
     */
    public List<BeanWorks> findAll(){
        return LitePal
                .order("id desc")
                .find(BeanWorks.class);
    }

    /**
     * delete删除
     */
    public void delete_data(String creationTime){
        // Removes every work whose creation time matches.
        LitePal.deleteAll(BeanWorks.class,"creationtime=?",creationTime);

    }

    public List<BeanWorks> singleFindTime(String creationTime){
        return LitePal
                .where("creationtime=?",creationTime)
                .find(BeanWorks.class);
    }

}
