/*
 * Writes the first element of two LiveData Triples from MMemoryParamWrapper, txtDataType and
 * txtDataBreak, into the two spinner text views. setParamWrapper and the two onChange handlers set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads only the chains whose bits are set, re-registers the observed LiveData and updates the
 * matching views. The flags are touched only inside synchronized(this), so a bit that is set while
 * a pass is running is not lost in the swap.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class DialogTxtFileSettingBindingImpl extends DialogTxtFileSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions are listed, filling slots 3 to 9. Slots 1 and 2 are the
        // two spinners, which the layout marks with binding tags, and slot 0 is the root, which
        // makes the array size 10.
        sViewsWithIds.put(R.id.center_guideline, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.bgView, 6);
        sViewsWithIds.put(R.id.dataTypeText, 7);
        sViewsWithIds.put(R.id.dataBreakText, 8);
        sViewsWithIds.put(R.id.ok, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTxtFileSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTxtFileSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the txtDataType LiveData and slot 1 watches the
        // txtDataBreak LiveData. These ids must match those passed to updateLiveDataRegistration
        // and those switched on in onFieldChange.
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
        // Clears the binding tags that mapBindings used to place these two views, which leaves
        // their tag free.
        this.dataSplitSpinner.setTag(null);
        this.dataTypeSpinner.setTag(null);
        // Kept in its own field because the superclass constructor has no parameter for the root
        // layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8L, which lies inside both the 0xd and the 0xe masks, so the first
        // executeBindings fills both spinners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.paramWrapper == variableId) {
            setParamWrapper((com.galbero.fgen.data.mmemory.MMemoryParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParamWrapper(@Nullable com.galbero.fgen.data.mmemory.MMemoryParamWrapper ParamWrapper) {
        this.mParamWrapper = ParamWrapper;
        synchronized(this) {
            // 0x4L lies in both masks, so a new wrapper re-reads both chains: flags 0x4 give 0x4 &
            // 0xd = 4 and 0x4 & 0xe = 4.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the paramWrapper property first, then requests the pass that
        // writes the views.
        notifyPropertyChanged(BR.paramWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was given to updateLiveDataRegistration. Ids other than 0
        // and 1 fall through and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeParamWrapperTxtDataTypeValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeParamWrapperTxtDataBreakValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParamWrapperTxtDataTypeValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ParamWrapperTxtDataTypeValue, int fieldId) {
        // Only BR._all sets bit 0x1L. Returning true tells the superclass to schedule a rebind;
        // any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParamWrapperTxtDataBreakValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ParamWrapperTxtDataBreakValue, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies and clears the flags in one locked step, so a notification arriving after this
        // point keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer paramWrapperTxtDataBreakValueFirst = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ParamWrapperTxtDataTypeValue = null;
        int paramWrapperTxtDataBreakValueJavaLangObjectNull = 0;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> paramWrapperTxtDataBreakValue = null;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> paramWrapperTxtDataTypeValue = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> ParamWrapperTxtDataBreakValue = null;
        java.lang.Integer paramWrapperTxtDataTypeValueFirst = null;
        // Read once into a local, so both blocks work from the same wrapper even if
        // setParamWrapper runs during the pass.
        com.galbero.fgen.data.mmemory.MMemoryParamWrapper paramWrapper = mParamWrapper;
        com.galbero.fgen.data.IntPropertyWrapper paramWrapperTxtDataType = null;
        int paramWrapperTxtDataTypeValueFirstUnboxed = 0;
        com.galbero.fgen.data.IntPropertyWrapper paramWrapperTxtDataBreak = null;

        // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new wrapper or a txtDataType change. A
        // txtDataBreak-only change (flags 0x2) gives 0x2 & 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (paramWrapper != null) {
                    // read paramWrapper.txtDataType
                    paramWrapperTxtDataType = paramWrapper.getTxtDataType();
                }

                if (paramWrapperTxtDataType != null) {
                    // read paramWrapper.txtDataType.value
                    ParamWrapperTxtDataTypeValue = paramWrapperTxtDataType.getValue();
                }
                // Runs even when the LiveData is null, so a wrapper without txtDataType drops the
                // observer left from an earlier wrapper.
                updateLiveDataRegistration(0, ParamWrapperTxtDataTypeValue);


                if (ParamWrapperTxtDataTypeValue != null) {
                    // read paramWrapper.txtDataType.value.getValue()
                    paramWrapperTxtDataTypeValue = ParamWrapperTxtDataTypeValue.getValue();
                }


                if (paramWrapperTxtDataTypeValue != null) {
                    // read paramWrapper.txtDataType.value.getValue().first
                    paramWrapperTxtDataTypeValueFirst = paramWrapperTxtDataTypeValue.getFirst();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(paramWrapper.txtDataType.value.getValue().first)
                paramWrapperTxtDataTypeValueFirstUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(paramWrapperTxtDataTypeValueFirst);
        }
        // 0xe is 0x8 | 0x4 | 0x2: the same triggers as above, but for txtDataBreak. For example,
        // flags 0x2 give 0x2 & 0xe = 2.
        if ((dirtyFlags & 0xeL) != 0) {

                if (paramWrapper != null) {
                    // read paramWrapper.txtDataBreak
                    paramWrapperTxtDataBreak = paramWrapper.getTxtDataBreak();
                }

                if (paramWrapperTxtDataBreak != null) {
                    // read paramWrapper.txtDataBreak.value
                    ParamWrapperTxtDataBreakValue = paramWrapperTxtDataBreak.getValue();
                }
                // Uses slot 1, so onFieldChange sends its notifications to
                // onChangeParamWrapperTxtDataBreakValue.
                updateLiveDataRegistration(1, ParamWrapperTxtDataBreakValue);


                if (ParamWrapperTxtDataBreakValue != null) {
                    // read paramWrapper.txtDataBreak.value.getValue()
                    paramWrapperTxtDataBreakValue = ParamWrapperTxtDataBreakValue.getValue();
                }


                if (paramWrapperTxtDataBreakValue != null) {
                    // read paramWrapper.txtDataBreak.value.getValue().first
                    paramWrapperTxtDataBreakValueFirst = paramWrapperTxtDataBreakValue.getFirst();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(paramWrapper.txtDataBreak.value.getValue().first)
                paramWrapperTxtDataBreakValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(paramWrapperTxtDataBreakValueFirst);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextView.setText(int) looks the value up as a string resource id, so the Triple's
            // first element is used as a resource and is not shown as a number.
            this.dataSplitSpinner.setText(paramWrapperTxtDataBreakValueJavaLangObjectNull);
        }
        // Uses the same mask as the read block, so the view is written only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.dataTypeSpinner.setText(paramWrapperTxtDataTypeValueFirstUnboxed);
        }
    }
    // dirty flag bits: 0x1L txtDataType value, 0x2L txtDataBreak value, 0x4L paramWrapper, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
