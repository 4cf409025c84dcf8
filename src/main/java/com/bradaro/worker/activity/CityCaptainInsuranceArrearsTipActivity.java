/*
 * Shows a city-captain insurance arrears dialog from the CityCaptainInsureArrearsBean in the
 * "bean" extra: its arrears records in a list and their total in cents. Pay opens PayActivity with
 * that total. Each resume asks the presenter to check the arrears again, and its onClosed callback
 * finishes the dialog; back presses do nothing, so close and onClosed are the only ways out.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradaro.worker.R;
import com.bradaro.worker.adapter.CityCaptainInsureItemAdapter;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean;
import com.bradaro.worker.databinding.DialogCityCaptainInsureArrearsLayoutBinding;

import app.presenter.InsureArrearsPresenter;
import app.view.InsureArrearsView;

public class CityCaptainInsuranceArrearsTipActivity extends ProductBaseActivity<DialogCityCaptainInsureArrearsLayoutBinding> implements InsureArrearsView {

    public CityCaptainInsureArrearsBean bean;
    public InsureArrearsPresenter presenter;

    public boolean firstResume = true;
    public CityCaptainInsureItemAdapter adapter;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.dialog_city_captain_insure_arrears_layout;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.color_transparent;
    }

    @Override
    public boolean isPortraitLocked() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        bean = (CityCaptainInsureArrearsBean) getIntent().getSerializableExtra("bean");
        presenter = new InsureArrearsPresenter(this);
        presenter.setView(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the record list straight from the bean.
        adapter = new CityCaptainInsureItemAdapter(R.layout.item_city_captain_insure_arrears, bean.getCityCaptainInsureArrearsRecordResps());
        binding.recyclerView.setAdapter(adapter);
        // The total is read as a long before formatting, so large cent amounts are not narrowed.
        binding.totalText.setText(AppUtils.formatCents(bean.getInsureDeductionAmountTotal().longValue()));
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    public void close(View view) {
        finish();
    }

    public void goPay(View view) {
        Intent intent = new Intent(this, PayActivity.class);
        // The raw total is sent as "payAmount" together with type 7 for PayActivity to read.
        intent.putExtra("payAmount", bean.getInsureDeductionAmountTotal());
        intent.putExtra("type", 7);
        startActivity(intent);
    }

    @Override
    public void onClosed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored so the dialog cannot be dismissed this way.
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        // Runs on every resume, the first included, so coming back from PayActivity rechecks the
        // arrears, and an onClosed reply closes the dialog.
        presenter.checkInsureArrears();
    }
}
