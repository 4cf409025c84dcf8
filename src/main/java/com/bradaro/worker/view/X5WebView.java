package com.bradaro.worker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.location.WebBridge;

/**
 * The X5 web view the H5 screens create in code: scripts, DOM storage and file access are on, the
 * page is fitted to the view's width, links open inside the view itself, and the pages reach the
 * app through WebBridge as window.android.
 */
public class X5WebView extends WebView {

    /**
     * Both constructors apply the same settings, so a view made in code and one inflated from a
     * layout behave alike.
     */
    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Wide viewport with overview mode lays the page out at its own viewport width, then zooms
        // out until that width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Zoom is off so pinch gestures cannot break the fitted layout.
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Pages served over https still load their http images.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Without a client a link would leave for the system browser; callers may set their own.
        setWebViewClient(new WebViewClient());
        // The native calls the H5 pages make (getNativeToken, goPay, navToAddr, closeWeb, ...).
        addJavascriptInterface(new WebBridge(), "android");
    }
}
