/*
 * Concrete binding for popupview_keyboard3 with no variables. mapBindings walks the root view and
 * fills an array, with slot 0 holding the root ConstraintLayout and slots 1 to 23 holding the
 * views listed in sViewsWithIds. The constructor passes those slots to the parent in its
 * alphabetical parameter order and then marks itself dirty. A single dirty bit is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, always under the
 * instance lock, and no view is written.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class PopupviewKeyboard3BindingImpl extends PopupviewKeyboard3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its array slot. The letter keys take slots 18 to 23 after the
        // digits and action keys, so R.id.btn_A ends up in bindings[18].
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.bgView, 3);
        sViewsWithIds.put(R.id.edt_value, 4);
        sViewsWithIds.put(R.id.btn_one, 5);
        sViewsWithIds.put(R.id.btn_two, 6);
        sViewsWithIds.put(R.id.btn_three, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.btn_four, 9);
        sViewsWithIds.put(R.id.btn_five, 10);
        sViewsWithIds.put(R.id.btn_six, 11);
        sViewsWithIds.put(R.id.btn_cls, 12);
        sViewsWithIds.put(R.id.btn_seven, 13);
        sViewsWithIds.put(R.id.btn_eight, 14);
        sViewsWithIds.put(R.id.btn_nine, 15);
        sViewsWithIds.put(R.id.btn_enter, 16);
        sViewsWithIds.put(R.id.btn_zero, 17);
        sViewsWithIds.put(R.id.btn_A, 18);
        sViewsWithIds.put(R.id.btn_B, 19);
        sViewsWithIds.put(R.id.btn_C, 20);
        sViewsWithIds.put(R.id.btn_D, 21);
        sViewsWithIds.put(R.id.btn_E, 22);
        sViewsWithIds.put(R.id.btn_F, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopupviewKeyboard3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 24 covers slot 0 for the root plus the 23 id slots. Every slot number in
        // sViewsWithIds must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PopupviewKeyboard3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Slots are reordered to the parent's parameter
        // order; for example, bindings[18] goes to btnA, the first button argument, and
        // bindings[12] goes to btnCls, the fourth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the lookup tag from the root layout. setRootTag then attaches this binding to
        // the root view so later lookups from that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the whole-binding bit and the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, and the lock keeps this read consistent
            // with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no change is ever tracked, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bit so hasPendingBindings turns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
