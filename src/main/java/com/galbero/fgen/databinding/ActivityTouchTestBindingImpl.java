/*
 * Concrete binding for activity_touch_test that fills the base-class view fields from a slot array
 * and switches view visibilities from the scaleMode observable. mDirtyFlags records pending work:
 * bit 0x1 means scaleMode or its value changed, and bit 0x2 means a full invalidation. Setters and
 * change callbacks set these bits under the object lock and request a rebind, and executeBindings
 * later takes and clears them. A true flag shows the pinch/stretch, pointer and scale views and
 * hides touchBorder, toNextScreenNotice and mboundView2; a false or null flag does the reverse.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class ActivityTouchTestBindingImpl extends ActivityTouchTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is found by id and placed in slot 13, the last of the 14 slots that
        // mapBindings fills.
        sViewsWithIds.put(R.id.guideline, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * TextView from slot 2 with no public field; its visibility still follows scaleMode.
     */
    @Nullable
    private final android.widget.TextView mboundView2;

    public ActivityTouchTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTouchTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means one observed object, scaleMode, which setScaleMode registers at index
        // 0; each cast index must match the view's slot, e.g. touchBorder is slot 1 and
        // tvScaleValue is slot 6.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.galbero.fgen.view.SelfCheckPointCircleView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.galbero.fgen.view.SelfCheckBorderTouchView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to locate these views during mapping; the guideline was
        // found by id, so its tag is left alone.
        this.imageView.setTag(null);
        this.information.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pinch.setTag(null);
        this.pinchImage.setTag(null);
        this.pointerCircle.setTag(null);
        this.stretch.setTag(null);
        this.stretchImage.setTag(null);
        this.toNextScreenNotice.setTag(null);
        this.touchBorder.setTag(null);
        this.tvPointerCount.setTag(null);
        this.tvScaleValue.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules a first pass, so
        // visibilities are applied even if setScaleMode is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it can drop a pending 0x1, but nothing is lost,
                // because executeBindings tests both bits together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.scaleMode is accepted; for any other id, false is returned and nothing changes.
        // A value that is not an ObservableBoolean fails at the cast.
        if (BR.scaleMode == variableId) {
            setScaleMode((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScaleMode(@Nullable androidx.databinding.ObservableBoolean ScaleMode) {
        // Moves observation in local slot 0 to the new object, so changes to its value arrive at
        // onFieldChange with localFieldId 0; passing null leaves nothing observed.
        updateRegistration(0, ScaleMode);
        this.mScaleMode = ScaleMode;
        synchronized(this) {
            // The lock is needed because executeBindings reads and clears the same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scaleMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScaleMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScaleMode(androidx.databinding.ObservableBoolean ScaleMode, int fieldId) {
        // ObservableBoolean reports a value change as BR._all; returning true marks the binding
        // dirty so that a rebind follows.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean scaleMode = mScaleMode;
        int scaleModeViewVisibilityGONEViewVISIBLE = 0;
        int scaleModeViewVisibilityVISIBLEViewGONE = 0;

        // 0x3 covers both the variable-changed bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read scaleMode.get()
                    boolean scaleModeGet = false;
                    // read scaleMode
                    if (scaleMode != null) {
                        // read scaleMode.get()
                        scaleModeGet = scaleMode.get();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(scaleModeGet) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read scaleMode.get() ? View.GONE : View.VISIBLE
                    scaleModeViewVisibilityGONEViewVISIBLE = (scaleModeGet) ? View.GONE : View.VISIBLE;
                    // read scaleMode.get() ? View.VISIBLE : View.GONE
                    scaleModeViewVisibilityVISIBLEViewGONE = (scaleModeGet) ? View.VISIBLE : View.GONE;
        }
        // Example: with scaleMode true, pinch and tvScaleValue become VISIBLE while touchBorder
        // becomes GONE; with null or false, the opposite happens.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.information.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.mboundView2.setVisibility(scaleModeViewVisibilityGONEViewVISIBLE);
            this.pinch.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.pinchImage.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.pointerCircle.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.stretch.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.stretchImage.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.toNextScreenNotice.setVisibility(scaleModeViewVisibilityGONEViewVISIBLE);
            this.touchBorder.setVisibility(scaleModeViewVisibilityGONEViewVISIBLE);
            this.tvPointerCount.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
            this.tvScaleValue.setVisibility(scaleModeViewVisibilityVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
