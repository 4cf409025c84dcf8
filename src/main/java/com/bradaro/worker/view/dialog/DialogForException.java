/*
 * A bottom sheet listing exception reasons as a single-choice list and returning the chosen one on
 * confirm. The constructor copies the caller's list and initial selection before initView builds
 * the adapter, so the adapter starts with that data and that highlight. Tapping a row moves the
 * highlight and updates selected. Confirm passes selected to the listener and closes the sheet,
 * while cancel closes it without reporting.
 */
package com.bradaro.worker.view.dialog;

import app.util.DensityHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.SelectExceptionAdapter;
import com.bradaro.worker.databinding.CustomDialogExceptionBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogForException extends BottomSheetDialog {
    public Context context;
    public SelectExceptionAdapter adapter;
    public List<String> exceptions = new ArrayList<>();
    public String selected = "";
    public CustomDialogExceptionBinding binding;
    public OnExceptionConfirmListener listener;

    public DialogForException(@NonNull Context context, List<String> exceptions, String selected) {
        super(context);
        this.context = context;
        // Copies into this dialog's own list, so later changes to the caller's list do not reach
        // the adapter; a null list makes addAll throw.
        this.exceptions.clear();
        this.exceptions.addAll(exceptions);
        // Must be assigned before initView, which passes it to adapter.setSelect as the initial
        // highlight.
        this.selected = selected;
        initView();
        initClickListeners();
    }

    public interface OnExceptionConfirmListener {
        void onConfirm(String exception);
    }

    public void setListener(OnExceptionConfirmListener listener) {
        this.listener = listener;
    }

    public final void initClickListeners() {
        binding.btnCancel.setOnClickListener(view -> dismiss());
        binding.btnConfirm.setOnClickListener(view -> {
            // listener is not null-checked, so setListener must be called before the user can
            // press confirm. Example: with exceptions [A, B], tapping row 1 and then confirming
            // calls onConfirm("B"); cancel drops the change.
            listener.onConfirm(selected);
            dismiss();
        });
    }

    @SuppressLint("InflateParams")
    public final void initView() {
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_exception, null);
        setContentView(view);
        binding = DataBindingUtil.bind(view);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight((int) (600 * DensityHelper.getScale()));
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.float_20));
        adapter = new SelectExceptionAdapter(R.layout.item_select_exception, exceptions);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setSelect(selected);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter highlight and the selected field are updated together, so what
                // confirm sends always matches the highlighted row.
                DialogForException.this.adapter.setSelect(exceptions.get(position));
                selected = exceptions.get(position);
            }
        });
    }


}
