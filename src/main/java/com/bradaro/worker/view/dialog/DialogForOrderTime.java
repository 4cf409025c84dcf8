/*
 * Shows the order's process entries in a vertical RecyclerView inside a bottom sheet. The
 * constructor stores the list, initLayout inflates and binds the layout, and setupList attaches a
 * LinearLayoutManager and an OrderProcessTimeAdapter over that list, then wires the close button.
 */
package com.bradaro.worker.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.OrderProcessTimeAdapter;
import com.bradaro.worker.bean.OrderProcessBean;
import com.bradaro.worker.databinding.DialogOrderProcessBinding;

import java.util.List;

public class DialogForOrderTime extends BottomSheetDialog {

    public DialogOrderProcessBinding binding;

    public Context context;

    public List<OrderProcessBean> orderProcesses;

    public DialogForOrderTime(List<OrderProcessBean> orderProcesses, @NonNull Context context) {
        super(context);
        this.context = context;
        this.orderProcesses = orderProcesses;
        initLayout();
        setupList();
    }

    /**
     * Must run after initLayout, because binding is assigned there. The list is handed to the
     * adapter as the caller passed it.
     */
    public final void setupList() {
        binding.rvProcess.setLayoutManager(new LinearLayoutManager(context));
        OrderProcessTimeAdapter adapter = new OrderProcessTimeAdapter(orderProcesses);
        binding.rvProcess.setAdapter(adapter);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //加载布局，设置弹出高度和背景
    public final void initLayout() {
        // Setting the content view wraps the layout in the sheet container, so getParent() is used
        // to reach the BottomSheetBehavior and the background. The peek height is in pixels.
        View layout = this.getLayoutInflater().inflate(R.layout.dialog_order_process, null);
        this.setContentView(layout);
        binding = DataBindingUtil.bind(layout);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
        mBehavior.setPeekHeight(1730);
        ((View) layout.getParent()).setBackgroundColor(context.getResources().getColor(R.color.translucent_no));
    }
}
