package com.bradaro.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradaro.worker.view.CustomTitleBarView;

/**
 * Binding for a layout with no variables: it only holds view references, so every rebind has
 * nothing to evaluate.
 */
public class ActivityReportExceptionBindingImpl extends ActivityReportExceptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to a slot in the bindings array; slot 0 is reserved for the root,
        // so slots run 1 to 27.
        sViewsWithIds.put(2131297773, 1);
        sViewsWithIds.put(2131298414, 2);
        sViewsWithIds.put(2131297028, 3);
        sViewsWithIds.put(2131298230, 4);
        sViewsWithIds.put(2131298426, 5);
        sViewsWithIds.put(2131298248, 6);
        sViewsWithIds.put(2131298091, 7);
        sViewsWithIds.put(2131297343, 8);
        sViewsWithIds.put(2131297344, 9);
        sViewsWithIds.put(2131297345, 10);
        sViewsWithIds.put(2131298427, 11);
        sViewsWithIds.put(2131298327, 12);
        sViewsWithIds.put(2131297958, 13);
        sViewsWithIds.put(2131298181, 14);
        sViewsWithIds.put(2131296921, 15);
        sViewsWithIds.put(2131298397, 16);
        sViewsWithIds.put(2131296786, 17);
        sViewsWithIds.put(2131297647, 18);
        sViewsWithIds.put(2131297646, 19);
        sViewsWithIds.put(2131297347, 20);
        sViewsWithIds.put(2131297278, 21);
        sViewsWithIds.put(2131297649, 22);
        sViewsWithIds.put(2131297648, 23);
        sViewsWithIds.put(2131297760, 24);
        sViewsWithIds.put(2131298330, 25);
        sViewsWithIds.put(2131297761, 26);
        sViewsWithIds.put(2131297531, 27);
    }

    public ActivityReportExceptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: the root at slot 0 plus the 27 mapped views. It must grow with any
        // slot added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ActivityReportExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable fields are tracked. The casts must match the
        // order of the parameters of the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (Group) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[3]
            , (ImageView) bindings[21]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[20]
            , (TextView) bindings[27]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (EditText) bindings[24]
            , (TextView) bindings[26]
            , (CustomTitleBarView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[12]
            , (View) bindings[25]
            , (View) bindings[16]
            , (View) bindings[2]
            , (View) bindings[5]
            , (View) bindings[11]
            );
        // The root has no id of its own, so it is reached through slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass so the state is settled before the
        // activity uses it.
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
        // With no layout variables, any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole binding because there is nothing finer to track.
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
            // Clearing the flags is the whole pass; no view values are written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
