/*
 * Connects the settings screen's nineteen views with ids (layouts, setting item views, an input
 * field and text labels) to the fields of ActivitySettingBinding, with a RelativeLayout as root.
 * The static table assigns the slots, and mapBindings builds a 20-slot array from the view tree.
 * The second constructor passes the slots to the superclass in the superclass's own parameter
 * order. No variables are bound, so the dirty flag only marks whether the first bind is pending.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 19 in table order, and slot 0 is the root, which gives the array
        // size of 20 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_account_security, 2);
        sViewsWithIds.put(R.id.ll_business_setting, 3);
        sViewsWithIds.put(R.id.ll_order_take_setting, 4);
        sViewsWithIds.put(R.id.ll_record_number, 5);
        sViewsWithIds.put(R.id.ll_sound_setting, 6);
        sViewsWithIds.put(R.id.ll_navi_setting, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.tv_icp, 9);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 10);
        sViewsWithIds.put(R.id.ll_agree, 11);
        sViewsWithIds.put(R.id.cooperate_agreement, 12);
        sViewsWithIds.put(R.id.order_agreement, 13);
        sViewsWithIds.put(R.id.tv_unregister, 14);
        sViewsWithIds.put(R.id.third_agreement, 15);
        sViewsWithIds.put(R.id.item_fourth, 16);
        sViewsWithIds.put(R.id.et_setting_input, 17);
        sViewsWithIds.put(R.id.tv_record_number, 18);
        sViewsWithIds.put(R.id.tv_version, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Raising this count without adding an id leaves an empty slot. Adding an id without
        // raising it puts its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the input field at slot 17, and the last two are the record-number
        // and version labels at slots 18 and 19. Several arguments share a type such as
        // SettingItemIconView, so a swapped index would compile and bind the wrong item.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[17]
            , (com.bradaro.worker.view.SettingItemView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bradaro.worker.view.SettingItemIconView) bindings[4]
            , (com.bradaro.worker.view.SettingItemIconView) bindings[5]
            , (com.bradaro.worker.view.SettingItemIconView) bindings[6]
            , (com.bradaro.worker.view.SettingItemIconView) bindings[8]
            , (com.bradaro.worker.view.SettingItemIconView) bindings[9]
            , (com.bradaro.worker.view.SettingItemIconView) bindings[10]
            , (com.bradaro.worker.view.SettingItemView) bindings[12]
            , (com.bradaro.worker.view.SettingItemView) bindings[13]
            , (com.bradaro.worker.view.SettingItemView) bindings[15]
            , (com.bradaro.worker.view.SettingItemView) bindings[16]
            , (com.bradaro.worker.view.CustomTitleBarView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // This cast must match the layout's root element, or construction throws
        // ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can return it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializer, so it replaces the all-ones starting value
                // with the single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
            // Uses the same lock as invalidateAll and hasPendingBindings, so reads and writes of
            // the flag stay consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
