/*
 * Concrete binding for the activity_galbero_qi_qiu_key_test layout. The public constructor has the
 * library walk the inflated tree into a 75-slot array and hands each slot to the parent
 * constructor. Setters update a variable, set a bit in mDirtyFlags under this object's lock and
 * ask for a rebind. executeBindings then copies and clears the flags and, when a listener or
 * full-rebind bit is set, gives one click listener to 66 views. The UtilityParamWrapper setter
 * only stores its value and sets no flag, so it never leads to a view update in this class.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public class ActivityGalberoQiQiuKeyTestBindingImpl extends ActivityGalberoQiQiuKeyTestBinding {

    /**
     * Null because the layout pulls in no <include> bindings that need separate mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots in the bindings array.
        // Slots 67 through 74 are used here, above the 0 to 66 range that mapBindings fills from
        // the binding tags written into the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertLine1, 67);
        sViewsWithIds.put(R.id.horLineBottom, 68);
        sViewsWithIds.put(R.id.view1, 69);
        sViewsWithIds.put(R.id.bgView, 70);
        sViewsWithIds.put(R.id.view2, 71);
        sViewsWithIds.put(R.id.keyBg, 72);
        sViewsWithIds.put(R.id.center_guideline, 73);
        sViewsWithIds.put(R.id.center_number, 74);
    }

    /**
     * The root ConstraintLayout in slot 0. It is kept privately and never given a listener.
     */
    private final ConstraintLayout mboundView0;
    // 0x2L: onClickListener changed, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    /**
     * 75 is the size of the bindings array, one slot for each of indices 0 through 74. It must
     * cover the highest index used in sViewsWithIds and in the constructor below.
     */
    public ActivityGalberoQiQiuKeyTestBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads a fixed slot, and the order matches the parent constructor's parameters. For
     * example alignText comes from slot 25 and bgView from slot 70. Changing an index gives a
     * field the wrong view or throws ClassCastException if the type differs.
     */
    private ActivityGalberoQiQiuKeyTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[70]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[74]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[68]
            , (android.view.View) bindings[72]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (android.view.View) bindings[71]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the binding tags written into the layout, so these views no longer carry the
        // markers that mapBindings read during setup.
        this.alignText.setTag(null);
        this.amplitudeHighText.setTag(null);
        this.arbText.setTag(null);
        this.bottomText.setTag(null);
        this.burstText.setTag(null);
        this.centerDisplayNumberText.setTag(null);
        this.centerRotationLeftText.setTag(null);
        this.centerRotationRightText.setTag(null);
        this.copyText.setTag(null);
        this.defaultText.setTag(null);
        this.eightChan1Text.setTag(null);
        this.eightChan2Text.setTag(null);
        this.eightChan3Text.setTag(null);
        this.eightChan4Text.setTag(null);
        this.eightChan5Text.setTag(null);
        this.eightChan6Text.setTag(null);
        this.eightChan7Text.setTag(null);
        this.eightChan8Text.setTag(null);
        this.eightText.setTag(null);
        this.exitText.setTag(null);
        this.fiveText.setTag(null);
        this.fourChan1OnOffText.setTag(null);
        this.fourChan1Text.setTag(null);
        this.fourChan2OnOffText.setTag(null);
        this.fourChan2Text.setTag(null);
        this.fourChan3OnOffText.setTag(null);
        this.fourChan3Text.setTag(null);
        this.fourChan4OnOffText.setTag(null);
        this.fourChan4Text.setTag(null);
        this.fourText.setTag(null);
        this.freqPeriText.setTag(null);
        this.gnText.setTag(null);
        this.helpText.setTag(null);
        this.kmText.setTag(null);
        this.leftText.setTag(null);
        // Read here instead of earlier because the parent constructor takes no parameter for the
        // root layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modText.setTag(null);
        this.muText.setTag(null);
        this.nineText.setTag(null);
        this.noiseText.setTag(null);
        this.offsetLowText.setTag(null);
        this.oneText.setTag(null);
        this.phaseDelayText.setTag(null);
        this.plusMinusText.setTag(null);
        this.pointText.setTag(null);
        this.pulseText.setTag(null);
        this.rampText.setTag(null);
        this.rightText.setTag(null);
        this.saveRecallText.setTag(null);
        this.seqText.setTag(null);
        this.sevenText.setTag(null);
        this.sineText.setTag(null);
        this.sixText.setTag(null);
        this.squareText.setTag(null);
        this.sweepText.setTag(null);
        this.threeText.setTag(null);
        this.topText.setTag(null);
        this.touchOffText.setTag(null);
        this.triggerText.setTag(null);
        this.twoChan1OnOffText.setTag(null);
        this.twoChan1Text.setTag(null);
        this.twoChan2OnOffText.setTag(null);
        this.twoChan2Text.setTag(null);
        this.twoText.setTag(null);
        this.utilityText.setTag(null);
        this.x1Text.setTag(null);
        this.zeroText.setTag(null);
        // Links the root view to this binding, so a later bind on the same root returns this
        // instance rather than mapping the tree again.
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first pass, so listeners are applied once
        // the view is attached, before any variable is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4 instead of OR-ing. This is harmless because the 0x4 check
     * in executeBindings covers every view that 0x2 covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock so that scheduling never runs while the flag lock is held.
        requestRebind();
    }

    /**
     * True while any dirty bit remains, meaning from construction or a setter call until
     * executeBindings clears the flags.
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
     * Dispatches a BR variable id to the typed setter. A value of the wrong type throws
     * ClassCastException from the cast instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((UtilityParamWrapper) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids are rejected without changing any state, so callers can check the result
            // to tell whether this layout declares the variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, so nothing visible
     * changes when the wrapper is replaced.
     */
    @Override
    public void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // OR keeps any bit already pending, so a full rebind requested earlier is not narrowed
            // to a listener-only update.
            mDirtyFlags |= 0x2L;
        }
        // Notifies any property-change callbacks registered on this binding that the listener
        // variable changed.
        notifyPropertyChanged(BR.onClickListener);
        // Schedules executeBindings, which picks up the new listener through the 0x2 bit.
        super.requestRebind();
    }

    /**
     * Returns false because the constructor passes 0 as the local field count, so no observable
     * field is watched and no field change can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the scheduled pass. It takes its work only from the flags captured at the start, so
     * a setter call during this method sets a fresh bit and leads to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a bit set by a concurrent setter is either
        // seen in this pass or left for the next one, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every view gets the same listener even if the field
        // changes partway through the loop.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 combines the listener bit 0x2 and the full-rebind bit 0x4. For example, after
        // setOnClickListener the flags are 0x2 and 0x2 & 0x6 = 2, so this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null listener, each of these 66 views has its click listener removed. The
            // views mapped through sViewsWithIds and the root are skipped.
            this.alignText.setOnClickListener(onClickListener);
            this.amplitudeHighText.setOnClickListener(onClickListener);
            this.arbText.setOnClickListener(onClickListener);
            this.bottomText.setOnClickListener(onClickListener);
            this.burstText.setOnClickListener(onClickListener);
            this.centerDisplayNumberText.setOnClickListener(onClickListener);
            this.centerRotationLeftText.setOnClickListener(onClickListener);
            this.centerRotationRightText.setOnClickListener(onClickListener);
            this.copyText.setOnClickListener(onClickListener);
            this.defaultText.setOnClickListener(onClickListener);
            this.eightChan1Text.setOnClickListener(onClickListener);
            this.eightChan2Text.setOnClickListener(onClickListener);
            this.eightChan3Text.setOnClickListener(onClickListener);
            this.eightChan4Text.setOnClickListener(onClickListener);
            this.eightChan5Text.setOnClickListener(onClickListener);
            this.eightChan6Text.setOnClickListener(onClickListener);
            this.eightChan7Text.setOnClickListener(onClickListener);
            this.eightChan8Text.setOnClickListener(onClickListener);
            this.eightText.setOnClickListener(onClickListener);
            this.exitText.setOnClickListener(onClickListener);
            this.fiveText.setOnClickListener(onClickListener);
            this.fourChan1OnOffText.setOnClickListener(onClickListener);
            this.fourChan1Text.setOnClickListener(onClickListener);
            this.fourChan2OnOffText.setOnClickListener(onClickListener);
            this.fourChan2Text.setOnClickListener(onClickListener);
            this.fourChan3OnOffText.setOnClickListener(onClickListener);
            this.fourChan3Text.setOnClickListener(onClickListener);
            this.fourChan4OnOffText.setOnClickListener(onClickListener);
            this.fourChan4Text.setOnClickListener(onClickListener);
            this.fourText.setOnClickListener(onClickListener);
            this.freqPeriText.setOnClickListener(onClickListener);
            this.gnText.setOnClickListener(onClickListener);
            this.helpText.setOnClickListener(onClickListener);
            this.kmText.setOnClickListener(onClickListener);
            this.leftText.setOnClickListener(onClickListener);
            this.modText.setOnClickListener(onClickListener);
            this.muText.setOnClickListener(onClickListener);
            this.nineText.setOnClickListener(onClickListener);
            this.noiseText.setOnClickListener(onClickListener);
            this.offsetLowText.setOnClickListener(onClickListener);
            this.oneText.setOnClickListener(onClickListener);
            this.phaseDelayText.setOnClickListener(onClickListener);
            this.plusMinusText.setOnClickListener(onClickListener);
            this.pointText.setOnClickListener(onClickListener);
            this.pulseText.setOnClickListener(onClickListener);
            this.rampText.setOnClickListener(onClickListener);
            this.rightText.setOnClickListener(onClickListener);
            this.saveRecallText.setOnClickListener(onClickListener);
            this.seqText.setOnClickListener(onClickListener);
            this.sevenText.setOnClickListener(onClickListener);
            this.sineText.setOnClickListener(onClickListener);
            this.sixText.setOnClickListener(onClickListener);
            this.squareText.setOnClickListener(onClickListener);
            this.sweepText.setOnClickListener(onClickListener);
            this.threeText.setOnClickListener(onClickListener);
            this.topText.setOnClickListener(onClickListener);
            this.touchOffText.setOnClickListener(onClickListener);
            this.triggerText.setOnClickListener(onClickListener);
            this.twoChan1OnOffText.setOnClickListener(onClickListener);
            this.twoChan1Text.setOnClickListener(onClickListener);
            this.twoChan2OnOffText.setOnClickListener(onClickListener);
            this.twoChan2Text.setOnClickListener(onClickListener);
            this.twoText.setOnClickListener(onClickListener);
            this.utilityText.setOnClickListener(onClickListener);
            this.x1Text.setOnClickListener(onClickListener);
            this.zeroText.setOnClickListener(onClickListener);
        }
    }
}
