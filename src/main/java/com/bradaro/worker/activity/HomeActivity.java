/*
 * Runs the worker's home screen: a three-page pager of order lists with a styled tab strip, the
 * online and offline controls, and the screen's reactions to server pushes. Server messages arrive
 * as local broadcasts in SocketReceiver, are dispatched by their numeric code, and fan out to the
 * fragments, sounds, vibration, LiveDataBus keys and EventBus. Other screens reach this one
 * through the LiveDataBus keys registered in getDefaultRequestCode. HomePresenter does the network
 * work and answers through the HomeView callbacks lower down, which open tip activities, dialogs
 * and notice popups. Shared state sits in the fields (sound, vibration, screen-on and phone-sound
 * switches, notice queue, popup flags) and in the UserSession singleton, whose online flag gates
 * most push handling.
 */
package com.bradaro.worker.activity;

import app.util.IntentRouter;
import app.util.LiveDataBus;
import app.util.Logger;
import app.util.LocationChecker;
import app.util.PopupHelper;
import app.util.RoutePlanManager;
import app.util.SoundPlayer;
import app.util.WorkerCheckTicker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogFactory;

import app.location.AmapLocationManager;
import app.location.LoginManager;

import app.presenter.HomePresenter;

import app.session.UserSession;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

import cn.jpush.android.api.JPushInterface;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.GrabbingFragment;
import com.bradaro.worker.activity.fragment.OrdersInProgressTabFragment;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.AdvertItemBean;
import com.bradaro.worker.bean.CheckArrearsBean;
import com.bradaro.worker.bean.CheckWorkerBean;
import com.bradaro.worker.bean.CheckWorkerNotifyBean;
import com.bradaro.worker.bean.CheckWorkerResponse;
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.EventCheck;
import com.bradaro.worker.bean.NoticeBean;
import com.bradaro.worker.bean.NoticeInfoBean;
import com.bradaro.worker.bean.SocketBeanSound;
import com.bradaro.worker.bean.SysConfigJoinAppEventBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.listener.StringCallback;
import com.bradaro.worker.utils.PhoneInfo;
import com.bradaro.worker.view.App;
import com.bradaro.worker.view.MyFragmentPagerAdapter;
import com.bradaro.worker.view.floatingwindow.VoiceFloatingService;
import com.bradaro.worker.viewModel.HomeViewModel;
import com.orhanobut.hawk.Hawk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import parser.JsonData;
import parser.JsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import constant.RegisterStatusCodes;

import worker.view.HomeView;

/**
 * 主页
 */
public class HomeActivity extends ProductBaseActivity<ActivityHomeBinding> implements HomeView, StringCallback {


    /**
     * Filled with the JPush registration id during afterViewsReady and passed to the presenter's
     * registerPush.
     */
    public String registrationId;

    /**
     * Written only by the page change listener in afterViewsReady, so it follows both swipes and
     * tab taps.
     */
    public int currentTabIndex = 0;

    /**
     * Filled in afterViewsReady in a fixed order: 0 is grabbingFragment, 1 is waiting pickup, 2 is
     * in delivery. The badge code addresses tabs by these indices, so the order must not change.
     */
    public List<Fragment> fragments;
    public HomePresenter homePresenter;
    public MyFragmentPagerAdapter pagerAdapter;

    public List<String> tab_title;
    /**
     * Cleared by onPushDisabled; while it is still true, afterViewsReady registers the JPush id
     * with the presenter.
     */
    public boolean pushRegisterEnabled = true;
    public String newVersionTitle = "发现新版本";
    public String updateContent = "";
    public HomeViewModel viewModel;

    /**
     * Holds the latest dialog from showPermissionDialog so that onDestroy can dismiss it if it is
     * still showing.
     */
    public Dialog dialog;
    /**
     * The sound, vibration and screen-on switches start true. They are reloaded from Hawk
     * ("openSound" in afterViewsReady, "openVibrator" on every resume, "openLight" in
     * getDefaultRequestCode) and follow live changes through the LiveDataBus keys of the same
     * names.
     */
    public boolean soundEnabled = true;
    public boolean vibratorEnabled = true;
    public boolean keepScreenOn = true;

    /**
     * Lets onResume skip startLocationTracking on the first resume only; later resumes may call
     * it.
     */
    public boolean firstResume = true; // 是否第一次
    /**
     * Clears WorkerCheckTicker's workers and disables LoginManager before relaunching; a failure
     * there is printed and the restart still goes ahead. CLEAR_TASK together with NEW_TASK removes
     * every activity in the task and starts a fresh HomeActivity as its root. NEW_TASK also lets a
     * Context that is not an activity start it.
     */
    public static void restartHome(Context mContext) {

        try {
            WorkerCheckTicker.getInstance().clearWorkers();
            LoginManager.getInstance().setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Registered in afterViewsReady, then unregistered and set to null in onDestroy.
     */
    public SocketReceiver socketReceiver;


    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    public boolean locationReady = true;
    public Vibrator vibrator;

    /**
     * Read in onResume: while true, the notice popup load is skipped.
     */
    public boolean popupShowing = false;

    /**
     * The latest notice popup from PopupHelper. onResume checks whether it is showing, and
     * onDestroy dismisses it.
     */
    public PopupWindow popupWindow;
    /**
     * Notices still waiting to be shown. onNoticeList refills it, and onSelected takes the next
     * one from the front.
     */
    public List<NoticeBean> noticeQueue = new ArrayList<>();

    public long lastPopupTime = 0;

    /**
     * A one-shot guard for startLocationTracking. It is set here and never reset in this class, so
     * the request runs at most once per activity instance.
     */
    public boolean trackingStarted;

    /**
     * Asks the presenter for the notice popups, whose list comes back in onNoticeList, the first
     * time it is called on this instance; later calls do nothing. Callers are onResume, when no
     * dialog or popup is up, and onWorkerInfo.
     */
    public final void startLocationTracking() {
        if (!trackingStarted) {
            this.homePresenter.loadNoticePopup();
            this.trackingStarted = true;
        }
    }

    /**
     * Reloads notice data through the presenter, but only once the presenter exists and the
     * session holds a non-empty auth token, so a session without a token makes no request. It runs
     * on every resume and whenever the refreshNotify LiveDataBus key fires.
     */
    public final void refreshLocation() {
        if (this.homePresenter != null && !TextUtils.isEmpty(UserSession.INSTANCE.getInstance().getAuthToken())) {
            this.homePresenter.loadNotice();
        }
    }

    /**
     * NotificationManagerCompat reports whether the user blocked notifications for this app. If
     * so, the shared settings dialog offers a path to the app's details page, where they can be
     * turned back on.
     */
    public final void checkNotificationPermission() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean enabled = notification.areNotificationsEnabled();
        Log.e("notification", enabled + "");
        if (!enabled) {
            showPermissionDialog(buildDialogMessage("", "需要打开通知才能接收到新订单的推送"));
        }
    }

    /**
     * Time of the last back press that showed the toast; zero means no press yet, so the first
     * press always shows it.
     */
    public long lastBackPressTime = 0;

    /**
     * A press shows the toast and records the time; a second press within 2000 ms sends the whole
     * task to the background instead of finishing the activity. Example: a press at 10,000 ms
     * records 10,000, a press at 11,500 is 1,500 ms later and moves the task back, while one at
     * 12,100 would be 2,100 ms later and only show the toast again.
     */
    public final void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次回到桌面");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Shows view g while the system prompt is up, then asks for coarse and fine location together.
     * requestEach emits one Permission per name, and each one goes to onLocationPermissionResult.
     * When forceRefresh is true, a permanent refusal does not open the settings dialog. The
     * request is triggered through the requestLocation LiveDataBus key; errors while setting it up
     * are printed.
     */
    @SuppressLint("CheckResult")
    public void requestLocation(boolean forceRefresh) {
        try {
            binding.g.setVisibility(View.VISIBLE);
            rxPermissions = new RxPermissions(this);
            rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> onLocationPermissionResult(forceRefresh, permission));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each permission has three outcomes: granted; denied while the system can still ask again
     * (shouldShowRequestPermissionRationale is true); and denied with no further prompt. Both
     * denials store refuseLocation as true in Hawk. Only the last outcome offers the settings
     * dialog, and only when forceRefresh is false. Every branch hides g again.
     */
    private void onLocationPermissionResult(boolean forceRefresh, Permission permission) throws Exception {
        if (permission.granted) {
            binding.g.setVisibility(View.GONE);
            // 权限获取成功
            // requestEach answers each permission; the location starts once, on the coarse grant,
            // which fine location includes.
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission.name)) requestLocationPermission(true);
        } else if (permission.shouldShowRequestPermissionRationale) {
            Hawk.put("refuseLocation", Boolean.TRUE);
            binding.g.setVisibility(View.GONE);
        } else {
            Hawk.put("refuseLocation", Boolean.TRUE);
            if (!forceRefresh) {
                showPermissionDialog(buildDialogMessage("", "是否开启定位，开启定位（含高精准定位）才能刷新订单"));
            }
            binding.g.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a DialogFactory message dialog and keeps it in dialog. Its onStop callback opens the
     * system details page for this package with request code 999. When the user comes back,
     * onActivityResult sees that code and reruns requestLocationPermission(true), which picks up a
     * grant made in settings.
     */
    public final void showPermissionDialog(DialogMessageBean bean) {

        dialog = DialogFactory.getInstance().showMessageDialog(this, bean, new StartStopListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 999);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));


    }


    /**
     * Every settings prompt here uses the same two buttons: 稍后 on the left in the cancel colour
     * and 去设置 on the right in the confirm colour. Only the title and message vary, and the callers
     * in this class pass an empty title.
     */
    public final DialogMessageBean buildDialogMessage(String title, String message) {

        DialogMessageBean bean = new DialogMessageBean();
        bean.setLeftText("稍后");
        bean.setRightText("去设置");
        bean.setTitle(title);
        bean.setLeftColor(getResources().getColor(R.color.app_color_cancel));
        bean.setRightColor(getResources().getColor(R.color.app_color_confirm));
        bean.setMessage(message);
        return bean;
    }

    /**
     * Builds the screen in order: view model, stored sound switch, status-bar spacer, location
     * start, the presenter and its first loads, click handlers, the three pages and their tabs,
     * the cancel observer, the socket receiver, push registration and the arrears checks. Every
     * presenter call below depends on the presenter created a few lines down.
     */
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

        soundEnabled = Hawk.get("openSound", Boolean.TRUE);


        // View u is given the status bar's height, and the same height is stored on App through
        // setCurrentIndex.
        ViewGroup.LayoutParams params = binding.u.getLayoutParams();
        params.height = ImmersionBar.getStatusBarHeight(this);
        binding.u.setLayoutParams(params);
        App.getInstance().setCurrentIndex(ImmersionBar.getStatusBarHeight(this));
        //请求定位
        requestLocationPermission(false);

        LoginManager.getInstance().refresh();
        // The presenter is created after requestLocationPermission(false), which does not use it.
        // loadWorkerInfo answers in onWorkerInfo, which rechecks the agreement and sets up the
        // online state.
        this.homePresenter = new HomePresenter(this);
        this.homePresenter.setView(this);

        this.homePresenter.loadWorkerInfo();

        this.homePresenter.loadSoundOrders();


        // 悬浮窗事件
        binding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openDetail(HomeActivity.this, "/#/centralizedOrderCollection");
            }
        });

        // 集中调度页面
        binding.h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openDetail(HomeActivity.this, "/#/centralizedDistribution");
            }
        });

        // The lists are created if absent and are then filled with exactly three pages and three
        // titles below.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (tab_title == null) {
            tab_title = new ArrayList<>();
        }

        SoundPlayer.init(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        grabbingFragment = new GrabbingFragment();

        binding.q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openDetail(HomeActivity.this, "/#/supportCenter/index");
            }
        });
        // 待取单
        waitPickupFragment = OrdersInProgressTabFragment.newInstance("WAIT_PICKUP");
        // 配送中
        distributionFragment = OrdersInProgressTabFragment.newInstance("DISTRIBUTION");

        // Page order must match tab_title and the index-based badge code: 0 new tasks, 1 waiting
        // pickup, 2 in delivery.
        fragments.add(grabbingFragment);
        fragments.add(waitPickupFragment);
        fragments.add(distributionFragment);


        tab_title.add("新任务");
        tab_title.add("待取单");
        tab_title.add("配送中");


        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, tab_title);
        // A limit of 3 covers both neighbours of any page, so all three fragments stay alive while
        // the user switches pages.
        binding.t.setOffscreenPageLimit(3);
        binding.t.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab for each adapter page; the loop below gives each tab
        // its custom view.
        binding.j.setupWithViewPager(binding.t);

        // Each tab gets the home_tab_item view, whose tv_tab_badge the badge observers later
        // update. Tab 0 starts in the selected style (indicator visible, blue bold title) because
        // the pager opens on page 0; the others get the grey plain style. The tab listener below
        // applies these same two styles when the selection changes.
        for (int i = 0; i < 3; i++) {

            binding.j.getTabAt(i).setCustomView(R.layout.home_tab_item);

            TextView title = (TextView) binding.j.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            View body = binding.j.getTabAt(i).getCustomView().findViewById(R.id.view_tab_indicator);

            // 设置标题
            if (i == 0) {
                body.setVisibility(View.VISIBLE);
                title.setTextColor(Color.parseColor("#2474FF"));
                title.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            } else {
                body.setVisibility(View.GONE);
                title.setTextColor(Color.parseColor("#93949D"));
                title.setTypeface(Typeface.DEFAULT);
            }
        }


        // Queues the 9-second permission hint. onOnlineStatusChanged queues it again each time the
        // worker goes online.
        scheduleSignAgreementHint();
        binding.p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.n.setVisibility(View.GONE);
                binding.v.setVisibility(View.GONE);
                binding.p.setVisibility(View.GONE);
            }
        });

        // Swipes update currentTabIndex and pass the new position to grabbingFragment.setMapMode.
        // Tab taps also end here, because onTabSelected moves the pager.
        binding.t.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentTabIndex = position;

                if (grabbingFragment != null) {
                    grabbingFragment.setMapMode(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        // 标题切换时，修改内容
        binding.j.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The selected tab's text1 and view_tab_indicator switch to the selected style,
                // then the pager moves to the same position.
                TextView title = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                View body = tab.getCustomView().findViewById(R.id.view_tab_indicator);

                body.setVisibility(View.VISIBLE);
                title.setTextColor(Color.parseColor("#2474FF"));

                title.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));

                binding.t.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

                // Restores the grey plain style that the setup loop gives to tabs that are not
                // selected.
                TextView title = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                View body = tab.getCustomView().findViewById(R.id.view_tab_indicator);

                body.setVisibility(View.GONE);
                title.setTextColor(Color.parseColor("#93949D"));

                title.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // View x shows or hides n, v and p as a group, depending on n's current visibility. A
        // click on p, or either outcome of the online dialog, hides all three again.
        binding.x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.n.getVisibility() == View.GONE) {
                    binding.n.setVisibility(View.VISIBLE);
                    binding.v.setVisibility(View.VISIBLE);
                    binding.p.setVisibility(View.VISIBLE);
                }else {
                    binding.n.setVisibility(View.GONE);
                    binding.v.setVisibility(View.GONE);
                    binding.p.setVisibility(View.GONE);
                }
            }
        });

        binding.n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the online or offline confirmation dialog; the status itself changes only
                // through that dialog's callback.
                toggleOnlineStatus();
            }
        });

        // 监听取消订单
        viewModel.canceledOrderNo.observe(this, this::openOrderCancelTip);

        // Any receiver left from an earlier call is unregistered before a new one is made, so
        // repeated setup does not stack registrations.
        try {
            if (socketReceiver != null) {
                LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(socketReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The two actions must match the case labels in SocketReceiver.onReceive exactly,
        // including the spelling action.cast.sokcet.
        socketReceiver = new SocketReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.cast.sokcet");
        filter.addAction("action.finish_activity");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(socketReceiver, filter);


        // Push registration runs only while pushRegisterEnabled is still true and uses the JPush
        // id for this install.
        checkNotificationPermission();
        if (pushRegisterEnabled) {
            registrationId = JPushInterface.getRegistrationID(this);

            homePresenter.registerPush(registrationId);
        }


        // The two checks answer in onCheckArrears and onInsureDeductionArrears, and each may open
        // a tip screen.
        homePresenter.loadArrears();
        homePresenter.loadInsureArrears();

        // The same query runs again when a 2015 push arrives in SocketReceiver.
        RoutePlanManager.INSTANCE.queryMapService();

        binding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition must follow the start call for the slide animation to
                // apply to this transition.
                openActivity(MineActivity.class);
                overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right);
            }
        });

        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openDetail(HomeActivity.this, "/#/notificationCenter/index");

            }
        });

         binding.m.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 openActivity(OrderHistoryActivity.class);
             }
         });


    }
    /**
     * Refreshed on every resume from READ_PHONE_STATE. Together with soundOnPhone, it decides
     * whether the new-order sound first checks for an ongoing call.
     */
    public boolean hasPhonePermission;
    public boolean soundOnPhone = false;
    /**
     * Returns the layout id used by the base activity. Before that, it builds Hawk if needed,
     * applies the stored keep-screen-on setting, and registers the LiveDataBus observers, each
     * bound to this activity, plus the EventBus subscription. If one registration throws, the
     * error is printed, the registrations after it are skipped, and the layout id is still
     * returned.
     */
    @Override
    public int getDefaultRequestCode() {
        if (!Hawk.isBuilt()) {
            // Hawk must be built before the Hawk.get calls just below can read stored settings.
            Hawk.init(this).build();
        }
        // 开启屏幕常亮
        keepScreenOn = Hawk.get("openLight", Boolean.TRUE);
        soundOnPhone = Hawk.get("openSoundOnThePhone", Boolean.TRUE);
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        try {
            LiveDataBus.get().with("openSound", Boolean.class)
                    .observe(this, this::setSoundEnabled);

            LiveDataBus.get().with("openVibrator", Boolean.class)
                    .observe(this, this::setVibratorEnabled);

            // 上线、下线
            LiveDataBus.get().with("goOnline", Boolean.class).observe(this, this::onGoOnlineChanged);

            LiveDataBus.get().with("openLight", Boolean.class).observe(this, this::setScreenKeepOn);

            // Lets other screens switch pages by index. The binding check drops values that arrive
            // before the view is bound.
            LiveDataBus.get().with("changeItem", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (binding == null) {
                        return;
                    }
                    binding.t.setCurrentItem(integer);
                }
            });
            // 调整待取单、配送中的数量
            LiveDataBus.get().with("changeTabNum", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (binding == null) {
                        return;
                    }
                    if (integer == null) {
                        return;
                    }
                    // A value of 1 moves one order from the waiting-pickup badge (tab 1) to the
                    // in-delivery badge (tab 2); any other value removes one from tab 2. Example:
                    // badges 3 and 1 become 2 and 2 on value 1, while value 0 turns 3 and 1 into 3
                    // and 0 and hides tab 2's badge. Badge text that is not a number throws
                    // NumberFormatException, which is caught and printed.
                    XTabLayout tab = binding.j;
                    if (tab.getTabAt(0) != null && binding.j.getTabAt(0).getCustomView() != null) {

                        TextView dtea = (TextView) binding.j.getTabAt(2).getCustomView().findViewById(R.id.tv_tab_badge);
                        try {

                            if (integer == 1) {
                                TextView assignedText = (TextView) binding.j.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_badge);
                                int assignedNum = Integer.parseInt(assignedText.getText().toString());
                                int dtea_num = assignedNum - 1;
                                assignedText.setText(dtea_num + "");
                                assignedText.setVisibility(dtea_num > 0 ? View.VISIBLE : View.GONE);

                                int pendingNum = Integer.parseInt(dtea.getText().toString()) + 1;
                                dtea.setText("" + pendingNum);
                                dtea.setVisibility(pendingNum > 0 ? View.VISIBLE : View.GONE);
                            } else {
                                int dateNum = Integer.parseInt(dtea.getText().toString()) - 1;
                                dtea.setText(dateNum + "");
                                dtea.setVisibility(dateNum > 0 ? View.VISIBLE : View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Subscribes checkWorker to EventBus; onDestroy unregisters it after checking
            // isRegistered.
            EventBus.getDefault().register(this);
            LiveDataBus.get().with("openSoundOnThePhone", Boolean.class)
                    .observe(this, this::setSoundOnPhone);

            LiveDataBus.get().with("getTakeOrderNumber", Integer.class)
                    .observe(this, this::updateOrderNumBadge);

            // Other screens can trigger a location permission request through this key; the posted
            // Boolean becomes forceRefresh.
            LiveDataBus.get().with("requestLocation", Boolean.class).observe(this, this::onRequestLocation);

            LiveDataBus.get().with("check_worker", Integer.class).observe(this, HomeActivity::onCheckWorkerChanged);

            LiveDataBus.get().with("show_count", Boolean.class).observe(this, HomeActivity::onShowCountChanged);

            LiveDataBus.get().with("reportAccident", Boolean.class).observe(this, this::onReportAccident);

            LiveDataBus.get().with("refreshNotify", Boolean.class).observe(this, this::onRefreshNotifyChanged);
            // Sets both in-progress badges from a two-element array: index 0 goes to tab 1
            // (waiting pickup) and index 1 to tab 2 (in delivery). Each badge is hidden when its
            // value is zero or less. Example: {2, 0} shows 2 on tab 1 and hides tab 2's badge.
            LiveDataBus.get().with("tabOrderNum", int[].class)
                    .observe(this, new Observer<int[]>() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onChanged(int[] ints) {
                            if (binding == null) {
                                return;
                            }

                            if (ints == null) {
                                return;
                            }

                            if (binding.j.getTabAt(1) != null && binding.j.getTabAt(1).getCustomView() != null) {

                                TextView text = (TextView) binding.j.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_badge);
                                text.setText(ints[0] + "");

                                TextView text2 = (TextView) binding.j.getTabAt(2).getCustomView().findViewById(R.id.tv_tab_badge);
                                text2.setText(ints[1] + "");


                                text.setVisibility(ints[0] > 0 ? View.VISIBLE : View.GONE);
                                text2.setVisibility(ints[1] > 0 ? View.VISIBLE : View.GONE);
                            }

                        }
                    });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return R.layout.activity_home;
    }

    private void onRefreshNotifyChanged(Boolean ignored) {
        // Any value on refreshNotify reloads notices; the Boolean itself is not read.
        refreshLocation();
    }


    private void onGoOnlineChanged(Boolean online) {
        // The posted value is not read: every goOnline event opens the same confirmation, whose
        // text depends on the current session state.
        toggleOnlineStatus();
    }


    public static void onShowCountChanged(Boolean aBoolean) {

    }

    public static void onCheckWorkerChanged(Integer value) {

    }

    /**
     * Posted by a 2010 push in SocketReceiver; rechecks arrears through the presenter.
     */
    private void onReportAccident(Boolean aBoolean) {
        homePresenter.loadArrears();
    }

    private void openOrderCancelTip(String orderNo) {
        // Runs from the canceledOrderNo observer, which SocketReceiver feeds on a 2002 push with
        // optType 4.
        Intent intent = new Intent(this, OrderCancelTipActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    /**
     * Maps the check result code to its screen, following the receiver's note: 2006 success, 2007
     * failure, 2005 timeout. Any other code opens nothing. The bean travels as a Serializable
     * under the key param.
     */
    public final void showCheckWorkerDialog(CheckWorkerNotifyBean bean, int code) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", bean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (code == 2006) {
            openActivityWithIntent(CheckWorkerDialogSuccessActivity.class, intent);
        } else if (code == 2007) {
            openActivityWithIntent(CheckWorkerDialogFailActivity.class, intent);
        } else if (code == 2005) {
            openActivityWithIntent(CheckWorkerDialogTimeOutActivity.class, intent);
        }
    }

    @Override
    public void onStateChanged(int oldState) {

    }

    /**
     * A non-null savedInstanceState means the system is recreating this activity. In that case it
     * restarts from LoadingActivity in a cleared task and finishes this instance, instead of
     * rebuilding the home screen from saved state.
     */
    @Override
    public void readIntentData(@Nullable Bundle savedInstanceState) {
        super.readIntentData(savedInstanceState);

        if (savedInstanceState != null) {
            Intent intent = new Intent(this, LoadingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

    }

    private void setSoundEnabled(Boolean enabled) {
        soundEnabled = enabled;
    }

    private void setVibratorEnabled(Boolean enabled) {
        vibratorEnabled = enabled;
    }


    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the window, so a change in settings takes effect at
     * once and not only on the next launch.
     */
    private void setScreenKeepOn(Boolean on) {
        keepScreenOn = on;
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    private void setSoundOnPhone(Boolean soundOnPhone) {
        this.soundOnPhone = soundOnPhone;
    }

    /**
     * The new-order badge on tab 0 is shown only when the count is positive and the session is
     * online, and is capped at 99+. Example: 120 shows 99+, 5 shows 5, and 0 or an offline session
     * hides it.
     */
    private void updateOrderNumBadge(Integer num) {

        if (binding == null) {
            return;
        }

        TextView body = (TextView) binding.j.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_badge);
        if (num > 0 && UserSession.INSTANCE.getInstance().isOnline()) {
            body.setVisibility(View.VISIBLE);
            body.setText(num > 99 ? "99+" : num.toString());
        } else {
            body.setVisibility(View.GONE);
        }
    }
    private void onRequestLocation(Boolean request) {
        requestLocation(request);
    }


    public RxPermissions rxPermissions;
    /**
     * Never prompts: it acts only if coarse location is already granted. It then enables tracking
     * in the base activity, asks AmapLocationManager to check that location is switched on, and,
     * when refreshData is true, restarts location in grabbingFragment. Setup calls it with false;
     * it is called with true after a grant or on return from the settings page.
     */
    public final void requestLocationPermission(boolean refreshData) {
        if (hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            setLocationTrackingEnabled(true);
            AmapLocationManager.getInstance2().checkLocationEnabled(this);

            if (refreshData) {
                if (grabbingFragment != null) {
                    grabbingFragment.startLocation();
                }
            }

        }
    }
    public String updateUrl = "";
    public boolean dialogShowing = false;
    /**
     * On each return, reloads the vibration switch, rechecks the agreement, refreshes notices and
     * insurance purchase status, and rereads the phone-state permission, which the user may have
     * changed in settings. From the second resume on, the notice popup load is tried only when no
     * dialog, notice popup window or popup flag is active; startLocationTracking still lets it
     * happen only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        vibratorEnabled = Hawk.get("openVibrator", Boolean.TRUE);

        // 每次打开应用，校验是否签约
        checkSignAgreement();
        refreshLocation();
        homePresenter.checkInsuranceBuy();
        if (firstResume) {
            firstResume = false;
        } else {
            boolean noPopupShown;
            if (popupWindow != null && popupWindow.isShowing()) {
                noPopupShown = false;
            } else {
                noPopupShown = true;
            }
            if (!dialogShowing && noPopupShown && !popupShowing) {
                startLocationTracking();
            }
        }

        hasPhonePermission = getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        updateFloatingButtons();
    }
    public GrabbingFragment grabbingFragment;

    // 待取单，Fragment
    public OrdersInProgressTabFragment waitPickupFragment;

    // 配送中，Fragment
    public OrdersInProgressTabFragment distributionFragment;

    /**
     * Returns false and opens the agreement page when user info is loaded but its sign-agreement
     * URL is empty. It returns true otherwise, including when no user info is loaded yet.
     * onWorkerInfo loads adverts only on true.
     */
    public final boolean checkSignAgreement() {
        UserSession.INSTANCE session = UserSession.INSTANCE;
        // 未签约时跳转到签约
        if (session.getInstance().getUserInfo() != null && TextUtils.isEmpty(session.getInstance().getUserInfo().getSignAgreementUrl())) {
            IntentRouter.openDetail(this, "/#/signAgreement/read");
            return false;
        }
        return true;
    }

    // 在线且已签约时，延迟检查所需权限
    public final void scheduleSignAgreementHint() {
        // Posts to view e with a 9000 ms delay. The task first checks that the activity is still
        // alive, because the post can outlive it. It opens PermissionCheckActivity only for an
        // online worker whose LocationChecker check fails and whose sign-agreement URL is set.
        binding.e.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    UserSession.INSTANCE session = UserSession.INSTANCE;
                    if (!session.getInstance().isOnline()) {
                        return;
                    }
                    if (!LocationChecker.INSTANCE.checkAll() && !TextUtils.isEmpty(session.getInstance().getUserInfo().getSignAgreementUrl())) {
                        showToast("为了方便您服务您，让您更为方便快捷的接单，请开启相关权限");
                        Intent intent = new Intent(HomeActivity.this, PermissionCheckActivity.class);
                        intent.putExtra("isFromCheck", true);
                        startActivity(intent);
                    }
                }
            }
        }, 9000L);
    }

    /**
     * Shows i and h from the Hawk flags showFloatPick and showFloatDistribution, both false by
     * default, and hides view a only when both are off. It reruns on every resume, so changes
     * saved on other screens show up on return.
     */
    public void updateFloatingButtons() {
        boolean showPick = Hawk.get("showFloatPick", Boolean.FALSE);
        boolean showDistribution = Hawk.get("showFloatDistribution", Boolean.FALSE);
        if (showPick) {
            binding.i.setVisibility(View.VISIBLE);
        } else {
            binding.i.setVisibility(View.GONE);
        }
        if (showDistribution) {
            binding.h.setVisibility(View.VISIBLE);
        } else {
            binding.h.setVisibility(View.GONE);
        }
        if (!showPick && !showDistribution) {
            binding.a.setVisibility(View.GONE);
        } else {
            binding.a.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }


    /**
     * Handles the two local broadcasts registered in afterViewsReady. For the socket action, the
     * JSON in the param extra is dispatched by its code. Check results, map service, worker check,
     * debt and accident codes are handled even while offline; the other codes are dropped unless
     * the session is online.
     */
    public class SocketReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // LocalBroadcastManager delivers on the main thread, which is why the handlers below
            // can touch views and call LiveData.setValue directly.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "action.cast.sokcet":
                    String param = intent.getStringExtra("param");
                    if (TextUtils.isEmpty(param)) {
                        return;
                    }

                    Logger.logDebug("ACTION_SOCKET", param);

                    // Any parse or handling failure below is caught by the outer catch and
                    // printed, so one bad message does not stop later ones from being handled.
                    try {
                        JsonData res = JsonUtil.parse(param);
                        int code = res.getIntValue("code");

                        if (code == 2006 || code == 2007 || code == 2005) {
                            String checkData = res.getString("data");
                            if (!TextUtils.isEmpty(checkData)) {
                                //显示检查弹窗 2006 成功 2007 失败 2005 超时
                                showCheckWorkerDialog(new Gson().fromJson(checkData, CheckWorkerNotifyBean.class), code);
                            }
                            return;
                        }
                        if (code == 2015) {
                            RoutePlanManager.INSTANCE.queryMapService();
                            return;
                        }
                        if (code == 2012) {
                            CheckWorkerResponse response = res.getObject("data", CheckWorkerResponse.class);
                            homePresenter.handleCheckWorkerResponse(response);
                            return;
                        }
                        if (code == 2014) {
                            homePresenter.loadDebtArrears();
                            return;
                        }
                        if (code == 2010) {
                            LiveDataBus.get().with("reportAccident", Boolean.class).setValue(true);
                            return;
                        }


                        // 下线时不处理以下消息
                        if (!UserSession.INSTANCE.getInstance().isOnline()) {
                            return;
                        }
                        // data is read as a plain string. For a 2001 message it is compared
                        // against the three state names below, and those messages are ignored.
                        String data = res.getString("data");

                        // WAIT_TAKE、CANCELED、WAIT_PICKUP类型的2001消息，不做处理
                        if (code == 2001 && ("WAIT_TAKE".equals(data)
                                || "CANCELED".equals(data) || "WAIT_PICKUP".equals(data))) {
                            return;
                        }

                        // Default compelFlag sent to OrderAutoDispatchActivity when a 2004 payload
                        // has no compelFlag field.
                        int compelFlag = 2;
                        if (code == 2002) {
                            try {
                                SocketBeanSound bean = JsonUtil.parseObject(data, SocketBeanSound.class);
                                // Vibration runs for every optType of a 2002 message, before the
                                // switch picks the optType.
                                if (vibratorEnabled) {
                                    vibrator.vibrate(500l);
                                }

                                // optType 1 is a new order: it refreshes the new-task list for
                                // that order and notifies the floating voice service if it is
                                // running.
                                switch (bean.getOptType()) {
                                    case 1:
                                        // 新单
                                        if (grabbingFragment != null) {
                                            grabbingFragment.autoRefreshForCount(bean.getOrderNo());
                                        }
                                        if (VoiceFloatingService.Companion.isRunning()) {
                                            Log.e("sendS", "bbsts");

                                            Intent intent1 = new Intent("action_new_order");
                                            LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(intent1);
                                        }
                                        // The call check runs only when both the phone-state
                                        // permission and the sound-on-phone setting are on.
                                        // Otherwise isCall stays false, and the sound depends on
                                        // soundEnabled alone.
                                        boolean isCall = false;
                                        if (hasPhonePermission && soundOnPhone) {
                                            isCall = PhoneInfo.isInCall(HomeActivity.this);
                                        }
                                        if (soundEnabled && !isCall) {
                                            SoundPlayer.play(1);
                                        }
                                        break;
                                    case 2:
                                        // Types 2 to 4 reload order status, refresh the affected
                                        // lists through LiveDataBus, play their own sound id and
                                        // post EventCheck("1") for checkWorker. Type 5 only
                                        // reloads status and flags WAIT_PICKUP.
                                        RoutePlanManager.INSTANCE.loadOrderStatus();
                                        LiveDataBus.get().with("RefreshOrder", String.class).setValue("WAIT_PICKUP");
                                        SoundPlayer.play(2);
                                        EventBus.getDefault().post(new EventCheck("1"));
                                        break;
                                    case 3:
                                        RoutePlanManager.INSTANCE.loadOrderStatus();
                                        LiveDataBus.get().with("RefreshOrder", String.class).setValue("WAIT_PICKUP");
                                        LiveDataBus.get().with("RefreshOrder", String.class).setValue("DISTRIBUTION");
                                        SoundPlayer.play(4);
                                        EventBus.getDefault().post(new EventCheck("1"));
                                        break;
                                    case 4:
                                        RoutePlanManager.INSTANCE.loadOrderStatus();
                                        LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
                                        LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
                                        LiveDataBus.get().with("CANCELED", Boolean.class).setValue(true);
                                        SoundPlayer.play(3);
                                        // Setting canceledOrderNo fires openOrderCancelTip through
                                        // the observer registered in afterViewsReady.
                                        viewModel.canceledOrderNo.setValue(bean.getOrderNo());
                                        EventBus.getDefault().post(new EventCheck("1"));
                                        break;
                                    case 5:
                                        RoutePlanManager.INSTANCE.loadOrderStatus();
                                        LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }


                        } else if (code == 2003) {
                            if (soundEnabled) {
                                SoundPlayer.play(1);
                            }
                        } else if (code == 2004) {
                            // The server offset is the server timeStamp minus local time. Example:
                            // a server value of 1,000,500 against a local 1,000,000 stores an
                            // offset of 500 ms.
                            long nowTime = res.getLongValue("timeStamp");
                            // 记录与服务器的时间差
                            UserSession.INSTANCE.getInstance().setTimeOffset(nowTime - System.currentTimeMillis());
                            if (!TextUtils.isEmpty(data)) {
                                JsonObject obj = JsonParser.parseString(data).getAsJsonObject();
                                if (obj == null) {
                                    return;
                                }
                                if (obj.has("compelFlag")) {
                                    compelFlag = obj.get("compelFlag").getAsInt();
                                }

                                // The auto-dispatch screen opens only while the app is in the
                                // foreground and the payload names an orderNo; otherwise the
                                // message changes only the time offset.
                                boolean isForeground = ((App) getApplication()).isForeground();

                                if (isForeground && obj.has("orderNo")) {
                                    SoundPlayer.play(4);
                                    Intent intent1 = new Intent(context, OrderAutoDispatchActivity.class);
                                    intent1.putExtra("orderNo", obj.get("orderNo").getAsString());
                                    intent1.putExtra("compelFlag", compelFlag);
                                    startActivity(intent1);
                                }
                            }
                        } else if (code == 2008) {
                            // postValue queues the value for the main thread, unlike the setValue
                            // calls used elsewhere in this receiver.
                            LiveDataBus.get().with("REFRESH_TRANSFER_CODE",Boolean.class).postValue(true);

                        } else if (code == 2009) {
                            RoutePlanManager.INSTANCE.loadOrderStatus();
                            LiveDataBus.get().with("RefreshOrder", String.class).setValue("WAIT_PICKUP");
                            LiveDataBus.get().with("RefreshOrder", String.class).setValue("DISTRIBUTION");
                            SoundPlayer.play(8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "action.finish_activity":
                    finish();
                    break;

                default:
                    break;

            }

        }
    }

    @Override
    public void showAdverts(List<AdvertItemBean> advertItemBeans) {

        if (advertItemBeans.size() > 0) {
            Intent intent = new Intent(this, AdvertDialogTipActivity.class);
            intent.putExtra("params", new Gson().toJson(advertItemBeans));
            startActivity(intent);
        }
    }

    @Override
    public void onCheckWorker(CheckWorkerBean bean) {

        Intent intent = new Intent(this, CheckWorkerDialogTipActivity.class);
        intent.putExtra("param",bean);
        startActivity(intent);
    }

    @Override
    public void onEmptyCallback() {

    }

    @Override
    public void onNoop() {

    }

    @Override
    public void onPushDisabled() {
        pushRegisterEnabled = false;
    }


    @Override
    public void onNoticeList(List<NoticeBean> notices) {

        noticeQueue.clear();

        noticeQueue.addAll(notices);
        if (!isFinishing() && !isDestroyed()) {
            popupWindow = PopupHelper.showNoticePopup(this, this, noticeQueue.remove(0));
        }
    }

    @Override
    public void onSelected(String id) {

        if (isFinishing()) {
            return;
        }
        if (noticeQueue.size() != 0) {
            popupWindow = PopupHelper.showNoticePopup(this, this, noticeQueue.remove(0));
        }

        homePresenter.submitRequest(id);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 999 comes from the settings page opened by showPermissionDialog. Returning
        // from it retries location with refreshData, so a grant made there takes effect.
        if (requestCode == 999) {
            requestLocationPermission(true);
        }


    }


    @Override
    public void onNoticeInfo(NoticeInfoBean info) {

        if (info.getMsgNoticeCount() > 0) {
            binding.e.setImageResource(R.mipmap.message_notice);
        } else {
            binding.e.setImageResource(R.mipmap.message_notice);
        }

        LiveDataBus.get().with("notify", NoticeInfoBean.class).setValue(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkWorker(EventCheck eventCheck) {

        if (eventCheck.type == 1) {
            homePresenter.loadInsureArrears();
        } else if (!TextUtils.isEmpty(eventCheck.orderStatus) && !"2".equals(eventCheck.orderStatus)
                && "1".equals(eventCheck.orderStatus)) {
            this.homePresenter.loadSoundOrders();
        }
    }

    @Override
    public void onCheckArrears(CheckArrearsBean bean) {
        if (bean.isExist() && !TextUtils.isEmpty(bean.getAmount())) {
            Intent intent = new Intent(HomeActivity.this, InsuranceArrearsTipActivity.class);
            long payAmount = Long.parseLong(bean.getAmount());
            intent.putExtra("payAmount", payAmount);
            startActivity(intent);
        } else {

            homePresenter.loadJoinAppEvent();

            homePresenter.scheduleCheckWorker(3);
        }
    }
    @Override
    public void onInsureDeductionArrears(CityCaptainInsureArrearsBean bean) {
        String insureDeductionFlag = bean.getInsureDeductionFlag();
        if ("1".equals(insureDeductionFlag)) {
            Intent intent = new Intent(this, CityCaptainInsuranceArrearsTipActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }

    @Override
    public void onJoinAppEvent(SysConfigJoinAppEventBean bean) {
        if (!isFinishing() && !isDestroyed() && bean.getEmergencyInfoFlag() == 1) {
            DialogFactory.getInstance().showEmergencyContactDialog(this);
        }
    }


    @Override
    public void onDepositInsufficient(int workerId, int code) {
        if (code == 1403) {
            DialogMessageBean dialog = DialogFactory.getInstance().createDialogBean(this, "保证金不足", "当前账号保证金不足\n无法进行接单，请先充值保证金。", "取消", "去充值");
            DialogFactory.getInstance().showMessageDialog(this, dialog, new StartStopListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {

                    IntentRouter.openDetail(HomeActivity.this, "/#/myWallet/earnestMoneyTopUp");
                }
            });
        }
    }

    /**
     * Picks the dialog text from the current session state and captures that state in isOnline.
     * onStop requests work status 2 if the worker was online and 1 if offline, while onStart only
     * resets the status icon. Both callbacks hide n, v and p.
     */
    public void toggleOnlineStatus() {
        boolean isOnline = UserSession.INSTANCE.getInstance().isOnline();
        String title;
        String content;
        String confirmText;

        if (!isOnline) {
            title = "上线接单";
            content = "上线后方可接收订单，\n安全配送，微笑服务。";
            confirmText = "确定开始接单";
        } else {
            title = "停止接单";
            content = "确定要停止接单吗？\n休息后无法获取订单信息\n及接收指派订单。";
            confirmText = "确定停止接单";
        }


        DialogFactory.getInstance().showInfoDialog(HomeActivity.this, title, content, confirmText, new StartStopListener() {
            @Override
            public void onStart() {
                binding.f.setImageResource(R.mipmap.ic_home_status_restore);

                binding.n.setVisibility(View.GONE);
                binding.v.setVisibility(View.GONE);
                binding.p.setVisibility(View.GONE);

            }

            @Override
            public void onStop() {
                binding.f.setImageResource(R.mipmap.ic_home_status_closed);
                binding.n.setVisibility(View.GONE);
                binding.v.setVisibility(View.GONE);
                binding.p.setVisibility(View.GONE);
                homePresenter.updateWorkStatus(isOnline ? 2 : 1);

            }
        });


    }

    @Override
    public void updateTabBadge(String participation, String projectCode) {

        if ("1".equals(participation)) {
            binding.b.setVisibility(View.VISIBLE);
            binding.k.setTag(projectCode);
            binding.k.setText("去认证/参与");
        } else if ("2".equals(participation)) {
            binding.b.setVisibility(View.VISIBLE);
            binding.k.setText("去认证/参与");
            binding.k.setTag("");
        } else {
            binding.b.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        setLocationTrackingEnabled(false);
        if (socketReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(socketReceiver);
            socketReceiver = null;
        }

        SoundPlayer.release();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (popupWindow != null && popupWindow.isShowing()) {

                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return false;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }

        if (intent.getIntExtra("currentItem", -1) == -1) {
            return;
        }

        if (binding == null) {
            return;
        }
        int item = intent.getIntExtra("currentItem", 1);
        binding.t.setCurrentItem(item);
    }

    @Override
    public void onWorkerInfo(WorkerInfoBean bean) {
        if (checkSignAgreement()) {
            homePresenter.loadAdverts(10);
        }
        int registerStatus = bean.getRegisterStatus();
        boolean online = false;
        if (registerStatus != RegisterStatusCodes.CODES[0] && bean.getRegisterStatus() != RegisterStatusCodes.CODES[1]
                && bean.getRegisterStatus() != RegisterStatusCodes.CODES[2]) {
            if (bean.getRegisterStatus() != RegisterStatusCodes.CODES[5] && bean.getIsNeedDeposit() != 2) {
                if (UserSession.INSTANCE.getInstance().getUserInfo().getWorkStatus() == 1) {
                    online = true;
                }
                if (grabbingFragment != null) {
                    grabbingFragment.setListVisible(online);
                }
                updateOnlineUi();
                DialogFactory.getInstance().showDismissableNoticeDialog(this, new StartStopListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                        IntentRouter.openDetail(HomeActivity.this, "/#/myWallet/earnestMoneyTopUp");
                    }
                });
            } else {
                if (UserSession.INSTANCE.getInstance().getUserInfo().getWorkStatus() == 1) {
                    online = true;
                }
                if (grabbingFragment != null) {
                    grabbingFragment.setListVisible(online);
                }
                updateOnlineUi();
                startLocationTracking();
            }
        } else {
            openActivity(LoginActivity.class);
            UserSession.INSTANCE.getInstance().logout();
            finish();
        }
    }

    @Override
    public void onOnlineStatusChanged(int state) {
        if (1 == state) {
            grabbingFragment.setListVisible(true);
            grabbingFragment.reloadList();

            scheduleSignAgreementHint();
        } else if (2 == state) {
            grabbingFragment.setListVisible(false);
            LiveDataBus.get().with("getTakeOrderNumber", Integer.class).setValue(1);
        }

        waitPickupFragment.updateActionText();

        distributionFragment.updateActionText();

        updateOnlineUi();
    }

    // 按在线状态刷新界面
    public final void updateOnlineUi() {

        // Reads the online flag from UserSession, not from a parameter, so the session must be
        // updated before this runs. Online shows 听单中 with n labelled 下线; offline shows 休息中 with n
        // labelled 上线. The backgrounds of y and v swap between the two states.
        if (UserSession.INSTANCE.getInstance().isOnline()) {
            binding.o.setText("听单中");
            binding.n.setText("下线");
            binding.y.setBackgroundResource(R.drawable.shape_worker_online);
            binding.v.setBackgroundResource(R.drawable.shape_worker_offline);
            grabbingFragment.switchEmptyState(true);
        } else {
            binding.o.setText("休息中");
            binding.n.setText("上线");
            binding.y.setBackgroundResource(R.drawable.shape_worker_offline);
            binding.v.setBackgroundResource(R.drawable.shape_worker_online);
            grabbingFragment.switchEmptyState(false);
        }
        // 上线下线发送广播

        if(VoiceFloatingService.Companion.isRunning()){
            // The floating voice service hears about the change through the change_worker_status
            // local broadcast, which is sent only while the service is running.
            Intent it = new Intent("change_worker_status");
            LocalBroadcastManager.getInstance(this).sendBroadcast(it);
        }


    }

}
