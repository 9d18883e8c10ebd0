/*
 * Binds a sequence wave-form dialog layout to a channel number (`item`) and a
 * `SequenceParamWrapper`. It keeps the title, the "current/total" position text, both list arrows,
 * the apply button and the name field in step with them. Setters and LiveData change callbacks set
 * bits in `mDirtyFlags` and request a rebind. `executeBindings` then takes and clears those bits
 * under the lock and rewrites only the views whose inputs changed. Bit 0x1 tracks the apply state,
 * 0x2 the current index, 0x4 param, 0x8 the name, 0x10 item, 0x20 the wrapper, and 0x40 a full
 * refresh.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class DialogSeqWaveFormBindingImpl extends DialogSeqWaveFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; slots 7 to 18 are listed here, while
     * slots 0 to 6 hold the root and the six views that receive bound values (title, listIndex,
     * applyButton, orderEdit and the two arrows).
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
        sViewsWithIds.put(R.id.clearButton, 13);
        sViewsWithIds.put(R.id.deleteButton, 14);
        sViewsWithIds.put(R.id.insertButton, 15);
        sViewsWithIds.put(R.id.saveButton, 16);
        sViewsWithIds.put(R.id.saveAsButton, 17);
        sViewsWithIds.put(R.id.backButton, 18);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSeqWaveFormBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the inflated tree and fills a 19-element array, one entry for each
        // slot from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSeqWaveFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 in `onFieldChange`;
        // the array entries are passed in the base constructor's parameter order, not slot order,
        // so `applyButton` from slot 3 comes first.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that `mapBindings` used to locate the bound views in slots 0 to 6.
        this.applyButton.setTag(null);
        this.listArrowLeft.setTag(null);
        this.listArrowRight.setTag(null);
        this.listIndex.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderEdit.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view is filled from the current variables before it
        // is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask `executeBindings` tests (0x50, 0x6b, 0x62, 0x61,
                // 0x68), so the next pass recomputes and rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value of the field.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Dispatches by `BR` id and returns false for an id this layout does not declare, so the
     * caller can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast unboxes an Integer, so a null value throws `NullPointerException` and a
            // value of another type throws `ClassCastException`.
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
     * Bit 0x10 appears only in the 0x50 mask, so a new item rebuilds the title and nothing else.
     */
    public void setItem(int Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only stores the value; it sets no dirty bit, requests no rebind, and `executeBindings` does
     * not read `mParam`.
     */
    public void setParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param) {
        this.mParam = Param;
    }
    /**
     * Bit 0x20 is in the 0x6b mask and all three of its sub-masks, so a new wrapper re-reads
     * index, list size, apply state and name, but not the title.
     */
    public void setSequenceParamWrapper(com.galbero.fgen.data.seq.SequenceParamWrapper SequenceParamWrapper) {
        this.mSequenceParamWrapper = SequenceParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sequenceParamWrapper);
        super.requestRebind();
    }

    /**
     * `localFieldId` is the slot passed to `updateLiveDataRegistration`: 0 for the apply state, 1
     * for the current index and 3 for the name; each handler sets its bit and returns true only
     * when `fieldId` is `BR._all`.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSequenceParamWrapperApplyStateValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSequenceParamWrapperParamCurrentIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) object, fieldId);
            case 3 :
                return onChangeSequenceParamWrapperNameValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Any other slot id reports no change and leaves the flags untouched.
        return false;
    }
    private boolean onChangeSequenceParamWrapperApplyStateValue(androidx.lifecycle.LiveData<java.lang.Boolean> SequenceParamWrapperApplyStateValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperParamCurrentIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> SequenceParamWrapperParamCurrentIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperNameValue(androidx.lifecycle.LiveData<java.lang.String> SequenceParamWrapperNameValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once so the whole pass works from one consistent pair of values.
        int item = mItem;
        com.galbero.fgen.data.seq.SequenceParamWrapper sequenceParamWrapper = mSequenceParamWrapper;
        java.lang.String titleText = null;
        float applyButtonAlpha = 0.0f;
        boolean applyButtonEnabled = false;
        boolean listArrowLeftEnabled = false;
        boolean listArrowRightEnabled = false;
        float listArrowLeftAlpha = 0.0f;
        float listArrowRightAlpha = 0.0f;
        java.lang.String listIndexText = null;
        java.lang.String sequenceParamWrapperNameValueGetValue = null;

        // For example, item 2 yields the channel string immediately followed by "3", with no
        // separator added.
        if ((dirtyFlags & 0x50L) != 0) {
                // channel title, numbered from 1
                titleText = title.getResources().getString(R.string.api_fgen_source_sequence_channel) + (item + 1);
        }
        if ((dirtyFlags & 0x6bL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                com.galbero.fgen.data.seq.SequenceParam sequenceParamWrapperParam = null;
                java.util.concurrent.CopyOnWriteArrayList<com.galbero.fgen.data.seq.SeqWaveParamWrapper> sequenceParamWrapperSeqWaveListData = null;
                androidx.lifecycle.MutableLiveData<java.lang.Integer> sequenceParamWrapperParamCurrentIndex = null;
                int sequenceParamWrapperSeqWaveListDataSize = 0;

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.param
                    sequenceParamWrapperParam = sequenceParamWrapper.getParam();
                    // read sequenceParamWrapper.seqWaveListData
                    sequenceParamWrapperSeqWaveListData = sequenceParamWrapper.getSeqWaveListData();
                }
                if (sequenceParamWrapperParam != null) {
                    // read sequenceParamWrapper.param.currentIndex
                    sequenceParamWrapperParamCurrentIndex = sequenceParamWrapperParam.getCurrentIndex();
                }
                // Points observer slot 1 at the current index LiveData, or at none when it is
                // null, so later index changes arrive through `onFieldChange` case 1.
                updateLiveDataRegistration(1, sequenceParamWrapperParamCurrentIndex);

                if (sequenceParamWrapperSeqWaveListData != null) {
                    // read sequenceParamWrapper.seqWaveListData.size()
                    sequenceParamWrapperSeqWaveListDataSize = sequenceParamWrapperSeqWaveListData.size();
                }
                // read sequenceParamWrapper.param.currentIndex.getValue()
                int sequenceParamWrapperParamCurrentIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sequenceParamWrapperParamCurrentIndex != null ? sequenceParamWrapperParamCurrentIndex.getValue() : null);

                // Positions are treated as 1-based: at index 3 of 5 both arrows are enabled at
                // alpha 1.0 with text "3/5", while at 5 of 5 the right arrow is disabled at 0.5.
                // With no wrapper both index and size are 0, so they compare equal: the right
                // arrow is disabled and the left stays enabled.
                boolean listIndexAtEnd = sequenceParamWrapperParamCurrentIndexGetValue == sequenceParamWrapperSeqWaveListDataSize;
                boolean listIndexAtStart = sequenceParamWrapperParamCurrentIndexGetValue == 1;
                listArrowRightEnabled = !listIndexAtEnd;
                listArrowLeftEnabled = !listIndexAtStart;

                if((dirtyFlags & 0x62L) != 0) {
                    if(listIndexAtEnd) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(listIndexAtStart) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // arrows are dimmed at either end of the list
                listArrowRightAlpha = listIndexAtEnd ? 0.5f : 1.0f;
                listArrowLeftAlpha = listIndexAtStart ? 0.5f : 1.0f;
                // "current/total"
                listIndexText = (java.lang.String.valueOf(sequenceParamWrapperParamCurrentIndexGetValue) + "/") + sequenceParamWrapperSeqWaveListDataSize;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                com.galbero.fgen.data.BooleanPropertyWrapper sequenceParamWrapperApplyState = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> sequenceParamWrapperApplyStateValue = null;

                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.applyState
                    sequenceParamWrapperApplyState = sequenceParamWrapper.getApplyState();
                }
                if (sequenceParamWrapperApplyState != null) {
                    // read sequenceParamWrapper.applyState.value
                    sequenceParamWrapperApplyStateValue = sequenceParamWrapperApplyState.getValue();
                }
                // Observer slot 0 follows the current apply-state LiveData, so its changes come
                // back through `onFieldChange` case 0.
                updateLiveDataRegistration(0, sequenceParamWrapperApplyStateValue);

                // read !sequenceParamWrapper.applyState.value.getValue()
                boolean notApplied = !androidx.databinding.ViewDataBinding.safeUnbox(sequenceParamWrapperApplyStateValue != null ? sequenceParamWrapperApplyStateValue.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(notApplied) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                applyButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notApplied));
                // Once the state is applied the button is disabled and drawn at half alpha.
                applyButtonAlpha = notApplied ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x68L) != 0) {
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
                // Observer slot 3 follows the current name LiveData.
                updateLiveDataRegistration(3, sequenceParamWrapperNameValue);

                // Without a name LiveData, null is passed to the name field.
                if (sequenceParamWrapperNameValue != null) {
                    // read sequenceParamWrapper.name.value.getValue()
                    sequenceParamWrapperNameValueGetValue = sequenceParamWrapperNameValue.getValue();
                }
            }
        }
        // The view writes use the same masks as the calculations above, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x61L) != 0) {
            // `setAlpha` is only called on platform level 11 and above; `setEnabled` runs on every
            // level.
            if (getBuildSdkInt() >= 11) {
                applyButton.setAlpha(applyButtonAlpha);
            }
            applyButton.setEnabled(applyButtonEnabled);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (getBuildSdkInt() >= 11) {
                listArrowLeft.setAlpha(listArrowLeftAlpha);
                listArrowRight.setAlpha(listArrowRightAlpha);
            }
            listArrowLeft.setEnabled(listArrowLeftEnabled);
            listArrowRight.setEnabled(listArrowRightEnabled);
            // The position text, like the name and title below, goes through the app's own
            // `setText` helper rather than `TextView.setText`.
            com.galbero.fgen.util.UtilKt.setText(listIndex, listIndexText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(orderEdit, sequenceParamWrapperNameValueGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(title, titleText);
        }
    }
    /**
     * Starts with every bit set; each read and write of it happens inside `synchronized(this)`.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
