/*
 * Lists the worker agreements; each tap opens the matching agreement page in a web view with its
 * title.
 */
package com.bradaro.worker.activity;

import app.util.IntentRouter;

import android.annotation.SuppressLint;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivitySignAgreementBinding;

public class SignAgreementListActivity extends ProductBaseActivity<ActivitySignAgreementBinding> {


    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_sign_agreement;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
    }



    /**
     * 点击协议事件
     */
    public void clickAgreement(View view){
        // Each known view id maps to one page path and title, and any other id does nothing.
        switch (view.getId()){
            case R.id.cooperate_agreement://骑手合作协议
                IntentRouter.openWebView(this,"/agreement/worker/WorkerCooperateAgreement.html","骑手合作协议");
                break;
            case R.id.order_agreement://骑手归属第三方确认函
                IntentRouter.openWebView(this,"/agreement/worker/WorkerThirdDoc.html","骑手归属第三方配送服务运营确认函");
                break;
            case R.id.third_agreement://特定订单确认函
                IntentRouter.openWebView(this,"/agreement/worker/WorkerSpecificOrderDoc.html","特定订单确认函");
                break;
            default:
                break;
        }
    }

}
