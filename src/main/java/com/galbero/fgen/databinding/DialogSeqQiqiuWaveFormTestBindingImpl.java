/*
 * Keeps the sequence waveform dialog's title, order text and four action buttons (clear, delete,
 * insert, apply) in step with a SequenceParamWrapper and a channel index. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits in one step and re-reads only the inputs whose
 * bits are set. It re-registers each LiveData it reads so later changes come back through
 * onFieldChange, then pushes enabled state, alpha and text to the views. Bits 0x1 to 0x20 stand
 * for observed fields 0 to 5, 0x40 for the item, 0x80 for the wrapper and 0x100 for a full
 * refresh.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.BooleanPropertyWrapper;
import com.galbero.fgen.data.StringPropertyWrapper;
import com.galbero.fgen.data.seq.SeqWaveParamWrapper;
import com.galbero.fgen.data.seq.SequenceParamWrapper;

import java.util.concurrent.CopyOnWriteArrayList;

public class DialogSeqQiqiuWaveFormTestBindingImpl extends DialogSeqQiqiuWaveFormTestBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 7 to 26 are
        // found by id, while slots 0 to 6 hold the root and the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.bgView, 8);
        sViewsWithIds.put(R.id.nameText, 9);
        sViewsWithIds.put(R.id.rowMultilineList, 10);
        sViewsWithIds.put(R.id.sn, 11);
        sViewsWithIds.put(R.id.wave, 12);
        sViewsWithIds.put(R.id.loop, 13);
        sViewsWithIds.put(R.id.length, 14);
        sViewsWithIds.put(R.id.wait, 15);
        sViewsWithIds.put(R.id.event, 16);
        sViewsWithIds.put(R.id.goTo, 17);
        sViewsWithIds.put(R.id.seqRecycler, 18);
        sViewsWithIds.put(R.id.loadButton, 19);
        sViewsWithIds.put(R.id.newButton, 20);
        sViewsWithIds.put(R.id.saveButton, 21);
        sViewsWithIds.put(R.id.saveAsButton, 22);
        sViewsWithIds.put(R.id.backButton, 23);
        sViewsWithIds.put(R.id.listIndex, 24);
        sViewsWithIds.put(R.id.listArrowLeft, 25);
        sViewsWithIds.put(R.id.listArrowRight, 26);
    }

    /**
     * Root layout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public DialogSeqQiqiuWaveFormTestBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 sizes the bindings array to cover slots 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogSeqQiqiuWaveFormTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, matching ids 0 to 5 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Tags on the bound views are cleared once mapBindings has placed them in the array, and
        // setRootTag then ties the root view to this binding.
        this.applyButton.setTag(null);
        this.clearButton.setTag(null);
        this.deleteButton.setTag(null);
        this.insertButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderEdit.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views show initial values before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (BR.item == variableId) {
            setItem((java.lang.Integer) variable);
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
     * Bit 0x40 is tested only by the title mask 0x140, so changing the item rebuilds just the
     * title text.
     */
    public void setItem(int Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads mParam.
     */
    public void setParam(@Nullable com.galbero.fgen.dialog.keyboard.KeyboardParam Param) {
        this.mParam = Param;
    }
    /**
     * Bit 0x80 is in every wrapper mask (0x181, 0x187, 0x190, 0x1a0). Replacing the wrapper
     * therefore re-reads all its LiveData and moves each registration to the new wrapper's
     * instances.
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
    /**
     * Each handler reacts only to BR._all, a whole-value change. This one sets 0x1, which reaches
     * the clear, delete and insert buttons through masks 0x181 and 0x187.
     */
    private boolean onChangeSequenceParamWrapperSeqEditStateAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SequenceParamWrapperSeqEditStateAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Selection changes set 0x2, which feeds the delete and insert decisions through mask 0x187.
     */
    private boolean onChangeSequenceParamWrapperSelectItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> SequenceParamWrapperSelectItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List size changes set 0x4, also handled through mask 0x187.
     */
    private boolean onChangeSequenceParamWrapperSeqListSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> SequenceParamWrapperSeqListSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is in none of executeBindings' masks, so this bit starts a pass that updates no view.
     */
    private boolean onChangeParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which drives the apply button through mask 0x190.
     */
    private boolean onChangeSequenceParamWrapperApplyStateAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SequenceParamWrapperApplyStateAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which refreshes the orderEdit text through mask 0x1a0.
     */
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
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int item = mItem;
        SequenceParamWrapper sequenceParamWrapper = mSequenceParamWrapper;
        java.lang.String titleText = null;
        java.lang.String nameValue = null;
        boolean seqEditAvailable = false;
        boolean applyEnabled = false;
        boolean editSelected = false;
        boolean seqListSizeGreaterThanTwo = false;
        boolean seqListSizeBelowLimit = false;
        boolean insertEnabled = false;
        boolean deleteEnabled = false;
        float clearButtonAlpha = 0f;
        float applyButtonAlpha = 0f;
        float insertButtonAlpha = 0f;
        float deleteButtonAlpha = 0f;
        MutableLiveData<java.lang.Integer> selectItem = null;
        java.lang.Integer selectItemValue = null;

        // String concatenation with an int: item 2 yields the channel string followed directly by
        // 3, with no separator.
        if ((dirtyFlags & 0x140L) != 0) {
            // channel numbers shown to the user start at 1
            titleText = title.getResources().getString(R.string.api_fgen_source_sequence_channel) + (item + 1);
        }
        // Union of the four wrapper masks, so all wrapper reads are skipped when only the item
        // changed.
        if ((dirtyFlags & 0x1b7L) != 0) {
            if ((dirtyFlags & 0x187L) != 0) {
                BooleanPropertyWrapper seqEditState = null;
                if (sequenceParamWrapper != null) {
                    seqEditState = sequenceParamWrapper.getSeqEditState();
                }
                MutableLiveData<java.lang.Boolean> seqEditStateAvailable = null;
                if (seqEditState != null) {
                    seqEditStateAvailable = seqEditState.getAvailable();
                }
                // Registering in slot 0 replaces whatever was observed there before, so only the
                // current wrapper's edit state is watched.
                updateLiveDataRegistration(0, seqEditStateAvailable);
                // safeUnbox turns a missing wrapper, state or value into false, which leaves the
                // edit-dependent buttons disabled.
                seqEditAvailable = ViewDataBinding.safeUnbox(seqEditStateAvailable != null ? seqEditStateAvailable.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= seqEditAvailable ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x187L) != 0) {
                    // 0x4000 marks editing as possible and is the only way the selection block
                    // below runs.
                    dirtyFlags |= seqEditAvailable ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    clearButtonAlpha = seqEditAvailable ? 1f : 0.5f;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                BooleanPropertyWrapper applyState = null;
                if (sequenceParamWrapper != null) {
                    applyState = sequenceParamWrapper.getApplyState();
                }
                MutableLiveData<java.lang.Boolean> applyStateAvailable = null;
                if (applyState != null) {
                    applyStateAvailable = applyState.getAvailable();
                }
                updateLiveDataRegistration(4, applyStateAvailable);
                // A false or absent available flag enables the button. A null value unboxes to
                // false, giving enabled at alpha 1, while true gives disabled at alpha 0.5.
                boolean applyNotAvailable = !ViewDataBinding.safeUnbox(applyStateAvailable != null ? applyStateAvailable.getValue() : null);
                dirtyFlags |= applyNotAvailable ? 0x10000L : 0x8000L;
                applyEnabled = applyNotAvailable;
                applyButtonAlpha = applyNotAvailable ? 1f : 0.5f;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                StringPropertyWrapper name = null;
                if (sequenceParamWrapper != null) {
                    name = sequenceParamWrapper.getName();
                }
                LiveData<java.lang.String> nameLiveData = null;
                if (name != null) {
                    nameLiveData = name.getValue();
                }
                updateLiveDataRegistration(5, nameLiveData);
                if (nameLiveData != null) {
                    nameValue = nameLiveData.getValue();
                }
            }
        }
        // An index above 0 counts as selected, so index 0 or a null value (unboxed to 0) leaves
        // insert and delete disabled.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (sequenceParamWrapper != null) {
                selectItem = sequenceParamWrapper.getSelectItem();
            }
            updateLiveDataRegistration(1, selectItem);
            if (selectItem != null) {
                selectItemValue = selectItem.getValue();
            }
            editSelected = ViewDataBinding.safeUnbox(selectItemValue) > 0;
        }
        if ((dirtyFlags & 0x187L) != 0) {
            // a selection only counts while the sequence is editable
            if (!seqEditAvailable) {
                editSelected = false;
            }
            if (editSelected) {
                // 0x400000 requests the lower size check for delete and 0x1000000 the upper check
                // for insert, both served by the list-size read below.
                dirtyFlags |= 0x400000L | 0x1000000L;
            }
            else {
                dirtyFlags |= 0x200000L | 0x800000L;
            }
        }
        else {
            editSelected = false;
        }
        if ((dirtyFlags & 0x1400000L) != 0) {
            MutableLiveData<java.lang.Integer> seqListSize = null;
            if (sequenceParamWrapper != null) {
                seqListSize = sequenceParamWrapper.getSeqListSize();
            }
            updateLiveDataRegistration(2, seqListSize);
            // A missing list size unboxes to 0, which fails the delete check and passes the insert
            // check.
            int seqListSizeValue = ViewDataBinding.safeUnbox(seqListSize != null ? seqListSize.getValue() : null);
            // Delete needs more than two entries: size 3 passes and size 2 fails.
            seqListSizeGreaterThanTwo = (dirtyFlags & 0x400000L) != 0 && seqListSizeValue > 2;
            // Insert needs fewer than 513 entries: size 512 passes and 513 fails.
            seqListSizeBelowLimit = (dirtyFlags & 0x1000000L) != 0 && 513 > seqListSizeValue;
        }
        if ((dirtyFlags & 0x187L) != 0) {
            if (!editSelected) {
                seqListSizeGreaterThanTwo = false;
                seqListSizeBelowLimit = false;
            }
            insertEnabled = seqListSizeBelowLimit;
            dirtyFlags |= seqListSizeGreaterThanTwo ? 0x40000L : 0x20000L;
            dirtyFlags |= insertEnabled ? 0x100000L : 0x80000L;
            insertButtonAlpha = insertEnabled ? 1f : 0.5f;
        }
        else {
            seqListSizeGreaterThanTwo = false;
            insertEnabled = false;
        }
        // Runs only when the size check passed. Here the selection must also fall inside
        // seqWaveListData, a separate source from the size LiveData: with 3 entries, index 2
        // enables delete and index 3 disables it.
        if ((dirtyFlags & 0x40000L) != 0) {
            CopyOnWriteArrayList<SeqWaveParamWrapper> seqWaveListData = null;
            if (sequenceParamWrapper != null) {
                selectItem = sequenceParamWrapper.getSelectItem();
                seqWaveListData = sequenceParamWrapper.getSeqWaveListData();
            }
            updateLiveDataRegistration(1, selectItem);
            // Falls back to the value read in the selection block when no LiveData is present.
            java.lang.Integer selectIndex = selectItem != null ? selectItem.getValue() : selectItemValue;
            int seqWaveListSize = seqWaveListData != null ? seqWaveListData.size() : 0;
            deleteEnabled = ViewDataBinding.safeUnbox(selectIndex) < seqWaveListSize;
        }
        // Delete ends up enabled only with editing available, selection above 0, list size above 2
        // and selection below the seqWaveListData size.
        if ((dirtyFlags & 0x187L) != 0) {
            if (!seqListSizeGreaterThanTwo) {
                deleteEnabled = false;
            }
            dirtyFlags |= deleteEnabled ? 0x400L : 0x200L;
            deleteButtonAlpha = deleteEnabled ? 1f : 0.5f;
        }
        else {
            deleteEnabled = false;
        }

        if ((dirtyFlags & 0x190L) != 0) {

                // Alpha is set only on SDK 11 and above, while the enabled state is applied on
                // every version.
                if (getBuildSdkInt() >= 11) {

                    applyButton.setAlpha(applyButtonAlpha);
                }
            applyButton.setEnabled(applyEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                if (getBuildSdkInt() >= 11) {

                    clearButton.setAlpha(clearButtonAlpha);
                }
            clearButton.setEnabled(seqEditAvailable);
        }
        if ((dirtyFlags & 0x187L) != 0) {

                if (getBuildSdkInt() >= 11) {

                    deleteButton.setAlpha(deleteButtonAlpha);
                    insertButton.setAlpha(insertButtonAlpha);
                }
            deleteButton.setEnabled(deleteEnabled);
            insertButton.setEnabled(insertEnabled);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Passes null when the wrapper, its name or the name value is missing.
            com.galbero.fgen.util.UtilKt.setText(this.orderEdit, nameValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Only item or full-refresh changes reach this write.
            com.galbero.fgen.util.UtilKt.setText(this.title, titleText);
        }
    }
}
