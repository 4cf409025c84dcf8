/*
 * Holds typed references to a signature screen's included toolbar binding, its SignaturePad and
 * two text views. A subclass supplies them from the inflated layout.
 */
package com.bradaro.worker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

public abstract class ActivitySignatureRealBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * The toolbar parameter is a nested binding object, not a view, which is why the subclass
   * registers it separately.
   */
  public ActivitySignatureRealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarLayout, SignaturePad signaturePad, TextView labelText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.signaturePad = signaturePad;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
