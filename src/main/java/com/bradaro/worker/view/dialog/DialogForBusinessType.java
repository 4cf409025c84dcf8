/*
 * A bottom sheet with nine type options and a cancel button, all sharing one click handler. The
 * constructor calls initView, which inflates the layout and sets binding, before
 * initClickListeners attaches this dialog as the listener, since the listeners are set on
 * binding's views. onClick tells the clicks apart only by the clicked view's id.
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
import com.bradaro.worker.databinding.CustomBusinessTypeBinding;

public class DialogForBusinessType extends BottomSheetDialog implements View.OnClickListener {
    public Context context;
    public CustomBusinessTypeBinding binding; // View Binding对象

    public DialogForBusinessType(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
        initClickListeners();
    }

    public final void initClickListeners() {
        // Registration order has no effect, because onClick distinguishes views only by id.
        binding.sixthType.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.fourthType.setOnClickListener(this);
        binding.eighthType.setOnClickListener(this);
        binding.secondType.setOnClickListener(this);
        binding.thirdType.setOnClickListener(this);
        binding.ninthType.setOnClickListener(this);
        binding.firstType.setOnClickListener(this);
        binding.fifthType.setOnClickListener(this);
        binding.seventhType.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    public final void initView() {
        View view = getLayoutInflater().inflate(R.layout.custom_business_type, null);
        setContentView(view);
        binding = DataBindingUtil.bind(view);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is 590 times DensityHelper.getScale(), truncated to int; for example, a
        // scale of 2.75 gives 1622.5, stored as 1622 pixels.
        behavior.setPeekHeight((int) (590 * DensityHelper.getScale()));
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.float_20));
    }

    /**
     * Lint warns when R.id values serve as switch labels because they are not final in library
     * modules; this annotation suppresses that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 这些类型没有可用的处理，抛出空指针异常
            case R.id.first_type:
            case R.id.second_type:
            case R.id.third_type:
            case R.id.fourth_type:
            case R.id.fifth_type:
            case R.id.sixth_type:
            case R.id.seventh_type:
            case R.id.eighth_type:
            case R.id.ninth_type:
                throw new NullPointerException();
            // 取消按钮点击事件
            case R.id.back_image:
                dismiss();
                break;

            default:
                dismiss();
                break;
        }
    }
}
