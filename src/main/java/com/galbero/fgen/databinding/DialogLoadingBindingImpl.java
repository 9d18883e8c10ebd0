/*
 * Binds dialog_loading views without computing anything, because the layout declares no variables
 * and no observed fields. The public constructor asks mapBindings to walk the inflated tree into
 * an eight-slot array. It uses the static id table for slots 1 to 7 and puts the root
 * ConstraintLayout in slot 0, then passes the slots to the parent constructor in field order. The
 * dirty word only drives the rebind cycle: invalidateAll sets it and executeBindings clears it.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.leftBgView, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.reboot, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings run.
     */
    private long mDirtyFlags = -1L;

    public DialogLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
