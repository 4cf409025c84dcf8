/*
 * Holds typed references to a screen of two switch rows, two setting rows and a title bar. A
 * subclass finds them in the inflated layout and passes them in.
 */
package com.bradaro.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomSettingLayoutView;
import com.bradaro.worker.view.CustomSettingSwitchLayoutView;
import com.bradaro.worker.view.CustomTitleBarView;

public abstract class ActivitySmartBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingLayoutView itemFirst;

  @NonNull
  public final CustomSettingLayoutView itemSecond;

  @NonNull
  public final CustomSettingSwitchLayoutView switchFirst;

  @NonNull
  public final CustomSettingSwitchLayoutView switchSecond;

  @NonNull
  public final CustomTitleBarView titleBar;

  /**
   * Switch rows use CustomSettingSwitchLayoutView and plain rows use CustomSettingLayoutView, so
   * each parameter must receive the matching view type.
   */
  public ActivitySmartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingLayoutView itemFirst, CustomSettingLayoutView itemSecond,
      CustomSettingSwitchLayoutView switchFirst, CustomSettingSwitchLayoutView switchSecond,
      CustomTitleBarView titleBar) {
    // The base class records the root and field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.titleBar = titleBar;
  }
}
