/*
 * Concrete binding for the dialog_built_in layout. It locates the root and the four id views by
 * walking the inflated tree, hands them to the base class, and keeps a dirty-flag word for its one
 * variable, param. setVariable routes the generic BR.param id to setParam. onFieldChange sets flag
 * 0x1 when the tracked param reports a change to all its properties. No layout expression reads
 * the flags, so executeBindings only clears them.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public class DialogBuiltInBindingImpl extends DialogBuiltInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the four ids take slots 1 to 4, which is why mapBindings below is
     * asked for 5 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galbero.fgen.R.id.title, 1);
        sViewsWithIds.put(com.galbero.fgen.R.id.close, 2);
        sViewsWithIds.put(com.galbero.fgen.R.id.bgView, 3);
        sViewsWithIds.put(com.galbero.fgen.R.id.tabList, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBuiltInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBuiltInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0, the id that onFieldChange maps to param.
        // The views are cast into the base's field-name order: bgView from slot 3, close from 2,
        // tabList from 4 and title from 1.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-rebind flag. The plain assignment overwrites rather
                // than ORs, so any pending 0x1 is dropped.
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
        // Any other id leaves variableSet false, so a caller using the generic setter can tell the
        // variable is not part of this layout.
        if (BR.param == variableId) {
            setParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable KeyboardParam Param) {
        this.mParam = Param;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is param; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(KeyboardParam Param, int fieldId) {
        // Only a change to all properties (BR._all) sets flag 0x1 and returns true. A change to a
        // single named property returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears both bits at once; no view is updated, because the layout uses no expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): null
    flag mapping end*/
}
