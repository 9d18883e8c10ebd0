/*
 * Concrete binding for adapter_seq_wave_item. It has no variables and no expressions, so a rebind
 * only clears the pending flag. The seven text views are found by id through sViewsWithIds in
 * slots 1 to 7, and the root LinearLayout sits in slot 0.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public class AdapterSeqWaveItemBindingImpl extends AdapterSeqWaveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to one slot of the 8-entry bindings array, and the super call must read the
        // same slots, e.g. event from 6 and goTo from 7.
        sViewsWithIds.put(R.id.sn, 1);
        sViewsWithIds.put(R.id.wave, 2);
        sViewsWithIds.put(R.id.loop, 3);
        sViewsWithIds.put(R.id.length, 4);
        sViewsWithIds.put(R.id.wait, 5);
        sViewsWithIds.put(R.id.event, 6);
        sViewsWithIds.put(R.id.goTo, 7);
    }

    public AdapterSeqWaveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slot 0 for the root plus the seven
        // id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterSeqWaveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared; the child views were located by id.
        this.llSeq.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // Returns true for every id without storing any value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
