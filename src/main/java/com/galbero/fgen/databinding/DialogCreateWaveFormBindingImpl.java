/*
 * Concrete binding for the wave form dialog. Its static table maps each view id to a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the parent's fields.
 * With no variables and no observed fields, the single dirty bit only tracks whether the first
 * binding pass has run, and executeBindings just clears it without touching any view.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public class DialogCreateWaveFormBindingImpl extends DialogCreateWaveFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root. The
        // casts in the private constructor rely on these exact indices, so changing a number here
        // needs the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.bgView, 3);
        sViewsWithIds.put(R.id.freqCplText, 4);
        sViewsWithIds.put(R.id.functionEdit, 5);
        sViewsWithIds.put(R.id.phaseText, 6);
        sViewsWithIds.put(R.id.phaseEdit, 7);
        sViewsWithIds.put(R.id.lengthText, 8);
        sViewsWithIds.put(R.id.lengthEdit, 9);
        sViewsWithIds.put(R.id.dutyText, 10);
        sViewsWithIds.put(R.id.dutyEdit, 11);
        sViewsWithIds.put(R.id.symmetryText, 12);
        sViewsWithIds.put(R.id.symmetryEdit, 13);
        sViewsWithIds.put(R.id.cyclesText, 14);
        sViewsWithIds.put(R.id.cyclesEdit, 15);
        sViewsWithIds.put(R.id.applyButton, 16);
        sViewsWithIds.put(R.id.cancelButton, 17);
        sViewsWithIds.put(R.id.waveFrom, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogCreateWaveFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots covers the root plus the 18 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogCreateWaveFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has to mark
        // anything dirty.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (View) bindings[3]
            , (Button) bindings[17]
            , (ImageView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (ComposeView) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then stores this binding on the root, which is
        // how a later bind on the same view finds it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first pass. Until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means that everything needs
                // binding.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever reaches this method with a field
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no bound expressions, so the pass only resets the flags. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
