/*
 * Shows an insurance-arrears notice that the back key cannot dismiss. goPay opens PayActivity for
 * the amount passed in, each resume asks CheckArrearsPresenter to refresh, and the onPayFinished
 * callback closes the screen.
 */
package com.bradaro.worker.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.presenter.CheckArrearsPresenter;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.DialogShowInsuranceArrearsBinding;

import worker.view.RefreshView;

public class InsuranceArrearsTipActivity extends ProductBaseActivity<DialogShowInsuranceArrearsBinding> implements
        RefreshView {

    public boolean isFirstResume = true;

    public CheckArrearsPresenter payPresenter;

    public Long payAmount;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.dialog_show_insurance_arrears;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Defaults to 0 when the caller passes no amount.
        payAmount=getIntent().getLongExtra("payAmount", 0);
        payPresenter=new CheckArrearsPresenter(this);
        payPresenter.setView(this);
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public boolean isPortraitLocked() {
        // Portrait is locked on every API level except 26.
        return Build.VERSION.SDK_INT!=Build.VERSION_CODES.O;
    }

    public void goPay(View view){
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("payAmount", payAmount);
        // Sent as payment type 5, on the same type extra that the web screen's pay channel fills.
        intent.putExtra("type", 5);
        startActivity(intent);
    }
    @Override
    public void onPayFinished() {
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        }
        // Refresh runs on every resume, including the first and each return from PayActivity.
        payPresenter.refresh();
    }
}
