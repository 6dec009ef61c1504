/*
 * Settings screen that shows the app's cache size, a logout entry and a link to
 * PersonalTypeActivity. The cache clear and the logout each pass through a confirmation dialog
 * that the back key cannot dismiss. Logging out sets the login flag to false on the static view
 * model held by FragmentPersonal, then closes the screen. Clearing the cache resets the size label
 * and then requests the private "listen" directory.
 */
package com.jx.jzvoicer.Other;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.Fragment.FragmentPersonal;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Utils.UtilCleanCache;
import com.jx.jzvoicer.Utils.UtilTwoStyleDialog;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.databinding.ActivitySettingBinding;

public class SettingActivity extends AppCompatActivity {

    private ActivitySettingBinding settingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(settingBinding.getRoot());
        setStateBar();
        // The logout row is only made visible when the BeanUserInfo singleton holds a non-null
        // user id.
        if (BeanUserInfo.getInstance().getU_id() != null) {
            settingBinding.tvExitLogin.setVisibility(View.VISIBLE);
        }
        settingBinding.settingHead.tvWhiteTittle.setText("设置");
        try {
            // Any exception while measuring the cache replaces the size text with a failure
            // message.
            settingBinding.tvClean.setText(UtilCleanCache.getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            settingBinding.tvClean.setText("获取缓存数据失败");
            e.printStackTrace();
        }
        initClick();
    }

    private void setStateBar() {
        UtilScreen.setTranslucentStatus(SettingActivity.this);
        ViewGroup.LayoutParams layoutParams = settingBinding.settingHead.whiteCommonTitleView.getLayoutParams();
        layoutParams.height = UtilScreen.getStatusHeight(SettingActivity.this);
        settingBinding.settingHead.whiteCommonTitleView.setLayoutParams(layoutParams);
    }

    private void initClick() {
        settingBinding.settingHead.ivWhiteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        settingBinding.tvExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOutSureDialog();
            }
        });

        settingBinding.tvCleanHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is only offered when the label differs from "0.00M", the same literal
                // that rightBtn writes after clearing; the failure message differs from it, so the
                // dialog is still offered.
                if (!settingBinding.tvClean.getText().equals("0.00M")) {
                    showClearDialog();
                }
            }
        });

        settingBinding.tvSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, PersonalTypeActivity.class));
            }
        });
    }

    //清除缓存弹窗
    private void showClearDialog() {
        final UtilTwoStyleDialog clearDialog = new UtilTwoStyleDialog(SettingActivity.this);
        clearDialog.create("是否清除应用缓存？", "取消", "确定");
        clearDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                clearDialog.finish();
            }

            @Override
            public void rightBtn() {
                UtilCleanCache.clearAllCache(SettingActivity.this);
                settingBinding.tvClean.setText("0.00M");
                // getDir creates the private "listen" directory if it is missing, so it exists
                // again right after the cache clear.
                getDir("listen", MODE_PRIVATE);
                clearDialog.finish();
            }
        });
        clearDialog.show();
        // With cancelable false, the back key cannot close the dialog; only its two buttons do.
        clearDialog.setCancelable(false);
        clearDialog.setCanceledOnTouchOutside(false);
    }

    //是否退出弹窗
    private void showOutSureDialog() {
        final UtilTwoStyleDialog outSureDialog = new UtilTwoStyleDialog(SettingActivity.this);
        outSureDialog.create("是否确认退出登录？", "取消", "确定");
        outSureDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                outSureDialog.finish();
            }

            @Override
            public void rightBtn() {
                outSureDialog.finish();
                // The logout row is hidden and the view model's login flag is set to false before
                // the toast shows and the activity finishes.
                settingBinding.tvExitLogin.setVisibility(View.GONE);
                FragmentPersonal.mineViewModel.setIsLogin(false);
                UtilsToast utilsToast = new UtilsToast(SettingActivity.this, "退出登录成功");
                utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                finish();
            }
        });
        outSureDialog.show();
        outSureDialog.setCancelable(false);
        outSureDialog.setCanceledOnTouchOutside(false);
    }
}
