/*
 * Holds final references to five views of a message-sending layout (a back image, a message list,
 * and send, subtitle and title texts), after passing the component, root and observed-field count
 * to ViewDataBinding.
 */
package com.bradaro.worker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.MaxRecyclerView;

public abstract class ActivitySendSmartMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MaxRecyclerView messageList;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional, so the run of three TextViews (sendText, subtitleText, titleText)
   * must match the subclass call in order.
   */
  public ActivitySendSmartMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, MaxRecyclerView messageList, TextView sendText,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.messageList = messageList;
    this.sendText = sendText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
