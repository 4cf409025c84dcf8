/*
 * Binds a layout of a title bar, two switch rows and two setting rows to the fields of its
 * abstract parent. A static map gives each id a slot, and the public constructor fills a six-slot
 * array from the inflated hierarchy. The second constructor casts the slots into the parent's
 * fields and schedules the first pass. A single dirty bit is the only state, since no view carries
 * an expression.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySmartBindingImpl extends ActivitySmartBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map interleaves the two row kinds: switches at 2 and 4, setting rows at 3 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.switch_first, 2);
        sViewsWithIds.put(R.id.item_first, 3);
        sViewsWithIds.put(R.id.switch_second, 4);
        sViewsWithIds.put(R.id.item_second, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySmartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySmartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Slot 3, item_first, comes first, because the parameters list setting
        // rows, then switches, then the title bar.
        super(bindingComponent, root, 0
            , (com.bradaro.worker.view.CustomSettingLayoutView) bindings[3]
            , (com.bradaro.worker.view.CustomSettingLayoutView) bindings[5]
            , (com.bradaro.worker.view.CustomSettingSwitchLayoutView) bindings[2]
            , (com.bradaro.worker.view.CustomSettingSwitchLayoutView) bindings[4]
            , (com.bradaro.worker.view.CustomTitleBarView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
