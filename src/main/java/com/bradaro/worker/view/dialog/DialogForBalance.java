/*
 * A bottom sheet with two linked wheels for balance records. The main wheel offers 全部, 收入 and 支出,
 * and the sub wheel is refilled to match the main choice. The constructor runs initView, which
 * inflates the layout, sets binding, locks the sheet against dragging and wires the buttons. It
 * then runs initWheelView, which fills the wheels and installs the link; both methods read
 * binding, so this order is required. The sub wheel always shows the single subItems list, which
 * the main wheel's listener rewrites in place.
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
import com.bradaro.worker.databinding.CustomBalanceDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额选择弹窗
 * 用于选择余额类型和详细类型
 */
public class DialogForBalance extends BottomSheetDialog {
    
    public Context context; // 上下文
    public CustomBalanceDialogBinding binding; // View Binding对象
    /**
     * An index in this list is the main wheel position that the listener in initWheelView and the
     * confirm handler test against.
     */
    public List<String> allItems = new ArrayList<>(); // 主类型列表
    public List<String> subItems = new ArrayList<>(); // 子类型列表
    
    /**
     * 构造函数
     * 初始化视图和数据
     * 
     * @param context 上下文
     */
    public DialogForBalance(@NonNull Context context) {
        super(context);
        this.context = context;
         initView();
        initWheelView();
    }
    
    /**
     * 初始化视图
     * 设置布局、绑定数据绑定对象、设置底部弹窗行为和点击事件
     */
    public final void initView() {
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.custom_balance_dialog, null);
        setContentView(view);
        binding = DataBindingUtil.bind(view);
        
        // 设置底部弹窗行为，拖动时恢复为折叠状态
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // Any drag is snapped straight back to collapsed, so the user can neither swipe the sheet
        // away nor expand it; only the buttons close it.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        // A raw 1730 pixels, not scaled by density.
        behavior.setPeekHeight(1730);
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.float_20));

        // 设置取消按钮点击事件，关闭弹窗
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        
        // 设置确定按钮点击事件：选中的类型没有可用的处理，抛出空指针异常；未匹配的选项直接关闭弹窗
        binding.btnConfirm.setOnClickListener(v -> {
            // 一级目录类型
            if (binding.wheelMain.getSelectedItemPosition() == 0) {
                switch (binding.wheelMain.getSelectedItemPosition()) {
                    case 0:
                        throw new NullPointerException();
                    default:
                        break;
                }
                // 二级目录类型
            } else if (binding.wheelMain.getSelectedItemPosition() == 1) {
                switch (binding.wheelSub.getSelectedItemPosition()) {
                    case 0:
                        throw new NullPointerException();
                    case 1:
                        throw new NullPointerException();
                    case 2:
                        throw new NullPointerException();
                    case 3:
                        throw new NullPointerException();
                    default:
                        break;
                }
            } else {
                switch (binding.wheelSub.getSelectedItemPosition()) {
                    case 0:
                        throw new NullPointerException();
                    case 1:
                        throw new NullPointerException();
                    case 2:
                        throw new NullPointerException();
                    case 3:
                        throw new NullPointerException();
                    case 4:
                        throw new NullPointerException();
                    case 5:
                        throw new NullPointerException();
                    default:
                        break;
                }
            }
            dismiss();
        });

    }
    
    /**
     * 初始化滚轮选择器
     * 设置主类型和子类型数据，并配置联动效果
     */
    public final void initWheelView() {
        // 设置主类型数据
        allItems.add("全部");
        allItems.add("收入");
        allItems.add("支出");
        binding.wheelMain.setData(allItems);
        // Starting at 0 (全部) matches the still-empty subItems, so the first display agrees with
        // what the listener produces for position 0.
        binding.wheelMain.setSelectedItemPosition(0);
      
        // Both wheels stop at their ends instead of wrapping around.
        binding.wheelSub.setCyclic(false);
        binding.wheelMain.setCyclic(false);
        binding.wheelSub.setData(subItems);
        
        // 设置主类型滚轮的选择监听器，当选择变化时更新子类型数据
        binding.wheelMain.setOnItemSelectedListener((wheelView, data, position) -> {
            // Example: choosing 收入 (position 1) gives 4 sub entries, from 订单 to 補贴's 补贴; choosing
            // 支出 (position 2) or any higher index gives 6, from 惩罚 to 智能服务费用; 全部 (position 0)
            // leaves the sub wheel empty.
            if (position==0){
                subItems.clear();
            }else if (position==1){
                subItems.clear();
                subItems.add("订单");
                subItems.add("奖励");
                subItems.add("退回");
                subItems.add("补贴");
            }else {
                subItems.clear();
                subItems.add("惩罚");
                subItems.add("提现");
                subItems.add("服务费");
                subItems.add("扣款");
                subItems.add("添补");
                subItems.add("智能服务费用");
            }
            // setData is called again after every rewrite so the wheel reloads the changed list.
            binding.wheelSub.setData(subItems);
        });
    }

}
