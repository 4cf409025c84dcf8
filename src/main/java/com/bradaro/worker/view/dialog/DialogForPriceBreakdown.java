/*
 * Shows the custom_price_breakdown layout in a bottom sheet, with only the close button wired. The
 * request bean and Activity are stored on public fields, but nothing in this class reads them.
 * Both constructors funnel into setup, which stores the context, inflates the layout and attaches
 * the close listener.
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
import com.bradaro.worker.bean.CalculateOrderPriceRequestBean;
import com.bradaro.worker.databinding.CustomPriceBreakdownBinding;

public class DialogForPriceBreakdown extends BottomSheetDialog {

    public CustomPriceBreakdownBinding binding;

    public Context context;

    public CalculateOrderPriceRequestBean request;

    public Activity activity;

    public DialogForPriceBreakdown(@NonNull Context context, Activity activity) {
        // Delegates with a null request, so request stays null for this form.
        this(context,activity,null);
    }

    public DialogForPriceBreakdown(@NonNull Context context, Activity activity, CalculateOrderPriceRequestBean cpr) {
        super(context);
        this.request=cpr;
        this.activity=activity;
        // Context is stored by setup, not by the constructor.
        setup(context);
    }

    public final void setup(@NonNull Context context) {
        // context must be assigned before initLayout, because initLayout reads it for the
        // background color. Calling initLayout first would dereference a null context.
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
    }

    //加载布局，设置弹出高度和背景
    public final void initLayout() {
        View layout = this.getLayoutInflater().inflate(R.layout.custom_price_breakdown, null);
        this.setContentView(layout);
        binding = DataBindingUtil.bind(layout);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
        // The peek height here is 1530 pixels, lower than the sheets that use 1730.
        mBehavior.setPeekHeight(1530);
        ((View) layout.getParent()).setBackgroundColor(context.getResources().getColor(R.color.translucent_no));
    }
}
