/*
 * Saves, lists, finds and deletes draft records through LitePal. Drafts are looked up and deleted
 * by their creation time string, and findAll returns the highest id first.
 */
package com.jx.jzvoicer.DAO;

import com.jx.jzvoicer.Bean.DataBean.BeanDraft;

import java.util.List;

import org.litepal.LitePal;

public class DaoDraft {

    private BeanDraft beanDraft;

    public DaoDraft(){
        beanDraft = new BeanDraft();
        LitePal.getDatabase();
    }

    /**
     * 添加草稿信息到数据库
     */
    public void add_data(BeanDraft draft){

        beanDraft = new BeanDraft();
        beanDraft.setCreationTime(draft.getCreationTime());
        beanDraft.setDubbingType(draft.getDubbingType());
        beanDraft.setDraftName(draft.getDraftName());
        beanDraft.setDraftDetailsList(draft.getDraftDetailsList(false));
        // save() on this fresh object inserts a new row, so adding the same draft twice stores two
        // rows with the same creation time.
        beanDraft.save();
    }

    /**
     * findAll查询出所有数据
     */
    public List<BeanDraft> findAll(){
        return LitePal
                .order("id desc")
                .find(BeanDraft.class);
    }


    /**
     * 按照创建时间查找
     */
    public List<BeanDraft> singleFind(String creationTime){
        return LitePal
                .where("creationtime=?",creationTime)
                .find(BeanDraft.class);
    }

    /**
     * delete删除
     */
    public void delete_data(String creationTime){
        // Removes every row that shares this creation time, not just one.
        LitePal.deleteAll(BeanDraft.class,"creationtime=?",creationTime);
    }


    /**
     * 删除最后一条数据
     */
    public void delete_last_data(){
        // Needs at least one stored draft, since getId is called on the row that findLast returns.
        BeanDraft beanDraft = LitePal.findLast(BeanDraft.class);
        LitePal.delete(BeanDraft.class,beanDraft.getId());
    }
}
