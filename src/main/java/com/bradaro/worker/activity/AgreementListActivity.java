/*
 * Lists the agreements. clickAgreement picks an action from the id of the tapped view: the user
 * and privacy agreements open as web pages from relative paths with fixed titles, and the sign
 * entry opens SignAgreementListActivity.
 */
package com.bradaro.worker.activity;

import app.util.IntentRouter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityAgreementListBinding;

public class AgreementListActivity extends ProductBaseActivity<ActivityAgreementListBinding> {

    @Override
    @SuppressLint("SetTextI18n")
    public void afterViewsReady() {
        super.afterViewsReady();
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_agreement_list;
    }

    public void clickAgreement(View view) {
        // Any other view id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.userAgreement:
                IntentRouter.openWebView(this, "/agreement/worker/WorkerUserAgreement.html", "用户协议");
                break;

            case R.id.privacyAgreement:
                IntentRouter.openWebView(this, "/agreement/worker/WorkerPrivacyAgreement.html", "隐私协议");
                break;
            case R.id.signAgreement:
                startActivity(new Intent(this, SignAgreementListActivity.class));
                break;
        }
    }
}
