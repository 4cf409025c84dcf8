/*
 * A bottom sheet for changing a head image. One button runs a caller-supplied action, and two
 * buttons launch ImageSelector: either as a full chooser with camera, single pick and preview, or
 * in take-photo-only mode. Each constructor sets either fragment or activity, leaving the other
 * null, and then runs initView before initClickListeners, because the listeners attach to
 * binding's views. Picks start with request code 2 from the fragment when it is set, otherwise
 * from the activity, so that host must handle request code 2 itself. Every button closes the
 * sheet.
 */
package com.bradaro.worker.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.CustomHeadBinding;

import com.donkingliang.imageselector.utils.ImageSelector;

public class DialogForHead extends BottomSheetDialog {
    /**
     * This value is passed to setCrop(...) when btnPicker opens the chooser.
     */
    public boolean flag; // 传给选择器的选项
    public Context context; // 上下文
    public Fragment fragment; // 宿主Fragment
    public Activity activity; // 宿主Activity
    public CustomHeadBinding binding; // View Binding对象
    /**
     * Optional; btnAction closes the sheet even when it is null.
     */
    public OnHeadActionListener listener; // 头像操作监听器
    
    /**
     * 头像操作监听器接口
     */
    public interface OnHeadActionListener {
        /**
         * 操作回调
         */
        void onAction();
    }

    /**
     * 设置传给选择器的选项
     * 
     * @param flag 选项值
     */
    public void setFlag(boolean flag) {
        // Read when btnPicker is clicked, not at construction, so it can be changed at any time
        // before that click.
        this.flag = flag;
    }

    /**
     * 构造函数 - 使用Fragment作为宿主
     * 
     * @param context 上下文
     * @param fragment Fragment宿主
     */
    public DialogForHead(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        // activity stays null here, so the picker buttons take the fragment branch.
        this.fragment = fragment;
        initView();
        initClickListeners();
    }

    /**
     * 设置头像操作监听器
     * 
     * @param listener 头像操作监听器
     */
    public void setListener(OnHeadActionListener listener) {
        this.listener = listener;
    }

    /**
     * 构造函数 - 使用Activity作为宿主
     * 
     * @param context 上下文
     * @param activity Activity宿主
     */
    public DialogForHead(@NonNull Context context, Activity activity) {
        super(context);
        this.context = context;
        // fragment stays null here, so the picker buttons start ImageSelector from this activity.
        this.activity = activity;
        initView();
        initClickListeners();
    }

    /**
     * 初始化点击事件
     * 为各个选项设置点击监听器
     */
    public final void initClickListeners() {
        // 回调监听器并关闭弹窗
        binding.btnAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction();
            }
            dismiss();
        });
        
        // 打开选择器，请求码为2
        binding.btnPicker.setOnClickListener(v -> {
            // 使用Fragment打开
            if (fragment != null) {
                // The fragment takes precedence whenever it is set; the activity is only used by
                // dialogs built with the Activity constructor.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setCrop(flag)
                        .canPreview(true)
                        .start(fragment, 2);
            } else {
                // 使用Activity打开
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setCrop(flag)
                        .canPreview(true)
                        .start(activity, 2);
            }
            dismiss();
        });
        
        // 打开选择器，请求码为2
        binding.btnPickerSimple.setOnClickListener(v -> {
            // 使用Fragment打开
            if (fragment != null) {
                // Take-photo-only mode does not pass flag, so no crop option applies to this
                // button.
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .start(fragment, 2);
                dismiss();
            } else {
                // 使用Activity打开
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .start(activity, 2);
            }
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
        View view = getLayoutInflater().inflate(R.layout.custom_head, null);
        setContentView(view);
        // 绑定数据绑定对象
        binding = DataBindingUtil.bind(view);
        // 设置底部弹窗行为并设置折叠高度
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // A raw 1730 pixels, the same unscaled peek height that DialogForBalance uses.
        behavior.setPeekHeight(1730);
        // 设置背景色
        ((View) view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.float_20));
    }
}
