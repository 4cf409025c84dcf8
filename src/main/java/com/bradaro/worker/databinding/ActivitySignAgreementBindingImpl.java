/*
 * Binds an agreement layout, a title bar over three setting rows, to the fields of its abstract
 * parent. A static map places each view id in an array slot, and the public constructor fills a
 * five-slot array from the inflated hierarchy. The second constructor casts the slots into the
 * parent's fields and starts the first pass. Only one dirty bit is tracked, because no view
 * carries an expression.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySignAgreementBindingImpl extends ActivitySignAgreementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow the root at slot 0, giving the array length of 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.cooperate_agreement, 2);
        sViewsWithIds.put(R.id.order_agreement, 3);
        sViewsWithIds.put(R.id.third_agreement, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySignAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySignAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, cooperate_agreement, becomes itemFirst, slots 3 and 4 become itemSecond and
        // itemThird, and the title bar comes last from slot 1.
        super(bindingComponent, root, 0
            , (com.bradaro.worker.view.SettingItemView) bindings[2]
            , (com.bradaro.worker.view.SettingItemView) bindings[3]
            , (com.bradaro.worker.view.SettingItemView) bindings[4]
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
                // Flag 0x1 is the only bit the flag mapping defines for this layout.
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
        // No variables are declared, so any id is accepted without storing anything.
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
            // Resets the pending state; there are no view values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
