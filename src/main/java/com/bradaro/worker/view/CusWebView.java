package com.bradaro.worker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The system web view that WebViewActivity creates in code: scripts and DOM storage are on, the
 * page is fitted to the view's width, and links open inside the view itself.
 */
public class CusWebView extends WebView {

    public CusWebView(Context context) {
        super(context);
        initSettings();
    }

    public CusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Used only when a page does not declare its own encoding.
        settings.setDefaultTextEncodingName("utf-8");
        // Compatibility mode lets an HTTPS page load some HTTP content, such as images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Without a WebViewClient, link clicks would be handed to an outside browser app.
        setWebViewClient(new WebViewClient());
    }
}
