/*
 * Shows an account-cancellation notice in a WebView that is created at runtime, and handles the
 * cancel request that follows it. Each finished page load restarts a five-second countdown on the
 * confirmation text, and its onFinish enables the text, the checkbox and the delete button.
 * Tapping delete while the checkbox is checked opens a confirmation dialog, whose right button
 * sends the delete request through RetrofitOKHttp. On success the activity sends a broadcast,
 * shows the server message and closes; on error it only shows the message.
 */
package com.jx.jzvoicer.Other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.Login.Retrofit.RetrofitManage;
import com.jx.jzvoicer.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilTwoStyleDialog;
import com.jx.jzvoicer.Utils.UtilScreen;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Utils.UtilsUrlParam;
import com.jx.jzvoicer.databinding.ActivityDeleteBinding;

public class DeleteActivity extends AppCompatActivity {

    private ActivityDeleteBinding deleteBinding;
    private WebView webView;
    /**
     * Holds the latest confirmation dialog so that its own button callbacks can close it.
     */
    private UtilTwoStyleDialog enquireDialog;
    /**
     * Holds the running countdown so that a new page load or onDestroy can cancel it.
     */
    private UtilsCountTimer utilsCountTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deleteBinding = ActivityDeleteBinding.inflate(getLayoutInflater());
        setContentView(deleteBinding.getRoot());
        setStateBar();
        // initWebView must run before initWebSet, because initWebSet reads the webView field that
        // initWebView assigns.
        initWebView();
        initWebSet();
        initView();
    }

    /**
     * Makes the status bar translucent and sets the title spacer's height to the status bar
     * height, so the header content starts below the bar.
     */
    private void setStateBar() {
        UtilScreen.setTranslucentStatus(DeleteActivity.this);
        ViewGroup.LayoutParams layoutParams = deleteBinding.deleteHead.whiteCommonTitleView.getLayoutParams();
        layoutParams.height = UtilScreen.getStatusHeight(DeleteActivity.this);
        deleteBinding.deleteHead.whiteCommonTitleView.setLayoutParams(layoutParams);
    }

    private void initWebView() {
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context and added into llCancelAccount; onDestroy later
        // detaches it from that parent and destroys it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(webParams);
        deleteBinding.llCancelAccount.addView(webView);
    }

    private void initWebSet() {
        //拿webSettings
        WebSettings webSettings = webView.getSettings();
        //支持HTML使用JS
        webSettings.setJavaScriptEnabled(true); // 开启Javascript脚本
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setTextZoom(100); // 设置text内容的缩放百分比
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(true);

        webView.loadUrl("https://www.app-cancel.example/appCancellation");
        //自定义WebViewClient必须继承自WebViewClient;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigated URL is loaded into this same WebView, and returning true marks
                // the navigation as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Covers the page with the loading view until onPageFinished hides it again.
                deleteBinding.rlCancelAccountLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                deleteBinding.rlCancelAccountLoading.setVisibility(View.GONE);
                // Runs 5000 ms in 1000 ms ticks before onFinish enables the controls. Every
                // finished page, including about:blank after an error, starts the timer again.
                if (utilsCountTimer != null) {
                    // Cancelling the old timer first keeps only one countdown writing to tvCount.
                    utilsCountTimer.cancel();
                }
                utilsCountTimer = new UtilsCountTimer(5000, 1000);
                utilsCountTimer.start();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The three cases fall through to one shared body; any other error code does
                // nothing beyond the default handling.
                switch (errorCode) {

                    case ERROR_CONNECT: // 连接不上服务器

                    case ERROR_HOST_LOOKUP:// 找不到服务器

                    case ERROR_TIMEOUT:// 连接超时
                        // 显示错误页面
                        view.loadUrl("about:blank");
                        deleteBinding.rlCancelAccountNoInternet.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void initView() {
        deleteBinding.deleteHead.ivWhiteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deleteBinding.deleteHead.tvWhiteTittle.setText("注销须知");
        // Tapping the text flips the checkbox, and the warning hint is visible exactly when the
        // box ends up unchecked.
        deleteBinding.tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteBinding.cbCancelAccount.isChecked()) {
                    deleteBinding.cbCancelAccount.setChecked(false);
                    deleteBinding.tvWarnHint.setVisibility(View.VISIBLE);
                } else {
                    deleteBinding.cbCancelAccount.setChecked(true);
                    deleteBinding.tvWarnHint.setVisibility(View.GONE);
                }
            }
        });
        deleteBinding.tvDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion only proceeds with the box checked; otherwise the hint is shown and the
                // checkbox plays the shake animation.
                if (deleteBinding.cbCancelAccount.isChecked()) {
                    showDialog();
                } else {
                    deleteBinding.tvWarnHint.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(DeleteActivity.this, R.anim.cb_animation_shake);
                    deleteBinding.cbCancelAccount.startAnimation(anim);
                }
            }
        });
    }

//注销账户警示弹窗
    private void showDialog() {
        // A new dialog is built on each press and replaces the field, so the callbacks below close
        // the one just shown.
        enquireDialog = new UtilTwoStyleDialog(DeleteActivity.this);
        enquireDialog.create(getResources().getString(R.string.dialog_cancel_account),
                "我再想想", "确认注销");
        enquireDialog.setBtnOnclickListen(new UtilTwoStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                enquireDialog.finish();
            }

            @Override
            public void rightBtn() {
                // The request is issued before the dialog closes; its outcome arrives through the
                // listener in cancelUserData.
                cancelUserData();
                enquireDialog.finish();
            }
        });
        enquireDialog.show();
        // Applied after show(); tapping outside the dialog does not dismiss it.
        enquireDialog.setCanceledOnTouchOutside(false);
    }

    //注销账户请求
    private void cancelUserData() {
        RetrofitOKHttp.GetDeleteUserHttp(RetrofitManage.getInstance().GetDeleteUserService(), UtilsUrlParam.getDeleteMap(), new RetrofitOKHttp.DeleteUserDataListen() {
            @Override
            public void success(String msg) {
                // Sends an implicit broadcast carrying only this action string and no extras.
                Intent actionCancel = new Intent().setAction("com.jx.jzscanner.CancelAccount");
                sendBroadcast(actionCancel);
                new UtilsToast(DeleteActivity.this, msg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
                finish();
            }

            @Override
            public void error(String msg) {
                // On error the page stays open, so the user can press delete again.
                new UtilsToast(DeleteActivity.this, msg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer write to the binding after
        // destruction.
        if (utilsCountTimer != null) {
            utilsCountTimer.cancel();
        }
        try {
            if (webView != null) {
                // Blanks the page and clears its history, then removes the view from its parent
                // before destroying it. The cast assumes that parent is a ViewGroup, and any
                // exception is caught and printed.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();

                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //倒计时结束后才允许勾选并注销
    private class UtilsCountTimer extends CountDownTimer {
        public UtilsCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String hint = "我已阅读并充分理解以上内容";
            // Integer division drops the remainder: 3200 ms left gives 3, and the label reads
            // "…(3s)".
            long time = millisUntilFinished / 1000;
            String btnShow = hint  + "(" + time + "s)";
            deleteBinding.tvCount.setText(btnShow);
        }

        @Override
        public void onFinish() {
            deleteBinding.tvCount.setText("我已阅读并充分理解以上内容");    //设置按钮文字
            // These three controls only become enabled here, once the countdown ends.
            deleteBinding.tvCount.setEnabled(true);
            deleteBinding.cbCancelAccount.setEnabled(true);
            deleteBinding.tvDeleteBtn.setEnabled(true);
            deleteBinding.tvWarnHint.setVisibility(View.VISIBLE);
        }
    }
}
