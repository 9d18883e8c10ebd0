/*
 * Binds the coupling-and-track dialog to four observed wrappers and keeps three rows of coupling
 * controls and the track-source label in step with their LiveData. Setters store a wrapper, set
 * its dirty bit and request a rebind, and LiveData changes reach onFieldChange and set the bit of
 * their slot. executeBindings snapshots and clears the dirty word, recomputes only the values
 * whose mask overlaps it, re-registers the LiveData it reads and then writes the views. Bits 0 to
 * 8 are LiveData slots, 9 to 12 the four rebinding variables and 13 the invalidate-all bit, which
 * every mask contains.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

/**
 * Binding for R.layout.dialog_coupling_and_track, written in the form the data binding compiler
 * generates (the build has no binding compiler). Bound are the base spinner, which shows the
 * channel's track source, the three value fields, which show the couple wrapper's offset or ratio
 * as number and unit, and the enabled state of each row (value field and mode spinner). A row is
 * usable under the same condition as its coupling switch in CouplingAndTrackDialog: more than one
 * channel, tracking off, continuous mode and the display wrapper's availability flag for that row.
 * The mode spinners' texts are set by the dialog. The base channel, cont and output wrappers are
 * only stored.
 */
public class DialogCouplingAndTrackBindingImpl extends DialogCouplingAndTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are the bound views, found by their binding tags. Slots 8 to 17 are found
        // by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot index the private constructor casts, so changing one here means
        // changing the matching cast there.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.bgView, 10);
        sViewsWithIds.put(R.id.cplBaseText, 11);
        sViewsWithIds.put(R.id.freqCplText, 12);
        sViewsWithIds.put(R.id.freqCplSwitch, 13);
        sViewsWithIds.put(R.id.phaseCplText, 14);
        sViewsWithIds.put(R.id.phaseCplSwitch, 15);
        sViewsWithIds.put(R.id.ampCplText, 16);
        sViewsWithIds.put(R.id.ampCplSwitch, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCouplingAndTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, seven views found by binding tag and ten found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogCouplingAndTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observed LiveData slots, ids 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // The seven tagged views and the root drop the tags mapBindings used to find them.
        this.ampCplEdit.setTag(null);
        this.ampCplSpinner.setTag(null);
        this.cplBaseSpinner.setTag(null);
        this.freqCplEdit.setTag(null);
        this.freqCplSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phaseCplEdit.setTag(null);
        this.phaseCplSpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 13 is set, yet every mask in executeBindings includes it, so the first
                // pass computes and writes every view.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a LiveData slot bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to its typed setter, so the four rebinding variables also set their dirty
        // bits; a value of the wrong type fails the cast with ClassCastException.
        if (BR.coupleParamWrapper == variableId) {
            setCoupleParamWrapper((com.galbero.fgen.data.couple.CoupleParamWrapper) variable);
        }
        else if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        }
        else if (BR.channelParamWrapper == variableId) {
            setChannelParamWrapper((com.galbero.fgen.data.setting.ChannelParamWrapper) variable);
        }
        else if (BR.baseChannelParamWrapper == variableId) {
            setBaseChannelParamWrapper((com.galbero.fgen.data.setting.ChannelParamWrapper) variable);
        }
        else if (BR.contParamWrapper == variableId) {
            setContParamWrapper((com.galbero.fgen.data.cont.ContParamWrapper) variable);
        }
        else if (BR.outputParamWrapper == variableId) {
            setOutputParamWrapper((com.galbero.fgen.data.output.OutputParamWrapper) variable);
        }
        else if (BR.displayParamWrapper == variableId) {
            setDisplayParamWrapper((com.galbero.fgen.data.display.DisplayParamWrapper) variable);
        }
        else {
            // Unknown ids return false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupleParamWrapper(@Nullable com.galbero.fgen.data.couple.CoupleParamWrapper CoupleParamWrapper) {
        this.mCoupleParamWrapper = CoupleParamWrapper;
        synchronized(this) {
            // Bit 11 lies only in the three value-text masks, so a new couple wrapper refreshes
            // the value fields but leaves the rows' enabled state as it is.
            mDirtyFlags |= 0x800L;
        }
        // Listeners of the binding hear of the new variable before the rebind is scheduled.
        notifyPropertyChanged(BR.coupleParamWrapper);
        super.requestRebind();
    }
    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            // Bit 9 appears only in the row mask 0x37c7, since the utility wrapper feeds nothing
            // but the channel-count check.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }
    @Override
    public void setChannelParamWrapper(@Nullable com.galbero.fgen.data.setting.ChannelParamWrapper ChannelParamWrapper) {
        this.mChannelParamWrapper = ChannelParamWrapper;
        synchronized(this) {
            // Bit 10 lies in both the track-label mask 0x2402 and the row mask, because track and
            // mode both come from this wrapper.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.channelParamWrapper);
        super.requestRebind();
    }
    @Override
    public void setBaseChannelParamWrapper(@Nullable com.galbero.fgen.data.setting.ChannelParamWrapper BaseChannelParamWrapper) {
        // No dirty bit and no rebind, so replacing only this wrapper changes no view.
        this.mBaseChannelParamWrapper = BaseChannelParamWrapper;
    }
    @Override
    public void setContParamWrapper(@Nullable com.galbero.fgen.data.cont.ContParamWrapper ContParamWrapper) {
        this.mContParamWrapper = ContParamWrapper;
    }
    @Override
    public void setOutputParamWrapper(@Nullable com.galbero.fgen.data.output.OutputParamWrapper OutputParamWrapper) {
        this.mOutputParamWrapper = OutputParamWrapper;
    }
    @Override
    public void setDisplayParamWrapper(@Nullable com.galbero.fgen.data.display.DisplayParamWrapper DisplayParamWrapper) {
        this.mDisplayParamWrapper = DisplayParamWrapper;
        synchronized(this) {
            // Bit 12 feeds only the row mask, where the three availability LiveData are read.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.displayParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed slot is a LiveData, which reports changes as BR._all; slot N sets bit
        // 1 << N.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
            case 7 :
            case 8 :
                return onChangeLiveData(localFieldId, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change matters, and the base class then schedules a
     * rebind; any other field id is ignored.
     */
    private boolean onChangeLiveData(int localFieldId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, slot 4, the phase mediator, sets 0x10, which lies only in mask
                    // 0x2810, so only the phase value text is rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works on one set of wrappers even
        // if a setter runs meanwhile.
        com.galbero.fgen.data.couple.CoupleParamWrapper coupleParamWrapper = mCoupleParamWrapper;
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        com.galbero.fgen.data.setting.ChannelParamWrapper channelParamWrapper = mChannelParamWrapper;
        com.galbero.fgen.data.display.DisplayParamWrapper displayParamWrapper = mDisplayParamWrapper;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> trackTypeTriple = null;
        int trackTypeStrRes = 0;
        java.lang.String freqCoupleValueText = null;
        java.lang.String phaseCoupleValueText = null;
        java.lang.String amplCoupleValueText = null;
        boolean couplingAllowed = false;
        boolean freqCoupleEnabled = false;
        boolean phaseCoupleEnabled = false;
        boolean amplCoupleEnabled = false;

        // 0x2402: the track type value (id 1), the channel variable or invalidate-all.
        if ((dirtyFlags & 0x2402L) != 0) {
                // Slot 1 is registered here and again in the row block with the same LiveData; the
                // label uses the first element of the triple, the rows the third.
                trackTypeTriple = readTriple(1, channelParamWrapper != null ? channelParamWrapper.getTrackType() : null);
                // read safeUnbox(channelParamWrapper.trackType.value.value.first), the label of the
                // track source
                trackTypeStrRes = androidx.databinding.ViewDataBinding.safeUnbox(trackTypeTriple != null ? trackTypeTriple.getFirst() : null);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
                // A null couple wrapper clears the slot's observer and leaves the text null.
                freqCoupleValueText = readValueText(3, coupleParamWrapper != null ? coupleParamWrapper.getFreqCoupleValueMediator() : null);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
                phaseCoupleValueText = readValueText(4, coupleParamWrapper != null ? coupleParamWrapper.getPhaseCoupleValueMediator() : null);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
                amplCoupleValueText = readValueText(5, coupleParamWrapper != null ? coupleParamWrapper.getAmplCoupleValueMediator() : null);
        }
        // 0x37c7: every input of the three row conditions.
        if ((dirtyFlags & 0x37c7L) != 0) {
                // Defaults to true, so with no utility wrapper the dialog counts as
                // single-channel, couplingAllowed is false and all three rows end up disabled.
                boolean utilityParamWrapperIsSingleChannel = true;
                if (utilityParamWrapper != null) {
                    // observe utilityParamWrapper.channelNum.value, which isSingleChannel() reads
                    readTriple(0, utilityParamWrapper.getChannelNum());
                    // read utilityParamWrapper.isSingleChannel()
                    utilityParamWrapperIsSingleChannel = utilityParamWrapper.isSingleChannel();
                }
                else {
                    // Dropping slot 0's observer stops a previous utility wrapper's channel count
                    // from triggering rebinds.
                    updateLiveDataRegistration(0, null);
                }
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> trackTriple = readTriple(1, channelParamWrapper != null ? channelParamWrapper.getTrackType() : null);
                // Slot 2 watches the mode; as with the track, its third element is the code
                // compared below.
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> modeTriple = readTriple(2, channelParamWrapper != null ? channelParamWrapper.getModeType() : null);
                // A missing triple unboxes to 0, which is then compared with the track-off code.
                boolean isTrackOff = androidx.databinding.ViewDataBinding.safeUnbox(trackTriple != null ? trackTriple.getThird() : null) == com.galbero.fgen.cil.TApiOutputTrackEnum.API_TRACK_OFF.getValue1();
                boolean isModeCont = androidx.databinding.ViewDataBinding.safeUnbox(modeTriple != null ? modeTriple.getThird() : null) == com.galbero.fgen.cil.TApiSysModeEnum.API_MODE_CONT.getValue1();
                // For example, two channels, track off and continuous mode give true; if any one
                // of them fails, all three rows are disabled whatever their availability.
                couplingAllowed = !utilityParamWrapperIsSingleChannel && isTrackOff && isModeCont;

                // These stay null when displayParamWrapper is absent, which both unregisters slots
                // 6 to 8 and makes every row's flag false.
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isFreqCoupleAvailable = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isPhaseCoupleAvailable = null;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isAmplCoupleAvailable = null;
                if (displayParamWrapper != null) {
                    // read displayParamWrapper.isFreqCoupleAvailable() and its two siblings
                    isFreqCoupleAvailable = displayParamWrapper.isFreqCoupleAvailable();
                    isPhaseCoupleAvailable = displayParamWrapper.isPhaseCoupleAvailable();
                    isAmplCoupleAvailable = displayParamWrapper.isAmplCoupleAvailable();
                }
                updateLiveDataRegistration(6, isFreqCoupleAvailable);
                updateLiveDataRegistration(7, isPhaseCoupleAvailable);
                updateLiveDataRegistration(8, isAmplCoupleAvailable);
                // Each row also needs its own availability flag, and a null LiveData or value
                // unboxes to false. With couplingAllowed true and phase availability false, the
                // phase row is disabled while the other two follow their own flags.
                freqCoupleEnabled = couplingAllowed && androidx.databinding.ViewDataBinding.safeUnbox(isFreqCoupleAvailable != null ? isFreqCoupleAvailable.getValue() : null);
                phaseCoupleEnabled = couplingAllowed && androidx.databinding.ViewDataBinding.safeUnbox(isPhaseCoupleAvailable != null ? isPhaseCoupleAvailable.getValue() : null);
                amplCoupleEnabled = couplingAllowed && androidx.databinding.ViewDataBinding.safeUnbox(isAmplCoupleAvailable != null ? isAmplCoupleAvailable.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x2402L) != 0) {
            // 0 means no label: the spinner keeps its text until a wrapper is bound
            if (trackTypeStrRes != 0) {
                // setText(int) takes the triple's first element as a string resource id.
                this.cplBaseSpinner.setText(trackTypeStrRes);
            }
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            // This runs whenever the couple wrapper, this mediator or invalidate-all is dirty, and
            // a null text is passed on as is.
            com.galbero.fgen.util.UtilKt.setText(this.freqCplEdit, freqCoupleValueText);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.phaseCplEdit, phaseCoupleValueText);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.ampCplEdit, amplCoupleValueText);
        }
        if ((dirtyFlags & 0x37c7L) != 0) {
            // Disabled rows are drawn at half opacity; a row's value field and mode spinner
            // always change together.
            if (getBuildSdkInt() >= 11) {
                this.freqCplEdit.setAlpha(freqCoupleEnabled ? 1.0F : 0.5F);
                this.freqCplSpinner.setAlpha(freqCoupleEnabled ? 1.0F : 0.5F);
                this.phaseCplEdit.setAlpha(phaseCoupleEnabled ? 1.0F : 0.5F);
                this.phaseCplSpinner.setAlpha(phaseCoupleEnabled ? 1.0F : 0.5F);
                this.ampCplEdit.setAlpha(amplCoupleEnabled ? 1.0F : 0.5F);
                this.ampCplSpinner.setAlpha(amplCoupleEnabled ? 1.0F : 0.5F);
            }
            this.freqCplEdit.setEnabled(freqCoupleEnabled);
            this.freqCplSpinner.setEnabled(freqCoupleEnabled);
            this.phaseCplEdit.setEnabled(phaseCoupleEnabled);
            this.phaseCplSpinner.setEnabled(phaseCoupleEnabled);
            this.ampCplEdit.setEnabled(amplCoupleEnabled);
            this.ampCplSpinner.setEnabled(amplCoupleEnabled);
        }
    }

    /**
     * Observes property.value under localFieldId and returns its current Triple. A null property
     * drops the observer of that slot and gives null.
     */
    @Nullable
    private kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> readTriple(int localFieldId, @Nullable com.galbero.fgen.data.IntPropertyWrapper property) {
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> value = null;
        if (property != null) {
            value = property.getValue();
        }
        // Called with null too, so switching to a null property unregisters the slot instead of
        // still watching the old LiveData.
        updateLiveDataRegistration(localFieldId, value);
        return value != null ? value.getValue() : null;
    }

    /**
     * Observes a couple value mediator under localFieldId and returns number and unit joined, e.g.
     * ("1.5", "kHz") gives "1.5kHz"; null while the mediator has no value.
     */
    @Nullable
    private java.lang.String readValueText(int localFieldId, @Nullable androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> mediator) {
        // Registration comes before the read, so the slot watches whichever mediator supplied this
        // text.
        updateLiveDataRegistration(localFieldId, mediator);
        kotlin.Pair<java.lang.String, java.lang.String> pair = mediator != null ? mediator.getValue() : null;
        return pair != null ? pair.getFirst() + pair.getSecond() : null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.channelNum.value
        flag 1 (0x2L): channelParamWrapper.trackType.value
        flag 2 (0x4L): channelParamWrapper.modeType.value
        flag 3 (0x8L): coupleParamWrapper.freqCoupleValueMediator
        flag 4 (0x10L): coupleParamWrapper.phaseCoupleValueMediator
        flag 5 (0x20L): coupleParamWrapper.amplCoupleValueMediator
        flag 6 (0x40L): displayParamWrapper.isFreqCoupleAvailable()
        flag 7 (0x80L): displayParamWrapper.isPhaseCoupleAvailable()
        flag 8 (0x100L): displayParamWrapper.isAmplCoupleAvailable()
        flag 9 (0x200L): utilityParamWrapper
        flag 10 (0x400L): channelParamWrapper
        flag 11 (0x800L): coupleParamWrapper
        flag 12 (0x1000L): displayParamWrapper
        flag 13 (0x2000L): null
    flag mapping end*/
}
