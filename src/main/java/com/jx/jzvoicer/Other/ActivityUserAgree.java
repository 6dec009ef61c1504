/*
 * Shows the user agreement page from the app's server in a WebView that WebPage builds inside
 * llUserAgree, switching the loading and no-network views; the back row finishes the activity.
 */
package com.jx.jzvoicer.Other;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.APPInfo;
import com.jx.jzvoicer.databinding.ActivityUserAgreeBinding;

/**
 * 用户协议
 */
public class ActivityUserAgree extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserAgreeBinding binding = ActivityUserAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llUserAgreeBack.setOnClickListener(v -> finish());
        webView = WebPage.show(binding.llUserAgree, binding.rlUserAgreeLoading, binding.rlUserAgreeNoInternet,
                APPInfo.AppID.urlBase + "/Index/Page/UserAgreement");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and destroys the WebView that onCreate kept, so it does not outlive the
        // activity.
        WebPage.destroy(webView);
    }
}
