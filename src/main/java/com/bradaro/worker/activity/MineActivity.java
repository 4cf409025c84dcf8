/*
 * Shows the worker's profile screen. Each resume asks HomePresenter2 for home data and work
 * statistics, and the presenter answers through the HomeView2 callbacks. When worker info arrives,
 * two five-column grids are rebuilt from string and icon resource arrays, with some entries hidden
 * according to account and worker flags. Grid taps and header taps are routed by title or view id
 * to local activities or to IntentRouter paths. Weather and statistics callbacks fill header text,
 * and the current notice value is read from LiveDataBus and then observed.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.DateUtil;
import app.util.IntentRouter;
import app.util.LiveDataBus;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.MineMenuMyServiceAdapter;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.AdvertItemBean;
import com.bradaro.worker.bean.MineItem;
import com.bradaro.worker.bean.NoticeInfoBean;
import com.bradaro.worker.bean.WeatherBean;
import com.bradaro.worker.bean.WorkStatisticsBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityMineIndexBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import worker.view.HomeView2;

import app.session.UserSession;

import app.presenter.HomePresenter2;

public class MineActivity extends ProductBaseActivity<ActivityMineIndexBinding> implements View.OnClickListener, HomeView2 {
    /**
     * The grid items are held in lists and handed to the adapters. They are refilled in place so
     * the adapters see the changes through notifyDataSetChanged.
     */
    public List<MineItem> serviceItems = new ArrayList<>();
    public List<MineItem> menuItems = new ArrayList<>();
    public MineMenuMyServiceAdapter menuAdapter;
    public MineMenuMyServiceAdapter serviceAdapter;
    /**
     * Stays null until the presenter delivers worker info. While it is null, setupMenus hides all
     * four flag-gated menu entries.
     */
    public WorkerInfoBean workerInfo;
    public HomePresenter2 minePresenter;
    public List<AdvertItemBean> advertItems = new ArrayList<>();

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The spacer view is sized to the system status bar height so that the header starts below
        // it, since the base status bar handling is turned off.
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);
        binding.rvService.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvMenu.setLayoutManager(new GridLayoutManager(this, 5));
        minePresenter = new HomePresenter2(this);
        minePresenter.setView(this);
        serviceAdapter = new MineMenuMyServiceAdapter(serviceItems);
        menuAdapter = new MineMenuMyServiceAdapter(menuItems);
        binding.rvService.setAdapter(serviceAdapter);
        binding.rvMenu.setAdapter(menuAdapter);
        binding.layoutOrderStatistics.setOnClickListener(this);
        binding.layoutWallet.setOnClickListener(this);
        binding.layoutOnlineTime.setOnClickListener(this);
    }

    @Override
    public void onWeatherLoaded(WeatherBean weatherBean) {
        binding.tvTemperature.setText(weatherBean.getTemperature());
        binding.tvWeather.setText(weatherBean.getWeather());
    }

    public final void setupMenus() {
        // Skips the rebuild when the activity is finishing, because the callback can arrive after
        // the screen is closing.
        if (isFinishing()) {
            return;
        }
        String[] items1 = getResources().getStringArray(R.array.mine_service_titles);
        TypedArray icons1 = getResources().obtainTypedArray(R.array.mine_service_icons);
        // Both lists take their third value from the same targets array. Index i pairs title i
        // with icon i and target i in each list.
        String[] text1 = getResources().getStringArray(R.array.mine_item_targets);
        String[] items2 = getResources().getStringArray(R.array.mine_menu_titles);
        TypedArray icons2 = getResources().obtainTypedArray(R.array.mine_menu_icons);
        String[] text2 = getResources().getStringArray(R.array.mine_item_targets);

        // Clearing first matters because this runs on every worker-info callback, which follows
        // each resume.
        serviceItems.clear();
        menuItems.clear();
        for (int i = 0; i < items1.length; i++) {
            // This account does not get the support centre entry
            if ("13000000000".equals(UserSession.INSTANCE.getInstance().getUserInfo().getPhone()) && "保障中心".equals(items1[i])) {
                continue;
            }
            // The index i is taken from the resource arrays rather than from the list, so a
            // skipped title still keeps the later icons aligned. An entry that holds no resource
            // reference falls back to the default icon.
            serviceItems.add(new MineItem(icons1.getResourceId(i, R.mipmap.ic_mine_default), items1[i], text1[i]));
        }
        for (int i = 0; i < items2.length; i++) {
            if ("乐送小组".equals(items2[i])) {
                // The team entry needs a boolean flag, while the three checks below need an int
                // flag equal to exactly 1. For example, getIsShowLeaderboard() returning 0 or 2
                // hides the ranking entry.
                if (workerInfo == null || !workerInfo.getIsTeamCaptain()) {
                    continue;
                }
            }
            if ("站点排名".equals(items2[i])) {
                if (workerInfo == null || 1 != workerInfo.getIsShowLeaderboard()) {
                    continue;
                }
            }
            if ("投诉举报".equals(items2[i])) {
                if (workerInfo == null || 1 != workerInfo.getIsProsecution()) {
                    continue;
                }
            }
            if ("站长结算".equals(items2[i])) {
                if (workerInfo == null || 1 != workerInfo.getIsSelfCityCaptain()) {
                    continue;
                }
            }
            menuItems.add(new MineItem(icons2.getResourceId(i, R.mipmap.ic_mine_default), items2[i], text2[i]));
        }

        // Both adapters are refreshed after both lists are refilled, and the click listeners are
        // then set again on each rebuild.
        menuAdapter.notifyDataSetChanged();
        serviceAdapter.notifyDataSetChanged();
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click routing matches on the title text, so a resource title must equal a
                // case label exactly, and any other title does nothing. requireNonNull throws if
                // the adapter has no item at that position.
                switch (Objects.requireNonNull(menuAdapter.getItem(position)).getTitle()) {
                    case "故障检测":
                        openActivity(PermissionCheckActivity.class);
                        break;
                    case "站点排名":
                        IntentRouter.openDetail(MineActivity.this, "/#/siteRanking/index");
                        break;
                    case "中间号实名":
                        IntentRouter.openIdentityVerification(MineActivity.this);
                        break;
                    case "投诉举报":
                        IntentRouter.openDetail(MineActivity.this, "/#/complaintsReport/index");
                        break;
                    case "乐送小组":
                        IntentRouter.openDetail(MineActivity.this, "/#/lessenData");
                        break;
                    case "联系客服":
                        IntentRouter.openHelpCenter(MineActivity.this);
                        break;
                    case "站点中心":
                        IntentRouter.openDetail(MineActivity.this, "/#/contactMaster");
                        break;
                    case "设置中心":
                        openActivity(SettingActivity.class);
                        break;
                    case "站长结算":
                        IntentRouter.openDetail(MineActivity.this, "/#/stationWallet");
                        break;
                }
            }
        });

        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The service titles are routed the same way, mostly to web paths opened through
                // IntentRouter.openDetail.
                switch (serviceAdapter.getItem(position).getTitle()) {
                    case "我的信息":
                        openActivity(PersonalInfoActivity.class);
                        break;
                    case "订单热力":
                        IntentRouter.openDetail(MineActivity.this, "/#/heatmap");
                        break;
                    case "推荐码":
                        IntentRouter.openDetail(MineActivity.this, "/#/recommendationCode/index");
                        break;
                    case "事故报案":
                        IntentRouter.openDetail(MineActivity.this, "/#/accidentReport");
                        break;
                    case "申诉中心":
                        IntentRouter.openDetail(MineActivity.this, "/#/myWallet/punishmentAppeal");
                        break;
                    case "保障中心":
                        IntentRouter.openDetail(MineActivity.this, "/#/supportCenter/index");
                        break;
                    case "通知规则":
                        IntentRouter.openDetail(MineActivity.this, "/#/notificationCenter/index");
                        break;
                    case "奖励活动":
                        IntentRouter.openDetail(MineActivity.this, "/#/rewardActivities/index");
                        break;
                    case "账户钱包":
                        IntentRouter.openDetail(MineActivity.this, "/#/myWallet");
                        break;
                    case "送单统计":
                        IntentRouter.openDetail(MineActivity.this, "/#/deliveryStatistics/index");
                        break;
                }
            }
        });

        // The current bus value is shown at once, and the observer then delivers later values
        // while this activity's lifecycle is active.
        showNotice((NoticeInfoBean) LiveDataBus.get().with("notify", NoticeInfoBean.class).getValue());
        LiveDataBus.get().with("notify", NoticeInfoBean.class).observe(MineActivity.this, new Observer<NoticeInfoBean>() {
            @Override
            public void onChanged(NoticeInfoBean noticeInfoBean) {
                showNotice(noticeInfoBean);
            }
        });
    }

    public final void showNotice(NoticeInfoBean noticeInfoBean) {
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Order-count, online-time and the online text view all open the delivery statistics page,
        // and the wallet layout and bank text open the wallet page.
        switch (v.getId()) {
            case R.id.layout_order_statistics:
            case R.id.layout_online_time:
            case R.id.tv_must_things_online:
                IntentRouter.openDetail(MineActivity.this, "/#/deliveryStatistics/index");
                break;
            case R.id.layout_wallet:
            case R.id.tv_bank:
                IntentRouter.openDetail(MineActivity.this, "/#/myWallet");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so the figures and menus refresh whenever the screen
        // comes back to the front.
        minePresenter.loadHomeData();
        minePresenter.loadWorkStatistics();
    }

    @Override
    public void onStatisticsLoaded(WorkStatisticsBean workStatisticsBean) {
        // Appending "" turns the count into text, because setText with an int would treat it as a
        // string resource id.
        binding.tvOrderCount.setText(workStatisticsBean.getOrderCount() + "");
        binding.tvIncome.setText(AppUtils.formatCentsString(workStatisticsBean.getIncome()));
        // The online time goes through DateUtil.formatMinutes, and the income goes through the
        // same cents formatter used for prices.
        binding.tvOnlineTime.setText(DateUtil.formatMinutes(workStatisticsBean.getOnlineTime()));
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_mine_index;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void onWorkerInfoLoaded(WorkerInfoBean workerInfoBean) {
        // The info is stored before the rebuild because setupMenus reads the flags from this
        // field.
        this.workerInfo = workerInfoBean;
        setupMenus();
    }

    @Override
    public void showAdverts(List<AdvertItemBean> advertItemBeans) {
    }

    @Override
    public void onNoticeLoaded() {
    }
}
