/*
 * Shows order history as two pager pages, received and canceled orders, each an
 * OrdersHistoryFragment, and supplies their query window through TimeRangeProvider. The today,
 * yesterday and custom tabs go through selectTab, which sets queryType. Today and yesterday fill
 * startCalendar/endCalendar through setDateRange. The custom pair comes from initDefaultDates and
 * is then replaced by the date picker. getStartTime/getEndTime pick a pair by queryType, and a
 * "refreshHistory" value is posted on LiveDataBus after each today/yesterday click or picker
 * confirm. afterViewsReady calls initDefaultDates first, so the custom calendars exist before the
 * picker or a custom-range query reads them.
 */
package com.bradaro.worker.activity;

import app.util.LiveDataBus;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.OrdersHistoryFragment;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityOrderListBinding;
import com.bradaro.worker.listener.DateRangeListener;
import com.bradaro.worker.listener.TimeRangeProvider;
import com.bradaro.worker.view.MyFragmentPagerAdapter;

import picker.DateRangePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderHistoryActivity extends ProductBaseActivity<ActivityOrderListBinding> implements TimeRangeProvider {
    public int initialTab = 0;
    /**
     * 时间类型：0 今天，1 昨天，2 自定义区间
     */
    public int queryType = 0;
    //默认查询区间
    public Calendar startCalendar, endCalendar;
    //自定义查询区间
    public Calendar customStartCalendar, customEndCalendar;
    /**
     * Parallel lists: index 0 is received and index 1 is canceled, matching the pager positions
     * used by the tab clicks and updateTabStyles.
     */
    public List<Fragment> fragments;
    public List<String> titles;


    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_order_list;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        initDefaultDates();
        // Starts on today's range with queryType 0, so the time getters work before any user
        // choice.
        selectTab(0);
        binding.back.setOnClickListener(v -> finish());
        if (fragments == null)
            fragments = new ArrayList<>();
        if (titles == null)
            titles = new ArrayList<>();
        titles.add(getString(R.string.history_tab_received));
        titles.add(getString(R.string.history_tab_canceled));
        fragments.add(OrdersHistoryFragment.newInstance("RECEIVED"));
        fragments.add(OrdersHistoryFragment.newInstance("CANCELED"));
        binding.tabPerformed.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.tabCanceled.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Restyles on every scroll callback rather than in onPageSelected, so the
                // highlighted tab follows the current item during and after a swipe.
                updateTabStyles();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Pager item 0 highlights tabPerformed; any other item highlights tabCanceled.
     */
    public void updateTabStyles() {
        if (binding.viewPager.getCurrentItem() == 0) {
            binding.tabPerformed.setBackgroundResource(R.drawable.ksh_common_btn_view_selector_enabled);
            binding.tabCanceled.setBackgroundResource(R.color.white);
            binding.tabPerformed.setTextColor(getResources().getColor(R.color.white_text));
            binding.tabCanceled.setTextColor(getResources().getColor(R.color.color_tab_text_normal));
        } else {
            binding.tabPerformed.setBackgroundResource(R.color.white);
            binding.tabCanceled.setBackgroundResource(R.drawable.ksh_common_btn_view_selector_enabled);
            binding.tabPerformed.setTextColor(getResources().getColor(R.color.color_tab_text_normal));
            binding.tabCanceled.setTextColor(getResources().getColor(R.color.white_text));
        }
    }

    /**
     * 0 is today and 1 is yesterday; any other value clears all three selections, dims the day
     * tabs and opens the picker. queryType keeps the index even if the picker is dismissed without
     * a choice.
     */
    public void selectTab(int tabIndex) {
        queryType = tabIndex;
        if (tabIndex == 0) {
            binding.tabToday.setSelected(true);
            binding.tabCustom.setSelected(false);
            binding.tabYesterday.setSelected(false);
            binding.tabToday.setTextColor(getResources().getColor(R.color.white_text));
            binding.tabYesterday.setTextColor(getResources().getColor(R.color.color_tab_text_normal));
            setDateRange(true);
        } else if (tabIndex == 1) {
            binding.tabToday.setSelected(false);
            binding.tabYesterday.setSelected(true);
            binding.tabCustom.setSelected(false);
            binding.tabToday.setTextColor(getResources().getColor(R.color.color_tab_text_normal));
            binding.tabYesterday.setTextColor(getResources().getColor(R.color.white_text));
            setDateRange(false);
        } else {
            binding.tabToday.setSelected(false);
            binding.tabYesterday.setSelected(false);
            binding.tabCustom.setSelected(false);
            binding.tabToday.setTextColor(getResources().getColor(R.color.color_tab_text_idle));
            binding.tabYesterday.setTextColor(getResources().getColor(R.color.color_tab_text_idle));
            showDatePicker();
        }
    }

    /**
     * Sets the end to today at 23:59:59.999. Adding 1 ms gives the next midnight, and going back 4
     * days from it gives midnight three days ago. So if today is the 10th, the range is the 7th
     * 00:00:00.000 to the 10th 23:59:59.999, four calendar days.
     */
    public void initDefaultDates() {
        // 结束日期：当天23:59:59
        customEndCalendar = Calendar.getInstance();
        customEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
        customEndCalendar.set(Calendar.MINUTE, 59);
        customEndCalendar.set(Calendar.SECOND, 59);
        customEndCalendar.set(Calendar.MILLISECOND, 999);
        // 开始日期：三天前的0点
        customStartCalendar = Calendar.getInstance();
        long date = customEndCalendar.getTime().getTime() + 1;
        customStartCalendar.setTime(new Date(date));
        customStartCalendar.add(Calendar.DATE, -4);
    }

    /**
     * Derives the start from the end instead of zeroing each field. end + 1 ms is the following
     * midnight, and minus one day is the same day's 00:00:00.000. On the 10th, today gives 10th
     * 00:00–23:59:59.999 and yesterday gives 9th 00:00–23:59:59.999; Calendar.add rolls across
     * month and year boundaries.
     */
    public void setDateRange(boolean isToday) {
        if (isToday) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999); // 当天23:59分
            endCalendar = calendar;
            // 开始日期：当天0点
            startCalendar = Calendar.getInstance();
            long date = endCalendar.getTime().getTime() + 1;
            startCalendar.setTime(new Date(date));
            startCalendar.add(Calendar.DATE, -1);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            endCalendar = calendar;
            startCalendar = Calendar.getInstance();
            long date = endCalendar.getTime().getTime() + 1;
            startCalendar.setTime(new Date(date));
            startCalendar.add(Calendar.DATE, -1);
        }
    }

    /**
     * The selectable range runs from the first day of the year set on calendarStart (Calendar
     * month 0 is January) up to now. The current custom pair is preselected.
     */
    public final void showDatePicker() {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        calendarStart.set(2013, 0, 1);
        new DateRangePickerBuilder(this, new DateRangeListener() {
            @Override
            public void onDateRangeSelected(@NonNull Date startDate, @NonNull Date endDate) {
                // Overwrites the existing custom calendar instances, so getStartTime/getEndTime
                // and the next picker preselection see the new range, and only then posts the
                // refresh.
                customStartCalendar.setTime(startDate);
                customEndCalendar.setTime(endDate);
                LiveDataBus.get().with("refreshHistory", Boolean.class).setValue(true);
            }

            @Override
            public void onTimeSelected(@NonNull String message) {
                // Messages from the picker go straight to a toast.
                showToast(message);
            }
        }).setType(5)
                .setLabels("年", "月", "日") // 时间单位
                .setType(5)
                .setSelectedRange(customStartCalendar, customEndCalendar) // 默认选中时间
                .setTextSize(16) // 字体大小
                .setTitleText("")
                .setRange(calendarStart, calendarEnd) // 可选时间区间
                .setHighlightColor(getResources().getColor(R.color.white_text))
                .setTextColorRes(R.color.color_theme)
                .setDivider(" ") // 分隔符
                .setLineSpacing(3.0f) // 行间距
                .setHorizontal(false)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setCyclic(false)
                .build()
                .show();

    }

    /**
     * Dispatches by view id. Today and yesterday post a refresh at once; custom posts only when
     * the picker confirms a range.
     */
    public void selectTime(View v) {
        switch (v.getId()) {
            case R.id.tab_today:
                selectTab(0);
                LiveDataBus.get().with("refreshHistory", Boolean.class).setValue(true);
                break;
            case R.id.tab_yesterday:
                selectTab(1);
                LiveDataBus.get().with("refreshHistory", Boolean.class).setValue(true);
                break;
            case R.id.tab_custom:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Returns epoch milliseconds. queryType 2 reads the custom pair; every other value reads the
     * pair from setDateRange.
     */
    @Override
    public long getStartTime() {
        if (queryType == 2) {
            return customStartCalendar.getTime().getTime();
        }
        return startCalendar.getTime().getTime();
    }

    @Override
    public long getEndTime() {
        if (queryType == 2) {
            return customEndCalendar.getTime().getTime();
        }
        return endCalendar.getTime().getTime();
    }
}
