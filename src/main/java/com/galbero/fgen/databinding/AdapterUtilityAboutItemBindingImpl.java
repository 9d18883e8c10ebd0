/*
 * Binds a UtilityParamWrapper to the text views of an about-item layout and keeps each view in
 * step with the LiveData values the wrapper exposes. The constructor collects all 31 views of the
 * inflated layout, hands them to the superclass and marks everything dirty. Setting the wrapper,
 * or a change in an observed LiveData reported through onFieldChange, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits in one locked step,
 * re-reads and re-observes only the affected values, and writes only the matching views through
 * UtilKt.setText. The flag mapping at the end of the class gives the meaning of each bit.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

/**
 * Bit 12 (set by invalidateAll) and bit 11 (set when the wrapper is replaced) are in every mask
 * used by executeBindings, so either one recomputes and rewrites every bound view; the single
 * value bits 0 to 10 each refresh only their own group.
 */
public class AdapterUtilityAboutItemBindingImpl extends AdapterUtilityAboutItemBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 30 of the bindings array; these views are found by id only, and
     * executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers continue after the first 16 slots (0 is the root, 1 to 15 the text views
        // this class writes), so the bindings array must be 31 entries long.
        sViewsWithIds.put(R.id.deviceModelText, 16);
        sViewsWithIds.put(R.id.serialNumberText, 17);
        sViewsWithIds.put(R.id.calTimeText, 18);
        sViewsWithIds.put(R.id.analogHardVersionText, 19);
        sViewsWithIds.put(R.id.digitalHardVersionText, 20);
        sViewsWithIds.put(R.id.afgFpgaVersionText, 21);
        sViewsWithIds.put(R.id.awgFpgaVersion1Text, 22);
        sViewsWithIds.put(R.id.awgFpgaVersion2Text, 23);
        sViewsWithIds.put(R.id.awgFpgaVersion3Text, 24);
        sViewsWithIds.put(R.id.awgFpgaVersion4Text, 25);
        sViewsWithIds.put(R.id.counterFpgaVersionText, 26);
        sViewsWithIds.put(R.id.fgenSybSystemVersionText, 27);
        sViewsWithIds.put(R.id.uiSybSystemVersionText, 28);
        sViewsWithIds.put(R.id.webServerSybSystemVersionText, 29);
        sViewsWithIds.put(R.id.runtimeSystemText, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the views under root into a 31-slot array before delegating; the count has to cover
     * the highest slot, 30, registered in sViewsWithIds, or the lookup has no room for it.
     */
    public AdapterUtilityAboutItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array filled by mapBindings; each cast throws ClassCastException if a slot holds a
     * view of another type than the layout promises.
     */
    private AdapterUtilityAboutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching cases 0 to 10 of onFieldChange and the
        // ids passed to updateLiveDataRegistration; the 30 views follow in pairs, each written
        // view from slots 1 to 15 next to an id-only view from slots 16 to 30.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tags mapBindings used to find the written views, so those markers are gone
        // once the views are held in fields.
        this.afgFpgaVersion.setTag(null);
        this.analogHardVersion.setTag(null);
        this.awgFpgaVersion1.setTag(null);
        this.awgFpgaVersion2.setTag(null);
        this.awgFpgaVersion3.setTag(null);
        this.awgFpgaVersion4.setTag(null);
        this.calTime.setTag(null);
        this.counterFpgaVersion.setTag(null);
        this.deviceModel.setTag(null);
        this.digitalHardVersion.setTag(null);
        this.fgenSubSystemVersion.setTag(null);
        // The root comes from slot 0 and is kept only so its tag can be cleared here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.runtimeSystem.setTag(null);
        this.serialNumber.setTag(null);
        this.uiSubSystemVersion.setTag(null);
        this.webServerSubSystemVersion.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every written view, passing
        // null values if no wrapper has been set yet.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them: bit 12 on its own already matches every mask in
     * executeBindings, so any smaller pending bits are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next pass are handled in one pass.
        requestRebind();
    }

    /**
     * Reports pending work from mDirtyFlags alone; reading it under the same monitor that the
     * writers use gives a consistent value.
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
     * Only BR.utilityParamWrapper is accepted; any other id leaves the binding untouched and
     * returns false, so callers can tell that the variable does not belong to this layout. Null is
     * accepted, but a value of the wrong type for that id fails the cast with ClassCastException.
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

    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        // The field is written before the flag is raised, so a pass triggered by that flag already
        // sees the new wrapper.
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            // Bit 11 is in every mask of executeBindings, so a new wrapper, or null, re-reads and
            // re-observes every value and rewrites every view.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that the variable changed, then schedules the rebind
        // that applies it.
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so case
     * N must raise flag bit N. Slot 3, for instance, is the fpgaVersions LiveData and sets 0x8;
     * each cast relies on that pairing of slot and type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperDigitalHardVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUtilityParamWrapperFgenSoftVersionValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUtilityParamWrapperWebServerVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUtilityParamWrapperFpgaVersions((androidx.lifecycle.LiveData<java.lang.String[]>) object, fieldId);
            case 4 :
                return onChangeUtilityParamWrapperCalTimeValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUtilityParamWrapperModelValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUtilityParamWrapperAnalogHardVersionValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeUtilityParamWrapperSerialValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeUtilityParamWrapperUiSoftVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeUtilityParamWrapperRuntimeSystemVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeUtilityParamWrapperIsEngineeringModeValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change and so cause no rebind.
        return false;
    }
    /**
     * A true return makes the framework request a rebind. The bit is set only when fieldId is
     * BR._all, and any other fieldId is ignored and returns false; each handler below follows this
     * pattern with its own bit.
     */
    private boolean onChangeUtilityParamWrapperDigitalHardVersion(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperDigitalHardVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1L is bit 0, which executeBindings tests through mask 0x1801 both when
                    // reading digitalHardVersion and when writing its view.
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperFgenSoftVersionValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperFgenSoftVersionValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 (0x2L) drives mask 0x1c02, and through 0x1d06 it also makes the pass
                    // re-read the engineering-mode value that the fgen text is formatted with.
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperWebServerVersion(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperWebServerVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 (0x4L) drives mask 0x1c04, which reads the web server value and
                    // rebuilds the web server text.
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8L) refreshes all six FPGA version views at once, because they are all derived from
     * one array under mask 0x1808.
     */
    private boolean onChangeUtilityParamWrapperFpgaVersions(androidx.lifecycle.LiveData<java.lang.String[]> UtilityParamWrapperFpgaVersions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperCalTimeValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperCalTimeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperModelValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperAnalogHardVersionValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperAnalogHardVersionValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80L) is raised by the inner LiveData of Serial, the only part of that value that is
     * observed.
     */
    private boolean onChangeUtilityParamWrapperSerialValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperSerialValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperUiSoftVersion(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperUiSoftVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperRuntimeSystemVersion(androidx.lifecycle.MutableLiveData<java.lang.String> UtilityParamWrapperRuntimeSystemVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperIsEngineeringModeValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperIsEngineeringModeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 10 (0x400L) is part of masks 0x1c04, 0x1c02, 0x1d06 and 0x1d00, so a
                    // change in the engineering-mode value reformats all three software version
                    // texts in one pass.
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads values for each dirty group and re-registers observers
     * along the way, then writes the views whose mask matched; a view is written only when its
     * value was computed in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means that a LiveData change
        // arriving while this method runs sets a fresh bit for a later pass, so that change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions4 = null;
        androidx.lifecycle.LiveData<java.lang.String[]> utilityParamWrapperFpgaVersions = null;
        java.lang.String utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions3 = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperFgenSoftVersionValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperWebServerVersion = null;
        java.lang.String utilityParamWrapperGetFGenSoftVersionStrUtilityParamWrapperFgenSoftVersionValueIsEngineeringModeValueValue = null;
        java.lang.String utilityParamWrapperGetUISoftVersionStrUtilityParamWrapperUiSoftVersionValueIsEngineeringModeValueValue = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperCalTimeValue = null;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperSerial = null;
        java.lang.String utilityParamWrapperGetCounterFPGAVersionUtilityParamWrapperFpgaVersions = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperDigitalHardVersion = null;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperModel = null;
        java.lang.String utilityParamWrapperAfgFPGAVersion = null;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperAnalogHardVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperRuntimeSystemVersion = null;
        java.lang.String utilityParamWrapperGetWebControlSoftVersionStrUtilityParamWrapperWebServerVersionValueIsEngineeringModeValueValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> utilityParamWrapperUiSoftVersion = null;
        // The wrapper is read once into a local so every group in this pass uses the same
        // instance, even if setUtilityParamWrapper runs during the pass.
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        java.lang.Boolean utilityParamWrapperIsEngineeringModeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperSerialValue = null;
        java.lang.String utilityParamWrapperDigitalHardVersionValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperModelValue = null;
        java.lang.String utilityParamWrapperModelValue1 = null;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperFgenSoftVersion = null;
        com.galbero.fgen.data.BooleanPropertyWrapper utilityParamWrapperIsEngineeringMode = null;
        java.lang.String utilityParamWrapperCalTimeValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> utilityParamWrapperIsEngineeringModeValue1 = null;
        java.lang.String[] utilityParamWrapperFpgaVersionsValue = null;
        java.lang.String utilityParamWrapperGetAwgFPGAVersionUtilityParamWrapperFpgaVersions1 = null;
        java.lang.String utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions1 = null;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperCalTime = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperAnalogHardVersionValue = null;
        java.lang.String utilityParamWrapperAnalogHardVersionValue1 = null;
        java.lang.String utilityParamWrapperSerialValue1 = null;
        java.lang.String runtimeSystemVersionUtilityParamWrapperRuntimeSystemVersionValue = null;
        java.lang.String utilityParamWrapperFgenSoftVersionValue1 = null;
        java.lang.String utilityParamWrapperUiSoftVersionValue1 = null;
        java.lang.String utilityParamWrapperWebServerVersionValue1 = null;

        // 0x1fff covers bits 0 to 12, every flag there is; each inner block then tests its own
        // mask of one or more value bits plus bits 11 and 12.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 = 0x1000 | 0x800 | 0x1: invalidateAll, a new wrapper, or a digitalHardVersion
            // change.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.digitalHardVersion
                        utilityParamWrapperDigitalHardVersion = utilityParamWrapper.getDigitalHardVersion();
                    }
                    // Called even when the LiveData is null, so with a null wrapper slot 0
                    // observes nothing; passing the same LiveData again keeps the observation
                    // already in place.
                    updateLiveDataRegistration(0, utilityParamWrapperDigitalHardVersion);


                    if (utilityParamWrapperDigitalHardVersion != null) {
                        // read UtilityParamWrapper.digitalHardVersion.getValue()
                        utilityParamWrapperDigitalHardVersionValue1 = utilityParamWrapperDigitalHardVersion.getValue();
                    }
            }
            // 0x1c04 also holds bit 10, so an engineering-mode change re-reads the web server
            // value here, which the formatting call inside the 0x1d06 block needs later in this
            // pass.
            if ((dirtyFlags & 0x1c04L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.webServerVersion
                        utilityParamWrapperWebServerVersion = utilityParamWrapper.getWebServerVersion();
                    }
                    updateLiveDataRegistration(2, utilityParamWrapperWebServerVersion);


                    if (utilityParamWrapperWebServerVersion != null) {
                        // read UtilityParamWrapper.webServerVersion.getValue()
                        utilityParamWrapperWebServerVersionValue1 = utilityParamWrapperWebServerVersion.getValue();
                    }
            }
            // All six FPGA texts come from one String[] value; the wrapper's getters pick their
            // entries out of it, and a missing LiveData or value reaches them as a null array.
            if ((dirtyFlags & 0x1808L) != 0) {

                        // read UtilityParamWrapper.fpgaVersions
                        utilityParamWrapperFpgaVersions = null;
                        if (utilityParamWrapper != null) {
                            utilityParamWrapperFpgaVersions = utilityParamWrapper.getFpgaVersions();
                        }
                    updateLiveDataRegistration(3, utilityParamWrapperFpgaVersions);


                    if (utilityParamWrapperFpgaVersions != null) {
                        // read UtilityParamWrapper.fpgaVersions.getValue()
                        utilityParamWrapperFpgaVersionsValue = utilityParamWrapperFpgaVersions.getValue();
                    }
                // The local names do not follow the index: awgFpgaVersionN ends up showing
                // getAwgFPGAVersion(value, N) for N from 1 to 4, as the writes after the batch
                // show.
                if (utilityParamWrapper != null) {
                    // read UtilityParamWrapper.getAwgFPGAVersion(UtilityParamWrapper.fpgaVersions.getValue(),4)
                    utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions4 = utilityParamWrapper.getAwgFPGAVersion(utilityParamWrapperFpgaVersionsValue, 4);
                    // read UtilityParamWrapper.getAwgFPGAVersion(UtilityParamWrapper.fpgaVersions.getValue(),3)
                    utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions3 = utilityParamWrapper.getAwgFPGAVersion(utilityParamWrapperFpgaVersionsValue, 3);
                    // read UtilityParamWrapper.getCounterFPGAVersion(UtilityParamWrapper.fpgaVersions.getValue())
                    utilityParamWrapperGetCounterFPGAVersionUtilityParamWrapperFpgaVersions = utilityParamWrapper.getCounterFPGAVersion(utilityParamWrapperFpgaVersionsValue);
                    // read UtilityParamWrapper.getAfgFPGAVersion(UtilityParamWrapper.fpgaVersions.getValue())
                    utilityParamWrapperAfgFPGAVersion = utilityParamWrapper.getAfgFPGAVersion(utilityParamWrapperFpgaVersionsValue);
                    // read UtilityParamWrapper.getAwgFPGAVersion(UtilityParamWrapper.fpgaVersions.getValue(),2)
                    utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions1 = utilityParamWrapper.getAwgFPGAVersion(utilityParamWrapperFpgaVersionsValue, 2);
                    // read UtilityParamWrapper.getAwgFPGAVersion(UtilityParamWrapper.fpgaVersions.getValue(),1)
                    utilityParamWrapperGetAwgFPGAVersionUtilityParamWrapperFpgaVersions1 = utilityParamWrapper.getAwgFPGAVersion(utilityParamWrapperFpgaVersionsValue, 1);
                }
            }
            // Serial is read in two levels: the wrapper's StringPropertyWrapper yields a LiveData,
            // and only that inner LiveData is observed in slot 7. A change to it sets bit 7, while
            // the outer object is read again only on bit 11 or 12.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.Serial
                        utilityParamWrapperSerial = utilityParamWrapper.getSerial();
                    }


                    if (utilityParamWrapperSerial != null) {
                        // read UtilityParamWrapper.Serial.getValue()
                        utilityParamWrapperSerialValue = utilityParamWrapperSerial.getValue();
                    }
                    updateLiveDataRegistration(7, utilityParamWrapperSerialValue);


                    if (utilityParamWrapperSerialValue != null) {
                        // read UtilityParamWrapper.Serial.getValue().getValue()
                        utilityParamWrapperSerialValue1 = utilityParamWrapperSerialValue.getValue();
                    }
            }
            // Same two-level read as Serial, observed in slot 5 and driven by bit 5 (0x20).
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.Model
                        utilityParamWrapperModel = utilityParamWrapper.getModel();
                    }


                    if (utilityParamWrapperModel != null) {
                        // read UtilityParamWrapper.Model.getValue()
                        utilityParamWrapperModelValue = utilityParamWrapperModel.getValue();
                    }
                    updateLiveDataRegistration(5, utilityParamWrapperModelValue);


                    if (utilityParamWrapperModelValue != null) {
                        // read UtilityParamWrapper.Model.getValue().getValue()
                        utilityParamWrapperModelValue1 = utilityParamWrapperModelValue.getValue();
                    }
            }
            // Same two-level read, observed in slot 6 and driven by bit 6 (0x40).
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.AnalogHardVersion
                        utilityParamWrapperAnalogHardVersion = utilityParamWrapper.getAnalogHardVersion();
                    }


                    if (utilityParamWrapperAnalogHardVersion != null) {
                        // read UtilityParamWrapper.AnalogHardVersion.getValue()
                        utilityParamWrapperAnalogHardVersionValue = utilityParamWrapperAnalogHardVersion.getValue();
                    }
                    updateLiveDataRegistration(6, utilityParamWrapperAnalogHardVersionValue);


                    if (utilityParamWrapperAnalogHardVersionValue != null) {
                        // read UtilityParamWrapper.AnalogHardVersion.getValue().getValue()
                        utilityParamWrapperAnalogHardVersionValue1 = utilityParamWrapperAnalogHardVersionValue.getValue();
                    }
            }
            // Same two-level read, observed in slot 1 and driven by bit 1 (0x2); the raw value
            // read here is only shown after formatting in the 0x1d06 block.
            if ((dirtyFlags & 0x1c02L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.FgenSoftVersion
                        utilityParamWrapperFgenSoftVersion = utilityParamWrapper.getFgenSoftVersion();
                    }


                    if (utilityParamWrapperFgenSoftVersion != null) {
                        // read UtilityParamWrapper.FgenSoftVersion.getValue()
                        utilityParamWrapperFgenSoftVersionValue = utilityParamWrapperFgenSoftVersion.getValue();
                    }
                    updateLiveDataRegistration(1, utilityParamWrapperFgenSoftVersionValue);


                    if (utilityParamWrapperFgenSoftVersionValue != null) {
                        // read UtilityParamWrapper.FgenSoftVersion.getValue().getValue()
                        utilityParamWrapperFgenSoftVersionValue1 = utilityParamWrapperFgenSoftVersionValue.getValue();
                    }
            }
            // 0x1d06 unites the masks of the three version texts (0x1c04, 0x1c02, 0x1d00), so the
            // engineering-mode value is re-read whenever any of them must be rebuilt. Example: a
            // fgenSoftVersion change sets only 0x2; 0x2 & 0x1d06 is nonzero so this block runs,
            // 0x2 & 0x1c04 is zero so the web text is skipped, and 0x2 & 0x1c02 is nonzero so the
            // fgen text is rebuilt.
            if ((dirtyFlags & 0x1d06L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.IsEngineeringMode
                        utilityParamWrapperIsEngineeringMode = utilityParamWrapper.isEngineeringMode();
                    }


                    if (utilityParamWrapperIsEngineeringMode != null) {
                        // read UtilityParamWrapper.IsEngineeringMode.getValue()
                        utilityParamWrapperIsEngineeringModeValue1 = utilityParamWrapperIsEngineeringMode.getValue();
                    }
                    updateLiveDataRegistration(10, utilityParamWrapperIsEngineeringModeValue1);


                    // If the engineering LiveData or its value is null, the formatters below
                    // receive a null Boolean.
                    if (utilityParamWrapperIsEngineeringModeValue1 != null) {
                        // read UtilityParamWrapper.IsEngineeringMode.getValue().getValue()
                        utilityParamWrapperIsEngineeringModeValue = utilityParamWrapperIsEngineeringModeValue1.getValue();
                    }
                // Uses the web server value read in the 0x1c04 block above, which ran earlier in
                // this pass under the same mask; moving this call ahead of that block would format
                // a null value.
                if ((dirtyFlags & 0x1c04L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.getWebControlSoftVersionStr(UtilityParamWrapper.WebServerVersion.getValue(),UtilityParamWrapper.IsEngineeringMode.getValue().getValue())
                        utilityParamWrapperGetWebControlSoftVersionStrUtilityParamWrapperWebServerVersionValueIsEngineeringModeValueValue = utilityParamWrapper.getWebControlSoftVersionStr(utilityParamWrapperWebServerVersionValue1, utilityParamWrapperIsEngineeringModeValue);
                    }
                }
                // Uses the fgen value read in the 0x1c02 block above together with the engineering
                // value read just before, so both reads must come first.
                if ((dirtyFlags & 0x1c02L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.getFGenSoftVersionStr(UtilityParamWrapper.FgenSoftVersion.getValue().getValue(),UtilityParamWrapper.IsEngineeringMode.getValue().getValue())
                        utilityParamWrapperGetFGenSoftVersionStrUtilityParamWrapperFgenSoftVersionValueIsEngineeringModeValueValue = utilityParamWrapper.getFGenSoftVersionStr(utilityParamWrapperFgenSoftVersionValue1, utilityParamWrapperIsEngineeringModeValue);
                    }
                }
            }
            // Same two-level read as Serial, observed in slot 4 and driven by bit 4 (0x10).
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.CalTime
                        utilityParamWrapperCalTime = utilityParamWrapper.getCalTime();
                    }


                    if (utilityParamWrapperCalTime != null) {
                        // read UtilityParamWrapper.CalTime.getValue()
                        utilityParamWrapperCalTimeValue = utilityParamWrapperCalTime.getValue();
                    }
                    updateLiveDataRegistration(4, utilityParamWrapperCalTimeValue);


                    if (utilityParamWrapperCalTimeValue != null) {
                        // read UtilityParamWrapper.CalTime.getValue().getValue()
                        utilityParamWrapperCalTimeValue1 = utilityParamWrapperCalTimeValue.getValue();
                    }
            }
            // 0x1d00 = bits 12, 11, 10 and 8, so the UI text is rebuilt on a uiSoftVersion change
            // or an engineering-mode change. Every bit of 0x1d00 is also in 0x1d06, so the
            // engineering value reused below is always current when this block runs, provided this
            // block stays after that one.
            if ((dirtyFlags & 0x1d00L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read UtilityParamWrapper.UiSoftVersion
                        utilityParamWrapperUiSoftVersion = utilityParamWrapper.getUiSoftVersion();
                    }
                    updateLiveDataRegistration(8, utilityParamWrapperUiSoftVersion);


                    if (utilityParamWrapperUiSoftVersion != null) {
                        // read UtilityParamWrapper.UiSoftVersion.getValue()
                        utilityParamWrapperUiSoftVersionValue1 = utilityParamWrapperUiSoftVersion.getValue();
                    }
                if (utilityParamWrapper != null) {
                    // read UtilityParamWrapper.getUISoftVersionStr(UtilityParamWrapper.UiSoftVersion.getValue(),UtilityParamWrapper.IsEngineeringMode.getValue().getValue())
                    utilityParamWrapperGetUISoftVersionStrUtilityParamWrapperUiSoftVersionValueIsEngineeringModeValueValue = utilityParamWrapper.getUISoftVersionStr(utilityParamWrapperUiSoftVersionValue1, utilityParamWrapperIsEngineeringModeValue);
                }
            }
            // 0x1a00 = bits 12, 11 and 9; the runtime version is shown as read, without any
            // engineering-mode formatting.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read UtilityParamWrapper.RuntimeSystemVersion
                    utilityParamWrapperRuntimeSystemVersion = null;
                    if (utilityParamWrapper != null) {
                        utilityParamWrapperRuntimeSystemVersion = utilityParamWrapper.getRuntimeSystemVersion();
                    }
                    updateLiveDataRegistration(9, utilityParamWrapperRuntimeSystemVersion);


                    if (utilityParamWrapperRuntimeSystemVersion != null) {
                        // read UtilityParamWrapper.RuntimeSystemVersion.getValue()
                        runtimeSystemVersionUtilityParamWrapperRuntimeSystemVersionValue = utilityParamWrapperRuntimeSystemVersion.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1808L) != 0) {

            // Each view is written under the same mask that computed its value, so a view whose
            // group was skipped keeps its old text instead of receiving a null local.
            com.galbero.fgen.util.UtilKt.setText(this.afgFpgaVersion, utilityParamWrapperAfgFPGAVersion);
            com.galbero.fgen.util.UtilKt.setText(this.awgFpgaVersion1, utilityParamWrapperGetAwgFPGAVersionUtilityParamWrapperFpgaVersions1);
            com.galbero.fgen.util.UtilKt.setText(this.awgFpgaVersion2, utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions1);
            com.galbero.fgen.util.UtilKt.setText(this.awgFpgaVersion3, utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions3);
            com.galbero.fgen.util.UtilKt.setText(this.awgFpgaVersion4, utilityParamWrapperGetAfgFPGAVersionUtilityParamWrapperFpgaVersions4);
            com.galbero.fgen.util.UtilKt.setText(this.counterFpgaVersion, utilityParamWrapperGetCounterFPGAVersionUtilityParamWrapperFpgaVersions);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.analogHardVersion, utilityParamWrapperAnalogHardVersionValue1);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.calTime, utilityParamWrapperCalTimeValue1);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.deviceModel, utilityParamWrapperModelValue1);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.digitalHardVersion, utilityParamWrapperDigitalHardVersionValue1);
        }
        // The three version views (fgen here, ui and web below) show formatted strings, so their
        // masks also hold bit 10 and they refresh on engineering-mode changes.
        if ((dirtyFlags & 0x1c02L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.fgenSubSystemVersion, utilityParamWrapperGetFGenSoftVersionStrUtilityParamWrapperFgenSoftVersionValueIsEngineeringModeValueValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.runtimeSystem, runtimeSystemVersionUtilityParamWrapperRuntimeSystemVersionValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.serialNumber, utilityParamWrapperSerialValue1);
        }
        // Same mask as the UI read block, so the text written here was computed in this pass.
        if ((dirtyFlags & 0x1d00L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.uiSubSystemVersion, utilityParamWrapperGetUISoftVersionStrUtilityParamWrapperUiSoftVersionValueIsEngineeringModeValueValue);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.webServerSubSystemVersion, utilityParamWrapperGetWebControlSoftVersionStrUtilityParamWrapperWebServerVersionValueIsEngineeringModeValueValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.digitalHardVersion
        flag 1 (0x2L): utilityParamWrapper.fgenSoftVersion.value
        flag 2 (0x4L): utilityParamWrapper.webServerVersion
        flag 3 (0x8L): utilityParamWrapper.fpgaVersions
        flag 4 (0x10L): utilityParamWrapper.calTime.value
        flag 5 (0x20L): utilityParamWrapper.model.value
        flag 6 (0x40L): utilityParamWrapper.analogHardVersion.value
        flag 7 (0x80L): utilityParamWrapper.serial.value
        flag 8 (0x100L): utilityParamWrapper.uiSoftVersion
        flag 9 (0x200L): utilityParamWrapper.runtimeSystemVersion
        flag 10 (0x400L): utilityParamWrapper.isEngineeringMode.value
        flag 11 (0x800L): utilityParamWrapper
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
