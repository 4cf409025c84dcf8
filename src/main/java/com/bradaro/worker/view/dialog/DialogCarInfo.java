/*
 * Shows a bottom sheet with a seven-column grid of 34 one-character province abbreviations and
 * reports a tapped entry to an optional listener. The constructor fills the list first. initView
 * then inflates the layout and sets binding, and initRecyclerView hands that same list to the
 * adapter; this order is needed because the grid setup reads binding. A tap's position indexes
 * back into the list, so the adapter and the list must keep the same order. The dialog does not
 * close itself after a pick.
 */
package com.bradaro.worker.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.DialogCarInfoAdapter;
import com.bradaro.worker.databinding.DialogCarInfoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息选择弹窗
 * 用于选择省份简称（如京、津、冀等）
 */
public class DialogCarInfo extends BottomSheetDialog implements BaseQuickAdapter.OnItemClickListener {
    public Context context; // 上下文
    public List<String> provinces; // 省份列表
    public DialogCarInfoAdapter adapter; // 省份选择适配器
    /**
     * Null until setOnProvinceSelectListener is called; taps made while it is null are ignored.
     */
    public OnProvinceSelectListener listener; // 省份选择监听器
    public DialogCarInfoBinding binding; // View Binding对象
    
    /**
     * 省份选择监听器接口
     */
    public interface OnProvinceSelectListener {
        /**
         * 省份选择回调
         * 
         * @param name 选中的省份简称
         */
        void onProvinceSelected(String name);
    }
    
    /**
     * 构造函数
     * 初始化省份数据和视图
     * 
     * @param context 上下文
     */
    public DialogCarInfo(@NonNull Context context) {
        super(context);
        this.context = context;



        // 初始化省份列表
        provinces = new ArrayList<>();
        // The insertion order here is the grid order. With 7 columns, the 34 entries fill four
        // full rows of 7 and a fifth row of 6, and onItemClick maps a position straight back to
        // this index.
        provinces.add("京");
        provinces.add("津");
        provinces.add("冀");
        provinces.add("鲁");
        provinces.add("晋");
        provinces.add("蒙");
        provinces.add("辽");
        provinces.add("吉");
        provinces.add("黑");
        provinces.add("沪");
        provinces.add("苏");
        provinces.add("浙");
        provinces.add("皖");
        provinces.add("闽");
        provinces.add("赣");
        provinces.add("豫");
        provinces.add("鄂");
        provinces.add("湘");
        provinces.add("粤");
        provinces.add("桂");
        provinces.add("渝");
        provinces.add("川");
        provinces.add("贵");
        provinces.add("云");
        provinces.add("藏");
        provinces.add("陕");
        provinces.add("甘");
        provinces.add("青");
        provinces.add("琼");
        provinces.add("新");
        provinces.add("宁");
        provinces.add("港");
        provinces.add("澳");
        provinces.add("台");
         // initView must come first because it creates binding, which initRecyclerView
         // dereferences.
         initView();
        initRecyclerView();
    }
    
    /**
     * 设置省份选择监听器
     * 
     * @param listener 省份选择监听器
     */
    public void setOnProvinceSelectListener(OnProvinceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化RecyclerView
     * 设置网格布局和省份选择适配器
     */
    public final void initRecyclerView() {
        // 设置网格布局管理器，每行7个省份
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        // 初始化省份选择适配器
        adapter = new DialogCarInfoAdapter(R.layout.item_province, provinces);
        binding.recyclerView.setAdapter(adapter);
        // 设置适配器的点击监听器
        adapter.setOnItemClickListener(this);
    }

    /**
     * 初始化视图
     * 设置布局、绑定数据绑定对象和底部弹窗行为
     */
    public final void initView() {
        // 加载布局
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_car_info, null);
        // setContentView makes BottomSheetDialog wrap the view in its sheet container, so
        // view.getParent() below is that sheet and BottomSheetBehavior.from can find its behavior
        // there.
        setContentView(view);
        // 绑定数据绑定对象
        binding = DataBindingUtil.bind(view);
        
        // 设置底部弹窗行为并设置折叠高度
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
      
        // A raw pixel value, not scaled by density like the DensityHelper-based sheets in this
        // package.
        behavior.setPeekHeight(2000);
        // 设置背景色
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.float_20));
    }

 

    /**
     * 列表项点击事件处理
     * 当用户选择省份后回调监听器
     * 
     * @param adapter 适配器
     * @param view 点击的视图
     * @param position 位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a listener the tap does nothing and the sheet stays open. With one, only the
        // name is passed, and the caller decides whether to dismiss.
        if (listener != null) {
            // 回调选中的省份
            listener.onProvinceSelected(provinces.get(position));
        }
    }
}
