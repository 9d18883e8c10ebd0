/*
 * Binds one list row that shows a host name and a service name from a UtilityParamWrapper, and
 * dims and disables the service name while the wrapper's mDNS switch value is false or missing.
 * There are three ways to mark the row stale: setting the wrapper, a change in one of its three
 * observed LiveData values, or invalidateAll. Each ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose mask matches. The LiveData values sit in local field slots 0 (switch), 1
 * (host name) and 2 (service name), and onFieldChange maps each slot back to its bit.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class AdapterUtilityLxiItemBindingImpl extends AdapterUtilityLxiItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the array slot that mapBindings fills for each view found by layout id; slots 0 to 2
     * are found from the views' tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mDNS, 3);
        sViewsWithIds.put(R.id.mDNSSwitch, 4);
        sViewsWithIds.put(R.id.hostNameText, 5);
        sViewsWithIds.put(R.id.serviceNameText, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 7 is the array size: the root, the two tagged text views and the four ids listed above.
     */
    public AdapterUtilityLxiItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterUtilityLxiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field slots, one for each LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Once the views are held, the tags that mapBindings used to find them are cleared, and
        // setRootTag then links the root to this binding.
        this.hostName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceName.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the first pass sees only bit 0x10, which every
        // mask in executeBindings includes; every view is therefore filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks everything stale, so it is assigned rather than OR-ed.
                mDirtyFlags = 0x10L;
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
        // Only utilityParamWrapper is accepted; any other id returns false, so the caller learns
        // the variable is not part of this layout.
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
        // The field is written before bit 0x8 is set, so the rebind reads the new wrapper.
        // Observers move to the new wrapper's LiveData only when executeBindings registers them
        // again.
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the slot passed to updateLiveDataRegistration for that
        // LiveData; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperMDNSSwitchValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUtilityParamWrapperHostNameValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUtilityParamWrapperServiceNameValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperMDNSSwitchValue(androidx.lifecycle.LiveData<Boolean> UtilityParamWrapperMDNSSwitchValue, int fieldId) {
        // Only the BR._all notification from a LiveData observer marks the row dirty; bit 0x1
        // selects the switch-dependent views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperHostNameValue(androidx.lifecycle.LiveData<String> UtilityParamWrapperHostNameValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects the host name text through mask 0x1a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperServiceNameValue(androidx.lifecycle.LiveData<String> UtilityParamWrapperServiceNameValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the service name text through mask 0x1c.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A change that arrives while the
            // views are updating then sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UtilityParamWrapperHostNameValue = null;
        float viewEnabledAlpha = 0.0f;
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        com.galbero.fgen.data.BooleanPropertyWrapper utilityParamWrapperMDNSSwitch = null;
        boolean UtilityParamWrapperMDNSSwitchValueBooleanGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperMDNSSwitchValue = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperServiceNameValue = null;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperServiceName = null;
        androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperHostNameValue1 = null;
        java.lang.String UtilityParamWrapperServiceNameValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> utilityParamWrapperMDNSSwitchValueBooleanGetValueJavaLangObjectNull = null;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperHostName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is 0x10, 0x8 and 0x1. A switch change alone leaves 0x1: 0x1 & 0x19 is
            // nonzero while 0x1 & 0x1c and 0x1 & 0x1a are zero, so only the enabled state and
            // alpha are recomputed.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null wrapper, a null property or a null LiveData value each unbox to
                    // false, which gives alpha 0.5 and a disabled service name; true gives 1.0.
                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.MDNSSwitch
                        utilityParamWrapperMDNSSwitch = utilityParamWrapper.getMDNSSwitch();
                    }


                    // read utilityParamWrapper.MDNSSwitch.getValue()
                    UtilityParamWrapperMDNSSwitchValue = ((utilityParamWrapperMDNSSwitch != null) ? utilityParamWrapperMDNSSwitch.getValue() : null);
                    // Registering on each evaluation moves the slot 0 observer to whatever
                    // LiveData the current wrapper holds, or drops it when there is none.
                    updateLiveDataRegistration(0, UtilityParamWrapperMDNSSwitchValue);
                    if(UtilityParamWrapperMDNSSwitchValue != null) {
                        utilityParamWrapperMDNSSwitchValueBooleanGetValueJavaLangObjectNull = UtilityParamWrapperMDNSSwitchValue;
                    }


                    // read safeUnbox(utilityParamWrapper.MDNSSwitch.getValue().getValue())
                    UtilityParamWrapperMDNSSwitchValueBooleanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(utilityParamWrapperMDNSSwitchValueBooleanGetValueJavaLangObjectNull != null ? utilityParamWrapperMDNSSwitchValueBooleanGetValueJavaLangObjectNull.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(UtilityParamWrapperMDNSSwitchValueBooleanGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read safeUnbox(utilityParamWrapper.MDNSSwitch.getValue().getValue()) ? 1.0f : 0.5f
                    viewEnabledAlpha = ((UtilityParamWrapperMDNSSwitchValueBooleanGetValue) ? (1.0f) : (0.5f));
            }
            // The service name follows the same pattern in slot 2; its text stays null when any
            // link in the chain is null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.serviceName
                        utilityParamWrapperServiceName = utilityParamWrapper.getServiceName();
                    }


                    // read utilityParamWrapper.serviceName.getValue()
                    UtilityParamWrapperServiceNameValue = ((utilityParamWrapperServiceName != null) ? utilityParamWrapperServiceName.getValue() : null);
                    updateLiveDataRegistration(2, UtilityParamWrapperServiceNameValue);


                    if (UtilityParamWrapperServiceNameValue != null) {
                        // read utilityParamWrapper.serviceName.getValue().getValue()
                        UtilityParamWrapperServiceNameValue1 = UtilityParamWrapperServiceNameValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.hostName
                        utilityParamWrapperHostName = utilityParamWrapper.getHostName();
                    }


                    // read utilityParamWrapper.hostName.getValue()
                    UtilityParamWrapperHostNameValue1 = ((utilityParamWrapperHostName != null) ? utilityParamWrapperHostName.getValue() : null);
                    updateLiveDataRegistration(1, UtilityParamWrapperHostNameValue1);


                    if (UtilityParamWrapperHostNameValue1 != null) {
                        // read utilityParamWrapper.hostName.getValue().getValue()
                        UtilityParamWrapperHostNameValue = UtilityParamWrapperHostNameValue1.getValue();
                    }
            }
        }
        // Each view is written under the same mask that guarded its read, so it is touched only in
        // a pass that computed its value.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.hostName, UtilityParamWrapperHostNameValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setAlpha does not exist below platform level 11, so it is guarded; setEnabled runs
            // on any level.
            if (getBuildSdkInt() >= 11) {
                this.serviceName.setAlpha(viewEnabledAlpha);
            }
            this.serviceName.setEnabled(UtilityParamWrapperMDNSSwitchValueBooleanGetValue);
        }
        // The text uses mask 0x1c while the enabled state above uses 0x19, so a text change does
        // not redo the alpha and a switch change does not reset the text.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.serviceName, UtilityParamWrapperServiceNameValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
