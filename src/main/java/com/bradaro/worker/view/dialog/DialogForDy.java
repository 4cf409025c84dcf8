/*
 * A bottom sheet with two scene options and a cancel button, each of which only closes the sheet.
 * initView inflates the layout and sets binding. initClickListeners must follow it because each
 * lambda is attached to a binding view. No choice is reported back to the caller.
 */
package com.bradaro.worker.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.CustomDySenceBinding;

/**
 * 场景选择弹窗
 */
public class DialogForDy extends BottomSheetDialog {
    
    public Context context; // 上下文
    public CustomDySenceBinding binding; // View Binding对象
    
    /**
     * 构造函数
     * 初始化视图和点击事件
     * 
     * @param context 上下文
     */
    public DialogForDy(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
        initClickListeners();
    }
    
    /**
     * 初始化点击事件
     * 为各个选项设置点击监听器
     */
    public final void initClickListeners() {
        // 取消按钮点击事件
        binding.btnCancel.setOnClickListener(v -> {
            // Each lambda calls this dialog's dismiss(), so every click closes the sheet without
            // any callback.
            dismiss();
        });
        
        // 场景选项点击事件，关闭弹窗
        binding.secondScene.setOnClickListener(v -> {
            dismiss();
        });
        
        // 场景选项点击事件，关闭弹窗
        binding.firstScene.setOnClickListener(v -> {
            dismiss();
        });
    }
    
    /**
     * 初始化视图
     * 设置布局、绑定数据绑定对象和底部弹窗行为
     */
    @SuppressLint("InflateParams")
    public final void initView() {
        // 加载布局
        View view = getLayoutInflater().inflate(R.layout.custom_dy_sence, null);
        setContentView(view);
        // 绑定数据绑定对象
        binding = DataBindingUtil.bind(view);
        // 设置底部弹窗行为并设置折叠高度
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // A fixed 730 pixels, not scaled by DensityHelper like the other sheets in this package.
        behavior.setPeekHeight(730);
        // 设置背景色
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.float_20));
    }
    
    /**
     * 场景选择回调接口
     */
    public interface DyCallback {
    }
}
