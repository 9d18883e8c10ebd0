/*
 * Concrete binding for the start menu dialog. It maps the root `ConstraintLayout`, `bgView` and
 * `tableRecycler` into fields and tracks dirty bits, but writes nothing to any view. One
 * observable slot is declared for `param`, and `onFieldChange` sets bit 0x1 for it.
 * `invalidateAll` sets 0x2, and `executeBindings` only clears the bits.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class DialogStartMenuBindingImpl extends DialogStartMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two named views to slots 1 and 2; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.tableRecycler, 2);
    }
    /**
     * The root from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogStartMenuBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogStartMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching `onFieldChange` case 0; `bgView` and `tableRecycler` come
        // from slots 1 and 2.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, distinct from the 0x1 bit used for `param`.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than `BR.param`, so the caller can tell the value was not
        // applied.
        boolean variableSet = true;
        if (BR.param == variableId) {
            setParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no dirty bit is set, no rebind is requested, and nothing registers it
     * for change callbacks here.
     */
    public void setParam(@Nullable com.galbero.fgen.dialog.keyboard.KeyboardParam Param) {
        this.mParam = Param;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for `BR._all`; any other field id is ignored.
     */
    private boolean onChangeParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param, int fieldId) {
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
        // Clears every bit under the lock, so `hasPendingBindings` returns false afterwards until
        // a new change arrives.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
    flag mapping end*/
}
