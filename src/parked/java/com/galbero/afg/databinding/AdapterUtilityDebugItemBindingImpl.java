/*
 * Concrete binding for the debug item layout, with no variables or expressions to evaluate. The
 * static block assigns each view id a slot from 1 to 10. The constructor has mapBindings fill an
 * 11-slot array, with slot 0 for the root ConstraintLayout, then casts the slots into the parent
 * constructor. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field,
 * guarded by synchronized(this).
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class AdapterUtilityDebugItemBindingImpl extends AdapterUtilityDebugItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indexes into the array that mapBindings returns. Slot 0 is the root, so
        // ten ids plus the root give the 11 passed in the constructor; a new id would need a new
        // slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.debug_dialog_title, 1);
        sViewsWithIds.put(R.id.debug_dialog_switch, 2);
        sViewsWithIds.put(R.id.rendering_time_title, 3);
        sViewsWithIds.put(R.id.rendering_time_switch, 4);
        sViewsWithIds.put(R.id.startup_process_title, 5);
        sViewsWithIds.put(R.id.startup_process_switch, 6);
        sViewsWithIds.put(R.id.last_commit_id_title, 7);
        sViewsWithIds.put(R.id.last_commit_id_text, 8);
        sViewsWithIds.put(R.id.export_logs_title, 9);
        sViewsWithIds.put(R.id.export_logs_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterUtilityDebugItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observable local fields are declared. The casts follow the parent's parameter order
     * rather than slot order: for example slot 2 (debug_dialog_switch) comes first and slot 10
     * (export_logs_button) third.
     */
    private AdapterUtilityDebugItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so that a later bind on the same view can
        // find it.
        setRootTag(root);
        // The dirty flag starts as all ones and is then set to 0x1, so a rebind is scheduled right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the all-ones start value before the first
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, running the bindings only clears the flag, so hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
