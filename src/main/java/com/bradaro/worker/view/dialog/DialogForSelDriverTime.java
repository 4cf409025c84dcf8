/*
 * Shows a bottom sheet with three time options. Tapping one sends that TextView's current text to
 * TimeSelectCallback.onTimeSelected and then dismisses. What the callback receives is whatever
 * string the view displays at click time, not a fixed value, so text set on tvTimeFirst,
 * tvTimeSecond or tvTimeThird after construction is what gets reported. With no callback set, a
 * tap only closes the sheet.
 */
package com.bradaro.worker.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.CustomSelDriverTimeBinding;

public class DialogForSelDriverTime extends BottomSheetDialog {

    public CustomSelDriverTimeBinding binding;

    public Context context;

    //页面逻辑监听
    public TimeSelectCallback callback;

    public DialogForSelDriverTime(@NonNull Context context) {
        super(context);
        this.context = context;
        initLayout();
        initListeners();
    }

    /**
     * The three option listeners are independent, so the order they are wired in has no effect.
     */
    public final void initListeners() {
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvTimeSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The text is read when the tap happens. If tvTimeSecond is relabelled after
                    // construction, the new label is what the callback gets.
                    callback.onTimeSelected(binding.tvTimeSecond.getText().toString());
                }
                dismiss();
            }
        });
        binding.tvTimeThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTimeSelected(binding.tvTimeThird.getText().toString());
                }
                dismiss();
            }
        });
        binding.tvTimeFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTimeSelected(binding.tvTimeFirst.getText().toString());
                }
                dismiss();
            }
        });
    }

    //加载布局，设置弹出高度和背景
    public final void initLayout() {
        View layout = this.getLayoutInflater().inflate(R.layout.custom_sel_driver_time, null);
        this.setContentView(layout);
        binding = DataBindingUtil.bind(layout);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
        // This sheet peeks at 900 pixels.
        mBehavior.setPeekHeight(900);
        ((View) layout.getParent()).setBackgroundColor(context.getResources().getColor(R.color.translucent_no));
    }

    /**
     * Can be set after the dialog is shown, since the listeners read the field only on click.
     */
    public void setCallback(TimeSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * 页面回调
     */
    public interface TimeSelectCallback {
        /**
         * Receives the tapped option's displayed text.
         */
        void onTimeSelected(String selTime);
    }

}
