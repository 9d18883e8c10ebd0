/*
 * Keeps the pattern-settings dialog's views in step with a SequenceParamWrapper. Each of its seven
 * LiveData values, the wrapper itself and a full invalidation own one bit in mDirtyFlags.
 * setSeqParamWrapper or a LiveData change sets a bit and requests a rebind, and executeBindings
 * then snapshots and clears the bits and refreshes only the views whose inputs changed. The
 * pattern source type decides most of the dialog: for the file source, the keypad buttons, data
 * fields and pattern data type controls are disabled and dimmed to half alpha while the file
 * picker and path are enabled, and for any other source the reverse holds. The pattern and file
 * data types then decide which letter and symbol keys and which of the 4B5B and 8B10B encoders are
 * usable, and the 8B10B state in turn decides whether the disparity controls are usable.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.seq.SequenceParamWrapper;

/**
 * All reads and writes of mDirtyFlags happen inside synchronized(this), so setters and LiveData
 * callbacks can mark bits while a binding pass is being prepared without losing updates.
 */
public class DialogPatternSettingsBindingImpl extends DialogPatternSettingsBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 38 to 53 of the bindings array; these views carry no binding
     * expressions and are only handed to the base class for direct access.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the indices cast in the private constructor, e.g.
        // R.id.applyButton goes to slot 53, which is the first Button passed to super; changing
        // one side without the other hands the wrong view to a field.
        sViewsWithIds.put(R.id.center_guideline, 38);
        sViewsWithIds.put(R.id.title, 39);
        sViewsWithIds.put(R.id.close, 40);
        sViewsWithIds.put(R.id.bgView, 41);
        sViewsWithIds.put(R.id.baudRateEdit, 42);
        sViewsWithIds.put(R.id.baudRateTypeText, 43);
        sViewsWithIds.put(R.id.dataSourceText, 44);
        sViewsWithIds.put(R.id.fileDataTypeText, 45);
        sViewsWithIds.put(R.id.encodeTypeText, 46);
        sViewsWithIds.put(R.id.dataLength, 47);
        sViewsWithIds.put(R.id.ll_keyboard, 48);
        sViewsWithIds.put(R.id.ll1, 49);
        sViewsWithIds.put(R.id.ll2, 50);
        sViewsWithIds.put(R.id.ll3, 51);
        sViewsWithIds.put(R.id.ll4, 52);
        sViewsWithIds.put(R.id.applyButton, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView at slot 2 is kept only here, not in the base class; executeBindings gives it
     * the same alpha and enabled state as the file path, so it follows the file source.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The 54 sizes the bindings array to slots 0 through 53: slots below 38 are filled from the
     * layout's binding tags, and slots 38 to 53 are filled from sViewsWithIds.
     */
    public DialogPatternSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 tells the base class how many observable local fields to track; it matches listener
     * ids 0 to 6 used by updateLiveDataRegistration and the cases in onFieldChange.
     */
    private DialogPatternSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot filled by mapBindings, and the argument order must follow the
        // base constructor's parameter order, so a slot number here always belongs with a specific
        // field in the base class.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[41]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so later code that reads a
        // view's tag sees null rather than a binding marker.
        this.btnA.setTag(null);
        this.btnB.setTag(null);
        this.btnC.setTag(null);
        this.btnCls.setTag(null);
        this.btnComma.setTag(null);
        this.btnD.setTag(null);
        this.btnDelete.setTag(null);
        this.btnE.setTag(null);
        this.btnEight.setTag(null);
        this.btnEnter.setTag(null);
        this.btnF.setTag(null);
        this.btnFive.setTag(null);
        this.btnFour.setTag(null);
        this.btnK.setTag(null);
        this.btnNine.setTag(null);
        this.btnOne.setTag(null);
        this.btnPoint.setTag(null);
        this.btnSeven.setTag(null);
        this.btnSix.setTag(null);
        this.btnThree.setTag(null);
        this.btnTwo.setTag(null);
        this.btnZero.setTag(null);
        this.dataSourceSpinner.setTag(null);
        this.dataText.setTag(null);
        this.dataValue.setTag(null);
        this.disparitySpinner.setTag(null);
        this.disparityText.setTag(null);
        this.en4B5B.setTag(null);
        this.en8B10B.setTag(null);
        this.fileDataTypeSpinner.setTag(null);
        this.imageLoadFile.setTag(null);
        // Slot 0 is the root ConstraintLayout of the dialog layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.order.setTag(null);
        this.patternDataTypeSpinner.setTag(null);
        this.patternDataTypeText.setTag(null);
        this.patternEncodingSpinner.setTag(null);
        this.tvFilePath.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // pass, so the first executeBindings refreshes every bound view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single invalidateAll bit rather than OR-ing all bits; every view mask tested in
     * executeBindings (0x1a1, 0x181, 0x1b5, 0x188, 0x1a5, 0x182, 0x190, 0x184, 0x1a0, 0x1c0)
     * includes 0x100, so this one bit makes each block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Only schedules the pass; views change when the framework later calls executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the all-ones start value and
     * the branch-free bits set by setters and listeners.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the seqParamWrapper variable id and returns false for any other id so the
     * caller knows the variable was not applied; a value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.seqParamWrapper == variableId) {
            setSeqParamWrapper((SequenceParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: every getter chain in executeBindings is skipped for null, and safeUnbox
     * turns the missing values into 0 or false.
     */
    public void setSeqParamWrapper(@Nullable SequenceParamWrapper SeqParamWrapper) {
        this.mSeqParamWrapper = SeqParamWrapper;
        synchronized(this) {
            // Bit 0x80 is in every view mask, so a new wrapper refreshes all bound views, and each
            // updateLiveDataRegistration call moves its listener onto the new wrapper's LiveData.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the variable changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.seqParamWrapper);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered LiveData to its handler by the listener id given to
     * updateLiveDataRegistration: 0 source type, 1 4B5B enable, 2 file data type, 3 8B10B
     * disparity, 4 8B10B enable, 5 pattern data type, 6 encode type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeqParamWrapperPatternSourceTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeSeqParamWrapperPattern4B5BEnableValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSeqParamWrapperFileDataTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeSeqParamWrapperPattern8B10BDisparityValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 4 :
                return onChangeSeqParamWrapperPattern8B10BEnableValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSeqParamWrapperPatternDataTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeSeqParamWrapperPatternEncodeTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        // An unknown listener id reports no change, so nothing is marked dirty.
        return false;
    }
    /**
     * Only the whole-object notification (BR._all) marks bit 0x1; any other field id returns false
     * and leaves the flags unchanged. The six handlers below follow the same rule, each with its
     * own bit from 0x2 to 0x40.
     */
    private boolean onChangeSeqParamWrapperPatternSourceTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperPatternSourceTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeqParamWrapperPattern4B5BEnableValue(androidx.lifecycle.LiveData<java.lang.Boolean> SeqParamWrapperPattern4B5BEnableValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeqParamWrapperFileDataTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperFileDataTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeqParamWrapperPattern8B10BDisparityValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperPattern8B10BDisparityValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeqParamWrapperPattern8B10BEnableValue(androidx.lifecycle.LiveData<java.lang.Boolean> SeqParamWrapperPattern8B10BEnableValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeqParamWrapperPatternDataTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperPatternDataTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeqParamWrapperPatternEncodeTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperPatternEncodeTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in stages: read the LiveData values whose bits are set, derive enabled states and
     * alphas, then write only the views whose masks match. Bits above 0x100 are set only in the
     * local copy and record which side of a condition was taken, so later stages read extra values
     * only when the result depends on them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets the field under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one wrapper even if setSeqParamWrapper
        // runs at the same time.
        SequenceParamWrapper seqParamWrapper = mSeqParamWrapper;
        int sourceFileValue = 0;
        // Each enum code is looked up only when a block that compares against it will run;
        // otherwise the value stays 0 and is not used.
        if ((dirtyFlags & 0x1a1L) != 0) {
            sourceFileValue = com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum.API_SOURCE_FILE.getValue1();
        }
        int patternSymbolValue = 0;
        if ((dirtyFlags & 0x1b5L) != 0) {
            patternSymbolValue = com.galbero.fgen.cil.TApiPatternDataTypeEnum.API_SYMBOL.getValue1();
        }
        int patternHexValue = 0;
        if ((dirtyFlags & 0x1a5L) != 0) {
            patternHexValue = com.galbero.fgen.cil.TApiPatternDataTypeEnum.API_HEX.getValue1();
        }
        // Declared up front because later stages reuse values read here, such as the source-type
        // triple and its third element, or re-read them when an earlier stage skipped them.
        com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperPatternSourceType = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperPatternSourceTypeValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> patternSourceTypeTriple = null;
        java.lang.Integer patternSourceTypeThird = null;
        int patternSourceTypeFirstInt = 0;
        boolean sourceIsNotFile = false;
        boolean sourceIsFile = false;
        float notFileAlpha = 0f;
        float fileAlpha = 0f;
        com.galbero.fgen.data.BooleanPropertyWrapper seqParamWrapperPattern8B10BEnable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> seqParamWrapperPattern8B10BEnableValue = null;
        java.lang.Boolean pattern8B10BEnableBoxed = null;
        boolean pattern8B10BEnableChecked = false;
        int patternEncodeTypeFirstInt = 0;
        int pattern8B10BDisparityFirstInt = 0;
        boolean pattern4B5BEnableChecked = false;
        com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperFileDataType = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperFileDataTypeValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> fileDataTypeTriple = null;
        int fileDataTypeFirstInt = 0;
        int patternDataTypeThirdInt = 0;
        int patternDataTypeFirstInt = 0;
        boolean patternDataTypeIsSymbol = false;
        boolean patternDataTypeIsHex = false;

        // 0x1ff covers the nine bits a caller can set; if none is set, every read in this block is
        // skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x1a1L) != 0) {
                // Each getter in the chain is guarded, so a null wrapper, property wrapper or
                // LiveData leaves the value null instead of throwing.
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.patternSourceType
                    seqParamWrapperPatternSourceType = seqParamWrapper.getPatternSourceType();
                }
                if (seqParamWrapperPatternSourceType != null) {
                    // read seqParamWrapper.patternSourceType.value
                    seqParamWrapperPatternSourceTypeValue = seqParamWrapperPatternSourceType.getValue();
                }
                // Moves listener 0 to the current LiveData, or clears it when that value is null,
                // so later changes to the source type reach onFieldChange.
                updateLiveDataRegistration(0, seqParamWrapperPatternSourceTypeValue);
                if (seqParamWrapperPatternSourceTypeValue != null) {
                    patternSourceTypeTriple = seqParamWrapperPatternSourceTypeValue.getValue();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // The first element of the triple becomes the data source text; a missing
                    // triple unboxes to 0.
                    patternSourceTypeFirstInt = androidx.databinding.ViewDataBinding.safeUnbox(patternSourceTypeTriple != null ? patternSourceTypeTriple.getFirst() : null);
                }
                if (patternSourceTypeTriple != null) {
                    patternSourceTypeThird = patternSourceTypeTriple.getThird();
                }
                // The third element is the source code compared with the enum values; a missing
                // triple gives 0.
                int patternSourceTypeThirdInt = androidx.databinding.ViewDataBinding.safeUnbox(patternSourceTypeThird);
                sourceIsNotFile = patternSourceTypeThirdInt != sourceFileValue;
                if ((dirtyFlags & 0x181L) != 0) {
                    // Marks which way the source test went for later stages; only the local flags
                    // change.
                    dirtyFlags |= sourceIsNotFile ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x1a1L) != 0) {
                    if (sourceIsNotFile) {
                        // For a non-file source, 0x4000000000 later allows the digit-key check,
                        // while the other bits record the same branch for the hex, symbol and key
                        // conditions.
                        dirtyFlags |= 0x1000000L | 0x100000000L | 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L | 0x80000000L | 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // Example: third element equals the file source code, so sourceIsNotFile is
                    // false, notFileAlpha is 0.5, sourceIsFile is true and fileAlpha is 1, which
                    // dims the keypad and data fields and shows the file controls at full
                    // strength.
                    notFileAlpha = sourceIsNotFile ? 1f : 0.5f;
                    sourceIsFile = patternSourceTypeThirdInt == sourceFileValue;
                    dirtyFlags |= sourceIsFile ? 0x1000000000L : 0x800000000L;
                    fileAlpha = sourceIsFile ? 1f : 0.5f;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.pattern8B10BEnable
                    seqParamWrapperPattern8B10BEnable = seqParamWrapper.getPattern8B10BEnable();
                }
                if (seqParamWrapperPattern8B10BEnable != null) {
                    // read seqParamWrapper.pattern8B10BEnable.value
                    seqParamWrapperPattern8B10BEnableValue = seqParamWrapperPattern8B10BEnable.getValue();
                }
                // Listener 4 watches the 8B10B enable LiveData; a null Boolean unboxes to false.
                updateLiveDataRegistration(4, seqParamWrapperPattern8B10BEnableValue);
                if (seqParamWrapperPattern8B10BEnableValue != null) {
                    pattern8B10BEnableBoxed = seqParamWrapperPattern8B10BEnableValue.getValue();
                }
                pattern8B10BEnableChecked = androidx.databinding.ViewDataBinding.safeUnbox(pattern8B10BEnableBoxed);
            }
            // The encode type triple's first element only feeds the encoding text, so nothing else
            // depends on this block.
            if ((dirtyFlags & 0x1c0L) != 0) {
                com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperPatternEncodeType = null;
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.patternEncodeType
                    seqParamWrapperPatternEncodeType = seqParamWrapper.getPatternEncodeType();
                }
                androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperPatternEncodeTypeValue = null;
                if (seqParamWrapperPatternEncodeType != null) {
                    // read seqParamWrapper.patternEncodeType.value
                    seqParamWrapperPatternEncodeTypeValue = seqParamWrapperPatternEncodeType.getValue();
                }
                updateLiveDataRegistration(6, seqParamWrapperPatternEncodeTypeValue);
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> patternEncodeTypeValueValue = null;
                if (seqParamWrapperPatternEncodeTypeValue != null) {
                    patternEncodeTypeValueValue = seqParamWrapperPatternEncodeTypeValue.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapper.patternEncodeType.value.value.first)
                patternEncodeTypeFirstInt = androidx.databinding.ViewDataBinding.safeUnbox(patternEncodeTypeValueValue != null ? patternEncodeTypeValueValue.getFirst() : null);
            }
            // The disparity triple's first element only feeds the disparity text; whether the
            // control is enabled is worked out later from the 8B10B state.
            if ((dirtyFlags & 0x188L) != 0) {
                com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperPattern8B10BDisparity = null;
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.pattern8B10BDisparity
                    seqParamWrapperPattern8B10BDisparity = seqParamWrapper.getPattern8B10BDisparity();
                }
                androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperPattern8B10BDisparityValue = null;
                if (seqParamWrapperPattern8B10BDisparity != null) {
                    // read seqParamWrapper.pattern8B10BDisparity.value
                    seqParamWrapperPattern8B10BDisparityValue = seqParamWrapperPattern8B10BDisparity.getValue();
                }
                updateLiveDataRegistration(3, seqParamWrapperPattern8B10BDisparityValue);
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> pattern8B10BDisparityValueValue = null;
                if (seqParamWrapperPattern8B10BDisparityValue != null) {
                    pattern8B10BDisparityValueValue = seqParamWrapperPattern8B10BDisparityValue.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapper.pattern8B10BDisparity.value.value.first)
                pattern8B10BDisparityFirstInt = androidx.databinding.ViewDataBinding.safeUnbox(pattern8B10BDisparityValueValue != null ? pattern8B10BDisparityValueValue.getFirst() : null);
            }
            // A null 4B5B value unboxes to false, so the checkbox shows unchecked when the wrapper
            // or its LiveData is missing.
            if ((dirtyFlags & 0x182L) != 0) {
                com.galbero.fgen.data.BooleanPropertyWrapper seqParamWrapperPattern4B5BEnable = null;
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.pattern4B5BEnable
                    seqParamWrapperPattern4B5BEnable = seqParamWrapper.getPattern4B5BEnable();
                }
                androidx.lifecycle.LiveData<java.lang.Boolean> seqParamWrapperPattern4B5BEnableValue = null;
                if (seqParamWrapperPattern4B5BEnable != null) {
                    // read seqParamWrapper.pattern4B5BEnable.value
                    seqParamWrapperPattern4B5BEnableValue = seqParamWrapperPattern4B5BEnable.getValue();
                }
                updateLiveDataRegistration(1, seqParamWrapperPattern4B5BEnableValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapper.pattern4B5BEnable.value.value)
                pattern4B5BEnableChecked = androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapperPattern4B5BEnableValue != null ? seqParamWrapperPattern4B5BEnableValue.getValue() : null);
            }
            // File data type text comes from the first element; the third element is read later
            // only when the encoder checks need it.
            if ((dirtyFlags & 0x184L) != 0) {
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.fileDataType
                    seqParamWrapperFileDataType = seqParamWrapper.getFileDataType();
                }
                if (seqParamWrapperFileDataType != null) {
                    // read seqParamWrapper.fileDataType.value
                    seqParamWrapperFileDataTypeValue = seqParamWrapperFileDataType.getValue();
                }
                updateLiveDataRegistration(2, seqParamWrapperFileDataTypeValue);
                if (seqParamWrapperFileDataTypeValue != null) {
                    fileDataTypeTriple = seqParamWrapperFileDataTypeValue.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapper.fileDataType.value.value.first)
                fileDataTypeFirstInt = androidx.databinding.ViewDataBinding.safeUnbox(fileDataTypeTriple != null ? fileDataTypeTriple.getFirst() : null);
            }
            // The pattern data type's third element is compared with the symbol and hex codes,
            // which feed the letter and symbol keys and the encoders.
            if ((dirtyFlags & 0x1b5L) != 0) {
                com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperPatternDataType = null;
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.patternDataType
                    seqParamWrapperPatternDataType = seqParamWrapper.getPatternDataType();
                }
                androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperPatternDataTypeValue = null;
                if (seqParamWrapperPatternDataType != null) {
                    // read seqParamWrapper.patternDataType.value
                    seqParamWrapperPatternDataTypeValue = seqParamWrapperPatternDataType.getValue();
                }
                updateLiveDataRegistration(5, seqParamWrapperPatternDataTypeValue);
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> patternDataTypeValueValue = null;
                if (seqParamWrapperPatternDataTypeValue != null) {
                    patternDataTypeValueValue = seqParamWrapperPatternDataTypeValue.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapper.patternDataType.value.value.third)
                patternDataTypeThirdInt = androidx.databinding.ViewDataBinding.safeUnbox(patternDataTypeValueValue != null ? patternDataTypeValueValue.getThird() : null);
                // Example: third element equals the symbol code, so patternDataTypeIsSymbol is
                // true and bit 0x400 is set, which later makes the code read whether the source is
                // the pattern source.
                patternDataTypeIsSymbol = patternDataTypeThirdInt == patternSymbolValue;
                dirtyFlags |= patternDataTypeIsSymbol ? 0x400L : 0x200L;
                if ((dirtyFlags & 0x1a5L) != 0) {
                    patternDataTypeIsHex = patternDataTypeThirdInt == patternHexValue;
                    dirtyFlags |= patternDataTypeIsHex ? 0x100000L : 0x80000L;
                }
                // First element drives the pattern data type text and is read only when that view
                // will be written.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapper.patternDataType.value.value.first)
                    patternDataTypeFirstInt = androidx.databinding.ViewDataBinding.safeUnbox(patternDataTypeValueValue != null ? patternDataTypeValueValue.getFirst() : null);
                }
            }
        }
        // digit keys 2..9 are usable for every pattern data type except binary
        boolean digitKeysEnabled = (dirtyFlags & 0x4000000000L) != 0
                && patternDataTypeThirdInt != com.galbero.fgen.cil.TApiPatternDataTypeEnum.API_BIN.getValue1();
        boolean hexKeysEnabled = false;
        boolean symbolKeysEnabled = false;
        float hexKeysAlpha = 0f;
        float symbolKeysAlpha = 0f;
        if ((dirtyFlags & 0x1a1L) != 0) {
            // Example: source is not the file source and pattern type is hex, so hexKeysEnabled is
            // true with alpha 1 while symbolKeysEnabled is false with alpha 0.5.
            hexKeysEnabled = sourceIsNotFile && patternDataTypeIsHex;
            symbolKeysEnabled = sourceIsNotFile && patternDataTypeIsSymbol;
            // Branch bits for the key results; like the other marker bits they only exist in the
            // local copy.
            dirtyFlags |= hexKeysEnabled ? 0x10000L : 0x8000L;
            dirtyFlags |= symbolKeysEnabled ? 0x4000L : 0x2000L;
            hexKeysAlpha = hexKeysEnabled ? 1f : 0.5f;
            symbolKeysAlpha = symbolKeysEnabled ? 1f : 0.5f;
        }
        // Source-is-pattern is needed only when the pattern type is symbol (0x400) or hex
        // (0x100000); for any other type the && below is already false and the source is not read
        // again.
        boolean sourceIsPattern = false;
        if ((dirtyFlags & 0x100400L) != 0) {
            int sourcePatternValue = com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum.API_SOURCE_PATTERN.getValue1();
            if (seqParamWrapper != null) {
                seqParamWrapperPatternSourceType = seqParamWrapper.getPatternSourceType();
            }
            if (seqParamWrapperPatternSourceType != null) {
                seqParamWrapperPatternSourceTypeValue = seqParamWrapperPatternSourceType.getValue();
            }
            updateLiveDataRegistration(0, seqParamWrapperPatternSourceTypeValue);
            if (seqParamWrapperPatternSourceTypeValue != null) {
                patternSourceTypeTriple = seqParamWrapperPatternSourceTypeValue.getValue();
            }
            if (patternSourceTypeTriple != null) {
                patternSourceTypeThird = patternSourceTypeTriple.getThird();
            }
            sourceIsPattern = androidx.databinding.ViewDataBinding.safeUnbox(patternSourceTypeThird) == sourcePatternValue;
        }
        boolean symbolFromPattern = false;
        if ((dirtyFlags & 0x1b5L) != 0) {
            symbolFromPattern = patternDataTypeIsSymbol && sourceIsPattern;
            dirtyFlags |= symbolFromPattern ? 0x10000000L : 0x8000000L;
        }
        boolean hexFromPattern = false;
        if ((dirtyFlags & 0x1a5L) != 0) {
            // A false result sets 0x2000000, which makes the code check whether a file of hex data
            // can enable 4B5B instead.
            hexFromPattern = patternDataTypeIsHex && sourceIsPattern;
            dirtyFlags |= hexFromPattern ? 0x4000000L : 0x2000000L;
        }
        // Digit keys need a non-file source as well as a non-binary type; example: pattern source
        // with binary type leaves them disabled at alpha 0.5, while hex type enables them at alpha
        // 1.
        float digitKeysAlpha = 0f;
        if ((dirtyFlags & 0x1a1L) != 0) {
            if (!sourceIsNotFile) {
                digitKeysEnabled = false;
            }
            dirtyFlags |= digitKeysEnabled ? 0x400000000L : 0x200000000L;
            digitKeysAlpha = digitKeysEnabled ? 1f : 0.5f;
        }
        else {
            digitKeysEnabled = false;
        }
        int fileHexValue = 0;
        // The file hex code is looked up only when the pattern route to 4B5B failed.
        if ((dirtyFlags & 0x2000000L) != 0) {
            fileHexValue = com.galbero.fgen.cil.TApiFileDataTypeEnum.API_FILE_HEX.getValue1();
        }
        int fileDataTypeThirdInt = 0;
        boolean fileDataTypeIsHex = false;
        // Reads the file data type's third element when either encoder has to fall back to the
        // file route (0x2000000 for 4B5B or 0x8000000 for 8B10B).
        if ((dirtyFlags & 0xa000000L) != 0) {
            if (seqParamWrapper != null) {
                seqParamWrapperFileDataType = seqParamWrapper.getFileDataType();
            }
            if (seqParamWrapperFileDataType != null) {
                seqParamWrapperFileDataTypeValue = seqParamWrapperFileDataType.getValue();
            }
            updateLiveDataRegistration(2, seqParamWrapperFileDataTypeValue);
            if (seqParamWrapperFileDataTypeValue != null) {
                fileDataTypeTriple = seqParamWrapperFileDataTypeValue.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapper.fileDataType.value.value.third)
            fileDataTypeThirdInt = androidx.databinding.ViewDataBinding.safeUnbox(fileDataTypeTriple != null ? fileDataTypeTriple.getThird() : null);
            if ((dirtyFlags & 0x2000000L) != 0) {
                fileDataTypeIsHex = fileDataTypeThirdInt == fileHexValue;
                dirtyFlags |= fileDataTypeIsHex ? 0x400000L : 0x200000L;
            }
        }
        boolean fileDataTypeIsSymbol = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
            fileDataTypeIsSymbol = fileDataTypeThirdInt == com.galbero.fgen.cil.TApiFileDataTypeEnum.API_FILE_SYMBOL.getValue1();
            dirtyFlags |= fileDataTypeIsSymbol ? 0x40000000000L : 0x20000000000L;
        }
        boolean disparityEnabled = false;
        // The source is checked again only when a file data type matched; otherwise the file route
        // cannot enable either encoder and sourceIsFile keeps its earlier value.
        if ((dirtyFlags & 0x40000400000L) != 0) {
            int sourceFileCheckValue = com.galbero.fgen.cil.TAPIAdvancePatternSourceEnum.API_SOURCE_FILE.getValue1();
            if (seqParamWrapper != null) {
                seqParamWrapperPatternSourceType = seqParamWrapper.getPatternSourceType();
            }
            if (seqParamWrapperPatternSourceType != null) {
                seqParamWrapperPatternSourceTypeValue = seqParamWrapperPatternSourceType.getValue();
            }
            updateLiveDataRegistration(0, seqParamWrapperPatternSourceTypeValue);
            if (seqParamWrapperPatternSourceTypeValue != null) {
                patternSourceTypeTriple = seqParamWrapperPatternSourceTypeValue.getValue();
            }
            // When the triple is present its third element is used; otherwise the third element
            // saved from an earlier read is used, and a missing value unboxes to 0.
            sourceIsFile = androidx.databinding.ViewDataBinding.safeUnbox(patternSourceTypeTriple != null ? patternSourceTypeTriple.getThird() : patternSourceTypeThird) == sourceFileCheckValue;
            if ((dirtyFlags & 0x181L) != 0) {
                dirtyFlags |= sourceIsFile ? 0x1000000000L : 0x800000000L;
            }
        }
        // encoders are usable for a matching file data type read from a file, or a matching pattern data type
        boolean en4B5BEnabled = (dirtyFlags & 0x2000000L) != 0 && fileDataTypeIsHex && sourceIsFile;
        // Starts as the file route for 8B10B; the pattern route can still switch it on below.
        boolean en8B10BEnabled = (dirtyFlags & 0x8000000L) != 0 && fileDataTypeIsSymbol && sourceIsFile;
        float en4B5BAlpha = 0f;
        // 4B5B is usable through the pattern route or the file route; example: file source with
        // hex file type gives en4B5BEnabled true and alpha 1 even when the pattern type is binary.
        if ((dirtyFlags & 0x1a5L) != 0) {
            if (hexFromPattern) {
                en4B5BEnabled = true;
            }
            dirtyFlags |= en4B5BEnabled ? 0x1000L : 0x800L;
            en4B5BAlpha = en4B5BEnabled ? 1f : 0.5f;
        }
        else {
            en4B5BEnabled = false;
        }
        float en8B10BAlpha = 0f;
        // 8B10B follows the same rule with symbol types: a symbol pattern type with the pattern
        // source, or a symbol file type with the file source.
        if ((dirtyFlags & 0x1b5L) != 0) {
            if (symbolFromPattern) {
                en8B10BEnabled = true;
            }
            if ((dirtyFlags & 0x1a5L) != 0) {
                dirtyFlags |= en8B10BEnabled ? 0x40000000L : 0x20000000L;
            }
            // 0x10000000000 records that 8B10B is usable, which is the only case where its checked
            // state matters for disparity.
            dirtyFlags |= en8B10BEnabled ? 0x10000000000L : 0x8000000000L;
            if ((dirtyFlags & 0x1a5L) != 0) {
                en8B10BAlpha = en8B10BEnabled ? 1f : 0.5f;
            }
        }
        else {
            en8B10BEnabled = false;
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (seqParamWrapper != null) {
                seqParamWrapperPattern8B10BEnable = seqParamWrapper.getPattern8B10BEnable();
            }
            if (seqParamWrapperPattern8B10BEnable != null) {
                seqParamWrapperPattern8B10BEnableValue = seqParamWrapperPattern8B10BEnable.getValue();
            }
            updateLiveDataRegistration(4, seqParamWrapperPattern8B10BEnableValue);
            pattern8B10BEnableChecked = androidx.databinding.ViewDataBinding.safeUnbox(seqParamWrapperPattern8B10BEnableValue != null ? seqParamWrapperPattern8B10BEnableValue.getValue() : pattern8B10BEnableBoxed);
        }
        float disparityAlpha = 0f;
        // Example: 8B10B usable but unchecked leaves disparity disabled at alpha 0.5; usable and
        // checked enables it at alpha 1; not usable always disables it.
        if ((dirtyFlags & 0x1b5L) != 0) {
            // disparity only applies while 8B10B is usable and checked
            if (en8B10BEnabled) {
                disparityEnabled = pattern8B10BEnableChecked;
            }
            dirtyFlags |= disparityEnabled ? 0x100000000000L : 0x80000000000L;
            disparityAlpha = disparityEnabled ? 1f : 0.5f;
        }
        // setAlpha on View exists only from API level 11, so alpha is skipped on older platforms
        // while the enabled state is still applied.
        if ((0x1a1L & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 11) {
                // Hex letter keys follow hexKeysAlpha and the comma, K and point keys follow
                // symbolKeysAlpha, while btnD and the digits 2 to 9 follow digitKeysAlpha.
                this.btnA.setAlpha(hexKeysAlpha);
                this.btnB.setAlpha(hexKeysAlpha);
                this.btnC.setAlpha(hexKeysAlpha);
                this.btnComma.setAlpha(symbolKeysAlpha);
                this.btnD.setAlpha(digitKeysAlpha);
                this.btnE.setAlpha(hexKeysAlpha);
                this.btnEight.setAlpha(digitKeysAlpha);
                this.btnF.setAlpha(hexKeysAlpha);
                this.btnFive.setAlpha(digitKeysAlpha);
                this.btnFour.setAlpha(digitKeysAlpha);
                this.btnK.setAlpha(symbolKeysAlpha);
                this.btnNine.setAlpha(digitKeysAlpha);
                this.btnPoint.setAlpha(symbolKeysAlpha);
                this.btnSeven.setAlpha(digitKeysAlpha);
                this.btnSix.setAlpha(digitKeysAlpha);
                this.btnThree.setAlpha(digitKeysAlpha);
                this.btnTwo.setAlpha(digitKeysAlpha);
            }

            this.btnA.setEnabled(hexKeysEnabled);
            this.btnB.setEnabled(hexKeysEnabled);
            this.btnC.setEnabled(hexKeysEnabled);
            this.btnComma.setEnabled(symbolKeysEnabled);
            this.btnD.setEnabled(digitKeysEnabled);
            this.btnE.setEnabled(hexKeysEnabled);
            this.btnEight.setEnabled(digitKeysEnabled);
            this.btnF.setEnabled(hexKeysEnabled);
            this.btnFive.setEnabled(digitKeysEnabled);
            this.btnFour.setEnabled(digitKeysEnabled);
            this.btnK.setEnabled(symbolKeysEnabled);
            this.btnNine.setEnabled(digitKeysEnabled);
            this.btnPoint.setEnabled(symbolKeysEnabled);
            this.btnSeven.setEnabled(digitKeysEnabled);
            this.btnSix.setEnabled(digitKeysEnabled);
            this.btnThree.setEnabled(digitKeysEnabled);
            this.btnTwo.setEnabled(digitKeysEnabled);
        }
        // Source-type block: the same flag sets both the alpha and the enabled state, so a dimmed
        // control is also disabled.
        if ((dirtyFlags & 0x181L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.btnCls.setAlpha(notFileAlpha);
                this.btnDelete.setAlpha(notFileAlpha);
                this.btnEnter.setAlpha(notFileAlpha);
                this.btnOne.setAlpha(notFileAlpha);
                this.btnZero.setAlpha(notFileAlpha);
                this.dataText.setAlpha(notFileAlpha);
                this.dataValue.setAlpha(notFileAlpha);
                this.imageLoadFile.setAlpha(fileAlpha);
                this.mboundView2.setAlpha(fileAlpha);
                this.order.setAlpha(notFileAlpha);
                this.patternDataTypeSpinner.setAlpha(notFileAlpha);
                this.patternDataTypeText.setAlpha(notFileAlpha);
                this.tvFilePath.setAlpha(fileAlpha);
            }

            this.btnCls.setEnabled(sourceIsNotFile);
            this.btnDelete.setEnabled(sourceIsNotFile);
            this.btnEnter.setEnabled(sourceIsNotFile);
            this.btnOne.setEnabled(sourceIsNotFile);
            this.btnZero.setEnabled(sourceIsNotFile);
            // The first element of the source triple goes to the integer overload of setText.
            this.dataSourceSpinner.setText(patternSourceTypeFirstInt);
            this.dataText.setEnabled(sourceIsNotFile);
            this.dataValue.setEnabled(sourceIsNotFile);
            this.imageLoadFile.setEnabled(sourceIsFile);
            this.mboundView2.setEnabled(sourceIsFile);
            this.order.setEnabled(sourceIsNotFile);
            this.patternDataTypeSpinner.setEnabled(sourceIsNotFile);
            this.patternDataTypeText.setEnabled(sourceIsNotFile);
            this.tvFilePath.setEnabled(sourceIsFile);
        }
        // Disparity controls are written whenever the source, either data type or the 8B10B enable
        // flag changed, because each can change the result.
        if ((0x1b5L & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.disparitySpinner.setAlpha(disparityAlpha);
                this.disparityText.setAlpha(disparityAlpha);
            }

            this.disparitySpinner.setEnabled(disparityEnabled);
            this.disparityText.setEnabled(disparityEnabled);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Only the disparity text follows the disparity value; its enabled state comes from
            // the block above.
            this.disparitySpinner.setText(pattern8B10BDisparityFirstInt);
        }
        // Both encoder checkboxes share one mask because both results depend on the source and on
        // both data types.
        if ((0x1a5L & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.en4B5B.setAlpha(en4B5BAlpha);
                this.en8B10B.setAlpha(en8B10BAlpha);
            }

            this.en4B5B.setEnabled(en4B5BEnabled);
            this.en8B10B.setEnabled(en8B10BEnabled);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The checked state is written separately from the enabled state, so a disabled
            // checkbox keeps showing the stored 4B5B value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.en4B5B, pattern4B5BEnableChecked);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Same for 8B10B: checked follows the LiveData even when the checkbox is disabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.en8B10B, pattern8B10BEnableChecked);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // File data type text follows only its own LiveData, the wrapper or a full refresh.
            this.fileDataTypeSpinner.setText(fileDataTypeFirstInt);
        }
        if ((0x1a0L & dirtyFlags) != 0) {
            // Pattern data type text is written under the 0x1a0 mask, so a source type change
            // alone does not rewrite it.
            this.patternDataTypeSpinner.setText(patternDataTypeFirstInt);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Encoding text is the only view that depends on the encode type, so bit 0x40 updates
            // nothing else.
            this.patternEncodingSpinner.setText(patternEncodeTypeFirstInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seqParamWrapper.patternSourceType.value
        flag 1 (0x2L): seqParamWrapper.pattern4B5BEnable.value
        flag 2 (0x4L): seqParamWrapper.fileDataType.value
        flag 3 (0x8L): seqParamWrapper.pattern8B10BDisparity.value
        flag 4 (0x10L): seqParamWrapper.pattern8B10BEnable.value
        flag 5 (0x20L): seqParamWrapper.patternDataType.value
        flag 6 (0x40L): seqParamWrapper.patternEncodeType.value
        flag 7 (0x80L): seqParamWrapper
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
