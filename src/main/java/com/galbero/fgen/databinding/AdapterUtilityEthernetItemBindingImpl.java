/*
 * Binds one Ethernet settings row to a UtilityParamWrapper. It copies the wrapper's LiveData
 * values (IP, subnet, gateway, DNS, MAC, network state and three mode checkboxes) into the row's
 * views. All state lives in one long bitmask, mDirtyFlags. Bits 0x1 to 0x100 mark single LiveData
 * values that changed, 0x400 marks a new wrapper and 0x800 marks a full refresh. Setters and
 * LiveData callbacks set bits and request a rebind. executeBindings then takes and clears the
 * mask, re-reads only the affected values, re-registers their observers and updates the matching
 * views.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.BooleanPropertyWrapper;
import com.galbero.fgen.data.IntPropertyWrapper;
import com.galbero.fgen.data.StringPropertyWrapper;

public class AdapterUtilityEthernetItemBindingImpl extends AdapterUtilityEthernetItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 11–21 of the array filled by
     * mapBindings; slots 0–10 hold the views the constructor later untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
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

    /**
     * Starts at -1, with every bit set, so the object reports pending bindings until the
     * constructor's invalidateAll narrows it to 0x800; every read and write happens inside
     * synchronized(this) because callbacks set bits while executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterUtilityEthernetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated hierarchy into a 22-slot array, indices 0–21, matching the highest
        // slot registered above, before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AdapterUtilityEthernetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData observer slots, numbered 0–8 in onFieldChange and
        // updateLiveDataRegistration; the remaining arguments pass array slots to the parent's
        // view fields in its declared parameter order, so reordering either side binds the wrong
        // views.
        super(bindingComponent, root, 9, (android.widget.Button) bindings[21], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[5], (android.widget.CheckBox) bindings[3], (android.widget.CheckBox) bindings[2], (android.widget.CheckBox) bindings[4], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[1], (android.widget.Button) bindings[20], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[6], (android.view.View) bindings[16], (android.view.View) bindings[19], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[18]);
        // Removes the layout tags from the views that mapBindings located by tag, now that each is
        // held in a field.
        this.dnsValue.setTag(null);
        this.gateWayValue.setTag(null);
        this.ipAddressValue.setTag(null);
        this.ipAuto.setTag(null);
        this.ipDhcp.setTag(null);
        this.ipManual.setTag(null);
        this.mac.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkState.setTag(null);
        this.subnetValue.setTag(null);
        this.visa.setTag(null);
        // invalidateAll makes the first scheduled pass run every block in executeBindings, because
        // 0x800 is part of every mask tested there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x800 alone already matches every mask and forces all
            // values to be re-read and all views rewritten.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the writers use; any nonzero bit means
        // executeBindings still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.utilityParam == variableId) {
            setUtilityParam((com.galbero.fgen.data.utility.UtilityParam) variable);
        } else if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUtilityParam(@Nullable com.galbero.fgen.data.utility.UtilityParam UtilityParam) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mUtilityParam, so this value has no effect on the views.
        this.mUtilityParam = UtilityParam;
    }

    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        // Setting 0x400 makes every block in executeBindings run, since each mask includes it;
        // those blocks then move each observer slot onto the new wrapper's LiveData, and
        // notifyPropertyChanged tells listeners of this binding before the rebind is scheduled.
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUtilityParamWrapperIpAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeUtilityParamWrapperDnsAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeUtilityParamWrapperGateAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeUtilityParamWrapperNetworkStateValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 4:
                return onChangeUtilityParamWrapperSubMaskAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeUtilityParamWrapperMacAddressValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeUtilityParamWrapperDhcpSwitchValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeUtilityParamWrapperAutoSwitchValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeUtilityParamWrapperManualSwitchValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperIpAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperIpAddressValue, int fieldId) {
        // Only a whole-value change (BR._all) counts; bit 0x1 pairs with mask 0xc01, which
        // refreshes both the IP text and the VISA string, and the other handlers follow the same
        // pattern with bits 0x2 through 0x100.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperDnsAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperDnsAddressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperGateAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperGateAddressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperNetworkStateValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperNetworkStateValue, int fieldId) {
        // Bit 0x8 pairs with mask 0xc08, which rewrites both the text and the color of
        // networkState.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperSubMaskAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperSubMaskAddressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperMacAddressValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperMacAddressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperDhcpSwitchValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperDhcpSwitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperAutoSwitchValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperAutoSwitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUtilityParamWrapperManualSwitchValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperManualSwitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a LiveData change arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ethernetProtocolVisaAddr = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperIpAddressValueGet = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> UtilityParamWrapperNetworkStateValueGet = null;
        int UtilityParamWrapperNetworkStateColor = 0;
        int utilityParamWrapperNetworkStateText = 0;
        java.lang.String UtilityParamWrapperSubMaskAddressValue = null;
        java.lang.String utilityParamWrapperMacAddressValue = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperSubMaskAddressValueGet = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperMacAddressValueGet = null;
        boolean utilityParamWrapperDhcpSwitchChecked = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperDhcpSwitchValueGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperAutoSwitchValueGet = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperGateAddressValueGet = null;
        java.lang.String utilityParamWrapperGateAddressValue = null;
        boolean utilityParamWrapperAutoSwitchChecked = false;
        boolean utilityParamWrapperManualSwitchChecked = false;
        java.lang.String utilityParamWrapperDnsAddressValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperManualSwitchValueGet = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperDnsAddressValueGet = null;
        // Read once into a local, so every block below works on the same wrapper even if
        // setUtilityParamWrapper runs meanwhile.
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        java.lang.String utilityParamWrapperIpAddressValue = null;

        // 0xdff covers bits 0x1–0x100, 0x400 and 0x800, every bit this class sets; each inner mask
        // is one LiveData bit plus 0x400|0x800. Example: only the MAC LiveData changed, so
        // dirtyFlags is 0x20, and only the 0xc20 block and the mac view update run.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0xc10L) != 0) {
                // read utilityParamWrapper.subMaskAddress.value
                StringPropertyWrapper subMaskAddress = (utilityParamWrapper != null) ? utilityParamWrapper.getSubMaskAddress() : null;
                UtilityParamWrapperSubMaskAddressValueGet = (subMaskAddress != null) ? subMaskAddress.getValue() : null;
                // Points slot 4 at whatever LiveData the current wrapper holds, so the observer
                // follows a replaced wrapper; when the wrapper or property is missing, null leaves
                // the slot with nothing to observe.
                updateLiveDataRegistration(4, UtilityParamWrapperSubMaskAddressValueGet);

                // read utilityParamWrapper.subMaskAddress.value.value
                UtilityParamWrapperSubMaskAddressValue = ((UtilityParamWrapperSubMaskAddressValueGet != null) ? UtilityParamWrapperSubMaskAddressValueGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // read utilityParamWrapper.networkState.value
                IntPropertyWrapper networkStateWrapper = (utilityParamWrapper != null) ? utilityParamWrapper.getNetworkState() : null;
                UtilityParamWrapperNetworkStateValueGet = (networkStateWrapper != null) ? networkStateWrapper.getValue() : null;
                updateLiveDataRegistration(3, UtilityParamWrapperNetworkStateValueGet);
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> networkStateTriple = (UtilityParamWrapperNetworkStateValueGet != null) ? UtilityParamWrapperNetworkStateValueGet.getValue() : null;
                // safeUnbox turns a missing triple or null component into 0, so with no state the
                // text resource is 0 and getNetworkStateColor receives 0.
                int networkStateThird = ViewDataBinding.safeUnbox((networkStateTriple != null) ? networkStateTriple.getThird() : null);
                // first holds the text resource shown for the state
                utilityParamWrapperNetworkStateText = ViewDataBinding.safeUnbox((networkStateTriple != null) ? networkStateTriple.getFirst() : null);

                // read utilityParamWrapper.getNetworkStateColor(utilityParamWrapper.networkState.value.third)
                UtilityParamWrapperNetworkStateColor = (utilityParamWrapper != null) ? utilityParamWrapper.getNetworkStateColor(networkStateThird) : 0;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                // read utilityParamWrapper.dhcpSwitch.value
                BooleanPropertyWrapper dhcpSwitch = (utilityParamWrapper != null) ? utilityParamWrapper.getDhcpSwitch() : null;
                UtilityParamWrapperDhcpSwitchValueGet = (dhcpSwitch != null) ? dhcpSwitch.getValue() : null;
                updateLiveDataRegistration(6, UtilityParamWrapperDhcpSwitchValueGet);

                // read utilityParamWrapper.dhcpSwitch.value.value
                utilityParamWrapperDhcpSwitchChecked = ViewDataBinding.safeUnbox((UtilityParamWrapperDhcpSwitchValueGet != null) ? UtilityParamWrapperDhcpSwitchValueGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // read utilityParamWrapper.macAddress.value
                StringPropertyWrapper macAddress = (utilityParamWrapper != null) ? utilityParamWrapper.getMacAddress() : null;
                UtilityParamWrapperMacAddressValueGet = (macAddress != null) ? macAddress.getValue() : null;
                updateLiveDataRegistration(5, UtilityParamWrapperMacAddressValueGet);

                // read utilityParamWrapper.macAddress.value.value
                utilityParamWrapperMacAddressValue = ((UtilityParamWrapperMacAddressValueGet != null) ? UtilityParamWrapperMacAddressValueGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                // read utilityParamWrapper.gateAddress.value
                StringPropertyWrapper gateAddress = (utilityParamWrapper != null) ? utilityParamWrapper.getGateAddress() : null;
                UtilityParamWrapperGateAddressValueGet = (gateAddress != null) ? gateAddress.getValue() : null;
                updateLiveDataRegistration(2, UtilityParamWrapperGateAddressValueGet);

                // read utilityParamWrapper.gateAddress.value.value
                utilityParamWrapperGateAddressValue = ((UtilityParamWrapperGateAddressValueGet != null) ? UtilityParamWrapperGateAddressValueGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                // read utilityParamWrapper.dnsAddress.value
                StringPropertyWrapper dnsAddress = (utilityParamWrapper != null) ? utilityParamWrapper.getDnsAddress() : null;
                UtilityParamWrapperDnsAddressValueGet = (dnsAddress != null) ? dnsAddress.getValue() : null;
                updateLiveDataRegistration(1, UtilityParamWrapperDnsAddressValueGet);

                // read utilityParamWrapper.dnsAddress.value.value
                utilityParamWrapperDnsAddressValue = ((UtilityParamWrapperDnsAddressValueGet != null) ? UtilityParamWrapperDnsAddressValueGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // read utilityParamWrapper.autoSwitch.value
                BooleanPropertyWrapper autoSwitch = (utilityParamWrapper != null) ? utilityParamWrapper.getAutoSwitch() : null;
                UtilityParamWrapperAutoSwitchValueGet = (autoSwitch != null) ? autoSwitch.getValue() : null;
                updateLiveDataRegistration(7, UtilityParamWrapperAutoSwitchValueGet);

                // read utilityParamWrapper.autoSwitch.value.value
                utilityParamWrapperAutoSwitchChecked = ViewDataBinding.safeUnbox((UtilityParamWrapperAutoSwitchValueGet != null) ? UtilityParamWrapperAutoSwitchValueGet.getValue() : null);
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                // read utilityParamWrapper.ipAddress.value
                StringPropertyWrapper ipAddress = (utilityParamWrapper != null) ? utilityParamWrapper.getIpAddress() : null;
                UtilityParamWrapperIpAddressValueGet = (ipAddress != null) ? ipAddress.getValue() : null;
                updateLiveDataRegistration(0, UtilityParamWrapperIpAddressValueGet);

                // read utilityParamWrapper.ipAddress.value.value
                utilityParamWrapperIpAddressValue = ((UtilityParamWrapperIpAddressValueGet != null) ? UtilityParamWrapperIpAddressValueGet.getValue() : null);

                // VISA resource string for the instrument address
                ethernetProtocolVisaAddr = ("TCPIP::" + utilityParamWrapperIpAddressValue) + "::INSTR";
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                // read utilityParamWrapper.manualSwitch.value
                BooleanPropertyWrapper manualSwitch = (utilityParamWrapper != null) ? utilityParamWrapper.getManualSwitch() : null;
                UtilityParamWrapperManualSwitchValueGet = (manualSwitch != null) ? manualSwitch.getValue() : null;
                updateLiveDataRegistration(8, UtilityParamWrapperManualSwitchValueGet);

                // read utilityParamWrapper.manualSwitch.value.value
                utilityParamWrapperManualSwitchChecked = ViewDataBinding.safeUnbox((UtilityParamWrapperManualSwitchValueGet != null) ? UtilityParamWrapperManualSwitchValueGet.getValue() : null);
            }
        }
        // View writes reuse the read masks above, so a view is written only in a pass that
        // recomputed its value; otherwise the local still holds its null or false default and
        // would blank the view.
        if ((dirtyFlags & 0xc02L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.dnsValue, utilityParamWrapperDnsAddressValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.gateWayValue, utilityParamWrapperGateAddressValue);
        }
        // IP text and VISA string share bit 0x1, so they always change together.
        if ((dirtyFlags & 0xc01L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.ipAddressValue, utilityParamWrapperIpAddressValue);
            com.galbero.fgen.util.UtilKt.setText(this.visa, ethernetProtocolVisaAddr);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // ipAuto follows 0xc80, ipDhcp 0xc40 and ipManual 0xd00, each set from its own switch
            // LiveData.
            CompoundButtonBindingAdapter.setChecked(this.ipAuto, utilityParamWrapperAutoSwitchChecked);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ipDhcp, utilityParamWrapperDhcpSwitchChecked);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ipManual, utilityParamWrapperManualSwitchChecked);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.mac, utilityParamWrapperMacAddressValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The int overload of setText treats the triple's first element as a string resource
            // id; the color comes from its third element via the wrapper.
            this.networkState.setText(utilityParamWrapperNetworkStateText);
            this.networkState.setTextColor(UtilityParamWrapperNetworkStateColor);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.subnetValue, UtilityParamWrapperSubMaskAddressValue);
        }
    }
}
