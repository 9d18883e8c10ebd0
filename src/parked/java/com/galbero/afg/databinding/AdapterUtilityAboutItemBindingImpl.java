/*
 * Keeps the about-screen rows in step with a UtilityParamWrapper: it observes eleven LiveData
 * sources reached through the wrapper and writes their current strings into twelve value
 * TextViews. Each source owns one bit in mDirtyFlags, a new wrapper owns bit 11 and a full refresh
 * owns bit 12. Change callbacks and the setter only set bits and request a rebind. executeBindings
 * then snapshots and clears the bits, re-reads and re-registers the sources whose masks match, and
 * updates only the views those sources feed. The web server, fgen and UI rows are built through
 * the wrapper together with the engineering-mode flag, so a change to that flag refreshes all
 * three rows.
 */
package com.galbero.afg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;
import com.galbero.afg.data.utility.UtilityParamWrapper;

/**
 * Fixes which inflated view fills each inherited field and turns LiveData notifications into text
 * updates. Apart from the inherited mUtilityParamWrapper, its only mutable state is mDirtyFlags,
 * read and written under synchronized(this).
 */
public class AdapterUtilityAboutItemBindingImpl extends AdapterUtilityAboutItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an ID take the slots after the bound views. The twelve companion
        // labels land in slots 13 to 24, the root sits at 0 and the value views at 1 to 12, which
        // makes up the 25 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deviceModelText, 13);
        sViewsWithIds.put(R.id.serialNumberText, 14);
        sViewsWithIds.put(R.id.calTimeText, 15);
        sViewsWithIds.put(R.id.analogHardVersionText, 16);
        sViewsWithIds.put(R.id.digitalHardVersionText, 17);
        sViewsWithIds.put(R.id.afgFpgaVersionText, 18);
        sViewsWithIds.put(R.id.awgFpgaVersionText, 19);
        sViewsWithIds.put(R.id.counterFpgaVersionText, 20);
        sViewsWithIds.put(R.id.fgenSybSystemVersionText, 21);
        sViewsWithIds.put(R.id.uiSybSystemVersionText, 22);
        sViewsWithIds.put(R.id.webServerSybSystemVersionText, 23);
        sViewsWithIds.put(R.id.runtimeSystemText, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 25-entry array indexed as laid out in
     * the static table. The private constructor then casts each slot to its field.
     */
    public AdapterUtilityAboutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AdapterUtilityAboutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots, matching the localFieldId cases 0 to 10 in
        // onFieldChange. The TextView arguments follow the parent constructor's parameter order,
        // pairing each value view from slots 1 to 12 with its label from 13 to 24; for example,
        // afgFpgaVersion is slot 6 and afgFpgaVersionText is slot 18. Reordering either list swaps
        // views without any error.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            );
        // setTag(null) clears the marker tags on the root and the twelve value views, which
        // mapBindings used to locate them. The labels were located by ID, so their tags are left
        // as they are.
        this.afgFpgaVersion.setTag(null);
        this.analogHardVersion.setTag(null);
        this.awgFpgaVersion.setTag(null);
        this.calTime.setTag(null);
        this.counterFpgaVersion.setTag(null);
        this.deviceModel.setTag(null);
        this.digitalHardVersion.setTag(null);
        this.fgenSubSystemVersion.setTag(null);
        // The root ConstraintLayout at slot 0 has no public field and is held only by this private
        // reference.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.runtimeSystem.setTag(null);
        this.serialNumber.setTag(null);
        this.uiSubSystemVersion.setTag(null);
        this.webServerSubSystemVersion.setTag(null);
        // Stores this binding on the root view, which is how an existing binding is later found
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here. 0x1000 is flag 12, and every mask in
                // executeBindings includes it, so the next pass recomputes and re-registers
                // everything. For example, 0x1000 & 0x1801 is non-zero, so the digital hardware
                // row is rebuilt even though its own bit 0 is clear.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a single source bit set by onFieldChange, so a pending
            // pass is reported even when the wrapper has not changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 32 is accepted, the same ID that setUtilityParamWrapper passes to
        // notifyPropertyChanged. For any other ID nothing is stored and false tells the caller the
        // variable was not set. A value of the wrong type for ID 32 throws at the cast.
        if (32 == variableId) {
            setUtilityParamWrapper((com.galbero.afg.data.utility.UtilityParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            // Bit 11 (0x800) is part of every mask in executeBindings, so a new wrapper, or null,
            // makes the next pass re-read all eleven sources and replace the LiveData registered
            // in each slot. With a null wrapper every slot is registered with null and
            // UtilKt.setText receives null for every row.
            mDirtyFlags |= 0x800L;
        }
        // Listeners of the bindable property are told first. requestRebind then asks for a later
        // executeBindings pass, so the views are not touched inside this setter.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so case n must stay paired with the source registered in slot n, and its handler sets
        // bit n. Each cast must match the type registered in that slot. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperDigitalHardVersion((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeUtilityParamWrapperFgenSoftVersionValue((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2 :
                return onChangeUtilityParamWrapperWebServerVersion((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeUtilityParamWrapperFpgaVersions((androidx.lifecycle.LiveData<java.lang.String[]>) object, fieldId);
            case 4 :
                return onChangeUtilityParamWrapperCalTimeValue((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5 :
                return onChangeUtilityParamWrapperModelValue((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 6 :
                return onChangeUtilityParamWrapperAnalogHardVersionValue((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 7 :
                return onChangeUtilityParamWrapperSerialValue((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 8 :
                return onChangeUtilityParamWrapperIsEngineeringMode((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeUtilityParamWrapperUiSoftVersion((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeUtilityParamWrapperRuntimeSystemVersion((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperDigitalHardVersion(androidx.lifecycle.MutableLiveData<String> UtilityParamWrapperDigitalHardVersion, int fieldId) {
        // LiveData changes arrive with fieldId 0, and only then is the bit set and true returned,
        // which tells the caller a rebind is needed. Any other fieldId leaves the flags alone and
        // returns false. The remaining handlers follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperFgenSoftVersionValue(androidx.lifecycle.LiveData<String> UtilityParamWrapperFgenSoftVersionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperWebServerVersion(androidx.lifecycle.MutableLiveData<String> UtilityParamWrapperWebServerVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives three rows at once, because the afg, awg and counter FPGA strings are all
     * derived from this one string array.
     */
    private boolean onChangeUtilityParamWrapperFpgaVersions(androidx.lifecycle.LiveData<java.lang.String[]> UtilityParamWrapperFpgaVersions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperCalTimeValue(androidx.lifecycle.LiveData<String> UtilityParamWrapperCalTimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperModelValue(androidx.lifecycle.LiveData<String> UtilityParamWrapperModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperAnalogHardVersionValue(androidx.lifecycle.LiveData<String> UtilityParamWrapperAnalogHardVersionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperSerialValue(androidx.lifecycle.LiveData<String> UtilityParamWrapperSerialValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperIsEngineeringMode(androidx.lifecycle.MutableLiveData<Boolean> UtilityParamWrapperIsEngineeringMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 8 appears in the masks of the engineering-mode, web server, fgen and UI
                    // blocks. A mode change therefore rebuilds the three mode-dependent version
                    // rows; for example, 0x100 & 0x1b00 is non-zero, so the UI row is rewritten.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperUiSoftVersion(androidx.lifecycle.MutableLiveData<String> UtilityParamWrapperUiSoftVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperRuntimeSystemVersion(androidx.lifecycle.MutableLiveData<String> UtilityParamWrapperRuntimeSystemVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while this pass
        // runs sets a fresh bit and leads to another pass instead of being wiped by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null and stays null when the wrapper, a source or its value is
        // null. Those nulls flow on unchanged to updateLiveDataRegistration and to UtilKt.setText.
        androidx.lifecycle.MutableLiveData<String> utilityParamWrapperDigitalHardVersion = null;
        java.lang.String fpgaVersionsCounterFPGA = null;
        androidx.lifecycle.LiveData<String> utilityParamWrapperFgenSoftVersionValue = null;
        java.lang.Boolean isEngineeringMode = null;
        java.lang.String utilityParamWrapperWebServerVersionVUtilityParamWrapper = null;
        androidx.lifecycle.LiveData<java.lang.String[]> utilityParamWrapperFpgaVersions = null;
        java.lang.String[] utilityParamWrapperFpgaVersionsValue = null;
        java.lang.String uiSoftVersionStr = null;
        androidx.lifecycle.MutableLiveData<String> utilityParamWrapperWebServerVersion = null;
        java.lang.String fpgaVersionsAFGFPGA = null;
        androidx.lifecycle.MutableLiveData<String> utilityParamWrapperUiSoftVersion = null;
        java.lang.String utilityParamWrapperCalTimeValueGetValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> utilityParamWrapperIsEngineeringMode = null;
        java.lang.String fpgaVersionsAWGFPGA = null;
        com.galbero.afg.data.StringPropertyWrapper utilityParamWrapperAnalogHardVersion = null;
        java.lang.String utilityParamWrapperDigitalHardVersionGetValue = null;
        java.lang.String utilityParamWrapperUiSoftVersionVUtilityParamWrapper = null;
        com.galbero.afg.data.StringPropertyWrapper utilityParamWrapperFgenSoftVersion = null;
        java.lang.String utilityParamWrapperFgenSoftVersionValueGetValue = null;
        com.galbero.afg.data.StringPropertyWrapper utilityParamWrapperModel = null;
        com.galbero.afg.data.StringPropertyWrapper utilityParamWrapperSerial = null;
        java.lang.String utilityParamWrapperSerialValueGetValue = null;
        java.lang.String utilityParamWrapperWebServerVersionV = null;
        java.lang.String utilityParamWrapperModelValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperModelValue = null;
        com.galbero.afg.data.StringPropertyWrapper utilityParamWrapperCalTime = null;
        java.lang.String utilityParamWrapperFgenSoftVersionValueVUtilityParamWrapper = null;
        androidx.lifecycle.MutableLiveData<String> utilityParamWrapperRuntimeSystemVersion = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperCalTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperSerialValue = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperAnalogHardVersionValue = null;
        java.lang.String utilityParamWrapperAnalogHardVersionValueGetValue = null;
        java.lang.String utilityParamWrapperRuntimeSystemVersionV = null;

        // 0x1fff covers all thirteen flags, so any set bit enters the compute phase.
        if ((dirtyFlags & 0x1fffL) != 0) {



                // Each block runs when its own source bit, bit 11 or bit 12 is set; here 0x1801 is
                // 0x1000 | 0x800 | 0x1. It fetches the LiveData from the wrapper, registers it in
                // slot 0 so later changes reach onFieldChange, then reads its current value.
                if ((dirtyFlags & 0x1801L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.digitalHardVersion
                            utilityParamWrapperDigitalHardVersion = mUtilityParamWrapper.getDigitalHardVersion();
                        }
                        // Registration happens even when the LiveData is null, which replaces
                        // whatever was observed in slot 0 before.
                        updateLiveDataRegistration(0, utilityParamWrapperDigitalHardVersion);


                        if (utilityParamWrapperDigitalHardVersion != null) {
                            // read utilityParamWrapper.digitalHardVersion.getValue()
                            utilityParamWrapperDigitalHardVersionGetValue = utilityParamWrapperDigitalHardVersion.getValue();
                        }
                }
                // 0x1904 also includes bit 8, so an engineering-mode change re-reads the web
                // server value. Without that re-read, the version string built in the
                // engineering-mode block would receive null for the value.
                if ((dirtyFlags & 0x1904L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.webServerVersion
                            utilityParamWrapperWebServerVersion = mUtilityParamWrapper.getWebServerVersion();
                        }
                        updateLiveDataRegistration(2, utilityParamWrapperWebServerVersion);


                        if (utilityParamWrapperWebServerVersion != null) {
                            // read utilityParamWrapper.webServerVersion.getValue()
                            utilityParamWrapperWebServerVersionV = utilityParamWrapperWebServerVersion.getValue();
                        }
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.fpgaVersions
                            utilityParamWrapperFpgaVersions = mUtilityParamWrapper.getFpgaVersions();
                        }
                        updateLiveDataRegistration(3, utilityParamWrapperFpgaVersions);


                        if (utilityParamWrapperFpgaVersions != null) {
                            // read utilityParamWrapper.fpgaVersions.getValue()
                            utilityParamWrapperFpgaVersionsValue = utilityParamWrapperFpgaVersions.getValue();
                        }


                        // All three FPGA strings are built from the same array snapshot. The array
                        // is passed as read, so it is null whenever the source or its value is
                        // null.
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.getCounterFPGAVersion(utilityParamWrapper.fpgaVersions.getValue())
                            fpgaVersionsCounterFPGA = mUtilityParamWrapper.getCounterFPGAVersion(utilityParamWrapperFpgaVersionsValue);
                            // read utilityParamWrapper.getAfgFPGAVersion(utilityParamWrapper.fpgaVersions.getValue())
                            fpgaVersionsAFGFPGA = mUtilityParamWrapper.getAfgFPGAVersion(utilityParamWrapperFpgaVersionsValue);
                            // read utilityParamWrapper.getAwgFPGAVersion(utilityParamWrapper.fpgaVersions.getValue())
                            fpgaVersionsAWGFPGA = mUtilityParamWrapper.getAwgFPGAVersion(utilityParamWrapperFpgaVersionsValue);
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.serial
                            utilityParamWrapperSerial = mUtilityParamWrapper.getSerial();
                        }


                        // The serial, model, analog hardware, fgen and calibration-time sources
                        // are two levels deep: the wrapper returns a StringPropertyWrapper whose
                        // getValue() yields the LiveData that gets registered, in slot 7 here.
                        // Only that inner LiveData is observed. Swapping it inside the
                        // StringPropertyWrapper takes effect only on a pass that re-runs this
                        // block.
                        if (utilityParamWrapperSerial != null) {
                            // read utilityParamWrapper.serial.getValue()
                            utilityParamWrapperSerialValue = utilityParamWrapperSerial.getValue();
                        }
                        updateLiveDataRegistration(7, utilityParamWrapperSerialValue);


                        if (utilityParamWrapperSerialValue != null) {
                            // read utilityParamWrapper.serial.getValue().getValue()
                            utilityParamWrapperSerialValueGetValue = utilityParamWrapperSerialValue.getValue();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.model
                            utilityParamWrapperModel = mUtilityParamWrapper.getModel();
                        }


                        if (utilityParamWrapperModel != null) {
                            // read utilityParamWrapper.model.getValue()
                            utilityParamWrapperModelValue = utilityParamWrapperModel.getValue();
                        }
                        updateLiveDataRegistration(5, utilityParamWrapperModelValue);


                        if (utilityParamWrapperModelValue != null) {
                            // read utilityParamWrapper.model.getValue().getValue()
                            utilityParamWrapperModelValueGetValue = utilityParamWrapperModelValue.getValue();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.analogHardVersion
                            utilityParamWrapperAnalogHardVersion = mUtilityParamWrapper.getAnalogHardVersion();
                        }


                        if (utilityParamWrapperAnalogHardVersion != null) {
                            // read utilityParamWrapper.analogHardVersion.getValue()
                            utilityParamWrapperAnalogHardVersionValue = utilityParamWrapperAnalogHardVersion.getValue();
                        }
                        updateLiveDataRegistration(6, utilityParamWrapperAnalogHardVersionValue);


                        if (utilityParamWrapperAnalogHardVersionValue != null) {
                            // read utilityParamWrapper.analogHardVersion.getValue().getValue()
                            utilityParamWrapperAnalogHardVersionValueGetValue = utilityParamWrapperAnalogHardVersionValue.getValue();
                        }
                }
                // 0x1902 includes bit 8 for the same reason as the web server block: the fgen
                // value must already be read when the engineering-mode block builds its version
                // string.
                if ((dirtyFlags & 0x1902L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.fgenSoftVersion
                            utilityParamWrapperFgenSoftVersion = mUtilityParamWrapper.getFgenSoftVersion();
                        }


                        if (utilityParamWrapperFgenSoftVersion != null) {
                            // read utilityParamWrapper.fgenSoftVersion.getValue()
                            utilityParamWrapperFgenSoftVersionValue = utilityParamWrapperFgenSoftVersion.getValue();
                        }
                        updateLiveDataRegistration(1, utilityParamWrapperFgenSoftVersionValue);


                        if (utilityParamWrapperFgenSoftVersionValue != null) {
                            // read utilityParamWrapper.fgenSoftVersion.getValue().getValue()
                            utilityParamWrapperFgenSoftVersionValueGetValue = utilityParamWrapperFgenSoftVersionValue.getValue();
                        }
                }
                // This block must run after the web server and fgen blocks, whose values it
                // consumes, and before the UI block, which needs isEngineeringMode. Its mask
                // 0x1b06 is exactly the union of those three consumers' masks (0x1904 | 0x1902 |
                // 0x1b00). So whenever any of them runs, the mode has already been read.
                if ((dirtyFlags & 0x1b06L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.isEngineeringMode
                            utilityParamWrapperIsEngineeringMode = mUtilityParamWrapper.isEngineeringMode();
                        }
                        updateLiveDataRegistration(8, utilityParamWrapperIsEngineeringMode);


                        // isEngineeringMode stays null when the wrapper, its LiveData or the value
                        // is null. It is handed to the string builders as a Boolean, without
                        // unboxing.
                        if (utilityParamWrapperIsEngineeringMode != null) {
                            // read utilityParamWrapper.isEngineeringMode.getValue()
                            isEngineeringMode = utilityParamWrapperIsEngineeringMode.getValue();
                        }


                        // the version strings depend on the engineering mode, so they are built once it is known
                        if ((dirtyFlags & 0x1904L) != 0 && mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.getWebControlSoftVersionStr(utilityParamWrapper.webServerVersion.getValue(), isEngineeringMode)
                            utilityParamWrapperWebServerVersionVUtilityParamWrapper = mUtilityParamWrapper.getWebControlSoftVersionStr(utilityParamWrapperWebServerVersionV, isEngineeringMode);
                        }
                        if ((dirtyFlags & 0x1902L) != 0 && mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.getFGenSoftVersionStr(utilityParamWrapper.fgenSoftVersion.getValue().getValue(), isEngineeringMode)
                            utilityParamWrapperFgenSoftVersionValueVUtilityParamWrapper = mUtilityParamWrapper.getFGenSoftVersionStr(utilityParamWrapperFgenSoftVersionValueGetValue, isEngineeringMode);
                        }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.calTime
                            utilityParamWrapperCalTime = mUtilityParamWrapper.getCalTime();
                        }


                        if (utilityParamWrapperCalTime != null) {
                            // read utilityParamWrapper.calTime.getValue()
                            utilityParamWrapperCalTimeValue = utilityParamWrapperCalTime.getValue();
                        }
                        updateLiveDataRegistration(4, utilityParamWrapperCalTimeValue);


                        if (utilityParamWrapperCalTimeValue != null) {
                            // read utilityParamWrapper.calTime.getValue().getValue()
                            utilityParamWrapperCalTimeValueGetValue = utilityParamWrapperCalTimeValue.getValue();
                        }
                }
                // Bit 8 is in 0x1b00, so the UI row is rebuilt when the mode flips even if the UI
                // version itself is unchanged.
                if ((dirtyFlags & 0x1b00L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.uiSoftVersion
                            utilityParamWrapperUiSoftVersion = mUtilityParamWrapper.getUiSoftVersion();
                        }
                        updateLiveDataRegistration(9, utilityParamWrapperUiSoftVersion);


                        if (utilityParamWrapperUiSoftVersion != null) {
                            // read utilityParamWrapper.uiSoftVersion.getValue()
                            utilityParamWrapperUiSoftVersionVUtilityParamWrapper = utilityParamWrapperUiSoftVersion.getValue();
                        }


                        // Unlike the web server and fgen strings, the UI string is built here. It
                        // relies on isEngineeringMode from the block above, whose wider mask
                        // guarantees it ran in this pass.
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.getUISoftVersionStr(utilityParamWrapper.uiSoftVersion.getValue(), isEngineeringMode)
                            uiSoftVersionStr = mUtilityParamWrapper.getUISoftVersionStr(utilityParamWrapperUiSoftVersionVUtilityParamWrapper, isEngineeringMode);
                        }
                }
                // 0x1c00 has no bit 8, so the runtime row shows the raw value rather than a
                // mode-dependent string.
                if ((dirtyFlags & 0x1c00L) != 0) {
                        if (mUtilityParamWrapper != null) {
                            // read utilityParamWrapper.runtimeSystemVersion
                            utilityParamWrapperRuntimeSystemVersion = mUtilityParamWrapper.getRuntimeSystemVersion();
                        }
                        updateLiveDataRegistration(10, utilityParamWrapperRuntimeSystemVersion);


                        if (utilityParamWrapperRuntimeSystemVersion != null) {
                            // read utilityParamWrapper.runtimeSystemVersion.getValue()
                            utilityParamWrapperRuntimeSystemVersionV = utilityParamWrapperRuntimeSystemVersion.getValue();
                        }
                }
        }
        // The write phase reuses each compute block's mask, so a view is written only when its
        // inputs may have changed. For example, a calibration-time change sets only 0x10; of the
        // write masks, only 0x1810 matches, so just calTime is updated.
        if ((dirtyFlags & 0x1808L) != 0) {

            // All three FPGA rows are written together because they share bit 3 and one array
            // snapshot.
            com.galbero.afg.util.UtilKt.setText(this.afgFpgaVersion, fpgaVersionsAFGFPGA);
            com.galbero.afg.util.UtilKt.setText(this.awgFpgaVersion, fpgaVersionsAWGFPGA);
            com.galbero.afg.util.UtilKt.setText(this.counterFpgaVersion, fpgaVersionsCounterFPGA);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.analogHardVersion, utilityParamWrapperAnalogHardVersionValueGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.calTime, utilityParamWrapperCalTimeValueGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.deviceModel, utilityParamWrapperModelValueGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.digitalHardVersion, utilityParamWrapperDigitalHardVersionGetValue);
        }
        if ((dirtyFlags & 0x1902L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.fgenSubSystemVersion, utilityParamWrapperFgenSoftVersionValueVUtilityParamWrapper);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.runtimeSystem, utilityParamWrapperRuntimeSystemVersionV);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.serialNumber, utilityParamWrapperSerialValueGetValue);
        }
        if ((dirtyFlags & 0x1b00L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.uiSubSystemVersion, uiSoftVersionStr);
        }
        // The web server row shows the mode-dependent string built in the engineering-mode block,
        // not the raw value read from its LiveData.
        if ((dirtyFlags & 0x1904L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.webServerSubSystemVersion, utilityParamWrapperWebServerVersionVUtilityParamWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.digitalHardVersion
        flag 1 (0x2L): utilityParamWrapper.fgenSoftVersionValue
        flag 2 (0x4L): utilityParamWrapper.webServerVersion
        flag 3 (0x8L): utilityParamWrapper.fpgaVersions
        flag 4 (0x10L): utilityParamWrapper.calTimeValue
        flag 5 (0x20L): utilityParamWrapper.modelValue
        flag 6 (0x40L): utilityParamWrapper.analogHardVersionValue
        flag 7 (0x80L): utilityParamWrapper.serialValue
        flag 8 (0x100L): utilityParamWrapper.isEngineeringMode
        flag 9 (0x200L): utilityParamWrapper.uiSoftVersion
        flag 10 (0x400L): utilityParamWrapper.runtimeSystemVersion
        flag 11 (0x800L): utilityParamWrapper
        flag 12 (0x1000L): null
    flag mapping end*/
}
