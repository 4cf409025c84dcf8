/*
 * Binds a settings layout of a title bar, eight switch rows and two plain setting rows to typed
 * fields, with no data expressions to evaluate. A static map gives each view id an array slot. The
 * public constructor walks the inflated hierarchy into an array of that size. The array
 * constructor then casts each slot to the type the parent class expects. All binding state is one
 * dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingTakeBindingImpl extends ActivitySettingTakeBinding  {

    /**
     * Null because this layout includes no other layouts, so mapping creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root layout, so ids start at 1; the highest slot, 11, is why the
        // array length below is 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.take_switch4, 2);
        sViewsWithIds.put(R.id.take_switch1, 3);
        sViewsWithIds.put(R.id.take_switch3, 4);
        sViewsWithIds.put(R.id.take_switch8, 5);
        sViewsWithIds.put(R.id.take_switch5, 6);
        sViewsWithIds.put(R.id.take_switch2, 7);
        sViewsWithIds.put(R.id.take_switch6, 8);
        sViewsWithIds.put(R.id.take_switch7, 9);
        sViewsWithIds.put(R.id.take_item2, 10);
        sViewsWithIds.put(R.id.take_item1, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivitySettingTakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array, putting each view found by id at the slot this map
        // gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySettingTakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: the first is slot 11, which
        // the map gives to take_item1. The 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (com.bradaro.worker.view.SettingItemView) bindings[11]
            , (com.bradaro.worker.view.SettingItemView) bindings[10]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[3]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[7]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[4]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[2]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[6]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[8]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[9]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[5]
            , (com.bradaro.worker.view.CustomTitleBarView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping has used it, and setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag value with bit 0x1 and schedules the first bind
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; there is no included binding to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist here, so nothing is stored and true is returned for every id.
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
            // Clearing the flags is the whole pass, since no view has a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
