/*
 * Fills the self-check result dialog from a BatteryParamWrapper. The setter and the observed
 * LiveData both set bits in mDirtyFlags and request a rebind; executeBindings then walks from the
 * wrapper to selfCheckStatus, its LiveData and the Triple, and writes a pass or fail message into
 * tipText. The LiveData is registered as local field 0, so a change to its value comes back
 * through onFieldChange. Bit 0x1 marks a LiveData change, 0x2 a new wrapper and 0x4 a full
 * invalidate; 0x8 and 0x10 only record which branch a pass took.
 */
package com.galbero.fgen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.battery.BatteryParamWrapper;

public class DialogSelfCheckResultBindingImpl extends DialogSelfCheckResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This table lists only views without a binding expression; tipText (slot 1) and the root
        // (slot 0) are found through layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.center_guideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.rightBgView, 5);
        sViewsWithIds.put(R.id.apply_button, 6);
    }

    public DialogSelfCheckResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, tipText and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSelfCheckResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, held for the selfCheckStatus LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.settingLayout.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the next pass sees 0x4 and recomputes every
                // expression.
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.batteryParamWrapper == variableId) {
            setBatteryParamWrapper((BatteryParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryParamWrapper(@Nullable BatteryParamWrapper BatteryParamWrapper) {
        this.mBatteryParamWrapper = BatteryParamWrapper;
        synchronized(this) {
            // OR keeps a pending LiveData bit, so both causes are handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners about this bindable property; requestRebind
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.batteryParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observable registered, so any other id falls through to
                // false.
                return onChangeBatteryParamWrapperSelfCheckStatusValue((androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryParamWrapperSelfCheckStatusValue(androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> BatteryParamWrapperSelfCheckStatusValue, int fieldId) {
        // Only BR._all marks the field dirty, and returning true tells the base class that a
        // rebind is needed.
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
            // Copying and clearing under the lock means bits set while the pass runs are kept for
            // the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxBatteryParamWrapperSelfCheckStatusValueGetThird = 0;
        kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer> batteryParamWrapperSelfCheckStatusValueGetValue = null;
        com.galbero.fgen.data.IntPropertyWrapper batteryParamWrapperSelfCheckStatus = null;
        androidx.lifecycle.LiveData<kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>> batteryParamWrapperSelfCheckStatusValue = null;
        int value1GetBatteryInitPassInit_Complete = 0;
        java.lang.String stringTextViewResourcesGetStringTipTextTipTextResourceInt0 = null;
        com.galbero.fgen.data.battery.BatteryParamWrapper batteryParamWrapper = mBatteryParamWrapper;
        int stringTipTextTipTextResourceGetString = 0;

        // 0x7 covers every input bit, so the tip is recomputed whenever any input changed.
        if ((dirtyFlags & 0x7L) != 0) {
                value1GetBatteryInitPassInit_Complete = com.galbero.fgen.cil.BatteryInitPass.Init_Complete.getValue1();

                if (batteryParamWrapper != null) {
                    // read batteryParamWrapper.selfCheckStatus
                    batteryParamWrapperSelfCheckStatus = batteryParamWrapper.getSelfCheckStatus();
                }
                if (batteryParamWrapperSelfCheckStatus != null) {
                    // read batteryParamWrapper.selfCheckStatus.value
                    batteryParamWrapperSelfCheckStatusValue = batteryParamWrapperSelfCheckStatus.getValue();
                }

                // Registering a null value as well drops the observer from the previous LiveData
                // when the wrapper or its status is replaced.
                updateLiveDataRegistration(0, batteryParamWrapperSelfCheckStatusValue);

                if (batteryParamWrapperSelfCheckStatusValue != null) {
                    // read batteryParamWrapper.selfCheckStatus.value.getValue()
                    batteryParamWrapperSelfCheckStatusValueGetValue = batteryParamWrapperSelfCheckStatusValue.getValue();
                }

                // self check passed when the third status value equals Init_Complete
                if (androidx.databinding.ViewDataBinding.safeUnbox((batteryParamWrapperSelfCheckStatusValueGetValue != null) ? batteryParamWrapperSelfCheckStatusValueGetValue.getThird() : null) == value1GetBatteryInitPassInit_Complete) {
                    // Worked case: with no wrapper, status or Triple, the third value is null and
                    // safeUnbox turns it into 0, so the pass message appears only if
                    // Init_Complete's value1 is 0.
                    dirtyFlags |= 0x10L;
                        androidxDatabindingViewDataBindingSafeUnboxBatteryParamWrapperSelfCheckStatusValueGetThird = 1;
                }
                else {
                    dirtyFlags |= 0x8L;
                        androidxDatabindingViewDataBindingSafeUnboxBatteryParamWrapperSelfCheckStatusValueGetThird = 0;
                }
            if (androidxDatabindingViewDataBindingSafeUnboxBatteryParamWrapperSelfCheckStatusValueGetThird != 0) {
                stringTipTextTipTextResourceGetString = R.string.msg_app_utility_battery_checked;
            }
            else {
                stringTipTextTipTextResourceGetString = R.string.msg_app_utility_battery_checked_fail;
            }
                // The text is the chosen message prefixed with an asterisk: "*" followed by the
                // pass or fail string.
                stringTextViewResourcesGetStringTipTextTipTextResourceInt0 = ("*" + tipText.getResources().getString(stringTipTextTipTextResourceGetString));
        }
        // This uses the same mask as the computation, so the view is written only in a pass that
        // recomputed the string.
        if ((dirtyFlags & 0x7L) != 0) {
            com.galbero.fgen.util.UtilKt.setText(this.tipText, stringTextViewResourcesGetStringTipTextTipTextResourceInt0);
        }
    }
    /**
     * invalidateAll in the constructor overwrites this all-ones start value with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
