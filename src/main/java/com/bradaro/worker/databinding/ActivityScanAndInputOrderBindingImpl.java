/*
 * Connects a layout with a camera preview, viewfinder, tabs and text inputs to
 * ActivityScanAndInputOrderBinding. Sixteen table entries assign view ids to slots 1 to 16 of a
 * 17-slot array, and slot 0 is the root RelativeLayout. The constructor casts the slots in the
 * superclass's parameter order. Binding state is a single dirty bit: invalidateAll sets it and
 * executeBindings clears it, since nothing is observed.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.VerificationCodeInputView;
import com.king.zxing.ViewfinderView;

public class ActivityScanAndInputOrderBindingImpl extends ActivityScanAndInputOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 use the same ids and slot numbers as the table in
        // ActivityScanCodeBindingImpl, and slots 12 to 16 add the tab layout and input views.
        sViewsWithIds.put(R.id.scan_layout, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.viewfinder, 3);
        sViewsWithIds.put(R.id.overlay_top, 4);
        sViewsWithIds.put(R.id.iv_flash, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.input_hint_text, 7);
        sViewsWithIds.put(R.id.album_image, 8);
        sViewsWithIds.put(R.id.action_text, 9);
        sViewsWithIds.put(R.id.scan_line, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.input_layout, 13);
        sViewsWithIds.put(R.id.et_input, 14);
        // This entry is keyed by a literal id value instead of a named constant, and the
        // constructor casts slot 15 to TextView.
        sViewsWithIds.put(2131298172, 15);
        sViewsWithIds.put(R.id.verification_code_input, 16);
    }

    public ActivityScanAndInputOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and slots up to 16, the highest in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivityScanAndInputOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. et_input at slot 14 comes first as the
        // EditText, and iv_flash at slot 5 is the third argument as an ImageView. Slot 16 must be
        // a VerificationCodeInputView, or the cast throws.
        super(bindingComponent, root, 0
            , (EditText) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (PreviewView) bindings[2]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[1]
            , (XTabLayout) bindings[12]
            , (CustomTitleBarView) bindings[11]
            , (VerificationCodeInputView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[10]
            , (View) bindings[4]
            , (ViewfinderView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind cycle; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit, so there are no per-field bits to keep.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the constructor), so change notifications never make
        // the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones only until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
