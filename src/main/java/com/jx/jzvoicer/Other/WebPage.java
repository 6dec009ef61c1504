/*
 * Builds a WebView in code, fills the given container with it and loads a URL. A WebViewClient
 * shows the loading view while a page loads and the no-network view on connection failures;
 * destroy tears the WebView down later.
 */
package com.jx.jzvoicer.Other;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * 协议、隐私政策页：在容器中加入 WebView 加载页面，加载中显示 loading，连不上服务器时显示无网络
 */
class WebPage {
    static WebView show(LinearLayout container, View loading, View noInternet, String url) {
        // Created with the application context, so the WebView does not hold the activity as its
        // context.
        WebView webView = new WebView(container.getContext().getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(webView);
        noInternet.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only connect, host lookup and timeout errors count as no network; the blank page
                // replaces the failed page under the no-network view.
                if (errorCode == ERROR_CONNECT || errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT) {
                    view.loadUrl("about:blank");
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(url);
        return webView;
    }

    static void destroy(WebView webView) {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
