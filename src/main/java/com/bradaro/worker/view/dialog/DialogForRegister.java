/*
 * Shows a bottom sheet with confirm and cancel actions routed to an optional RegisterCallback.
 * Confirm calls onConfirm, cancel calls logout, and close only dismisses. Each action button calls
 * the callback first and then dismisses, so work done in the callback runs while the sheet is
 * still showing. The callback field is read at click time, so setCallback may be called any time
 * before a click.
 */
package com.bradaro.worker.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.KshCustomDialogRegisterBinding;

public class DialogForRegister extends BottomSheetDialog {

    public KshCustomDialogRegisterBinding binding;

    public Context context;

    //页面逻辑监听
    public RegisterCallback callback;


    public DialogForRegister(@NonNull Context context) {
        super(context);
        this.context = context;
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
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the button close the sheet even when no callback was set.
                if (callback!=null){
                    callback.onConfirm();
                }
                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.logout();
                }
                dismiss();
            }
        });
    }

    //加载布局，设置弹出高度和背景
    public final void initLayout() {
        View layout = this.getLayoutInflater().inflate(R.layout.ksh_custom_dialog_register, null);
        this.setContentView(layout);
        binding = DataBindingUtil.bind(layout);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
        // This sheet peeks at 730 pixels, shorter than the other dialogs.
        mBehavior.setPeekHeight(730);
        ((View) layout.getParent()).setBackgroundColor(context.getResources().getColor(R.color.translucent_no));
    }

    /**
     * Replaces any earlier callback; passing null leaves the buttons only dismissing.
     */
    public void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    /**
     * 页面回调
     */
    public interface RegisterCallback {
        /**
         * Called by the confirm button before the sheet is dismissed.
         */
        void onConfirm();

        /**
         * Called by the cancel button before the sheet is dismissed.
         */
        void logout();
    }
}
