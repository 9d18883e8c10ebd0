/*
 * Binds the table-edit dialog's views and keeps snEdit's text in step with the sn LiveData of the
 * ContParam variable. Calling setContParam sets a dirty bit and requests a rebind. A change from
 * the watched sn LiveData sets another bit. executeBindings then reads contParam.sn.value, turns
 * it into a string and passes it to UtilKt.setText with snEdit. All dirty bits live in one long
 * that is guarded by the object's monitor, so setters and change callbacks can run while a pass is
 * pending.
 */
package com.galbero.afg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class DialogTableEditBindingImpl extends DialogTableEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2–6 of the bindings array. Slots 0 and 1 are not in this map, so
        // mapBindings finds those views by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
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
        // The array size 7 covers slots 0–6: the root layout plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogTableEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch. Slot 1 holds the sn
        // LiveData that executeBindings registers.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (androidx.compose.ui.platform.ComposeView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the tag-found views.
        this.mboundView0.setTag(null);
        this.snEdit.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so that the first pass fills snEdit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x10 replaces any earlier bits. On its own it passes the 0x16 test in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending. This includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these three return false and store nothing.
        if (4 == variableId) {
            setContParam((com.galbero.afg.data.cont.ContParam) variable);
        }
        else if (19 == variableId) {
            setParam((com.galbero.afg.dialog.keyboard.KeyboardParam) variable);
        }
        else if (5 == variableId) {
            setContParamWrapper((com.galbero.afg.data.cont.ContParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContParam(@Nullable com.galbero.afg.data.cont.ContParam ContParam) {
        this.mContParam = ContParam;
        synchronized(this) {
            // Bit 0x4 records a new ContParam, and it passes the 0x16 test. Example: 0x4 & 0x16 =
            // 0x4, so snEdit is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable com.galbero.afg.dialog.keyboard.KeyboardParam Param) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // never reads mParam.
        this.mParam = Param;
    }
    @Override
    public void setContParamWrapper(@Nullable com.galbero.afg.data.cont.ContParamWrapper ContParamWrapper) {
        // Only stores the value. executeBindings never reads it.
        this.mContParamWrapper = ContParamWrapper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the watched slot. A true result is what makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.galbero.afg.dialog.keyboard.KeyboardParam) object, fieldId);
            case 1 :
                return onChangeContParamSn((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.afg.dialog.keyboard.KeyboardParam Param, int fieldId) {
        // Only a fieldId of 0 counts. It sets bit 0x1, which lies outside the 0x16 mask, so by
        // itself it leaves snEdit unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContParamSn(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContParamSn, int fieldId) {
        // A change to the sn LiveData sets bit 0x2, which lies inside the 0x16 mask.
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
            // Takes a snapshot of the flags and clears them under the lock. Changes that arrive
            // during this pass then set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.afg.data.cont.ContParam contParam = mContParam;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> contParamSn = null;
        java.lang.Integer contParamSnGetValue = null;
        java.lang.String stringContParamSnGetValueToString = null;
        // 0x16 = 0x10 | 0x4 | 0x2, meaning a full refresh, a new ContParam or an sn change.
        if ((dirtyFlags & 0x16L) != 0) {

                if (contParam != null) {
                    // read contParam.sn
                    contParamSn = contParam.getSn();
                }
                // Registering on every pass moves the observer to the current sn LiveData. A null
                // here clears slot 1.
                updateLiveDataRegistration(1, contParamSn);


                if (contParamSn != null) {
                    // read contParam.sn.getValue()
                    contParamSnGetValue = contParamSn.getValue();
                }


                // If any link in the chain is null, the string stays null and is passed on as
                // null.
                if (contParamSnGetValue != null) {
                    // read (contParam.sn.getValue()).toString()
                    stringContParamSnGetValueToString = contParamSnGetValue.toString();
                }
        }
        // Uses the same mask as the computation, so the text is written only after it has been
        // recomputed.
        if ((dirtyFlags & 0x16L) != 0) {

            com.galbero.afg.util.UtilKt.setText(this.snEdit, stringContParamSnGetValueToString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
