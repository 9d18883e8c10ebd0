/*
 * Connects the pattern keypad views to a SequenceParamWrapper and keeps the seventeen
 * type-dependent keys in step with the wrapper's pattern data type. The constructor maps the
 * layout's views into slots, hands them to the superclass and schedules a first binding.
 * setSeqParamWrapper and changes to the observed LiveData each set a dirty flag and ask for a
 * rebind. executeBindings then takes and clears the flags under the lock, reads the type's third
 * component, and sets the enabled state and opacity of those keys. The dirty flags are the only
 * state shared between callers and the binding pass.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

/**
 * Binding for R.layout.pattern_keyoard, written in the form the data binding compiler generates
 * (the build has no binding compiler). The keys that depend on the pattern data type carry the
 * layout's expressions: A to F are usable for hex data, K, point and comma for symbol data, and 2
 * to 9 for every type but binary. 0, 1 and the edit keys are always usable. Unusable keys are
 * disabled and drawn at half opacity, as in the pattern settings dialog.
 */
public class PatternKeyoardBindingImpl extends PatternKeyoardBinding {

    /**
     * No included layouts, so mapBindings handles only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index for the views that are found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 are the type-dependent keys, found by their binding tags. The other views
        // are found by id in slots 18 to 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.close, 19);
        sViewsWithIds.put(R.id.order, 20);
        sViewsWithIds.put(R.id.dataValue, 21);
        sViewsWithIds.put(R.id.dataLength, 22);
        sViewsWithIds.put(R.id.btnZero, 23);
        sViewsWithIds.put(R.id.btnOne, 24);
        sViewsWithIds.put(R.id.btnCls, 25);
        sViewsWithIds.put(R.id.btnDelete, 26);
        sViewsWithIds.put(R.id.btnEnter, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 28 is the slot count: the root in slot 0, the tag-found keys in 1 to 17 and the id-found
     * views in 18 to 27.
     */
    public PatternKeyoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: btnCls comes fourth but is
     * slot 25, btnComma is slot 9 and btnZero is slot 23. Moving a slot means checking every cast
     * here.
     */
    private PatternKeyoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: id 0 is seqParamWrapper.patternDataType.value.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the layout tags by which mapBindings found the dependent keys, now that the keys
        // are held in fields.
        this.btnA.setTag(null);
        this.btnB.setTag(null);
        this.btnC.setTag(null);
        this.btnComma.setTag(null);
        this.btnD.setTag(null);
        this.btnE.setTag(null);
        this.btnEight.setTag(null);
        this.btnF.setTag(null);
        this.btnFive.setTag(null);
        this.btnFour.setTag(null);
        this.btnK.setTag(null);
        this.btnNine.setTag(null);
        this.btnPoint.setTag(null);
        this.btnSeven.setTag(null);
        this.btnSix.setTag(null);
        this.btnThree.setTag(null);
        this.btnTwo.setTag(null);
        // Slot 0 is the root container; its tag is cleared in the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty so the first pass sets every key state, even if no wrapper is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: flag 2 alone is enough, since executeBindings acts
                // on any bit within 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag awaits executeBindings, which is the only place the flags are
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.seqParamWrapper is the only id handled; any other id leaves the state unchanged and
        // returns false.
        if (BR.seqParamWrapper == variableId) {
            setSeqParamWrapper((com.galbero.fgen.data.seq.SequenceParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeqParamWrapper(@Nullable com.galbero.fgen.data.seq.SequenceParamWrapper SeqParamWrapper) {
        // The field is written before the flag is set, so the pass started by requestRebind sees
        // the new wrapper.
        this.mSeqParamWrapper = SeqParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding's own @Bindable property hear of the change.
        notifyPropertyChanged(BR.seqParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings with this
                // LiveData type, which is why the cast holds.
                return onChangeSeqParamWrapperPatternDataTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeqParamWrapperPatternDataTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> SeqParamWrapperPatternDataTypeValue, int fieldId) {
        // Only a whole-value change (BR._all, the id LiveData updates report) dirties the keys.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.fgen.data.seq.SequenceParamWrapper seqParamWrapper = mSeqParamWrapper;
        // Each link of the chain may be null. A null link leaves the later values null, and the
        // triple's third component then unboxes to 0.
        com.galbero.fgen.data.IntPropertyWrapper seqParamWrapperPatternDataType = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> seqParamWrapperPatternDataTypeValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> patternDataTypeTriple = null;
        int patternDataTypeThirdInt = 0;
        boolean hexKeysEnabled = false;
        boolean symbolKeysEnabled = false;
        boolean digitKeysEnabled = false;
        float hexKeysAlpha = 0f;
        float symbolKeysAlpha = 0f;
        float digitKeysAlpha = 0f;

        // 0x7 covers all three flags, so any change recomputes every key state; no key group is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (seqParamWrapper != null) {
                    // read seqParamWrapper.patternDataType
                    seqParamWrapperPatternDataType = seqParamWrapper.getPatternDataType();
                }
                if (seqParamWrapperPatternDataType != null) {
                    // read seqParamWrapper.patternDataType.value
                    seqParamWrapperPatternDataTypeValue = seqParamWrapperPatternDataType.getValue();
                }
                // Re-registers slot 0 on each pass, so a new wrapper or LiveData instance is
                // observed and the previous one is dropped; null stops observation. Updates reach
                // onFieldChange only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, seqParamWrapperPatternDataTypeValue);

                if (seqParamWrapperPatternDataTypeValue != null) {
                    // read seqParamWrapper.patternDataType.value.value
                    patternDataTypeTriple = seqParamWrapperPatternDataTypeValue.getValue();
                }
                // read safeUnbox(seqParamWrapper.patternDataType.value.value.third); nothing bound
                // counts as binary
                patternDataTypeThirdInt = androidx.databinding.ViewDataBinding.safeUnbox(patternDataTypeTriple != null ? patternDataTypeTriple.getThird() : null);
                // The three tests are independent: a value equal to none of the three enum values
                // enables only the digit keys, leaving the hex and symbol keys dimmed.
                hexKeysEnabled = patternDataTypeThirdInt == com.galbero.fgen.cil.TApiPatternDataTypeEnum.API_HEX.getValue1();
                symbolKeysEnabled = patternDataTypeThirdInt == com.galbero.fgen.cil.TApiPatternDataTypeEnum.API_SYMBOL.getValue1();
                digitKeysEnabled = patternDataTypeThirdInt != com.galbero.fgen.cil.TApiPatternDataTypeEnum.API_BIN.getValue1();
                // Usable keys are fully opaque and unusable ones are at 0.5.
                hexKeysAlpha = hexKeysEnabled ? 1f : 0.5f;
                symbolKeysAlpha = symbolKeysEnabled ? 1f : 0.5f;
                digitKeysAlpha = digitKeysEnabled ? 1f : 0.5f;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // View.setAlpha needs API 11. Below that only the enabled state is applied, so
            // unusable keys look normal but do not respond.
            if (getBuildSdkInt() >= 11) {
                this.btnA.setAlpha(hexKeysAlpha);
                this.btnB.setAlpha(hexKeysAlpha);
                this.btnC.setAlpha(hexKeysAlpha);
                this.btnD.setAlpha(hexKeysAlpha);
                this.btnE.setAlpha(hexKeysAlpha);
                this.btnF.setAlpha(hexKeysAlpha);
                this.btnK.setAlpha(symbolKeysAlpha);
                this.btnPoint.setAlpha(symbolKeysAlpha);
                this.btnComma.setAlpha(symbolKeysAlpha);
                this.btnTwo.setAlpha(digitKeysAlpha);
                this.btnThree.setAlpha(digitKeysAlpha);
                this.btnFour.setAlpha(digitKeysAlpha);
                this.btnFive.setAlpha(digitKeysAlpha);
                this.btnSix.setAlpha(digitKeysAlpha);
                this.btnSeven.setAlpha(digitKeysAlpha);
                this.btnEight.setAlpha(digitKeysAlpha);
                this.btnNine.setAlpha(digitKeysAlpha);
            }
            // The enabled state is set on every pass, whatever the API level.
            this.btnA.setEnabled(hexKeysEnabled);
            this.btnB.setEnabled(hexKeysEnabled);
            this.btnC.setEnabled(hexKeysEnabled);
            this.btnD.setEnabled(hexKeysEnabled);
            this.btnE.setEnabled(hexKeysEnabled);
            this.btnF.setEnabled(hexKeysEnabled);
            this.btnK.setEnabled(symbolKeysEnabled);
            this.btnPoint.setEnabled(symbolKeysEnabled);
            this.btnComma.setEnabled(symbolKeysEnabled);
            this.btnTwo.setEnabled(digitKeysEnabled);
            this.btnThree.setEnabled(digitKeysEnabled);
            this.btnFour.setEnabled(digitKeysEnabled);
            this.btnFive.setEnabled(digitKeysEnabled);
            this.btnSix.setEnabled(digitKeysEnabled);
            this.btnSeven.setEnabled(digitKeysEnabled);
            this.btnEight.setEnabled(digitKeysEnabled);
            this.btnNine.setEnabled(digitKeysEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seqParamWrapper.patternDataType.value
        flag 1 (0x2L): seqParamWrapper
        flag 2 (0x4L): null
    flag mapping end*/
}
