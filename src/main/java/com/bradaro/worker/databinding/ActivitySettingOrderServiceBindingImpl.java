/*
 * Builds ActivitySettingOrderServiceBinding from an inflated root by mapping eleven views with ids
 * into a 12-slot array and passing them to the superclass. The table's slot numbers do not follow
 * the switch numbering, so the constructor reorders them; for example, settingSwitch1 comes from
 * slot 9. No variables are bound, so the dirty flag only tracks the first bind.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingOrderServiceBindingImpl extends ActivitySettingOrderServiceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are arbitrary but fixed. The constructor below reads the same numbers,
        // so changing an entry here means changing the matching index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.setting_switch5, 2);
        sViewsWithIds.put(R.id.setting_switch3, 3);
        sViewsWithIds.put(R.id.setting_switch7, 4);
        sViewsWithIds.put(R.id.order_item2, 5);
        sViewsWithIds.put(R.id.setting_switch8, 6);
        sViewsWithIds.put(R.id.order_item1, 7);
        sViewsWithIds.put(R.id.setting_switch4, 8);
        sViewsWithIds.put(R.id.setting_switch1, 9);
        sViewsWithIds.put(R.id.setting_switch6, 10);
        sViewsWithIds.put(R.id.setting_switch2, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivitySettingOrderServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySettingOrderServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, order_item1 is put at 7 above and read from bindings[7] as orderItem1.
        // Likewise, setting_switch2 at 11 becomes settingSwitch2, and setting_switch5 at 2 becomes
        // settingSwitch5.
        super(bindingComponent, root, 0
            , (com.bradaro.worker.view.SettingItemView) bindings[7]
            , (com.bradaro.worker.view.SettingItemView) bindings[5]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[9]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[11]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[3]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[8]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[2]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[10]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[4]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[6]
            , (com.bradaro.worker.view.CustomTitleBarView) bindings[1]
            );
        // mapBindings puts the root in slot 0, and this cast must match the layout's root element.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the fields are fully set before the first bind is scheduled.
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
            // Returns true from construction until the first executeBindings clears the flag.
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
        // No observable fields were registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
