/*
 * A centered dialog fragment that lists transport modes in a three-column grid and opens
 * PersonalRegisterActivity for the first two positions. The constructor stores the activity and
 * calls init, which creates a TransportPresenter for that activity, registers itself as its view
 * and requests modes with argument 1; results come back through onModeListLoaded. Later,
 * onCreateView inflates the layout and builds the adapter over modeList, and onStart sizes the
 * window. Because the adapter wraps the same list object, modes that arrive before the view exists
 * appear once the adapter is created, and later arrivals refresh it through notifyDataSetChanged.
 */
package com.bradaro.worker.view.dialog;

import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.PersonalRegisterActivity;
import com.bradaro.worker.adapter.DriverTypeAdapter;
import com.bradaro.worker.base.BaseActivity;
import com.bradaro.worker.bean.ModeOfTransportationBean;
import com.bradaro.worker.databinding.DiologSameCityBinding;

import app.presenter.TransportPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import worker.view.ModeListCallback;

public class DialogDriverType extends DialogFragment implements BaseQuickAdapter.OnItemClickListener, ModeListCallback {
    public Context context; // 上下文
    /**
     * dialogWidth is 90% of the screen width, so a 1080-pixel screen gives 972; screenWidth holds
     * 40% of the screen height.
     */
    public int screenWidth, dialogWidth; // 按屏幕尺寸计算的对话框尺寸
    public DriverTypeAdapter adapter; // 司机类型适配器
    public List<ModeOfTransportationBean> modeList; // 交通方式列表
    public DiologSameCityBinding binding; // View Binding对象
    public BaseActivity activity; // 基础Activity
    public TransportPresenter presenter; // 交通方式Presenter

    /**
     * 构造函数
     * 初始化对话框并设置Activity和上下文
     * 
     * @param context 上下文
     * @param activity 基础Activity
     */
    public DialogDriverType(@NonNull Context context, BaseActivity activity) {
        // Set before init because init passes activity to the TransportPresenter constructor.
        this.activity = activity;
        init(context);
    }



    /**
     * 司机类型选择回调
     * 根据用户选择的类型执行相应操作
     * 
     * @param type 选择的司机类型
     */
    public final void onTypeSelected(int type){
        // type is the clicked grid index, so 0 and 1 are the first two modes in the loaded list;
        // any other index only dismisses.
        switch (type) {
            case 0:
                // 跳转到个人注册页面
                context.startActivity(new Intent(context, PersonalRegisterActivity.class));
                break;
            case 1:
                // 跳转到个人注册页面
                context.startActivity(new Intent(context, PersonalRegisterActivity.class));
                break;
            default:
                break;
        }
        // Runs for every type, including unmatched ones, so any selection closes the dialog.
        dismiss();
    }

    /**
     * 初始化对话框
     * 设置上下文、加载交通方式数据
     * 
     * @param context 上下文
     */
    public final void init(@NonNull Context context) {
        this.context = context;
        presenter = new TransportPresenter(activity);
        presenter.setView(this);
        // Created after setView but before loadTransportModes, so a result delivered during that
        // call already finds a list to fill.
        modeList = new ArrayList<>(); // 初始化交通方式列表
        // 加载交通方式数据
        presenter.loadTransportModes(1);
    }

    /**
     * 初始化RecyclerView
     * 设置网格布局和司机类型适配器
     */
    public final void initRecyclerView() {
        // 初始化司机类型适配器
        adapter = new DriverTypeAdapter(R.layout.item_driver_type, modeList);
        // 设置3列网格布局
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(adapter);
        // 设置适配器的点击监听器
        adapter.setOnItemClickListener(this);
    }

    /**
     * 获取交通方式列表回调
     * 
     * @param list 交通方式列表
     */
    @Override
    public void onModeListLoaded(List<ModeOfTransportationBean> list) {
        // Clears and refills in place instead of replacing modeList, because the adapter holds
        // this same list object. A null list leaves the current data untouched. adapter is null
        // until onCreateView runs, and in that case the data simply waits in modeList.
        if (modeList != null && list != null) {
            modeList.clear();
            modeList.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 创建视图
     * 加载布局、绑定数据绑定对象、初始化RecyclerView
     * 
     * @param inflater 布局加载器
     * @param container 视图容器
     * @param savedInstanceState 保存的实例状态
     * @return 创建的视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 获取屏幕尺寸并计算对话框尺寸
        screenWidth = (int) (AppUtils.getScreenHeight(Objects.requireNonNull(getContext())) * 0.4);
        dialogWidth = (int) (AppUtils.getScreenWidth(Objects.requireNonNull(getContext())) * 0.9);
        // The no-title request has to come before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.diolog_same_city, null);
        // binding must exist before initRecyclerView reads binding.recyclerView; the inflated view
        // is then returned as the fragment's view.
        binding = DataBindingUtil.bind(view);

        initRecyclerView();

        return view;

    }

    /**
     * 对话框启动时调用
     * 设置对话框的位置和大小
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置背景色
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.float_20)));
            DisplayMetrics dm = new DisplayMetrics();
            // The size and centering are applied only when the host activity and its WindowManager
            // are available; otherwise the window keeps its default size but still gets the
            // background.
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    // 设置对话框居中显示以及宽高值
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.CENTER;
                    params.width = dialogWidth;
                    // Width comes from dialogWidth computed in onCreateView, while the height is a
                    // fixed 850 pixels, not scaled by density.
                    params.height = 850;
                    window.setAttributes(params);
                }
            }
        }
    }

    /**
     * 列表项点击事件处理
     * 当用户选择司机类型后执行相应操作
     * 
     * @param adapter 适配器
     * @param view 点击的视图
     * @param position 位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the grid position as the type, so the outcome in onTypeSelected depends on the
        // order of modes returned by the presenter.
        onTypeSelected(position);
    }


}
