/*
 * Stores final references to a camera-scanning layout's views: a preview, a viewfinder, images,
 * texts, two overlay views, a title bar and the root layout. These are for code holding the
 * binding, and the component, root and field count go up to ViewDataBinding first.
 */
package com.bradaro.worker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomTitleBarView;
import com.king.zxing.ViewfinderView;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView inputHintText;

  @NonNull
  public final View overlayBottom;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final RelativeLayout scanRootLayout;

  @NonNull
  public final CustomTitleBarView titleBar;

  @NonNull
  public final ViewfinderView viewfinder;

  /**
   * The parameter order differs from the field order: albumImage comes first and actionText sixth.
   * A subclass must match this signature position by position, while the assignments below go by
   * name, so their order does not matter.
   */
  public ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumImage, ImageView backImage, PreviewView cameraPreview,
      RelativeLayout scanRootLayout, CustomTitleBarView titleBar, TextView actionText,
      TextView hintText, TextView inputHintText, View overlayBottom, View overlayTop,
      ViewfinderView viewfinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.albumImage = albumImage;
    this.backImage = backImage;
    this.cameraPreview = cameraPreview;
    this.hintText = hintText;
    this.inputHintText = inputHintText;
    this.overlayBottom = overlayBottom;
    this.overlayTop = overlayTop;
    this.scanRootLayout = scanRootLayout;
    this.titleBar = titleBar;
    this.viewfinder = viewfinder;
  }
}
