/*
 * Hosts a web page in an X5WebView and links it to native screens through LiveDataBus channels and
 * a CloseWeb EventBus event. getDefaultRequestCode returns the layout id, and it also registers
 * every channel observer and the EventBus subscription. afterViewsReady then sets up the optional
 * title bar and, only when a url extra is given, creates and loads the web view. The chrome client
 * stores the page's upload callback in filePathCallback, which showHeadDialog, onActivityResult
 * and handleCapturedBitmap later answer, and it swaps full-screen video into contentFrame.
 * Starting a payment sets needsReload so that onResume reloads the page on return, and onDestroy
 * tears the web view down and removes the forever-observer.
 */
package com.bradaro.worker.activity;

import app.util.BitmapUtils;
import app.util.ImageSaver;
import app.util.LiveDataBus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.CloseWeb;
import com.bradaro.worker.bean.NavAddressRequestBean;
import com.bradaro.worker.bean.PayActivityBean;
import com.bradaro.worker.databinding.ActivityBillingRulesBinding;
import com.bradaro.worker.view.X5WebView;
import com.bradaro.worker.view.dialog.DialogForHead;
import com.bradaro.worker.view.dialog.DialogForMap;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import files.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import image.ImageLoader;

public class HideBarWebViewActivity extends ProductBaseActivity<ActivityBillingRulesBinding> {
    public X5WebView webView;
    public DialogForHead headDialog;


    /**
     * Set when PayActivity is started from the payAmount channel; onResume reloads the page once
     * and clears it again.
     */
    public boolean needsReload=false;


    /**
     * Pending answer for the page's file input, held from onShowFileChooser until a picked image
     * or null is delivered; the null paths also clear it.
     */
    public ValueCallback<Uri[]> filePathCallback;//文件上传回调
    /**
     * Non-null exactly while a full-screen view is attached to contentFrame; onShowCustomView uses
     * it to refuse a second one.
     */
    public View customView;//全屏播放的 View
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Kept in a field because observeForever is not bound to the lifecycle, so onDestroy must pass
     * this same instance to removeObserver.
     */
    public Observer<Boolean> closeObserver;//关闭 web 监听
    //处理文件选择、加载进度和全屏播放
    public WebChromeClient webChromeClient = new WebChromeClient() {
        /**
         * 触发 file 类型的网页操作时会回调该方法。
         * 返回 true，表示应用自己处理文件选择操作，并且必须在处理完成后调用 filePathCallback.onReceiveValue() 方法。
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored before returning true, which tells the web view that the app
            // will answer it later.
            HideBarWebViewActivity.this.filePathCallback = filePathCallback;
            showHeadDialog();
            return true;
        }
        /**
         * 当前页面加载进度的变化，可以实时知道当前页面加载的进度。
         */
        @Override
        public void onProgressChanged(WebView webView,final int progress) {
            super.onProgressChanged(webView,progress);
            // Progress runs from 0 to 100, so the view becomes visible from 41 onward; at 40 or
            // below its visibility is left unchanged.
            if (progress > 40) {
                webView.setVisibility(View.VISIBLE);
            }
        }
        /**
         * 全屏播放
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            //切换为横屏
            HideBarWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // A full-screen view is already showing, so the new one is dismissed at once through
            // its own callback and the current one is kept.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            view.setVisibility(View.VISIBLE);
            binding.contentFrame.setVisibility(View.VISIBLE);
            // The video view fills contentFrame, and that frame is made visible only while full
            // screen lasts.
            binding.contentFrame.addView(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            customView = view;
            customView.setVisibility(View.VISIBLE);
            // Kept so that onHideCustomView can tell the player that its view has left the screen.
            customViewCallback = callback;
        }
        /**
         * 退出全屏
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Nothing is full screen, so the orientation and the frame are left unchanged.
            if (customView == null) {
                return;
            }
            HideBarWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // The view is removed and customView is cleared before the frame is hidden and the
            // player is notified, so a new full-screen request is accepted afterwards.
            customView.setVisibility(View.GONE);
            binding.contentFrame.removeView(customView);
            customView = null;
            binding.contentFrame.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
        }
    };

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
    @Override
    @SuppressLint("CheckResult")
    public int getDefaultRequestCode() {
        // Enables closeWeb to receive CloseWeb events; onDestroy unregisters this.
        EventBus.getDefault().register(this);
        // Finishes on any posted value, true or false, unlike the "web" channel below, which needs
        // true.
        closeObserver=new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        };
        // observeForever keeps firing whatever the lifecycle state is, unlike the channels below,
        // which are bound to this activity through observe(this, …).
        LiveDataBus.get()
                .with("closeWeb", Boolean.class)
                .observeForever(closeObserver);

        LiveDataBus.get()
                .with("web" , Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(aBoolean){
                            finish();
                        }
                    }
                });

        LiveDataBus.get()
                .with("goLogin" , Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(aBoolean){
                            // Login is opened first and this screen then finishes, so going back
                            // from login does not return here.
                            openActivity(LoginActivity.class);
                            finish();
                        }
                    }
                });
        LiveDataBus.get()
                .with("payAmount" , PayActivityBean.class)
                .observe(this, new Observer<PayActivityBean>() {
                    @Override
                    public void onChanged(PayActivityBean payActivityBean) {
                        Log.e("ssss",new Gson().toJson(payActivityBean));
                      // Amount, type and jumpUrl are always copied. Type 1 also adds planType and
                      // insurancePlanId, and type 6 adds activityNo, all parsed from otherParams,
                      // which must then be a JSON object holding those keys or the parsing throws.
                      // For example, type 6 with {"activityNo":"A1"} adds the extra activityNo
                      // "A1".
                      Intent intent=new Intent(HideBarWebViewActivity.this,PayActivity.class);
                        intent.putExtra("payAmount",payActivityBean.getAmount());
                        intent.putExtra("type",payActivityBean.getType());
                        intent.putExtra("jumpUrl",payActivityBean.getJumpUrl());
                        if(payActivityBean.getType()==1){
                            JsonObject object=new JsonParser().parse(payActivityBean.getOtherParams()).getAsJsonObject();
                            intent.putExtra("planType",object.get("planType").getAsString());
                            intent.putExtra("insurancePlanId",object.get("insurancePlanId").getAsString());
                        }else if(payActivityBean.getType()==6){
                            Log.e("sss",payActivityBean.getOtherParams());
                            intent.putExtra("activityNo",new JsonParser().parse(payActivityBean.getOtherParams()).getAsJsonObject().get("activityNo").getAsString());

                        }
                      startActivity(intent);
                     // Marks the page for a single reload when the user comes back from
                     // PayActivity.
                     needsReload=true;

                    }
                });

        LiveDataBus.get().with(
                "payActivityCallBack", Boolean.class)
                .observe(this,
                        aBoolean -> {
                            // Reloads for any posted value.
                            webView.reload();
                        });


        // The channel carries a base64 image, which is saved only after the storage permission is
        // granted.
        LiveDataBus.get()
                .with("requestStoragePermission", String.class)
                .observe(this, this::requestStoragePermission);

        LiveDataBus.get()
                .with("navToAddr", NavAddressRequestBean.class)
                .observe(this, new Observer<NavAddressRequestBean>() {
                    @Override
                    public void onChanged(NavAddressRequestBean bean) {
                       // Shows a map dialog for the location and title requested by the page.
                       DialogForMap dialogForMap=new DialogForMap(bean.getLocation(),bean.getTitle(),HideBarWebViewActivity.this);
                       dialogForMap.show();
                    }
                });

        LiveDataBus.get()
                .with("PAY_CALL_BACK", Boolean.class)
                .observe(this,this::notifyPayResumed);

        return R.layout.activity_billing_rules;
    }

    /**
     * A denied permission does nothing; only a granted one writes the image.
     */
    public static void saveIfPermitted(String base64Image, Permission t) throws Exception {
        if (t.granted) {
            ImageSaver.INSTANCE.saveBase64Image(base64Image);
        }
    }
    @SuppressLint("CheckResult")
    private void requestStoragePermission(String base64Image){
        // requestEach emits one Permission result for each requested permission, here a single
        // one.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(t-> saveIfPermitted(base64Image,t));
    }



    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        // Defaults to false, so the title bar shows unless the caller passes true.
        boolean hideTitle = getIntent().getBooleanExtra("hideTitle", false);

        if (hideTitle) {
            binding.barView.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.GONE);
        } else {
            binding.barView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.barView.getLayoutParams();
            // barView is sized to the status bar height, so the title bar sits below the status
            // bar.
            layoutParams.height = ImmersionBar.getStatusBarHeight(this);
            binding.barView.setLayoutParams(layoutParams);


            binding.titleBar.setVisibility(View.VISIBLE);
            binding.titleBar.setTitle(title);
            // The back arrow first steps back through page history and finishes only when there is
            // no history left.
            binding.titleBar.setLeftListener(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        }




        // With a missing or empty url no web view is created and webView stays null.
        if (!TextUtils.isEmpty(url)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView = new X5WebView(this);
            webView.setLayoutParams(params);
            binding.contentLayout.addView(webView);
            // The chrome client is attached before loadUrl, so progress, file-chooser and
            // full-screen callbacks for the first page all go through it.
            webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(url);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeWeb(CloseWeb bean) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the image pick that answers filePathCallback. A cancelled result,
        // missing data or an empty select_result list answers null instead.
        if (requestCode == 2) {
            if (data == null || resultCode != RESULT_OK) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            ArrayList<String> selectPhoto = data.getStringArrayListExtra("select_result");
            if (selectPhoto == null || selectPhoto.size() == 0) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            // Only the first selected path is used; its bitmap is handed to handleCapturedBitmap.
            ImageLoader.getInstance().loadBitmap(this, selectPhoto.get(0),
                    this::handleCapturedBitmap
            );
        }
    }

    private void handleCapturedBitmap(Bitmap bitmap) {

        // The stamp uses the pattern yyyyMMdd_hhmmss, where hh is the 12-hour clock, and both file
        // names start with it.
        CharSequence current = DateFormat.format("yyyyMMdd_hhmmss", Calendar
                .getInstance(Locale.getDefault()));

        String mPath = FileUtils.getImageDir(HideBarWebViewActivity.this);
        // The inner call saves the original as <stamp>first.jpg, and its path goes with the bitmap
        // to compressBitmap. The result is saved as <stamp>.jpg, and that path becomes the
        // uploaded Uri.
        String newFilePath = FileUtils.saveBitmap(BitmapUtils.compressBitmap(bitmap,
                FileUtils.saveBitmap(bitmap, mPath, current + "first.jpg")), mPath, current + ".jpg");
        File file = new File(newFilePath);
        Uri imageUri = Uri.fromFile(file);
        // The page receives a one-element array holding the compressed file.
        filePathCallback.onReceiveValue(new Uri[]{imageUri});
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 显示弹框，选择上传图片方式
     */
    public void showHeadDialog() {
        // The dialog is built once and reused; its onAction answers the page with null and clears
        // the callback.
        if (headDialog == null) {
            headDialog = new DialogForHead(this,this);
            headDialog.setFlag(false);
            headDialog.setListener(new DialogForHead.OnHeadActionListener() {
                @Override
                public void onAction() {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            });
        }
        headDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag limits the reload to one per payment launch.
        if(needsReload){
            webView.reload();
            needsReload=false;
        }
    }

    private void notifyPayResumed(Boolean needCallBack) {
       // The flag's value is ignored; the current page is always told to run resumeFromPay.
       webView.loadUrl("javascript:resumeFromPay()");
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // A blank document is loaded and history cleared to stop the page. The view is then
            // detached from its parent before destroy, and the reference is dropped.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LiveDataBus.get().with("closeWeb", Boolean.class).removeObserver(closeObserver);
        // After teardown, true is posted on refreshNotify for whoever observes that channel.
        LiveDataBus.get().with("refreshNotify", Boolean.class).setValue(true);
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }
}
