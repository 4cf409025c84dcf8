/*
 * Declares the set-new-password screen's view references and two bindable values, a click listener
 * and a text string, and leaves it to a subclass to push those values into the views. The
 * constructor stores the six views once. The two abstract setters are how callers change the
 * values.
 */
package com.bradaro.worker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomTitleBarView;

public abstract class ActivitySetNewPwdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTitleBarView titleBar;
    @NonNull
    public final TextView setNextText;
    @NonNull
    public final TextView setText;
    @NonNull
    public final TextView tipText;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public String mText;

    public ActivitySetNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
                                       View divider, CustomTitleBarView titleBar, TextView setNextText, TextView setText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleBar = titleBar;
        this.setNextText = setNextText;
        this.setText = setText;
        this.tipText = tipText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * This method is separate from the setText field above, because Java keeps method and field
     * names apart. The method takes the string value, while the field holds the TextView.
     */
    public abstract void setText(@Nullable String text);

}
