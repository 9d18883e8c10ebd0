/*
 * Concrete binding for the board test layout. It finds the layout's views once by walking the
 * inflated tree, passes them to the base class, and then runs the usual dirty-flag cycle with
 * nothing to bind. The layout declares no variables or expressions, so a rebind only clears the
 * single flag that invalidateAll sets. hasPendingBindings therefore returns true from construction
 * until the first executeBindings run.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogBoardTestBindingImpl extends DialogBoardTestBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the 14 ids take slots 1 to 14 and the array needs 15 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galbero.fgen.R.id.title, 1);
        sViewsWithIds.put(com.galbero.fgen.R.id.close, 2);
        sViewsWithIds.put(com.galbero.fgen.R.id.bgView, 3);
        sViewsWithIds.put(com.galbero.fgen.R.id.tv_self_test_item, 4);
        sViewsWithIds.put(com.galbero.fgen.R.id.tv_item_value, 5);
        sViewsWithIds.put(com.galbero.fgen.R.id.tv_self_range, 6);
        sViewsWithIds.put(com.galbero.fgen.R.id.boardTestContent, 7);
        sViewsWithIds.put(com.galbero.fgen.R.id.divider5, 8);
        sViewsWithIds.put(com.galbero.fgen.R.id.textView14, 9);
        sViewsWithIds.put(com.galbero.fgen.R.id.divider6, 10);
        sViewsWithIds.put(com.galbero.fgen.R.id.textView48, 11);
        sViewsWithIds.put(com.galbero.fgen.R.id.textView52, 12);
        sViewsWithIds.put(com.galbero.fgen.R.id.textView57, 13);
        sViewsWithIds.put(com.galbero.fgen.R.id.textView59, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBoardTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 here must stay one more than the highest slot in sViewsWithIds. Registering a
        // view at slot 15 without raising this count would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogBoardTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. Each slot is cast to its
        // parameter type in the base's field-name order. For example, bgView, registered as slot
        // 3, is the first view argument, and title, slot 1, is the eleventh.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root ConstraintLayout is taken from slot 0, and its tag is cleared once mapping is
        // done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones. This call replaces that
        // value with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in these methods locks on this object, so setting and
        // clearing flags cannot interleave.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no expressions, so running the bindings only resets the flags. After that,
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
