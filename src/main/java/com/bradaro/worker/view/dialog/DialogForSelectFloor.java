/*
 * Shows a bottom sheet that lets the user pick one of nine floors, listed as "1层" to "9层" in a
 * three-column grid, and reports the pick through OnFloorSelectedListener. The constructor runs
 * initialize, which sets context, builds the sheet in initContentView and only then fills the list
 * in initFloorList, because the list code uses binding. Tapping a floor reports its 1-based number
 * and closes the sheet. The confirm button clears the choice, reports 0 and closes the sheet.
 */
package com.bradaro.worker.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.SelectFloorAdapter;
import com.bradaro.worker.bean.SelectFloorBean;
import com.bradaro.worker.databinding.CustomSelectFloorBinding;

import java.util.ArrayList;

/**
 * 楼层选择
 */
public class DialogForSelectFloor extends BottomSheetDialog implements BaseQuickAdapter.OnItemClickListener {

    public Activity activity;

    public Context context;
    /**
     * 绑定类
     */
    public CustomSelectFloorBinding binding;
    public ArrayList<SelectFloorBean> floors;
    public SelectFloorAdapter adapter;
    /**
     * 当前选中楼层
     */
    public int selectedFloor = -1;

    /**
     * Builds the whole sheet inside the constructor, so show can be called right after
     * construction.
     */
    public DialogForSelectFloor(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
        initialize(context);
    }


    /**
     * 初始化
     *
     * @param context context
     */
    public final void initialize(@NonNull Context context) {
        // Must be set before initContentView, which reads resources through this field.
        this.context = context;

        // 设置内容布局
        initContentView();

        // 初始化楼层列表
        initFloorList();
    }

    /**
     * 初始化楼层列表
     */
    public final void initFloorList() {
        floors = new ArrayList<>();
        // i runs from 1 to 9, giving nine items; at construction selectedFloor is still -1, so no
        // item starts selected.
        for (int i = 1; i < 10; i++) {
            SelectFloorBean selectFloorBean = new SelectFloorBean();
            selectFloorBean.setFloor(i + "层");
            if (i == selectedFloor) {
                selectFloorBean.setSelected(true);
            }
            floors.add(selectFloorBean);
        }
        adapter = new SelectFloorAdapter();
        adapter.addData(floors);
        // Three columns over nine items give three rows.
        binding.rvFloor.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        binding.rvFloor.setAdapter(adapter);
        //Item点击事件
        adapter.setOnItemClickListener(this);
        //关闭按钮点击事件
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With nothing selected this paints the confirm button in its grey, unselected style.
        updateConfirmButton();
        //确认按钮点击事件
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置选中楼层并回调0
                selectedFloor = -1;
                // Setting -1 and then refreshing removes every item's selected mark before the 0
                // result goes out.
                refreshItems();
                // listener is called without a null check, so setListener must run before the user
                // can tap confirm.
                listener.onFloorSelected(0);
                dismiss();
            }
        });
    }

    /**
     * 初始化视图
     */
    public final void initContentView() {
        // 获取父视图
        View dialogView = getLayoutInflater().inflate(R.layout.custom_select_floor, null);
        // setContentView must come first, since it gives dialogView the bottom-sheet parent that
        // BottomSheetBehavior.from and the background call below use.
        setContentView(dialogView);
        // 获得绑定类
        binding = DataBindingUtil.bind(dialogView);

        // 获取弹窗行为
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // 设置弹窗高度
        bottomSheetBehavior.setPeekHeight(1530);
        //设置背景颜色
        ((View) dialogView.getParent()).setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
    }

    /**
     * 更新确定按钮变化
     */
    public final void updateConfirmButton() {
        // -1 means no floor is chosen and picks the grey drawable with the warning text colour;
        // any index from 0 up picks the confirm styles.
        binding.tvConfirm.setBackground(selectedFloor == -1 ? context.getDrawable(R.drawable.bg_body_grey_r4_line) : context.getDrawable(R.drawable.round_corner_bg_line_4));
        binding.tvConfirm.setTextColor(selectedFloor == -1 ? context.getResources().getColor(R.color.app_color_warning) : context.getResources().getColor(R.color.app_color_confirm_text));
    }

    public final void refreshItems() {
        // Clears every flag, then marks the item whose 0-based index equals selectedFloor; for
        // example 2 marks "3层", and -1 marks none.
        if (floors != null) {
            for (int i = 0; i < floors.size(); i++) {
                //设置为未选中
                floors.get(i).setSelected(false);
                //设置当前选中
                if (i == selectedFloor) {
                    floors.get(i).setSelected(true);
                }
            }
            // Hands the updated list back to the adapter so the grid redraws.
            adapter.setNewData(floors);
        }
        updateConfirmButton();
    }

    /**
     * 弹窗监听事件
     */
    public OnFloorSelectedListener listener;

    // 选中楼层监听
    public interface OnFloorSelectedListener {
        void onFloorSelected(int floor);
    }

    public void setListener(OnFloorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is 0-based while the callback is 1-based: tapping "5层" stores 4 and reports 5.
        // As with confirm, listener must already be set.
        selectedFloor = position;
        refreshItems();
        listener.onFloorSelected(position + 1);
        dismiss();
    }
}
