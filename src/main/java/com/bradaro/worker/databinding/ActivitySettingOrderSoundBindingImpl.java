/*
 * Maps the sound settings screen's four views with ids into a 5-slot array and passes them to
 * ActivitySettingOrderSoundBinding, with nothing bound to them. The switch slots are not in
 * numeric order, so the constructor picks each one out by index. The dirty flag only records that
 * the first bind is pending.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingOrderSoundBindingImpl extends ActivitySettingOrderSoundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sound_switch3 is slot 3 and sound_switch2 is slot 4, and the constructor below depends
        // on that pairing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.sound_switch1, 2);
        sViewsWithIds.put(R.id.sound_switch3, 3);
        sViewsWithIds.put(R.id.sound_switch2, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivitySettingOrderSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySettingOrderSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second and third arguments are slots 4 and 3, so soundSwitch2 reads slot 4 and
        // soundSwitch3 reads slot 3, matching the table.
        super(bindingComponent, root, 0
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[2]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[4]
            , (com.bradaro.worker.view.SettingItemSwitchView) bindings[3]
            , (com.bradaro.worker.view.CustomTitleBarView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending bit and requests a rebind, so the first executeBindings runs later
        // rather than inside the constructor.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound values, so the bind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
