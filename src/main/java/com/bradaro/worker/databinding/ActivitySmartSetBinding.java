/*
 * Holds typed references to a RecyclerView and a title bar for a screen whose subclass supplies
 * both from the inflated layout. The base constructor records the root and field count before the
 * fields are set.
 */
package com.bradaro.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradaro.worker.view.CustomTitleBarView;

public abstract class ActivitySmartSetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTitleBarView titleBar;

  public ActivitySmartSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomTitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
