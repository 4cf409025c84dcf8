/*
 * Holds final references to the order-service settings screen's views: two item rows, eight switch
 * rows and a title bar. The constructor passes the binding component, root and observable field
 * count to ViewDataBinding, then stores each view. A subclass must therefore supply the views in
 * exactly this parameter order. No bindable values are declared, so the class only gives typed
 * access to the views.
 */
package com.bradaro.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.SettingItemSwitchView;
import com.bradaro.worker.view.SettingItemView;

public abstract class ActivitySettingOrderServiceBinding extends ViewDataBinding {
    @NonNull
    public final SettingItemView orderItem1;
    @NonNull
    public final SettingItemView orderItem2;
    @NonNull
    public final SettingItemSwitchView settingSwitch1;
    @NonNull
    public final SettingItemSwitchView settingSwitch2;
    @NonNull
    public final SettingItemSwitchView settingSwitch3;
    @NonNull
    public final SettingItemSwitchView settingSwitch4;
    @NonNull
    public final SettingItemSwitchView settingSwitch5;
    @NonNull
    public final SettingItemSwitchView settingSwitch6;
    @NonNull
    public final SettingItemSwitchView settingSwitch7;
    @NonNull
    public final SettingItemSwitchView settingSwitch8;
    @NonNull
    public final CustomTitleBarView titleBar;

    /**
     * The eight switch parameters share one type. Passing them in the wrong order still compiles
     * but makes a field such as settingSwitch1 refer to a different row.
     */
    public ActivitySettingOrderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingItemView orderItem1, SettingItemView orderItem2, SettingItemSwitchView settingSwitch1, SettingItemSwitchView settingSwitch2, SettingItemSwitchView settingSwitch3, SettingItemSwitchView settingSwitch4, SettingItemSwitchView settingSwitch5, SettingItemSwitchView settingSwitch6, SettingItemSwitchView settingSwitch7, SettingItemSwitchView settingSwitch8, CustomTitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderItem1 = orderItem1;
        this.orderItem2 = orderItem2;
        this.settingSwitch1 = settingSwitch1;
        this.settingSwitch2 = settingSwitch2;
        this.settingSwitch3 = settingSwitch3;
        this.settingSwitch4 = settingSwitch4;
        this.settingSwitch5 = settingSwitch5;
        this.settingSwitch6 = settingSwitch6;
        this.settingSwitch7 = settingSwitch7;
        this.settingSwitch8 = settingSwitch8;
        this.titleBar = titleBar;
    }

}
