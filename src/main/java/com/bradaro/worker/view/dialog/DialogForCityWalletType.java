/*
 * A bottom sheet offering city wallet types plus a cancel button, with one click handler for all
 * of them. initView inflates the layout, sets binding and sizes the sheet. initClickListeners then
 * registers this dialog on four views, so it must run second. onClick dispatches on the clicked
 * view's id, and back_image or any id matching no case ends in dismiss().
 */
package com.bradaro.worker.view.dialog;

import app.util.DensityHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.CustomCityWalletTypeBinding;

/**
 * 城市钱包类型选择弹窗
 * 用于选择城市钱包类型
 */
public class DialogForCityWalletType extends BottomSheetDialog implements View.OnClickListener {
    public Context context; // 上下文
    public CustomCityWalletTypeBinding binding; // View Binding对象

    /**
     * 构造函数
     * 初始化视图和点击事件
     * 
     * @param context 上下文
     */
    public DialogForCityWalletType(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
        initClickListeners();
    }

    /**
     * 初始化点击事件
     * 为各个城市钱包类型选项设置点击监听器
     */
    public final void initClickListeners() {
        // Only these four views report to onClick; other views in the layout are not wired here.
        binding.firstType.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.thirdType.setOnClickListener(this);
        binding.secondType.setOnClickListener(this);
    }

    /**
     * 初始化视图
     * 设置布局、绑定数据绑定对象和底部弹窗行为
     */
    @SuppressLint("InflateParams")
    public final void initView() {
        // 加载布局
        View view = getLayoutInflater().inflate(R.layout.custom_city_wallet_type, null);
        setContentView(view);
        // 绑定数据绑定对象
        binding = DataBindingUtil.bind(view);
        // 设置底部弹窗行为并设置折叠高度
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // 590 times DensityHelper.getScale(), truncated to int; a scale of 3.0 gives 1770 pixels.
        behavior.setPeekHeight((int) (590 * DensityHelper.getScale()));
        // 设置背景色
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.float_20));
    }

    /**
     * 点击事件处理
     * 钱包类型选项没有可用的处理，抛出空指针异常；其余点击关闭弹窗
     * 
     * @param v 点击的视图
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The two numbered cases are ids that R does not hold, so no view matches them.
        switch (v.getId()) {
            // 钱包类型选项
            case R.id.first_type:
                throw new NullPointerException();
            
            // 取消按钮点击事件
            case R.id.back_image:
                // The cancel button and any unmatched view both reach dismiss(), so closing does
                // not depend on which id btnCancel carries.
                dismiss();
                break;

            // 钱包类型选项
            case 2131297962:
                throw new NullPointerException();

            // 钱包类型选项
            case 2131297997:
                throw new NullPointerException();
                
            // 默认情况，关闭弹窗
            default:
                dismiss();
                break;
        }
    }
}
