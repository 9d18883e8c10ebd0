/*
 * Binds the built-in dialog layout. It finds the root ConstraintLayout and four id-mapped views in
 * the inflated tree and passes them, cast to their view types, to the superclass constructor. A
 * dirty-flag word tracks pending work, but executeBindings only clears it, so no view value is set
 * from the KeyboardParam variable.
 */
package com.galbero.afg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.afg.R;

public class DialogBuiltInBindingImpl extends DialogBuiltInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id gets a slot from 1 to 4 in the array that mapBindings fills; slot 0 holds
        // the root layout, which the constructor reads separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.bgView, 3);
        sViewsWithIds.put(R.id.tabList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBuiltInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 5 entries: the root in
        // slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBuiltInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; onFieldChange handles that single slot,
        // number 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so the binding can later be found from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh flag 0x2.
                mDirtyFlags = 0x2L;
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
        // Only this one variable id is accepted; any other id returns false, telling the caller
        // that this layout did not take the variable.
        if (19 == variableId) {
            setParam((com.galbero.afg.dialog.keyboard.KeyboardParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable com.galbero.afg.dialog.keyboard.KeyboardParam Param) {
        // Stores the param only; this setter sets no dirty flag and requests no rebind.
        this.mParam = Param;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.galbero.afg.dialog.keyboard.KeyboardParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.afg.dialog.keyboard.KeyboardParam Param, int fieldId) {
        // Field id 0 is the whole-object change; it sets the Param flag 0x1 and returns true so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads Param here; the pass just resets the flags, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Param
        flag 1 (0x2L): null
    flag mapping end*/
}
