/*
 * Shows a device-check prompt whose countdown follows the "SingleCount" bus channel and closes
 * itself once the count is no longer positive. While open it posts false to "show_count" and
 * records the worker from the "param" extra in WorkerCheckTicker. On destroy it stops observing
 * and posts true again if the ticker still has workers.
 */
package com.bradaro.worker.activity;

import app.util.LiveDataBus;
import app.util.WorkerCheckTicker;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.CheckWorkerBean;
import com.bradaro.worker.databinding.DialogCheckEquipmentLayoutBinding;

public class CheckWorkerDialogTipActivity extends ProductBaseActivity<DialogCheckEquipmentLayoutBinding> {

    public Observer countObserver;

    @Override
    public int getDefaultRequestCode() {
        // The observer is created and registered here, whenever this layout id is requested,
        // instead of in afterViewsReady.
        countObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Counts that arrive while the screen is finishing or before the binding exists
                // are dropped.
                if (isFinishing()
                        || binding == null) {
                    return;
                }
                // A count of 5 shows 5 on the countdown view; 0 or a negative value closes the
                // screen.
                if (integer > 0) {
                    binding.countDownView.setCountDownTime(integer);
                } else {
                    finish();
                }
            }
        };
        LiveDataBus.get().with("SingleCount", Integer.class).observeForever(countObserver);
        return R.layout.dialog_check_equipment_layout;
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
        // Taps outside the window do not close it; only the two buttons or the countdown do.
        setFinishOnTouchOutside(false);
        CheckWorkerBean bean = (CheckWorkerBean) getIntent().getSerializableExtra("param");
        WorkerCheckTicker.getInstance().setCurrentWorker(bean);

        setFinishOnTouchOutside(false);

        LiveDataBus.get().with("show_count", Boolean.class).postValue(false);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // observeForever ignores the lifecycle, so this removal is what stops counts reaching a
        // destroyed screen.
        LiveDataBus.get().with("SingleCount", Integer.class).removeObserver(countObserver);
        if (WorkerCheckTicker.getInstance().hasWorkers()) {
            LiveDataBus.get().with("show_count", Boolean.class).postValue(true);
        }
    }
}
