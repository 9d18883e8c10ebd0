/*
 * Binds a self-check list item to a UtilityParamWrapper and shows boardLayout only while the
 * wrapper's engineering-mode LiveData holds true. Setting the wrapper, or a change in that
 * LiveData, sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings then
 * snapshots and clears the mask, re-reads the wrapper chain, re-registers the LiveData in observer
 * slot 0 and applies the visibility. The constructor calls invalidateAll so that a first pass runs
 * even before any wrapper is set.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class AdapterUtilitySelfcheckBindingImpl extends AdapterUtilitySelfcheckBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 have no
        // entry here, and the constructor reads them as the root and boardLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keycheck_layout, 2);
        sViewsWithIds.put(R.id.tv_keyboard_check, 3);
        sViewsWithIds.put(R.id.imageView12, 4);
        sViewsWithIds.put(R.id.touch_layout, 5);
        sViewsWithIds.put(R.id.tv_touch_test, 6);
        sViewsWithIds.put(R.id.imageView11, 7);
        sViewsWithIds.put(R.id.screen_layout, 8);
        sViewsWithIds.put(R.id.tv_screen_test, 9);
        sViewsWithIds.put(R.id.imageView13, 10);
        sViewsWithIds.put(R.id.tv_board_test, 11);
        sViewsWithIds.put(R.id.imageView15, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterUtilitySelfcheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one past the highest slot index (12) used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterUtilitySelfcheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and the only one is the engineering-mode
        // LiveData registered under local id 0; each remaining argument passes one slot to the
        // base class in its parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.boardLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With no wrapper set, this first pass resolves the whole chain to false and hides
        // boardLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x4 replaces any earlier bits; it still falls
                // inside the 0x7 test, so every value is re-read.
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
        // Only the wrapper id is accepted; any other id changes nothing and returns false.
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
        // Bit 0x2 and the rebind request make the next pass read the chain from the new wrapper,
        // including a null one.
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperIsEngineeringModeValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperIsEngineeringModeValue(androidx.lifecycle.LiveData<java.lang.Boolean> UtilityParamWrapperIsEngineeringModeValue, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
        // is ignored.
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
            // Taking a snapshot and clearing under the lock means bits set during this pass stay
            // in the mask for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        int boardLayoutVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // read utilityParamWrapper.isEngineeringMode().getValue()
                boolean utilityParamWrapperIsEngineeringModeValue = false;
                // read utilityParamWrapper.isEngineeringMode()
                com.galbero.fgen.data.BooleanPropertyWrapper utilityParamWrapperIsEngineeringMode = null;
                // read utilityParamWrapper.isEngineeringMode().getValue()
                androidx.lifecycle.LiveData<java.lang.Boolean> utilityParamWrapperIsEngineeringModeValueJavaLangObjectNull = null;

                if ((dirtyFlags & 0x7L) != 0) {

                    if (utilityParamWrapper != null) {
                        // read utilityParamWrapper.isEngineeringMode()
                        utilityParamWrapperIsEngineeringMode = utilityParamWrapper.isEngineeringMode();
                    }
                    // read utilityParamWrapper.isEngineeringMode().getValue()
                    utilityParamWrapperIsEngineeringModeValueJavaLangObjectNull = (utilityParamWrapperIsEngineeringMode != null) ? utilityParamWrapperIsEngineeringMode.getValue() : null;
                    // Points observer slot 0 at the current LiveData, or at null, so later value
                    // changes reach onFieldChange with local id 0.
                    updateLiveDataRegistration(0, utilityParamWrapperIsEngineeringModeValueJavaLangObjectNull);


                    // read utilityParamWrapper.isEngineeringMode().getValue().getValue(), false when absent
                    utilityParamWrapperIsEngineeringModeValue = androidx.databinding.ViewDataBinding.safeUnbox(utilityParamWrapperIsEngineeringModeValueJavaLangObjectNull != null ? utilityParamWrapperIsEngineeringModeValueJavaLangObjectNull.getValue() : null);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(utilityParamWrapperIsEngineeringModeValue) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                }
            // Example: a null wrapper, or a LiveData holding null or false, gives false from
            // safeUnbox and GONE; a LiveData holding true gives VISIBLE.
            if(utilityParamWrapperIsEngineeringModeValue) {
                    boardLayoutVisibility = android.view.View.VISIBLE;
                } else {
                    boardLayoutVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The visibility is written only when one of the three input bits was set.
            this.boardLayout.setVisibility(boardLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.isEngineeringMode().value
        flag 1 (0x2L): utilityParamWrapper
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): engineering mode off
        flag 4 (0x10L): engineering mode on
    flag mapping end*/
}
