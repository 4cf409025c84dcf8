/*
 * Connects a layout's views to typed references through a static table that gives 27 view ids the
 * slots 1 to 27 of a 28-slot array. Slot 0 holds the root ConstraintLayout. The second constructor
 * casts each slot and passes it to the superclass in that class's parameter order. No binding
 * variables or observed fields exist, so the dirty flag only records whether a rebind has been
 * requested, and executeBindings just clears it.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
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

public class ActivityReportExceptionBindingImpl extends ActivityReportExceptionBinding {

    /**
     * Null because this layout includes no other binding layouts; it is passed unchanged to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * This is the view in slot 0, the layout's root; none of the superclass arguments takes
     * bindings[0], so it is kept here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot, and the slot must match the index the
        // constructor reads. For example, title_bar goes to slot 1 and reaches the superclass as
        // the CustomTitleBarView argument.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rex_view2, 2);
        sViewsWithIds.put(R.id.rex_image3, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.rex_view5, 5);
        sViewsWithIds.put(R.id.rex_text6, 6);
        sViewsWithIds.put(R.id.r, 7);
        sViewsWithIds.put(R.id.e, 8);
        sViewsWithIds.put(R.id.f, 9);
        sViewsWithIds.put(R.id.g, 10);
        sViewsWithIds.put(R.id.rex_view11, 11);
        sViewsWithIds.put(R.id.rex_view12, 12);
        sViewsWithIds.put(R.id.rex_text13, 13);
        sViewsWithIds.put(R.id.rex_text14, 14);
        sViewsWithIds.put(R.id.rex_image15, 15);
        sViewsWithIds.put(R.id.rex_view16, 16);
        sViewsWithIds.put(R.id.rex_group17, 17);
        sViewsWithIds.put(R.id.rex_text18, 18);
        sViewsWithIds.put(R.id.rex_text19, 19);
        sViewsWithIds.put(R.id.h, 20);
        sViewsWithIds.put(R.id.d, 21);
        sViewsWithIds.put(R.id.rex_text22, 22);
        sViewsWithIds.put(R.id.rex_text23, 23);
        sViewsWithIds.put(R.id.n, 24);
        sViewsWithIds.put(R.id.divider_line, 25);
        sViewsWithIds.put(R.id.o, 26);
        sViewsWithIds.put(R.id.btn_submit, 27);
    }

    public ActivityReportExceptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: slot 0 for the root plus slots up to 27, the highest slot in the
        // table, which btn_submit uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ActivityReportExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 17 (a Group)
        // comes first and slot 27 (btn_submit, a TextView) is ninth. Each cast needs the view at
        // that slot to be of that class, or a ClassCastException is thrown. The 0 means no
        // observable fields are tracked.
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
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. The read takes the same lock that invalidateAll
            // and executeBindings use when they write the flags.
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
            // This is plain assignment rather than OR because bit 0 is the only flag this class
            // uses.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification applies, so nothing is marked dirty
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the flags, because no expression updates any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs only after the superclass constructor returns, so the constructor
     * finishes with the 0x1 set by invalidateAll, not all ones.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
