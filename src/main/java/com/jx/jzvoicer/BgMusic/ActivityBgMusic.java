/*
 * Shows the local music picker for a dubbing screen. It reads the caller's button name and dub
 * type from the launching Intent, fills the list with an AsyncTaskScanner, and returns to the
 * single, multi or effect dubbing screen with a musicName extra. A first-entry notice appears
 * while "First" in the "userdata" preferences equals "YES" and is set to "NO" once agreed. Rescans
 * run on a worker thread that waits for the task, then posts to handler, which closes the scan
 * dialog on the main thread.
 */
package com.jx.jzvoicer.BgMusic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.Bean.BeanBackgroundMusic;
import com.jx.jzvoicer.Dubbing.ActivityEffectEditor;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.R;

import java.util.List;

public class ActivityBgMusic extends AppCompatActivity {
    private static final String TAG = "ActivityBgMusic";
    private Button btnCancelMusic;
    private RecyclerView rvMusic;
    private LinearLayout llBack;
    private TextView tvScanMusic;
    private ImageView imgStatement;
    private LinearLayout mLinearLayout;         //没有音乐的
    private String btnName = null;              //判断是从哪一个页面跳转过来的
    private String Type = null;                 //背景音乐的类型，单人配音、多人配音或音效编辑
    private AlertDialog scanDialog;             //扫描音乐的弹框
    private AlertDialog statementDialog;        //音乐入口声明的弹框
    private AsyncTaskScanner asyncTaskScanner;  //扫描本地音乐的异步任务

    /**
     * Created while the activity is constructed on the main thread, so messages from the scan
     * thread are handled there; what 257 (music found) and 1 (none found) both just dismiss the
     * scan dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 257 || msg.what == 1) {
                scanDialog.dismiss();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: init must find btnCancelMusic before getDataFromTts sets its
        // visibility, and btnName and Type must be read before they are handed to the first
        // scanner, which exists before any click can reach startScanTask or onDestroy calls Stop.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_music);
        Log.d(TAG, "生命周期+onCreate");
        //初始化控件
        init();
        //获取数据
        getDataFromTts();
        //判断是否是第一次进入
        isFirstEnter();
        //初始化扫描任务
        asyncTaskScanner = new AsyncTaskScanner(this, this, rvMusic, btnName, false, Type, mLinearLayout);
        //扫描音乐任务
        asyncTaskScanner.execute();
        //监听事件
        clickListener();
    }

    //初始化控件
    private void init() {
        btnCancelMusic = findViewById(R.id.btn_music_cancel);
        rvMusic = findViewById(R.id.rv_local_music);
        llBack = findViewById(R.id.ll_back);
        tvScanMusic = findViewById(R.id.tv_scan_music);
        imgStatement = findViewById(R.id.img_music_statement);
        mLinearLayout = findViewById(R.id.ll_no_music);
    }

    /* 从activity获取的数据*/
    public void getDataFromTts() {
        Intent intent = getIntent();
        btnName = intent.getStringExtra("btnName");
        Type = intent.getStringExtra("Type");
        // The cancel button is hidden when coming from "选择音乐" or for the effect type, which
        // matches the cancel handler handling only single and multi.
        if (btnName.equals("选择音乐") || Type.equals("effect")) {
            btnCancelMusic.setVisibility(View.GONE);
        } else {
            btnCancelMusic.setVisibility(View.VISIBLE);
        }
    }

    //判断是否是第一次进入
    public void isFirstEnter() {
        // A missing key yields "default", so the notice only appears when the stored value is
        // exactly "YES"; within this activity the key is only ever written as "NO".
        String first = getSharedPreferences("userdata", Context.MODE_PRIVATE).getString("First", "default");
        if (first != null && !first.equals("")) {
            if (first.equals("YES")) {
                //第一次进入显示音乐入口声明
                showStatementDialog();
            }
        }
    }

    //监听事件
    public void clickListener() {
        llBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Type picks the screen to return to; the "back" marker is added whichever branch ran.
            if (Type.equals("single")) {
                intent.setClass(ActivityBgMusic.this, ActivityTtsBasic.class);
            } else if (Type.equals("multi")) {
                intent.setClass(ActivityBgMusic.this, ActivityMultiDubbing.class);
            } else if (Type.equals("effect")) {
                intent.setClass(ActivityBgMusic.this, ActivityEffectEditor.class);
            }
            //发送标识，判断是否为返回或者没有选择音乐
            intent.putExtra("musicName", "back");
            startActivity(intent);
            finish();
        });

        btnCancelMusic.setOnClickListener(view -> {
            // Only single and multi are handled; for effect the button is already hidden, and for
            // any other Type a tap does nothing.
            if (Type != null && Type.equals("single")) {
                Intent intent = new Intent();
                intent.setClass(ActivityBgMusic.this, ActivityTtsBasic.class);
                //发送标识取消音乐
                intent.putExtra("musicName", "cancel");
                startActivity(intent);
                finish();
            } else if (Type != null && Type.equals("multi")) {
                Intent intent = new Intent();
                intent.setClass(ActivityBgMusic.this, ActivityMultiDubbing.class);
                //发送标识取消音乐
                intent.putExtra("musicName", "cancel");
                startActivity(intent);
                finish();
            }
        });

        imgStatement.setOnClickListener(v -> showStatementDialog());

        // The dialog is created first so scanDialog exists before the scan thread can post its
        // dismiss message.
        tvScanMusic.setOnClickListener(v -> {
            showScanDialog();
            startScanTask();
        });
    }

    /* 新线程中执行扫描本地音乐的异步任务*/
    public void startScanTask() {
        // Runs on its own thread because get() blocks until the scan finishes; the previous task
        // is cancelled and replaced by one with the flag set to true, unlike the false used in
        // onCreate.
        new Thread(() -> {
            try {
                Log.d("scan", "执行扫描任务");
                asyncTaskScanner.cancel(true);
                asyncTaskScanner = new AsyncTaskScanner(ActivityBgMusic.this, ActivityBgMusic.this, rvMusic, btnName, true, Type, mLinearLayout);
                asyncTaskScanner.execute();
                // If the task is cancelled through the dialog's cancel button, get() throws and
                // the catch below swallows it, so no message is sent; that button has already
                // dismissed the dialog.
                List<BeanBackgroundMusic> backgroundMusics = asyncTaskScanner.get();
                if (backgroundMusics.size() > 0) {
                    handler.sendEmptyMessage(257);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /* 本地音乐扫描弹框*/
    public void showScanDialog() {
        //扫描音乐弹框
        scanDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_scan_music, null);
        scanDialog.setView(view);
        scanDialog.show();
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = scanDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        p.x = 0;
        p.y = 0;
        // For example, a 1080-pixel-wide screen gives a 720-pixel dialog; the height keeps the
        // window's default.
        p.width = (int) (d.getWidth() / 1.5); // 宽度设置为屏幕宽度除以1.5
        dialogWindow.setAttributes(p);

        Button btnCancelScan = view.findViewById(R.id.btn_dialog_music_cancel);
        btnCancelScan.setOnClickListener(v -> {
            scanDialog.dismiss();
            asyncTaskScanner.cancel(true);
        });
        // Neither outside taps nor the back key close it, so the cancel button, which also cancels
        // the scan, and the handler message are the only ways out.
        scanDialog.setCanceledOnTouchOutside(false);
        scanDialog.setCancelable(false);
    }

    /*音乐入口声明弹框*/
    public void showStatementDialog() {
        //音乐入口声明弹框
        statementDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_statement_music, null);
        statementDialog.setView(view);
        statementDialog.show();
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = statementDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        p.x = 0;
        p.y = 0;
        // For a 1080 x 2340 screen: width 1080 / 1.28 = 843.75, truncated to 843; height 2340 /
        // 1.18 ≈ 1983.05, truncated to 1983.
        p.width = (int) (d.getWidth() / 1.28); // 宽度设置为屏幕宽度除以1.28
        p.height = (int) (d.getHeight() / 1.18);
        dialogWindow.setAttributes(p);
        //获取是否是第一次进入
        SharedPreferences preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Read once when the dialog is built and captured by both listeners, so a later change to
        // the preference does not affect this dialog.
        String first = preferences.getString("First", "default");
        Button btnAgree = view.findViewById(R.id.btn_agree_statement);
        btnAgree.setOnClickListener(v -> {
            // Writes "NO" only on the first-entry pass, so isFirstEnter skips the notice next
            // time; when the notice is opened later from imgStatement, agreeing just closes it.
            if (first != null && !first.equals("")) {
                if (first.equals("YES")) {
                    //记录音乐入口第一次已进入
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("First", "NO");
                    editor.apply();
                }
            }
            statementDialog.dismiss();
        });

        statementDialog.setCanceledOnTouchOutside(false);
        statementDialog.setCancelable(false);
        statementDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // On a first entry, back leaves for the single or multi dubbing screen without any
            // musicName extra; for effect, or after the first entry, it only closes the notice.
            // Returning true consumes the key.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //点击返回键关闭弹框，第一次进入时返回配音页面
                statementDialog.dismiss();
                if (first != null && !first.equals("")) {
                    if (first.equals("YES")) {
                        if (Type != null) {
                            if (Type.equals("single")) {
                                Log.d("TAG", "dubType:" + Type);
                                startActivity(new Intent(ActivityBgMusic.this, ActivityTtsBasic.class));
                                finish();
                            } else if (Type.equals("multi")) {
                                Log.d("TAG", "dubType:" + Type);
                                startActivity(new Intent(ActivityBgMusic.this, ActivityMultiDubbing.class));
                                finish();
                            }
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "生命周期+onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "生命周期+onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "生命周期+onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls Stop on whichever scanner is current, the one from onCreate or the latest rescan.
        asyncTaskScanner.Stop();
        Log.d(TAG, "生命周期+onDestroy");
    }
}
