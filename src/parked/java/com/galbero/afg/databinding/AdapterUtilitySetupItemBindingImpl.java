/*
 * Binds one utility settings row, where eight LiveData sources reached through a
 * UtilityParamWrapper feed six spinner TextViews and two date/time text views. The wrapper setter
 * and the per-source change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * chains whose bits are set, moves the LiveData observers to the current sources, and writes the
 * results to the views. Each Triple-valued source contributes only its first element, unboxed to
 * an int. The constructor ends with invalidateAll, so the first pass reads every chain.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.BR;
import com.galbero.afg.R;
import com.galbero.afg.util.UtilKt;

/**
 * Local field slots 0 to 7 each hold one observed LiveData, and dirty bits 0 to 7 use the same
 * numbering. Bit 8 marks a new wrapper and bit 9 a full invalidate. mDirtyFlags starts as all
 * ones, but the constructor's invalidateAll replaces that with 0x200. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
public class AdapterUtilitySetupItemBindingImpl extends AdapterUtilitySetupItemBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 9 to 24 are found by id, and slots 0 to
     * 8 hold the root and the eight views this class writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageText, 9);
        sViewsWithIds.put(R.id.decimalText, 10);
        sViewsWithIds.put(R.id.loadLastText, 11);
        sViewsWithIds.put(R.id.separateText, 12);
        sViewsWithIds.put(R.id.powerSetText, 13);
        sViewsWithIds.put(R.id.brightnessText, 14);
        sViewsWithIds.put(R.id.brightnessValue, 15);
        sViewsWithIds.put(R.id.clkSrcText, 16);
        sViewsWithIds.put(R.id.beeperText, 17);
        sViewsWithIds.put(R.id.beeperSwitch, 18);
        sViewsWithIds.put(R.id.showTimeText, 19);
        sViewsWithIds.put(R.id.showTimeSwitch, 20);
        sViewsWithIds.put(R.id.date_layout, 21);
        sViewsWithIds.put(R.id.dateText, 22);
        sViewsWithIds.put(R.id.time_layout, 23);
        sViewsWithIds.put(R.id.timeText, 24);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns a 25-element array (slots 0 to 24),
     * which the private constructor casts into the typed fields.
     */
    public AdapterUtilitySetupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AdapterUtilitySetupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching localFieldId 0 to 7 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 8
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, now that each one is held in
        // a field.
        this.clkSrcSpinner.setTag(null);
        this.dateTextValue.setTag(null);
        this.decimalSpinner.setTag(null);
        this.languageSpinner.setTag(null);
        this.loadLastSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.powerSetSpinner.setTag(null);
        this.separateSpinner.setTag(null);
        this.timeTextValue.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // This call comes last because it requests a rebind that reads the fields assigned above.
        invalidateAll();
    }

    /**
     * Sets bit 9 only, replacing any pending bits rather than adding to them. Every mask in
     * executeBindings includes 0x200, so the next pass refreshes all eight views and re-registers
     * every observer.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, whether it comes from a LiveData change, a new
     * wrapper or a full invalidate.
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
     * Accepts only variable id 32, the same id the setter reports through notifyPropertyChanged. A
     * non-wrapper object with that id throws ClassCastException at the cast. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setUtilityParamWrapper((com.galbero.afg.data.utility.UtilityParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 8. Bit 8 is in every mask, so any replacement
     * refreshes all views and moves all observers to the new wrapper's sources. Passing null
     * unregisters every observer; the int views then receive 0 and the string views receive null.
     */
    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.afg.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * The slot number is the one passed to updateLiveDataRegistration for that chain (0 decimal, 1
     * recall, 2 separate, 3 dataLocal, 4 language, 5 powStatus, 6 timeLocal, 7 roscSource), so
     * each cast matches the type registered there. Returning true makes the base class schedule
     * executeBindings. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperDecimalTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeUtilityParamWrapperRecallTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeUtilityParamWrapperSeparateTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeUtilityParamWrapperDataLocal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUtilityParamWrapperLanguageTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 5 :
                return onChangeUtilityParamWrapperPowStatusValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeUtilityParamWrapperTimeLocal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeUtilityParamWrapperRoscSourceTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, the id a LiveData emission arrives with, marks the bit. For
     * example, a new decimal value sets 0x1, so the next pass runs only the 0x301 block and
     * updates only decimalSpinner.
     */
    private boolean onChangeUtilityParamWrapperDecimalTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperDecimalTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the decimal handler, but for slot 1, marking bit 0x2.
     */
    private boolean onChangeUtilityParamWrapperRecallTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperRecallTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, marking bit 0x4.
     */
    private boolean onChangeUtilityParamWrapperSeparateTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperSeparateTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 observes the String MutableLiveData directly rather than a Triple, marking bit 0x8.
     */
    private boolean onChangeUtilityParamWrapperDataLocal(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperDataLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, marking bit 0x10.
     */
    private boolean onChangeUtilityParamWrapperLanguageTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperLanguageTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, marking bit 0x20.
     */
    private boolean onChangeUtilityParamWrapperPowStatusValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperPowStatusValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the second String source, marking bit 0x40.
     */
    private boolean onChangeUtilityParamWrapperTimeLocal(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperTimeLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, marking bit 0x80.
     */
    private boolean onChangeUtilityParamWrapperRoscSourceTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperRoscSourceTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change notified during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at 0 or null, so a broken link anywhere in a chain yields 0 or null. A
        // block that does not run leaves its locals at these defaults, but the same mask then
        // skips that view's write.
        int utilityParamWrapperDecimalTypeValueFirst = 0;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperDecimalTypeValue = null;
        com.galbero.afg.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        java.lang.String utilityParamWrapperDataLocal = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperDecimalTypeValueGetValue = null;
        int utilityParamWrapperLanguageTypeValueFirst = 0;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperLanguageTypeValue = null;
        com.galbero.afg.data.IntPropertyWrapper utilityParamWrapperLanguageType = null;
        int utilityParamWrapperRecallTypeValueFirst = 0;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperRecallTypeValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperRecallTypeValueGetValue = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperPowStatusValue = null;
        int utilityParamWrapperPowStatusValueFirst = 0;
        com.galbero.afg.data.IntPropertyWrapper utilityParamWrapperPowStatus = null;
        java.lang.String utilityParamWrapperTimeLocal = null;
        int utilityParamWrapperRoscSourceTypeValueFirst = 0;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperLanguageTypeValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperTimeLocal1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperDataLocal1 = null;
        com.galbero.afg.data.IntPropertyWrapper utilityParamWrapperDecimalType = null;
        com.galbero.afg.data.IntPropertyWrapper utilityParamWrapperRecallType = null;
        int utilityParamWrapperSeparateTypeValueFirst = 0;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperSeparateTypeValueGetValue = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperRoscSourceTypeValue = null;
        com.galbero.afg.data.IntPropertyWrapper utilityParamWrapperRoscSourceType = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperSeparateTypeValue = null;
        com.galbero.afg.data.IntPropertyWrapper utilityParamWrapperSeparateType = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperRoscSourceTypeValueGetValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> utilityParamWrapperPowStatusValueGetValue = null;

        // 0x3ff covers bits 0 through 9, so this outer test passes whenever any flag is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x304 is bit 2 (the separate LiveData changed) combined with bit 8 (new wrapper) and
            // bit 9 (invalidate). For example, dirtyFlags 0x100 ANDed with 0x304 gives 0x100,
            // which is nonzero, so a new wrapper re-reads this chain.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.separateType
                        utilityParamWrapperSeparateType = utilityParamWrapper.getSeparateType();
                    }
                    if (utilityParamWrapperSeparateType != null) {
                        // read utilityParamWrapper.separateType.value
                        utilityParamWrapperSeparateTypeValue = utilityParamWrapperSeparateType.getValue();
                    }
                    // The observer is re-registered before the value is read, so later emissions
                    // from the current LiveData reach onFieldChange case 2. When the LiveData in
                    // slot 2 has changed, the old one is unregistered, and a null LiveData simply
                    // leaves the slot empty.
                    updateLiveDataRegistration(2, utilityParamWrapperSeparateTypeValue);


                    if (utilityParamWrapperSeparateTypeValue != null) {
                        // read utilityParamWrapper.separateType.value.getValue()
                        utilityParamWrapperSeparateTypeValueGetValue = utilityParamWrapperSeparateTypeValue.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, and a null Triple leaves the int at
                    // its default of 0.
                    if (utilityParamWrapperSeparateTypeValueGetValue != null) {
                        // read utilityParamWrapper.separateType.value.getValue().getFirst()
                        utilityParamWrapperSeparateTypeValueFirst = ViewDataBinding.safeUnbox(utilityParamWrapperSeparateTypeValueGetValue.getFirst());
                    }
            }
            // The same chain for decimalType: 0x301 combines bit 0 with bits 8 and 9, and the
            // observer sits in slot 0.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.decimalType
                        utilityParamWrapperDecimalType = utilityParamWrapper.getDecimalType();
                    }
                    if (utilityParamWrapperDecimalType != null) {
                        // read utilityParamWrapper.decimalType.value
                        utilityParamWrapperDecimalTypeValue = utilityParamWrapperDecimalType.getValue();
                    }
                    updateLiveDataRegistration(0, utilityParamWrapperDecimalTypeValue);


                    if (utilityParamWrapperDecimalTypeValue != null) {
                        // read utilityParamWrapper.decimalType.value.getValue()
                        utilityParamWrapperDecimalTypeValueGetValue = utilityParamWrapperDecimalTypeValue.getValue();
                    }


                    if (utilityParamWrapperDecimalTypeValueGetValue != null) {
                        // read utilityParamWrapper.decimalType.value.getValue().getFirst()
                        utilityParamWrapperDecimalTypeValueFirst = ViewDataBinding.safeUnbox(utilityParamWrapperDecimalTypeValueGetValue.getFirst());
                    }
            }
            // The recallType chain: 0x302, slot 1.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.recallType
                        utilityParamWrapperRecallType = utilityParamWrapper.getRecallType();
                    }
                    if (utilityParamWrapperRecallType != null) {
                        // read utilityParamWrapper.recallType.value
                        utilityParamWrapperRecallTypeValue = utilityParamWrapperRecallType.getValue();
                    }
                    updateLiveDataRegistration(1, utilityParamWrapperRecallTypeValue);


                    if (utilityParamWrapperRecallTypeValue != null) {
                        // read utilityParamWrapper.recallType.value.getValue()
                        utilityParamWrapperRecallTypeValueGetValue = utilityParamWrapperRecallTypeValue.getValue();
                    }


                    if (utilityParamWrapperRecallTypeValueGetValue != null) {
                        // read utilityParamWrapper.recallType.value.getValue().getFirst()
                        utilityParamWrapperRecallTypeValueFirst = ViewDataBinding.safeUnbox(utilityParamWrapperRecallTypeValueGetValue.getFirst());
                    }
            }
            // The roscSourceType chain: 0x380, slot 7.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.roscSourceType
                        utilityParamWrapperRoscSourceType = utilityParamWrapper.getRoscSourceType();
                    }
                    if (utilityParamWrapperRoscSourceType != null) {
                        // read utilityParamWrapper.roscSourceType.value
                        utilityParamWrapperRoscSourceTypeValue = utilityParamWrapperRoscSourceType.getValue();
                    }
                    updateLiveDataRegistration(7, utilityParamWrapperRoscSourceTypeValue);


                    if (utilityParamWrapperRoscSourceTypeValue != null) {
                        // read utilityParamWrapper.roscSourceType.value.getValue()
                        utilityParamWrapperRoscSourceTypeValueGetValue = utilityParamWrapperRoscSourceTypeValue.getValue();
                    }


                    if (utilityParamWrapperRoscSourceTypeValueGetValue != null) {
                        // read utilityParamWrapper.roscSourceType.value.getValue().getFirst()
                        utilityParamWrapperRoscSourceTypeValueFirst = ViewDataBinding.safeUnbox(utilityParamWrapperRoscSourceTypeValueGetValue.getFirst());
                    }
            }
            // dataLocal is one level shallower. The wrapper returns the MutableLiveData<String>
            // itself, so there is no Triple and no unboxing. Mask 0x308, slot 3.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.dataLocal
                        utilityParamWrapperDataLocal1 = utilityParamWrapper.getDataLocal();
                    }
                    updateLiveDataRegistration(3, utilityParamWrapperDataLocal1);


                    if (utilityParamWrapperDataLocal1 != null) {
                        // read utilityParamWrapper.dataLocal.getValue()
                        utilityParamWrapperDataLocal = utilityParamWrapperDataLocal1.getValue();
                    }
            }
            // The powStatus chain: 0x320, slot 5.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.powStatus
                        utilityParamWrapperPowStatus = utilityParamWrapper.getPowStatus();
                    }
                    if (utilityParamWrapperPowStatus != null) {
                        // read utilityParamWrapper.powStatus.value
                        utilityParamWrapperPowStatusValue = utilityParamWrapperPowStatus.getValue();
                    }
                    updateLiveDataRegistration(5, utilityParamWrapperPowStatusValue);


                    if (utilityParamWrapperPowStatusValue != null) {
                        // read utilityParamWrapper.powStatus.value.getValue()
                        utilityParamWrapperPowStatusValueGetValue = utilityParamWrapperPowStatusValue.getValue();
                    }


                    if (utilityParamWrapperPowStatusValueGetValue != null) {
                        // read utilityParamWrapper.powStatus.value.getValue().getFirst()
                        utilityParamWrapperPowStatusValueFirst = ViewDataBinding.safeUnbox(utilityParamWrapperPowStatusValueGetValue.getFirst());
                    }
            }
            // The timeLocal chain has the same shape as dataLocal: mask 0x340, slot 6.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.timeLocal
                        utilityParamWrapperTimeLocal1 = utilityParamWrapper.getTimeLocal();
                    }
                    updateLiveDataRegistration(6, utilityParamWrapperTimeLocal1);


                    if (utilityParamWrapperTimeLocal1 != null) {
                        // read utilityParamWrapper.timeLocal.getValue()
                        utilityParamWrapperTimeLocal = utilityParamWrapperTimeLocal1.getValue();
                    }
            }
            // The languageType chain: 0x310, slot 4.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.languageType
                        utilityParamWrapperLanguageType = utilityParamWrapper.getLanguageType();
                    }
                    if (utilityParamWrapperLanguageType != null) {
                        // read utilityParamWrapper.languageType.value
                        utilityParamWrapperLanguageTypeValue = utilityParamWrapperLanguageType.getValue();
                    }
                    updateLiveDataRegistration(4, utilityParamWrapperLanguageTypeValue);


                    if (utilityParamWrapperLanguageTypeValue != null) {
                        // read utilityParamWrapper.languageType.value.getValue()
                        utilityParamWrapperLanguageTypeValueGetValue = utilityParamWrapperLanguageTypeValue.getValue();
                    }


                    if (utilityParamWrapperLanguageTypeValueGetValue != null) {
                        // read utilityParamWrapper.languageType.value.getValue().getFirst()
                        utilityParamWrapperLanguageTypeValueFirst = ViewDataBinding.safeUnbox(utilityParamWrapperLanguageTypeValueGetValue.getFirst());
                    }
            }
        }
        // Each view write reuses the mask of its read block, so a view is touched only when its
        // chain was re-read. The int goes to TextView.setText(int), which treats it as a string
        // resource id.
        if ((dirtyFlags & 0x380L) != 0) {

             this.clkSrcSpinner.setText(utilityParamWrapperRoscSourceTypeValueFirst);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the possibly null String from dataLocal to UtilKt.setText along with the
            // target view.
            UtilKt.setText(this.dateTextValue, utilityParamWrapperDataLocal);
        }
        if ((dirtyFlags & 0x301L) != 0) {

             this.decimalSpinner.setText(utilityParamWrapperDecimalTypeValueFirst);
        }
        if ((dirtyFlags & 0x310L) != 0) {

             this.languageSpinner.setText(utilityParamWrapperLanguageTypeValueFirst);
        }
        if ((dirtyFlags & 0x302L) != 0) {

             this.loadLastSpinner.setText(utilityParamWrapperRecallTypeValueFirst);
        }
        if ((dirtyFlags & 0x320L) != 0) {

             this.powerSetSpinner.setText(utilityParamWrapperPowStatusValueFirst);
        }
        if ((dirtyFlags & 0x304L) != 0) {

             this.separateSpinner.setText(utilityParamWrapperSeparateTypeValueFirst);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Like the date write, but with the value from timeLocal under mask 0x340.
            UtilKt.setText(this.timeTextValue, utilityParamWrapperTimeLocal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.decimalType.value
        flag 1 (0x2L): utilityParamWrapper.recallType.value
        flag 2 (0x4L): utilityParamWrapper.separateType.value
        flag 3 (0x8L): utilityParamWrapper.dataLocal
        flag 4 (0x10L): utilityParamWrapper.languageType.value
        flag 5 (0x20L): utilityParamWrapper.powStatus.value
        flag 6 (0x40L): utilityParamWrapper.timeLocal
        flag 7 (0x80L): utilityParamWrapper.roscSourceType.value
        flag 8 (0x100L): utilityParamWrapper
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
