/*
 * Keeps the snEdit text in step with the sn LiveData of the bound ContParam. setContParam or a
 * change in that LiveData sets dirty bits, and executeBindings reads sn's value and passes its
 * string form, or null, to UtilKt.setText. setParam and setContParamWrapper only store their
 * values and set no dirty bits. The bits live in mDirtyFlags and are read and cleared under the
 * object's lock.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.cont.ContParam;
import com.galbero.fgen.data.cont.ContParamWrapper;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public class DialogTableEditBindingImpl extends DialogTableEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 are found by id. Slot 0 is the root and slot 1, snEdit, is found through
        // its layout tag, giving 7 slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.bgView, 4);
        sViewsWithIds.put(R.id.snText, 5);
        sViewsWithIds.put(R.id.tableRecycler, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTableEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTableEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observable sources: local field 0 for the KeyboardParam and local field
        // 1 for the sn LiveData. Slots follow the base constructor's parameter order, so snEdit is
        // slot 1 and title is slot 2.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It falls inside the 0x16 mask, so the first pass
                // sets snEdit.
                mDirtyFlags = 0x10L;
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
        // The three variable ids are matched in turn. An unknown id returns false and leaves every
        // field unchanged.
        if (BR.contParam == variableId) {
            setContParam((com.galbero.fgen.data.cont.ContParam) variable);
        }
        else if (BR.param == variableId) {
            setParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) variable);
        }
        else if (BR.contParamWrapper == variableId) {
            setContParamWrapper((com.galbero.fgen.data.cont.ContParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContParam(@Nullable ContParam ContParam) {
        this.mContParam = ContParam;
        synchronized(this) {
            // 0x4 marks contParam itself dirty, so the next pass re-reads its sn and re-registers
            // the LiveData listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contParam);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable KeyboardParam Param) {
        // Only stores the value: no dirty bit, notification or rebind follows, so no view changes
        // here.
        this.mParam = Param;
    }
    @Override
    public void setContParamWrapper(@Nullable ContParamWrapper ContParamWrapper) {
        this.mContParamWrapper = ContParamWrapper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) object, fieldId);
            case 1 :
                return onChangeContParamSn((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param, int fieldId) {
        // Sets bit 0x1, which lies outside the 0x16 mask, so on its own it leads to no view
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContParamSn(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContParamSn, int fieldId) {
        // For BR._all, sets 0x2, which is inside the mask, so the next pass rewrites snEdit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.fgen.data.cont.ContParam contParam = mContParam;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> contParamSnValue = null;
        java.lang.Integer contParamSnValueJavaLangObjectNull = null;
        java.lang.String contParamSnValueJavaLangObjectNullContParamSnValueToString = null;

        // 0x16 combines contParam.sn (0x2), contParam (0x4) and the full refresh (0x10). A change
        // to sn alone gives 0x2 & 0x16 = 0x2, so the block runs, while a param change alone gives
        // 0x1 & 0x16 = 0, so it is skipped.
        if ((dirtyFlags & 0x16L) != 0) {


            if (contParam != null) {
                // read ContParam.sn
                contParamSnValue = contParam.getSn();
            }
            // Moves observation for local field 1 to the current sn, or drops it when sn is null.
            // LiveData is only observed once a LifecycleOwner is set on the binding.
            this.updateLiveDataRegistration(1, contParamSnValue);


            if (contParamSnValue != null) {
                // read ContParam.sn.value
                contParamSnValueJavaLangObjectNull = contParamSnValue.getValue();
            }


            // A null ContParam, sn or value leaves the text null; otherwise an Integer such as 12
            // becomes "12".
            if ((contParamSnValueJavaLangObjectNull) != (null)) {

                    // read ContParam.sn.value.toString()
                    contParamSnValueJavaLangObjectNullContParamSnValueToString = contParamSnValueJavaLangObjectNull.toString();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.galbero.fgen.util.UtilKt.setText(this.snEdit, contParamSnValueJavaLangObjectNullContParamSnValueToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): contParam.sn
        flag 2 (0x4L): contParam
        flag 3 (0x8L): contParamWrapper
        flag 4 (0x10L): null
    flag mapping end*/
}
