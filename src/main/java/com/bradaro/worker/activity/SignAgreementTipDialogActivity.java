/*
 * Full-screen prompt to sign the worker agreement. It adds an X5WebView to the container at
 * runtime and loads the agreement page. When the page finishes loading, a countdown starts, and at
 * zero the sign button becomes clickable; goSign then opens SignatureActivity. Back is swallowed,
 * so the screen closes only when the "check_sign" bus channel sends true.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.LiveDataBus;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.DialogSignAgreementTipLayoutBinding;
import com.bradaro.worker.view.X5WebView;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 签署协议提示弹窗
 */
public class SignAgreementTipDialogActivity extends ProductBaseActivity<DialogSignAgreementTipLayoutBinding> {

    /**
     * Length of the countdown; take(countdownSeconds + 1) makes it emit 6 down to 0.
     */
    public long countdownSeconds=6;
    public X5WebView webView;
    public Disposable countdownDisposable;

    @Override
    public boolean isPortraitLocked() {
        // Portrait is locked on every API level except 26 (O).
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    @Override
    public int getDefaultRequestCode() {
        // The observer is registered here with this activity as its lifecycle owner, so it is
        // removed automatically on destroy.
        LiveDataBus.get().with("check_sign",Boolean.class).observe(this,result->{
            if (result){
                finish();
            }
        });
        return R.layout.dialog_sign_agreement_tip_layout;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView = new X5WebView(this);
        webView.setLayoutParams(lp);
        binding.webContainer.addView(webView);

        webView.setWebViewClient(new X5WebView.SameHostClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后,开始倒计时
                startCountdown();
            }
        });
        webView.loadUrl("https://gateway.example" + "/#/license/autograph");
    }

    public void goSign(View view){
        openActivity(SignatureActivity.class);
    }


    public final void startCountdown() {
        // onPageFinished can fire more than once, and this guard keeps only the first countdown.
        if (countdownDisposable != null){
            return;
        }
        // interval emits 0 to 6, which map to 6 down to 0; 6 to 1 show the seconds left, and 0
        // enables the button and colors it.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map(aLong -> countdownSeconds - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value > 0) {
                        binding.signButton.setText("请滑动阅读协议（" + value + "S）");
                    } else {
                        binding.signButton.setText("已阅读，并签署姓名");
                        binding.signButton.setClickable(true);
                        binding.signButton.setAlpha(1.0f);
                        binding.signButton.setTextColor(getResources().getColor(R.color.app_color_confirm));
                    }
                });
    }

    /**
     * Empty, so the back key cannot dismiss the prompt.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Clears the content and history, removes the view from its container and destroys it
        // before dropping the reference.
        if (webView!=null){
            webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView=null;
        }
        // Stops the countdown so that it no longer touches the button after destroy.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroy();

    }
}
