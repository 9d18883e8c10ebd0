/*
 * Binds a sequence-editing dialog's views to an int item and a SequenceParamWrapper. The item sets
 * the title text. LiveData reached through the wrapper drive the name text and the enabled state
 * and alpha of the apply, clear, insert and delete buttons. Setters and LiveData change callbacks
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, recomputes only the affected values, and writes them to the views. Bits 0x1 to 0x20
 * stand for the six observed fields, 0x40 and 0x80 for the item and wrapper variables, and 0x100
 * for a full refresh. Higher bits are set only inside executeBindings, to decide which dependent
 * reads to make.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.util.UtilKt;

@SuppressWarnings("unchecked")
public class DialogSeqQiqiuWaveFormBindingImpl extends DialogSeqQiqiuWaveFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 18 of the array that mapBindings fills. Slots 0 to 6 hold the
     * root and the six views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.bgView, 8);
        sViewsWithIds.put(R.id.nameText, 9);
        sViewsWithIds.put(R.id.rowMultilineList, 10);
        sViewsWithIds.put(R.id.loadButton, 11);
        sViewsWithIds.put(R.id.newButton, 12);
        sViewsWithIds.put(R.id.saveButton, 13);
        sViewsWithIds.put(R.id.saveAsButton, 14);
        sViewsWithIds.put(R.id.backButton, 15);
        sViewsWithIds.put(R.id.listIndex, 16);
        sViewsWithIds.put(R.id.listArrowLeft, 17);
        sViewsWithIds.put(R.id.listArrowRight, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSeqQiqiuWaveFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 19-slot array, indexed as the
        // constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSeqQiqiuWaveFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one slot for each field id 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags these views carried for mapping, so their tag slots are free once
        // binding is set up.
        this.applyButton.setTag(null);
        this.clearButton.setTag(null);
        this.deleteButton.setTag(null);
        this.insertButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderEdit.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, because no values have been written to the views yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because every mask tested in executeBindings
                // contains 0x100. That one bit therefore forces every view value to be recomputed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set, and executeBindings clears them all when
            // it takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Unboxing the cast throws NullPointerException on null and ClassCastException on a
            // non-Integer.
            setItem((int) variable);
        }
        else if (BR.param == variableId) {
            setParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) variable);
        }
        else if (BR.sequenceParamWrapper == variableId) {
            setSequenceParamWrapper((com.galbero.fgen.data.seq.SequenceParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which only the title mask 0x140 contains, so only the title is rebuilt.
     */
    public void setItem(int Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setParam(@Nullable com.galbero.fgen.dialog.keyboard.KeyboardParam Param) {
        this.mParam = Param;
    }
    /**
     * Sets bit 0x80, which every wrapper mask contains, so all wrapper-derived views are
     * recomputed. Their LiveData registrations are also moved to the new wrapper.
     */
    public void setSequenceParamWrapper(@Nullable com.galbero.fgen.data.seq.SequenceParamWrapper SequenceParamWrapper) {
        this.mSequenceParamWrapper = SequenceParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.sequenceParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids passed to updateLiveDataRegistration, and each
        // handler sets a matching dirty bit. It returns true only when a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSequenceParamWrapperSeqEditStateAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSequenceParamWrapperSelectItem((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSequenceParamWrapperSeqListSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) object, fieldId);
            case 4 :
                return onChangeSequenceParamWrapperApplyStateAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSequenceParamWrapperNameValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperSeqEditStateAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SequenceParamWrapperSeqEditStateAvailable, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other field id is
        // ignored and returns false. The five handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperSelectItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> SequenceParamWrapperSelectItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperSeqListSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> SequenceParamWrapperSeqListSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperApplyStateAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SequenceParamWrapperApplyStateAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperNameValue(androidx.lifecycle.LiveData<java.lang.String> SequenceParamWrapperNameValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change that arrives while the
        // views are being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int item = mItem;
        com.galbero.fgen.data.seq.SequenceParamWrapper sequenceParamWrapper = mSequenceParamWrapper;
        boolean deleteEnabled = true;
        java.lang.String titleText = null;
        boolean seqEditAvailable;
        float clearAlpha;
        boolean applyEnabled;
        float applyAlpha;
        java.lang.String sequenceParamWrapperNameValueGetValue;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sequenceParamWrapperSelectItem;
        java.lang.Integer sequenceParamWrapperSelectItemGetValue;
        boolean editableWithSelection;
        boolean seqListSizeGreaterThan1;
        boolean insertEnabled;
        float insertAlpha;
        float deleteAlpha;

        // Mask 0x140 means item or a full refresh. Example: item 0 gives the channel label
        // followed by "1".
        if ((dirtyFlags & 0x140L) != 0) {
            // read channel label + (item + 1)
            titleText = this.title.getResources().getString(R.string.api_fgen_source_sequence_channel) + (item + 1);
        }

        // 0x1b7 covers the wrapper, a full refresh and the five wrapper LiveData bits. If none of
        // these is set, the defaults in the else branch are used but never written, because each
        // view write below checks a narrower mask.
        if ((dirtyFlags & 0x1b7L) != 0) {
            if ((dirtyFlags & 0x187L) != 0) {
                com.galbero.fgen.data.BooleanPropertyWrapper sequenceParamWrapperSeqEditState = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> sequenceParamWrapperSeqEditStateAvailable = null;

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.seqEditState
                    sequenceParamWrapperSeqEditState = sequenceParamWrapper.getSeqEditState();
                }
                if (sequenceParamWrapperSeqEditState != null) {
                    // read sequenceParamWrapper.seqEditState.available
                    sequenceParamWrapperSeqEditStateAvailable = sequenceParamWrapperSeqEditState.getAvailable();
                }
                // Moves the observer in slot 0 to this LiveData; a null here drops the
                // observation. This keeps the observer on whichever wrapper is current.
                updateLiveDataRegistration(0, sequenceParamWrapperSeqEditStateAvailable);

                // read sequenceParamWrapper.seqEditState.available.getValue()
                seqEditAvailable = ViewDataBinding.safeUnbox(sequenceParamWrapperSeqEditStateAvailable != null ? sequenceParamWrapperSeqEditStateAvailable.getValue() : null);

                if ((dirtyFlags & 0x181L) != 0) {
                    if(seqEditAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x40000 records that edit is available, and only then is selectItem read
                // below.
                if ((dirtyFlags & 0x187L) != 0) {
                    if(seqEditAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // A disabled button is drawn at half opacity; the same 1 or 0.5 rule is used
                    // for every button.
                    clearAlpha = ((seqEditAvailable) ? (1f) : (0.5f));
                }
                else {
                    clearAlpha = 0f;
                }
            }
            else {
                // None of the edit-related inputs changed, so the clear, insert and delete buttons
                // are not rewritten and these values go unused.
                seqEditAvailable = false;
                clearAlpha = 0f;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                com.galbero.fgen.data.BooleanPropertyWrapper sequenceParamWrapperApplyState = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> sequenceParamWrapperApplyStateAvailable = null;

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.applyState
                    sequenceParamWrapperApplyState = sequenceParamWrapper.getApplyState();
                }
                if (sequenceParamWrapperApplyState != null) {
                    // read sequenceParamWrapper.applyState.available
                    sequenceParamWrapperApplyStateAvailable = sequenceParamWrapperApplyState.getAvailable();
                }
                updateLiveDataRegistration(4, sequenceParamWrapperApplyStateAvailable);

                // the apply button is enabled while the apply state is not available
                boolean applyStateNotAvailable = !ViewDataBinding.safeUnbox(sequenceParamWrapperApplyStateAvailable != null ? sequenceParamWrapperApplyStateAvailable.getValue() : null);
                if(applyStateNotAvailable) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // A null or false apply value thus gives an enabled apply button at alpha 1.
                applyEnabled = ViewDataBinding.safeUnbox(applyStateNotAvailable);
                applyAlpha = ((applyStateNotAvailable) ? (1f) : (0.5f));
            }
            else {
                applyAlpha = 0f;
                applyEnabled = false;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                com.galbero.fgen.data.StringPropertyWrapper sequenceParamWrapperName = null;
                androidx.lifecycle.LiveData<java.lang.String> sequenceParamWrapperNameValue = null;

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.name
                    sequenceParamWrapperName = sequenceParamWrapper.getName();
                }
                if (sequenceParamWrapperName != null) {
                    // read sequenceParamWrapper.name.value
                    sequenceParamWrapperNameValue = sequenceParamWrapperName.getValue();
                }
                // Slot 5 now observes the name LiveData, so a later name change sets 0x20 and
                // refreshes orderEdit.
                updateLiveDataRegistration(5, sequenceParamWrapperNameValue);

                if (sequenceParamWrapperNameValue != null) {
                    // read sequenceParamWrapper.name.value.getValue()
                    sequenceParamWrapperNameValueGetValue = sequenceParamWrapperNameValue.getValue();
                }
                else {
                    sequenceParamWrapperNameValueGetValue = null;
                }
            }
            else {
                sequenceParamWrapperNameValueGetValue = null;
            }
        }
        else {
            applyAlpha = 0f;
            clearAlpha = 0f;
            applyEnabled = false;
            seqEditAvailable = false;
            sequenceParamWrapperNameValueGetValue = null;
        }

        // Bit 0x40000 is set only when edit is available, so selectItem is read and observed only
        // in that case.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (sequenceParamWrapper != null) {
                // read sequenceParamWrapper.selectItem
                sequenceParamWrapperSelectItem = sequenceParamWrapper.getSelectItem();
            }
            else {
                sequenceParamWrapperSelectItem = null;
            }
            updateLiveDataRegistration(1, sequenceParamWrapperSelectItem);

            if (sequenceParamWrapperSelectItem != null) {
                // read sequenceParamWrapper.selectItem.getValue()
                sequenceParamWrapperSelectItemGetValue = sequenceParamWrapperSelectItem.getValue();
            }
            else {
                sequenceParamWrapperSelectItemGetValue = null;
            }
            // read sequenceParamWrapper.selectItem.getValue() > 0
            editableWithSelection = ViewDataBinding.safeUnbox(sequenceParamWrapperSelectItemGetValue) > 0;
        }
        else {
            sequenceParamWrapperSelectItem = null;
            sequenceParamWrapperSelectItemGetValue = null;
            editableWithSelection = false;
        }

        // editableWithSelection becomes true only if edit is available and selectItem is above 0.
        // That result sets the bits that gate the list-size read and the insert and delete checks.
        if ((dirtyFlags & 0x187L) != 0) {
            // read seqEditState.available && selectItem.getValue() > 0
            if (!seqEditAvailable) {
                editableWithSelection = false;
            }
            if(editableWithSelection) {
                    dirtyFlags |= 0x1000L | 0x100000L;
            }
            else {
                    dirtyFlags |= 0x800L | 0x80000L;
            }
        }
        else {
            editableWithSelection = false;
        }

        // Bits 0x1000 and 0x100000 are set only when editableWithSelection is true, so seqListSize
        // is read only then.
        if ((dirtyFlags & 0x101000L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> sequenceParamWrapperSeqListSize = null;

            if (sequenceParamWrapper != null) {
                // read sequenceParamWrapper.seqListSize
                sequenceParamWrapperSeqListSize = sequenceParamWrapper.getSeqListSize();
            }
            updateLiveDataRegistration(2, sequenceParamWrapperSeqListSize);

            // read sequenceParamWrapper.seqListSize.getValue()
            int seqListSizeValue = ViewDataBinding.safeUnbox(sequenceParamWrapperSeqListSize != null ? sequenceParamWrapperSeqListSize.getValue() : null);

            // read seqListSize.getValue() < 512
            insertEnabled = (dirtyFlags & 0x100000L) != 0 && 512 > seqListSizeValue;
            // read seqListSize.getValue() > 1
            seqListSizeGreaterThan1 = (dirtyFlags & 0x1000L) != 0 && seqListSizeValue > 1;
        }
        else {
            seqListSizeGreaterThan1 = false;
            insertEnabled = false;
        }

        // Applies the editable gate again, because the previous block keeps its values when its
        // mask missed.
        if ((dirtyFlags & 0x187L) != 0) {
            if (!editableWithSelection) {
                seqListSizeGreaterThan1 = false;
                insertEnabled = false;
            }
            if(seqListSizeGreaterThan1) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(insertEnabled) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            insertAlpha = ((insertEnabled) ? (1f) : (0.5f));
        }
        else {
            insertAlpha = 0f;
            seqListSizeGreaterThan1 = false;
            insertEnabled = false;
        }

        // Bit 0x4000 is set only when the list has more than one entry, so the selection bound is
        // checked only then.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (sequenceParamWrapper != null) {
                // read sequenceParamWrapper.selectItem
                sequenceParamWrapperSelectItem = sequenceParamWrapper.getSelectItem();
            }
            updateLiveDataRegistration(1, sequenceParamWrapperSelectItem);

            // read selectItem.getValue() < 513
            if (ViewDataBinding.safeUnbox(sequenceParamWrapperSelectItem != null ? sequenceParamWrapperSelectItem.getValue() : sequenceParamWrapperSelectItemGetValue) >= 513) {
                deleteEnabled = false;
            }
        }
        else {
            deleteEnabled = false;
        }

        // Example: edit available, selection 3 and list size 10 give delete enabled at alpha 1. A
        // selection of 0 disables both insert and delete at alpha 0.5.
        if ((dirtyFlags & 0x187L) != 0) {
            if (!seqListSizeGreaterThan1) {
                deleteEnabled = false;
            }
            if(deleteEnabled) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            deleteAlpha = ((deleteEnabled) ? (1f) : (0.5f));
        }
        else {
            deleteAlpha = 0f;
            deleteEnabled = false;
        }

        if ((dirtyFlags & 0x190L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds keep the enabled state
            // without the dimming.
            if(getBuildSdkInt() >= 11) {
                this.applyButton.setAlpha(applyAlpha);
            }
            this.applyButton.setEnabled(applyEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.clearButton.setAlpha(clearAlpha);
            }
            // The clear button is enabled exactly when the edit state's value is true.
            this.clearButton.setEnabled(seqEditAvailable);
        }
        if ((dirtyFlags & 0x187L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.deleteButton.setAlpha(deleteAlpha);
                this.insertButton.setAlpha(insertAlpha);
            }
            this.deleteButton.setEnabled(deleteEnabled);
            this.insertButton.setEnabled(insertEnabled);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Receives null when the wrapper, its name or the name's value is missing.
            UtilKt.setText(this.orderEdit, sequenceParamWrapperNameValueGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Written only when the item changed or on a full refresh, since titleText is null
            // otherwise.
            UtilKt.setText(this.title, titleText);
        }
    }
}
