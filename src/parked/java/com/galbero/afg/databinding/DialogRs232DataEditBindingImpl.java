/*
 * Maps the dialog_rs232_data_edit view tree into a fixed array, keeps a bitmask of which inputs
 * changed, and on each rebind pass recomputes only the views whose inputs are marked. Setters and
 * LiveData callbacks OR bits into mDirtyFlags under the object lock. executeBindings snapshots and
 * clears that mask, then reads item and the wrapper's rs232DataLength and rs232Apply values to set
 * the title, the data-length text and the apply button. The two LiveData objects are registered
 * again on each pass that reads them, so later changes come back through onFieldChange as dirty
 * bits and trigger another pass.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class DialogRs232DataEditBindingImpl extends DialogRs232DataEditBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has only an id its slot in the bindings array, slots 4 to 14; slots
        // 0 to 3 hold the root, title, dataLengthEdit and applyButton, which mapBindings finds
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.bgView, 5);
        sViewsWithIds.put(R.id.dataLengthText, 6);
        sViewsWithIds.put(R.id.spacingText, 7);
        sViewsWithIds.put(R.id.snEdit, 8);
        sViewsWithIds.put(R.id.DataGridList, 9);
        sViewsWithIds.put(R.id.loadButton, 10);
        sViewsWithIds.put(R.id.clearButton, 11);
        sViewsWithIds.put(R.id.saveButton, 12);
        sViewsWithIds.put(R.id.saveAsButton, 13);
        sViewsWithIds.put(R.id.backButton, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRs232DataEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus fourteen child views, up to the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogRs232DataEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one per case in onFieldChange; each array index
        // used here must equal the slot that view received in sViewsWithIds or the static block.
        super(bindingComponent, root, 3
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The tags only served to locate these views during mapping, so they are cleared once the
        // references are held.
        this.applyButton.setTag(null);
        this.dataLengthEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first pass so every bound view is filled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x28, 0x32, 0x34 and 0x36), so
                // this single bit makes the next pass refresh the title, the data length and the
                // apply button; it also replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13, 19 and 27 are the variable ids this layout accepts; any other id returns false so
        // the caller can tell it was not consumed. For id 13 the cast unboxes, so a null value
        // throws NullPointerException.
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
        // Tells property listeners that the bindable item changed, before the views are refreshed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setParam(@Nullable com.galbero.afg.dialog.keyboard.KeyboardParam Param) {
        this.mParam = Param;
    }
    public void setSequenceParamWrapper(@Nullable com.galbero.afg.data.seq.SequenceParamWrapper SequenceParamWrapper) {
        this.mSequenceParamWrapper = SequenceParamWrapper;
        synchronized(this) {
            // 0x10 falls inside the 0x32, 0x34 and 0x36 masks, so a new wrapper refreshes the
            // data-length text and the apply button but leaves the title alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 are the LiveData objects registered in executeBindings; a true result
        // makes the base class request a rebind, and false leaves the views untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.galbero.afg.dialog.keyboard.KeyboardParam) object, fieldId);
            case 1 :
                return onChangeSequenceParamWrapperRs232DataLengthValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeSequenceParamWrapperRs232ApplyValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.afg.dialog.keyboard.KeyboardParam Param, int fieldId) {
        // fieldId 0 stands for a change to the whole object rather than to one property; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperRs232DataLengthValue(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> SequenceParamWrapperRs232DataLengthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls inside the 0x32 and 0x36 masks, so only the data-length text is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperRs232ApplyValue(androidx.lifecycle.LiveData<java.lang.Boolean> SequenceParamWrapperRs232ApplyValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls inside the 0x34 and 0x36 masks, so only the apply button is
                    // recomputed.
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
            // Copying and clearing under the lock means bits set by another thread while this pass
            // runs stay in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int item = mItem;
        java.lang.String paramSourceSequenceRs232DataString = null;
        boolean sequenceParamWrapperRs232ApplyValueBoolean = false;
        float sequenceParamWrapperRs232ApplyValueBooleanViewAlpha = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> sequenceParamWrapperRs232ApplyValue = null;
        com.galbero.afg.data.seq.SequenceParamWrapper sequenceParamWrapper = mSequenceParamWrapper;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> sequenceParamWrapperRs232DataLengthValue = null;
        com.galbero.afg.data.DoublePropertyWrapper sequenceParamWrapperRs232DataLength = null;
        java.lang.String sequenceParamWrapperRs232DataLengthValueFirst = null;
        com.galbero.afg.data.BooleanPropertyWrapper sequenceParamWrapperRs232Apply = null;
        kotlin.Pair<java.lang.String, java.lang.String> sequenceParamWrapperRs232DataLengthValueGetValue = null;

        // 0x28 means item changed or a full refresh was requested. Example with item 2: the
        // sequence-channel string, then 2, a space, then the rs232-data string.
        if ((dirtyFlags & 0x28L) != 0) {
                // read @{sequence.channel} + item + " " + @{rs232.data}
                paramSourceSequenceRs232DataString = this.title.getResources().getString(R.string.api_fgen_source_sequence_channel) + item
                        + " " + this.title.getResources().getString(R.string.api_fgen_source_rs232_data);
        }
        // 0x36 is the union of the two inner masks, so one test skips both wrapper reads when
        // neither the wrapper nor its values changed.
        if (((dirtyFlags & 0x36L)) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                // A null wrapper, or a null at any later step of the chain, leaves the text null
                // instead of throwing.
                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.rs232DataLength
                    sequenceParamWrapperRs232DataLength = sequenceParamWrapper.getRs232DataLength();
                }


                if (sequenceParamWrapperRs232DataLength != null) {
                    // read sequenceParamWrapperRs232DataLength.getValue()
                    sequenceParamWrapperRs232DataLengthValue = sequenceParamWrapperRs232DataLength.getValue();
                }
                // Registering slot 1 on every pass follows a replaced wrapper: the previous
                // LiveData stops being observed and the new one, or none when it is null, takes
                // its place. Observation also needs a lifecycle owner set on this binding.
                updateLiveDataRegistration(1, sequenceParamWrapperRs232DataLengthValue);


                if (sequenceParamWrapperRs232DataLengthValue != null) {
                    // read sequenceParamWrapperRs232DataLengthValue.getValue()
                    sequenceParamWrapperRs232DataLengthValueGetValue = sequenceParamWrapperRs232DataLengthValue.getValue();
                }


                // Only the Pair's first string is displayed; the second one is never read here.
                if (sequenceParamWrapperRs232DataLengthValueGetValue != null) {
                    // read sequenceParamWrapperRs232DataLengthValue.getValue().getFirst()
                    sequenceParamWrapperRs232DataLengthValueFirst = sequenceParamWrapperRs232DataLengthValueGetValue.getFirst();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.rs232Apply
                    sequenceParamWrapperRs232Apply = sequenceParamWrapper.getRs232Apply();
                }


                if (sequenceParamWrapperRs232Apply != null) {
                    // read sequenceParamWrapperRs232Apply.getValue()
                    sequenceParamWrapperRs232ApplyValue = sequenceParamWrapperRs232Apply.getValue();
                }
                // Slot 2 tracks the apply flag in the same way as slot 1 tracks the data length.
                updateLiveDataRegistration(2, sequenceParamWrapperRs232ApplyValue);


                // read !sequenceParamWrapperRs232ApplyValue.getValue()
                sequenceParamWrapperRs232ApplyValueBoolean = !ViewDataBinding.safeUnbox(sequenceParamWrapperRs232ApplyValue != null ? sequenceParamWrapperRs232ApplyValue.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (sequenceParamWrapperRs232ApplyValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read sequenceParamWrapperRs232ApplyValueBoolean ? 1.0f : 0.5f
                sequenceParamWrapperRs232ApplyValueBooleanViewAlpha = ((sequenceParamWrapperRs232ApplyValueBoolean) ? (1.0f) : (0.5f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                // View.setAlpha needs API 11, hence the guard around it; setEnabled below runs on
                // every API level.
                this.applyButton.setAlpha(sequenceParamWrapperRs232ApplyValueBooleanViewAlpha);
            }
                this.applyButton.setEnabled(sequenceParamWrapperRs232ApplyValueBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives null whenever any step of the data-length chain was null.
            com.galbero.afg.util.UtilKt.setText(this.dataLengthEdit, sequenceParamWrapperRs232DataLengthValueFirst);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.title, paramSourceSequenceRs232DataString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): sequenceParamWrapper.rs232DataLength.value
        flag 2 (0x4L): sequenceParamWrapper.rs232Apply.value
        flag 3 (0x8L): item
        flag 4 (0x10L): sequenceParamWrapper
        flag 5 (0x20L): null
        flag 6 (0x40L): !sequenceParamWrapperRs232ApplyValue.getValue() ? 1.0f : 0.5f
        flag 7 (0x80L): !sequenceParamWrapperRs232ApplyValue.getValue() ? 1.0f : 0.5f
    flag mapping end*/
}
