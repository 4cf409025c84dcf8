/*
 * Builds ActivityRoutePlanDetailsBinding from an inflated layout. A static table assigns 14 view
 * ids to slots 1 to 14, mapBindings fills a 15-slot array with the root LinearLayout in slot 0,
 * and the constructor casts each slot to the type the superclass expects. No variables or observed
 * fields exist, so rebinding only sets and clears one dirty bit.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.bradaro.worker.view.CustomTitleBarView;
import com.bradaro.worker.view.NoScrollViewPager;
import com.lihang.ShadowLayout;

public class ActivityRoutePlanDetailsBindingImpl extends ActivityRoutePlanDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * This is the root view from slot 0, which is not one of the superclass fields.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indexes the constructor reads. title_bar is slot 1
        // and is passed as routePlanTitle, and order_root_layout is slot 2 and becomes
        // orderRootLayout.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.order_root_layout, 2);
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.route_switch_region, 4);
        sViewsWithIds.put(R.id.notice_list_layout, 5);
        sViewsWithIds.put(R.id.route_recommend, 6);
        sViewsWithIds.put(R.id.view_data_one, 7);
        sViewsWithIds.put(R.id.view_data_satus_worker_one, 8);
        sViewsWithIds.put(R.id.view_data_satus_worker_three, 9);
        sViewsWithIds.put(R.id.route_distance, 10);
        sViewsWithIds.put(R.id.route_avoid_conjection, 11);
        sViewsWithIds.put(R.id.route_cheap_radio, 12);
        sViewsWithIds.put(R.id.route_plan_list, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
    }

    public ActivityRoutePlanDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root's slot 0 plus slots 1 to 14 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityRoutePlanDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A ClassCastException is thrown if the view at a slot is of another class. For example,
        // slot 3 must be a MapView and slot 5 a ShadowLayout.
        super(bindingComponent, root, 0
            , (MapView) bindings[3]
            , (ShadowLayout) bindings[5]
            , (CoordinatorLayout) bindings[2]
            , (TextView) bindings[11]
            , (RadioButton) bindings[12]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[13]
            , (CustomTitleBarView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (NoScrollViewPager) bindings[14]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Sets bit 0 and requests a rebind, which keeps hasPendingBindings true until
        // executeBindings clears the bit.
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
            // This is assignment, not OR: a single bit covers the whole binding.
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
            // Clearing is the whole bind step; no view property is set from data.
            mDirtyFlags = 0;
        }
    }
    /**
     * It starts as all ones, but the constructor's invalidateAll replaces that with 0x1 before
     * construction finishes.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
