/*
 * Binds a signature screen whose root includes the toolbar_layout layout as a nested binding. The
 * static block records that include and gives slots to twelve id-bearing views. The public
 * constructor maps the hierarchy into a 14-slot array, and the second constructor casts the slots
 * into the parent's fields and registers the toolbar as a contained binding. Invalidation, pending
 * checks, lifecycle owner and bind passes are all forwarded to that toolbar binding, so the two
 * stay in step. This class evaluates no expressions of its own.
 */
package com.bradaro.worker.databinding;

import com.bradaro.worker.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySignatureBindingImpl extends ActivitySignatureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 14 slots as the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the root at slot 0, and its binding takes slot 1 of the array;
        // this is why the id map starts at 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_area, 2);
        sViewsWithIds.put(R.id.signature_image, 3);
        sViewsWithIds.put(R.id.tv_sign_agreement_content, 4);
        sViewsWithIds.put(R.id.signature_text5, 5);
        sViewsWithIds.put(R.id.signature_view6, 6);
        sViewsWithIds.put(R.id.signature_image7, 7);
        sViewsWithIds.put(R.id.signature_text8, 8);
        sViewsWithIds.put(R.id.signature_text9, 9);
        sViewsWithIds.put(R.id.signature_text10, 10);
        sViewsWithIds.put(R.id.signature_image11, 11);
        sViewsWithIds.put(R.id.resign_button, 12);
        sViewsWithIds.put(R.id.value_text, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivitySignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field, index 0, which onFieldChange routes to the toolbar
        // binding. Arguments follow parent field order: after the toolbar come slot 11,
        // signature_image11, then slot 7, then slot 3.
        super(bindingComponent, root, 1
            , (com.bradaro.worker.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Links the toolbar binding to this one, so that it is handled as part of this binding
        // rather than on its own.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag mapping's own invalidation bit; bit 0x1 is kept for toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full refresh reaches its views too.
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
        // A pass is still pending while the included toolbar has unapplied work, even if this
        // binding's own flags are clear.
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
        // The same owner is passed down so the toolbar observes the same lifecycle as this
        // binding.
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
     * Only field id 0 is handled: it ORs in bit 0x1 and reports a change, so a pending 0x2 becomes
     * 0x3. Any other id returns false and leaves the flags untouched.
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
            // The flags are cleared under the lock before any work, and the toolbar's pending
            // bindings are then run in the same pass.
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
