/*
 * Maps the dialog_seq_wave_form view tree into a fixed array and tracks changed inputs as bits in
 * mDirtyFlags, which setters and LiveData callbacks set under the object lock. executeBindings
 * takes and clears that mask, then rebuilds the title from item, the apply button from the
 * wrapper's applyState value and orderEdit from the wrapper's name value. Each view is refreshed
 * only when its mask matches. Both LiveData objects are registered again on each pass that reads
 * them, so their later changes come back through onFieldChange as dirty bits.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class DialogSeqWaveFormBindingImpl extends DialogSeqWaveFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each view that has only an id its slot, 4 to 13; slots 0 to 3 are the root, title,
        // orderEdit and applyButton, found through their binding tags.
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.bgView, 5);
        sViewsWithIds.put(R.id.nameText, 6);
        sViewsWithIds.put(R.id.rowMultilineList, 7);
        sViewsWithIds.put(R.id.loadButton, 8);
        sViewsWithIds.put(R.id.newButton, 9);
        sViewsWithIds.put(R.id.clearButton, 10);
        sViewsWithIds.put(R.id.saveButton, 11);
        sViewsWithIds.put(R.id.saveAsButton, 12);
        sViewsWithIds.put(R.id.backButton, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSeqWaveFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen child views, up to the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSeqWaveFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots match the three cases in onFieldChange; each array index here must
        // equal the slot mapped for that view.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were needed only to locate these views during mapping.
        this.applyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderEdit.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested later (0x28, 0x31, 0x34 and 0x35), so the next
                // pass refreshes all three bound views; it also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x20L;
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
        // 13, 19 and 27 are the accepted variable ids; any other id returns false. A null value
        // for id 13 throws NullPointerException on unboxing.
        if (13 == variableId) {
            setItem((int) variable);
        }
        else if (19 == variableId) {
            setParam((com.galbero.afg.dialog.keyboard.KeyboardParam) variable);
        }
        else if (27 == variableId) {
            setSequenceParamWrapper((com.galbero.afg.data.seq.SequenceParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(int Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 falls only inside the 0x28 mask, so changing item rebuilds just the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setParam(@Nullable com.galbero.afg.dialog.keyboard.KeyboardParam Param) {
        this.mParam = Param;
    }
    public void setSequenceParamWrapper(@Nullable com.galbero.afg.data.seq.SequenceParamWrapper SequenceParamWrapper) {
        this.mSequenceParamWrapper = SequenceParamWrapper;
        synchronized(this) {
            // 0x10 falls inside 0x31, 0x34 and 0x35, so a new wrapper refreshes the apply button
            // and orderEdit but not the title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order differs from the other dialog: here slot 0 is the applyState LiveData and
        // slot 2 the name LiveData, matching the updateLiveDataRegistration calls below.
        switch (localFieldId) {
            case 0 :
                return onChangeSequenceParamWrapperApplyStateValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeParam((com.galbero.afg.dialog.keyboard.KeyboardParam) object, fieldId);
            case 2 :
                return onChangeSequenceParamWrapperNameValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperApplyStateValue(androidx.lifecycle.LiveData<java.lang.Boolean> SequenceParamWrapperApplyStateValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls inside the 0x31 and 0x35 masks, so only the apply button is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.afg.dialog.keyboard.KeyboardParam Param, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperNameValue(androidx.lifecycle.LiveData<java.lang.String> SequenceParamWrapperNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls inside the 0x34 and 0x35 masks, so only orderEdit is recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int item = mItem;
        java.lang.String paramSourceSequenceString = null;
        boolean sequenceParamWrapperApplyStateValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> sequenceParamWrapperNameValue = null;
        float sequenceParamWrapperApplyStateValueBooleanViewAlpha = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sequenceParamWrapperApplyStateValue = null;
        com.galbero.afg.data.seq.SequenceParamWrapper sequenceParamWrapper = mSequenceParamWrapper;
        java.lang.String sequenceParamWrapperNameValueGetValue = null;
        com.galbero.afg.data.StringPropertyWrapper sequenceParamWrapperName = null;
        com.galbero.afg.data.BooleanPropertyWrapper sequenceParamWrapperApplyState = null;

        if ((dirtyFlags & 0x28L) != 0) {
                // read item + 1
                item = item + 1;

                // read @{sequence.channel} + item
                paramSourceSequenceString = this.title.getResources().getString(R.string.api_fgen_source_sequence_channel) + item;
        }
        // 0x35 is the union of the two inner masks, so one test skips both wrapper reads.
        if (((dirtyFlags & 0x35L)) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.applyState
                    sequenceParamWrapperApplyState = sequenceParamWrapper.getApplyState();
                }


                if (sequenceParamWrapperApplyState != null) {
                    // read sequenceParamWrapperApplyState.getValue()
                    sequenceParamWrapperApplyStateValue = sequenceParamWrapperApplyState.getValue();
                }
                // Re-registering slot 0 on each pass drops the LiveData of a replaced wrapper;
                // observation also needs a lifecycle owner on this binding.
                updateLiveDataRegistration(0, sequenceParamWrapperApplyStateValue);


                // read !sequenceParamWrapperApplyStateValue.getValue()
                sequenceParamWrapperApplyStateValueBoolean = !ViewDataBinding.safeUnbox(sequenceParamWrapperApplyStateValue != null ? sequenceParamWrapperApplyStateValue.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (sequenceParamWrapperApplyStateValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read sequenceParamWrapperApplyStateValueBoolean ? 1.0f : 0.5f
                sequenceParamWrapperApplyStateValueBooleanViewAlpha = ((sequenceParamWrapperApplyStateValueBoolean) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.name
                    sequenceParamWrapperName = sequenceParamWrapper.getName();
                }

                if (sequenceParamWrapperName != null) {
                    // read sequenceParamWrapperName.value
                    sequenceParamWrapperNameValue = sequenceParamWrapperName.getValue();
                }
                // Slot 2 follows the name LiveData in the same way, or stops observing when it is
                // null.
                updateLiveDataRegistration(2, sequenceParamWrapperNameValue);


                if (sequenceParamWrapperNameValue != null) {
                    // read sequenceParamWrapperNameValue.getValue()
                    sequenceParamWrapperNameValueGetValue = sequenceParamWrapperNameValue.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                // View.setAlpha needs API 11; setEnabled below runs on every API level.
                this.applyButton.setAlpha(sequenceParamWrapperApplyStateValueBooleanViewAlpha);
            }
                this.applyButton.setEnabled(sequenceParamWrapperApplyStateValueBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null whenever the wrapper, its name or the LiveData value is missing.
            com.galbero.afg.util.UtilKt.setText(this.orderEdit, sequenceParamWrapperNameValueGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.title, paramSourceSequenceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sequenceParamWrapper.applyState.value
        flag 1 (0x2L): param
        flag 2 (0x4L): sequenceParamWrapper.name.value
        flag 3 (0x8L): item
        flag 4 (0x10L): sequenceParamWrapper
        flag 5 (0x20L): null
        flag 6 (0x40L): !sequenceParamWrapperApplyStateValue.getValue() ? 1.0f : 0.5f
        flag 7 (0x80L): !sequenceParamWrapperApplyStateValue.getValue() ? 1.0f : 0.5f
    flag mapping end*/
}
