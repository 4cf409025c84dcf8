/*
 * Holds final references to three sound switch rows and a title bar. The constructor first passes
 * the binding component, root and observable field count to ViewDataBinding, then stores each view
 * once.
 */
package com.bradaro.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.SettingItemSwitchView;

public abstract class ActivitySettingOrderSoundBinding extends ViewDataBinding {
    @NonNull
    public final SettingItemSwitchView soundSwitch1;
    @NonNull
    public final SettingItemSwitchView soundSwitch2;
    @NonNull
    public final SettingItemSwitchView soundSwitch3;
    @NonNull
    public final CustomTitleBarView titleBar;

    /**
     * The three switches share a type, so argument order alone decides which row each field refers
     * to.
     */
    public ActivitySettingOrderSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingItemSwitchView soundSwitch1, SettingItemSwitchView soundSwitch2, SettingItemSwitchView soundSwitch3, CustomTitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.soundSwitch1 = soundSwitch1;
        this.soundSwitch2 = soundSwitch2;
        this.soundSwitch3 = soundSwitch3;
        this.titleBar = titleBar;
    }

}
