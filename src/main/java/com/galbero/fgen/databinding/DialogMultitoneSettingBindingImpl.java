/*
 * Maps the multitone dialog's inflated views into the fields of DialogMultitoneSettingBinding and
 * keeps the single dirty bit that the binding framework's rebind cycle reads. The public
 * constructor runs mapBindings over the view tree using sViewsWithIds. The private constructor
 * then casts each array slot into the superclass, tags the root and calls invalidateAll.
 * setVariable sends three variable ids to their setters. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this object.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

/**
 * Binding for R.layout.dialog_multitone_setting, written in the form the data binding compiler
 * generates (the build has no binding compiler). The layout has no binding expressions: every view
 * is found by its id, and executeBindings only clears the dirty flags. The three variables are only
 * stored: the dialog fills the value fields itself.
 */
public class DialogMultitoneSettingBindingImpl extends DialogMultitoneSettingBinding {

    /**
     * No included layouts, so mapBindings finds views by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to the slot it fills in the bindings array. Slot 0 is the root, so the
     * numbers start at 1 and must match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 1);
        sViewsWithIds.put(R.id.bgView, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.spacingEdit, 4);
        sViewsWithIds.put(R.id.spacingText, 5);
        sViewsWithIds.put(R.id.startFreqEdit, 6);
        sViewsWithIds.put(R.id.startFreqText, 7);
        sViewsWithIds.put(R.id.stopFreqEdit, 8);
        sViewsWithIds.put(R.id.stopFreqText, 9);
        sViewsWithIds.put(R.id.tableCompose, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.toneCountEdit, 12);
        sViewsWithIds.put(R.id.toneCountText, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMultitoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 is the root in slot 0 plus the 13 ids mapped above, which fill slots 1 to
        // 13. A new view id needs a larger count and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogMultitoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false. A cast that does not match the view found in its slot
        // throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 always holds the root, which must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, so the tag is left free.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding from the root view
        // returns this instance.
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the scheduled rebind may read later from another call
        // path.
        synchronized(this) {
                // Bit 0 is the only flag. Setting it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule a rebind rather than running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and becomes false only for an id not handled below. The caller reads the
        // result to learn whether this binding took the variable.
        boolean variableSet = true;
        if (BR.param == variableId) {
            // A value of another type throws ClassCastException here, while null passes through
            // and clears the field.
            setParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) variable);
        }
        else if (BR.channelID == variableId) {
            // safeUnbox turns a null Integer into 0 instead of throwing, so clearing the channel
            // id stores 0.
            setChannelID(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else if (BR.sequenceParamWrapper == variableId) {
            setSequenceParamWrapper((com.galbero.fgen.data.seq.SequenceParamWrapper) variable);
        }
        else {
            // Unknown ids leave every field as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable com.galbero.fgen.dialog.keyboard.KeyboardParam Param) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mParam = Param;
    }

    @Override
    public void setChannelID(int ChannelID) {
        // Stored as a plain int; setVariable has already unboxed it.
        this.mChannelID = ChannelID;
    }

    @Override
    public void setSequenceParamWrapper(@Nullable com.galbero.fgen.data.seq.SequenceParamWrapper SequenceParamWrapper) {
        // Stores the reference only, with no dirty flag or rebind.
        this.mSequenceParamWrapper = SequenceParamWrapper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view; the next invalidateAll sets bit
            // 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
