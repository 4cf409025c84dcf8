/*
 * Holds typed references to the title bar and three setting rows of an agreement screen. A
 * subclass finds these views in the inflated layout and passes them in.
 */
package com.bradaro.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.SettingItemView;

public abstract class ActivitySignAgreementBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView itemFirst;

  @NonNull
  public final SettingItemView itemSecond;

  @NonNull
  public final SettingItemView itemThird;

  @NonNull
  public final CustomTitleBarView titleBar;

  public ActivitySignAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView itemFirst, SettingItemView itemSecond, SettingItemView itemThird,
      CustomTitleBarView titleBar) {
    // The base class records the root and field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.titleBar = titleBar;
  }
}
