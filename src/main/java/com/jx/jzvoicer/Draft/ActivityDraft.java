/*
 * Shows the saved drafts and lets the user reopen or delete them. On every resume, initData
 * reloads all drafts from DaoDraft into DisplayDraft items, builds a fresh AdapterDraft and resets
 * the selection; initListener then wires that adapter and the buttons to this class. The manage
 * text toggles between two modes. In browsing mode an item tap reopens the draft in the single or
 * multi dubbing screen; in manage mode taps mark items instead. index counts the marked items and
 * drives the delete button and the select-all label, and confirming deletion removes marked drafts
 * from both the list and the database.
 */
package com.jx.jzvoicer.Draft;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.DataBean.BeanDraft;
import com.jx.jzvoicer.Bean.DataBean.BeanDraftDetails;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayDraft;
import com.jx.jzvoicer.DAO.DaoDraft;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilsToast;

import java.util.ArrayList;
import java.util.List;

public class ActivityDraft extends AppCompatActivity implements View.OnClickListener, AdapterDraft.OnItemClickListener {

    private RecyclerView mRecyclerView;

    private Button mBtnDelete;
    private TextView mTvSelectAll;
    private TextView mTvManage;
    private LinearLayout mLlBack;
    private RelativeLayout mRlNoDraft;

    private LinearLayoutManager mLinearLayoutManager;

    private AdapterDraft mAdapterDraft=null;//草稿箱适配器
    /**
     * The same list object is cleared, refilled and handed to each new adapter in initData.
     */
    private List<DisplayDraft> mDisplayDraftList = new ArrayList<>();//显示草稿箱的列表集合
    private List<BeanDraft> mDraftList = new ArrayList<>();
    /**
     * Holds DRAFT_MODE_UNMANAGED or DRAFT_MODE_MANAGE; it survives onResume, and each new adapter
     * is given its value.
     */
    private int mManagerMode = 0;//管理模式
    /**
     * True while every item is marked. It decides whether selectAll marks or unmarks everything
     * and which label the select-all text shows.
     */
    private boolean isSelectAll = false;
    /**
     * Set on entering manage mode and cleared on leaving; item taps read it to choose between
     * marking a draft and opening it.
     */
    private boolean managerStatus = false;
    /**
     * Number of marked drafts; the delete button is enabled only while it is nonzero.
     */
    private int index = 0;

    private static final int DRAFT_MODE_UNMANAGED = 0;//草稿箱非管理模式
    private static final int DRAFT_MODE_MANAGE = 1;//草稿箱管理模式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        initView();

    }



    /**
     * Only looks up views; data and listeners are set up in onResume, because they depend on the
     * current database contents.
     */
    private void initView(){
        mRecyclerView = findViewById(R.id.rv_draft);
        mBtnDelete = findViewById(R.id.btn_draft_delete);
        mTvSelectAll = findViewById(R.id.tv_draft_select_all);
        mTvManage = findViewById(R.id.tv_draft_manager);
        mLlBack = findViewById(R.id.ll_back);
        mRlNoDraft = findViewById(R.id.rl_no_draft);
    }

    /**
     * Reloads every draft, highest id first. Each becomes a DisplayDraft holding its title,
     * dubbing type and creation time, plus one anchor avatar and name per detail row; the creation
     * time later serves as the key for reopening and deleting.
     */
    private void initData(){
        if (mDisplayDraftList!=null){
            mDisplayDraftList.clear();
        }
        if (mDraftList!=null){
            mDraftList.clear();
        }
        DaoDraft daoDraft = new DaoDraft();
        // findAll returns a new list, so the clear above only empties the previous one.
        mDraftList = daoDraft.findAll();
        for (int i = 0;i<mDraftList.size();i++){

            List<String> listAnchorHeads = new ArrayList<>();
            List<String> listAnchorNames = new ArrayList<>();
            List<String> listContents = new ArrayList<>();

            String draft_title = mDraftList.get(i).getDraftName();
            List<BeanDraftDetails> detailsList = mDraftList.get(i).getDraftDetailsList(true);
            for (int j = 0;j<detailsList.size();j++){
                listAnchorHeads.add(detailsList.get(j).getDraftAnchorUrl());
                listAnchorNames.add(detailsList.get(j).getDraftAnchorName());
            }
            DisplayDraft displayDraft = new DisplayDraft();
            displayDraft.setDraft_anchor_head(listAnchorHeads);
            displayDraft.setDraft_anchor_name(listAnchorNames);
            displayDraft.setDraft_dub_type(mDraftList.get(i).getDubbingType());
            displayDraft.setDraft_title(draft_title);
            displayDraft.setDraft_createTime(mDraftList.get(i).getCreationTime());
            mDisplayDraftList.add(displayDraft);
        }
        // An empty database shows the no-draft layout, and any stored draft hides it.
        if (mDraftList.size() == 0){
            mRlNoDraft.setVisibility(View.VISIBLE);
        }else {
            mRlNoDraft.setVisibility(View.GONE);
        }
        Log.d("AAAAAAAAA","size:"+mDisplayDraftList.size());
        // A new adapter is built on each call, so its item listener has to be attached again
        // afterwards. It takes the screen's mode, and the selection count starts again from zero.
        mAdapterDraft = new AdapterDraft(this,mDisplayDraftList);//创建适配器
        mAdapterDraft.setManageMode(mManagerMode);
        index = 0;
        clearAll();
        mLinearLayoutManager = new LinearLayoutManager(this);// 创建线性布局管理器
        mRecyclerView.setLayoutManager(mLinearLayoutManager);//设置草稿箱布局方式
        mRecyclerView.setAdapter(mAdapterDraft);//展示草稿箱适配器

    }

    /**
     * Must run after initData, because the item listener is attached to the adapter that call just
     * built.
     */
    private void initListener(){
        mAdapterDraft.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mTvSelectAll.setOnClickListener(this);
        mTvManage.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //删除
            case R.id.btn_draft_delete:
                delete();
                break;
            //管理模式
            case R.id.tv_draft_manager:
                updateManageMode();
                break;
            //全选
            case R.id.tv_draft_select_all:
                selectAll();
                break;
            //返回主界面
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 删除触发回调横幅
     * 在管理模式下触发
     */
    private void delete() {
        // With nothing marked, the button is disabled instead of opening the confirmation dialog.
        if (index == 0){
            mBtnDelete.setEnabled(false);
        }else {
            showDeleteDialog();
        }

    }

    /**
     * Shows a centered confirmation dialog with a transparent background. Cancel only closes it,
     * while confirm deletes every marked draft from the list and the database.
     */
    public void showDeleteDialog(){
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_draft,null);
        dialog.setView(view);
        dialog.show();

        //横幅长度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();

        //设置dialog弹出的位置在中间
        window.setGravity(Gravity.CENTER);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        //使用x，y，width，height表示View的位置大小
        lp.x = 0;
        lp.y = 0;
        // The dialog width is the screen width divided by 1.29, cut to an int; a 1080-pixel-wide
        // screen gives 837 pixels.
        lp.width = (int) (d.getWidth() /1.29); // 宽度为屏幕宽度除以1.29
        window.setAttributes(lp);

        //获取按钮
        Button ibRead = view.findViewById(R.id.btn_draft_delete_cancel);
        Button ibExit = view.findViewById(R.id.btn_draft_delete_certain);

        //取消的监听事件
        ibRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭横幅
                dialog.dismiss();

            }
        });

        //确认删除的监听事件
        ibExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从后往前删除选中的草稿
                int mListSize = mAdapterDraft.getDisplayDraftList().size();
                // Walking from the end means a removal never shifts an item not yet visited. With
                // three items where the first and third are marked, i=3 removes the third, i=2
                // keeps the second and i=1 removes the first.
                for (int i =mListSize;i>0;i--){
                    DisplayDraft displayDraft = mAdapterDraft.getDisplayDraftList().get(i-1);
                    if (displayDraft.isSelect()){
                        mAdapterDraft.getDisplayDraftList().remove(displayDraft);
                        index--;
                        DaoDraft daoDraft = new DaoDraft();
                        // Every stored draft with this creation time is removed, matching how
                        // drafts are keyed.
                        daoDraft.delete_data(displayDraft.getDraft_createTime());
                    }
                }
                // Reset after the loop, since every marked item is now gone.
                index = 0;//索引
                setBtnClickEnable(index);

                // When nothing is left, the manage controls are hidden and the empty layout shown.
                // updateManageMode then flips the mode back, which also hides the delete button
                // and restores the back button.
                if (mAdapterDraft.getDisplayDraftList().size() ==0){
                    mBtnDelete.setVisibility(View.INVISIBLE);
                    mTvSelectAll.setVisibility(View.GONE);
                    mLlBack.setVisibility(View.VISIBLE);
                    mRlNoDraft.setVisibility(View.VISIBLE);
                    updateManageMode();//更新管理模式状态
                }
                mAdapterDraft.notifyAdapter(false);

                //关闭对话框
                dialog.dismiss();
                UtilsToast util = new UtilsToast(ActivityDraft.this,"删除成功");
                util.show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });

        //设置点击外部不能取消对话框
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this means the dialog can only be closed through its two
        // buttons.
        dialog.setCancelable(false);
    }

    /**
     * 全选
     * 管理模式下触发
     */
    private void selectAll() {
        // Guards against a tap arriving before onResume has built the adapter.
        if (mAdapterDraft == null){
            return;
        }

        if (!isSelectAll){
            int length = mAdapterDraft.getDisplayDraftList().size();
            for (int i =0;i<length;i++){
                DisplayDraft displayDraft = mAdapterDraft.getDisplayDraftList().get(i);
                displayDraft.setSelect(true);
            }
            // Every item is now marked, so the count equals the list length.
            index = mAdapterDraft.getDisplayDraftList().size();//索引等于全选的个数即集合列表的长度
            mTvSelectAll.setText("取消全选");
            isSelectAll = true;
        }else {
            int length = mAdapterDraft.getDisplayDraftList().size();
            for (int i =0;i<length;i++){
                DisplayDraft displayDraft = mAdapterDraft.getDisplayDraftList().get(i);
                displayDraft.setSelect(false);
            }
            index = 0;
            mTvSelectAll.setText("全选");
            isSelectAll = false;
        }
        mAdapterDraft.notifyAdapter(false);//刷新草稿箱列表
        //设置按钮是否可点击
        setBtnClickEnable(index);
    }



    /**
     * 更新管理模式
     */
    private void updateManageMode() {

        // Flips between the two modes: 0 becomes 1 and 1 becomes 0.
        mManagerMode = (mManagerMode == DRAFT_MODE_UNMANAGED) ? DRAFT_MODE_MANAGE : DRAFT_MODE_UNMANAGED;
        Log.d("ceshi","mManagerMode:"+mManagerMode);
        if (mManagerMode == DRAFT_MODE_MANAGE){
            // With no drafts, the delete button stays invisible even in manage mode.
            if (mAdapterDraft.getDisplayDraftList().size()==0){
                mBtnDelete.setVisibility(View.INVISIBLE);
            }else {
                mBtnDelete.setVisibility(View.VISIBLE);
            }
            mTvManage.setText("取消");
            mLlBack.setVisibility(View.GONE);
            mTvSelectAll.setVisibility(View.VISIBLE);

            //进入管理状态
            managerStatus =true;
            // Selection starts empty on entering manage mode, and index is reset to match.
            mAdapterDraft.resetDraftSelect();
            index = 0;
        }else {
            mTvManage.setText("管理");//取消状态
            mBtnDelete.setVisibility(View.GONE);
            mLlBack.setVisibility(View.VISIBLE);
            mTvSelectAll.setVisibility(View.GONE);
            //取消管理状态
            managerStatus =false;
            // Resets the select-all flag and label and disables the delete button; clearAll itself
            // does not unmark items.
            clearAll();
        }
        mAdapterDraft.setManageMode(mManagerMode);//设置适配器管理模式
        mAdapterDraft.notifyAdapter(false);//刷新草稿箱列表
    }


    //清空草稿箱状态
    private void clearAll() {
        // Resets only the select-all flag, its label and the delete button; index and item marks
        // are left as they are.
        isSelectAll = false;
        mTvSelectAll.setText("全选");
        //设置按钮是否可点击
        setBtnClickEnable(0);
    }

    /**
     * 草稿箱点击回调
     * @param position
     */
    @Override
    public void onItemClickListener(int position,List<DisplayDraft> mDisplayDraftList) {
        DisplayDraft draft = mDisplayDraftList.get(position);
        ArrayList<String> contentList ;
        ArrayList<String> speechSpeedList ;
        ArrayList<String> intonationList ;
        ArrayList<String> volumeList ;
        ArrayList<String> englishList ;

        String draftCreateTime = draft.getDraft_createTime();
        DaoDraft daoDraft = new DaoDraft();
        List<BeanDraft> beanDrafts = daoDraft.singleFind(draftCreateTime);
        // Takes the first row with this creation time, so at least one such row must exist.
        BeanDraft draftBean =  beanDrafts.get(0);
        List<BeanDraftDetails> draftDetailsList = draftBean.getDraftDetailsList(true);
        contentList = new ArrayList<>();
        speechSpeedList = new ArrayList<>();
        intonationList = new ArrayList<>();
        volumeList = new ArrayList<>();
        englishList = new ArrayList<>();
        // Builds parallel lists, one entry per detail row in stored order, which the multi-dubbing
        // branch passes on.
        for (int j=0;j<draftDetailsList.size();j++){
            contentList.add(draftDetailsList.get(j).getDraftContent());
            speechSpeedList.add(draftDetailsList.get(j).getDraftSpeechSpeed());
            intonationList.add(draftDetailsList.get(j).getDraftIntonation());
            volumeList.add(draftDetailsList.get(j).getDraftVolume());
            englishList.add(draftDetailsList.get(j).getDraftAnchorEnglish());
        }

        //如果处于管理模式
        if (managerStatus){
            boolean isSelect = draft.isSelect();
            // Marking raises index, and when it reaches the list size every item is marked, so the
            // screen enters the select-all state. For example, with three drafts and two already
            // marked, a third tap makes index 3 and the label reads "取消全选".
            if ( !isSelect){

                Log.d("ceshi",""+isSelect);
                index = index + 1;//点击后加 1
                draft.setSelect(true);
                Log.d("ceshi","index:"+index);
                Log.d("ceshi","size:"+mDisplayDraftList.size());
                //如果全选
                if (index == mDisplayDraftList.size()){
                    isSelectAll = true;
                    mTvSelectAll.setText("取消全选");
                }

            }else {

                Log.d("ceshi",""+isSelect);
                // Unmarking any item means not all are marked, so the select-all state is cleared.
                draft.setSelect(false);//点击则发生改变
                index = index-1;//索引减一
                isSelectAll = false;
                mTvSelectAll.setText("全选");
                Log.d("ceshi","index:"+index);
                Log.d("ceshi","size:"+mDisplayDraftList.size());
            }

            //根据索引设置按钮字体高亮
            setBtnClickEnable(index);
            mAdapterDraft.notifyAdapter(false);

        }else {//非管理模式下
            //如果配音方式为单人配音，则显示配音信息回页面重新编辑
            if (draft.getDraft_dub_type().equals("单人配音")){
                Intent intent = new Intent(this, ActivityTtsBasic.class);
                // These casts hold for lists built in initData, which stores ArrayLists.
                intent.putStringArrayListExtra("draft_anchor_name", (ArrayList<String>) draft.getDraft_anchor_name());
                intent.putStringArrayListExtra("draft_anchor_head", (ArrayList<String>) draft.getDraft_anchor_head());
                // A single-dubbing draft passes only its first detail row's settings, so it needs
                // at least one detail row.
                intent.putExtra("draft_anchor_english", draftDetailsList.get(0).getDraftAnchorEnglish());
                intent.putExtra("draft_speech_speed", draftDetailsList.get(0).getDraftSpeechSpeed());
                intent.putExtra("draft_intonation", draftDetailsList.get(0).getDraftIntonation());
                intent.putExtra("draft_volume",draftDetailsList.get(0).getDraftVolume());
                intent.putExtra("draft_content", draftDetailsList.get(0).getDraftContent());
                startActivity(intent);
            }else if (draft.getDraft_dub_type().equals("多人配音")) {
                Intent intent = new Intent(this, ActivityMultiDubbing.class);
                intent.putStringArrayListExtra("draft_anchor_name", (ArrayList<String>) draft.getDraft_anchor_name());
                intent.putStringArrayListExtra("draft_anchor_head", (ArrayList<String>) draft.getDraft_anchor_head());
                intent.putStringArrayListExtra("draft_anchor_english", englishList);
                intent.putStringArrayListExtra("draft_speech_speed", speechSpeedList);
                intent.putStringArrayListExtra("draft_intonation", intonationList);
                intent.putStringArrayListExtra("draft_volume",volumeList);
                intent.putStringArrayListExtra("draft_content", contentList);
                intent.putExtra("isSent", true);
                intent.putExtra("isSetParam",true);
                startActivity(intent);
            }
        }

    }

    //根据索引设置按钮是否可以点击
    //index=0时不可点击，不为0时可点击。
    private void setBtnClickEnable(int index){
        if (index !=0){
            mBtnDelete.setEnabled(true);
        }else {
            mBtnDelete.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        // The list is rebuilt from the database each time the screen comes to the front, and
        // initData must run before initListener.
        super.onResume();
        initData();
        initListener();
    }

}
