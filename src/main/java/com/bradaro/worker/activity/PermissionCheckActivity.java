/*
 * Runs a one-pass readiness check for a worker account and the device, and lets the user jump to
 * the screen that fixes each failed item. The pass starts in afterViewsReady through resetChecks
 * and moves through fourteen check methods in a fixed chain, each calling the next. Each delayed
 * step waits delayMillis on its item view before it tests, shows a pass or fail mark and, on
 * failure, calls onRiskFound. The fields checkState and riskCount drive the header drawn by
 * refreshStatusView, and pendingAction makes onResume re-test the battery whitelist and network
 * items after the user returns from system settings.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.NotificationHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductViewModelBaseActivity;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityPermissionCheckBinding;
import com.bradaro.worker.viewModel.InsuranceViewModel;
import com.orhanobut.hawk.Hawk;

import constant.RegisterStatusCodes;

import app.session.UserSession;

/**
 * Screen state lives only in the public fields below, so any code that changes them directly
 * bypasses the header refresh that refreshStatusView does.
 */
public class PermissionCheckActivity extends ProductViewModelBaseActivity<InsuranceViewModel, ActivityPermissionCheckBinding> {

    /**
     * Header phase used by refreshStatusView and onCheckButtonClick: 0 not yet checked, 1 checking
     * with no risk so far, 2 checking with risks, 3 finished clean, 4 finished with risks.
     */
    public int checkState = 0;
    /**
     * Number of failed items in the current pass. It is zeroed only by resetChecks.
     */
    public int riskCount = 0;
    /**
     * Set to 2 by the battery whitelist button and to 3 by the network button. Any value above
     * zero makes onResume run recheckPermissions, and only resetChecks sets it back to 0.
     */
    public int pendingAction = 0;
    /**
     * Wait in milliseconds before each delayed check shows its result. Twelve steps wait this
     * long, so a pass takes about 3.6 s at 300 and about 12 ms at 1.
     */
    public long delayMillis = 300;
    /**
     * Read again from the session at the start of each check pass, so profile edits made on other
     * screens are seen on the next pass.
     */
    public WorkerInfoBean workerInfo = UserSession.INSTANCE.getInstance().getWorkerInfo();

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Calls the base implementation but ignores its value, returning this screen's layout resource
     * id instead.
     */
    @Override
    public int getDefaultRequestCode() {
        super.getDefaultRequestCode();
        return R.layout.activity_permission_check;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.c_main;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // When the launching intent carries isFromCheck as true, the per-item wait drops to 1 ms,
        // so the whole pass ends almost at once.
        if (getIntent().getBooleanExtra("isFromCheck", false)) {
            delayMillis = 1;
        }
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        // Sizes the placeholder view to the value returned by ImmersionBar.getStatusBarHeight, because the base class status
        // bar is turned off.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);
        // Must run before any handler that uses viewModel. It fetches the same instance that
        // createViewModel returns for this activity.
        initViewModel();
        // The single button either stops the pass by closing the screen or starts a new pass,
        // depending on checkState (see onCheckButtonClick).
        binding.btnCheck.setOnClickListener(v -> {
            onCheckButtonClick(v);
        });
        // The identity card and health licence items both open MyPhotoInfoActivity, since both are
        // judged from image URLs on the same worker profile.
        binding.itemIdentityCard.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MyPhotoInfoActivity.class);
            }
        });

        binding.itemHealthLicence.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MyPhotoInfoActivity.class);
            }
        });
        binding.itemRegisterStatus.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.itemPersonalInfo.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PersonalInfoActivity.class);
            }
        });
        binding.itemEmergencyContact.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(UpdateEmergencyContactActivity.class);
            }
        });
        // The settings-opening buttons pass different numeric codes to AppUtils.openAppSettings.
        // The media volume button uses the same code, 4, as the notification button.
        binding.itemBackgroundRestriction.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppSettings(PermissionCheckActivity.this, 6);
            }
        });
        binding.itemGps.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openLocationSettings(PermissionCheckActivity.this, 1);
            }
        });
        binding.itemLocationPermission.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppSettings(PermissionCheckActivity.this, 5);
            }
        });
        // pendingAction is set before leaving, so that onResume knows to re-test this item once
        // the system dialog closes.
        binding.itemBatteryWhitelist.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 2;
                requestIgnoreBatteryOptimizations();
            }
        });
        // Same pattern as the battery button: pendingAction 3 triggers recheckPermissions on
        // return from the roaming settings.
        binding.itemNetwork.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 3;
                AppUtils.openDataRoamingSettings(PermissionCheckActivity.this);
            }
        });
        binding.itemNotification.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppSettings(PermissionCheckActivity.this, 4);
            }
        });
        binding.itemOverlay.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOverlaySettings();
            }
        });
        binding.itemMediaVolume.setOnBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppSettings(PermissionCheckActivity.this, 4);
            }
        });
        // Starts the first pass as soon as the listeners are in place. resetChecks sets checkState
        // to 1, so the header never shows phase 0 here.
        resetChecks();
    }

    /**
     * A non-null bundle means the activity is being recreated from saved state. In that case it
     * launches the app's launch intent with FLAG_ACTIVITY_CLEAR_TOP rather than resuming a
     * half-finished pass.
     */
    @Override
    public void readIntentData(@Nullable Bundle bundle) {
        super.readIntentData(bundle);
        if (bundle != null) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public void back(View v) {
        finish();
    }

    /**
     * While a pass is running (1 or 2) the button reads as a stop action and closes the screen.
     * From 0, 3 or 4 it starts a fresh pass.
     */
    private void onCheckButtonClick(View v) {
        switch (checkState) {
            case 1:
            case 2:
                finish();
                break;
            case 0:
            case 3:
            case 4:
                resetChecks();
                break;
        }
    }

    /**
     * Redraws the header from checkState alone. Phases 0, 1 and 3 share the normal colours and
     * icons and hide the count, while 2 and 4 use the hint colours and show riskCount. Only the
     * status text and button label tell the phases within each group apart.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshStatusView() {
        switch (checkState) {
            case 0:
                binding.tvRiskStatus.setText("暂无风险");
                binding.ivTitle.setImageResource(R.mipmap.icon_title_normal);
                binding.ivResult.setImageResource(R.mipmap.icon_result_ok);
                binding.tvCheckStatus.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskCount.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskUnit.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskCount.setVisibility(View.GONE);
                binding.tvRiskUnit.setVisibility(View.GONE);
                binding.noRiskView.setVisibility(View.VISIBLE);
                binding.tvCheckStatus.setText("暂未检测");
                binding.btnCheck.setText("开始检测");
                break;
            case 1:
                binding.tvRiskStatus.setText("暂无风险");
                binding.ivTitle.setImageResource(R.mipmap.icon_title_normal);
                binding.ivResult.setImageResource(R.mipmap.icon_result_ok);
                binding.tvCheckStatus.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskCount.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskUnit.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskCount.setVisibility(View.GONE);
                binding.tvRiskUnit.setVisibility(View.GONE);
                binding.noRiskView.setVisibility(View.VISIBLE);
                binding.tvCheckStatus.setText("正在检测...");
                binding.btnCheck.setText("停止检测");
                break;
            case 2:
                binding.tvRiskStatus.setText("存在风险");
                binding.ivTitle.setImageResource(R.mipmap.icon_title_hint);
                binding.ivResult.setImageResource(R.mipmap.icon_result_warn);
                binding.tvCheckStatus.setTextColor(getResources().getColor(R.color.cp_hint4));
                binding.tvRiskCount.setTextColor(getResources().getColor(R.color.cp_hint4));
                binding.tvRiskUnit.setTextColor(getResources().getColor(R.color.cp_hint4));
                binding.tvRiskCount.setVisibility(View.VISIBLE);
                binding.tvRiskCount.setText("" + riskCount);
                binding.tvRiskUnit.setVisibility(View.VISIBLE);
                binding.noRiskView.setVisibility(View.GONE);
                binding.tvCheckStatus.setText("正在检测...");
                binding.btnCheck.setText("停止检测");
                break;
            case 3:
                binding.tvRiskStatus.setText("暂无风险");
                binding.ivTitle.setImageResource(R.mipmap.icon_title_normal);
                binding.ivResult.setImageResource(R.mipmap.icon_result_ok);
                binding.tvCheckStatus.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskCount.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskUnit.setTextColor(getResources().getColor(R.color.cp_normal3));
                binding.tvRiskCount.setVisibility(View.GONE);
                binding.tvRiskUnit.setVisibility(View.GONE);
                binding.noRiskView.setVisibility(View.VISIBLE);
                binding.tvCheckStatus.setText("完成检测");
                binding.btnCheck.setText("重新检测");
                break;
            case 4:
                binding.tvRiskStatus.setText("存在风险");
                binding.ivTitle.setImageResource(R.mipmap.icon_title_hint);
                binding.ivResult.setImageResource(R.mipmap.icon_result_warn);
                binding.tvCheckStatus.setTextColor(getResources().getColor(R.color.cp_hint4));
                binding.tvRiskCount.setTextColor(getResources().getColor(R.color.cp_hint4));
                binding.tvRiskUnit.setTextColor(getResources().getColor(R.color.cp_hint4));
                binding.tvRiskCount.setVisibility(View.VISIBLE);
                binding.tvRiskCount.setText("" + riskCount);
                binding.tvRiskUnit.setVisibility(View.VISIBLE);
                binding.noRiskView.setVisibility(View.GONE);
                binding.tvCheckStatus.setText("检测异常");
                binding.btnCheck.setText("重新检测");
                break;
        }
    }

    /**
     * Clears all fourteen item views, zeroes the counters and re-reads the worker profile. It then
     * draws phase 1 and starts the chain at checkIdentityCard, so calling it mid-pass starts a
     * second chain alongside the one already posted.
     */
    @SuppressLint("CheckResult")
    public final void resetChecks() {
        // Scrolls to the top so the first items are in view while they are tested.
        // checkBatteryOptimization later scrolls to the bottom.
        binding.scrollView.fullScroll(View.FOCUS_UP);
        binding.itemIdentityCard.reset();
        binding.itemHealthLicence.reset();
        binding.itemRegisterStatus.reset();
        binding.itemPersonalInfo.reset();
        binding.itemEmergencyContact.reset();
        binding.itemBackgroundRestriction.reset();
        binding.itemGps.reset();
        binding.itemLocationPermission.reset();
        binding.itemBatteryWhitelist.reset();
        binding.itemNetwork.reset();
        binding.itemNotification.reset();
        binding.itemOverlay.reset();
        binding.itemMediaVolume.reset();
        binding.itemVoiceVolume.reset();
        checkState = 1;
        riskCount = 0;
        workerInfo = UserSession.INSTANCE.getInstance().getWorkerInfo();
        pendingAction = 0;
        refreshStatusView();
        checkIdentityCard();
    }

    /**
     * Only the first risk switches the header from phase 1 to 2 with a full redraw. Later risks
     * just rewrite the number, so a third failure sets the count text to "3".
     */
    @SuppressLint("SetTextI18n")
    public final void onRiskFound() {
        if (++riskCount == 1) {
            checkState = 2;
            refreshStatusView();
        } else {
            binding.tvRiskCount.setText("" + riskCount);
        }
    }

    /**
     * First link of the chain. Each check method marks its item as checking, posts its test on
     * that item's view after delayMillis, and calls the next method inside the posted task, so the
     * items finish strictly one after another.
     */
    public final void checkIdentityCard() {
        binding.itemIdentityCard.startChecking();
        binding.itemIdentityCard.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes only when both the front and back identity card image URLs are non-empty.
                // If either one is missing, it counts as one risk.
                if (!TextUtils.isEmpty(workerInfo.getIdentityCardFrontImgUrl())
                        && !TextUtils.isEmpty(workerInfo.getIdentityCardBackImgUrl())) {
                    binding.itemIdentityCard.showResult(true);
                } else {
                    binding.itemIdentityCard.showResult(false);
                    onRiskFound();
                }
                // The next step is called on both branches, so a failure never stops the chain.
                checkHealthLicence();
            }
        }, delayMillis);
    }

    public final void checkHealthLicence() {
        binding.itemHealthLicence.startChecking();
        binding.itemHealthLicence.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(workerInfo.getHealthLicenceImgUrl())) {
                    binding.itemHealthLicence.showResult(false);
                    onRiskFound();
                } else {
                    binding.itemHealthLicence.showResult(true);
                }
                checkRegisterStatus();
            }
        }, delayMillis);
    }

    /**
     * Works from the workerInfo snapshot taken in resetChecks, not from a fresh session read.
     */
    public final void checkRegisterStatus() {
        binding.itemRegisterStatus.startChecking();
        binding.itemRegisterStatus.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes when the register status equals entry 5 of RegisterStatusCodes.CODES or
                // when getIsNeedDeposit() returns 2. Any other combination counts as a risk.
                if (workerInfo.getRegisterStatus() == RegisterStatusCodes.CODES[5]
                        || workerInfo.getIsNeedDeposit() == 2) {
                    binding.itemRegisterStatus.showResult(true);
                } else {
                    binding.itemRegisterStatus.showResult(false);
                    onRiskFound();
                }
                checkPersonalInfo();
            }
        }, delayMillis);
    }

    /**
     * Always reports a pass without inspecting workerInfo, so this item never adds to riskCount.
     */
    public final void checkPersonalInfo() {
        binding.itemPersonalInfo.startChecking();
        binding.itemPersonalInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.itemPersonalInfo.showResult(true);
                checkEmergencyContact();
            }
        }, delayMillis);
    }

    /**
     * Fails when the emergency contact phone is null or empty, because TextUtils.isEmpty treats
     * both alike.
     */
    public final void checkEmergencyContact() {
        binding.itemEmergencyContact.startChecking();
        binding.itemEmergencyContact.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(workerInfo.getEmergencyUserPhone())) {
                    binding.itemEmergencyContact.showResult(false);
                    onRiskFound();
                } else {
                    binding.itemEmergencyContact.showResult(true);
                }
                checkBatteryOptimization();
            }
        }, delayMillis);
    }


    /**
     * Tests whether the system restricts this app's background work.
     */
    public final void checkBatteryOptimization() {
        // Scrolls to the bottom at the midpoint of the chain so the remaining items are visible
        // while they run.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
        binding.itemBackgroundRestriction.startChecking();
        binding.itemBackgroundRestriction.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag starts as true and is only replaced on API 28 and above, so on older
                // releases this item always reports a risk.
                boolean isBackgroundRestricted = true;
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    isBackgroundRestricted = am.isBackgroundRestricted();
                }
                if (isBackgroundRestricted) {
                    binding.itemBackgroundRestriction.showResult(false);
                    onRiskFound();
                } else {
                    binding.itemBackgroundRestriction.showResult(true);
                }
                checkGpsEnabled();
            }
        }, delayMillis);
    }

    /**
     * Tests only the GPS provider, so location from the network provider alone still fails this
     * item.
     */
    public final void checkGpsEnabled() {
        binding.itemGps.startChecking();
        binding.itemGps.postDelayed(new Runnable() {
            @Override
            public void run() {
                LocationManager locationManager
                        = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean isOpen
                        = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!isOpen) {
                    binding.itemGps.showResult(false);
                    onRiskFound();
                } else {
                    binding.itemGps.showResult(true);
                }
                checkLocationPermission();
            }
        }, delayMillis);
    }

    /**
     * Tests the fine location runtime permission. Coarse location alone does not pass.
     */
    public final void checkLocationPermission() {
        binding.itemLocationPermission.startChecking();
        binding.itemLocationPermission.postDelayed(new Runnable() {
            @Override
            public void run() {
                int hasGpsPermission = ContextCompat.checkSelfPermission(PermissionCheckActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (hasGpsPermission != PackageManager.PERMISSION_GRANTED) {
                    binding.itemLocationPermission.showResult(false);
                    onRiskFound();
                } else {
                    binding.itemLocationPermission.showResult(true);
                }
                checkBatteryWhitelist();
            }
        }, delayMillis);
    }

    /**
     * Passes when the app is exempt from battery optimisation, as reported by
     * isIgnoringBatteryOptimizations.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void checkBatteryWhitelist() {
        binding.itemBatteryWhitelist.startChecking();
        binding.itemBatteryWhitelist.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isIgnoringBatteryOptimizations()) {
                    binding.itemBatteryWhitelist.showResult(false);
                    onRiskFound();
                } else {
                    binding.itemBatteryWhitelist.showResult(true);
                }
                checkNetwork();
            }
        }, delayMillis);
    }


    /**
     * Reachability is judged by AppUtils.isNetworkAvailable.
     */
    public final void checkNetwork() {
        binding.itemNetwork.startChecking();
        binding.itemNetwork.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isNetworkAvailable(PermissionCheckActivity.this)) {
                    binding.itemNetwork.showResult(true);
                } else {
                    binding.itemNetwork.showResult(false);
                    onRiskFound();
                }
                checkNotification();
            }
        }, delayMillis);
    }

    /**
     * Reads the notification state through NotificationHelper.isNotificationEnabled.
     */
    public final void checkNotification() {
        binding.itemNotification.startChecking();
        binding.itemNotification.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NotificationHelper.isNotificationEnabled(PermissionCheckActivity.this)) {
                    binding.itemNotification.showResult(true);
                } else {
                    binding.itemNotification.showResult(false);
                    onRiskFound();
                }
                checkOverlayPermission();
            }
        }, delayMillis);
    }

    /**
     * Needs two conditions together: the system overlay permission and the locally stored
     * openFloat flag.
     */
    public final void checkOverlayPermission() {
        binding.itemOverlay.startChecking();
        binding.itemOverlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hawk returns false when openFloat was never saved, so a fresh install fails this
                // item even after the system permission is granted.
                Boolean openFloat = Hawk.get("openFloat", false);
                if (Settings.canDrawOverlays(PermissionCheckActivity.this) && openFloat) {
                    binding.itemOverlay.showResult(true);
                } else {
                    binding.itemOverlay.showResult(false);
                    onRiskFound();
                }
                checkMediaVolume();
            }
        }, delayMillis);
    }

    /**
     * Runs at once, with no postDelayed, and always passes. It only reports the current music
     * stream level.
     */
    public void checkMediaVolume() {
        binding.itemMediaVolume.startChecking();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        binding.itemMediaVolume.showResult(true);
        // Shows the raw stream index multiplied by 10 as a percentage, so an index of 7 is shown
        // as 70%.
        binding.itemMediaVolume.setOkText("音量大小" + volume * 10 + "%");
        checkVoiceVolume();
    }


    /**
     * Last link of the chain. It reports the voice call stream level the same way and then settles
     * the final phase.
     */
    public void checkVoiceVolume() {
        binding.itemVoiceVolume.startChecking();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        binding.itemVoiceVolume.showResult(true);
        binding.itemVoiceVolume.setOkText("语音大小" + volume * 10 + "%");
        // The end result depends only on riskCount: zero gives phase 3 (finished clean), anything
        // else gives phase 4 (finished with risks).
        if (riskCount == 0) {
            checkState = 3;
        } else {
            checkState = 4;
        }
        refreshStatusView();
    }

    @Override
    public InsuranceViewModel createViewModel() {
        return ViewModelProviders.of(this).get(InsuranceViewModel.class);
    }


    /**
     * Has three outcomes. Without the system permission it opens the overlay settings with request
     * code 10. With the permission but openFloat false it shows a toast and opens
     * SettingTakeActivity. With both in place it does nothing.
     */
    public void openOverlaySettings() {
        if (!Settings.canDrawOverlays(this)) {
            // 如果没有悬浮窗权限
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 10);
        } else {
            Boolean openFloat = Hawk.get("openFloat", false);
            if (openFloat) {
            } else {
                showToast("请开启悬浮框");
                Intent intent = new Intent(this, SettingTakeActivity.class);
                startActivity(intent);
            }
        }
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(InsuranceViewModel.class);
    }

    /**
     * Returns false when no PowerManager is available, which the whitelist check counts as a risk.
     */
    public final boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(this.getPackageName());
        }
        return isIgnoring;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 这里检测窗口是否已返回，再做跳转操作
        if (requestCode == 10) {
            // Runs the same follow-up as openOverlaySettings once the user returns from the
            // overlay settings screen. If the permission is still missing, nothing happens.
            if (Settings.canDrawOverlays(this)) {
                Boolean openFloat = Hawk.get("openFloat", false);
                if (openFloat) {
                } else {
                    showToast("请开启悬浮框");
                    Intent intent = new Intent(this, SettingTakeActivity.class);
                    startActivity(intent);
                }
            }

        }
    }

    /**
     * Also runs on the first resume, but pendingAction is 0 until the battery or network button is
     * pressed.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("fsdfsf", "s" + pendingAction);
        // pendingAction is not cleared here, so every later resume also re-tests the two items
        // until the next full pass.
        if (pendingAction > 0) {
            recheckPermissions();
        }
    }

    /**
     * Re-tests only the battery whitelist and network items, after a 1000 ms wait posted on the
     * identity card view. An item is upgraded with markPassed only when it now passes. riskCount
     * and checkState stay as they were, so the header can still show risks.
     */
    public void recheckPermissions() {
        // 延迟 1 秒后刷新电池白名单和网络检测项
        binding.itemIdentityCard.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isIgnoringBatteryOptimizations()) {
                    binding.itemBatteryWhitelist.markPassed();
                }
                if (AppUtils.isNetworkAvailable(PermissionCheckActivity.this)) {
                    binding.itemNetwork.markPassed();
                }
            }
        }, 1000); // 1000 毫秒的延迟

    }

    /**
     * Opens the system request to exempt this package from battery optimisation. The result is
     * picked up later through pendingAction and onResume.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            // A failure to start the request, for example when no activity handles it, is only
            // printed, so the screen stays open and the item keeps its earlier result.
            e.printStackTrace();
        }
    }

}
