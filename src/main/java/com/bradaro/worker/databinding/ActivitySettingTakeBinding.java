/*
 * Holds final references to the take-settings screen's views: two item rows, eight switch rows and
 * a title bar. The constructor passes the binding component, root and observable field count to
 * ViewDataBinding first, then stores each view, so each field is set exactly once. No bindable
 * values are declared, so the class only gives typed access to the mapped views.
 */
package com.bradaro.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.SettingItemSwitchView;
import com.bradaro.worker.view.SettingItemView;

public abstract class ActivitySettingTakeBinding extends ViewDataBinding {
    @NonNull
    public final SettingItemView takeItem1;
    @NonNull
    public final SettingItemView takeItem2;
    @NonNull
    public final SettingItemSwitchView takeSwitch1;
    @NonNull
    public final SettingItemSwitchView takeSwitch2;
    @NonNull
    public final SettingItemSwitchView takeSwitch3;
    @NonNull
    public final SettingItemSwitchView takeSwitch4;
    @NonNull
    public final SettingItemSwitchView takeSwitch5;
    @NonNull
    public final SettingItemSwitchView takeSwitch6;
    @NonNull
    public final SettingItemSwitchView takeSwitch7;
    @NonNull
    public final SettingItemSwitchView takeSwitch8;
    @NonNull
    public final CustomTitleBarView titleBar;

    /**
     * Parameter order is the contract with any subclass. The eight switches share one type and are
     * told apart only by position, so swapping two still compiles but swaps the fields.
     */
    public ActivitySettingTakeBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingItemView takeItem1, SettingItemView takeItem2, SettingItemSwitchView takeSwitch1, SettingItemSwitchView takeSwitch2, SettingItemSwitchView takeSwitch3, SettingItemSwitchView takeSwitch4, SettingItemSwitchView takeSwitch5, SettingItemSwitchView takeSwitch6, SettingItemSwitchView takeSwitch7, SettingItemSwitchView takeSwitch8, CustomTitleBarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.takeItem1 = takeItem1;
        this.takeItem2 = takeItem2;
        this.takeSwitch1 = takeSwitch1;
        this.takeSwitch2 = takeSwitch2;
        this.takeSwitch3 = takeSwitch3;
        this.takeSwitch4 = takeSwitch4;
        this.takeSwitch5 = takeSwitch5;
        this.takeSwitch6 = takeSwitch6;
        this.takeSwitch7 = takeSwitch7;
        this.takeSwitch8 = takeSwitch8;
        this.titleBar = titleBar;
    }

}
