package com.bradaro.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the skill upload form. It has 61 child slots and one included toolbar.
 */
public class ActivitySkillUploadBindingImpl extends ActivitySkillUploadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 62 must equal the array size passed to mapBindings. The include is placed in slot 1
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {2131493312});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2–61 are ordinary views. Each index below is read by exactly one cast in the
        // constructor.
        sViewsWithIds.put(2131298330, 2);
        sViewsWithIds.put(2131298206, 3);
        sViewsWithIds.put(2131298389, 4);
        sViewsWithIds.put(2131298146, 5);
        sViewsWithIds.put(2131298143, 6);
        sViewsWithIds.put(2131296780, 7);
        sViewsWithIds.put(2131298417, 8);
        sViewsWithIds.put(2131298334, 9);
        sViewsWithIds.put(2131297897, 10);
        sViewsWithIds.put(2131297896, 11);
        sViewsWithIds.put(2131298054, 12);
        sViewsWithIds.put(2131298132, 13);
        sViewsWithIds.put(2131296495, 14);
        sViewsWithIds.put(2131297943, 15);
        sViewsWithIds.put(2131297942, 16);
        sViewsWithIds.put(2131298108, 17);
        sViewsWithIds.put(2131296800, 18);
        sViewsWithIds.put(2131296919, 19);
        sViewsWithIds.put(2131298107, 20);
        sViewsWithIds.put(2131298359, 21);
        sViewsWithIds.put(2131298106, 22);
        sViewsWithIds.put(2131296920, 23);
        sViewsWithIds.put(2131298105, 24);
        sViewsWithIds.put(2131296754, 25);
        sViewsWithIds.put(2131296545, 26);
        sViewsWithIds.put(2131298049, 27);
        sViewsWithIds.put(2131298240, 28);
        sViewsWithIds.put(2131296544, 29);
        sViewsWithIds.put(2131298048, 30);
        sViewsWithIds.put(2131298239, 31);
        sViewsWithIds.put(2131298342, 32);
        sViewsWithIds.put(2131297947, 33);
        sViewsWithIds.put(2131297946, 34);
        sViewsWithIds.put(2131298046, 35);
        sViewsWithIds.put(2131296543, 36);
        sViewsWithIds.put(2131297501, 37);
        sViewsWithIds.put(2131296751, 38);
        sViewsWithIds.put(2131298333, 39);
        sViewsWithIds.put(2131297895, 40);
        sViewsWithIds.put(2131297894, 41);
        sViewsWithIds.put(2131298045, 42);
        sViewsWithIds.put(2131296641, 43);
        sViewsWithIds.put(2131298360, 44);
        sViewsWithIds.put(2131297499, 45);
        sViewsWithIds.put(2131296747, 46);
        sViewsWithIds.put(2131298335, 47);
        sViewsWithIds.put(2131297900, 48);
        sViewsWithIds.put(2131297898, 49);
        sViewsWithIds.put(2131298047, 50);
        sViewsWithIds.put(2131297899, 51);
        sViewsWithIds.put(2131296538, 52);
        sViewsWithIds.put(2131297500, 53);
        sViewsWithIds.put(2131296748, 54);
        sViewsWithIds.put(2131298332, 55);
        sViewsWithIds.put(2131297892, 56);
        sViewsWithIds.put(2131298053, 57);
        sViewsWithIds.put(2131297893, 58);
        sViewsWithIds.put(2131296537, 59);
        sViewsWithIds.put(2131296746, 60);
        sViewsWithIds.put(2131297498, 61);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivitySkillUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 62 covers slots 0–61. Adding a view means raising both this count and the
        // IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    public ActivitySkillUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order. For example, slot
        // 14 comes first and slot 1 (the toolbar) is fifteenth. One local field (0) is the toolbar
        // binding.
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
        // Links the toolbar binding so its changes call onChangeToolbarLayout.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings relied on.
        this.rootLayout.setTag(null);
        // The root keeps a reference to this binding for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything is dirty. Nothing in this class depends on individual bits
                // beyond clearing them.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar along with this binding.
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
        // A pending rebind in the toolbar also makes this binding pending.
        if (toolbarLayout.hasPendingBindings()) {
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
        // Keeps the toolbar on the same lifecycle as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.bradaro.worker.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-object change, which sets bit 0x1. Any other field id is not handled.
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
            // Flags are reset before the child executes, so changes that arrive during the
            // toolbar's rebind still schedule another pass.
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
