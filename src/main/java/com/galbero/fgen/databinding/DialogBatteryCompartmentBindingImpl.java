/*
 * Binds the battery-compartment dialog layout to a BatteryParamWrapper and pushes its values into
 * the views. The binding keeps a bitmask of what has changed. A new wrapper sets bit 0x80. A
 * change in one of six observed LiveData slots sets one bit from 0x1 to 0x20, through
 * onFieldChange. A full invalidation sets 0x100. Each path then requests a rebind. executeBindings
 * takes and clears the mask under the object lock, recomputes only the value groups whose bits are
 * set, re-registers the matching LiveData observers, and then writes text and backgrounds to those
 * groups' views. The mask must be read and cleared atomically with the setters, so every access is
 * synchronized on this.
 */
package com.galbero.fgen.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.BooleanPropertyWrapper;
import com.galbero.fgen.data.DoublePropertyWrapper;
import com.galbero.fgen.data.IntPropertyWrapper;
import com.galbero.fgen.data.StringPropertyWrapper;
import com.galbero.fgen.data.battery.BatteryParamWrapper;
import com.galbero.fgen.data.utility.UtilityParamWrapper;
import com.galbero.fgen.util.UtilKt;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Dialog binding with 24 compartment text views, each showing one voltage string over a background
 * drawable, plus status, activation, current and temperature labels. Every displayed value comes
 * from the BatteryParamWrapper. Each of the six LiveData slots owns one dirty bit.
 */
public class DialogBatteryCompartmentBindingImpl extends DialogBatteryCompartmentBinding  {

    /**
     * No layouts are included in this dialog, so the include table stays null and is passed to
     * mapBindings as such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array indices 30–39, for views that carry an id but no binding
     * expression, so mapBindings can place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 30–39 follow the 30 tagged views at 0–29; together they fill the 40-slot array
        // that the public constructor asks mapBindings for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 30);
        sViewsWithIds.put(R.id.close, 31);
        sViewsWithIds.put(R.id.bgView, 32);
        sViewsWithIds.put(R.id.compartment_txt, 33);
        sViewsWithIds.put(R.id.status_normal_src, 34);
        sViewsWithIds.put(R.id.status_sabnormal1_src, 35);
        sViewsWithIds.put(R.id.status_nothing_src, 36);
        sViewsWithIds.put(R.id.battery_charge_current_text, 37);
        sViewsWithIds.put(R.id.battery_current_text, 38);
        sViewsWithIds.put(R.id.temp_text, 39);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Dirty mask. Bits 0x1–0x20 are the LiveData slots 0–5, 0x80 is the battery wrapper, and 0x100
     * is the full invalidation. It starts as all ones until the constructor's invalidateAll
     * replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once to collect the 40 views into an array, then hands the
     * array to the private constructor.
     */
    public DialogBatteryCompartmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the view array into the base class fields, clears the tags that located the views,
     * and schedules the first full bind.
     */
    private DialogBatteryCompartmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching cases 0–5 in onFieldChange.
        // Indices 0–29 are tag-found views and 30–39 the id-only views. The argument order must
        // match the base class constructor, or views would be cast to the wrong field.
        super(bindingComponent, root, 6
            , (TextView) bindings[29]
            , (TextView) bindings[25]
            , (TextView) bindings[37]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[26]
            , (TextView) bindings[38]
            , (TextView) bindings[28]
            , (View) bindings[32]
            , (ImageView) bindings[31]
            , (ConstraintLayout) bindings[33]
            , (ImageView) bindings[34]
            , (ImageView) bindings[36]
            , (ImageView) bindings[35]
            , (TextView) bindings[27]
            , (TextView) bindings[39]
            , (TextView) bindings[30]
            );
        // Clears the lookup tags that mapBindings used on each bound view, now that the views are
        // held directly in fields.
        this.batteryActivateNotion.setTag(null);
        this.batteryChargeCurrentStr.setTag(null);
        this.batteryCompartment1.setTag(null);
        this.batteryCompartment10.setTag(null);
        this.batteryCompartment11.setTag(null);
        this.batteryCompartment12.setTag(null);
        this.batteryCompartment13.setTag(null);
        this.batteryCompartment14.setTag(null);
        this.batteryCompartment15.setTag(null);
        this.batteryCompartment16.setTag(null);
        this.batteryCompartment17.setTag(null);
        this.batteryCompartment18.setTag(null);
        this.batteryCompartment19.setTag(null);
        this.batteryCompartment2.setTag(null);
        this.batteryCompartment20.setTag(null);
        this.batteryCompartment21.setTag(null);
        this.batteryCompartment22.setTag(null);
        this.batteryCompartment23.setTag(null);
        this.batteryCompartment24.setTag(null);
        this.batteryCompartment3.setTag(null);
        this.batteryCompartment4.setTag(null);
        this.batteryCompartment5.setTag(null);
        this.batteryCompartment6.setTag(null);
        this.batteryCompartment7.setTag(null);
        this.batteryCompartment8.setTag(null);
        this.batteryCompartment9.setTag(null);
        this.batteryCurrentStr.setTag(null);
        this.batteryNotion.setTag(null);
        // Index 0 is the root ConstraintLayout; it has no base class field, so it is kept here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tempStr.setTag(null);
        // Marks the root as owned by this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the mask to 0x100, which every value group's mask contains, so the first
        // executeBindings computes and writes all groups.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. Assigning 0x100 rather than OR-ing is enough because 0x100 alone
     * selects every group in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Called outside the lock; the rebind runs later and reads the mask under the lock itself.
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set, including right after construction, until
     * executeBindings clears the mask.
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
     * Generic entry used when a variable is set by its BR id. Unknown ids return false so the
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if the object passed with this id has another type.
        if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((UtilityParamWrapper) variable);
        }
        else if (BR.batteryParamWrapper == variableId) {
            setBatteryParamWrapper((BatteryParamWrapper) variable);
        }
        else {
            // An id for a variable this layout does not declare; nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the utility wrapper only. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
    }

    /**
     * Replaces the battery wrapper and marks bit 0x80. Every group mask (0x181–0x1a0) includes
     * 0x80, so all six groups are recomputed and their observers moved to the new wrapper's
     * LiveData.
     */
    @Override
    public void setBatteryParamWrapper(@Nullable BatteryParamWrapper BatteryParamWrapper) {
        this.mBatteryParamWrapper = BatteryParamWrapper;
        // OR keeps bits already pending from LiveData changes, so they are not lost when the
        // wrapper changes before the next rebind.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that the variable itself changed.
        notifyPropertyChanged(BR.batteryParamWrapper);
        // Schedules executeBindings; repeated setter calls before it runs merge into one pass
        // through the mask.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered in slot 0–5 changes. Returning true marks the
     * change as relevant so a rebind follows. Example: a new temperature in slot 1 sets 0x2, and
     * the next pass updates only tempStr.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers must equal the first argument of the matching
            // updateLiveDataRegistration calls in executeBindings.
            case 0 :
                return onChangeBatteryParamWrapperVoltages((LiveData<String[]>) object, fieldId);
            case 1 :
                return onChangeBatteryParamWrapperTempValue((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeBatteryParamWrapperChargingCurrentValue((LiveData<Pair<String, String>>) object, fieldId);
            case 3 :
                return onChangeBatteryParamWrapperWorkStatusValue((LiveData<Triple<Integer, Integer, Integer>>) object, fieldId);
            case 4 :
                return onChangeBatteryParamWrapperActiveModeValue((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeBatteryParamWrapperDischargeCurrentValue((LiveData<Pair<String, String>>) object, fieldId);
        }
        // A slot outside 0–5 is not handled and causes no rebind.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all. Only that id sets the bit, here 0x1 for the
     * voltage array, which drives all 24 compartments.
     */
    private boolean onChangeBatteryParamWrapperVoltages(LiveData<String[]> BatteryParamWrapperVoltages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for the temperature text when the temperature LiveData reports a whole-value
     * change.
     */
    private boolean onChangeBatteryParamWrapperTempValue(LiveData<String> BatteryParamWrapperTempValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for the charging-current pair.
     */
    private boolean onChangeBatteryParamWrapperChargingCurrentValue(LiveData<Pair<String, String>> BatteryParamWrapperChargingCurrentValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for the work-status triple.
     */
    private boolean onChangeBatteryParamWrapperWorkStatusValue(LiveData<Triple<Integer, Integer, Integer>> BatteryParamWrapperWorkStatusValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for the active-mode flag.
     */
    private boolean onChangeBatteryParamWrapperActiveModeValue(LiveData<Boolean> BatteryParamWrapperActiveModeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for the discharge-current pair.
     */
    private boolean onChangeBatteryParamWrapperDischargeCurrentValue(LiveData<Pair<String, String>> BatteryParamWrapperDischargeCurrentValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes the values of each group whose mask intersects the
     * dirty bits, updating the observer registrations on the way. Then it writes only those
     * groups' views. Every write block uses the same mask as its compute block, so views of
     * skipped groups are not overwritten with the null defaults below.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and the field cleared in one locked step. Changes that arrive
        // during the pass set fresh bits and cause another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the wrapper field once so that a concurrent setter cannot swap it between the
        // reads of this pass.
        BatteryParamWrapper mBatteryParamWrapper = this.mBatteryParamWrapper;
        StringPropertyWrapper batteryParamWrapperTemp = null;
        LiveData<String> batteryParamWrapperTempValue = null;
        String batteryParamWrapperTempValueValue = null;
        // Raw LiveData type; the value is cast to String[] when read.
        LiveData batteryParamWrapperVoltages = null;
        String[] batteryParamWrapperVoltagesValue = null;
        String batteryParamWrapperVoltage0 = null;
        String batteryParamWrapperVoltage1 = null;
        String batteryParamWrapperVoltage2 = null;
        String batteryParamWrapperVoltage3 = null;
        String batteryParamWrapperVoltage4 = null;
        String batteryParamWrapperVoltage5 = null;
        String batteryParamWrapperVoltage6 = null;
        String batteryParamWrapperVoltage7 = null;
        String batteryParamWrapperVoltage8 = null;
        String batteryParamWrapperVoltage9 = null;
        String batteryParamWrapperVoltage10 = null;
        String batteryParamWrapperVoltage11 = null;
        String batteryParamWrapperVoltage12 = null;
        String batteryParamWrapperVoltage13 = null;
        String batteryParamWrapperVoltage14 = null;
        String batteryParamWrapperVoltage15 = null;
        String batteryParamWrapperVoltage16 = null;
        String batteryParamWrapperVoltage17 = null;
        String batteryParamWrapperVoltage18 = null;
        String batteryParamWrapperVoltage19 = null;
        String batteryParamWrapperVoltage20 = null;
        String batteryParamWrapperVoltage21 = null;
        String batteryParamWrapperVoltage22 = null;
        String batteryParamWrapperVoltage23 = null;
        Drawable batteryParamWrapperDrawableBattery0 = null;
        Drawable batteryParamWrapperDrawableBattery1 = null;
        Drawable batteryParamWrapperDrawableBattery2 = null;
        Drawable batteryParamWrapperDrawableBattery3 = null;
        Drawable batteryParamWrapperDrawableBattery4 = null;
        Drawable batteryParamWrapperDrawableBattery5 = null;
        Drawable batteryParamWrapperDrawableBattery6 = null;
        Drawable batteryParamWrapperDrawableBattery7 = null;
        Drawable batteryParamWrapperDrawableBattery8 = null;
        Drawable batteryParamWrapperDrawableBattery9 = null;
        Drawable batteryParamWrapperDrawableBattery10 = null;
        Drawable batteryParamWrapperDrawableBattery11 = null;
        Drawable batteryParamWrapperDrawableBattery12 = null;
        Drawable batteryParamWrapperDrawableBattery13 = null;
        Drawable batteryParamWrapperDrawableBattery14 = null;
        Drawable batteryParamWrapperDrawableBattery15 = null;
        Drawable batteryParamWrapperDrawableBattery16 = null;
        Drawable batteryParamWrapperDrawableBattery17 = null;
        Drawable batteryParamWrapperDrawableBattery18 = null;
        Drawable batteryParamWrapperDrawableBattery19 = null;
        Drawable batteryParamWrapperDrawableBattery20 = null;
        Drawable batteryParamWrapperDrawableBattery21 = null;
        Drawable batteryParamWrapperDrawableBattery22 = null;
        Drawable batteryParamWrapperDrawableBattery23 = null;
        DoublePropertyWrapper batteryParamWrapperChargingCurrent = null;
        LiveData<Pair<String, String>> batteryParamWrapperChargingCurrentValue = null;
        Pair<String, String> batteryParamWrapperChargingCurrentValueValue = null;
        String batteryParamWrapperChargingCurrentValueValueFirst = null;
        String batteryParamWrapperChargingCurrentValueValueSecond = null;
        String batteryParamWrapperChargingCurrentStr = null;
        IntPropertyWrapper batteryParamWrapperWorkStatus = null;
        LiveData<Triple<Integer, Integer, Integer>> batteryParamWrapperWorkStatusValue = null;
        Triple<Integer, Integer, Integer> batteryParamWrapperWorkStatusValueValue = null;
        Integer batteryParamWrapperWorkStatusValueValueThird = null;
        int batteryParamWrapperWorkStatusValueValueThirdUnboxed = 0;
        String batteryParamWrapperStringBatteryNotion = null;
        BooleanPropertyWrapper batteryParamWrapperActiveMode = null;
        LiveData<Boolean> batteryParamWrapperActiveModeValue = null;
        Boolean batteryParamWrapperActiveModeValueValue = null;
        boolean batteryParamWrapperActiveModeValueValueUnboxed = false;
        String batteryParamWrapperStringBatteryActivateNotion = null;
        DoublePropertyWrapper batteryParamWrapperDischargeCurrent = null;
        LiveData<Pair<String, String>> batteryParamWrapperDischargeCurrentValue = null;
        Pair<String, String> batteryParamWrapperDischargeCurrentValueValue = null;
        String batteryParamWrapperDischargeCurrentValueValueFirst = null;
        String batteryParamWrapperDischargeCurrentValueValueSecond = null;
        String batteryParamWrapperDischargeCurrentStr = null;

        // 0x1bf is the union of all group masks. It leaves out 0x40, so a pass with only 0x40 set
        // computes nothing.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Temperature group: 0x2 from its LiveData, or 0x80/0x100. If the wrapper or its
            // property is null, the LiveData stays null and the view gets a null text.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (mBatteryParamWrapper != null) {
                        // read mBatteryParamWrapper.getTemp()
                        batteryParamWrapperTemp = mBatteryParamWrapper.getTemp();
                    }


                    if (batteryParamWrapperTemp != null) {
                        // read mBatteryParamWrapper.getTemp().getValue()
                        batteryParamWrapperTempValue = batteryParamWrapperTemp.getValue();
                    }

                // Registration happens even when the LiveData is null, so the observer on a
                // previous wrapper's LiveData is replaced or dropped before the value is read.
                updateLiveDataRegistration(1, batteryParamWrapperTempValue);


                if (batteryParamWrapperTempValue != null) {
                    // read mBatteryParamWrapper.getTemp().getValue().getValue()
                    batteryParamWrapperTempValueValue = batteryParamWrapperTempValue.getValue();
                }
            }
            // Voltage group (0x1). One array feeds all 24 compartments, so any voltage change
            // rewrites every compartment view.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (mBatteryParamWrapper != null) {
                        // read mBatteryParamWrapper.getVoltages()
                        batteryParamWrapperVoltages = mBatteryParamWrapper.getVoltages();
                    }

                // Slot 0 must be registered before the value read, so that later emissions of the
                // new LiveData reach onFieldChange case 0.
                updateLiveDataRegistration(0, batteryParamWrapperVoltages);


                    // The array stays null when the wrapper or its LiveData is null, and it is
                    // then passed as null to the getters below.
                    if (batteryParamWrapperVoltages != null) {
                        // read mBatteryParamWrapper.getVoltages().getValue()
                        batteryParamWrapperVoltagesValue = (String[]) batteryParamWrapperVoltages.getValue();
                    }
                    // Index i fills compartment view i+1 in the write phase. Example:
                    // getVoltage(array, 9) and getDrawableBattery(array, 9) end up on
                    // batteryCompartment10. The calls are independent, so their order does not
                    // matter.
                    if (mBatteryParamWrapper != null) {
                        // read the voltage text and background of every compartment
                        batteryParamWrapperVoltage11 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 11);
                        batteryParamWrapperDrawableBattery15 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 15);
                        batteryParamWrapperVoltage13 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 13);
                        batteryParamWrapperVoltage21 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 21);
                        batteryParamWrapperDrawableBattery21 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 21);
                        batteryParamWrapperDrawableBattery8 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 8);
                        batteryParamWrapperVoltage4 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 4);
                        batteryParamWrapperVoltage15 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 15);
                        batteryParamWrapperDrawableBattery17 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 17);
                        batteryParamWrapperDrawableBattery11 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 11);
                        batteryParamWrapperVoltage2 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 2);
                        batteryParamWrapperDrawableBattery1 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 1);
                        batteryParamWrapperDrawableBattery23 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 23);
                        batteryParamWrapperDrawableBattery4 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 4);
                        batteryParamWrapperVoltage9 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 9);
                        batteryParamWrapperVoltage0 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 0);
                        batteryParamWrapperVoltage16 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 16);
                        batteryParamWrapperDrawableBattery6 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 6);
                        batteryParamWrapperVoltage22 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 22);
                        batteryParamWrapperDrawableBattery13 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 13);
                        batteryParamWrapperVoltage7 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 7);
                        batteryParamWrapperVoltage18 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 18);
                        batteryParamWrapperDrawableBattery9 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 9);
                        batteryParamWrapperVoltage20 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 20);
                        batteryParamWrapperVoltage3 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 3);
                        batteryParamWrapperDrawableBattery22 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 22);
                        batteryParamWrapperDrawableBattery0 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 0);
                        batteryParamWrapperVoltage5 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 5);
                        batteryParamWrapperDrawableBattery16 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 16);
                        batteryParamWrapperDrawableBattery12 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 12);
                        batteryParamWrapperVoltage12 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 12);
                        batteryParamWrapperVoltage1 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 1);
                        batteryParamWrapperDrawableBattery2 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 2);
                        batteryParamWrapperDrawableBattery18 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 18);
                        batteryParamWrapperDrawableBattery10 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 10);
                        batteryParamWrapperVoltage14 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 14);
                        batteryParamWrapperDrawableBattery19 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 19);
                        batteryParamWrapperVoltage8 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 8);
                        batteryParamWrapperVoltage17 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 17);
                        batteryParamWrapperDrawableBattery3 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 3);
                        batteryParamWrapperVoltage19 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 19);
                        batteryParamWrapperVoltage6 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 6);
                        batteryParamWrapperDrawableBattery20 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 20);
                        batteryParamWrapperDrawableBattery7 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 7);
                        batteryParamWrapperDrawableBattery5 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 5);
                        batteryParamWrapperVoltage10 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 10);
                        batteryParamWrapperVoltage23 = mBatteryParamWrapper.getVoltage(batteryParamWrapperVoltagesValue, 23);
                        batteryParamWrapperDrawableBattery14 = mBatteryParamWrapper.getDrawableBattery(batteryParamWrapperVoltagesValue, 14);
                    }
            }
            // Charging-current group (0x4); the pair's two strings are joined into one label.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (mBatteryParamWrapper != null) {
                        // read mBatteryParamWrapper.getChargingCurrent()
                        batteryParamWrapperChargingCurrent = mBatteryParamWrapper.getChargingCurrent();
                    }


                    // Each level of the chain (wrapper, property, LiveData, pair) is null-checked,
                    // and a null at any level leaves the rest null.
                    if (batteryParamWrapperChargingCurrent != null) {
                        // read mBatteryParamWrapper.getChargingCurrent().getValue()
                        batteryParamWrapperChargingCurrentValue = batteryParamWrapperChargingCurrent.getValue();
                    }

                // Slot 2 registration, matching case 2 of onFieldChange.
                updateLiveDataRegistration(2, batteryParamWrapperChargingCurrentValue);


                if (batteryParamWrapperChargingCurrentValue != null) {
                    // read mBatteryParamWrapper.getChargingCurrent().getValue().getValue()
                    batteryParamWrapperChargingCurrentValueValue = batteryParamWrapperChargingCurrentValue.getValue();
                }

                    // When the pair is null, both parts stay null and Java string concatenation
                    // yields the text "null null"; a pair ("1.5", "A") yields "1.5 A".
                    if (batteryParamWrapperChargingCurrentValueValue != null) {
                        // read mBatteryParamWrapper.getChargingCurrent().getValue().getValue().getSecond()
                        batteryParamWrapperChargingCurrentValueValueSecond = batteryParamWrapperChargingCurrentValueValue.getSecond();
                        // read mBatteryParamWrapper.getChargingCurrent().getValue().getValue().getFirst()
                        batteryParamWrapperChargingCurrentValueValueFirst = batteryParamWrapperChargingCurrentValueValue.getFirst();
                    }
                // read (getFirst() + " ") + getSecond()
                batteryParamWrapperChargingCurrentStr = (batteryParamWrapperChargingCurrentValueValueFirst + " ") + batteryParamWrapperChargingCurrentValueValueSecond;
            }
            // Work-status group (0x8). Only the third element of the triple is used, to pick the
            // notice string.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (mBatteryParamWrapper != null) {
                        // read mBatteryParamWrapper.getWorkStatus()
                        batteryParamWrapperWorkStatus = mBatteryParamWrapper.getWorkStatus();
                    }


                    if (batteryParamWrapperWorkStatus != null) {
                        // read mBatteryParamWrapper.getWorkStatus().getValue()
                        batteryParamWrapperWorkStatusValue = batteryParamWrapperWorkStatus.getValue();
                    }

                // Slot 3 registration, matching case 3.
                updateLiveDataRegistration(3, batteryParamWrapperWorkStatusValue);


                if (batteryParamWrapperWorkStatusValue != null) {
                    // read mBatteryParamWrapper.getWorkStatus().getValue().getValue()
                    batteryParamWrapperWorkStatusValueValue = batteryParamWrapperWorkStatusValue.getValue();
                }

                if (batteryParamWrapperWorkStatusValueValue != null) {
                    // read mBatteryParamWrapper.getWorkStatus().getValue().getValue().getThird()
                    batteryParamWrapperWorkStatusValueValueThird = batteryParamWrapperWorkStatusValueValue.getThird();
                }

                    // safeUnbox turns a missing third element (null triple or null value) into 0,
                    // so getStringBatteryNotion always receives an int.
                    batteryParamWrapperWorkStatusValueValueThirdUnboxed = ViewDataBinding.safeUnbox(batteryParamWrapperWorkStatusValueValueThird);

                // The notice is looked up only when a wrapper is present; otherwise the label gets
                // null.
                if (mBatteryParamWrapper != null) {
                    // read mBatteryParamWrapper.getStringBatteryNotion(third)
                    batteryParamWrapperStringBatteryNotion = mBatteryParamWrapper.getStringBatteryNotion(batteryParamWrapperWorkStatusValueValueThirdUnboxed);
                }
            }
            // Active-mode group (0x10), which produces the activation notice text.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (mBatteryParamWrapper != null) {
                        // read mBatteryParamWrapper.getActiveMode()
                        batteryParamWrapperActiveMode = mBatteryParamWrapper.getActiveMode();
                    }


                    if (batteryParamWrapperActiveMode != null) {
                        // read mBatteryParamWrapper.getActiveMode().getValue()
                        batteryParamWrapperActiveModeValue = batteryParamWrapperActiveMode.getValue();
                    }

                // Slot 4 registration, matching case 4.
                updateLiveDataRegistration(4, batteryParamWrapperActiveModeValue);


                if (batteryParamWrapperActiveModeValue != null) {
                    // read mBatteryParamWrapper.getActiveMode().getValue().getValue()
                    batteryParamWrapperActiveModeValueValue = batteryParamWrapperActiveModeValue.getValue();
                }

                    // A null Boolean unboxes to false, so an unset mode is treated like an
                    // inactive one when choosing the text.
                    batteryParamWrapperActiveModeValueValueUnboxed = ViewDataBinding.safeUnbox(batteryParamWrapperActiveModeValueValue);

                if (mBatteryParamWrapper != null) {
                    // read mBatteryParamWrapper.getStringBatteryActivateNotion(activeMode)
                    batteryParamWrapperStringBatteryActivateNotion = mBatteryParamWrapper.getStringBatteryActivateNotion(batteryParamWrapperActiveModeValueValueUnboxed);
                }
            }
            // Discharge-current group (0x20), built the same way as the charging label, including
            // the "null null" result for a null pair.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (mBatteryParamWrapper != null) {
                        // read mBatteryParamWrapper.getDischargeCurrent()
                        batteryParamWrapperDischargeCurrent = mBatteryParamWrapper.getDischargeCurrent();
                    }


                    if (batteryParamWrapperDischargeCurrent != null) {
                        // read mBatteryParamWrapper.getDischargeCurrent().getValue()
                        batteryParamWrapperDischargeCurrentValue = batteryParamWrapperDischargeCurrent.getValue();
                    }

                // Slot 5 registration, matching case 5.
                updateLiveDataRegistration(5, batteryParamWrapperDischargeCurrentValue);


                if (batteryParamWrapperDischargeCurrentValue != null) {
                    // read mBatteryParamWrapper.getDischargeCurrent().getValue().getValue()
                    batteryParamWrapperDischargeCurrentValueValue = batteryParamWrapperDischargeCurrentValue.getValue();
                }

                    if (batteryParamWrapperDischargeCurrentValueValue != null) {
                        // read mBatteryParamWrapper.getDischargeCurrent().getValue().getValue().getSecond()
                        batteryParamWrapperDischargeCurrentValueValueSecond = batteryParamWrapperDischargeCurrentValueValue.getSecond();
                        // read mBatteryParamWrapper.getDischargeCurrent().getValue().getValue().getFirst()
                        batteryParamWrapperDischargeCurrentValueValueFirst = batteryParamWrapperDischargeCurrentValueValue.getFirst();
                    }
                // read (getFirst() + " ") + getSecond()
                batteryParamWrapperDischargeCurrentStr = (batteryParamWrapperDischargeCurrentValueValueFirst + " ") + batteryParamWrapperDischargeCurrentValueValueSecond;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // Written only for 0x10, 0x80 or 0x100, the same bits that computed the text.
            UtilKt.setText(this.batteryActivateNotion, batteryParamWrapperStringBatteryActivateNotion);
        }
        // This view is driven by the discharge-current string computed under 0x1a0.
        if ((dirtyFlags & 0x1a0L) != 0) {

            UtilKt.setText(this.batteryChargeCurrentStr, batteryParamWrapperDischargeCurrentStr);
        }
        // Writes the background and then the text for all 24 compartments. The view number is
        // always one more than the array index used for its values.
        if ((dirtyFlags & 0x181L) != 0) {

            // ViewBindingAdapter.setBackground places the drawable as the view's background; a
            // null drawable from an absent wrapper is passed through as is.
            ViewBindingAdapter.setBackground(this.batteryCompartment1, batteryParamWrapperDrawableBattery0);
            UtilKt.setText(this.batteryCompartment1, batteryParamWrapperVoltage0);
            ViewBindingAdapter.setBackground(this.batteryCompartment10, batteryParamWrapperDrawableBattery9);
            UtilKt.setText(this.batteryCompartment10, batteryParamWrapperVoltage9);
            ViewBindingAdapter.setBackground(this.batteryCompartment11, batteryParamWrapperDrawableBattery10);
            UtilKt.setText(this.batteryCompartment11, batteryParamWrapperVoltage10);
            ViewBindingAdapter.setBackground(this.batteryCompartment12, batteryParamWrapperDrawableBattery11);
            UtilKt.setText(this.batteryCompartment12, batteryParamWrapperVoltage11);
            ViewBindingAdapter.setBackground(this.batteryCompartment13, batteryParamWrapperDrawableBattery12);
            UtilKt.setText(this.batteryCompartment13, batteryParamWrapperVoltage12);
            ViewBindingAdapter.setBackground(this.batteryCompartment14, batteryParamWrapperDrawableBattery13);
            UtilKt.setText(this.batteryCompartment14, batteryParamWrapperVoltage13);
            ViewBindingAdapter.setBackground(this.batteryCompartment15, batteryParamWrapperDrawableBattery14);
            UtilKt.setText(this.batteryCompartment15, batteryParamWrapperVoltage14);
            ViewBindingAdapter.setBackground(this.batteryCompartment16, batteryParamWrapperDrawableBattery15);
            UtilKt.setText(this.batteryCompartment16, batteryParamWrapperVoltage15);
            ViewBindingAdapter.setBackground(this.batteryCompartment17, batteryParamWrapperDrawableBattery16);
            UtilKt.setText(this.batteryCompartment17, batteryParamWrapperVoltage16);
            ViewBindingAdapter.setBackground(this.batteryCompartment18, batteryParamWrapperDrawableBattery17);
            UtilKt.setText(this.batteryCompartment18, batteryParamWrapperVoltage17);
            ViewBindingAdapter.setBackground(this.batteryCompartment19, batteryParamWrapperDrawableBattery18);
            UtilKt.setText(this.batteryCompartment19, batteryParamWrapperVoltage18);
            ViewBindingAdapter.setBackground(this.batteryCompartment2, batteryParamWrapperDrawableBattery1);
            UtilKt.setText(this.batteryCompartment2, batteryParamWrapperVoltage1);
            ViewBindingAdapter.setBackground(this.batteryCompartment20, batteryParamWrapperDrawableBattery19);
            UtilKt.setText(this.batteryCompartment20, batteryParamWrapperVoltage19);
            ViewBindingAdapter.setBackground(this.batteryCompartment21, batteryParamWrapperDrawableBattery20);
            UtilKt.setText(this.batteryCompartment21, batteryParamWrapperVoltage20);
            ViewBindingAdapter.setBackground(this.batteryCompartment22, batteryParamWrapperDrawableBattery21);
            UtilKt.setText(this.batteryCompartment22, batteryParamWrapperVoltage21);
            ViewBindingAdapter.setBackground(this.batteryCompartment23, batteryParamWrapperDrawableBattery22);
            UtilKt.setText(this.batteryCompartment23, batteryParamWrapperVoltage22);
            ViewBindingAdapter.setBackground(this.batteryCompartment24, batteryParamWrapperDrawableBattery23);
            UtilKt.setText(this.batteryCompartment24, batteryParamWrapperVoltage23);
            ViewBindingAdapter.setBackground(this.batteryCompartment3, batteryParamWrapperDrawableBattery2);
            UtilKt.setText(this.batteryCompartment3, batteryParamWrapperVoltage2);
            ViewBindingAdapter.setBackground(this.batteryCompartment4, batteryParamWrapperDrawableBattery3);
            UtilKt.setText(this.batteryCompartment4, batteryParamWrapperVoltage3);
            ViewBindingAdapter.setBackground(this.batteryCompartment5, batteryParamWrapperDrawableBattery4);
            UtilKt.setText(this.batteryCompartment5, batteryParamWrapperVoltage4);
            ViewBindingAdapter.setBackground(this.batteryCompartment6, batteryParamWrapperDrawableBattery5);
            UtilKt.setText(this.batteryCompartment6, batteryParamWrapperVoltage5);
            ViewBindingAdapter.setBackground(this.batteryCompartment7, batteryParamWrapperDrawableBattery6);
            UtilKt.setText(this.batteryCompartment7, batteryParamWrapperVoltage6);
            ViewBindingAdapter.setBackground(this.batteryCompartment8, batteryParamWrapperDrawableBattery7);
            UtilKt.setText(this.batteryCompartment8, batteryParamWrapperVoltage7);
            ViewBindingAdapter.setBackground(this.batteryCompartment9, batteryParamWrapperDrawableBattery8);
            UtilKt.setText(this.batteryCompartment9, batteryParamWrapperVoltage8);
        }
        // This view is driven by the charging-current string computed under 0x184.
        if ((dirtyFlags & 0x184L) != 0) {

            UtilKt.setText(this.batteryCurrentStr, batteryParamWrapperChargingCurrentStr);
        }
        // Written only for 0x8, 0x80 or 0x100, matching the work-status compute block.
        if ((dirtyFlags & 0x188L) != 0) {

            UtilKt.setText(this.batteryNotion, batteryParamWrapperStringBatteryNotion);
        }
        // Written only for 0x2, 0x80 or 0x100. The text is the LiveData value itself, with no
        // formatting applied here.
        if ((dirtyFlags & 0x182L) != 0) {

            UtilKt.setText(this.tempStr, batteryParamWrapperTempValueValue);
        }
    }
}
