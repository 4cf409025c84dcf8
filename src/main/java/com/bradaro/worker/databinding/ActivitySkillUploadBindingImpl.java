/*
 * Binds a large skill-upload form to the fields of its abstract parent. The root includes the
 * toolbar_layout layout as a nested binding, and sixty further views are reached by id. A static
 * table gives each id a slot, and the public constructor walks the inflated hierarchy into a
 * 62-slot array. The second constructor casts each slot to the parent's field types and adopts the
 * toolbar binding. Invalidation, pending checks, lifecycle owner and bind passes are forwarded to
 * the toolbar; this binding evaluates no expressions itself.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySkillUploadBindingImpl extends ActivitySkillUploadBinding  {

    /**
     * Non-null here, unlike layouts without includes, because the root contains the toolbar
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 62 to match the array length passed to mapBindings: the root at 0, the toolbar at
        // 1 and ids at 2 to 61.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // The include lives under the root view at slot 0, and its binding fills slot 1; leaving
        // either out would shift the mapping.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Each id gets its own slot from 2 to 61 with no gaps, so slot n is the nth entry counting
        // the root as 0. A new view needs the next free slot, a larger size in both places, and a
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_line, 2);
        // value_text at slot 3 is cast to SubmitText in the constructor, not to a plain TextView.
        sViewsWithIds.put(R.id.value_text, 3);
        sViewsWithIds.put(R.id.skill_view4, 4);
        sViewsWithIds.put(R.id.skill_text5, 5);
        sViewsWithIds.put(R.id.skill_text6, 6);
        sViewsWithIds.put(R.id.skill_group7, 7);
        sViewsWithIds.put(R.id.sign_area, 8);
        sViewsWithIds.put(R.id.skill_view9, 9);
        sViewsWithIds.put(R.id.skill_text10, 10);
        sViewsWithIds.put(R.id.skill_text11, 11);
        sViewsWithIds.put(R.id.skill_text12, 12);
        sViewsWithIds.put(R.id.skill_text13, 13);
        // Slot 14 becomes the first constructor argument, cast to ConstraintLayout.
        sViewsWithIds.put(R.id.skill_content_layout, 14);
        sViewsWithIds.put(R.id.skill_text15, 15);
        sViewsWithIds.put(R.id.skill_text16, 16);
        sViewsWithIds.put(R.id.skill_text17, 17);
        // Slot 18 is cast to Guideline; the Group views at 7, 25, 38, 46, 54 and 60 are cast to
        // the ConstraintLayout Group type.
        sViewsWithIds.put(R.id.skill_guideline18, 18);
        sViewsWithIds.put(R.id.skill_image19, 19);
        sViewsWithIds.put(R.id.skill_text20, 20);
        sViewsWithIds.put(R.id.skill_view21, 21);
        sViewsWithIds.put(R.id.skill_text22, 22);
        sViewsWithIds.put(R.id.skill_image23, 23);
        sViewsWithIds.put(R.id.skill_text24, 24);
        sViewsWithIds.put(R.id.skill_group25, 25);
        // Slots 26 and 29, like the car photo slots 36, 52 and 59, are cast to
        // CarPhotoContentLayout.
        sViewsWithIds.put(R.id.driving_licence_image, 26);
        sViewsWithIds.put(R.id.skill_text27, 27);
        sViewsWithIds.put(R.id.skill_text28, 28);
        sViewsWithIds.put(R.id.driving_licence_attach_image, 29);
        sViewsWithIds.put(R.id.skill_text30, 30);
        sViewsWithIds.put(R.id.skill_text31, 31);
        sViewsWithIds.put(R.id.skill_view32, 32);
        sViewsWithIds.put(R.id.skill_text33, 33);
        sViewsWithIds.put(R.id.skill_text34, 34);
        sViewsWithIds.put(R.id.skill_text35, 35);
        sViewsWithIds.put(R.id.skill_car_photo36, 36);
        // Space slots 37, 45, 53 and 61 are cast to android.widget.Space.
        sViewsWithIds.put(R.id.skill_space37, 37);
        sViewsWithIds.put(R.id.skill_group38, 38);
        sViewsWithIds.put(R.id.skill_view39, 39);
        sViewsWithIds.put(R.id.skill_text40, 40);
        sViewsWithIds.put(R.id.skill_text41, 41);
        sViewsWithIds.put(R.id.skill_text42, 42);
        // Slot 43 is the only EditText in the form.
        sViewsWithIds.put(R.id.skill_input43, 43);
        sViewsWithIds.put(R.id.skill_view44, 44);
        sViewsWithIds.put(R.id.skill_space45, 45);
        sViewsWithIds.put(R.id.skill_group46, 46);
        sViewsWithIds.put(R.id.skill_view47, 47);
        sViewsWithIds.put(R.id.skill_text48, 48);
        sViewsWithIds.put(R.id.skill_text49, 49);
        sViewsWithIds.put(R.id.skill_text50, 50);
        sViewsWithIds.put(R.id.skill_text51, 51);
        sViewsWithIds.put(R.id.skill_car_photo52, 52);
        sViewsWithIds.put(R.id.skill_space53, 53);
        sViewsWithIds.put(R.id.skill_group54, 54);
        sViewsWithIds.put(R.id.skill_view55, 55);
        sViewsWithIds.put(R.id.skill_text56, 56);
        sViewsWithIds.put(R.id.skill_text57, 57);
        sViewsWithIds.put(R.id.skill_text58, 58);
        sViewsWithIds.put(R.id.skill_car_photo59, 59);
        sViewsWithIds.put(R.id.skill_group60, 60);
        sViewsWithIds.put(R.id.skill_space61, 61);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * A cast fails at construction if a view with a mapped id has a different type in the layout.
     */
    public ActivitySkillUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 62 entries; a slot with no matching view is left
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's field order, not slot order. For example, the first seven are
     * slots 14, 59, 52, 36, 29, 26 and 43, and the last two are slots 4 and 8. The 1 declares one
     * local field, used for the toolbar.
     */
    public ActivitySkillUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.bradaro.worker.view.CarPhotoContentLayout) bindings[59]
            , (com.bradaro.worker.view.CarPhotoContentLayout) bindings[52]
            , (com.bradaro.worker.view.CarPhotoContentLayout) bindings[36]
            , (com.bradaro.worker.view.CarPhotoContentLayout) bindings[29]
            , (com.bradaro.worker.view.CarPhotoContentLayout) bindings[26]
            , (android.widget.EditText) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[60]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[54]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.bradaro.worker.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Space) bindings[61]
            , (android.widget.Space) bindings[45]
            , (android.widget.Space) bindings[53]
            , (android.widget.Space) bindings[37]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.bradaro.worker.view.SubmitText) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Adopts the toolbar binding so that it is treated as part of this one.
        setContainedBinding(this.toolbarLayout);
        // Slot 0 always holds the root, a RelativeLayout for this layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; the toolbar is invalidated next so that its
                // views refresh as well.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar keeps this binding pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.bradaro.worker.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in bit 0x1, turning a pending 0x2 into 0x3, and returns true; other ids
     * change nothing.
     */
    public final boolean onChangeToolbarLayout(com.bradaro.worker.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags under the lock, then runs any pending work in the
            // toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
