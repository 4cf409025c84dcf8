/*
 * Displays the page named by the intent's "url" extra in a CusWebView that is added to
 * webContainer at runtime. The "hideTitle" extra hides the status bar spacer and the title bar.
 * Otherwise the spacer is sized to the status bar height and the title bar shows the "title"
 * extra. Both the title bar's back button and the system back key step back through web history
 * before finishing, and onDestroy tears the view down.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityBillingRulesBinding;
import com.bradaro.worker.view.CusWebView;
import com.bradaro.worker.view.CustomTitleBarView;

public class WebViewActivity extends ProductBaseActivity<ActivityBillingRulesBinding> {

    public CusWebView webView;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        if (getIntent().getBooleanExtra("hideTitle", false)) {
            binding.statusBarView.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.GONE);
        } else {
            binding.statusBarView.setVisibility(View.VISIBLE);

            // The spacer takes the real status bar height from ImmersionBar, so the title bar sits
            // just below the status bar.
            ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
            params.height = ImmersionBar.getStatusBarHeight(this);
            binding.statusBarView.setLayoutParams(params);

            binding.titleBar.setVisibility(View.VISIBLE);
            binding.titleBar.setTitle(title);
            binding.titleBar.setLeftListener(new CustomTitleBarView.LeftClickListener() {
                @Override
                public void onClick() {
                    // webView is created only when both title and url are non-empty; with either
                    // missing it stays null.
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        // For example, a url with no title leaves the container empty and loads nothing, even when
        // hideTitle is set.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
            );
            webView = new CusWebView(this);
            webView.setLayoutParams(layoutParams);
            binding.webContainer.addView(webView);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: blank the page and clear its history, detach it from the container, then
        // destroy it. Nulling the field keeps later back handling away from the destroyed view.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_billing_rules;
    }
}
