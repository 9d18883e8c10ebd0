/*
 * Binds a BatteryParamWrapper to the power-item row: the remaining charge and the endurance time
 * are each read through the wrapper, a DoublePropertyWrapper and a LiveData of a string pair, then
 * written to a TextView, while the other ten views are only exposed as fields.
 * setBatteryParamWrapper marks flag 0x4 and asks for a rebind. executeBindings then registers the
 * two LiveData as observed fields 0 and 1, whose changes come back through onFieldChange as flags
 * 0x1 and 0x2. Flags are read and cleared under the object lock, and views are written after it is
 * released.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

/**
 * Binding for R.layout.adapter_utilty_power_item, written in the form the data binding compiler
 * generates (the build has no binding compiler). The remaining charge and the endurance time are
 * bound to the battery wrapper's LiveData; the labels, the two clickable rows and the auto switch
 * are found by id and filled by UtilityPowerAdapter. The utility wrapper is only stored, as in the
 * battery compartment binding.
 */
public class AdapterUtiltyPowerItemBindingImpl extends AdapterUtiltyPowerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the two bound values, found by their binding tags. Slots 3 to 12 are
        // found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batterRemainingText, 3);
        sViewsWithIds.put(R.id.timeEnduranceText, 4);
        sViewsWithIds.put(R.id.mLoadLast, 5);
        sViewsWithIds.put(R.id.mAutoLongSwitch, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.batterSelfCheck, 8);
        sViewsWithIds.put(R.id.batterSelfCheckText, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.batteryCompartment, 11);
        sViewsWithIds.put(R.id.batteryCompartmentText, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterUtiltyPowerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0, the two tag-found bound views in 1 and 2, and the ten id-mapped
        // views in 3 to 12. A new view needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings are passed positionally, so their order must match the superclass constructor's
     * parameters, not the slot numbers.
     */
    private AdapterUtiltyPowerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: id 0 is the remaining charge, id 1 the endurance time.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags that located the two bound TextViews and the root; setRootTag
        // then attaches this binding to the root.
        this.batterRemaining.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeEndurance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3 and falls in both masks 0xd and 0xe, so the first executeBindings
                // computes and writes both texts even before any wrapper is set, in which case
                // both receive null.
                mDirtyFlags = 0x8L;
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
        // Unknown ids fall through to false, telling the caller this binding has no such variable.
        if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        }
        else if (BR.batteryParamWrapper == variableId) {
            setBatteryParamWrapper((com.galbero.fgen.data.battery.BatteryParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        // No flag is set and no rebind is requested, since executeBindings never reads
        // mUtilityParamWrapper.
        this.mUtilityParamWrapper = UtilityParamWrapper;
    }

    @Override
    public void setBatteryParamWrapper(@Nullable com.galbero.fgen.data.battery.BatteryParamWrapper BatteryParamWrapper) {
        this.mBatteryParamWrapper = BatteryParamWrapper;
        synchronized(this) {
            // 0x4 falls in both masks 0xd and 0xe, so a new or null wrapper recomputes both texts
            // and moves both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.batteryParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the remaining-charge
        // LiveData, 1 for the endurance LiveData; other ids change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryParamWrapperReamingValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeBatteryParamWrapperTimeEnduranceValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryParamWrapperReamingValue(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> BatteryParamWrapperReamingValue, int fieldId) {
        // A LiveData change arrives with BR._all; setting 0x1 and returning true lets the base
        // class schedule a rebind that recomputes only the 0xd block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryParamWrapperTimeEnduranceValue(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> BatteryParamWrapperTimeEnduranceValue, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so an endurance update leaves the remaining-charge text
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while the views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.fgen.data.battery.BatteryParamWrapper batteryParamWrapper = mBatteryParamWrapper;
        java.lang.String reamingText = null;
        java.lang.String timeEnduranceText = null;

        // 0xd is 0x1, 0x4 and 0x8: the charge LiveData changed, the wrapper was replaced, or
        // everything was invalidated. For example, after setBatteryParamWrapper the flags are 0x4,
        // and 0x4 & 0xd = 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {
                com.galbero.fgen.data.DoublePropertyWrapper batteryParamWrapperReaming = null;
                androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> batteryParamWrapperReamingValue = null;
                kotlin.Pair<java.lang.String, java.lang.String> reamingPair = null;
                if (batteryParamWrapper != null) {
                    // read batteryParamWrapper.reaming
                    batteryParamWrapperReaming = batteryParamWrapper.getReaming();
                }
                if (batteryParamWrapperReaming != null) {
                    // read batteryParamWrapper.reaming.value
                    batteryParamWrapperReamingValue = batteryParamWrapperReaming.getValue();
                }
                // Registration runs even with null, which drops the observer on the previous
                // LiveData when the wrapper or its property becomes null or changes.
                updateLiveDataRegistration(0, batteryParamWrapperReamingValue);

                if (batteryParamWrapperReamingValue != null) {
                    // read batteryParamWrapper.reaming.value.value
                    reamingPair = batteryParamWrapperReamingValue.getValue();
                }
                // number and unit, e.g. ("85", "%") gives "85%"
                if (reamingPair != null) {
                    reamingText = reamingPair.getFirst() + reamingPair.getSecond();
                }
        }
        // 0xe is 0x2, 0x4 and 0x8; a charge-only change, 0x1, gives 0x1 & 0xe = 0 and skips this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {
                com.galbero.fgen.data.DoublePropertyWrapper batteryParamWrapperTimeEndurance = null;
                androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> batteryParamWrapperTimeEnduranceValue = null;
                kotlin.Pair<java.lang.String, java.lang.String> timeEndurancePair = null;
                if (batteryParamWrapper != null) {
                    // read batteryParamWrapper.timeEndurance
                    batteryParamWrapperTimeEndurance = batteryParamWrapper.getTimeEndurance();
                }
                if (batteryParamWrapperTimeEndurance != null) {
                    // read batteryParamWrapper.timeEndurance.value
                    batteryParamWrapperTimeEnduranceValue = batteryParamWrapperTimeEndurance.getValue();
                }
                // Slot 1 must match case 1 in onFieldChange, or endurance updates would set the
                // wrong bit.
                updateLiveDataRegistration(1, batteryParamWrapperTimeEnduranceValue);

                if (batteryParamWrapperTimeEnduranceValue != null) {
                    // read batteryParamWrapper.timeEndurance.value.value
                    timeEndurancePair = batteryParamWrapperTimeEnduranceValue.getValue();
                }
                // the wrapper formats the time itself ("2h 15m", or "--" when unknown) and leaves
                // the unit empty
                if (timeEndurancePair != null) {
                    timeEnduranceText = timeEndurancePair.getFirst();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // reamingText is still null if the wrapper, property, LiveData or pair is null, and
            // goes to UtilKt.setText as is.
            com.galbero.fgen.util.UtilKt.setText(this.batterRemaining, reamingText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The same mask as the computation guards the write, so timeEndurance is only touched
            // when its text was recomputed.
            com.galbero.fgen.util.UtilKt.setText(this.timeEndurance, timeEnduranceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryParamWrapper.reaming.value
        flag 1 (0x2L): batteryParamWrapper.timeEndurance.value
        flag 2 (0x4L): batteryParamWrapper
        flag 3 (0x8L): null
    flag mapping end*/
}
