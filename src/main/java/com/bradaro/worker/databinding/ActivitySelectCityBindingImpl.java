/*
 * Binds a layout that embeds another binding layout as its toolbar. The include table puts that
 * included binding in slot 1, 14 view ids fill slots 2 to 15 of a 16-slot array, and the
 * constructor passes the slots to the superclass and registers the toolbar binding as a contained
 * child. Invalidation, pending checks, lifecycle-owner changes and bind passes are all forwarded
 * to the toolbar. A change reported by the toolbar sets bit 0 of this binding's flags, and bit 1
 * marks a full invalidation.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 16 is the total slot count. setIncludes for the root at index 0 says the include named
        // toolbar_layout uses layout toolbar_layout and goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_city, 2);
        sViewsWithIds.put(R.id.iv_search_clear, 3);
        sViewsWithIds.put(R.id.select_city_text4, 4);
        sViewsWithIds.put(R.id.select_city_text5, 5);
        sViewsWithIds.put(R.id.select_city_text6, 6);
        sViewsWithIds.put(R.id.iv_location_refresh, 7);
        // Slots 8 and 11 are keyed by literal id values, and the constructor casts both to Group.
        sViewsWithIds.put(2131297207, 8);
        sViewsWithIds.put(R.id.select_city_text9, 9);
        sViewsWithIds.put(R.id.a, 10);
        sViewsWithIds.put(2131297104, 11);
        sViewsWithIds.put(R.id.select_city_text12, 12);
        sViewsWithIds.put(R.id.select_city_view13, 13);
        sViewsWithIds.put(R.id.select_city_text14, 14);
        sViewsWithIds.put(R.id.select_city_view15, 15);
    }

    public ActivitySelectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivitySelectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, local field 0, which onFieldChange sends to
        // onChangeToolbar. bindings[1] is cast to ToolbarLayoutBinding rather than a View because
        // slot 1 holds the included binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.bradaro.worker.databinding.ToolbarLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        // Registers the toolbar binding as contained in this one, so changes it reports reach
        // onFieldChange.
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, kept apart from bit 0, which only records a toolbar
            // change.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so both bindings rebind.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id falls through to false.
                return onChangeToolbar((com.bradaro.worker.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 and returns true only for field id 0. For example, flags of 0 become 0x1, so
     * hasPendingBindings turns true. Any other field id leaves the flags alone and returns false.
     */
    public final boolean onChangeToolbar(com.bradaro.worker.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // 0 means any field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding's own flags are cleared first, and then executeBindingsOn runs the
            // toolbar's pending bindings as part of the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * The constructor's invalidateAll replaces all ones with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
