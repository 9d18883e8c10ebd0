/*
 * Concrete binding for popupview_keyboard: it resolves each view by id into a fixed array slot,
 * passes the slots to the parent constructor, and tracks rebind state in a bit mask. mapBindings
 * walks the root view and fills bindings, with slot 0 holding the root ConstraintLayout and slots
 * 1 to 24 holding the views listed in sViewsWithIds. invalidateAll, hasPendingBindings,
 * onChangeParam and executeBindings share mDirtyFlags and touch it only under the instance lock.
 * executeBindings clears the mask and writes nothing to the views, and setVariable routes the
 * BR.param id to setParam.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class PopupviewKeyboardBindingImpl extends PopupviewKeyboardBinding {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. For example, R.id.edt_value maps to 4, so the
        // EditText lands in bindings[4] and later becomes edtValue.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.bgView, 3);
        sViewsWithIds.put(R.id.edt_value, 4);
        sViewsWithIds.put(R.id.unitValue, 5);
        sViewsWithIds.put(R.id.btn_one, 6);
        sViewsWithIds.put(R.id.btn_two, 7);
        sViewsWithIds.put(R.id.btn_three, 8);
        sViewsWithIds.put(R.id.btn_unit1, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.btn_four, 11);
        sViewsWithIds.put(R.id.btn_five, 12);
        sViewsWithIds.put(R.id.btn_six, 13);
        sViewsWithIds.put(R.id.btn_unit2, 14);
        sViewsWithIds.put(R.id.btn_cls, 15);
        sViewsWithIds.put(R.id.btn_seven, 16);
        sViewsWithIds.put(R.id.btn_eight, 17);
        sViewsWithIds.put(R.id.btn_nine, 18);
        sViewsWithIds.put(R.id.btn_unit3, 19);
        sViewsWithIds.put(R.id.btn_enter, 20);
        sViewsWithIds.put(R.id.btn_decimalPoint, 21);
        sViewsWithIds.put(R.id.btn_zero, 22);
        sViewsWithIds.put(R.id.btn_PositiveOrNegative, 23);
        sViewsWithIds.put(R.id.btn_unit4, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopupviewKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 25 covers slot 0 for the root plus the 24 id slots. Every slot number in
        // sViewsWithIds must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PopupviewKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for param, which is the id that
        // onFieldChange checks. Arguments follow the parent's alphabetical parameter order, so
        // bindings[15], the btn_cls view, becomes btnCls as the second view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root layout. setRootTag then attaches
        // this binding to the root view so later lookups from that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding bit. The assignment overwrites instead of
                // ORing, so a pending param bit (0x1) is replaced here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. Reading under the lock keeps this check
            // consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.param, telling the caller that this binding does
        // not hold that variable.
        boolean variableSet = true;
        if (BR.param == variableId) {
            setParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable com.galbero.fgen.dialog.keyboard.KeyboardParam Param) {
        // Stores the reference in the inherited mParam field that getParam returns. No dirty bit
        // is set here.
        this.mParam = Param;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the param slot reserved by the count of 1 in the constructor. Any other
        // id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.galbero.fgen.dialog.keyboard.KeyboardParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.galbero.fgen.dialog.keyboard.KeyboardParam Param, int fieldId) {
        // Only a change to the whole object (BR._all) sets bit 0 and returns true. A change
        // reported for a single property id leaves the flags untouched and returns false.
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
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false until the next
            // invalidation. No view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): null
    flag mapping end*/
}
