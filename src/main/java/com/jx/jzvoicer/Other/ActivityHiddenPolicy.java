/*
 * Shows the privacy policy page from the app's server in a WebView that WebPage builds inside
 * llPolicy, switching the loading and no-network views; the back row finishes the activity.
 */
package com.jx.jzvoicer.Other;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.APPInfo;
import com.jx.jzvoicer.databinding.ActivityHiddenPolicyBinding;

/**
 * 隐私政策
 */
public class ActivityHiddenPolicy extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHiddenPolicyBinding binding = ActivityHiddenPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llRlPolicyBack.setOnClickListener(v -> finish());
        webView = WebPage.show(binding.llPolicy, binding.rlPolicyLoading, binding.rlPolicyNoInternet,
                APPInfo.AppID.urlBase + "/Index/Page/PrivacyPolicy");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and destroys the WebView that onCreate kept, so it does not outlive the
        // activity.
        WebPage.destroy(webView);
    }
}
