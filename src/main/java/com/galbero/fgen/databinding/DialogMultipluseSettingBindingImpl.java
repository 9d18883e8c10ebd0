/*
 * Keeps the dialog_multipluse_setting views in step with a channel number and a
 * SequenceParamWrapper: it builds the title, fills the delay and edge-time text, shows or hides
 * one view based on the pulse count, and sets the apply button's enabled state and alpha. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes a snapshot of those bits and recomputes only the views whose inputs changed. Each LiveData
 * it reads is observed under a local field id from 0 to 4, which onFieldChange maps back to its
 * bit. Method code reads and writes mDirtyFlags only inside synchronized(this).
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.util.UtilKt;

public class DialogMultipluseSettingBindingImpl extends DialogMultipluseSettingBinding {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 14 of the bindings array; these views are exposed as fields, but
     * executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 are taken by the views found through their binding tags, so id-mapped slots
        // start at 6; the 15 passed to mapBindings covers slots 0 to 14.
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.bgView, 7);
        sViewsWithIds.put(R.id.delayText, 8);
        sViewsWithIds.put(R.id.edgeTimeText, 9);
        sViewsWithIds.put(R.id.pulseCountText, 10);
        sViewsWithIds.put(R.id.pulseCountEdit, 11);
        sViewsWithIds.put(R.id.spacingText, 12);
        sViewsWithIds.put(R.id.snEdit, 13);
        sViewsWithIds.put(R.id.tableCompose, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public DialogMultipluseSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 15-element array, placing
        // tagged views by their tag index and id-only views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogMultipluseSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable slots used by updateLiveDataRegistration and
        // onFieldChange. The casts follow the base constructor's order: slot 5 is applyButton, 2
        // is delayEdit, 3 is edgeTimeEdit, 1 is title and 14 is the ComposeView.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // The views in slots 0 to 5 were found by their tags, and the tags are cleared once they
        // are mapped; setRootTag then stores this binding on the root so the binding can be looked
        // up again from that view.
        this.applyButton.setTag(null);
        this.delayEdit.setTag(null);
        this.edgeTimeEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first full bind even before any variable is set: with a null wrapper the
        // delay and edge-time text become "nullnull", the pulse-count view is GONE, the apply
        // button is enabled at alpha 1, and the title ends in 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 7 (0x80) is part of every mask executeBindings
                // tests, so it alone forces every group to recompute, and any older bits add
                // nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id; an id this layout does not declare leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        if (BR.param == variableId) {
            setParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) variable);
        }
        else if (BR.channelID == variableId) {
            // The cast to Integer is auto-unboxed into the int parameter, so passing null here
            // throws NullPointerException.
            setChannelID((java.lang.Integer) variable);
        }
        else if (BR.sequenceParamWrapper == variableId) {
            setSequenceParamWrapper((com.galbero.fgen.data.seq.SequenceParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable com.galbero.fgen.dialog.keyboard.KeyboardParam Param) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mParam, so this setter changes no view.
        this.mParam = Param;
    }

    @Override
    public void setChannelID(int ChannelID) {
        // Bit 5 (0x20) is covered only by the 0xa0 mask, so a new channel rebuilds just the title.
        // notifyPropertyChanged tells property listeners about the change, and requestRebind
        // schedules executeBindings.
        this.mChannelID = ChannelID;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.channelID);
        super.requestRebind();
    }

    @Override
    public void setSequenceParamWrapper(@Nullable com.galbero.fgen.data.seq.SequenceParamWrapper SequenceParamWrapper) {
        // Bit 6 (0x40) is in masks 0xc4, 0xd0, 0xc1 and 0xc2, so swapping the wrapper recomputes
        // all four derived groups and moves each LiveData observer onto the new wrapper's objects;
        // the title is not touched.
        this.mSequenceParamWrapper = SequenceParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.sequenceParamWrapper);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration: 0 pulse count, 1
        // edge time, 2 delay, 4 apply availability; 3 is routed to onChangeParam. A true result
        // makes the base class request a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSequenceParamWrapperPulseCountValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeSequenceParamWrapperMPulseEdgeTimeValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeSequenceParamWrapperMPulseDelayValue((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) object, fieldId);
            case 4 :
                return onChangeSequenceParamWrapperPulseApplyAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperPulseCountValue(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> SequenceParamWrapperPulseCountValue, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 (0x1); any other property id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperMPulseEdgeTimeValue(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> SequenceParamWrapperMPulseEdgeTimeValue, int fieldId) {
        // Same rule as above, setting bit 1 (0x2) for the edge-time value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperMPulseDelayValue(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> SequenceParamWrapperMPulseDelayValue, int fieldId) {
        // Same rule, setting bit 2 (0x4) for the delay value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param, int fieldId) {
        // Same rule, setting bit 3 (0x8); no mask in executeBindings includes this bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSequenceParamWrapperPulseApplyAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SequenceParamWrapperPulseApplyAvailable, int fieldId) {
        // Same rule, setting bit 4 (0x10) for the apply button's availability.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost. The local copy also
        // gains branch bits 0x100 to 0x2000, which last only for this call.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every group in this pass sees the same channel and wrapper.
        int channelID = mChannelID;
        com.galbero.fgen.data.seq.SequenceParamWrapper sequenceParamWrapper = mSequenceParamWrapper;
        java.lang.String titleAndroidStringFgenMsgFgenMultiPulseSettingTitleAndroidStringFgenApiFgenSourceSequenceChannelString = null;
        com.galbero.fgen.data.DoublePropertyWrapper sequenceParamWrapperPulseCount = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> sequenceParamWrapperPulseCountValueGet = null;
        kotlin.Pair<java.lang.String, java.lang.String> sequenceParamWrapperPulseCountValue = null;
        java.lang.String sequenceParamWrapperPulseCountValueSequenceParamWrapperPulseCountValueFirst = null;
        boolean sequenceParamWrapperPulseCountValueGetFirstNull = false;
        boolean sequenceParamWrapperPulseCountValueInt2Boolean = false;
        int sequenceParamWrapperPulseCountValueGetInt2ViewGONEViewGONE = 0;
        int sequenceParamWrapperPulseCountValueGetFirstNullInt1 = 0;
        com.galbero.fgen.data.BooleanPropertyWrapper sequenceParamWrapperPulseApply = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sequenceParamWrapperPulseApplyAvailableLiveData = null;
        float pulseApplySetApplyEnabledApplyButtonApplyButtonFloat10Float05 = 0;
        boolean pulseApplySetApplyEnabledApplyButtonApplyButtonSafeUnboxSequenceParamWrapperPulseApplyAvailableValue = false;
        com.galbero.fgen.data.DoublePropertyWrapper sequenceParamWrapperMPulseEdgeTime = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> sequenceParamWrapperMPulseEdgeTimeValueGet = null;
        kotlin.Pair<java.lang.String, java.lang.String> sequenceParamWrapperMPulseEdgeTimeValue = null;
        java.lang.String sequenceParamWrapperMPulseEdgeTimeValueSequenceParamWrapperMPulseEdgeTimeValueFirst = null;
        java.lang.String sequenceParamWrapperMPulseEdgeTimeValueSecond = null;
        java.lang.String sequenceParamWrapperMPulseEdgeTimeValueSequenceParamWrapperMPulseEdgeTimeValue = null;
        com.galbero.fgen.data.DoublePropertyWrapper sequenceParamWrapperMPulseDelay = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.String>> sequenceParamWrapperMPulseDelayValueGet = null;
        kotlin.Pair<java.lang.String, java.lang.String> sequenceParamWrapperMPulseDelayValue = null;
        java.lang.String sequenceParamWrapperMPulseDelayValueSequenceParamWrapperMPulseDelayValueFirst = null;
        java.lang.String sequenceParamWrapperMPulseDelayValueSecond = null;
        java.lang.String sequenceParamWrapperMPulseDelayValueSequenceParamWrapperMPulseDelayValue = null;

        // 0xa0 is bit 7 or bit 5. Example: with channelID 3 the title is the first string, then "
        // — ", then the second string, then "3".
        if ((dirtyFlags & 0xa0L) != 0) {
            // read msg_fgen_multi_pulse_setting + " — " + getString(api_fgen_source_sequence_channel) + channelID
            titleAndroidStringFgenMsgFgenMultiPulseSettingTitleAndroidStringFgenApiFgenSourceSequenceChannelString = (this.title.getResources().getString(R.string.msg_fgen_multi_pulse_setting)) + (" — ") + (this.title.getResources().getString(R.string.api_fgen_source_sequence_channel)) + (channelID);
        }
        // 0xd7 is the union of the four wrapper groups below (bits 7, 6, 4, 2, 1, 0), so none of
        // them run when only the channel changed.
        if ((dirtyFlags & 0xd7L) != 0) {
            // 0xc4 is bit 7, 6 or 2. The chain from wrapper to DoublePropertyWrapper to LiveData
            // to Pair is null-checked at each step, and any null leaves both parts null.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.mPulseDelay
                    sequenceParamWrapperMPulseDelay = sequenceParamWrapper.getMPulseDelay();
                }
                if (sequenceParamWrapperMPulseDelay != null) {
                    // read sequenceParamWrapper.mPulseDelay.value
                    sequenceParamWrapperMPulseDelayValueGet = sequenceParamWrapperMPulseDelay.getValue();
                }
                // Registration comes before reading the value: it moves the slot 2 observer onto
                // the current LiveData, or drops it when that LiveData is null, so a later change
                // to this LiveData calls onFieldChange(2).
                updateLiveDataRegistration(2, sequenceParamWrapperMPulseDelayValueGet);
                if (sequenceParamWrapperMPulseDelayValueGet != null) {
                    // read sequenceParamWrapper.mPulseDelay.value.getValue()
                    sequenceParamWrapperMPulseDelayValue = sequenceParamWrapperMPulseDelayValueGet.getValue();
                }
                // The text is first followed directly by second: a Pair of "12" and "34" gives
                // "1234". A null Pair leaves both parts null, and Java string concatenation then
                // yields "nullnull".
                if (sequenceParamWrapperMPulseDelayValue != null) {
                    sequenceParamWrapperMPulseDelayValueSecond = sequenceParamWrapperMPulseDelayValue.getSecond();
                    sequenceParamWrapperMPulseDelayValueSequenceParamWrapperMPulseDelayValueFirst = sequenceParamWrapperMPulseDelayValue.getFirst();
                }
                // read sequenceParamWrapper.mPulseDelay.value.first + sequenceParamWrapper.mPulseDelay.value.second
                sequenceParamWrapperMPulseDelayValueSequenceParamWrapperMPulseDelayValue = (sequenceParamWrapperMPulseDelayValueSequenceParamWrapperMPulseDelayValueFirst) + (sequenceParamWrapperMPulseDelayValueSecond);
            }
            // 0xd0 is bit 7, 6 or 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.pulseApply
                    sequenceParamWrapperPulseApply = sequenceParamWrapper.getPulseApply();
                }
                if (sequenceParamWrapperPulseApply != null) {
                    // read sequenceParamWrapper.pulseApply.available
                    sequenceParamWrapperPulseApplyAvailableLiveData = sequenceParamWrapperPulseApply.getAvailable();
                }
                // Slot 4 follows the availability LiveData. Its value goes through safeUnbox,
                // which turns a null Boolean, or a missing LiveData, into false, and the result is
                // then negated.
                updateLiveDataRegistration(4, sequenceParamWrapperPulseApplyAvailableLiveData);

                // read !(sequenceParamWrapper.pulseApply.available.value ?: false)
                pulseApplySetApplyEnabledApplyButtonApplyButtonSafeUnboxSequenceParamWrapperPulseApplyAvailableValue = !androidx.databinding.ViewDataBinding.safeUnbox(sequenceParamWrapperPulseApplyAvailableLiveData != null ? sequenceParamWrapperPulseApplyAvailableLiveData.getValue() : null);
                // Records which way the negation went: 0x800 when the button will be enabled,
                // 0x400 when not. Example: available false or null gives enabled and alpha 1.0;
                // available true gives disabled and alpha 0.5.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(pulseApplySetApplyEnabledApplyButtonApplyButtonSafeUnboxSequenceParamWrapperPulseApplyAvailableValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read !(pulseApply.available.value ?: false) ? 1f : 0.5f
                pulseApplySetApplyEnabledApplyButtonApplyButtonFloat10Float05 = ((pulseApplySetApplyEnabledApplyButtonApplyButtonSafeUnboxSequenceParamWrapperPulseApplyAvailableValue) ? (1.0f) : (0.5f));
            }
            // 0xc1 is bit 7, 6 or 0.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.pulseCount
                    sequenceParamWrapperPulseCount = sequenceParamWrapper.getPulseCount();
                }
                if (sequenceParamWrapperPulseCount != null) {
                    // read sequenceParamWrapper.pulseCount.value
                    sequenceParamWrapperPulseCountValueGet = sequenceParamWrapperPulseCount.getValue();
                }
                // Same registration order as for the delay: slot 0 follows the pulse-count
                // LiveData before its value is read.
                updateLiveDataRegistration(0, sequenceParamWrapperPulseCountValueGet);
                if (sequenceParamWrapperPulseCountValueGet != null) {
                    // read sequenceParamWrapper.pulseCount.value.getValue()
                    sequenceParamWrapperPulseCountValue = sequenceParamWrapperPulseCountValueGet.getValue();
                }
                if (sequenceParamWrapperPulseCountValue != null) {
                    // read sequenceParamWrapper.pulseCount.value.first
                    sequenceParamWrapperPulseCountValueSequenceParamWrapperPulseCountValueFirst = sequenceParamWrapperPulseCountValue.getFirst();
                }
                // read sequenceParamWrapper.pulseCount.value.first == null
                sequenceParamWrapperPulseCountValueGetFirstNull = sequenceParamWrapperPulseCountValueSequenceParamWrapperPulseCountValueFirst == null;
                // 0x2000 marks a null first part and 0x1000 a non-null one; only 0x1000 lets the
                // parse below run, so null text never reaches parseInt.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(sequenceParamWrapperPulseCountValueGetFirstNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (sequenceParamWrapper != null) {
                    // read sequenceParamWrapper.mPulseEdgeTime
                    sequenceParamWrapperMPulseEdgeTime = sequenceParamWrapper.getMPulseEdgeTime();
                }
                if (sequenceParamWrapperMPulseEdgeTime != null) {
                    // read sequenceParamWrapper.mPulseEdgeTime.value
                    sequenceParamWrapperMPulseEdgeTimeValueGet = sequenceParamWrapperMPulseEdgeTime.getValue();
                }
                updateLiveDataRegistration(1, sequenceParamWrapperMPulseEdgeTimeValueGet);
                if (sequenceParamWrapperMPulseEdgeTimeValueGet != null) {
                    // read sequenceParamWrapper.mPulseEdgeTime.value.getValue()
                    sequenceParamWrapperMPulseEdgeTimeValue = sequenceParamWrapperMPulseEdgeTimeValueGet.getValue();
                }
                if (sequenceParamWrapperMPulseEdgeTimeValue != null) {
                    sequenceParamWrapperMPulseEdgeTimeValueSequenceParamWrapperMPulseEdgeTimeValueFirst = sequenceParamWrapperMPulseEdgeTimeValue.getFirst();
                    sequenceParamWrapperMPulseEdgeTimeValueSecond = sequenceParamWrapperMPulseEdgeTimeValue.getSecond();
                }
                // read sequenceParamWrapper.mPulseEdgeTime.value.first + sequenceParamWrapper.mPulseEdgeTime.value.second
                sequenceParamWrapperMPulseEdgeTimeValueSequenceParamWrapperMPulseEdgeTimeValue = (sequenceParamWrapperMPulseEdgeTimeValueSequenceParamWrapperMPulseEdgeTimeValueFirst) + (sequenceParamWrapperMPulseEdgeTimeValueSecond);
            }
        }

        // Example: first "  7 " trims to "7", 7 > 5 gives VISIBLE and branch bit 0x200; "5" gives
        // GONE and 0x100. Text that is not a plain integer, such as "" or "7.5", makes
        // Integer.parseInt throw NumberFormatException.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read (sequenceParamWrapper.pulseCount.value.first.trim().toInt() > 5)
            sequenceParamWrapperPulseCountValueInt2Boolean = (java.lang.Integer.parseInt(sequenceParamWrapperPulseCountValueSequenceParamWrapperPulseCountValueFirst != null ? sequenceParamWrapperPulseCountValueSequenceParamWrapperPulseCountValueFirst.trim() : null) > 5);
            if((dirtyFlags & 0x1000L) != 0) {
                if(sequenceParamWrapperPulseCountValueInt2Boolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read (sequenceParamWrapper.pulseCount.value.first.trim().toInt() > 5) ? View.VISIBLE : View.GONE
            sequenceParamWrapperPulseCountValueGetInt2ViewGONEViewGONE = ((sequenceParamWrapperPulseCountValueInt2Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A null first part gives GONE; otherwise the count test above decides. So "9" gives
        // VISIBLE, while "3" or null gives GONE.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read (sequenceParamWrapper.pulseCount.value.first == null) ? View.GONE : (count > 5 ? View.VISIBLE : View.GONE)
            sequenceParamWrapperPulseCountValueGetFirstNullInt1 = ((sequenceParamWrapperPulseCountValueGetFirstNull) ? (android.view.View.GONE) : (sequenceParamWrapperPulseCountValueGetInt2ViewGONEViewGONE));
        }

        // The button is updated whenever the availability or the wrapper changes, or on a full
        // bind. setAlpha exists only from API 11, so the SDK check guards it, while setEnabled
        // always runs.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api >= 11
            if (getBuildSdkInt() >= 11) {
                this.applyButton.setAlpha(pulseApplySetApplyEnabledApplyButtonApplyButtonFloat10Float05);
            }
            this.applyButton.setEnabled(pulseApplySetApplyEnabledApplyButtonApplyButtonSafeUnboxSequenceParamWrapperPulseApplyAvailableValue);
        }
        // The delay text is written only when its group was recomputed, so a stale local null
        // never overwrites the view.
        if ((dirtyFlags & 0xc4L) != 0) {
            UtilKt.setText(this.delayEdit, sequenceParamWrapperMPulseDelayValueSequenceParamWrapperMPulseDelayValue);
        }
        // Same rule for the edge-time text, keyed on bit 1 with bits 6 and 7.
        if ((dirtyFlags & 0xc2L) != 0) {
            UtilKt.setText(this.edgeTimeEdit, sequenceParamWrapperMPulseEdgeTimeValueSequenceParamWrapperMPulseEdgeTimeValue);
        }
        // mboundView4 is the tagged view in slot 4; its visibility follows the pulse-count rule
        // computed above.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView4.setVisibility(sequenceParamWrapperPulseCountValueGetFirstNullInt1);
        }
        // The title is refreshed only on a full bind or a channel change.
        if ((dirtyFlags & 0xa0L) != 0) {
            UtilKt.setText(this.title, titleAndroidStringFgenMsgFgenMultiPulseSettingTitleAndroidStringFgenApiFgenSourceSequenceChannelString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sequenceParamWrapper.pulseCount.value
        flag 1 (0x2L): sequenceParamWrapper.mPulseEdgeTime.value
        flag 2 (0x4L): sequenceParamWrapper.mPulseDelay.value
        flag 3 (0x8L): param
        flag 4 (0x10L): sequenceParamWrapper.pulseApply.available
        flag 5 (0x20L): channelID
        flag 6 (0x40L): sequenceParamWrapper
        flag 7 (0x80L): null
        flag 8 (0x100L): (pulseCount.value.first.trim().toInt() > 5) == false
        flag 9 (0x200L): (pulseCount.value.first.trim().toInt() > 5) == true
        flag 10 (0x400L): !pulseApply.available == false
        flag 11 (0x800L): !pulseApply.available == true
        flag 12 (0x1000L): (pulseCount.value.first == null) == false
        flag 13 (0x2000L): (pulseCount.value.first == null) == true
    flag mapping end*/
}
