/*
 * Concrete binding for activity_galbero_key_test that maps the inflated view tree into the base
 * class's fields and pushes the bindable click listener onto each key TextView. The constructor
 * walks the tree once with mapBindings, clears the mapped views' tags, tags the root and calls
 * invalidateAll. Setting the listener or invalidating sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the object's lock and applies
 * the listener when either bit is set. The flag word is the only state guarded by that lock.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class ActivityGalberoKeyTestBindingImpl extends ActivityGalberoKeyTestBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry an id but no binding tag to their slots in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 43 to 48 come after the tagged slots 0 to 42, which is why mapBindings is asked
        // for 49 entries.
        sViewsWithIds.put(R.id.vertLine1, 43);
        sViewsWithIds.put(R.id.horLineBottom, 44);
        sViewsWithIds.put(R.id.view1, 45);
        sViewsWithIds.put(R.id.bgView, 46);
        sViewsWithIds.put(R.id.view2, 47);
        sViewsWithIds.put(R.id.keyBg, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGalberoKeyTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 49-slot array from the root's tree: tagged views go in by their tag
        // index, and the views listed in sViewsWithIds go in by their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityGalberoKeyTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots by position in the base constructor's parameter order; for example, slot
        // 17 becomes alignText and slot 4 becomes arbText. The 0 tells the base class there are no
        // observable local fields, which is why onFieldChange can ignore every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tag each mapped view carried once mapBindings has used it.
        this.alignText.setTag(null);
        this.arbText.setTag(null);
        this.burstText.setTag(null);
        this.centerDisplayNumberText.setTag(null);
        this.centerRotationLeftText.setTag(null);
        this.centerRotationRightText.setTag(null);
        this.chan1OnOffText.setTag(null);
        this.chan1Text.setTag(null);
        this.chan2OnOffText.setTag(null);
        this.chan2Text.setTag(null);
        this.counterOnOffText.setTag(null);
        this.counterText.setTag(null);
        this.defaultText.setTag(null);
        this.eightText.setTag(null);
        this.exitText.setTag(null);
        this.fiveText.setTag(null);
        this.fourText.setTag(null);
        this.gnText.setTag(null);
        this.kmText.setTag(null);
        this.leftText.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, kept only in this class and not exposed as
        // a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modText.setTag(null);
        this.muText.setTag(null);
        this.nineText.setTag(null);
        this.noiseText.setTag(null);
        this.oneText.setTag(null);
        this.pointText.setTag(null);
        this.pulseText.setTag(null);
        this.rampText.setTag(null);
        this.rightText.setTag(null);
        this.saveRecallText.setTag(null);
        this.sevenText.setTag(null);
        this.sineText.setTag(null);
        this.sixText.setTag(null);
        this.squareText.setTag(null);
        this.sweepText.setTag(null);
        this.threeText.setTag(null);
        this.touchOffText.setTag(null);
        this.triggerText.setTag(null);
        this.twoText.setTag(null);
        this.utilityText.setTag(null);
        this.x1Text.setTag(null);
        this.zeroText.setTag(null);
        // Marks the root with this binding so that a later bind() on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, so the current listener, still null at this point, is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by flag 1 (0x2). That
                // bit still falls inside the 0x3 mask checked in executeBindings, so the listener
                // is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setOnClickListener or invalidateAll, counts as pending until
            // executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // onClickListener is the only variable handled here; any other id leaves the binding
        // untouched and returns false.
        if (BR.onClickListener == variableId) {
            // The cast throws ClassCastException if the value is not a View.OnClickListener; null
            // passes and clears the listener on the next pass.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written first, so the pass requested below picks up this value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // ORs in flag 0 (0x1), so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding for BR.onClickListener.
        notifyPropertyChanged(BR.onClickListener);
        // The scheduled pass reads mOnClickListener when it runs, so it applies the most recent
        // value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter running during the pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every key view receives the same listener even if the field changes during
        // the pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The 0x3 mask covers both flags: after setOnClickListener the word is 0x1 and after
        // invalidateAll it is 0x2, and either one ANDed with 0x3 is nonzero. A zero word skips all
        // the writes.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener is written too, so clearing it removes the handler from every key;
            // the six views from sViewsWithIds and the root get no listener.
            this.alignText.setOnClickListener(onClickListener);
            this.arbText.setOnClickListener(onClickListener);
            this.burstText.setOnClickListener(onClickListener);
            this.centerDisplayNumberText.setOnClickListener(onClickListener);
            this.centerRotationLeftText.setOnClickListener(onClickListener);
            this.centerRotationRightText.setOnClickListener(onClickListener);
            this.chan1OnOffText.setOnClickListener(onClickListener);
            this.chan1Text.setOnClickListener(onClickListener);
            this.chan2OnOffText.setOnClickListener(onClickListener);
            this.chan2Text.setOnClickListener(onClickListener);
            this.counterOnOffText.setOnClickListener(onClickListener);
            this.counterText.setOnClickListener(onClickListener);
            this.defaultText.setOnClickListener(onClickListener);
            this.eightText.setOnClickListener(onClickListener);
            this.exitText.setOnClickListener(onClickListener);
            this.fiveText.setOnClickListener(onClickListener);
            this.fourText.setOnClickListener(onClickListener);
            this.gnText.setOnClickListener(onClickListener);
            this.kmText.setOnClickListener(onClickListener);
            this.leftText.setOnClickListener(onClickListener);
            this.modText.setOnClickListener(onClickListener);
            this.muText.setOnClickListener(onClickListener);
            this.nineText.setOnClickListener(onClickListener);
            this.noiseText.setOnClickListener(onClickListener);
            this.oneText.setOnClickListener(onClickListener);
            this.pointText.setOnClickListener(onClickListener);
            this.pulseText.setOnClickListener(onClickListener);
            this.rampText.setOnClickListener(onClickListener);
            this.rightText.setOnClickListener(onClickListener);
            this.saveRecallText.setOnClickListener(onClickListener);
            this.sevenText.setOnClickListener(onClickListener);
            this.sineText.setOnClickListener(onClickListener);
            this.sixText.setOnClickListener(onClickListener);
            this.squareText.setOnClickListener(onClickListener);
            this.sweepText.setOnClickListener(onClickListener);
            this.threeText.setOnClickListener(onClickListener);
            this.touchOffText.setOnClickListener(onClickListener);
            this.triggerText.setOnClickListener(onClickListener);
            this.twoText.setOnClickListener(onClickListener);
            this.utilityText.setOnClickListener(onClickListener);
            this.x1Text.setOnClickListener(onClickListener);
            this.zeroText.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
