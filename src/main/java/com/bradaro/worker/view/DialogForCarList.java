/*
 * A bottom sheet that lists car type names from the car_type string array. Tapping a row passes
 * its position to a CarSelectListener and closes the sheet, and the close button also closes it.
 * The constructor runs initView first, which hands the cars list to the adapter, and then
 * loadCarTypes fills that same list.
 */
package com.bradaro.worker.view;

import app.util.DensityHelper;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.SelectCarAdapter;
import com.bradaro.worker.databinding.DialogSelectCarBinding;
import com.bradaro.worker.listener.ActionListener;

import java.util.ArrayList;
import java.util.List;

public class DialogForCarList extends BottomSheetDialog implements ActionListener {

    public Activity activity;
    public DialogSelectCarBinding binding;
    public SelectCarAdapter adapter;
    /**
     * The same list object goes to the adapter in initView and is filled afterwards by
     * loadCarTypes, so list order matches the resource array.
     */
    public List<String> cars = new ArrayList<>();
    public CarSelectListener listener;

    public DialogForCarList(@NonNull Activity context) {
        super(context);
        this.activity = context;
        initView();
        loadCarTypes();
    }

    @Override
    public void onAction() {
        // The close button and row taps both come through here.
        dismiss();
    }

    public final void loadCarTypes() {
        String[] types = getContext().getResources().getStringArray(R.array.car_type);
        for (int i = 0; i < types.length; i++) {
            cars.add(types[i]);
        }
    }

    public final void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_select_car, null);
        setContentView(contentView);
        binding = DataBindingUtil.bind(contentView);
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction();
            }
        });
        adapter = new SelectCarAdapter(R.layout.select_car_item_list, cars);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // setListener must be called before a row is tapped, or this throws on a null
                // listener. The position is the row's index in cars.
                listener.onCarSelected(position);
                onAction();
            }
        });

        // The sheet container only exists as contentView's parent after setContentView. The peek
        // height is 520 scaled, for example 1040 px when the scale is 2.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight((int) (520f * DensityHelper.getScale()));
        ((View) contentView.getParent()).setBackgroundColor(activity.getResources().getColor(R.color.dialog_bg));
    }

    public void setListener(CarSelectListener listener) {
        this.listener = listener;
    }

    public interface CarSelectListener {
        void onCarSelected(int index);
    }
}
