/*
 * Hosts a web page in an X5WebView, with title, status bar and back handling driven by the
 * "title", "url" and "hideTitle" extras. A file input on the page opens DialogForHead. The picked
 * image comes back in onActivityResult, where it is saved and compressed, and its file Uri answers
 * the pending chooser callback. getDefaultRequestCode subscribes to LiveDataBus channels that
 * close the page, send the user to login, save a base64 image after a storage permission, or
 * reload. When NEED_REFRESH_NOTIFY is set, destroying the page posts true on "refreshNotify".
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import app.util.LiveDataBus;
import app.util.ImageSaver;
import app.util.BitmapUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityBillingRulesBinding;
import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.X5WebView;
import com.bradaro.worker.view.dialog.DialogForHead;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import files.FileUtils;

import image.ImageLoader;

public class X5WebViewActivity extends ProductBaseActivity<ActivityBillingRulesBinding> {
    public X5WebView webView;
    /**
     * Holds the page's pending file chooser callback between onShowFileChooser and the activity
     * result. It is answered with null on cancel, or with the saved image's Uri.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public DialogForHead headDialog;
    /**
     * Read from the NEED_REFRESH_NOTIFY extra, default false; it decides whether onDestroy posts
     * to "refreshNotify".
     */
    public boolean needRefresh;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        needRefresh = getIntent().getBooleanExtra("NEED_REFRESH_NOTIFY",false);
        if (getIntent().getBooleanExtra("hideTitle", false)) {
            binding.statusBarView.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.GONE);
        } else {
            binding.statusBarView.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
            params.height = ImmersionBar.getStatusBarHeight(this);
            binding.statusBarView.setLayoutParams(params);

            binding.titleBar.setVisibility(View.VISIBLE);
            binding.titleBar.setTitle(title);
            binding.titleBar.setLeftListener(new CustomTitleBarView.LeftClickListener() {
                @Override
                public void onClick() {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
            );
            webView = new X5WebView(this);
            webView.setLayoutParams(layoutParams);
            binding.webContainer.addView(webView);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // Returning true tells the web view that the app handles the chooser and will
                    // call valueCallback itself. That call comes later, from onActivityResult or
                    // handleCapturedBitmap.
                    filePathCallback = valueCallback;
                    showHeadDialog();
                    return true;
                }


            });

            webView.loadUrl(url);
        }
    }

    public void showHeadDialog() {
        if (headDialog == null) {
            headDialog = new DialogForHead(this, this);
            headDialog.setFlag(false);
        }
        headDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            // Only request code 2 with a non-empty "select_result" list is handled here, using the
            // first path. The image is first loaded as a bitmap, asynchronously, and then
            // processed.
            if (requestCode == 2) {
                ArrayList<String> photoList = data.getStringArrayListExtra("select_result");
                if (photoList == null || photoList.size() == 0) {
                    return;
                }
                ImageLoader.getInstance().loadBitmap(this, photoList.get(0), bitmap -> {
                    X5WebViewActivity.this.handleCapturedBitmap(bitmap);
                });

            }
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    private void handleCapturedBitmap(Bitmap original) {
        // Files are named from a timestamp suffix S. The original is saved as Sfirst.jpg, then a
        // compressed copy as S.jpg in the same image directory, and only the compressed file's Uri
        // is passed to the page.
        String nameSuffix = DateFormat.format(
                "yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.getDefault())).toString();
        String savePath = FileUtils.getImageDir(this);
        String firstFileName = nameSuffix + "first.jpg";
        String firstPath = FileUtils.saveBitmap(original, savePath, firstFileName);
        String compressedPath = FileUtils.saveBitmap(
                BitmapUtils.compressBitmap(original, firstPath),
                savePath,
                nameSuffix + ".jpg"
        );
        Uri uri = Uri.fromFile(new File(compressedPath));
        filePathCallback.onReceiveValue(new Uri[]{uri});
    }
    private static void saveImageIfGranted(String base64, Permission result) throws Exception {
        // A denied permission saves nothing and reports nothing.
        if (result.granted) {
            ImageSaver.INSTANCE.saveBase64Image(base64);
        }
    }

    private void refreshWebView(Boolean it) {
        // The Boolean from the channel is ignored; any value reloads the page.
        webView.reload();
    }

    private void requestSavePermission(String base64) {
        // requestEach emits one Permission result per requested name; here only the write-storage
        // one is requested.
        new RxPermissions(this).requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(out -> saveImageIfGranted(base64, out));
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
        if (webView != null) {
            // Blanks and clears the page before detaching and destroying the view. The refresh
            // notice is posted after that, before super.onDestroy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (needRefresh){
            LiveDataBus.get().with("refreshNotify",Boolean.class).setValue(true);
        }
        super.onDestroy();

    }

    @SuppressLint("CheckResult")
    @Override
    public int getDefaultRequestCode() {
        // Besides returning the layout id, this registers LiveDataBus observers bound to this
        // activity's lifecycle. True on "web" closes the page, and true on "goLogin" opens login
        // and closes. A string on "requestStoragePermission" is saved as base64 image data, and
        // any value on "payActivityCallBack" reloads.
        LiveDataBus.get().with("web", Boolean.class).observe(this, needClose -> {
            if (needClose) {
                finish();
            }
        });
        LiveDataBus.get().with("goLogin", Boolean.class).observe(this, logout -> {
            if (logout) {
                openActivity(LoginActivity.class);
                finish();
            }
        });
        LiveDataBus.get().with("requestStoragePermission", String.class).observe(this, this::requestSavePermission);
        LiveDataBus.get().with("payActivityCallBack", Boolean.class).observe(this, it -> {
            refreshWebView(it);
        });
        return R.layout.activity_billing_rules;
    }
}
