/*
 * Shows the user's saved dubbing works as a list and lets them re-open a work for editing, export
 * it as MP3 into the music dub folder or share it, and delete selected works in a manage mode. On
 * creation the screen scans the dub folder for PCM files, keeps only database rows whose path
 * matches a found file, deletes the other rows, and builds the display items the adapter shows.
 * Export and share first look for an MP3 with the work's name in the same folder; when none is
 * there, they encode the PCM in a background job and continue on the main thread. Selection state
 * is shared between this activity and the adapter: the index counter, isSelectAll and
 * managerStatus must stay in step with the select flags on the adapter's display items. Changes to
 * that state are followed by notifyDataSetChanged so the rows redraw.
 */
package com.jx.jzvoicer.Works;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.common.findfiles.FindFiles;
import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppPay.ActivityPay;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.Bean.DataBean.BeanWorksDetails;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayWorks;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.JobExecutor;
import com.jx.jzvoicer.Login.ActivityLogin;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Productservice.ProServiceInfo;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilFile;
import com.jx.jzvoicer.Utils.UtilFormatTime;
import com.jx.jzvoicer.Utils.UtilPcmDuration;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.pcmtomp3.LameEncode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for its own buttons and as the adapter's item click listener, so
 * toolbar taps arrive in onClick and row taps arrive in onItemClickListener.
 */
public class ActivityWorks extends AppCompatActivity implements View.OnClickListener,
        AdapterWorks.OnItemClickListener {

    private static final String TAG = "ActivityWorks";
    //作品管理模式变量
    private static final int WORKS_MODE_UNMANAGED = 0; // 草稿箱未处于管理员模式
    /**
     * Paired with the unmanaged value above; mManagerMode always holds one of the two, and the
     * adapter receives it on each switch.
     */
    private static final int WORKS_MODE_MANAGE = 1;    // 草稿箱处于管理模式

    //初始化UI控件
    private RecyclerView mRvWorks;
    private Button mBtnDelete;
    private TextView mTvSelectAll;
    private LinearLayout mLlBack; // 返回按钮
    private TextView mTvManage; // 管理按钮
    private Button mBtnToDub; //立即配音
    private LinearLayoutManager mLinearLayoutManager;
    private RelativeLayout mRlNoWorks;

    //作品列表适配器
    private AdapterWorks mAdapterWorks = null;

    // 创建作品列表
    private List<DisplayWorks> mDisplayWorksList = new ArrayList<>();
    /**
     * Filled from the database in initData and only read there; afterwards the screen works on the
     * adapter's display list instead.
     */
    private List<BeanWorks> mWorksList = new ArrayList<>();

    //管理模式与全选状态
    private int mManagerMode = WORKS_MODE_UNMANAGED;    // 管理模式：0：未处于管理模式；1：处于管理模式
    /**
     * True while every display item is marked selected; it picks which branch selectAll takes and
     * sets the select-all label text.
     */
    private boolean isSelectAll = false;

    // 管理模式状态
    private boolean managerStatus = false;

    /**
     * Number of currently selected works. It rises or falls by one on each row tap in manage mode,
     * jumps to the list size or to 0 in selectAll, and is reset to 0 on entering manage mode and
     * after a confirmed delete. A value of 0 disables the delete button.
     */
    private int index = 0;//计数

    //声明路径
    private String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/dub/";


    /**
     * Order matters: the views must be found before initData uses mRlNoWorks and mRvWorks, and
     * initData creates the adapter that initListener registers on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works);
        Log.d(TAG, "work+onCreate");
        initView();
        initData();
        initListener();

    }

    /**
     * 页面生命周期函数
     **/
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "work+onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "work+onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because the adapter only exists once initData has run; after that the rows are
        // redrawn from the current display list each time the screen comes back.
        if (mAdapterWorks != null) {
            // 更新UI作品界面
            mAdapterWorks.notifyDataSetChanged();
        }
        Log.d(TAG, "work+onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "work+onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "work+onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "work+onDestroy");
    }

    /**
     * 初始化页面视图
     **/
    private void initView() {
        mRvWorks = findViewById(R.id.rv_works);
        mBtnDelete = findViewById(R.id.btn_works_delete);
        mTvSelectAll = findViewById(R.id.tv_works_select_all);
        mLlBack = findViewById(R.id.ll_works_back);
        mRlNoWorks = findViewById(R.id.rl_no_works);
        mTvManage = findViewById(R.id.tv_works_manager);
        mBtnToDub = findViewById(R.id.btn_works_to_dub);
    }

    //初始化数据
    private void initData() {

        //使用File文件变量将路径传入
        File worksDir = new File(path);

        // The filter keeps visible files whose names end in pcm, so the scan yields the PCM files
        // that still exist on storage.
        FindFiles findFiles = new FindFiles();
        // 设置回调
        findFiles.setCallBackTarget(localFile -> !localFile.getName().substring(0, 1).equals(".") && localFile.getName().endsWith("pcm"));

        // 查找本地对含有.pcm类型的文件操作
        List<File> fileArrayList = findFiles.FindTarget(worksDir);

        // All saved works; each one is matched below against the scanned files by full path,
        // ignoring case.
        mWorksList = new DaoWorks().findAll();

        // Shared across iterations of the outer loop, so it is reset to false after each match; a
        // work with no matching file leaves it false and goes to the delete branch.
        boolean fileFound = false;

        // 只展示本地仍存在PCM文件的作品，其余从数据库中删除
        for (int j = 0; j < mWorksList.size(); j++) {
            // Linear search over the found files, so the whole pass costs works × files
            // comparisons; the first equal path stops it.
            for (int i = 0; i < fileArrayList.size(); i++) {
                if (mWorksList.get(j).getPath().equalsIgnoreCase(fileArrayList.get(i).getPath())) {
                    fileFound = true;
                    break;
                }
            }

            if (fileFound) {

                DisplayWorks works = new DisplayWorks();
                works.setWorks_name(mWorksList.get(j).getWorksName());
                works.setWorks_dub_type(mWorksList.get(j).getDubbingType());
                File file = new File(mWorksList.get(j).getPath());
                // Stays 0 if reading the size or computing the duration throws, and the row then
                // shows a zero duration.
                float pcmduration = 0;

                try {
                    // The duration is derived from the file's byte size and fixed audio arguments,
                    // not from reading the audio itself.
                    pcmduration = UtilPcmDuration.getPcmDuration(16000, 16, 1,
                            UtilFile.getFileSize(file));
                    Log.d(TAG, "pcmduration:" + pcmduration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cast drops the fraction, so 12.7 seconds is shown as 12 seconds, formatted
                // with the hh:mm:ss pattern.
                String duration = UtilFormatTime.SecondToDuration(((long) pcmduration), "hh:mm:ss");
                works.setWorks_duration(duration);

                works.setWorks_createTime(mWorksList.get(j).getCreationTime());


                mDisplayWorksList.add(works);
                fileFound = false;
            } else {
                // 删除数据库中的作品
                DaoWorks daoWorks = new DaoWorks();
                // The row is removed by its creation time, which serves as the lookup key
                // throughout this class; the work is simply left out of the display list.
                daoWorks.delete_data(mWorksList.get(j).getCreationTime());
            }

        }

        // This is decided from the works left after the pruning above.
        if (mDisplayWorksList.size() == 0) {
            mRlNoWorks.setVisibility(View.VISIBLE);
        } else {
            mRlNoWorks.setVisibility(View.GONE);
        }

        // 设置展示
        mAdapterWorks = new AdapterWorks(ActivityWorks.this, mDisplayWorksList);
        // Rows appear top to bottom in database order, one for each work that kept its PCM file.
        mLinearLayoutManager = new LinearLayoutManager(ActivityWorks.this);
        mRvWorks.setLayoutManager(mLinearLayoutManager);
        mRvWorks.setAdapter(mAdapterWorks);

        /**
         * 作品制作重做
         * */
        mAdapterWorks.setEditOnClickListener(works -> {
            // Looks the work up again by creation time, because the display item carries only
            // name, type, duration and time; the voice settings must come from the stored row.
            DaoWorks daoWorks = new DaoWorks();
            List<BeanWorks> mWorks = daoWorks.singleFindTime(works.getWorks_createTime());
            // Only the first row for this time is used; its detail list provides one entry per
            // dubbed segment.
            List<BeanWorksDetails> mWorksDetailsList = mWorks.get(0).getDubbingDetailsList(true);
            ArrayList<String> mWorksAnchorName = new ArrayList<>();
            ArrayList<String> mWorksAnchorUrl = new ArrayList<>();
            ArrayList<String> mWorksContent = new ArrayList<>();
            ArrayList<String> mWorksSpeechSpeed = new ArrayList<>();
            ArrayList<String> mWorksIntonation = new ArrayList<>();
            ArrayList<String> mWorksVolume = new ArrayList<>();
            ArrayList<String> mWorksAnchorEnglish = new ArrayList<>();
            // Fills seven parallel lists so that position i in each list describes the same
            // segment; the receiving screen gets them aligned and equal in length.
            for (int i = 0; i < mWorksDetailsList.size(); i++) {
                mWorksAnchorName.add(mWorksDetailsList.get(i).getWorksAnchorName());
                mWorksAnchorUrl.add(mWorksDetailsList.get(i).getWorksAnchorUrl());
                mWorksContent.add(mWorksDetailsList.get(i).getWorksContent());
                mWorksSpeechSpeed.add(mWorksDetailsList.get(i).getWorksSpeechSpeed());
                mWorksIntonation.add(mWorksDetailsList.get(i).getWorksIntonation());
                mWorksVolume.add(mWorksDetailsList.get(i).getWorksVolume());
                mWorksAnchorEnglish.add(mWorksDetailsList.get(i).getWorksAnchorEnglish());
                Log.d("ASD", "name:" + mWorksDetailsList.get(i).getWorksAnchorName() +
                        "head:" + mWorksDetailsList.get(i).getWorksAnchorUrl() +
                        "content:" + mWorksDetailsList.get(i).getWorksContent() +
                        "speed:" + mWorksDetailsList.get(i).getWorksSpeechSpeed() +
                        "intonation:" + mWorksDetailsList.get(i).getWorksIntonation() +
                        "volume:" + mWorksDetailsList.get(i).getWorksVolume());
            }
            Intent intent = new Intent();
            // The stored dubbing type string picks the target screen, and both screens receive the
            // same seven lists under the same keys.
            if (mWorks.get(0).getDubbingType().equals("文字转语音")) {
                intent.setClass(ActivityWorks.this, ActivityTtsBasic.class);
                intent.putStringArrayListExtra("works_anchor_name", mWorksAnchorName);
                intent.putStringArrayListExtra("works_anchor_head", mWorksAnchorUrl);
                intent.putStringArrayListExtra("works_content", mWorksContent);
                intent.putStringArrayListExtra("works_speech_speed", mWorksSpeechSpeed);
                intent.putStringArrayListExtra("works_intonation", mWorksIntonation);
                intent.putStringArrayListExtra("works_volume", mWorksVolume);
                intent.putStringArrayListExtra("works_anchor_English", mWorksAnchorEnglish);
                startActivity(intent);
            } else if (mWorks.get(0).getDubbingType().equals("多主播配音")) {
                intent.setClass(ActivityWorks.this, ActivityMultiDubbing.class);
                intent.putStringArrayListExtra("works_anchor_name", mWorksAnchorName);
                intent.putStringArrayListExtra("works_anchor_head", mWorksAnchorUrl);
                intent.putStringArrayListExtra("works_content", mWorksContent);
                intent.putStringArrayListExtra("works_speech_speed", mWorksSpeechSpeed);
                intent.putStringArrayListExtra("works_intonation", mWorksIntonation);
                intent.putStringArrayListExtra("works_volume", mWorksVolume);
                intent.putStringArrayListExtra("works_anchor_English", mWorksAnchorEnglish);
                // Only the multi-anchor screen gets these two extra flags, both set to true.
                intent.putExtra("isSent", true);
                intent.putExtra("isSetParam", true);
                startActivity(intent);
            }
            // Runs for any type, so a type that matches neither string closes this screen without
            // opening another one.
            finish();
        });

        /**
         * 作品导出
         * */
        mAdapterWorks.setExportOnClickListener(works -> {
            BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
            // While the trial flag equals "1", any user may export. Otherwise, a logged-in user
            // with permissions equal to 1 gets the dialog, a logged-in user with other permissions
            // is sent to payment, and a user with no id is sent to login.
            if (ProServiceInfo.getInstance().getOntrial().equals("1")) {
                showExportDialog(works.getWorks_createTime(), works.getWorks_name());
            } else {
                if (beanUserInfo.getU_id() != null) {
                    if (beanUserInfo.getPermissions() == 1) {
                        showExportDialog(works.getWorks_createTime(), works.getWorks_name());
                    } else {
                        Intent intent = new Intent(ActivityWorks.this, ActivityPay.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ActivityWorks.this, ActivityLogin.class);
                    intent.putExtra("isPay", true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mAdapterWorks.setOnItemClickListener(this);

        mBtnDelete.setOnClickListener(this);
        mBtnToDub.setOnClickListener(this);
        mTvSelectAll.setOnClickListener(this);
        mTvManage.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
    }

    /**
     * 设置监听方式
     * */
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids not listed here are ignored.
        switch (v.getId()){
            case R.id.btn_works_delete:
                delete();
                break;

            case R.id.btn_works_to_dub:
                jumpToDub();
                break;

            case R.id.tv_works_select_all:
                selectAll();
                break;

            case R.id.tv_works_manager:
                updateManageMode();
                break;

            case R.id.ll_works_back:
                // Calls the adapter's listen_end before leaving, then opens the main screen with
                // index 2 and closes this one; onBackPressed repeats these steps.
                mAdapterWorks.listen_end();
                Intent intent = new Intent(ActivityWorks.this, ActivityMain.class);
                intent.putExtra("index",2);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 跳转至文字转语音配音页面
     **/
    private void jumpToDub() {
        // Opens the basic dubbing screen with no extras, unlike the edit path, and closes this
        // screen.
        Intent intent = new Intent(ActivityWorks.this, ActivityTtsBasic.class);
        startActivity(intent);
        finish();
    }

    /**
     * 设置Delete删除作品功能
     * */
    private void delete(){
        // With nothing selected, the tap only disables the button; the confirmation dialog opens
        // only when index is above 0.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            showDeleteDialog();
        }
    }

    /**
     * 设置作品导出功能:点击本地保存，分享微信，分享其他。
     * @param works_createTime
     * @param works_name
     */
    public void showExportDialog(String works_createTime,String works_name) {
        // The dialog is shown before its window is changed; the window is then anchored to the
        // bottom with a transparent background.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_works_export, null);
        dialog.setView(view);
        dialog.show();

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay();
        lp.x = 0;
        lp.y = 0;
        // The dialog takes the full display width, so a 1080-pixel-wide display gives a
        // 1080-pixel-wide dialog.
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);

        // 取消导出作品
        Button btn_cancel = view.findViewById(R.id.btn_export_cancel);
        RelativeLayout rl_works_save_local = view.findViewById(R.id.rl_works_save_local);
        RelativeLayout rl_works_share_wechat = view.findViewById(R.id.rl_works_share_wechat);
        RelativeLayout rl_works_share_others = view.findViewById(R.id.rl_works_share_others);

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        // Saving always goes through the success dialog, which encodes only when no MP3 with this
        // name exists yet.
        rl_works_save_local.setOnClickListener(v -> {
            // 保存本地文件
            showExportSuccessDialog(works_createTime,works_name);
        });

        // 分享至其他渠道
        rl_works_share_others.setOnClickListener(v -> {
            // An existing MP3 with this name is shared at once; otherwise it is encoded first and
            // shared from the transformation dialog. The second share row below follows the same
            // rule with the flag set to true.
            if (isFileExist(path, works_name)) {
                allShare(path + works_name + ".mp3", false);
                Log.d(TAG, "分享至其他:文件存在");
            } else {
                showTransformationDialog(works_createTime,works_name,false);
                Log.d(TAG, "分享至其他:文件不存在");
            }
        });

        // 分享至微信
        rl_works_share_wechat.setOnClickListener(v -> {
            if (isFileExist(path, works_name)) {
                allShare(path + works_name + ".mp3", true);
                Log.d(TAG, "分享至微信:文件存在");
            } else {
                showTransformationDialog(works_createTime,works_name,true);
                Log.d(TAG, "分享至微信:文件不存在");
            }
        });
    }

    /**
     * 设置PCM转MP3格式
     * */
    public void showTransformationDialog(String createTime,String works_name,boolean flag) {
        // The dialog stays open while encoding runs and cannot be cancelled by back or outside
        // taps, so the user waits until onMainThread dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_works_share_transform, null);//获取自定义布局
        dialog.setView(layout);
        dialog.show();

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        lp.x = 0;
        lp.y = 0;
        // The dialog width is the display width divided by 1.29, truncated: a 1080-pixel display
        // gives 1080 / 1.29 ≈ 837.2, so 837 pixels.
        lp.width = (int) (d.getWidth() / 1.29);
        dialogWindow.setAttributes(lp);

        // Stays null when the lookup returns null, and the else branch below then closes the
        // dialog at once.
        String srcPath = null;//pcm路径
        //--------根据创作时间从数据库调取pcmPath--------
        List<BeanWorks> mWorks = new DaoWorks().singleFindTime(createTime);
        if (mWorks != null) {
            srcPath = mWorks.get(0).getPath();
        }
        // Encoding runs only with a non-empty source path and a name, off the main thread. The
        // dialog closes when it ends, and the file is shared only when startEncode() returns true.
        if (srcPath != null && !srcPath.equals("") && works_name != null) {
            Log.d(TAG, "分享：转换前PCM路径" + srcPath);
            Log.d(TAG, "分享：转换后MP3路径" + path + works_name + ".mp3");
            // The output goes to the dub folder as name.mp3, the same name isFileExist looks for,
            // so later exports or shares of this work reuse the file.
            LameEncode lameEncode = new LameEncode(srcPath, path + works_name + ".mp3", 16000, 16000, 1);
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    return lameEncode.startEncode();
                }

                @Override
                public void onMainThread(Boolean encoded) {
                    // Dismissed whether or not encoding succeeded; on failure nothing is shared
                    // and no message is shown.
                    dialog.dismiss();
                    if (encoded) {
                        allShare(path + works_name + ".mp3", flag);
                    }
                }
            });
        } else {
            dialog.dismiss();
        }
        dialog.setCanceledOnTouchOutside(false);//设置点击空白处不返回
        dialog.setCancelable(false);//禁用返回按钮
    }

    /**
     * 分享音频文件，isWx为true时分享至微信
     * @param filePath
     * @param isWx
     */
    public void allShare(String filePath, boolean isWx) {
        // Any exception while building or starting the share is printed and dropped, so a failed
        // share leaves the screen unchanged.
        try {
            Log.d(TAG, "分享");
            File file = new File(filePath);
            Uri imageUri = Uri.fromFile(file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            // From Android 7.0 a file Uri passed to another app raises an exception, so a content
            // Uri is used instead. Its authority, the package name plus ".FileProvider", must
            // match a provider declared for this app, and the read grant lets the receiver open
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Android 7.0及以上需通过FileProvider共享文件
                imageUri = FileProvider.getUriForFile(
                        ActivityWorks.this,
                        getApplicationContext().getPackageName() + ".FileProvider",
                        file);
                intent.setDataAndType(imageUri, "audio/*");
            } else {
                // Older versions pass the plain file Uri built above.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(imageUri, "audio/*");
            }

            if (isWx) {
                // With isWx set, the intent names one fixed component in another package instead
                // of leaving the target open.
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            }
            // The same Uri is sent both as the intent data and as EXTRA_STREAM.
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(intent, "分享到："));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 导出作品到本地并显示保存地址
     * @param works_createTime
     * @param works_name
     */
    public void showExportSuccessDialog(String works_createTime,String works_name) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_works_export_success, null);
        dialog.setView(view);
        dialog.show();

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) (d.getWidth() / 1.29);
        dialogWindow.setAttributes(lp);

        Button btn_works_export_know = view.findViewById(R.id.btn_works_export_know);
        btn_works_export_know.setOnClickListener(v -> dialog.dismiss());
        LinearLayout ll_works_exporting = view.findViewById(R.id.ll_works_exporting);  //创作导出中
        LinearLayout ll_works_exported = view.findViewById(R.id.ll_works_exported);  //创作已导出
        TextView tv_file_path = view.findViewById(R.id.tv_file_path); // 创作保存地址
        // If the MP3 is already there, the dialog opens in its finished state and no encoding is
        // started.
        if (isFileExist(path, works_name)) {
            ll_works_exporting.setVisibility(View.GONE);
            ll_works_exported.setVisibility(View.VISIBLE);
            Log.d("sd", "该文件已存在");
        } else {
            String srcPath = null;//pcm路径
            //根据创作时间从数据库调取pcmPath
            List<BeanWorks> mWorks = new DaoWorks().singleFindTime(works_createTime);
            // The PCM path comes from the first database row for this time, not from the scanned
            // file list.
            srcPath = mWorks.get(0).getPath();
            LameEncode lameEncode = new LameEncode(srcPath, path + works_name + ".mp3", 16000, 16000, 1);
            // Encoding runs off the main thread; the views change when it has succeeded.
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    return lameEncode.startEncode();
                }

                @Override
                public void onMainThread(Boolean encoded) {
                    // On failure the in-progress view stays shown; the button set above can still
                    // close the dialog.
                    if (encoded) {
                        ll_works_exporting.setVisibility(View.GONE);
                        ll_works_exported.setVisibility(View.VISIBLE);
                    }
                }
            });
            Log.d("sd", "该文件不存在");
        }
        // The label is set at once, before encoding finishes, and is built from a fixed folder
        // text plus the work name.
        tv_file_path.setText("文件保存至/sdcard/Music/dub/" + works_name + ".mp3");

        dialog.setCanceledOnTouchOutside(false);//设置点击空白处不返回
        dialog.setCancelable(false);//禁用返回按钮
    }


    /**
     * 查询目录中是否存在指定名称的MP3文件
     * @param path
     * @param filename
     * @return
     */
    public boolean isFileExist(String path, String filename) {
        // The path parameter hides the field of the same name; callers in this class pass the
        // field.
        File dir = new File(path);
        FindFiles findFiles = new FindFiles();
        // Scans the folder again on each call, so the result reflects files created or removed
        // since the last check.
        findFiles.setCallBackTarget(localFile -> !localFile.getName().substring(0, 1).equals(".") && localFile.getName().endsWith("mp3"));
        List<File> fileArrayList = findFiles.FindTarget(dir);
        boolean found = false;
        // Only the file name is compared, ignoring case. Hidden files (leading dot) and non-.mp3
        // files are filtered out first.
        filename = filename + ".mp3";//名称+文件格式
        // For the name demo, a file Demo.mp3 matches, while demo.MP3 has already been dropped by
        // the filter above because endsWith is case-sensitive.
        for (int i = 0; i < fileArrayList.size(); i++) {
            if (fileArrayList.get(i).getName().equalsIgnoreCase(filename)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * 设置弹出删除作品的信息提示框
     * */
    public void showDeleteDialog() {
        // Opens centered at display width / 1.29 and can be closed only through its two buttons.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_works, null);
        dialog.setView(view);
        dialog.show();

        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) (d.getWidth() / 1.29);
        dialogWindow.setAttributes(lp);

        Button btn_cancel = view.findViewById(R.id.btn_works_delete_cancel);
        Button btn_certain = view.findViewById(R.id.btn_works_delete_certain);

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        btn_certain.setOnClickListener(v -> {
            // Walks from the last item to the first, so removing an item does not shift the ones
            // still to visit; with three items the loop reads positions 2, 1 and 0.
            for (int i = mAdapterWorks.getDisplayWorksList().size(); i > 0; i--) {
                DisplayWorks displayWorks = mAdapterWorks.getDisplayWorksList().get(i - 1);

                if (displayWorks.isSelect()) {
                    // 从UI集合中删除
                    mAdapterWorks.getDisplayWorksList().remove(displayWorks);
                    index--;
                    // 删除数据库中的作品
                    DaoWorks daoWorks = new DaoWorks();
                    // The database row supplies the PCM path to remove from storage, because the
                    // display item holds no path.
                    List<BeanWorks> mWorks = daoWorks.singleFindTime(displayWorks.getWorks_createTime());
                    // A work saved in the same second as one deleted before it has no row left.
                    if (!mWorks.isEmpty()) {
                        // One toast is shown per deleted file, so deleting three works shows three
                        // toasts. The database row is removed by creation time whether or not the
                        // file deletion succeeded.
                        File delete = new File(mWorks.get(0).getPath());
                        //进行本地删除
                        if (new UtilFile().deleteLocal(delete)) {
                            //删除成功后toast信息提示
                            UtilsToast utilsToast = new UtilsToast(ActivityWorks.this, "删除成功");
                            utilsToast.show(0, Gravity.CENTER);
                        }else{
                            //删除失败后toast信息提示
                            UtilsToast utilsToast = new UtilsToast(ActivityWorks.this, "删除失败");
                            utilsToast.show(0, Gravity.CENTER);
                        }
                    }
                    //删除数据库的作品
                    daoWorks.delete_data(displayWorks.getWorks_createTime());
                }
            }
            // Every selected item has been removed by now, so the count and the delete button
            // start again from zero.
            index = 0;
            setBtnClickEnable(0);

            // When the list is now empty, the screen switches to its empty state and
            // updateManageMode flips the mode, which leaves manage mode when the delete came from
            // it.
            if (mAdapterWorks.getDisplayWorksList().size() == 0) {
                mBtnDelete.setVisibility(View.INVISIBLE);
                mTvSelectAll.setVisibility(View.GONE);
                mLlBack.setVisibility(View.VISIBLE);
                mRlNoWorks.setVisibility(View.VISIBLE);
                updateManageMode();
            }
            // listen_end runs after each confirmed delete, as it does when leaving the screen.
            mAdapterWorks.listen_end();

            mAdapterWorks.notifyDataSetChanged();
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(false);//设置点击空白处不返回
        dialog.setCancelable(false);//禁用返回按钮
    }

    /**
     * 设置全选删除按钮的功能
     * true 已经被全选
     * false 未被全选
     */
    private void selectAll() {
        // Only a missing adapter stops this; an empty list still flips the state, and index is 0
        // in both branches.
        if (mAdapterWorks == null) {
            return;
        }
        if (!isSelectAll) {

            for (int i = 0, size = mAdapterWorks.getDisplayWorksList().size(); i < size; i++) {
                DisplayWorks displayWorks = mAdapterWorks.getDisplayWorksList().get(i);
                displayWorks.setSelect(true);
            }

            // Selecting all sets the count to the list size, so 4 items give index 4, which
            // enables delete.
            index = mAdapterWorks.getDisplayWorksList().size();
            mTvSelectAll.setText("取消全选");
            isSelectAll = true;

        } else {
            for (int i = 0, size = mAdapterWorks.getDisplayWorksList().size(); i < size; i++) {
                DisplayWorks displayWorks = mAdapterWorks.getDisplayWorksList().get(i);
                displayWorks.setSelect(false);
            }

            index = 0;
            mTvSelectAll.setText("全选");
            isSelectAll = false;

        }
        mAdapterWorks.notifyDataSetChanged();
        // After deselecting, index is 0, which disables delete.
        setBtnClickEnable(index);
    }


    /**
     * 更新管理模式
     * */
    private void updateManageMode() {
        // Each call flips the mode, so every caller toggles: the manage button, and the empty-list
        // path after a delete.
        mManagerMode = (mManagerMode == WORKS_MODE_UNMANAGED) ? WORKS_MODE_MANAGE : WORKS_MODE_UNMANAGED;
        Log.d("ceshi", "mManagerMode:" + mManagerMode);
        if (mManagerMode == WORKS_MODE_MANAGE) {
            // The delete button is made visible only when there is something to delete.
            if (mAdapterWorks.getDisplayWorksList().size() == 0) {
                mBtnDelete.setVisibility(View.INVISIBLE);
            } else {
                mBtnDelete.setVisibility(View.VISIBLE);
            }

            mTvManage.setText("取消");
            mLlBack.setVisibility(View.GONE);
            mTvSelectAll.setVisibility(View.VISIBLE);
            managerStatus = true;
            // Entering manage mode clears earlier selections in the adapter and resets index to
            // match; leaving does not reset index, and clearAll only disables the button.
            mAdapterWorks.resetDraftSelect();

            index = 0;
        } else {
            mTvManage.setText("管理");
            mBtnDelete.setVisibility(View.GONE);
            mLlBack.setVisibility(View.VISIBLE);
            mTvSelectAll.setVisibility(View.GONE);
            managerStatus = false;
            clearAll();
        }

        // The adapter receives the new mode on every switch and then redraws all rows.
        mAdapterWorks.setManageMode(mManagerMode);
        mAdapterWorks.notifyDataSetChanged();
    }

    /**
     * 重置全选状态
     * */
    private void clearAll() {
        // Resets the select-all flag and label and disables delete; the items' select flags are
        // not touched here.
        isSelectAll = false;
        mTvSelectAll.setText("全选");
        setBtnClickEnable(0);
    }


    /**
     * 管理模式下点击作品切换选中状态
     * @param position
     * @param displayWorksList
     */
    @Override
    public void onItemClickListener(int position, List<DisplayWorks> displayWorksList) {
        // Row taps outside manage mode change nothing here.
        DisplayWorks displayWorks = displayWorksList.get(position);

        if (managerStatus) {
            boolean isSelectNews = displayWorks.isSelect();
            // An unselected item becomes selected and adds one to the count; when index reaches
            // the list size, as on the third tap in a three-item list, the select-all label
            // switches.
            if (!isSelectNews) {
                Log.d("ceshi", "" + isSelectNews);
                index = index + 1;
                displayWorks.setSelect(true);
                Log.d("ceshi", "index:" + index);
                Log.d("ceshi", "size:" + displayWorksList.size());
                if (index == displayWorksList.size()) {
                    isSelectAll = true;
                    mTvSelectAll.setText("取消全选");
                }
            } else {
                Log.d("ceshi", "" + isSelectNews);
                displayWorks.setSelect(false);
                // Any deselection clears the select-all state, since at least one item is now
                // unselected.
                index = index - 1;
                isSelectAll = false;
                mTvSelectAll.setText("全选");
                Log.d("ceshi", "index:" + index);
                Log.d("ceshi", "size:" + displayWorksList.size());


            }

            setBtnClickEnable(index);
            mAdapterWorks.notifyDataSetChanged();
        }

    }


    /**
     * 根据选中数量设置删除按钮是否可用
     */
    private void setBtnClickEnable(int index) {
        // Any nonzero count enables delete, and 0 disables it.
        if (index != 0) {
            mBtnDelete.setEnabled(true);
        } else {
            mBtnDelete.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Same steps as the back button branch in onClick: listen_end, then the main screen with
        // index 2, then finish.
        mAdapterWorks.listen_end();
        Intent intent = new Intent(ActivityWorks.this, ActivityMain.class);
        intent.putExtra("index",2);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

}
