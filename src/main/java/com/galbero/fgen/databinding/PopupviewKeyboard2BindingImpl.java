package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

/**
 * Binding for R.layout.popupview_keyboard2, written in the form the data binding compiler
 * generates (the build has no binding compiler). The four unit keys carry the layout's only
 * expressions: key N shows the SI prefix and unit text of entry N-1 of param's unit list, and is
 * blank when the list is shorter. GalberoKeyboardView2 sets param after it has filled the unit
 * list, so param is read when it is set and not observed afterwards.
 */
public class PopupviewKeyboard2BindingImpl extends PopupviewKeyboard2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the unit keys, found by their binding tags. The other views are found
        // by id in slots 5 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.edt_value, 7);
        sViewsWithIds.put(R.id.btn_one, 8);
        sViewsWithIds.put(R.id.btn_two, 9);
        sViewsWithIds.put(R.id.btn_three, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
        sViewsWithIds.put(R.id.btn_four, 12);
        sViewsWithIds.put(R.id.btn_five, 13);
        sViewsWithIds.put(R.id.btn_six, 14);
        sViewsWithIds.put(R.id.btn_cls, 15);
        sViewsWithIds.put(R.id.btn_seven, 16);
        sViewsWithIds.put(R.id.btn_eight, 17);
        sViewsWithIds.put(R.id.btn_nine, 18);
        sViewsWithIds.put(R.id.btn_enter, 19);
        sViewsWithIds.put(R.id.btn_decimalPoint, 20);
        sViewsWithIds.put(R.id.btn_zero, 21);
        sViewsWithIds.put(R.id.btn_PositiveOrNegative, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupviewKeyboard2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PopupviewKeyboard2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.btnUnit1.setTag(null);
        this.btnUnit2.setTag(null);
        this.btnUnit3.setTag(null);
        this.btnUnit4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.param);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galbero.fgen.dialog.keyboard.KeyboardParam param = mParam;
        java.util.List<kotlin.Pair<com.galbero.view.format.UnitFormat.SI, com.galbero.fgen.cil.Unit>> paramUnitSiList = null;
        java.lang.String unit1Text = null;
        java.lang.String unit2Text = null;
        java.lang.String unit3Text = null;
        java.lang.String unit4Text = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (param != null) {
                    // read param.unitSiList
                    paramUnitSiList = param.getUnitSiList();
                }
                unit1Text = unitText(paramUnitSiList, 0);
                unit2Text = unitText(paramUnitSiList, 1);
                unit3Text = unitText(paramUnitSiList, 2);
                unit4Text = unitText(paramUnitSiList, 3);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.btnUnit1, unit1Text);
            com.galbero.fgen.util.UtilKt.setText(this.btnUnit2, unit2Text);
            com.galbero.fgen.util.UtilKt.setText(this.btnUnit3, unit3Text);
            com.galbero.fgen.util.UtilKt.setText(this.btnUnit4, unit4Text);
        }
    }

    /**
     * The label of one unit key: SI prefix followed by the unit text, as GalberoKeyboardView
     * labels its unit keys. An index past the end of the list (or no list) gives an empty label.
     */
    private static java.lang.String unitText(@Nullable java.util.List<kotlin.Pair<com.galbero.view.format.UnitFormat.SI, com.galbero.fgen.cil.Unit>> unitSiList, int index) {
        if (unitSiList == null || index >= unitSiList.size()) {
            return "";
        }
        kotlin.Pair<com.galbero.view.format.UnitFormat.SI, com.galbero.fgen.cil.Unit> su = unitSiList.get(index);
        return su.getFirst().prefixes + su.getSecond().getValue2();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): null
    flag mapping end*/
}
