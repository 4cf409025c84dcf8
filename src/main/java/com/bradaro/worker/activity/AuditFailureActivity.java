/*
 * Shown after an audit fails. It reads the failure reason and the worker data from its intent. It
 * can pass both on to PersonalRegisterActivity so the worker can submit again, or it can return to
 * login.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.content.Intent;
import android.view.View;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityChangeNameBinding;

public class AuditFailureActivity extends ProductBaseActivity<ActivityChangeNameBinding> {

    public WorkerInfoBean personData;

    public String failedReason;

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        failedReason = getIntent().getStringExtra("failedReason");
        // Null if the extra is absent, and it is forwarded as is.
        personData= (WorkerInfoBean)getIntent().getSerializableExtra("personData");
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_audit_failure;
    }

    public void onFailedReasonClick(View view) {
        Intent intent = new Intent(this, PersonalRegisterActivity.class);
        intent.putExtra("personData", personData);
        intent.putExtra("failedReason", failedReason);
        startActivity(intent);
    }

    public void onBackLoginClick(View view) {
        // Finishing removes this screen, so back from login does not return here.
        openActivity(LoginActivity.class);
        finish();
    }
}
