/*
 * Drives a coupling dialog's views from five parameter wrappers. Setters and LiveData change
 * callbacks each set a bit in mDirtyFlags and request a rebind, and executeBindings later consumes
 * those bits to refresh only the affected views. Seven views get their text from the couple
 * mediators and the selected-channel value. The enabled state and alpha of three edit/spinner
 * pairs come from one shared chain of conditions over the utility, channel, output and display
 * wrappers. LiveData sources are observed through slots 0 to 13 of updateLiveDataRegistration, and
 * each slot must match its case in onFieldChange and its low dirty bit.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.galbero.afg.R;
import com.galbero.afg.cil.TApiOutputTrackEnum;
import com.galbero.afg.cil.TApiSysModeEnum;
import com.galbero.afg.cil.TapiOutputSyncPortEnum;
import com.galbero.afg.data.IntPropertyWrapper;
import com.galbero.afg.data.StringPropertyWrapper;
import com.galbero.afg.data.couple.CoupleParamWrapper;
import com.galbero.afg.data.display.DisplayParamWrapper;
import com.galbero.afg.data.output.OutputParamWrapper;
import com.galbero.afg.data.setting.ChannelParamWrapper;
import com.galbero.afg.data.utility.UtilityParamWrapper;
import com.galbero.afg.util.UtilKt;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Keeps the root layout and its own dirty bit mask, while the wrapper references it assigns and
 * the bound views are inherited from DialogCouplingBinding. All text, enabled and alpha updates of
 * the bound views happen in executeBindings; the other members only record what changed and
 * schedule that pass.
 */
public class DialogCouplingBindingImpl extends DialogCouplingBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create for this dialog.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 8 to 17; mapBindings fills
        // these slots by id, while slots 0 to 7 come from the views' binding tags. The slot
        // numbers must agree with the indices the private constructor reads, or a view is cast to
        // the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.bgView, 10);
        sViewsWithIds.put(R.id.cplBaseText, 11);
        sViewsWithIds.put(R.id.freqCplText, 12);
        // The three switch slots, 13, 15 and 17, are cast to ComposeView in the constructor, while
        // the remaining id slots hold TextView, ImageView or plain View as listed there.
        sViewsWithIds.put(R.id.freqCplSwitch, 13);
        sViewsWithIds.put(R.id.phaseCplText, 14);
        sViewsWithIds.put(R.id.phaseCplSwitch, 15);
        sViewsWithIds.put(R.id.ampCplText, 16);
        sViewsWithIds.put(R.id.ampCplSwitch, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Walks the inflated hierarchy once and returns an 18-slot array, slots 0 to 17, which is why
     * the count passed is one more than the highest slot in sViewsWithIds.
     */
    public DialogCouplingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot to the superclass with a cast to its expected view type, keeping a missing
     * view as null. The 14 is the number of observer slots, 0 to 13, that
     * updateLiveDataRegistration and onFieldChange share.
     */
    private DialogCouplingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , bindings[7] != null ? (android.widget.TextView) bindings[7] : null
            , bindings[6] != null ? (android.widget.TextView) bindings[6] : null
            , bindings[17] != null ? (androidx.compose.ui.platform.ComposeView) bindings[17] : null
            , bindings[16] != null ? (android.widget.TextView) bindings[16] : null
            , bindings[10] != null ? (android.view.View) bindings[10] : null
            , bindings[9] != null ? (android.widget.ImageView) bindings[9] : null
            , bindings[1] != null ? (android.widget.TextView) bindings[1] : null
            , bindings[11] != null ? (android.widget.TextView) bindings[11] : null
            , bindings[3] != null ? (android.widget.TextView) bindings[3] : null
            , bindings[2] != null ? (android.widget.TextView) bindings[2] : null
            , bindings[13] != null ? (androidx.compose.ui.platform.ComposeView) bindings[13] : null
            , bindings[12] != null ? (android.widget.TextView) bindings[12] : null
            , bindings[5] != null ? (android.widget.TextView) bindings[5] : null
            , bindings[4] != null ? (android.widget.TextView) bindings[4] : null
            , bindings[15] != null ? (androidx.compose.ui.platform.ComposeView) bindings[15] : null
            , bindings[14] != null ? (android.widget.TextView) bindings[14] : null
            , bindings[8] != null ? (android.widget.TextView) bindings[8] : null
            );
        // Clears the binding tags that mapBindings used to find these views, leaving each tag free
        // for other code once the lookup is done.
        this.ampCplEdit.setTag(null);
        this.ampCplSpinner.setTag(null);
        this.cplBaseSpinner.setTag(null);
        this.freqCplEdit.setTag(null);
        this.freqCplSpinner.setTag(null);
        // Slot 0 is the root itself and is cast without a null check, so the layout's root must be
        // a ConstraintLayout or construction throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phaseCplEdit.setTag(null);
        this.phaseCplSpinner.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view
        // later.
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass it schedules can write to all
        // of them.
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 20 alone. Every guard mask in executeBindings contains 0x100000,
     * so the next pass recomputes every value and rewrites every view; any bits pending before are
     * covered by that full pass, so overwriting them loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Scheduled outside the lock; the pass itself takes the lock again to copy and clear the
        // mask.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is between a setter, a LiveData change or
     * invalidateAll and the pass that clears the mask. Branch flags from bit 21 up live only in
     * executeBindings' local copy and never appear here.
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
     * Routes a variable id to its typed setter and returns false, storing nothing, for any id not
     * listed. The cast throws ClassCastException when the object has the wrong type, while null
     * passes the cast and clears that wrapper.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setUtilityParamWrapper((com.galbero.afg.data.utility.UtilityParamWrapper) variable);
        }
        else if (18 == variableId) {
            setOutputParamWrapper((com.galbero.afg.data.output.OutputParamWrapper) variable);
        }
        else if (7 == variableId) {
            setCoupleParamWrapper((com.galbero.afg.data.couple.CoupleParamWrapper) variable);
        }
        else if (5 == variableId) {
            setContParamWrapper((com.galbero.afg.data.cont.ContParamWrapper) variable);
        }
        else if (9 == variableId) {
            setDisplayParamWrapper((com.galbero.afg.data.display.DisplayParamWrapper) variable);
        }
        else if (3 == variableId) {
            setChannelParamWrapper((com.galbero.afg.data.setting.ChannelParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of these setters stores the reference, marks the wrapper's flag under the lock,
     * notifies listeners of the binding's own property id and then schedules a pass. Flag 0x4000
     * lies in both 0x1cd997 and 0x104010, so a new utility wrapper reruns the enable chain and
     * rewrites the base-channel text.
     */
    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.afg.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of the binding object itself; the views are not touched until the
        // scheduled pass runs.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Flag 0x8000 appears only in the enable-chain masks, so a new output wrapper re-evaluates the
     * three pairs but never rewrites any text.
     */
    @Override
    public void setOutputParamWrapper(@Nullable com.galbero.afg.data.output.OutputParamWrapper OutputParamWrapper) {
        this.mOutputParamWrapper = OutputParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Flag 0x10000 appears in every couple text mask such as 0x110008 but not in 0x1cd987, so a
     * new couple wrapper rewrites the six couple texts while enabled state and alpha stay as they
     * are.
     */
    @Override
    public void setCoupleParamWrapper(@Nullable com.galbero.afg.data.couple.CoupleParamWrapper CoupleParamWrapper) {
        this.mCoupleParamWrapper = CoupleParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setContParamWrapper(@Nullable com.galbero.afg.data.cont.ContParamWrapper ContParamWrapper) {
        this.mContParamWrapper = ContParamWrapper;
    }
    @Override
    public void setDisplayParamWrapper(@Nullable com.galbero.afg.data.display.DisplayParamWrapper DisplayParamWrapper) {
        // Flag 0x40000 reaches all three pair masks, so a new display wrapper re-evaluates every
        // pair's enabled state and alpha.
        this.mDisplayParamWrapper = DisplayParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setChannelParamWrapper(@Nullable com.galbero.afg.data.setting.ChannelParamWrapper ChannelParamWrapper) {
        // Flag 0x80000 likewise reaches all three pairs, through the channel availability, track
        // type and mode type steps.
        this.mChannelParamWrapper = ChannelParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The local field id is the slot given to updateLiveDataRegistration for that source, and slot
     * n marks bit 1 << n. A true result makes the base class schedule a pass, while an unknown
     * slot returns false and nothing happens. Adding a source means keeping its slot, case, bit
     * and the constructor's count of 14 in step.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayParamWrapperIsPhaseCoupleAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChannelParamWrapperModeTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeOutputParamWrapperSyncPortValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeCoupleParamWrapperFreqCoupleValueMediator((androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeUtilityParamWrapperSelectedChannelValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCoupleParamWrapperAmplCoupleModeMediator((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCoupleParamWrapperAmplCoupleValueMediator((androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeDisplayParamWrapperIsFreqCoupleAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeChannelParamWrapperIsChannelAvailable((androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.Boolean, java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            case 9 :
                return onChangeCoupleParamWrapperPhaseCoupleModeMediator((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeCoupleParamWrapperPhaseCoupleValueMediator((androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 11 :
                return onChangeDisplayParamWrapperIsAmplCoupleAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeChannelParamWrapperTrackTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 13 :
                return onChangeCoupleParamWrapperFreqCoupleModeMediator((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports changes with field id 0, the whole-value id; any other id is ignored and
     * returns false. Bit 0x1 sits only in the phase mask 0x1cd107 among the pair masks, so this
     * change re-enables or disables only the phase pair.
     */
    private boolean onChangeDisplayParamWrapperIsPhaseCoupleAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DisplayParamWrapperIsPhaseCoupleAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in all three pair masks, so a mode change re-evaluates every pair.
     */
    private boolean onChangeChannelParamWrapperModeTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ChannelParamWrapperModeTypeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in all three pair masks as well, since the sync port step gates every pair.
     */
    private boolean onChangeOutputParamWrapperSyncPortValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> OutputParamWrapperSyncPortValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested only by 0x110008 among the view writes, so this change rewrites
     * freqCplEdit's text alone.
     */
    private boolean onChangeCoupleParamWrapperFreqCoupleValueMediator(androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> CoupleParamWrapperFreqCoupleValueMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is absent from 0x1cd987, so a new selected channel rewrites cplBaseSpinner's text
     * without rerunning the enable chain.
     */
    private boolean onChangeUtilityParamWrapperSelectedChannelValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperSelectedChannelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only ampCplSpinner's text.
     */
    private boolean onChangeCoupleParamWrapperAmplCoupleModeMediator(androidx.lifecycle.MediatorLiveData<java.lang.String> CoupleParamWrapperAmplCoupleModeMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches only ampCplEdit's text.
     */
    private boolean onChangeCoupleParamWrapperAmplCoupleValueMediator(androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> CoupleParamWrapperAmplCoupleValueMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sits only in the frequency pair mask 0x1cd186 among the pair masks.
     */
    private boolean onChangeDisplayParamWrapperIsFreqCoupleAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DisplayParamWrapperIsFreqCoupleAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 lies in all three pair masks, since both channel flags gate the whole chain.
     */
    private boolean onChangeChannelParamWrapperIsChannelAvailable(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.Boolean, java.lang.Boolean, java.lang.Boolean>> ChannelParamWrapperIsChannelAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reaches only phaseCplSpinner's text.
     */
    private boolean onChangeCoupleParamWrapperPhaseCoupleModeMediator(androidx.lifecycle.MediatorLiveData<java.lang.String> CoupleParamWrapperPhaseCoupleModeMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reaches only phaseCplEdit's text.
     */
    private boolean onChangeCoupleParamWrapperPhaseCoupleValueMediator(androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> CoupleParamWrapperPhaseCoupleValueMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: bit 0x800 passes 0x1cd997 and 0x1cd906 but fails 0x1cd186 and 0x1cd107, so the
     * chain is recomputed yet only ampCplEdit and ampCplSpinner receive new enabled and alpha
     * values.
     */
    private boolean onChangeDisplayParamWrapperIsAmplCoupleAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DisplayParamWrapperIsAmplCoupleAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 lies in all three pair masks.
     */
    private boolean onChangeChannelParamWrapperTrackTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ChannelParamWrapperTrackTypeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reaches only freqCplSpinner's text.
     */
    private boolean onChangeCoupleParamWrapperFreqCoupleModeMediator(androidx.lifecycle.MediatorLiveData<java.lang.String> CoupleParamWrapperFreqCoupleModeMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes all view state from one snapshot of the dirty bits. Bits 0 to 20 say which inputs
     * changed; bits 21 and up are added to the local copy only, each recording which side of a
     * condition was taken so that a later LiveData is read and observed only when its step can
     * matter. The enable chain runs strictly in order: not single channel, first channel, second
     * channel, track off, mode continuous, sync port back, then each pair's display flag.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each wrapper field is read once into a local, so every step of this pass works with the
        // same wrapper reference.
        UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        OutputParamWrapper outputParamWrapper = mOutputParamWrapper;
        CoupleParamWrapper coupleParamWrapper = mCoupleParamWrapper;
        DisplayParamWrapper displayParamWrapper = mDisplayParamWrapper;
        ChannelParamWrapper channelParamWrapper = mChannelParamWrapper;

        // Every derived value starts false, null or 0.0f; when a step is skipped its result stays
        // false, and a false result carries down the chain to a disabled pair at alpha 0.5.
        boolean utilityParamWrapperIsSingleChannelNot = false;
        String selectedChannelValue = null;
        String freqCoupleValueText = null;
        String amplCoupleModeValue = null;
        String amplCoupleValueText = null;
        String phaseCoupleModeValue = null;
        String phaseCoupleValueText = null;
        String freqCoupleModeValue = null;
        MutableLiveData<Triple<Boolean, Boolean, Boolean>> channelParamWrapperIsChannelAvailable = null;
        Triple<Boolean, Boolean, Boolean> channelParamWrapperIsChannelAvailableGetValue = null;
        boolean channelAvailableFirstUnboxed = false;
        boolean channelAvailableSecondUnboxed = false;
        boolean trackTypeIsOff = false;
        boolean modeTypeIsCont = false;
        boolean syncPortIsBack = false;
        boolean channelFirstAvailable = false;
        boolean channelSecondAvailable = false;
        boolean trackOff = false;
        boolean modeCont = false;
        boolean syncBack = false;
        boolean displayParamWrapperIsPhaseCoupleAvailableGetValueUnboxed = false;
        boolean displayParamWrapperIsFreqCoupleAvailableGetValueUnboxed = false;
        boolean displayParamWrapperIsAmplCoupleAvailableGetValueUnboxed = false;
        boolean freqCoupleEnabled = false;
        boolean amplCoupleEnabled = false;
        boolean phaseCoupleEnabled = false;
        float freqCoupleAlpha = 0.0f;
        float amplCoupleAlpha = 0.0f;
        float phaseCoupleAlpha = 0.0f;

        // Outer guard for the utility-derived values; 0x1cd997 is the chain mask 0x1cd987 plus the
        // selected-channel bit 0x10.
        if ((dirtyFlags & 0x1cd997L) != 0) {


                // 0x1cd987 is the union of every input of the enable chain, so any one of them
                // being dirty reruns the whole chain from its first step.
                if ((dirtyFlags & 0x1cd987L) != 0) {
                    boolean utilityParamWrapperIsSingleChannel = false;

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.isSingleChannel
                        utilityParamWrapperIsSingleChannel = utilityParamWrapper.isSingleChannel();
                    }


                    // With a null utility wrapper isSingleChannel stays false, so the negation is
                    // true and the dialog is treated as multi-channel.
                    utilityParamWrapperIsSingleChannelNot = !utilityParamWrapperIsSingleChannel;
                    // Flag 28 lets the block guarded by 0x10000000 read channel availability; flag
                    // 27 records the single-channel side, where that read is skipped.
                    if (utilityParamWrapperIsSingleChannelNot) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // 0x104010 combines the selected-channel value bit, the utility wrapper bit and
                // the full-invalidate bit.
                if ((dirtyFlags & 0x104010L) != 0) {
                    StringPropertyWrapper selectedChannel = null;
                    LiveData<String> utilityParamWrapperSelectedChannelValue = null;

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.selectedChannel
                        selectedChannel = utilityParamWrapper.getSelectedChannel();
                    }


                    // The wrapper's getValue returns a LiveData, and the later call reads that
                    // LiveData's current string.
                    if (selectedChannel != null) {
                        // read utilityParamWrapper.selectedChannel.value
                        utilityParamWrapperSelectedChannelValue = selectedChannel.getValue();
                    }
                    // Observes the source under slot 4 so its later changes reach onFieldChange
                    // case 4; passing null drops whatever slot 4 observed before.
                    updateLiveDataRegistration(4, utilityParamWrapperSelectedChannelValue);


                    // A missing LiveData or an unset value leaves selectedChannelValue null, and
                    // that null is what cplBaseSpinner receives.
                    if (utilityParamWrapperSelectedChannelValue != null) {
                        // read utilityParamWrapper.selectedChannel.value.getValue()
                        selectedChannelValue = utilityParamWrapperSelectedChannelValue.getValue();
                    }
                }
        }
        // Guard for the six couple texts; 0x112668 is the six couple mediator bits plus the couple
        // wrapper bit and the full-invalidate bit.
        if ((dirtyFlags & 0x112668L) != 0) {


                // Builds freqCplEdit's text by joining the pair's first and second strings, for
                // example ("1", "2") gives "12". Java string concatenation writes the text null
                // for a missing part, so a null pair yields "nullnull".
                if ((dirtyFlags & 0x110008L) != 0) {
                    MediatorLiveData<Pair<String, String>> coupleParamWrapperFreqCoupleValueMediator = null;
                    Pair<String, String> coupleParamWrapperFreqCoupleValueMediatorGetValue = null;
                    String freqCoupleValueFirst = null;
                    String freqCoupleValueSecond = null;

                    if (coupleParamWrapper != null) {
                        // read coupleParamWrapper.freqCoupleValueMediator
                        coupleParamWrapperFreqCoupleValueMediator = coupleParamWrapper.getFreqCoupleValueMediator();
                    }
                    // Slot 3 pairs with onFieldChange case 3 and bit 0x8; the registration is
                    // refreshed each time this block runs, so a replaced mediator is observed in
                    // place of the old one.
                    updateLiveDataRegistration(3, coupleParamWrapperFreqCoupleValueMediator);


                    if (coupleParamWrapperFreqCoupleValueMediator != null) {
                        // read coupleParamWrapper.freqCoupleValueMediator.getValue()
                        coupleParamWrapperFreqCoupleValueMediatorGetValue = coupleParamWrapperFreqCoupleValueMediator.getValue();
                    }


                    // Both parts stay null when the mediator or its value is null.
                    if (coupleParamWrapperFreqCoupleValueMediatorGetValue != null) {
                        // read coupleParamWrapper.freqCoupleValueMediator.getValue().getSecond()
                        freqCoupleValueSecond = coupleParamWrapperFreqCoupleValueMediatorGetValue.getSecond();
                        // read coupleParamWrapper.freqCoupleValueMediator.getValue().getFirst()
                        freqCoupleValueFirst = coupleParamWrapperFreqCoupleValueMediatorGetValue.getFirst();
                    }

                        // read (coupleParamWrapper.freqCoupleValueMediator.getValue().getFirst()) + (coupleParamWrapper.freqCoupleValueMediator.getValue().getSecond())
                        freqCoupleValueText = freqCoupleValueFirst + freqCoupleValueSecond;
                }
                // The mode string is passed on as read; a null wrapper, mediator or unset value
                // leaves it null.
                if ((dirtyFlags & 0x110020L) != 0) {
                    MediatorLiveData<String> coupleParamWrapperAmplCoupleModeMediator = null;

                    if (coupleParamWrapper != null) {
                        // read coupleParamWrapper.amplCoupleModeMediator
                        coupleParamWrapperAmplCoupleModeMediator = coupleParamWrapper.getAmplCoupleModeMediator();
                    }
                    // Slot 5 pairs with onFieldChange case 5 and bit 0x20.
                    updateLiveDataRegistration(5, coupleParamWrapperAmplCoupleModeMediator);


                    if (coupleParamWrapperAmplCoupleModeMediator != null) {
                        // read coupleParamWrapper.amplCoupleModeMediator.getValue()
                        amplCoupleModeValue = coupleParamWrapperAmplCoupleModeMediator.getValue();
                    }
                }
                // Same join as the frequency value, for the amplitude pair, observed under slot 6.
                if ((dirtyFlags & 0x110040L) != 0) {
                    MediatorLiveData<Pair<String, String>> coupleParamWrapperAmplCoupleValueMediator = null;
                    Pair<String, String> coupleParamWrapperAmplCoupleValueMediatorGetValue = null;
                    String amplCoupleValueFirst = null;
                    String amplCoupleValueSecond = null;

                    if (coupleParamWrapper != null) {
                        // read coupleParamWrapper.amplCoupleValueMediator
                        coupleParamWrapperAmplCoupleValueMediator = coupleParamWrapper.getAmplCoupleValueMediator();
                    }
                    updateLiveDataRegistration(6, coupleParamWrapperAmplCoupleValueMediator);


                    if (coupleParamWrapperAmplCoupleValueMediator != null) {
                        // read coupleParamWrapper.amplCoupleValueMediator.getValue()
                        coupleParamWrapperAmplCoupleValueMediatorGetValue = coupleParamWrapperAmplCoupleValueMediator.getValue();
                    }


                    if (coupleParamWrapperAmplCoupleValueMediatorGetValue != null) {
                        // read coupleParamWrapper.amplCoupleValueMediator.getValue().getFirst()
                        amplCoupleValueFirst = coupleParamWrapperAmplCoupleValueMediatorGetValue.getFirst();
                        // read coupleParamWrapper.amplCoupleValueMediator.getValue().getSecond()
                        amplCoupleValueSecond = coupleParamWrapperAmplCoupleValueMediatorGetValue.getSecond();
                    }

                        // read (coupleParamWrapper.amplCoupleValueMediator.getValue().getFirst()) + (coupleParamWrapper.amplCoupleValueMediator.getValue().getSecond())
                        amplCoupleValueText = amplCoupleValueFirst + amplCoupleValueSecond;
                }
                // Phase mode string, observed under slot 9 and passed on unchanged.
                if ((dirtyFlags & 0x110200L) != 0) {
                    MediatorLiveData<String> coupleParamWrapperPhaseCoupleModeMediator = null;

                    if (coupleParamWrapper != null) {
                        // read coupleParamWrapper.phaseCoupleModeMediator
                        coupleParamWrapperPhaseCoupleModeMediator = coupleParamWrapper.getPhaseCoupleModeMediator();
                    }
                    updateLiveDataRegistration(9, coupleParamWrapperPhaseCoupleModeMediator);


                    if (coupleParamWrapperPhaseCoupleModeMediator != null) {
                        // read coupleParamWrapper.phaseCoupleModeMediator.getValue()
                        phaseCoupleModeValue = coupleParamWrapperPhaseCoupleModeMediator.getValue();
                    }
                }
                // Phase value join under slot 10, with the same null handling as the frequency
                // value.
                if ((dirtyFlags & 0x110400L) != 0) {
                    MediatorLiveData<Pair<String, String>> coupleParamWrapperPhaseCoupleValueMediator = null;
                    Pair<String, String> coupleParamWrapperPhaseCoupleValueMediatorGetValue = null;
                    String phaseCoupleValueFirst = null;
                    String phaseCoupleValueSecond = null;

                    if (coupleParamWrapper != null) {
                        // read coupleParamWrapper.phaseCoupleValueMediator
                        coupleParamWrapperPhaseCoupleValueMediator = coupleParamWrapper.getPhaseCoupleValueMediator();
                    }
                    updateLiveDataRegistration(10, coupleParamWrapperPhaseCoupleValueMediator);


                    if (coupleParamWrapperPhaseCoupleValueMediator != null) {
                        // read coupleParamWrapper.phaseCoupleValueMediator.getValue()
                        coupleParamWrapperPhaseCoupleValueMediatorGetValue = coupleParamWrapperPhaseCoupleValueMediator.getValue();
                    }


                    if (coupleParamWrapperPhaseCoupleValueMediatorGetValue != null) {
                        // read coupleParamWrapper.phaseCoupleValueMediator.getValue().getSecond()
                        phaseCoupleValueSecond = coupleParamWrapperPhaseCoupleValueMediatorGetValue.getSecond();
                        // read coupleParamWrapper.phaseCoupleValueMediator.getValue().getFirst()
                        phaseCoupleValueFirst = coupleParamWrapperPhaseCoupleValueMediatorGetValue.getFirst();
                    }

                        // read (coupleParamWrapper.phaseCoupleValueMediator.getValue().getFirst()) + (coupleParamWrapper.phaseCoupleValueMediator.getValue().getSecond())
                        phaseCoupleValueText = phaseCoupleValueFirst + phaseCoupleValueSecond;
                }
                // Frequency mode string under slot 13, the highest of the 14 observer slots.
                if ((dirtyFlags & 0x112000L) != 0) {
                    MediatorLiveData<String> coupleParamWrapperFreqCoupleModeMediator = null;

                    if (coupleParamWrapper != null) {
                        // read coupleParamWrapper.freqCoupleModeMediator
                        coupleParamWrapperFreqCoupleModeMediator = coupleParamWrapper.getFreqCoupleModeMediator();
                    }
                    updateLiveDataRegistration(13, coupleParamWrapperFreqCoupleModeMediator);


                    if (coupleParamWrapperFreqCoupleModeMediator != null) {
                        // read coupleParamWrapper.freqCoupleModeMediator.getValue()
                        freqCoupleModeValue = coupleParamWrapperFreqCoupleModeMediator.getValue();
                    }
                }
        }
        // Entered only on the multi-channel side marked by flag 28, so a single-channel dialog
        // neither reads nor observes isChannelAvailable at this step.
        if ((dirtyFlags & 0x10000000L) != 0) {


                if (channelParamWrapper != null) {
                    // read channelParamWrapper.isChannelAvailable
                    channelParamWrapperIsChannelAvailable = channelParamWrapper.isChannelAvailable();
                }
                // Slot 8 serves both this read and the second-channel read below; registering the
                // same LiveData again in one pass keeps the single existing observer.
                updateLiveDataRegistration(8, channelParamWrapperIsChannelAvailable);


                // safeUnbox below maps a null triple or a null first element to false.
                if (channelParamWrapperIsChannelAvailable != null) {
                    // read channelParamWrapper.isChannelAvailable.value
                    channelParamWrapperIsChannelAvailableGetValue = channelParamWrapperIsChannelAvailable.getValue();
                }


                // read safeUnbox(channelParamWrapper.isChannelAvailable.value.first)
                channelAvailableFirstUnboxed = ViewDataBinding.safeUnbox(channelParamWrapperIsChannelAvailableGetValue != null ? channelParamWrapperIsChannelAvailableGetValue.getFirst() : null);
        }
        // Chooses flag 32 or 31 from the first-channel result, so the next block reads the second
        // element only when the first channel counts.
        if ((dirtyFlags & 0x1cd987L) != 0) {
            // first channel availability only counts on a multi-channel instrument
            channelFirstAvailable = utilityParamWrapperIsSingleChannelNot ? channelAvailableFirstUnboxed : false;
            if (channelFirstAvailable) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
        }
        // Rereads the same triple because this block is reached only through flag 32; when the
        // first channel does not count the second element is never consulted.
        if ((dirtyFlags & 0x100000000L) != 0) {


                if (channelParamWrapper != null) {
                    // read channelParamWrapper.isChannelAvailable
                    channelParamWrapperIsChannelAvailable = channelParamWrapper.isChannelAvailable();
                }
                // Same slot 8 registration as above, which leaves the existing observer in place
                // when the LiveData has not changed.
                updateLiveDataRegistration(8, channelParamWrapperIsChannelAvailable);


                if (channelParamWrapperIsChannelAvailable != null) {
                    // read channelParamWrapper.isChannelAvailable.value
                    channelParamWrapperIsChannelAvailableGetValue = channelParamWrapperIsChannelAvailable.getValue();
                }


                // read safeUnbox(channelParamWrapper.isChannelAvailable.value.second)
                channelAvailableSecondUnboxed = ViewDataBinding.safeUnbox(channelParamWrapperIsChannelAvailableGetValue != null ? channelParamWrapperIsChannelAvailableGetValue.getSecond() : null);
        }
        // The second channel counts only if the first does; for example a triple of (false, true,
        // _) still yields false here.
        if ((dirtyFlags & 0x1cd987L) != 0) {
            channelSecondAvailable = channelFirstAvailable ? channelAvailableSecondUnboxed : false;
            if (channelSecondAvailable) {
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
        }
        // Reached only through flag 42, so track type is read and observed under slot 12 only when
        // both channels count.
        if ((dirtyFlags & 0x40000000000L) != 0) {
                // The third element of the track triple is compared with the value getValue1
                // returns for this enum constant.
                int trackOffValue = TApiOutputTrackEnum.API_TRACK_OFF.getValue1();
                IntPropertyWrapper trackType = null;
                LiveData<Triple<Integer, Integer, Integer>> channelParamWrapperTrackTypeValue = null;
                Triple<Integer, Integer, Integer> channelParamWrapperTrackTypeValueGetValue = null;

                if (channelParamWrapper != null) {
                    // read channelParamWrapper.trackType
                    trackType = channelParamWrapper.getTrackType();
                }


                if (trackType != null) {
                    // read channelParamWrapper.trackType.value
                    channelParamWrapperTrackTypeValue = trackType.getValue();
                }
                updateLiveDataRegistration(12, channelParamWrapperTrackTypeValue);


                // A null LiveData, a null triple or a null third element unboxes to 0 before the
                // comparison.
                if (channelParamWrapperTrackTypeValue != null) {
                    channelParamWrapperTrackTypeValueGetValue = channelParamWrapperTrackTypeValue.getValue();
                }


                // read safeUnbox(channelParamWrapper.trackType.value.third) == API_TRACK_OFF
                trackTypeIsOff = ViewDataBinding.safeUnbox(channelParamWrapperTrackTypeValueGetValue != null ? channelParamWrapperTrackTypeValueGetValue.getThird() : null) == trackOffValue;
        }
        // Flag 26 or 25 decides whether the mode type is read at all.
        if ((dirtyFlags & 0x1cd987L) != 0) {
            trackOff = channelSecondAvailable ? trackTypeIsOff : false;
            if (trackOff) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        // Mode type is read under slot 1 only on the track-off side; its third element is compared
        // with the continuous-mode enum value, a missing one unboxing to 0.
        if ((dirtyFlags & 0x4000000L) != 0) {
                int modeContValue = TApiSysModeEnum.API_MODE_CONT.getValue1();
                IntPropertyWrapper modeType = null;
                LiveData<Triple<Integer, Integer, Integer>> channelParamWrapperModeTypeValue = null;
                Triple<Integer, Integer, Integer> channelParamWrapperModeTypeValueGetValue = null;

                if (channelParamWrapper != null) {
                    // read channelParamWrapper.modeType
                    modeType = channelParamWrapper.getModeType();
                }


                if (modeType != null) {
                    // read channelParamWrapper.modeType.value
                    channelParamWrapperModeTypeValue = modeType.getValue();
                }
                updateLiveDataRegistration(1, channelParamWrapperModeTypeValue);


                if (channelParamWrapperModeTypeValue != null) {
                    channelParamWrapperModeTypeValueGetValue = channelParamWrapperModeTypeValue.getValue();
                }


                // read safeUnbox(channelParamWrapper.modeType.value.third) == API_MODE_CONT
                modeTypeIsCont = ViewDataBinding.safeUnbox(channelParamWrapperModeTypeValueGetValue != null ? channelParamWrapperModeTypeValueGetValue.getThird() : null) == modeContValue;
        }
        // Flag 40 or 39 decides whether the sync port is read at all.
        if ((dirtyFlags & 0x1cd987L) != 0) {
            modeCont = trackOff ? modeTypeIsCont : false;
            if (modeCont) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
        }
        // Sync port is read from the output wrapper under slot 2 only when the mode is continuous,
        // and its third element is compared with the back-port enum value.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                int syncBackValue = TapiOutputSyncPortEnum.API_SYNC_BACK.getValue1();
                IntPropertyWrapper syncPort = null;
                LiveData<Triple<Integer, Integer, Integer>> outputParamWrapperSyncPortValue = null;
                Triple<Integer, Integer, Integer> outputParamWrapperSyncPortValueGetValue = null;

                if (outputParamWrapper != null) {
                    // read outputParamWrapper.syncPort
                    syncPort = outputParamWrapper.getSyncPort();
                }


                if (syncPort != null) {
                    // read outputParamWrapper.syncPort.value
                    outputParamWrapperSyncPortValue = syncPort.getValue();
                }
                updateLiveDataRegistration(2, outputParamWrapperSyncPortValue);


                if (outputParamWrapperSyncPortValue != null) {
                    outputParamWrapperSyncPortValueGetValue = outputParamWrapperSyncPortValue.getValue();
                }


                // read safeUnbox(outputParamWrapper.syncPort.value.third) == API_SYNC_BACK
                syncPortIsBack = ViewDataBinding.safeUnbox(outputParamWrapperSyncPortValueGetValue != null ? outputParamWrapperSyncPortValueGetValue.getThird() : null) == syncBackValue;
        }
        // syncBack is the shared gate of all three pairs. Example: multi-channel,
        // isChannelAvailable (true, true, _), track third equal to API_TRACK_OFF, mode third equal
        // to API_MODE_CONT and sync third equal to API_SYNC_BACK give true; if any one step fails,
        // every later step and syncBack are false.
        if ((dirtyFlags & 0x1cd987L) != 0) {
            syncBack = modeCont ? syncPortIsBack : false;
            // Each pair records its own copy of the gate only when its own mask is dirty, so a
            // pair's display flag is read only while that pair is being recomputed and syncBack is
            // true.
            if ((dirtyFlags & 0x1cd186L) != 0) {
                if (syncBack) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1cd906L) != 0) {
                if (syncBack) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x1cd107L) != 0) {
                if (syncBack) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // Flag 36 is the phase side of the gate; isPhaseCoupleAvailable is observed under slot 0,
        // and a null LiveData or unset value counts as false.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                MutableLiveData<Boolean> displayParamWrapperIsPhaseCoupleAvailable = null;

                if (displayParamWrapper != null) {
                    // read displayParamWrapper.isPhaseCoupleAvailable
                    displayParamWrapperIsPhaseCoupleAvailable = displayParamWrapper.isPhaseCoupleAvailable();
                }
                updateLiveDataRegistration(0, displayParamWrapperIsPhaseCoupleAvailable);


                // read safeUnbox(displayParamWrapper.isPhaseCoupleAvailable.value)
                displayParamWrapperIsPhaseCoupleAvailableGetValueUnboxed = ViewDataBinding.safeUnbox(displayParamWrapperIsPhaseCoupleAvailable != null ? displayParamWrapperIsPhaseCoupleAvailable.getValue() : null);
        }
        // Flag 22 is the frequency side of the gate; the display flag is observed under slot 7
        // with the same null rule.
        if ((dirtyFlags & 0x400000L) != 0) {
                MutableLiveData<Boolean> displayParamWrapperIsFreqCoupleAvailable = null;

                if (displayParamWrapper != null) {
                    // read displayParamWrapper.isFreqCoupleAvailable
                    displayParamWrapperIsFreqCoupleAvailable = displayParamWrapper.isFreqCoupleAvailable();
                }
                updateLiveDataRegistration(7, displayParamWrapperIsFreqCoupleAvailable);


                // read safeUnbox(displayParamWrapper.isFreqCoupleAvailable.value)
                displayParamWrapperIsFreqCoupleAvailableGetValueUnboxed = ViewDataBinding.safeUnbox(displayParamWrapperIsFreqCoupleAvailable != null ? displayParamWrapperIsFreqCoupleAvailable.getValue() : null);
        }
        // Flag 30 is the amplitude side of the gate; the display flag is observed under slot 11
        // with the same null rule.
        if ((dirtyFlags & 0x40000000L) != 0) {
                MutableLiveData<Boolean> displayParamWrapperIsAmplCoupleAvailable = null;

                if (displayParamWrapper != null) {
                    // read displayParamWrapper.isAmplCoupleAvailable
                    displayParamWrapperIsAmplCoupleAvailable = displayParamWrapper.isAmplCoupleAvailable();
                }
                updateLiveDataRegistration(11, displayParamWrapperIsAmplCoupleAvailable);


                // read safeUnbox(displayParamWrapper.isAmplCoupleAvailable.value)
                displayParamWrapperIsAmplCoupleAvailableGetValueUnboxed = ViewDataBinding.safeUnbox(displayParamWrapperIsAmplCoupleAvailable != null ? displayParamWrapperIsAmplCoupleAvailable.getValue() : null);
        }
        // A pair is enabled only when the gate and its own display flag are both true; enabled
        // gives alpha 1.0 and disabled gives 0.5. For example isFreqCoupleAvailable true with
        // syncBack false still gives false and alpha 0.5.
        if ((dirtyFlags & 0x1cd186L) != 0) {
            freqCoupleEnabled = syncBack ? displayParamWrapperIsFreqCoupleAvailableGetValueUnboxed : false;
            if (freqCoupleEnabled) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
            freqCoupleAlpha = freqCoupleEnabled ? 1.0f : 0.5f;
        }
        // Same rule for the amplitude pair, using isAmplCoupleAvailable.
        if ((dirtyFlags & 0x1cd906L) != 0) {
            amplCoupleEnabled = syncBack ? displayParamWrapperIsAmplCoupleAvailableGetValueUnboxed : false;
            if (amplCoupleEnabled) {
                    dirtyFlags |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x2000000000L;
            }
            amplCoupleAlpha = amplCoupleEnabled ? 1.0f : 0.5f;
        }
        // Same rule for the phase pair, using isPhaseCoupleAvailable.
        if ((dirtyFlags & 0x1cd107L) != 0) {
            phaseCoupleEnabled = syncBack ? displayParamWrapperIsPhaseCoupleAvailableGetValueUnboxed : false;
            if (phaseCoupleEnabled) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            phaseCoupleAlpha = phaseCoupleEnabled ? 1.0f : 0.5f;
        }
        // View.setAlpha exists only from API level 11, so on older platforms the alpha step is
        // skipped while the setEnabled calls below still run.
        if (getBuildSdkInt() >= 11) {

            if ((dirtyFlags & 0x1cd906L) != 0) {
                this.ampCplEdit.setAlpha(amplCoupleAlpha);
                this.ampCplSpinner.setAlpha(amplCoupleAlpha);
            }
        }
        // Enabled state uses the same mask as the alpha, so the edit view and spinner of a pair
        // always change together.
        if ((dirtyFlags & 0x1cd906L) != 0) {
            this.ampCplEdit.setEnabled(amplCoupleEnabled);
            this.ampCplSpinner.setEnabled(amplCoupleEnabled);
        }
        // Text writes are keyed on the couple bits alone and run apart from the enable chain, so a
        // disabled pair still shows its current values.
        if ((dirtyFlags & 0x110040L) != 0) {
            UtilKt.setText(this.ampCplEdit, amplCoupleValueText);
        }
        if ((dirtyFlags & 0x110020L) != 0) {
            UtilKt.setText(this.ampCplSpinner, amplCoupleModeValue);
        }
        // The base-channel spinner gets the selected channel string, or null when none is
        // available.
        if ((dirtyFlags & 0x104010L) != 0) {
            UtilKt.setText(this.cplBaseSpinner, selectedChannelValue);
        }
        // Frequency pair alpha, under the same API level 11 rule.
        if (getBuildSdkInt() >= 11) {

            if ((dirtyFlags & 0x1cd186L) != 0) {
                this.freqCplEdit.setAlpha(freqCoupleAlpha);
                this.freqCplSpinner.setAlpha(freqCoupleAlpha);
            }
        }
        if ((dirtyFlags & 0x1cd186L) != 0) {
            this.freqCplEdit.setEnabled(freqCoupleEnabled);
            this.freqCplSpinner.setEnabled(freqCoupleEnabled);
        }
        // Frequency value text goes through the same UtilKt.setText helper as the other texts,
        // with the joined string built above.
        if ((dirtyFlags & 0x110008L) != 0) {
            UtilKt.setText(this.freqCplEdit, freqCoupleValueText);
        }
        if ((dirtyFlags & 0x112000L) != 0) {
            UtilKt.setText(this.freqCplSpinner, freqCoupleModeValue);
        }
        // Phase pair alpha, under the same API level 11 rule.
        if (getBuildSdkInt() >= 11) {

            if ((dirtyFlags & 0x1cd107L) != 0) {
                this.phaseCplEdit.setAlpha(phaseCoupleAlpha);
                this.phaseCplSpinner.setAlpha(phaseCoupleAlpha);
            }
        }
        if ((dirtyFlags & 0x1cd107L) != 0) {
            this.phaseCplEdit.setEnabled(phaseCoupleEnabled);
            this.phaseCplSpinner.setEnabled(phaseCoupleEnabled);
        }
        // Phase texts are written last; the order of these view writes does not feed back into any
        // value computed in this pass.
        if ((dirtyFlags & 0x110400L) != 0) {
            UtilKt.setText(this.phaseCplEdit, phaseCoupleValueText);
        }
        if ((dirtyFlags & 0x110200L) != 0) {
            UtilKt.setText(this.phaseCplSpinner, phaseCoupleModeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayParamWrapper.isPhaseCoupleAvailable
        flag 1 (0x2L): channelParamWrapper.modeType.value
        flag 2 (0x4L): outputParamWrapper.syncPort.value
        flag 3 (0x8L): coupleParamWrapper.freqCoupleValueMediator
        flag 4 (0x10L): utilityParamWrapper.selectedChannel.value
        flag 5 (0x20L): coupleParamWrapper.amplCoupleModeMediator
        flag 6 (0x40L): coupleParamWrapper.amplCoupleValueMediator
        flag 7 (0x80L): displayParamWrapper.isFreqCoupleAvailable
        flag 8 (0x100L): channelParamWrapper.isChannelAvailable
        flag 9 (0x200L): coupleParamWrapper.phaseCoupleModeMediator
        flag 10 (0x400L): coupleParamWrapper.phaseCoupleValueMediator
        flag 11 (0x800L): displayParamWrapper.isAmplCoupleAvailable
        flag 12 (0x1000L): channelParamWrapper.trackType.value
        flag 13 (0x2000L): coupleParamWrapper.freqCoupleModeMediator
        flag 14 (0x4000L): utilityParamWrapper
        flag 15 (0x8000L): outputParamWrapper
        flag 16 (0x10000L): coupleParamWrapper
        flag 17 (0x20000L): contParamWrapper
        flag 18 (0x40000L): displayParamWrapper
        flag 19 (0x80000L): channelParamWrapper
        flag 20 (0x100000L): null
        flag 21 (0x200000L): sync port is back (frequency) : false
        flag 22 (0x400000L): sync port is back (frequency) : true
        flag 23 (0x800000L): phase coupling enabled : false
        flag 24 (0x1000000L): phase coupling enabled : true
        flag 25 (0x2000000L): track is off : false
        flag 26 (0x4000000L): track is off : true
        flag 27 (0x8000000L): !utilityParamWrapper.isSingleChannel : false
        flag 28 (0x10000000L): !utilityParamWrapper.isSingleChannel : true
        flag 29 (0x20000000L): sync port is back (amplitude) : false
        flag 30 (0x40000000L): sync port is back (amplitude) : true
        flag 31 (0x80000000L): first channel available : false
        flag 32 (0x100000000L): first channel available : true
        flag 33 (0x200000000L): frequency coupling enabled : false
        flag 34 (0x400000000L): frequency coupling enabled : true
        flag 35 (0x800000000L): sync port is back (phase) : false
        flag 36 (0x1000000000L): sync port is back (phase) : true
        flag 37 (0x2000000000L): amplitude coupling enabled : false
        flag 38 (0x4000000000L): amplitude coupling enabled : true
        flag 39 (0x8000000000L): mode is continuous : false
        flag 40 (0x10000000000L): mode is continuous : true
        flag 41 (0x20000000000L): second channel available : false
        flag 42 (0x40000000000L): second channel available : true
     flag mapping end*/
}
