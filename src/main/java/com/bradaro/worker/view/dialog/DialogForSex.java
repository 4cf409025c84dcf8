/*
 * Shows a bottom sheet with boy, girl and cancel choices, and reports a choice through
 * OnSexSelectedListener as a display label plus its numeric value, both taken from SexLabels. The
 * constructor saves context, builds the sheet and then wires the clicks, because the click
 * handlers need binding.
 */
package com.bradaro.worker.view.dialog;

import app.util.SexLabels;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.CustomSexBinding;

public class DialogForSex extends BottomSheetDialog {

    /**
     * 绑定类
     */
    public CustomSexBinding binding;

    public Context context;


    public DialogForSex(@NonNull Context context) {
        super(context);
        // Set before initContentView, which reads resources through it.
        this.context = context;

        // 设置内容布局
        initContentView();

        // 设置点击监听
        initClickListeners();

    }


    /**
     * 初始化点击监听
     */
    public final void initClickListeners() {
        // Cancel only closes the sheet and reports nothing.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调并关闭
                if (listener != null) {
                    // The label is looked up from the same value that is passed, so the two always
                    // match; with no listener set the sheet still closes.
                    listener.onSexSelected(SexLabels.getSexLabel(SexLabels.getSexBoy()), SexLabels.getSexBoy());
                }
                dismiss();
            }
        });
        binding.girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调并关闭
                if (listener != null) {
                    listener.onSexSelected(SexLabels.getSexLabel(SexLabels.getSexGirl()), SexLabels.getSexGirl());
                }
                dismiss();
            }
        });
    }

    /**
     * 初始化内容布局
     */
    public final void initContentView() {
        // 获取父视图
        View dialogView = getLayoutInflater().inflate(R.layout.custom_sex, null);
        setContentView(dialogView);
        // 获得绑定类
        binding = DataBindingUtil.bind(dialogView);
        // 获取弹窗行为
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // 设置弹窗高度
        bottomSheetBehavior.setPeekHeight(730);
        //设置背景颜色
        ((View) dialogView.getParent()).setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
    }
    public OnSexSelectedListener listener;

    // 选中性别监听
    public interface OnSexSelectedListener {
        /**
         * sexLabel is the text for display; sexValue is the matching SexLabels value.
         */
        void onSexSelected(String sexLabel,int sexValue);
    }
    public void setListener(OnSexSelectedListener listener) {
        this.listener = listener;
    }

}
