/*
 * Binds one settings-list row to a UtilityParamWrapper by turning that wrapper's observable values
 * into spinner labels, date and time strings, and the visibility of the trigger-level views. Views
 * are looked up once in the constructor and handed to the superclass as typed fields. A single
 * mDirtyFlags bit set, guarded by synchronized(this), links the pieces. setUtilityParamWrapper,
 * invalidateAll and the LiveData callbacks in onFieldChange set bits there. executeBindings later
 * takes and clears the bits on the UI pass, recomputing and pushing only the values whose bits are
 * set.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class AdapterUtilitySetupItemBindingImpl extends AdapterUtilitySetupItemBinding {

    /**
     * A null IncludedLayouts tells mapBindings that this layout has no included sub-layouts to
     * bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource ID go into slots 11–26 of the bindings array, and slots 0–10 are
        // filled through the views' binding tags. Each number here must match the index the
        // private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.languageText, 11);
        sViewsWithIds.put(R.id.decimalText, 12);
        sViewsWithIds.put(R.id.loadLastText, 13);
        sViewsWithIds.put(R.id.separateText, 14);
        sViewsWithIds.put(R.id.powerSetText, 15);
        sViewsWithIds.put(R.id.brightnessText, 16);
        sViewsWithIds.put(R.id.brightnessValue, 17);
        sViewsWithIds.put(R.id.clkSrcText, 18);
        sViewsWithIds.put(R.id.beeperText, 19);
        sViewsWithIds.put(R.id.beeperSwitch, 20);
        sViewsWithIds.put(R.id.showTimeText, 21);
        sViewsWithIds.put(R.id.showTimeSwitch, 22);
        sViewsWithIds.put(R.id.date_layout, 23);
        sViewsWithIds.put(R.id.dateText, 24);
        sViewsWithIds.put(R.id.time_layout, 25);
        sViewsWithIds.put(R.id.timeText, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size of 27 covers indices 0 through 26, which is the highest slot in
     * sViewsWithIds.
     */
    public AdapterUtilitySetupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the count of local observable fields and matches cases 0–8 in onFieldChange. Each
     * bindings[i] is cast to the type the superclass constructor expects at that position. If the
     * layout changes so that a slot holds a different kind of view, these casts fail at
     * construction.
     */
    private AdapterUtilitySetupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            );
        // Clearing the tags that mapBindings used for lookup stops them from staying on the views
        // after binding.
        this.clkSrcSpinner.setTag(null);
        this.dateTextValue.setTag(null);
        this.decimalSpinner.setTag(null);
        this.languageSpinner.setTag(null);
        this.loadLastSpinner.setTag(null);
        // The root ConstraintLayout sits in slot 0 and has no public field in the superclass, so
        // it is kept here privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.powerSetSpinner.setTag(null);
        this.separateSpinner.setTag(null);
        this.timeTextValue.setTag(null);
        this.trigLevelText.setTag(null);
        this.trigLevelValue.setTag(null);
        // Marks the root view as owned by this binding, so a later lookup from the view finds this
        // instance.
        setRootTag(root);
        // Requests the first full bind, because nothing has been pushed to the views yet.
        invalidateAll();
    }

    /**
     * 1024 is 0x400, a bit included in every mask in executeBindings, so one pass recomputes all
     * nine values. Plain assignment instead of OR is enough, since 0x400 already covers every
     * other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, meaning a change has been recorded but executeBindings has not
     * yet consumed it.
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
     * Returns false for any id other than BR.utilityParamWrapper, so a caller can tell the
     * variable was not taken by this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, which every mask in executeBindings includes. A new wrapper, or null,
     * therefore recomputes all nine values, and each LiveData registration moves to the new
     * wrapper's sources.
     */
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings. Case n
     * sets bit 1<<n, for example id 2 sets 0x4 for the separate type. Ids outside 0–8 return false
     * and mark nothing dirty.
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
                return onChangeUtilityParamWrapperModelValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUtilityParamWrapperDataLocal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUtilityParamWrapperLanguageTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeUtilityParamWrapperPowStatusValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 7 :
                return onChangeUtilityParamWrapperTimeLocal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeUtilityParamWrapperRoscSourceTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1 and returns true, which asks the base
     * class to rebind. Any other fieldId is ignored. The other handlers below follow the same
     * pattern with their own bit.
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
    private boolean onChangeUtilityParamWrapperRecallTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperRecallTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x8 feeds the 0x608 block, so a model change re-evaluates the "DG6" prefix test and the
     * trigger-level visibility.
     */
    private boolean onChangeUtilityParamWrapperModelValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit, 0x10, and 0x80 for timeLocal are registered on the MutableLiveData taken straight
     * from the wrapper, not on the value of a property wrapper.
     */
    private boolean onChangeUtilityParamWrapperDataLocal(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperDataLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperLanguageTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperLanguageTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperPowStatusValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperPowStatusValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperTimeLocal(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperTimeLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the only local-field bit in the 0x700 mask that refreshes clkSrcSpinner.
     */
    private boolean onChangeUtilityParamWrapperRoscSourceTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperRoscSourceTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: compute every value whose mask matches the dirty bits, then write the
     * matching views. A change to one source reaches only its views. For example, a separateType
     * LiveData update sets 0x4, so only the 0x604 blocks run and only separateSpinner is
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of 0, null and false are what the views get when the wrapper, a property or a
        // value is null.
        int utilityParamWrapperDecimalTypeValue2 = 0;
        int trigLevelValueVISIBLETrigLevelTextVISIBLEValueGONE = 0;
        int utilityParamWrapperRecallTypeValue2 = 0;
        int utilityParamWrapperSeparateTypeValue2 = 0;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperDecimalTypeValue = null;
        java.lang.String utilityParamWrapperModelValue4 = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperRecallTypeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperModelValue = null;
        java.lang.String utilityParamWrapperDataLocal1 = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperSeparateTypeValue = null;
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperDataLocal = null;
        int utilityParamWrapperLanguageTypeValue3 = 0;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperModel = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperLanguageTypeValue = null;
        java.lang.String utilityParamWrapperTimeLocal1 = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperPowStatusValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperTimeLocal = null;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperDecimalType = null;
        int utilityParamWrapperPowStatusValue2 = 0;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperRecallType = null;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperSeparateType = null;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperLanguageType = null;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperPowStatus = null;
        int utilityParamWrapperRoscSourceTypeValue2 = 0;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> utilityParamWrapperRoscSourceTypeValue = null;
        com.galbero.fgen.data.IntPropertyWrapper utilityParamWrapperRoscSourceType = null;
        boolean utilityParamWrapperModelValueStartsWithDG6UtilityParamWrapperModelValue5ToString = false;

        // 0x7ff covers bits 0x1 through 0x400, meaning the nine local fields, the wrapper variable
        // and the full invalidation.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x604 combines the separateType bit 0x4 with 0x200 (new wrapper) and 0x400
            // (invalidateAll). The other blocks use the same form with their own low bit.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.separateType
                        utilityParamWrapperSeparateType = utilityParamWrapper.getSeparateType();
                    }


                if (utilityParamWrapperSeparateType != null) {
                    // read utilityParamWrapper.separateType.value
                    utilityParamWrapperSeparateTypeValue = utilityParamWrapperSeparateType.getValue();
                }
                // Registration comes before reading, so the binding observes whichever LiveData it
                // reads from, including after the wrapper is swapped. Passing null drops any
                // earlier registration for slot 2.
                updateLiveDataRegistration(2, utilityParamWrapperSeparateTypeValue);


                if (utilityParamWrapperSeparateTypeValue != null) {
                    // read utilityParamWrapper.separateType.value.getFirst()
                    kotlin.Triple<Integer, Integer, Integer> value = utilityParamWrapperSeparateTypeValue.getValue();
                    // Only the first element of the Triple is used. safeUnbox maps a missing
                    // Triple or a null first element to 0.
                    utilityParamWrapperSeparateTypeValue2 = androidx.databinding.ViewDataBinding.safeUnbox((value != null) ? value.getFirst() : null);
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.decimalType
                        utilityParamWrapperDecimalType = utilityParamWrapper.getDecimalType();
                    }


                if (utilityParamWrapperDecimalType != null) {
                    // read utilityParamWrapper.decimalType.value
                    utilityParamWrapperDecimalTypeValue = utilityParamWrapperDecimalType.getValue();
                }
                // Slot 0 is the id that onFieldChange routes to the decimal-type handler. The slot
                // numbers here must stay in step with the cases in that switch.
                updateLiveDataRegistration(0, utilityParamWrapperDecimalTypeValue);


                if (utilityParamWrapperDecimalTypeValue != null) {
                    // read utilityParamWrapper.decimalType.value.getFirst()
                    kotlin.Triple<Integer, Integer, Integer> value = utilityParamWrapperDecimalTypeValue.getValue();
                    utilityParamWrapperDecimalTypeValue2 = androidx.databinding.ViewDataBinding.safeUnbox((value != null) ? value.getFirst() : null);
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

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
                    // read utilityParamWrapper.recallType.value.getFirst()
                    kotlin.Triple<Integer, Integer, Integer> value = utilityParamWrapperRecallTypeValue.getValue();
                    utilityParamWrapperRecallTypeValue2 = androidx.databinding.ViewDataBinding.safeUnbox((value != null) ? value.getFirst() : null);
                }
            }
            // 0x700 is 0x100 (roscSourceType) plus 0x200 and 0x400, the mask that feeds
            // clkSrcSpinner.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.roscSourceType
                        utilityParamWrapperRoscSourceType = utilityParamWrapper.getRoscSourceType();
                    }


                if (utilityParamWrapperRoscSourceType != null) {
                    // read utilityParamWrapper.roscSourceType.value
                    utilityParamWrapperRoscSourceTypeValue = utilityParamWrapperRoscSourceType.getValue();
                }
                updateLiveDataRegistration(8, utilityParamWrapperRoscSourceTypeValue);


                if (utilityParamWrapperRoscSourceTypeValue != null) {
                    // read utilityParamWrapper.roscSourceType.value.getFirst()
                    kotlin.Triple<Integer, Integer, Integer> value = utilityParamWrapperRoscSourceTypeValue.getValue();
                    utilityParamWrapperRoscSourceTypeValue2 = androidx.databinding.ViewDataBinding.safeUnbox((value != null) ? value.getFirst() : null);
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.model
                        utilityParamWrapperModel = utilityParamWrapper.getModel();
                    }


                if (utilityParamWrapperModel != null) {
                    // read utilityParamWrapper.model.value
                    utilityParamWrapperModelValue = utilityParamWrapperModel.getValue();
                }
                // Slot 3 watches the model LiveData. Its string alone decides the trigger-level
                // visibility.
                updateLiveDataRegistration(3, utilityParamWrapperModelValue);


                if (utilityParamWrapperModelValue != null) {
                    // read utilityParamWrapper.model.value.getValue()
                    utilityParamWrapperModelValue4 = utilityParamWrapperModelValue.getValue();
                }


                // read utilityParamWrapper.model.value.getValue().startsWith("DG6")
                utilityParamWrapperModelValueStartsWithDG6UtilityParamWrapperModelValue5ToString = (utilityParamWrapperModelValue4)!=null?(utilityParamWrapperModelValue4).startsWith("DG6"):false;
                if((dirtyFlags & 0x608L) != 0) {
                    if(utilityParamWrapperModelValueStartsWithDG6UtilityParamWrapperModelValue5ToString) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read utilityParamWrapper.model.value.getValue().startsWith("DG6") ? View.VISIBLE : View.GONE
                    trigLevelValueVISIBLETrigLevelTextVISIBLEValueGONE = ((utilityParamWrapperModelValueStartsWithDG6UtilityParamWrapperModelValue5ToString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The date and time blocks read a String from their own MutableLiveData directly
            // instead of going through a property wrapper.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.dataLocal
                        utilityParamWrapperDataLocal = utilityParamWrapper.getDataLocal();
                    }
                    // This call sits outside the null check on the LiveData, so a wrapper without
                    // dataLocal clears slot 4's registration and leaves the date text null.
                    updateLiveDataRegistration(4, utilityParamWrapperDataLocal);


                if (utilityParamWrapperDataLocal != null) {
                    // read utilityParamWrapper.dataLocal.value
                    utilityParamWrapperDataLocal1 = utilityParamWrapperDataLocal.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.powStatus
                        utilityParamWrapperPowStatus = utilityParamWrapper.getPowStatus();
                    }


                if (utilityParamWrapperPowStatus != null) {
                    // read utilityParamWrapper.powStatus.value
                    utilityParamWrapperPowStatusValue = utilityParamWrapperPowStatus.getValue();
                }
                updateLiveDataRegistration(6, utilityParamWrapperPowStatusValue);


                if (utilityParamWrapperPowStatusValue != null) {
                    // read utilityParamWrapper.powStatus.value.getFirst()
                    kotlin.Triple<Integer, Integer, Integer> value = utilityParamWrapperPowStatusValue.getValue();
                    utilityParamWrapperPowStatusValue2 = androidx.databinding.ViewDataBinding.safeUnbox((value != null) ? value.getFirst() : null);
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.timeLocal
                        utilityParamWrapperTimeLocal = utilityParamWrapper.getTimeLocal();
                    }
                    // Slot 7 follows the same order as dataLocal: register the MutableLiveData,
                    // then read its current String.
                    updateLiveDataRegistration(7, utilityParamWrapperTimeLocal);


                if (utilityParamWrapperTimeLocal != null) {
                    // read utilityParamWrapper.timeLocal.value
                    utilityParamWrapperTimeLocal1 = utilityParamWrapperTimeLocal.getValue();
                }
            }
            // The language value keeps its own local (…Value3) but is read the same way as the
            // other Triples: first element, or 0 when absent.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.languageType
                        utilityParamWrapperLanguageType = utilityParamWrapper.getLanguageType();
                    }


                if (utilityParamWrapperLanguageType != null) {
                    // read utilityParamWrapper.languageType.value
                    utilityParamWrapperLanguageTypeValue = utilityParamWrapperLanguageType.getValue();
                }
                updateLiveDataRegistration(5, utilityParamWrapperLanguageTypeValue);


                if (utilityParamWrapperLanguageTypeValue != null) {
                    // read utilityParamWrapper.languageType.value.getFirst()
                    kotlin.Triple<Integer, Integer, Integer> value = utilityParamWrapperLanguageTypeValue.getValue();
                    utilityParamWrapperLanguageTypeValue3 = androidx.databinding.ViewDataBinding.safeUnbox((value != null) ? value.getFirst() : null);
                }
            }
        }
        // The view writes reuse the compute masks, so each view is updated only in a pass where
        // its value was recomputed.
        if ((dirtyFlags & 0x700L) != 0) {

            // An int argument picks TextView.setText(int), so the first Triple element is used as
            // a string resource ID rather than shown as a number.
            this.clkSrcSpinner.setText(utilityParamWrapperRoscSourceTypeValue2);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Date and time strings go through the project's UtilKt.setText helper instead of
            // TextView.setText, and may be null when the wrapper or LiveData is absent.
            com.galbero.fgen.util.UtilKt.setText(this.dateTextValue, utilityParamWrapperDataLocal1);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.decimalSpinner.setText(utilityParamWrapperDecimalTypeValue2);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.languageSpinner.setText(utilityParamWrapperLanguageTypeValue3);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.loadLastSpinner.setText(utilityParamWrapperRecallTypeValue2);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.powerSetSpinner.setText(utilityParamWrapperPowStatusValue2);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.separateSpinner.setText(utilityParamWrapperSeparateTypeValue2);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.timeTextValue, utilityParamWrapperTimeLocal1);
        }
        // Both trigger-level views take the same value: VISIBLE when the model string starts with
        // "DG6", and GONE otherwise or when the model is null. For example, a model value starting
        // with "DG6" shows both views, and null hides them.
        if ((dirtyFlags & 0x608L) != 0) {

            this.trigLevelText.setVisibility(trigLevelValueVISIBLETrigLevelTextVISIBLEValueGONE);
            this.trigLevelValue.setVisibility(trigLevelValueVISIBLETrigLevelTextVISIBLEValueGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
