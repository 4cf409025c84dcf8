/*
 * Creates ActivityScanCodeBinding from an inflated layout. It maps 11 view ids to slots 1 to 11 of
 * a 12-slot array, keeps the root RelativeLayout in slot 0 and casts each slot in the superclass's
 * parameter order. No variables exist, so a bind pass only clears a dirty bit.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradaro.worker.view.CustomTitleBarView;
import com.king.zxing.ViewfinderView;

public class ActivityScanCodeBindingImpl extends ActivityScanCodeBinding {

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
        // Ids and field names do not line up, so trace the slot instead. iv_flash is slot 5, the
        // second constructor argument, so it becomes backImage; tv_tip at slot 6 becomes hintText,
        // and scan_line at slot 10 becomes overlayBottom.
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
    }

    public ActivityScanCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 for the root plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityScanCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast needs the view at that slot to be of that class, for example a PreviewView at
        // slot 2 and a ViewfinderView at slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (PreviewView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (CustomTitleBarView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[10]
            , (View) bindings[4]
            , (ViewfinderView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for a rebind, so hasPendingBindings stays true until executeBindings
        // runs.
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
            // Plain assignment, because the class uses only bit 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all a bind pass does here.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
