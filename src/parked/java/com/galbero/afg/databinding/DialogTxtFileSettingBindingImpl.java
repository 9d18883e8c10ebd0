/*
 * Binds the text-file settings dialog. It shows the first element of two LiveData Triples,
 * txtDataType and txtDataBreak, which it reaches through the MMemoryParamWrapper variable.
 * setParamWrapper sets a bit for a new wrapper. Each LiveData, watched in its own slot, sets its
 * own bit when it changes. executeBindings then recomputes only the branch whose mask matches.
 * Slot 0 feeds dataTypeSpinner and slot 1 feeds dataSplitSpinner. The dirty bits share one long
 * that is guarded by the object's monitor.
 */
package com.galbero.afg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class DialogTxtFileSettingBindingImpl extends DialogTxtFileSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 3–9. Slots 0–2 are the root, dataTypeSpinner (slot 1) and
        // dataSplitSpinner (slot 2), and mapBindings finds them by their tags.
        sViewsWithIds.put(R.id.center_guideline, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.bgView, 6);
        sViewsWithIds.put(R.id.dataTypeText, 7);
        sViewsWithIds.put(R.id.dataBreakText, 8);
        sViewsWithIds.put(R.id.ok, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTxtFileSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indexes 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogTxtFileSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 is the txtDataType LiveData and slot 1 is the txtDataBreak
        // LiveData.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags that were used to find the three tag-located views.
        this.dataSplitSpinner.setTag(null);
        this.dataTypeSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-refresh bit. It lies inside both 0xd and 0xe, so both spinners
                // are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 20. Other ids return false and are ignored.
        if (20 == variableId) {
            setParamWrapper((com.galbero.afg.data.mmemory.MMemoryParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParamWrapper(@Nullable com.galbero.afg.data.mmemory.MMemoryParamWrapper ParamWrapper) {
        this.mParamWrapper = ParamWrapper;
        synchronized(this) {
            // 0x4 marks a new wrapper and also lies inside both masks. notifyPropertyChanged(20)
            // tells property listeners before the rebind request.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler: slot 0 is the type value and slot 1 is the break
        // value.
        switch (localFieldId) {
            case 0 :
                return onChangeParamWrapperTxtDataTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeParamWrapperTxtDataBreakValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParamWrapperTxtDataTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ParamWrapperTxtDataTypeValue, int fieldId) {
        // Only a fieldId of 0 counts. Bit 0x1 selects the type branch only.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParamWrapperTxtDataBreakValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ParamWrapperTxtDataBreakValue, int fieldId) {
        // Bit 0x2 selects the break branch only.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so that changes
            // arriving mid-pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.afg.data.mmemory.MMemoryParamWrapper paramWrapper = mParamWrapper;
        java.lang.Integer paramWrapperTxtDataTypeValueGetValueFirst = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> paramWrapperTxtDataBreakValueGetValue = null;
        java.lang.Integer paramWrapperTxtDataBreakValueGetValueFirst = null;
        com.galbero.afg.data.IntPropertyWrapper paramWrapperTxtDataType = null;
        int paramWrapperTxtDataBreakValueGetValueFirst1 = 0;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> paramWrapperTxtDataTypeValueGetValue = null;
        com.galbero.afg.data.IntPropertyWrapper paramWrapperTxtDataBreak = null;
        int paramWrapperTxtDataTypeValueGetValueFirst1 = 0;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> paramWrapperTxtDataBreakValue = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> paramWrapperTxtDataTypeValue = null;

        // 0xf is true for any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. Example: when only the type LiveData changes, the flags are
            // 0x1. Then 0x1 & 0xd = 0x1, so this branch runs, while 0x1 & 0xe = 0, so the break
            // branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (paramWrapper != null) {
                        // read paramWrapper.txtDataType
                        paramWrapperTxtDataType = paramWrapper.getTxtDataType();
                    }


                    if (paramWrapperTxtDataType != null) {
                        // read paramWrapper.txtDataType.value
                        paramWrapperTxtDataTypeValue = paramWrapperTxtDataType.getValue();
                    }
                    // Registering on every pass moves slot 0's observer to the current LiveData. A
                    // null here clears the slot.
                    updateLiveDataRegistration(0, paramWrapperTxtDataTypeValue);


                    if (paramWrapperTxtDataTypeValue != null) {
                        // read paramWrapper.txtDataType.value.getValue()
                        paramWrapperTxtDataTypeValueGetValue = paramWrapperTxtDataTypeValue.getValue();
                    }


                    // safeUnbox then turns a null into 0. A missing wrapper, property, LiveData
                    // value or Triple therefore yields 0.
                    if (paramWrapperTxtDataTypeValueGetValue != null) {
                        // read paramWrapper.txtDataType.value.getValue().first
                        paramWrapperTxtDataTypeValueGetValueFirst = paramWrapperTxtDataTypeValueGetValue.getFirst();
                    }


                    // read safeUnbox(paramWrapper.txtDataType.value.getValue().first)
                    paramWrapperTxtDataTypeValueGetValueFirst1 = androidx.databinding.ViewDataBinding.safeUnbox(paramWrapperTxtDataTypeValueGetValueFirst);
            }
            // 0xe = 0x8 | 0x4 | 0x2. A change to the break LiveData alone runs only this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (paramWrapper != null) {
                        // read paramWrapper.txtDataBreak
                        paramWrapperTxtDataBreak = paramWrapper.getTxtDataBreak();
                    }


                    if (paramWrapperTxtDataBreak != null) {
                        // read paramWrapper.txtDataBreak.value
                        paramWrapperTxtDataBreakValue = paramWrapperTxtDataBreak.getValue();
                    }
                    // Keeps slot 1 attached to the current break LiveData, or clears it when that
                    // LiveData is null.
                    updateLiveDataRegistration(1, paramWrapperTxtDataBreakValue);


                    if (paramWrapperTxtDataBreakValue != null) {
                        // read paramWrapper.txtDataBreak.value.getValue()
                        paramWrapperTxtDataBreakValueGetValue = paramWrapperTxtDataBreakValue.getValue();
                    }


                    // As in the type branch, safeUnbox makes a null first element 0.
                    if (paramWrapperTxtDataBreakValueGetValue != null) {
                        // read paramWrapper.txtDataBreak.value.getValue().first
                        paramWrapperTxtDataBreakValueGetValueFirst = paramWrapperTxtDataBreakValueGetValue.getFirst();
                    }


                    // read safeUnbox(paramWrapper.txtDataBreak.value.getValue().first)
                    paramWrapperTxtDataBreakValueGetValueFirst1 = androidx.databinding.ViewDataBinding.safeUnbox(paramWrapperTxtDataBreakValueGetValueFirst);
            }
        }
        // Uses the same mask as the computation, so each spinner is written only when its value
        // has been recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            // TextView.setText(int) treats its argument as a string resource id, so the Triple's
            // first element is looked up as a resource and not shown as a number.
            this.dataSplitSpinner.setText(paramWrapperTxtDataBreakValueGetValueFirst1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Same resource-id lookup for the type value.
            this.dataTypeSpinner.setText(paramWrapperTxtDataTypeValueGetValueFirst1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
