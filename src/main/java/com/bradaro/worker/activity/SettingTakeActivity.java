/*
 * Settings screen for a worker: it fills a set of toggle switches from the session's worker info
 * and from values stored in Hawk, then routes every click through onClick. The take-order type,
 * popup and push switches call the presenter to save on the server, and each one flips its switch
 * only in the matching onXSaved callback. The local switches write Hawk and flip at once. The
 * floating window flow asks for overlay permission with request code 10 and checks again in
 * onActivityResult. Logout shows a confirm dialog, calls presenter.logout, and performLogout
 * clears the session state and opens LoginActivity.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.DialogFactory;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivitySettingTakeBinding;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.floatingwindow.VoiceFloatingService;
import com.orhanobut.hawk.Hawk;

import app.presenter.SettingTakePresenter;

import app.session.UserSession;

import app.util.LiveDataBus;
import app.util.RoutePlanManager;
import app.location.LoginManager;
import common.SessionManager;

import worker.view.SettingTakeView;

//设置页
public class SettingTakeActivity extends ProductBaseActivity<ActivitySettingTakeBinding> implements SettingTakeView, View.OnClickListener {

    /**
     * Null until it is taken from UserSession or arrives through onWorkerInfoLoaded with type 1;
     * refreshSwitches dereferences it, so it must only run after this is set.
     */
    public WorkerInfoBean workerInfo;
    public SettingTakePresenter presenter;

    /**
     * Returns the layout resource for this screen, not a request code.
     */
    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_setting_take;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Must run before the loadWorkerInfo call below, which uses the presenter.
        initPresenter();
        workerInfo = UserSession.INSTANCE.getInstance().getWorkerInfo();
        binding.takeSwitch1.setOnClickListener(this);
        binding.takeSwitch4.setOnClickListener(this);
        binding.takeSwitch3.setOnClickListener(this);
        binding.takeSwitch8.setOnClickListener(this);
        binding.takeSwitch5.setOnClickListener(this);
        binding.takeSwitch6.setOnClickListener(this);
        binding.takeItem2.setOnClickListener(this);
        binding.takeItem1.setOnClickListener(this);
        binding.takeSwitch7.setOnClickListener(this);
        binding.takeSwitch2.setOnClickListener(this);
        // Without cached info, load it with type 1 so that onWorkerInfoLoaded stores it and
        // refreshes the switches; otherwise refresh straight away.
        if (workerInfo == null) {
            presenter.loadWorkerInfo(1);
        } else {
            refreshSwitches();
        }
    }


    //初始化开关
    public final void refreshSwitches() {
        // Type 2 turns switch1 on and switch3 off, and any other value does the reverse, so
        // exactly one of the pair is on.
        if (workerInfo.getTakeOrderOptType() == 2) {
            binding.takeSwitch1.updateState(true);
            binding.takeSwitch3.updateState(false);
        } else {
            binding.takeSwitch1.updateState(false);
            binding.takeSwitch3.updateState(true);
        }
        // Only the value 1 counts as on; push works the same way on the next line.
        binding.takeSwitch8.updateState(workerInfo.getUserGrabOrdersPopupFlag() == 1);
        binding.takeSwitch5.updateState(1 == workerInfo.getIsAndroidPush());
        //开启常亮
        boolean aBoolean = Hawk.get("openLight", true);
        binding.takeSwitch6.updateState(aBoolean);
        //开启悬浮框
        boolean openFloat = Hawk.get("openFloat", false);
        binding.takeSwitch2.updateState(openFloat);
        //新订单提示
        boolean openNewOrderTip = Hawk.get("openNewOrderTip", false);
        binding.takeSwitch4.updateState(openNewOrderTip);
        //是否开启二段距离
        boolean switchSecondDis = Hawk.get("switchSecondDis", false);
        binding.takeSwitch7.updateState(switchSecondDis);
    }

    //初始化控制器
    public final void initPresenter() {
        presenter = new SettingTakePresenter(this);
        presenter.setView(this);
    }

    //是否开启弹窗
    @Override
    public void onPopupSaved() {
        // Reloads with type 0, which onWorkerInfoLoaded ignores, so the switches are not rebuilt;
        // the click did not change the switch, so it is flipped here once the save succeeds.
        presenter.loadWorkerInfo(0);
        binding.takeSwitch8.updateState(!binding.takeSwitch8.isOpen());
        showToast("设置已成功");
    }

    //抢单类型已保存
    @Override
    public void onSwitchSaved() {
        presenter.loadWorkerInfo(0);
        // Both switches are flipped together, which keeps them opposite after a successful save.
        binding.takeSwitch1.updateState(!binding.takeSwitch1.isOpen());
        binding.takeSwitch3.updateState(!binding.takeSwitch3.isOpen());
        showToast("设置已成功");
    }

    //骑手信息加载完成
    @Override
    public void onWorkerInfoLoaded(WorkerInfoBean workerInfo, int type) {
        // Only type 1 (the first load from afterViewsReady) replaces the info and redraws; type 0
        // reloads after saves are dropped.
        if (type == 1) {
            this.workerInfo = workerInfo;
            refreshSwitches();
        }
    }


    //推送开关已保存
    @Override
    public void onLightSaved() {
        presenter.loadWorkerInfo(0);
        binding.takeSwitch5.updateState(!binding.takeSwitch5.isOpen());
        showToast("设置已成功");
    }

    /**
     * 用于点击控制抢单类型
     */
    public void toggleTakeOrderMode() {
        // If switch1 is on, the current type is 2 (see refreshSwitches), so it asks for 1, and
        // otherwise for 2. Clicks on switch1 and switch3 both land here.
        if (binding.takeSwitch1.isOpen())
            presenter.saveTakeOrderType(1);
        else
            presenter.saveTakeOrderType(2);
    }

    /**
     * Builds a two-button dialog bean: a fixed cancel text on the left in the negative color, and
     * the caller's confirm text on the right in the warning color.
     */
    public final DialogMessageBean buildLogoutDialog(String title, String message, String rightText) {
        DialogMessageBean dialogMessageBean = new DialogMessageBean();
        dialogMessageBean.setLeftText("取消");
        dialogMessageBean.setRightText(rightText);
        dialogMessageBean.setTitle(title);
        dialogMessageBean.setLeftColor(getResources().getColor(R.color.color_dialog_negative));
        dialogMessageBean.setRightColor(getResources().getColor(R.color.app_color_warning));
        dialogMessageBean.setMessage(message);
        return dialogMessageBean;
    }

    public void openTextSizeSettings() {
        Intent setTextSize = new Intent(SettingTakeActivity.this, SetTextSizeActivity.class);
        startActivity(setTextSize);
    }

    /**
     * 请求悬浮窗权限
     */
    public final void requestOverlayPermission() {
        // Without overlay permission it opens the system grant screen with request code 10, which
        // onActivityResult handles; with permission it starts the window directly.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 10);
        } else {
            startFloatingWindow();
        }
    }

    /**
     * 启动悬浮筐
     */
    public final void startFloatingWindow() {
        // Stores the flag and turns the switch on first. A running service is told by local
        // broadcast to show itself; otherwise the service is started.
        Hawk.put("openFloat", true);
        binding.takeSwitch2.updateState(true);
        if (VoiceFloatingService.Companion.isRunning()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_show_floating"));
        } else {
            startService(new Intent(this, VoiceFloatingService.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not used; the permission is read again, because only the real grant
        // state matters.
        if (requestCode == 10) {
            //重新判断是否已授权
            if (Settings.canDrawOverlays(this)) {
                startFloatingWindow();
            } else {
                showToast("请开启弹窗权限");
            }
        }
    }

    @Override
    public void performLogout() {
        // Clears the user session, the shared session, route planning state and the logged-in flag
        // before opening login, then finishes this screen.
        UserSession.INSTANCE.getInstance().clear();
        SessionManager.getInstance().setSession(null);
        RoutePlanManager.INSTANCE.reset();
        LoginManager.getInstance().setLoggedIn(false);
        openActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        boolean checked;
        switch (v.getId()) {
            case R.id.take_switch1:
                toggleTakeOrderMode();
                break;
            case R.id.take_item2:
                openActivity(OrderSortSetActivity.class);
                break;
            case R.id.take_item3:
                openTextSizeSettings();
                break;
            case R.id.take_switch4:
                checked = binding.takeSwitch4.isOpen();
                binding.takeSwitch4.updateState(!checked);
                Hawk.put("openNewOrderTip", !checked);
                showToast("设置已成功");
                break;
            // Sends 2 when the popup switch is on now (turning it off) and 1 otherwise; the switch
            // flips later in onPopupSaved.
            case R.id.take_switch8:
                presenter.savePopupFlag(binding.takeSwitch8.isOpen() ? 2 : 1);
                break;
            case R.id.take_switch3:
                toggleTakeOrderMode();
                break;
            case R.id.take_switch5:
                // The push switch flips only when onLightSaved is called.
                presenter.togglePush();
                break;
            case R.id.take_switch6:
                checked = binding.takeSwitch6.isOpen();
                binding.takeSwitch6.updateState(!checked);
                Hawk.put("openLight", !checked);
                // Also publishes the new value on the "openLight" bus channel so that live
                // observers pick it up without rereading Hawk.
                LiveDataBus.get().with("openLight", Boolean.class).setValue(!checked);
                showToast("设置已成功");
                break;
            case R.id.take_switch2:
                // Turning off stops the service and stores false; turning on goes through the
                // permission check, which stores true only once the window starts.
                if (binding.takeSwitch2.isOpen()) {
                    VoiceFloatingService.Companion.stopService();
                    Hawk.put("openFloat", false);
                    binding.takeSwitch2.updateState(false);
                } else {
                    //如果没有权限就申请权限
                    requestOverlayPermission();
                }
                break;
            case R.id.take_switch7:
                // A purely local toggle: it stores the inverted state and mirrors it on the
                // switch.
                if (binding.takeSwitch7.isOpen()) {
                    Hawk.put("switchSecondDis", false);
                    binding.takeSwitch7.updateState(false);
                } else {
                    Hawk.put("switchSecondDis", true);
                    binding.takeSwitch7.updateState(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除悬浮框
        if (VoiceFloatingService.Companion.isRunning()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_dismiss_floating"));
        }
    }

    //退出登录
    public void onLoginOutClick(View view) {
        // The listener's onStop calls presenter.logout, and onStart does nothing; the null check
        // guards a presenter that was never built.
        DialogMessageBean bean = buildLogoutDialog("退出登录", "确定要退出登录？", "确定");
        DialogFactory.getInstance().showMessageDialog(this, bean, new StartStopListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                if (presenter!=null){
                    presenter.logout();
                }
            }
        });
    }
}
