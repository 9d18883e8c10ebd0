/*
 * Binds the coupling dialog's views to five parameter wrappers, so that the frequency, amplitude
 * and phase coupling rows show current text and are enabled only when coupling is possible.
 * Setters and LiveData change callbacks never touch views; they only OR bits into a shared dirty
 * mask under the object lock and ask for a rebind. executeBindings later takes and clears that
 * mask, re-reads only the sources whose bits are set, and writes only the views those sources
 * feed. Whether coupling is allowed is decided by a short-circuit chain of tests, and each later
 * LiveData is read and observed only after the earlier tests hold; each row then also needs its
 * own availability flag.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

/**
 * Layout of the dirty mask: bits 0x1 to 0x2000 are the fourteen observed LiveData slots (slot n is
 * bit 1 << n). Bits 0x4000, 0x8000, 0x10000, 0x40000 and 0x80000 belong to the wrapper variables,
 * and 0x100000 means full invalidation. Bits above that exist only in executeBindings' local copy,
 * where they record which way each step of the coupling chain went and which reads to do next.
 */
public class DialogCouplingBindingImpl extends DialogCouplingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to set up for this layout.
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 8 to 17 in the bindings array.
        // Slot 0 is the root and slots 1 to 7 are the seven views with expressions. These indices
        // must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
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
    // dirty flags, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills an 18-entry array (indices 0 to 17) with
     * every tagged or listed view; the private constructor then unpacks it.
     */
    public DialogCouplingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array into the superclass view fields, clears the marker tags, links
     * the root and queues the first full pass.
     */
    private DialogCouplingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots and matches localFieldId 0 to 13 in
        // onFieldChange. The casts are positional, so each bindings index must stay lined up with
        // the parameter it fills in the superclass constructor, and its cast type must match that
        // view.
        super(bindingComponent, root, 14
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
        // Clears the tags that mapBindings used to find the eight views with expressions, the root
        // included, so those views no longer carry a binding marker.
        this.ampCplEdit.setTag(null);
        this.ampCplSpinner.setTag(null);
        this.cplBaseSpinner.setTag(null);
        this.freqCplEdit.setTag(null);
        this.freqCplSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phaseCplEdit.setTag(null);
        this.phaseCplSpinner.setTag(null);
        // Associates the root view with this binding instance so the binding can be looked up from
        // the view.
        setRootTag(root);
        // Replaces the all-ones start value with the single invalidation bit 0x100000. Every mask
        // tested in executeBindings contains that bit, so the first pass computes and writes every
        // bound view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are dropped; no update is lost because bit
     * 0x100000 on its own satisfies every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Only schedules a pass; the views change when executeBindings runs, not during this call.
        requestRebind();
    }

    /**
     * True from the moment a setter, a LiveData callback or invalidateAll sets a bit until
     * executeBindings takes the mask and zeroes it. The check uses the same lock as the writers,
     * so it never sees a half-updated value.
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
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type for a known id fails with ClassCastException at the cast,
     * before any field changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        }
        else if (BR.outputParamWrapper == variableId) {
            setOutputParamWrapper((com.galbero.fgen.data.output.OutputParamWrapper) variable);
        }
        else if (BR.coupleParamWrapper == variableId) {
            setCoupleParamWrapper((com.galbero.fgen.data.couple.CoupleParamWrapper) variable);
        }
        else if (BR.contParamWrapper == variableId) {
            setContParamWrapper((com.galbero.fgen.data.cont.ContParamWrapper) variable);
        }
        else if (BR.displayParamWrapper == variableId) {
            setDisplayParamWrapper((com.galbero.fgen.data.display.DisplayParamWrapper) variable);
        }
        else if (BR.channelParamWrapper == variableId) {
            setChannelParamWrapper((com.galbero.fgen.data.setting.ChannelParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Pattern shared by the wrapper setters: store the reference, OR the variable's own bit under
     * the lock, notify listeners on this binding's property, then schedule a pass. Bit 0x4000 is
     * in the coupling-chain masks and in 0x104010, so this wrapper drives both the single-channel
     * test and the base-channel text.
     */
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 appears only in the coupling-chain masks, because the output wrapper feeds
     * nothing but the sync-port test.
     */
    public void setOutputParamWrapper(@Nullable com.galbero.fgen.data.output.OutputParamWrapper OutputParamWrapper) {
        this.mOutputParamWrapper = OutputParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.outputParamWrapper);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is in 0x112668 and in each per-mediator mask but not in any coupling-chain mask.
     * A new couple wrapper therefore re-reads all six mediators and rewrites the six coupling
     * texts, while leaving enabled state and alpha untouched.
     */
    public void setCoupleParamWrapper(@Nullable com.galbero.fgen.data.couple.CoupleParamWrapper CoupleParamWrapper) {
        this.mCoupleParamWrapper = CoupleParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.coupleParamWrapper);
        super.requestRebind();
    }
    public void setContParamWrapper(@Nullable com.galbero.fgen.data.cont.ContParamWrapper ContParamWrapper) {
        this.mContParamWrapper = ContParamWrapper;
    }
    /**
     * Bit 0x40000 is in all three row masks (0x1cd186, 0x1cd906, 0x1cd107). A new display wrapper
     * therefore reruns the chain and recomputes the enabled state and alpha of every row.
     */
    public void setDisplayParamWrapper(@Nullable com.galbero.fgen.data.display.DisplayParamWrapper DisplayParamWrapper) {
        this.mDisplayParamWrapper = DisplayParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.displayParamWrapper);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 reaches the same chain and row masks, since this wrapper supplies channel
     * availability, track type and mode type.
     */
    public void setChannelParamWrapper(@Nullable com.galbero.fgen.data.setting.ChannelParamWrapper ChannelParamWrapper) {
        this.mChannelParamWrapper = ChannelParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.channelParamWrapper);
        super.requestRebind();
    }

    /**
     * The base class calls this with the slot number given earlier to updateLiveDataRegistration.
     * Each case casts the object to that slot's LiveData type and delegates to a handler that sets
     * bit 1 << slot; for example slot 5 sets 0x20. An unknown slot returns false, so no rebind is
     * scheduled.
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
                return onChangeChannelParamWrapperIsChannelAvailable((androidx.lifecycle.MutableLiveData<com.galbero.data.Fourth<java.lang.Boolean, java.lang.Boolean, java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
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
     * Every handler follows the same rule: only BR._all, the id a LiveData change reports, sets
     * the bit and returns true so the base class schedules a pass; any other id is ignored. Slot 0
     * sets 0x1, which is in the chain masks and the phase mask 0x1cd107 only, so frequency and
     * amplitude rows are not rewritten.
     */
    private boolean onChangeDisplayParamWrapperIsPhaseCoupleAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DisplayParamWrapperIsPhaseCoupleAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, the mode-type LiveData. The mode test gates every row, so this bit is in
     * all three row masks.
     */
    private boolean onChangeChannelParamWrapperModeTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ChannelParamWrapperModeTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, the sync-port LiveData. Like the mode bit, it is in all three row masks
     * because it gates every row.
     */
    private boolean onChangeOutputParamWrapperSyncPortValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> OutputParamWrapperSyncPortValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which only 0x112668 and 0x110008 contain, so a change rewrites
     * freqCplEdit's text and nothing else.
     */
    private boolean onChangeCoupleParamWrapperFreqCoupleValueMediator(androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> CoupleParamWrapperFreqCoupleValueMediator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which is in 0x1cd997 and 0x104010 but not in 0x1cd987. It refreshes
     * cplBaseSpinner's text without rerunning the coupling chain.
     */
    private boolean onChangeUtilityParamWrapperSelectedChannelValue(androidx.lifecycle.LiveData<java.lang.String> UtilityParamWrapperSelectedChannelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which reaches only ampCplSpinner's text through 0x110020.
     */
    private boolean onChangeCoupleParamWrapperAmplCoupleModeMediator(androidx.lifecycle.MediatorLiveData<java.lang.String> CoupleParamWrapperAmplCoupleModeMediator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which reaches only ampCplEdit's text through 0x110040.
     */
    private boolean onChangeCoupleParamWrapperAmplCoupleValueMediator(androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> CoupleParamWrapperAmplCoupleValueMediator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80. Of the row masks, only the frequency mask 0x1cd186 contains it, so just
     * that row is recomputed.
     */
    private boolean onChangeDisplayParamWrapperIsFreqCoupleAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DisplayParamWrapperIsFreqCoupleAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, the channel-availability quadruple, which is in all three row masks.
     */
    private boolean onChangeChannelParamWrapperIsChannelAvailable(androidx.lifecycle.MutableLiveData<com.galbero.data.Fourth<java.lang.Boolean, java.lang.Boolean, java.lang.Boolean, java.lang.Boolean>> ChannelParamWrapperIsChannelAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which reaches only phaseCplSpinner's text through 0x110200.
     */
    private boolean onChangeCoupleParamWrapperPhaseCoupleModeMediator(androidx.lifecycle.MediatorLiveData<java.lang.String> CoupleParamWrapperPhaseCoupleModeMediator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which reaches only phaseCplEdit's text through 0x110400.
     */
    private boolean onChangeCoupleParamWrapperPhaseCoupleValueMediator(androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> CoupleParamWrapperPhaseCoupleValueMediator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800. Of the row masks, only the amplitude mask 0x1cd906 contains it.
     */
    private boolean onChangeDisplayParamWrapperIsAmplCoupleAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DisplayParamWrapperIsAmplCoupleAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, the track-type LiveData, which gates all three rows.
     */
    private boolean onChangeChannelParamWrapperTrackTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ChannelParamWrapperTrackTypeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which reaches only freqCplSpinner's text through 0x112000.
     */
    private boolean onChangeCoupleParamWrapperFreqCoupleModeMediator(androidx.lifecycle.MediatorLiveData<java.lang.String> CoupleParamWrapperFreqCoupleModeMediator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in three phases. It computes values for the sources whose bits are set, adds
     * branch bits above 0x100000 to the local mask as chain decisions are made, then writes only
     * views whose masks match. Example: a slot-7 change leaves mask 0x80. The chain masks match
     * and 0x1cd186 matches, but 0x1cd906 and 0x1cd107 do not, so only the frequency row's enabled
     * state and alpha are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. Bits set by callbacks during this pass
        // land in the zeroed field and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each wrapper field is read once into a local, so the whole pass works with one set of
        // references even if a setter replaces a field meanwhile.
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        com.galbero.fgen.data.output.OutputParamWrapper outputParamWrapper = mOutputParamWrapper;
        com.galbero.fgen.data.couple.CoupleParamWrapper coupleParamWrapper = mCoupleParamWrapper;
        com.galbero.fgen.data.display.DisplayParamWrapper displayParamWrapper = mDisplayParamWrapper;
        com.galbero.fgen.data.setting.ChannelParamWrapper channelParamWrapper = mChannelParamWrapper;

        // These defaults (false, null, 0.0) are what a skipped branch leaves behind. For example,
        // an untaken chain step keeps its flag false, which turns every later step false as well.
        boolean utilityParamWrapperIsSingleChannel = false;
        boolean notUtilityParamWrapperIsSingleChannel = false;
        com.galbero.fgen.data.StringPropertyWrapper utilityParamWrapperSelectedChannel = null;
        androidx.lifecycle.LiveData<java.lang.String> utilityParamWrapperSelectedChannelValue = null;
        java.lang.String utilityParamWrapperSelectedChannelValueGetValue = null;

        androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> coupleParamWrapperFreqCoupleValueMediator = null;
        kotlin.Pair<java.lang.String, java.lang.String> coupleParamWrapperFreqCoupleValueMediatorGetValue = null;
        java.lang.String freqCoupleValueFirst = null;
        java.lang.String freqCoupleValueSecond = null;
        java.lang.String freqCoupleValueText = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> coupleParamWrapperAmplCoupleModeMediator = null;
        java.lang.String coupleParamWrapperAmplCoupleModeMediatorGetValue = null;
        androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> coupleParamWrapperAmplCoupleValueMediator = null;
        kotlin.Pair<java.lang.String, java.lang.String> coupleParamWrapperAmplCoupleValueMediatorGetValue = null;
        java.lang.String amplCoupleValueFirst = null;
        java.lang.String amplCoupleValueSecond = null;
        java.lang.String amplCoupleValueText = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> coupleParamWrapperPhaseCoupleModeMediator = null;
        java.lang.String coupleParamWrapperPhaseCoupleModeMediatorGetValue = null;
        androidx.lifecycle.MediatorLiveData<kotlin.Pair<java.lang.String, java.lang.String>> coupleParamWrapperPhaseCoupleValueMediator = null;
        kotlin.Pair<java.lang.String, java.lang.String> coupleParamWrapperPhaseCoupleValueMediatorGetValue = null;
        java.lang.String phaseCoupleValueFirst = null;
        java.lang.String phaseCoupleValueSecond = null;
        java.lang.String phaseCoupleValueText = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> coupleParamWrapperFreqCoupleModeMediator = null;
        java.lang.String coupleParamWrapperFreqCoupleModeMediatorGetValue = null;

        androidx.lifecycle.MutableLiveData<com.galbero.data.Fourth<java.lang.Boolean, java.lang.Boolean, java.lang.Boolean, java.lang.Boolean>> channelParamWrapperIsChannelAvailable = null;
        com.galbero.data.Fourth<java.lang.Boolean, java.lang.Boolean, java.lang.Boolean, java.lang.Boolean> channelParamWrapperIsChannelAvailableGetValue = null;
        boolean channelParamWrapperIsChannel1Available = false;
        boolean channelParamWrapperIsChannel2Available = false;
        boolean multiChannelAndChannel1Available = false;
        boolean bothChannelsAvailable = false;
        boolean isTrackOff = false;
        boolean channelsAvailableAndTrackOff = false;
        boolean isModeCont = false;
        boolean trackOffAndModeCont = false;
        boolean isSyncBack = false;
        boolean couplingAllowed = false;

        boolean displayParamWrapperIsPhaseCoupleAvailable = false;
        boolean displayParamWrapperIsFreqCoupleAvailable = false;
        boolean displayParamWrapperIsAmplCoupleAvailable = false;
        boolean freqCoupleEnabled = false;
        boolean amplCoupleEnabled = false;
        boolean phaseCoupleEnabled = false;
        float freqCoupleAlpha = 0.0F;
        float amplCoupleAlpha = 0.0F;
        float phaseCoupleAlpha = 0.0F;

        // Outer guard: the coupling-chain sources (mask 0x1cd987) plus the selected-channel bit
        // 0x10.
        if ((dirtyFlags & 0x1cd997L) != 0) {

                if ((dirtyFlags & 0x1cd987L) != 0) {
                        // A null utility wrapper leaves isSingleChannel false, so the chain counts
                        // it as multi-channel and goes on to read channel availability.
                        if (utilityParamWrapper != null) {
                            // read utilityParamWrapper.isSingleChannel()
                            utilityParamWrapperIsSingleChannel = utilityParamWrapper.isSingleChannel();
                        }
                        notUtilityParamWrapperIsSingleChannel = !utilityParamWrapperIsSingleChannel;
                        // Bit 0x10000000 (not single-channel) opens the first-channel read below.
                        // Bit 0x8000000 records the other outcome, and no later test depends on
                        // it.
                        if (notUtilityParamWrapperIsSingleChannel) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                }
                // Mask 0x104010 matches on full invalidation, a new utility wrapper or a change in
                // the observed selected-channel LiveData.
                if ((dirtyFlags & 0x104010L) != 0) {
                        if (utilityParamWrapper != null) {
                            // read utilityParamWrapper.selectedChannel
                            utilityParamWrapperSelectedChannel = utilityParamWrapper.getSelectedChannel();
                        }
                        if (utilityParamWrapperSelectedChannel != null) {
                            // read utilityParamWrapper.selectedChannel.getValue()
                            utilityParamWrapperSelectedChannelValue = utilityParamWrapperSelectedChannel.getValue();
                        }
                        // Points slot 4 at whatever LiveData the current wrapper exposes, so after
                        // a wrapper swap the new LiveData's changes reach onFieldChange case 4.
                        // Passing null leaves the slot with no source.
                        updateLiveDataRegistration(4, utilityParamWrapperSelectedChannelValue);

                        // With a null wrapper, property or LiveData, the text stays null when it
                        // is handed to cplBaseSpinner.
                        if (utilityParamWrapperSelectedChannelValue != null) {
                            // read utilityParamWrapper.selectedChannel.getValue().getValue()
                            utilityParamWrapperSelectedChannelValueGetValue = utilityParamWrapperSelectedChannelValue.getValue();
                        }
                }
        }
        // Outer guard for the six coupling mediators. Each inner mask combines invalidation and
        // the couple-wrapper bit with one mediator's own bit, so a change in one mediator re-reads
        // only that mediator.
        if ((dirtyFlags & 0x112668L) != 0) {

                if ((dirtyFlags & 0x110008L) != 0) {
                        if (coupleParamWrapper != null) {
                            // read coupleParamWrapper.getFreqCoupleValueMediator()
                            coupleParamWrapperFreqCoupleValueMediator = coupleParamWrapper.getFreqCoupleValueMediator();
                        }
                        // Observes the frequency value mediator in slot 3, and re-registers it
                        // whenever the couple wrapper changes.
                        updateLiveDataRegistration(3, coupleParamWrapperFreqCoupleValueMediator);

                        if (coupleParamWrapperFreqCoupleValueMediator != null) {
                            // read coupleParamWrapper.getFreqCoupleValueMediator().getValue()
                            coupleParamWrapperFreqCoupleValueMediatorGetValue = coupleParamWrapperFreqCoupleValueMediator.getValue();
                        }
                        // With a null pair both halves stay null, and Java string concatenation
                        // then yields "nullnull". A pair ("12", "34") yields "1234".
                        if (coupleParamWrapperFreqCoupleValueMediatorGetValue != null) {
                            freqCoupleValueFirst = coupleParamWrapperFreqCoupleValueMediatorGetValue.getFirst();
                            freqCoupleValueSecond = coupleParamWrapperFreqCoupleValueMediatorGetValue.getSecond();
                        }
                        // read first + second
                        freqCoupleValueText = freqCoupleValueFirst + freqCoupleValueSecond;
                }
                // Amplitude mode mediator, observed in slot 5; its value goes straight to
                // ampCplSpinner.
                if ((dirtyFlags & 0x110020L) != 0) {
                        if (coupleParamWrapper != null) {
                            // read coupleParamWrapper.getAmplCoupleModeMediator()
                            coupleParamWrapperAmplCoupleModeMediator = coupleParamWrapper.getAmplCoupleModeMediator();
                        }
                        updateLiveDataRegistration(5, coupleParamWrapperAmplCoupleModeMediator);

                        if (coupleParamWrapperAmplCoupleModeMediator != null) {
                            // read coupleParamWrapper.getAmplCoupleModeMediator().getValue()
                            coupleParamWrapperAmplCoupleModeMediatorGetValue = coupleParamWrapperAmplCoupleModeMediator.getValue();
                        }
                }
                // Amplitude value mediator, observed in slot 6. Its two strings are joined exactly
                // as in the frequency case, so a null pair also gives "nullnull".
                if ((dirtyFlags & 0x110040L) != 0) {
                        if (coupleParamWrapper != null) {
                            // read coupleParamWrapper.getAmplCoupleValueMediator()
                            coupleParamWrapperAmplCoupleValueMediator = coupleParamWrapper.getAmplCoupleValueMediator();
                        }
                        updateLiveDataRegistration(6, coupleParamWrapperAmplCoupleValueMediator);

                        if (coupleParamWrapperAmplCoupleValueMediator != null) {
                            // read coupleParamWrapper.getAmplCoupleValueMediator().getValue()
                            coupleParamWrapperAmplCoupleValueMediatorGetValue = coupleParamWrapperAmplCoupleValueMediator.getValue();
                        }
                        if (coupleParamWrapperAmplCoupleValueMediatorGetValue != null) {
                            amplCoupleValueFirst = coupleParamWrapperAmplCoupleValueMediatorGetValue.getFirst();
                            amplCoupleValueSecond = coupleParamWrapperAmplCoupleValueMediatorGetValue.getSecond();
                        }
                        // read first + second
                        amplCoupleValueText = amplCoupleValueFirst + amplCoupleValueSecond;
                }
                // Phase mode mediator, observed in slot 9; its value goes to phaseCplSpinner.
                if ((dirtyFlags & 0x110200L) != 0) {
                        if (coupleParamWrapper != null) {
                            // read coupleParamWrapper.getPhaseCoupleModeMediator()
                            coupleParamWrapperPhaseCoupleModeMediator = coupleParamWrapper.getPhaseCoupleModeMediator();
                        }
                        updateLiveDataRegistration(9, coupleParamWrapperPhaseCoupleModeMediator);

                        if (coupleParamWrapperPhaseCoupleModeMediator != null) {
                            // read coupleParamWrapper.getPhaseCoupleModeMediator().getValue()
                            coupleParamWrapperPhaseCoupleModeMediatorGetValue = coupleParamWrapperPhaseCoupleModeMediator.getValue();
                        }
                }
                // Phase value mediator, observed in slot 10, joined the same way as the frequency
                // value.
                if ((dirtyFlags & 0x110400L) != 0) {
                        if (coupleParamWrapper != null) {
                            // read coupleParamWrapper.getPhaseCoupleValueMediator()
                            coupleParamWrapperPhaseCoupleValueMediator = coupleParamWrapper.getPhaseCoupleValueMediator();
                        }
                        updateLiveDataRegistration(10, coupleParamWrapperPhaseCoupleValueMediator);

                        if (coupleParamWrapperPhaseCoupleValueMediator != null) {
                            // read coupleParamWrapper.getPhaseCoupleValueMediator().getValue()
                            coupleParamWrapperPhaseCoupleValueMediatorGetValue = coupleParamWrapperPhaseCoupleValueMediator.getValue();
                        }
                        if (coupleParamWrapperPhaseCoupleValueMediatorGetValue != null) {
                            phaseCoupleValueFirst = coupleParamWrapperPhaseCoupleValueMediatorGetValue.getFirst();
                            phaseCoupleValueSecond = coupleParamWrapperPhaseCoupleValueMediatorGetValue.getSecond();
                        }
                        // read first + second
                        phaseCoupleValueText = phaseCoupleValueFirst + phaseCoupleValueSecond;
                }
                // Frequency mode mediator, observed in slot 13; its value goes to freqCplSpinner.
                if ((dirtyFlags & 0x112000L) != 0) {
                        if (coupleParamWrapper != null) {
                            // read coupleParamWrapper.getFreqCoupleModeMediator()
                            coupleParamWrapperFreqCoupleModeMediator = coupleParamWrapper.getFreqCoupleModeMediator();
                        }
                        updateLiveDataRegistration(13, coupleParamWrapperFreqCoupleModeMediator);

                        if (coupleParamWrapperFreqCoupleModeMediator != null) {
                            // read coupleParamWrapper.getFreqCoupleModeMediator().getValue()
                            coupleParamWrapperFreqCoupleModeMediatorGetValue = coupleParamWrapperFreqCoupleModeMediator.getValue();
                        }
                }
        }

        // coupling is allowed only with two channels available, tracking off, continuous mode and the sync port on the back
        if ((dirtyFlags & 0x10000000L) != 0) {
                // Reached only when the wrapper is not single-channel. It reads the availability
                // quadruple and keeps its first element; safeUnbox turns a null LiveData, a null
                // value or a null element into false.
                if (channelParamWrapper != null) {
                    // read channelParamWrapper.isChannelAvailable()
                    channelParamWrapperIsChannelAvailable = channelParamWrapper.isChannelAvailable();
                }
                // Slot 8 is registered only on this path, so a single-channel setup does not
                // observe availability at all.
                updateLiveDataRegistration(8, channelParamWrapperIsChannelAvailable);

                if (channelParamWrapperIsChannelAvailable != null) {
                    // read channelParamWrapper.isChannelAvailable().getValue()
                    channelParamWrapperIsChannelAvailableGetValue = channelParamWrapperIsChannelAvailable.getValue();
                }
                // read safeUnbox(channelParamWrapper.isChannelAvailable().getValue().getFirst())
                channelParamWrapperIsChannel1Available = androidx.databinding.ViewDataBinding.safeUnbox(channelParamWrapperIsChannelAvailableGetValue != null ? channelParamWrapperIsChannelAvailableGetValue.getFirst() : null);
        }
        // Chain step one: multi-channel and first channel available. When true, bit 0x100000000
        // opens the second-element read; when false, that read is skipped and the second channel
        // stays false.
        if ((dirtyFlags & 0x1cd987L) != 0) {
                multiChannelAndChannel1Available = notUtilityParamWrapperIsSingleChannel ? channelParamWrapperIsChannel1Available : false;
                if (multiChannelAndChannel1Available) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
        }
        // Reads the same slot-8 LiveData again, this time for its second element, and registers
        // the same source in slot 8 again.
        if ((dirtyFlags & 0x100000000L) != 0) {
                if (channelParamWrapper != null) {
                    // read channelParamWrapper.isChannelAvailable()
                    channelParamWrapperIsChannelAvailable = channelParamWrapper.isChannelAvailable();
                }
                updateLiveDataRegistration(8, channelParamWrapperIsChannelAvailable);

                if (channelParamWrapperIsChannelAvailable != null) {
                    // read channelParamWrapper.isChannelAvailable().getValue()
                    channelParamWrapperIsChannelAvailableGetValue = channelParamWrapperIsChannelAvailable.getValue();
                }
                // read safeUnbox(channelParamWrapper.isChannelAvailable().getValue().getSecond())
                channelParamWrapperIsChannel2Available = androidx.databinding.ViewDataBinding.safeUnbox(channelParamWrapperIsChannelAvailableGetValue != null ? channelParamWrapperIsChannelAvailableGetValue.getSecond() : null);
        }
        // Chain step two: both channels available. Bit 0x40000000000 opens the track-type read
        // only when this step is true.
        if ((dirtyFlags & 0x1cd987L) != 0) {
                bothChannelsAvailable = multiChannelAndChannel1Available ? channelParamWrapperIsChannel2Available : false;
                if (bothChannelsAvailable) {
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000000L;
                }
        }
        // Runs only when both channels are available. The third element of the track triple is
        // compared with API_TRACK_OFF's getValue1(); a missing triple or element unboxes to 0
        // before the comparison.
        if ((dirtyFlags & 0x40000000000L) != 0) {
                com.galbero.fgen.data.IntPropertyWrapper channelParamWrapperTrackType = null;
                androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> channelParamWrapperTrackTypeValue = null;
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> channelParamWrapperTrackTypeValueGetValue = null;
                if (channelParamWrapper != null) {
                    // read channelParamWrapper.getTrackType()
                    channelParamWrapperTrackType = channelParamWrapper.getTrackType();
                }
                if (channelParamWrapperTrackType != null) {
                    // read channelParamWrapper.getTrackType().getValue()
                    channelParamWrapperTrackTypeValue = channelParamWrapperTrackType.getValue();
                }
                // Slot 12 is observed only while both channels are available, so track-type
                // changes can rerun the chain only in that state.
                updateLiveDataRegistration(12, channelParamWrapperTrackTypeValue);

                if (channelParamWrapperTrackTypeValue != null) {
                    // read channelParamWrapper.getTrackType().getValue().getValue()
                    channelParamWrapperTrackTypeValueGetValue = channelParamWrapperTrackTypeValue.getValue();
                }
                // read safeUnbox(channelParamWrapper.getTrackType().getValue().getValue().getThird()) == API_TRACK_OFF.getValue1()
                isTrackOff = androidx.databinding.ViewDataBinding.safeUnbox(channelParamWrapperTrackTypeValueGetValue != null ? channelParamWrapperTrackTypeValueGetValue.getThird() : null) == com.galbero.fgen.cil.TApiOutputTrackEnum.API_TRACK_OFF.getValue1();
        }
        // Chain step three: both channels available and tracking off. Bit 0x4000000 opens the
        // mode-type read.
        if ((dirtyFlags & 0x1cd987L) != 0) {
                channelsAvailableAndTrackOff = bothChannelsAvailable ? isTrackOff : false;
                if (channelsAvailableAndTrackOff) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
        }
        // The third element of the mode triple is compared with API_MODE_CONT's getValue1(), and a
        // missing value again unboxes to 0.
        if ((dirtyFlags & 0x4000000L) != 0) {
                com.galbero.fgen.data.IntPropertyWrapper channelParamWrapperModeType = null;
                androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> channelParamWrapperModeTypeValue = null;
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> channelParamWrapperModeTypeValueGetValue = null;
                if (channelParamWrapper != null) {
                    // read channelParamWrapper.getModeType()
                    channelParamWrapperModeType = channelParamWrapper.getModeType();
                }
                if (channelParamWrapperModeType != null) {
                    // read channelParamWrapper.getModeType().getValue()
                    channelParamWrapperModeTypeValue = channelParamWrapperModeType.getValue();
                }
                updateLiveDataRegistration(1, channelParamWrapperModeTypeValue);

                if (channelParamWrapperModeTypeValue != null) {
                    // read channelParamWrapper.getModeType().getValue().getValue()
                    channelParamWrapperModeTypeValueGetValue = channelParamWrapperModeTypeValue.getValue();
                }
                // read safeUnbox(channelParamWrapper.getModeType().getValue().getValue().getThird()) == API_MODE_CONT.getValue1()
                isModeCont = androidx.databinding.ViewDataBinding.safeUnbox(channelParamWrapperModeTypeValueGetValue != null ? channelParamWrapperModeTypeValueGetValue.getThird() : null) == com.galbero.fgen.cil.TApiSysModeEnum.API_MODE_CONT.getValue1();
        }
        // Chain step four: the previous conditions plus continuous mode. Bit 0x10000000000 opens
        // the sync-port read.
        if ((dirtyFlags & 0x1cd987L) != 0) {
                trackOffAndModeCont = channelsAvailableAndTrackOff ? isModeCont : false;
                if (trackOffAndModeCont) {
                    dirtyFlags |= 0x10000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                }
        }
        // The third element of the sync-port triple is compared with API_SYNC_BACK's getValue1(),
        // and the LiveData is observed in slot 2.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                com.galbero.fgen.data.IntPropertyWrapper outputParamWrapperSyncPort = null;
                androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> outputParamWrapperSyncPortValue = null;
                kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> outputParamWrapperSyncPortValueGetValue = null;
                if (outputParamWrapper != null) {
                    // read outputParamWrapper.getSyncPort()
                    outputParamWrapperSyncPort = outputParamWrapper.getSyncPort();
                }
                if (outputParamWrapperSyncPort != null) {
                    // read outputParamWrapper.getSyncPort().getValue()
                    outputParamWrapperSyncPortValue = outputParamWrapperSyncPort.getValue();
                }
                updateLiveDataRegistration(2, outputParamWrapperSyncPortValue);

                if (outputParamWrapperSyncPortValue != null) {
                    // read outputParamWrapper.getSyncPort().getValue().getValue()
                    outputParamWrapperSyncPortValueGetValue = outputParamWrapperSyncPortValue.getValue();
                }
                // read safeUnbox(outputParamWrapper.getSyncPort().getValue().getValue().getThird()) == API_SYNC_BACK.getValue1()
                isSyncBack = androidx.databinding.ViewDataBinding.safeUnbox(outputParamWrapperSyncPortValueGetValue != null ? outputParamWrapperSyncPortValueGetValue.getThird() : null) == com.galbero.fgen.cil.TapiOutputSyncPortEnum.API_SYNC_BACK.getValue1();
        }
        // Last chain step. Each row's branch bit is set only when that row's own mask matches the
        // dirty bits, so a slot-0 change alone (0x1) sets only the phase bit and never reads
        // frequency or amplitude availability.
        if ((dirtyFlags & 0x1cd987L) != 0) {
                couplingAllowed = trackOffAndModeCont ? isSyncBack : false;
                // Frequency row: 0x400000 opens the isFreqCoupleAvailable read below.
                if ((dirtyFlags & 0x1cd186L) != 0) {
                    if (couplingAllowed) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Amplitude row: 0x40000000 opens the isAmplCoupleAvailable read.
                if ((dirtyFlags & 0x1cd906L) != 0) {
                    if (couplingAllowed) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Phase row: 0x1000000000 opens the isPhaseCoupleAvailable read.
                if ((dirtyFlags & 0x1cd107L) != 0) {
                    if (couplingAllowed) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
        }
        // Guard on the union of the three allowed bits. When coupling is not allowed, none of them
        // is set, so the display availability LiveData are neither read nor registered, and each
        // row's flag keeps its false default.
        if ((dirtyFlags & 0x1040400000L) != 0) {

                if ((dirtyFlags & 0x1000000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isPhaseCoupleAvailable = null;
                        if (displayParamWrapper != null) {
                            // read displayParamWrapper.isPhaseCoupleAvailable()
                            isPhaseCoupleAvailable = displayParamWrapper.isPhaseCoupleAvailable();
                        }
                        // Slot 0 observes phase availability only while coupling is allowed; a
                        // null value unboxes to false.
                        updateLiveDataRegistration(0, isPhaseCoupleAvailable);

                        // read safeUnbox(displayParamWrapper.isPhaseCoupleAvailable().getValue())
                        displayParamWrapperIsPhaseCoupleAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isPhaseCoupleAvailable != null ? isPhaseCoupleAvailable.getValue() : null);
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isFreqCoupleAvailable = null;
                        if (displayParamWrapper != null) {
                            // read displayParamWrapper.isFreqCoupleAvailable()
                            isFreqCoupleAvailable = displayParamWrapper.isFreqCoupleAvailable();
                        }
                        // Slot 7 observes frequency availability under the same condition.
                        updateLiveDataRegistration(7, isFreqCoupleAvailable);

                        // read safeUnbox(displayParamWrapper.isFreqCoupleAvailable().getValue())
                        displayParamWrapperIsFreqCoupleAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isFreqCoupleAvailable != null ? isFreqCoupleAvailable.getValue() : null);
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isAmplCoupleAvailable = null;
                        if (displayParamWrapper != null) {
                            // read displayParamWrapper.isAmplCoupleAvailable()
                            isAmplCoupleAvailable = displayParamWrapper.isAmplCoupleAvailable();
                        }
                        // Slot 11 observes amplitude availability under the same condition.
                        updateLiveDataRegistration(11, isAmplCoupleAvailable);

                        // read safeUnbox(displayParamWrapper.isAmplCoupleAvailable().getValue())
                        displayParamWrapperIsAmplCoupleAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isAmplCoupleAvailable != null ? isAmplCoupleAvailable.getValue() : null);
                }
        }
        // A row is enabled only when coupling is allowed and the row's own availability is true,
        // and this also picks its alpha: 1.0 when enabled, 0.5 otherwise. For example, allowed
        // true with availability false gives a disabled row at 0.5.
        if ((dirtyFlags & 0x1cd186L) != 0) {
                freqCoupleEnabled = couplingAllowed ? displayParamWrapperIsFreqCoupleAvailable : false;
                if (freqCoupleEnabled) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
                freqCoupleAlpha = freqCoupleEnabled ? 1.0F : 0.5F;
        }
        // Same rule for the amplitude row, using the isAmplCoupleAvailable result.
        if ((dirtyFlags & 0x1cd906L) != 0) {
                amplCoupleEnabled = couplingAllowed ? displayParamWrapperIsAmplCoupleAvailable : false;
                if (amplCoupleEnabled) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
                amplCoupleAlpha = amplCoupleEnabled ? 1.0F : 0.5F;
        }
        // Same rule for the phase row, using the isPhaseCoupleAvailable result.
        if ((dirtyFlags & 0x1cd107L) != 0) {
                phaseCoupleEnabled = couplingAllowed ? displayParamWrapperIsPhaseCoupleAvailable : false;
                if (phaseCoupleEnabled) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
                phaseCoupleAlpha = phaseCoupleEnabled ? 1.0F : 0.5F;
        }
        // batch finished
        if ((dirtyFlags & 0x1cd906L) != 0) {
            // View.setAlpha exists only from API 11, so on older builds the row's enabled state
            // changes without dimming.
            if (getBuildSdkInt() >= 11) {
                this.ampCplEdit.setAlpha(amplCoupleAlpha);
                this.ampCplSpinner.setAlpha(amplCoupleAlpha);
            }
            // The edit and spinner of a row share one enabled state, so the row switches on or off
            // as a unit.
            this.ampCplEdit.setEnabled(amplCoupleEnabled);
            this.ampCplSpinner.setEnabled(amplCoupleEnabled);
        }
        if ((dirtyFlags & 0x110040L) != 0) {
            // The value text is written under its own mask, independently of enabled state, so a
            // disabled row still shows the current value.
            com.galbero.fgen.util.UtilKt.setText(this.ampCplEdit, amplCoupleValueText);
        }
        if ((dirtyFlags & 0x110020L) != 0) {
            // Shows the amplitude mode string, which may be null when the mediator or wrapper is
            // missing.
            com.galbero.fgen.util.UtilKt.setText(this.ampCplSpinner, coupleParamWrapperAmplCoupleModeMediatorGetValue);
        }
        if ((dirtyFlags & 0x104010L) != 0) {
            // Shows the selected-channel string on the base-channel spinner under mask 0x104010.
            com.galbero.fgen.util.UtilKt.setText(this.cplBaseSpinner, utilityParamWrapperSelectedChannelValueGetValue);
        }
        if ((dirtyFlags & 0x1cd186L) != 0) {
            if (getBuildSdkInt() >= 11) {
                // Alpha for the frequency row, guarded by the same API check as the amplitude row.
                this.freqCplEdit.setAlpha(freqCoupleAlpha);
                this.freqCplSpinner.setAlpha(freqCoupleAlpha);
            }
            this.freqCplEdit.setEnabled(freqCoupleEnabled);
            this.freqCplSpinner.setEnabled(freqCoupleEnabled);
        }
        if ((dirtyFlags & 0x110008L) != 0) {
            // Shows the joined frequency value text.
            com.galbero.fgen.util.UtilKt.setText(this.freqCplEdit, freqCoupleValueText);
        }
        if ((dirtyFlags & 0x112000L) != 0) {
            // Shows the frequency mode string.
            com.galbero.fgen.util.UtilKt.setText(this.freqCplSpinner, coupleParamWrapperFreqCoupleModeMediatorGetValue);
        }
        if ((dirtyFlags & 0x1cd107L) != 0) {
            if (getBuildSdkInt() >= 11) {
                // Alpha for the phase row, guarded by the same API check.
                this.phaseCplEdit.setAlpha(phaseCoupleAlpha);
                this.phaseCplSpinner.setAlpha(phaseCoupleAlpha);
            }
            this.phaseCplEdit.setEnabled(phaseCoupleEnabled);
            this.phaseCplSpinner.setEnabled(phaseCoupleEnabled);
        }
        if ((dirtyFlags & 0x110400L) != 0) {
            // Shows the joined phase value text.
            com.galbero.fgen.util.UtilKt.setText(this.phaseCplEdit, phaseCoupleValueText);
        }
        if ((dirtyFlags & 0x110200L) != 0) {
            // Shows the phase mode string, the last write of the pass.
            com.galbero.fgen.util.UtilKt.setText(this.phaseCplSpinner, coupleParamWrapperPhaseCoupleModeMediatorGetValue);
        }
    }
}
