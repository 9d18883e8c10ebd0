/*
 * Drives the channel-copy dialog from a UtilityParamWrapper. It observes the wrapper's copyType
 * LiveData and, on each pass, compares the current value with the wave and state constants of
 * TApiOutputCopyTypeEnum. The wave match picks the wformText background. The state match picks the
 * stateText background and decides whether stateView3 and swapText are shown. The setter and
 * LiveData changes set bits in mDirtyFlags and request a rebind; executeBindings snapshots and
 * clears those bits under the lock, then writes the views only when any of the low three bits is
 * set.
 */
package com.galbero.afg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.galbero.afg.R;
import com.galbero.afg.data.utility.UtilityParamWrapper;

public class DialogChannelCopyBindingImpl extends DialogChannelCopyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are mapped by id, to slots 5 to 12. Slots 1 to 4
        // (stateText, wformText, stateView3, swapText) are found by tag, and their tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 5);
        sViewsWithIds.put(R.id.bottomView, 6);
        sViewsWithIds.put(R.id.stateView1, 7);
        sViewsWithIds.put(R.id.ch2Text1, 8);
        sViewsWithIds.put(R.id.ch1Text1, 9);
        sViewsWithIds.put(R.id.stateView2, 10);
        sViewsWithIds.put(R.id.ch2Text2, 11);
        sViewsWithIds.put(R.id.ch1Text2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChannelCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the four tagged views at 1 to 4, and the eight id-mapped views
        // at 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogChannelCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type at its parameter position in the superclass
        // constructor. The single local field is the copyType LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views' tags are cleared after lookup so they no longer carry the binding
        // markers.
        this.stateText.setTag(null);
        this.stateView3.setTag(null);
        this.swapText.setTag(null);
        this.wformText.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first pass writes all four bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag; since executeBindings tests the mask 0x7, this bit
                // alone makes every bound view be rewritten.
                mDirtyFlags = 0x4L;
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
        // Only this one variable id is accepted; the setter passes the same id, 32, to
        // notifyPropertyChanged.
        if (32 == variableId) {
            setUtilityParamWrapper((UtilityParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        // The field is written before bit 0x2 is set, so the pass scheduled by requestRebind reads
        // the new wrapper; notifyPropertyChanged informs listeners of the bindable property.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the copyType LiveData, registered in executeBindings through
                // updateLiveDataRegistration(0, ...).
                return onChangeUtilityParamWrapperCopyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperCopyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> UtilityParamWrapperCopyType, int fieldId) {
        // A LiveData value change arrives with field id 0 and sets bit 0x1, so the next pass reads
        // copyType.getValue() again.
        if (fieldId == 0) {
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
        // Copies and clears the flags under the same lock the setters use, so a change that
        // arrives during the pass sets new bits and gets a later pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer utilityParamWrapperCopyTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> utilityParamWrapperCopyType = null;
        com.galbero.afg.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        int utilityParamWrapperCopyTypeGetValueInt = 0;
        android.graphics.drawable.Drawable wformTextAndroidDrawableBgChannelCopyWformSelectedAndroidDraw = null;
        boolean utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1 = false;
        int utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable stateTextAndroidDrawableBgChannelCopyStateSelectedAndroidDrawa = null;
        boolean utilityParamWrapperCopyTypeGetValueIntApiCopyWaveGetValue1 = false;
        int apiCopyWaveGetValue1 = 0;
        int apiCopyStateGetValue1 = 0;

        // Bit 0x1 (copyType changed), 0x2 (new wrapper) or 0x4 (full refresh) triggers the full
        // recompute. The higher bits set below only record which branch was taken and are not read
        // again in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

                // read com.galbero.afg.cil.TApiOutputCopyTypeEnum.API_COPY_WAVE.getValue1()
                apiCopyWaveGetValue1 = com.galbero.afg.cil.TApiOutputCopyTypeEnum.API_COPY_WAVE.getValue1();
                // read com.galbero.afg.cil.TApiOutputCopyTypeEnum.API_COPY_STATE.getValue1()
                apiCopyStateGetValue1 = com.galbero.afg.cil.TApiOutputCopyTypeEnum.API_COPY_STATE.getValue1();

                if (utilityParamWrapper != null) {
                    // read utilityParamWrapper.copyType
                    utilityParamWrapperCopyType = utilityParamWrapper.getCopyType();
                }
                // Moves the observation to the current copyType LiveData, or to null when there is
                // no wrapper, so a replaced wrapper's old LiveData no longer updates this binding.
                updateLiveDataRegistration(0, utilityParamWrapperCopyType);

                if (utilityParamWrapperCopyType != null) {
                    // read utilityParamWrapper.copyType.getValue()
                    utilityParamWrapperCopyTypeGetValue = utilityParamWrapperCopyType.getValue();
                }
                // safeUnbox turns a null (no wrapper, no LiveData or no value yet) into 0. In that
                // case a constant matches only if its getValue1() returns 0.
                utilityParamWrapperCopyTypeGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(utilityParamWrapperCopyTypeGetValue);

                // Example: if copyType holds the value that API_COPY_WAVE.getValue1() returns, and
                // the two constants differ, the wave test is true and the state test is false.
                utilityParamWrapperCopyTypeGetValueIntApiCopyWaveGetValue1 = (utilityParamWrapperCopyTypeGetValueInt) == (apiCopyWaveGetValue1);
                utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1 = (utilityParamWrapperCopyTypeGetValueInt) == (apiCopyStateGetValue1);
            if ((dirtyFlags & 0x7L) != 0) {
                if (utilityParamWrapperCopyTypeGetValueIntApiCopyWaveGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if((dirtyFlags & 0x7L) != 0) {
                    if(utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // AppCompatResources resolves the drawable against wformText's own context; a wave
                // match gives the selected background and any other value gives the not-selected
                // one.
                wformTextAndroidDrawableBgChannelCopyWformSelectedAndroidDraw = AppCompatResources.getDrawable(this.wformText.getContext(), utilityParamWrapperCopyTypeGetValueIntApiCopyWaveGetValue1 ? R.drawable.bg_channel_copy_wform_selected : R.drawable.bg_channel_copy_wform_not_selected);
                // the state-only views are shown only while the copy type is API_COPY_STATE
                if (utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1) {
                    utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1ViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // The same choice for stateText, driven by the state match instead of the wave
                // match.
                stateTextAndroidDrawableBgChannelCopyStateSelectedAndroidDrawa = AppCompatResources.getDrawable(this.stateText.getContext(), utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1 ? R.drawable.bg_channel_copy_state_selected : R.drawable.bg_channel_copy_state_not_selected);
            }

        // The views are written only in passes where a low bit was set; a pass that finds the
        // flags already clear changes nothing.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stateText, stateTextAndroidDrawableBgChannelCopyStateSelectedAndroidDrawa);
            // stateView3 and swapText always get the same value, either VISIBLE or GONE, and GONE
            // also removes them from the layout.
            this.stateView3.setVisibility(utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1ViewVISIBLEViewGONE);
            this.swapText.setVisibility(utilityParamWrapperCopyTypeGetValueIntApiCopyStateGetValue1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wformText, wformTextAndroidDrawableBgChannelCopyWformSelectedAndroidDraw);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.copyType
        flag 1 (0x2L): utilityParamWrapper
        flag 2 (0x4L): null
        flag 3 (0x8L): copy type is not API_COPY_WAVE
        flag 4 (0x10L): copy type is API_COPY_WAVE
        flag 5 (0x20L): copy type is not API_COPY_STATE
        flag 6 (0x40L): copy type is API_COPY_STATE
        flag 7 (0x80L): copy type is not API_COPY_STATE
        flag 8 (0x100L): copy type is API_COPY_STATE
    flag mapping end*/
}
