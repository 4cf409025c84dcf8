/*
 * Shows a DialogFragment pinned to the bottom of the screen at 70% of its height. It has seven day
 * tabs over a ViewPager that holds one TimeOfAppointmentFragment per day. onCreateView inflates
 * the layout, records the target height and wires the tabs and buttons. onStart, which runs later,
 * applies that height to the window with full width and bottom gravity. The book button opens
 * OrderConfirmActivity through the host BaseActivity and closes the dialog.
 */
package com.bradaro.worker.view.dialog;

import app.util.AppUtils;

import android.content.Context;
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
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.OrderConfirmActivity;
import com.bradaro.worker.activity.fragment.TimeOfAppointmentFragment;
import com.bradaro.worker.base.BaseActivity;
import com.bradaro.worker.databinding.CustomTimeOfAppointmentBinding;
import com.bradaro.worker.view.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 预约上门时间
 */
public class DialogForTimeOfAppointment extends DialogFragment{

    /**上下文对象*/
    public Context context;

    /**
     * Needed by onClick to open the next screen; it is filled from requireActivity when the
     * no-argument constructor was used.
     */
    public BaseActivity activity;

    /**
     * 绑定类
     */
    public CustomTimeOfAppointmentBinding binding;

    /**Fragment列表*/
    public List<Fragment> fragments;
    /**Title列表*/
    public List<String> titles;

    /**适配器*/
    public MyFragmentPagerAdapter pagerAdapter;
    /**HeightPx*/
    public int contentHeight;

    /**
     * Used when the system restores the dialog; the host activity is then taken in onCreateView.
     */
    public DialogForTimeOfAppointment() {
    }

    /**
     * Lets the caller pass the host activity directly instead of waiting for onCreateView to look
     * it up.
     */
    public DialogForTimeOfAppointment(@NonNull Context context, BaseActivity activity) {
        this.activity = activity;
        initContext(context);
    }

    public final void initContext(@NonNull Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // requireActivity throws if the fragment is not attached, and the cast assumes the host
        // extends BaseActivity.
        if (activity == null) activity = (BaseActivity) requireActivity();
        // 设置内容高度
        contentHeight = (int) (AppUtils.getScreenHeight(Objects.requireNonNull(getContext())) * 0.7);
        // The title feature must be turned off before the dialog's content is installed, so it is
        // done here rather than in onStart.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 获取父视图
        View dialogView = getLayoutInflater().inflate(R.layout.custom_time_of_appointment, null);
        // 获得绑定类
        binding = DataBindingUtil.bind(dialogView);

        //初始化Tab及绑定Viewpager
        initTabs();

        // The view is returned without a parent, and the fragment places it in the dialog.
        return dialogView;
    }

    /**
     * 初始化tab和viewPager 进行关联
     */
    public final void initTabs() {
        //初始化Fragment和title数量
        if (fragments == null){
            // The null checks let a second onCreateView on the same instance reuse the existing
            // fragments, titles and adapter instead of adding seven more pages.
            fragments = new ArrayList<>();
        }
        if (titles == null){
            titles = new ArrayList<>();
            // Each title is a day word and a date, split over two lines by the newline.
            titles.add("今天\n8/01");
            titles.add("明天\n8/02");
            titles.add("后天\n8/03");
            titles.add("周一\n8/04");
            titles.add("周二\n8/05");
            titles.add("周三\n8/06");
            titles.add("周四\n8/07");

            //添加Fragment
            for (int i = 0, size = titles.size(); i < size; i++) {
                // One page per title, so both lists hold seven entries.
                fragments.add(new TimeOfAppointmentFragment());
            }
        }

        if (pagerAdapter == null){
            // The child fragment manager ties the pages to this dialog's lifecycle rather than to
            // the activity's.
            pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // Links the tab strip to the pager; the listener set next also moves the pager when a tab
        // is chosen.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        //关闭按钮点击事件
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //点击立即预约
        binding.book.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        //跳转到确认订单页面
        if (view.getId() == R.id.book) {
            // activity is non-null here because onCreateView fills it before any click can happen.
            activity.openActivity(OrderConfirmActivity.class);
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            //设置背景颜色
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            // Without a host activity or its window manager the method returns before gravity and
            // size are applied, and the window keeps its default layout.
            if (getActivity() == null) {
                return;
            }
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Uses the value set in onCreateView, which runs before onStart: on a screen 2000
            // pixels tall this is 1400.
            wlp.height = contentHeight;
            window.setAttributes(wlp);
        }
    }
}
