/*
 * Keeps the views of one ethernet settings item in step with a UtilityParamWrapper whose nine
 * properties are each exposed as LiveData: IP, DNS, gateway and subnet mask strings, MAC, a
 * network-state triple, and three IP-mode booleans. A new wrapper, passed to
 * setUtilityParamWrapper or setVariable, sets dirty bit 0x400 and requests a rebind. A change in
 * any observed LiveData arrives through onFieldChange, which sets that property's own bit.
 * executeBindings takes and clears the dirty mask, re-reads only the properties whose bits are
 * set, re-registers observers on the current LiveData objects, then writes just those values into
 * the views. mDirtyFlags is the only shared state and is always touched under synchronized(this).
 */
package com.galbero.afg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.afg.R;

public class AdapterUtilityEthernetItemBindingImpl extends AdapterUtilityEthernetItemBinding {

    /**
     * No other layouts are included in this one, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 21 of the bindings array, for views that have an id but no
     * binding expression; slots 0 to 10 hold the root and the bound views that the constructor
     * later untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stateText, 11);
        sViewsWithIds.put(R.id.ipAddressText, 12);
        sViewsWithIds.put(R.id.subnetText, 13);
        sViewsWithIds.put(R.id.gateWayText, 14);
        sViewsWithIds.put(R.id.dnsText, 15);
        sViewsWithIds.put(R.id.view1, 16);
        sViewsWithIds.put(R.id.macText, 17);
        sViewsWithIds.put(R.id.visaText, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.resetButton, 20);
        sViewsWithIds.put(R.id.applyValue, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterUtilityEthernetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, slots 0 to 21, and must stay one more than the
        // highest slot used here or in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a fixed slot filled by mapBindings, so slot numbers here, in sViewsWithIds
     * and in the layout must agree or the casts fail at runtime.
     */
    private AdapterUtilityEthernetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching updateLiveDataRegistration ids 0 to 8 in
        // executeBindings and cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        // mapBindings found these views through their binding tags; clearing them afterwards
        // leaves the view tags free.
        this.dnsValue.setTag(null);
        this.gateWayValue.setTag(null);
        this.ipAddressValue.setTag(null);
        this.ipAuto.setTag(null);
        this.ipDhcp.setTag(null);
        this.ipManual.setTag(null);
        this.mac.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is also untagged so that setRootTag can mark it
        // as belonging to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkState.setTag(null);
        this.subnetValue.setTag(null);
        this.visa.setTag(null);
        // Lets the binding be looked up again from the root view.
        setRootTag(root);
        // Schedules a first full bind so every view shows the wrapper's values, or the null
        // defaults, before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 replaces any earlier bits rather than adding to them. Every
                // section mask in executeBindings contains 0x800, so the next pass recomputes all
                // nine properties and rewrites every bound view.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are handled in one pass.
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
        // Ids 31 and 32 go to the two setters; any other id returns false so the caller learns
        // that this layout has no such variable, and the value is dropped.
        if (31 == variableId) {
            setUtilityParam((com.galbero.afg.data.utility.UtilityParam) variable);
        }
        else if (32 == variableId) {
            setUtilityParamWrapper((com.galbero.afg.data.utility.UtilityParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilityParam(@Nullable com.galbero.afg.data.utility.UtilityParam UtilityParam) {
        // Only stores the reference; no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mUtilityParam.
        this.mUtilityParam = UtilityParam;
    }

    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.afg.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            // Bit 0x400 is part of every section mask, so replacing the wrapper re-reads all nine
            // properties and moves all nine observers onto the new wrapper's LiveData objects.
            mDirtyFlags |= 0x400L;
        }
        // Notifies property 32, the same id that setVariable routes to this setter.
        notifyPropertyChanged(32);
        // The rebind runs later, so the dirty bit must be set first for executeBindings to see it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets bit 1
        // << localFieldId; for example, slot 3 (network state) sets 0x8. Any other slot returns
        // false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperIpAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUtilityParamWrapperDnsAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUtilityParamWrapperGateAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUtilityParamWrapperNetworkStateValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 4 :
                return onChangeUtilityParamWrapperSubMaskAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUtilityParamWrapperMacAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUtilityParamWrapperDhcpSwitchValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeUtilityParamWrapperAutoSwitchValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeUtilityParamWrapperManualSwitchValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperIpAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperIpAddressValue, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts. Returning true asks the
        // base class to schedule a rebind; false leaves the dirty mask unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperDnsAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperDnsAddressValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperGateAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperGateAddressValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperNetworkStateValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperNetworkStateValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperSubMaskAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperSubMaskAddressValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperMacAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperMacAddressValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperDhcpSwitchValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperDhcpSwitchValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperAutoSwitchValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperAutoSwitchValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeUtilityParamWrapperManualSwitchValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperManualSwitchValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a change that arrives while views
        // are being written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the wrapper, a property wrapper or a
        // LiveData is null: null strings, unchecked boxes, and 0 for the network-state ints and
        // color.
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperIpAddressValue = null;
        com.galbero.afg.data.StringPropertyWrapper UtilityParamWrapperIpAddress = null;
        java.lang.String UtilityParamWrapperGateAddressValue = null;
        int intThirdGetValue = 0;
        boolean UtilityParamWrapperDhcpSwitchValue = false;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperDnsAddressValue = null;
        boolean UtilityParamWrapperAutoSwitchValue = false;
        java.lang.String UtilityParamWrapperDnsAddressValue1 = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperNetworkStateValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> UtilityParamWrapperNetworkStateValue1 = null;
        java.lang.Integer UtilityParamWrapperNetworkStateValueThird = null;
        java.lang.Integer UtilityParamWrapperNetworkStateValueFirst = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperSubMaskAddressValue = null;
        com.galbero.afg.data.StringPropertyWrapper UtilityParamWrapperSubMaskAddress = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperGateAddressValue1 = null;
        java.lang.String UtilityParamWrapperSubMaskAddressValue1 = null;
        int intThirdGetValue1 = 0;
        boolean UtilityParamWrapperManualSwitchValue = false;
        java.lang.Boolean UtilityParamWrapperAutoSwitchValueUnboxed = null;
        com.galbero.afg.data.StringPropertyWrapper UtilityParamWrapperGateAddress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperManualSwitchValue1 = null;
        java.lang.String utilityParamWrapperIpAddressGetValueUtilityParamWrapperVisaFormat = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperDhcpSwitchValue1 = null;
        com.galbero.afg.data.BooleanPropertyWrapper UtilityParamWrapperDhcpSwitch = null;
        com.galbero.afg.data.StringPropertyWrapper UtilityParamWrapperDnsAddress = null;
        com.galbero.afg.data.IntPropertyWrapper UtilityParamWrapperNetworkState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperAutoSwitchValue1 = null;
        com.galbero.afg.data.BooleanPropertyWrapper UtilityParamWrapperAutoSwitch = null;
        com.galbero.afg.data.StringPropertyWrapper UtilityParamWrapperMacAddress = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperMacAddressValue = null;
        java.lang.String UtilityParamWrapperMacAddressValue1 = null;
        int UtilityParamWrapperNetworkStateColor = 0;
        java.lang.String utilityParamWrapperIpAddressGetValue = null;
        java.lang.Boolean UtilityParamWrapperManualSwitchValueUnboxed = null;
        java.lang.Boolean UtilityParamWrapperDhcpSwitchValueUnboxed = null;
        com.galbero.afg.data.BooleanPropertyWrapper UtilityParamWrapperManualSwitch = null;
        // The field is read once, so a wrapper swapped in from another thread during this pass
        // cannot mix values from two wrappers.
        com.galbero.afg.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;

        // 0xdff covers bits 0 to 8, 10 and 11 but not bit 9 (utilityParam), so a pass triggered
        // only by utilityParam computes nothing here.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xc01 is the IP bit, the wrapper bit and the full-invalidate bit; the same mask
            // gates the IP view updates below, so the computed locals and the view writes stay
            // paired.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.ipAddress
                        UtilityParamWrapperIpAddress = utilityParamWrapper.getIpAddress();
                    }


                    if (UtilityParamWrapperIpAddress != null) {
                        // read utilityParamWrapper.ipAddress.value
                        UtilityParamWrapperIpAddressValue = UtilityParamWrapperIpAddress.getValue();
                    }
                // Moves the slot-0 observer onto the LiveData just read, or drops it if that is
                // null, so a later IP change calls onFieldChange(0, ...) for the current wrapper
                // only.
                updateLiveDataRegistration(0, UtilityParamWrapperIpAddressValue);


                if (UtilityParamWrapperIpAddressValue != null) {
                    // read utilityParamWrapper.ipAddress.value.getValue()
                    utilityParamWrapperIpAddressGetValue = UtilityParamWrapperIpAddressValue.getValue();
                }


                    // read ("TCPIP::") + (utilityParamWrapper.ipAddress.value.getValue())
                    utilityParamWrapperIpAddressGetValueUtilityParamWrapperVisaFormat = ("TCPIP::") + (utilityParamWrapperIpAddressGetValue);


                    // read (("TCPIP::") + (utilityParamWrapper.ipAddress.value.getValue())) + ("::INSTR")
                    utilityParamWrapperIpAddressGetValueUtilityParamWrapperVisaFormat = (utilityParamWrapperIpAddressGetValueUtilityParamWrapperVisaFormat) + ("::INSTR");
            }
            // 0xc02: the DNS bit plus the wrapper and invalidate bits; the observer goes in slot
            // 1.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.dnsAddress
                        UtilityParamWrapperDnsAddress = utilityParamWrapper.getDnsAddress();
                    }


                    if (UtilityParamWrapperDnsAddress != null) {
                        // read utilityParamWrapper.dnsAddress.value
                        UtilityParamWrapperDnsAddressValue = UtilityParamWrapperDnsAddress.getValue();
                    }
                // As for IP, re-registration happens before the value is read, so the observer
                // always follows the same LiveData whose value is shown.
                updateLiveDataRegistration(1, UtilityParamWrapperDnsAddressValue);


                if (UtilityParamWrapperDnsAddressValue != null) {
                    // read utilityParamWrapper.dnsAddress.value.getValue()
                    UtilityParamWrapperDnsAddressValue1 = UtilityParamWrapperDnsAddressValue.getValue();
                }
            }
            // 0xc04: the gateway bit plus wrapper and invalidate; observed in slot 2.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.gateAddress
                        UtilityParamWrapperGateAddress = utilityParamWrapper.getGateAddress();
                    }


                    if (UtilityParamWrapperGateAddress != null) {
                        // read utilityParamWrapper.gateAddress.value
                        UtilityParamWrapperGateAddressValue1 = UtilityParamWrapperGateAddress.getValue();
                    }
                updateLiveDataRegistration(2, UtilityParamWrapperGateAddressValue1);


                if (UtilityParamWrapperGateAddressValue1 != null) {
                    // read utilityParamWrapper.gateAddress.value.getValue()
                    UtilityParamWrapperGateAddressValue = UtilityParamWrapperGateAddressValue1.getValue();
                }
            }
            // 0xc08: the network-state LiveData holds a Triple of three Integers, of which only
            // the first and third are used: the first becomes the label text and the third selects
            // the color.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.networkState
                        UtilityParamWrapperNetworkState = utilityParamWrapper.getNetworkState();
                    }


                    if (UtilityParamWrapperNetworkState != null) {
                        // read utilityParamWrapper.networkState.value
                        UtilityParamWrapperNetworkStateValue = UtilityParamWrapperNetworkState.getValue();
                    }
                updateLiveDataRegistration(3, UtilityParamWrapperNetworkStateValue);


                if (UtilityParamWrapperNetworkStateValue != null) {
                    // read utilityParamWrapper.networkState.value.getValue()
                    UtilityParamWrapperNetworkStateValue1 = UtilityParamWrapperNetworkStateValue.getValue();
                }
                // A null Triple leaves both elements null, and safeUnbox below turns them into 0.
                if (UtilityParamWrapperNetworkStateValue1 != null) {
                    // read utilityParamWrapper.networkState.value.getValue().getThird()
                    UtilityParamWrapperNetworkStateValueThird = UtilityParamWrapperNetworkStateValue1.getThird();
                    // read utilityParamWrapper.networkState.value.getValue().getFirst()
                    UtilityParamWrapperNetworkStateValueFirst = UtilityParamWrapperNetworkStateValue1.getFirst();
                }
                    // safeUnbox maps a null Integer to 0, so a missing triple gives 0 for both the
                    // label and the color lookup instead of throwing.
                    intThirdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(UtilityParamWrapperNetworkStateValueThird);
                    intThirdGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(UtilityParamWrapperNetworkStateValueFirst);


                    // getNetworkStateColor is called only with a non-null wrapper; otherwise the
                    // color stays 0, which as an ARGB int is fully transparent.
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.getNetworkStateColor(utilityParamWrapper.networkState.value.getValue().getThird())
                        UtilityParamWrapperNetworkStateColor = utilityParamWrapper.getNetworkStateColor(intThirdGetValue);
                    }
            }
            // 0xc10: the subnet-mask bit plus wrapper and invalidate; observed in slot 4.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.subMaskAddress
                        UtilityParamWrapperSubMaskAddress = utilityParamWrapper.getSubMaskAddress();
                    }


                    if (UtilityParamWrapperSubMaskAddress != null) {
                        // read utilityParamWrapper.subMaskAddress.value
                        UtilityParamWrapperSubMaskAddressValue = UtilityParamWrapperSubMaskAddress.getValue();
                    }
                updateLiveDataRegistration(4, UtilityParamWrapperSubMaskAddressValue);


                if (UtilityParamWrapperSubMaskAddressValue != null) {
                    // read utilityParamWrapper.subMaskAddress.value.getValue()
                    UtilityParamWrapperSubMaskAddressValue1 = UtilityParamWrapperSubMaskAddressValue.getValue();
                }
            }
            // 0xc20: the MAC bit plus wrapper and invalidate; observed in slot 5.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.macAddress
                        UtilityParamWrapperMacAddress = utilityParamWrapper.getMacAddress();
                    }


                    if (UtilityParamWrapperMacAddress != null) {
                        // read utilityParamWrapper.macAddress.value
                        UtilityParamWrapperMacAddressValue = UtilityParamWrapperMacAddress.getValue();
                    }
                updateLiveDataRegistration(5, UtilityParamWrapperMacAddressValue);


                if (UtilityParamWrapperMacAddressValue != null) {
                    // read utilityParamWrapper.macAddress.value.getValue()
                    UtilityParamWrapperMacAddressValue1 = UtilityParamWrapperMacAddressValue.getValue();
                }
            }
            // 0xc40: the DHCP bit plus wrapper and invalidate; observed in slot 6. safeUnbox turns
            // a null Boolean into false, so a missing value shows the box unchecked.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.dhcpSwitch
                        UtilityParamWrapperDhcpSwitch = utilityParamWrapper.getDhcpSwitch();
                    }


                    if (UtilityParamWrapperDhcpSwitch != null) {
                        // read utilityParamWrapper.dhcpSwitch.value
                        UtilityParamWrapperDhcpSwitchValue1 = UtilityParamWrapperDhcpSwitch.getValue();
                    }
                updateLiveDataRegistration(6, UtilityParamWrapperDhcpSwitchValue1);


                if (UtilityParamWrapperDhcpSwitchValue1 != null) {
                    // read utilityParamWrapper.dhcpSwitch.value.getValue()
                    UtilityParamWrapperDhcpSwitchValueUnboxed = UtilityParamWrapperDhcpSwitchValue1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(utilityParamWrapper.dhcpSwitch.value.getValue())
                UtilityParamWrapperDhcpSwitchValue = androidx.databinding.ViewDataBinding.safeUnbox(UtilityParamWrapperDhcpSwitchValueUnboxed);
            }
            // 0xc80: the auto bit plus wrapper and invalidate; observed in slot 7, with null read
            // as false.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.autoSwitch
                        UtilityParamWrapperAutoSwitch = utilityParamWrapper.getAutoSwitch();
                    }


                    if (UtilityParamWrapperAutoSwitch != null) {
                        // read utilityParamWrapper.autoSwitch.value
                        UtilityParamWrapperAutoSwitchValue1 = UtilityParamWrapperAutoSwitch.getValue();
                    }
                updateLiveDataRegistration(7, UtilityParamWrapperAutoSwitchValue1);


                if (UtilityParamWrapperAutoSwitchValue1 != null) {
                    // read utilityParamWrapper.autoSwitch.value.getValue()
                    UtilityParamWrapperAutoSwitchValueUnboxed = UtilityParamWrapperAutoSwitchValue1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(utilityParamWrapper.autoSwitch.value.getValue())
                UtilityParamWrapperAutoSwitchValue = androidx.databinding.ViewDataBinding.safeUnbox(UtilityParamWrapperAutoSwitchValueUnboxed);
            }
            // 0xd00 is 0x800, 0x400 and 0x100: the manual bit plus wrapper and invalidate;
            // observed in slot 8, with null read as false.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.manualSwitch
                        UtilityParamWrapperManualSwitch = utilityParamWrapper.getManualSwitch();
                    }


                    if (UtilityParamWrapperManualSwitch != null) {
                        // read utilityParamWrapper.manualSwitch.value
                        UtilityParamWrapperManualSwitchValue1 = UtilityParamWrapperManualSwitch.getValue();
                    }
                updateLiveDataRegistration(8, UtilityParamWrapperManualSwitchValue1);


                if (UtilityParamWrapperManualSwitchValue1 != null) {
                    // read utilityParamWrapper.manualSwitch.value.getValue()
                    UtilityParamWrapperManualSwitchValueUnboxed = UtilityParamWrapperManualSwitchValue1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(utilityParamWrapper.manualSwitch.value.getValue())
                UtilityParamWrapperManualSwitchValue = androidx.databinding.ViewDataBinding.safeUnbox(UtilityParamWrapperManualSwitchValueUnboxed);
            }
        }
        // View writes use the same masks as the reads above, because a local whose section was
        // skipped still holds its default; writing it would blank a view whose data had not
        // changed.
        if ((dirtyFlags & 0xc02L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.dnsValue, UtilityParamWrapperDnsAddressValue1);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.gateWayValue, UtilityParamWrapperGateAddressValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Both the IP view and the VISA view depend only on the IP value, so they share one
            // mask and are always updated together.
            com.galbero.afg.util.UtilKt.setText(this.ipAddressValue, utilityParamWrapperIpAddressGetValue);
            com.galbero.afg.util.UtilKt.setText(this.visa, utilityParamWrapperIpAddressGetValueUtilityParamWrapperVisaFormat);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The library adapter calls setChecked only when the state differs, so rebinding an
            // unchanged value does not fire the box's change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ipAuto, UtilityParamWrapperAutoSwitchValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ipDhcp, UtilityParamWrapperDhcpSwitchValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ipManual, UtilityParamWrapperManualSwitchValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.mac, UtilityParamWrapperMacAddressValue1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The first element of the triple is passed as an int, so TextView.setText(int) looks
            // it up as a string resource id rather than showing the number.
            this.networkState.setText(intThirdGetValue1);
            // The color comes from the wrapper's getNetworkStateColor for the third element,
            // computed in the same 0xc08 section.
            this.networkState.setTextColor(UtilityParamWrapperNetworkStateColor);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.subnetValue, UtilityParamWrapperSubMaskAddressValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.ipAddress.value
        flag 1 (0x2L): utilityParamWrapper.dnsAddress.value
        flag 2 (0x4L): utilityParamWrapper.gateAddress.value
        flag 3 (0x8L): utilityParamWrapper.networkState.value
        flag 4 (0x10L): utilityParamWrapper.subMaskAddress.value
        flag 5 (0x20L): utilityParamWrapper.macAddress.value
        flag 6 (0x40L): utilityParamWrapper.dhcpSwitch.value
        flag 7 (0x80L): utilityParamWrapper.autoSwitch.value
        flag 8 (0x100L): utilityParamWrapper.manualSwitch.value
        flag 9 (0x200L): utilityParam
        flag 10 (0x400L): utilityParamWrapper
        flag 11 (0x800L): null
    flag mapping end*/
}
