/*
 * Shows a bottom sheet with two choices, self-operated or not, reported as true or false through
 * ReportCallback.onResult before the sheet is dismissed. Close only dismisses. The Activity is
 * stored but not read in this class. The callback is read at click time from the field set by
 * setCallback.
 */
package com.bradaro.worker.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.CustomReportExceptionBinding;

public class DialogForReportException extends BottomSheetDialog {

    public CustomReportExceptionBinding binding;

    public Context context;

    /**
     * Kept for callers; nothing in this class uses it.
     */
    public Activity activity;

    //页面逻辑监听
    public ReportCallback callback;


    public DialogForReportException(@NonNull Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity=activity;
        initLayout();
        initListeners();
    }
    public final void initListeners() {
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnSelfOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the register dialog, this handler has no null check. setCallback must be
                // called before either choice can be clicked, or the click throws
                // NullPointerException before dismiss runs.
                callback.onResult(true);
                dismiss();
            }
        });
        binding.btnNotSelfOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The false branch has the same precondition: the callback must be set first.
                callback.onResult(false);
                dismiss();
            }
        });
    }

    //加载布局，设置弹出高度和背景
    public final void initLayout() {
        View layout = this.getLayoutInflater().inflate(R.layout.custom_report_exception, null);
        this.setContentView(layout);
        binding = DataBindingUtil.bind(layout);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
        // Peek height in pixels; the container background is replaced by the translucent_no color.
        mBehavior.setPeekHeight(1730);
        ((View) layout.getParent()).setBackgroundColor(context.getResources().getColor(R.color.translucent_no));
    }

    public void setCallback(ReportCallback callback) {
        this.callback = callback;
    }

    /**
     * 页面回调
     */
    public interface ReportCallback {
        void onResult(boolean selfOperate);
    }

}
