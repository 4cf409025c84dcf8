/*
 * Connects the text-size setting screen's twelve views with ids to the fields of
 * ActivitySetTextSizeBinding, and the layout has no bound variables. mapBindings fills a 13-slot
 * array using the static id table. The second constructor casts each slot to the type the
 * superclass expects. The dirty flag only tracks whether the first, empty bind has run.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySetTextSizeBindingImpl extends ActivitySetTextSizeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with ids get slots 1 to 12, and slot 0 is reserved for the root. Any new entry
        // needs a slot below the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_sample_avatar1, 2);
        sViewsWithIds.put(R.id.tv_sample_title1, 3);
        sViewsWithIds.put(R.id.sample_divider, 4);
        sViewsWithIds.put(R.id.iv_sample_avatar2, 5);
        sViewsWithIds.put(R.id.tv_sample_title2, 6);
        sViewsWithIds.put(R.id.tv_sample_text1, 7);
        sViewsWithIds.put(R.id.tv_sample_text2, 8);
        sViewsWithIds.put(R.id.tv_sample_hint1, 9);
        sViewsWithIds.put(R.id.tv_sample_hint2, 10);
        sViewsWithIds.put(R.id.tv_large_size, 11);
        sViewsWithIds.put(R.id.tv_standard_size, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySetTextSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySetTextSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot numbers. The two sample titles come
        // first as slots 3 and 6, and the title bar, slot 1, comes near the end. Swapping two
        // slots of the same type would compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.bradaro.worker.view.CustomTitleBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was used only to find it during mapping and is cleared once the reference
        // is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit meaning a full bind is pending. hasPendingBindings reports true
                // until executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes zero, so no field
        // change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
