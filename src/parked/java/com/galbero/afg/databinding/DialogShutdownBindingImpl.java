/*
 * Concrete binding for the shutdown dialog. A static table maps eight view ids to binding slots,
 * mapBindings walks the inflated tree once to fill a nine-slot array, and the private constructor
 * casts each slot into the base-class fields. executeBindings sets no view properties here; it
 * only clears the dirty mask, and mDirtyFlags is read and written under the instance lock.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class DialogShutdownBindingImpl extends DialogShutdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view and the ids take slots 1 to 8. The private constructor
        // reads the same indices, so a change on one side must be matched on the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_guideline, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.rightBgView, 4);
        sViewsWithIds.put(R.id.tipsText, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.restartButton, 7);
        sViewsWithIds.put(R.id.shutDownButton, 8);
    }

    public DialogShutdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogShutdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so nothing registers for change callbacks and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag after mapBindings has read it; setRootTag then links root to this
        // binding so later bind calls on that view return this object.
        this.settingLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so executeBindings runs at least
        // once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the general invalidation bit; hasPendingBindings then reports
                // true until executeBindings resets the mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not set.
        if (20 == variableId) {
            setParamWrapper((com.galbero.afg.data.counter.CounterParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParamWrapper(@Nullable com.galbero.afg.data.counter.CounterParamWrapper ParamWrapper) {
        // Stores the wrapper without setting a dirty bit or calling requestRebind.
        this.mParamWrapper = ParamWrapper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
