/*
 * Maps the coupling popup's views to the fields of SettingCouplingPopupLayoutBinding and keeps the
 * binding life cycle trivial. The constructor finds thirteen views by id, passes them with the
 * root to the superclass, and marks the binding dirty. With no variables or observed fields, each
 * binding pass only resets the flags.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

/**
 * Binding for R.layout.setting_coupling_popup_layout, written in the form the data binding compiler
 * generates (the build has no binding compiler). The layout has no binding expressions: every view
 * is found by its id, and executeBindings only clears the dirty flags. The root is the coupling
 * container.
 */
public class SettingCouplingPopupLayoutBindingImpl extends SettingCouplingPopupLayoutBinding {

    /**
     * No included layouts, so only this layout's own views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ampSpinner, 1);
        sViewsWithIds.put(R.id.ampText, 2);
        sViewsWithIds.put(R.id.ampValue, 3);
        sViewsWithIds.put(R.id.baseSpinner, 4);
        sViewsWithIds.put(R.id.baseText, 5);
        sViewsWithIds.put(R.id.freeSpinner, 6);
        sViewsWithIds.put(R.id.freeText, 7);
        sViewsWithIds.put(R.id.freeValue, 8);
        sViewsWithIds.put(R.id.phaseSpinner, 9);
        sViewsWithIds.put(R.id.phaseText, 10);
        sViewsWithIds.put(R.id.phaseValue, 11);
        sViewsWithIds.put(R.id.trigSwitch, 12);
        sViewsWithIds.put(R.id.trigText, 13);
    }

    /**
     * 14 slots: the root in slot 0 and the thirteen id-mapped views in 1 to 13.
     */
    public SettingCouplingPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts must match the view types in the layout. Slot 12 is a SwitchButtonXml, and the root
     * from slot 0 is passed sixth, following the superclass parameter order.
     */
    private SettingCouplingPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.galbero.fgen.view.SwitchButtonXml) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's layout tag now that it is held in the coupling field.
        this.coupling.setTag(null);
        setRootTag(root);
        // Schedules one pass; hasPendingBindings stays true until that pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Reports every variable id as accepted, but stores nothing and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
