package com.bradaro.worker.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.location.WebBridge;

/**
 * The X5 web view the H5 screens create in code: scripts, DOM storage and file access are on, the
 * page is fitted to the view's width, links on the page's own host open inside the view itself
 * (others in the browser), and the pages reach the app through WebBridge as window.android.
 */
public class X5WebView extends WebView {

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
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Pages served over https still load their http images.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Without a client every link would leave for the system browser; callers that set their
        // own extend SameHostClient.
        setWebViewClient(new SameHostClient());
        // The native calls the H5 pages make (getNativeToken, goPay, navToAddr, closeWeb, ...).
        addJavascriptInterface(new WebBridge(), "android");
    }

    /** Keeps links to the shown page's host in the view; another site's page must not reach the bridge. */
    public static class SameHostClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String shown = view.getUrl();
            if (shown == null || String.valueOf(Uri.parse(shown).getHost()).equals(Uri.parse(url).getHost())) {
                return false;
            }
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
    }
}
