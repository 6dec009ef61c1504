/*
 * Hosts the main screen: a bottom RadioGroup of four tabs, where each check change hides every
 * fragment in the container and then adds or shows the fragment for the selected tab. onCreate
 * binds the views and checks each tab in turn, which creates all four fragments. It then uses the
 * "userdata" preferences to tell a first install from the first run after a version change; the
 * latter shows a dialog filled from Bugly's upgrade info. A new intent can switch tabs through an
 * "index" extra. Back needs two presses within two seconds to send the user to the home screen.
 */
package com.jx.jzvoicer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.jx.jzvoicer.Fragment.FragmentAnchor;
import com.jx.jzvoicer.Fragment.FragmentMain;
import com.jx.jzvoicer.Fragment.FragmentPersonal;
import com.jx.jzvoicer.Fragment.FragmentSample;
import com.jx.jzvoicer.Utils.UtilAPKVersionCode;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * 底部导航栏管理
 */
public class ActivityMain extends ActivityBase {
    private static final String TAG = "ActivityMain";
    /**
     * Time in milliseconds of the last Back press that showed the exit toast; starting at 0 puts
     * the first press outside the two-second window.
     */
    private long lastPressTime = 0;//上次点击的时间
    private RadioGroup rg_tabs_bottom;
    private RadioButton rb_menu_main, rb_menu_sample, rb_menu_personal, rb_menu_anchor;
    /**
     * Each tab's fragment stays null until its tab is first checked; after that the same instance
     * is only hidden and shown, not added again.
     */
    private FragmentMain fg_main;
    private FragmentSample fg_sample;
    private FragmentAnchor fg_anchor;
    private FragmentPersonal fg_personal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("ActivityMain", "onCreate");
        setContentView(R.layout.activity_bottom);
        // initActivity must run before initFragment, because it sets the listener and the
        // RadioButton fields that initFragment checks.
        initActivity();
        initFragment();
        UtilScreen.setTranslucentStatus(this);
        // The "First" string key is written once, with "YES", on the first run; the install and
        // version checks below use the separate int keys "first" and "appVersion".
        SharedPreferences userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        String firstStart = userdata.getString("First", "default");
        if (Objects.equals(firstStart, "default")) {
            SharedPreferences.Editor editor = userdata.edit();
            editor.putString("First", "YES");
            editor.apply();
            Log.d("TAG", "数据库未存在");
        } else {
            Log.d("TAG", "数据库已存在");
        }
        // 10 is a sentinel for a missing "first" key and is replaced by 0, which marks this run as
        // a first install; once the branch below sets it to 1, later runs skip both writes.
        int notfirst = userdata.getInt("first", 10);
        if( notfirst == 10){
            //数据库中未存在该字段
            SharedPreferences.Editor editor = userdata.edit();
            editor.putInt("first", 0);
            editor.apply();
        }
        //通过判断该字段来判断是否是第一次安装，0 表示第一次安装
        int first = userdata.getInt("first", 1);
        int vc = UtilAPKVersionCode.getVersionCode(this);
        Log.d("ActivityMain","第一次安装："+first);
        Log.d("ActivityMain","版本号："+vc);
        // First install: store the current version code so later runs can detect an upgrade, then
        // set "first" to 1 so this branch does not run again.
        if (first == 0) {
            //第一次安装
            SharedPreferences.Editor editor = userdata.edit();
            //修改读写字段中已安装记录
            editor.putInt("appVersion", vc);
            editor.apply();
            SharedPreferences.Editor editor2 = userdata.edit();
            //修改读写字段中已安装记录
            editor2.putInt("first", 1);
            editor2.apply();
        } else {//是否是更新后第一次运行程序
            // Upgrade check, for example stored appVersion 212 against vc 213: they differ, so the
            // dialog is shown and 213 is stored, and the next launch on 213 shows nothing. A
            // missing appVersion reads as 1.
            int install_code = getSharedPreferences("userdata", MODE_PRIVATE).getInt("appVersion", 1);
            if (vc != install_code) {
                //这里做更新后要做的动作
                showAfterUpgradeDialog();
                SharedPreferences.Editor editor = userdata.edit();
                //修改读写字段中已安装记录
                editor.putInt("appVersion", vc);
                editor.apply();
            }
        }
    }

    /**
     * Shows a centred dialog that neither Back nor an outside touch closes, only its button. When
     * Bugly's upgrade info is available it fills in the version code, publish date and feature
     * text; otherwise the layout's own text stays.
     */
    private void showAfterUpgradeDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_after_upgrade, null);
        alertDialog.setView(dialogView);
        alertDialog.show();
        WindowManager   m             = (WindowManager) getSystemService(WINDOW_SERVICE);
        Window          alertWin      = alertDialog.getWindow();
        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
        Drawable        background    = new ColorDrawable(0);
        alertWin.setBackgroundDrawable(background);
        // The attributes are changed after show() and size the dialog from the display: on a
        // 1080×1920 screen the width is 1080/1.33 → 812 px and the height is 1920/1.47 → 1306 px.
        WindowManager.LayoutParams wp = alertWin.getAttributes();
        alertWin.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        wp.x = 0;
        wp.y = 0;
        wp.width = (int) (d.getWidth() / 1.33);
        wp.height = (int) (d.getHeight() / 1.47);
        alertWin.setAttributes(wp);
        Button dataButton = dialogView.findViewById(R.id.btn_after_i_know);
        dataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        //这里做了下非空判断，防止弹窗错误导致程序崩溃
        UpgradeInfo upgradeInfo = Beta.getAppUpgradeInfo();
        if(upgradeInfo != null){
            TextView app_version = dialogView.findViewById(R.id.tv_after_upgrade_app_version);
            TextView time_text = dialogView.findViewById(R.id.tv_after_upgrade_time_text);
            TextView app_upgrade_content = dialogView.findViewById(R.id.tv_after_upgrade_content);
            //更新弹窗中的相关数据
            app_version.setText(String.valueOf(upgradeInfo.versionCode));
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // publishTime is taken as epoch milliseconds and shown as a date with no time of day.
            time_text.setText(format.format(new Date(upgradeInfo.publishTime)));
            app_upgrade_content.setText(upgradeInfo.newFeature);
            // The movement method lets long feature text scroll inside its TextView.
            app_upgrade_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

    }


    /**
     * Activity 收到新的 intent 时，根据 index 切换底部标签
     *
     * @param intent intent
     */
    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        Log.w("ActivityMain", "newintent");
        // setIntent makes later getIntent() calls return this intent instead of the one that
        // started the activity.
        setIntent(intent);
        // index 1 selects the main tab and 2 the personal tab; a missing extra (0) or any other
        // value keeps the current tab. Checking a button fires the tab listener, which swaps the
        // fragments.
        int index = intent.getIntExtra("index", 0);
        if (index == 1) {
            rb_menu_main.setChecked(true);//选择主页
        }
        if(index == 2){
            rb_menu_personal.setChecked(true);
        }
    }

    //默认加载界面
    private void initFragment() {
        // Checking each tab in turn runs the listener once per tab, so all four fragments are
        // added to the container at startup; the final check returns to the main tab and leaves
        // the others hidden.
        rb_menu_main.setChecked(true);
        rb_menu_sample.setChecked(true);
        rb_menu_anchor.setChecked(true);
        rb_menu_personal.setChecked(true);
        rb_menu_main.setChecked(true);
    }

    private void initActivity() {
        rg_tabs_bottom = findViewById(R.id.rg_tabs_bottom);
        // The listener is attached before any button is checked, so the checks in initFragment
        // already create fragments.
        rg_tabs_bottom.setOnCheckedChangeListener(mOnCheckedChangeListener);
        rb_menu_main = findViewById(R.id.rb_menu_main);
        rb_menu_sample = findViewById(R.id.rb_menu_sample);
        rb_menu_anchor = findViewById(R.id.rb_menu_anchor);
        rb_menu_personal = findViewById(R.id.rb_menu_personal);
    }

    /**
     * 监听切换页面事件
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        // Runs one transaction per tab change: it hides every existing fragment, then creates and
        // adds the selected tab's fragment on first use or shows it again, and commits all of it
        // together.
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            //获取事务，判断隐藏和加载
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllFragment(transaction);
            switch (i) {
                case R.id.rb_menu_main:
                    Log.w("TAG", "sss1");
                    if (fg_main == null) {
                        fg_main = new FragmentMain(getApplicationContext());
                        transaction.add(R.id.fragment_container, fg_main);
                    } else {
                        transaction.show(fg_main);
                    }
                    break;
                case R.id.rb_menu_sample:
                    Log.w("TAG", "sss2");
                    if (fg_sample == null) {
                        Log.w("TAG","sss111");
                        fg_sample = new FragmentSample(getApplicationContext());
                        transaction.add(R.id.fragment_container, fg_sample);
                    } else {
                        Log.w("TAG","sss222");
                        transaction.show(fg_sample);
                    }
                    break;
                case R.id.rb_menu_anchor:
                    Log.w("TAG", "sss3");
                    if (fg_anchor == null) {
                        fg_anchor = new FragmentAnchor(getApplicationContext());
                        transaction.add(R.id.fragment_container, fg_anchor);
                    } else {
                        transaction.show(fg_anchor);
                    }
                    break;
                case R.id.rb_menu_personal:
                    Log.w("TAG", "sss4");
                    if (fg_personal == null) {
                        // Every fragment gets the application context; the personal fragment also
                        // receives this activity.
                        fg_personal = new FragmentPersonal(getApplicationContext(),ActivityMain.this);
                        transaction.add(R.id.fragment_container, fg_personal);
                    } else {
                        transaction.show(fg_personal);
                    }
                    break;
            }
            // Without commit, none of the hide, add or show steps take effect.
            transaction.commit();
        }
    };

    //隐藏所有的fragment
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Brings the tab bar above the container's fragments; the null checks skip tabs whose
        // fragment has not been created yet.
        rg_tabs_bottom.bringToFront();
        if (fg_main != null) {
            fragmentTransaction.hide(fg_main);
        }
        if (fg_sample != null) {
            fragmentTransaction.hide(fg_sample);
        }
        if (fg_anchor != null) {
            fragmentTransaction.hide(fg_anchor);
        }
        if (fg_personal != null) {
            fragmentTransaction.hide(fg_personal);
        }
    }


    /**
     * 返回退出
     */
    @Override
    public void onBackPressed() {
        // A gap over 2000 ms shows the toast again. For example, presses at 10000 and 11500 ms
        // differ by 1500, so the second press goes home; a gap of exactly 2000 also goes home.
        if (System.currentTimeMillis() - lastPressTime > 2000) {
            new UtilsToast(this,"再按一次退出本程序").show(0,Gravity.BOTTOM);
            lastPressTime = System.currentTimeMillis();
        } else {
            // Starting the home screen moves the app to the background without finishing this
            // activity.
            Intent toHome = new Intent();
            toHome.setAction(Intent.ACTION_MAIN);
            toHome.addCategory(Intent.CATEGORY_HOME);
            startActivity(toHome);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("TAG", "ActivityMainDestroy");
    }
}
