/*
 * Turns the MemoryParamWrapper's current selection index, and the validity of the preset chosen by
 * that index, into the enabled state, transparency and background of the four action buttons. Two
 * LiveData sources are observed: slot 1 holds the wrapper's currentSelectIndex, and slot 0 holds
 * the valid flag of the preset returned by getPresetWrapper. Both are registered again on every
 * pass, so the observers follow the current selection. Changes arrive through onFieldChange or
 * setParamWrapper, set bits in mDirtyFlags and request a rebind. executeBindings then computes the
 * values once and writes only the views whose inputs changed.
 */
package com.galbero.afg.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galbero.afg.R;
import com.galbero.afg.data.BooleanPropertyWrapper;
import com.galbero.afg.data.memory.MemoryParamWrapper;
import com.galbero.afg.data.memory.PresetParamWrapper;

public class DialogPresetBindingImpl extends DialogPresetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 9 are found by id. The four buttons (slots 1 to 4) and the root (slot 0) are
        // found by layout tag, which is why only those views have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.bgView, 7);
        sViewsWithIds.put(R.id.recycler_user, 8);
        sViewsWithIds.put(R.id.line, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the preset-valid LiveData, 0x2 the selection index, 0x4 the wrapper and 0x10
     * invalidateAll. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public DialogPresetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Two observed local fields, matching the two LiveData slots registered in
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.view.View) bindings[9]
                , (androidx.compose.ui.platform.ComposeView) bindings[8]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.applyButton.setTag(null);
        this.defaultButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            // Id 20 goes to setParamWrapper and id 19 to setParam; any other id returns false.
            setParamWrapper((com.galbero.afg.data.memory.MemoryParamWrapper) variable);
        } else if (19 == variableId) {
            setParam((com.galbero.afg.data.memory.MemoryParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParamWrapper(@Nullable com.galbero.afg.data.memory.MemoryParamWrapper ParamWrapper) {
        this.mParamWrapper = ParamWrapper;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setParam(@Nullable com.galbero.afg.data.memory.MemoryParam Param) {
        this.mParam = Param;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on the same slot numbers used in updateLiveDataRegistration: slot
                // 0 for the valid flag and slot 1 for the selection index.
                return onChangeParamWrapperGetPresetWrapperParamWrapperCurrentSelectIndexValidValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeParamWrapperCurrentSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * When the valid flag changes, this sets 0x1. That bit is in mask 0x17 but not in 0x16, so
     * only the apply and delete buttons are rewritten.
     */
    private boolean onChangeParamWrapperGetPresetWrapperParamWrapperCurrentSelectIndexValidValue(androidx.lifecycle.LiveData<java.lang.Boolean> ParamWrapperGetPresetWrapperParamWrapperCurrentSelectIndexValidValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * When the selection changes, this sets 0x2. That bit is in both masks, so every button is
     * refreshed.
     */
    private boolean onChangeParamWrapperCurrentSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParamWrapperCurrentSelectIndex, int fieldId) {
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
        // Reads and resets the flags under one lock, so changes that arrive during the pass start
        // a new pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemoryParamWrapper paramWrapper = mParamWrapper;
        boolean applyButtonEnabled = false;
        Drawable defaultButtonBackground = null;
        boolean noSelection;
        float saveButtonAlpha;
        boolean presetValid;
        float deleteButtonAlpha;
        boolean saveButtonEnabled;

        if ((dirtyFlags & 0x17L) != 0) {
            MutableLiveData<Integer> paramWrapperCurrentSelectIndex = null;
            if (paramWrapper != null) {
                paramWrapperCurrentSelectIndex = paramWrapper.getCurrentSelectIndex();
            }
            updateLiveDataRegistration(1, paramWrapperCurrentSelectIndex);
            Integer paramWrapperCurrentSelectIndexValue = null;
            if (paramWrapperCurrentSelectIndex != null) {
                paramWrapperCurrentSelectIndexValue = paramWrapperCurrentSelectIndex.getValue();
            }
            // safeUnbox turns a null index into 0, so a missing value is treated as index 0, not
            // as -1.
            int currentSelectIndex = ViewDataBinding.safeUnbox(paramWrapperCurrentSelectIndexValue);
            PresetParamWrapper paramWrapperGetPresetWrapper = null;
            if (paramWrapper != null) {
                // The boxed index, possibly null, is passed unchanged; the preset found here
                // supplies the valid flag read below.
                paramWrapperGetPresetWrapper = paramWrapper.getPresetWrapper(paramWrapperCurrentSelectIndexValue);
            }
            // -1 means no preset is selected
            noSelection = currentSelectIndex == -1;
            if ((dirtyFlags & 0x16L) != 0) {
                if (noSelection) {
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (noSelection) {
                    dirtyFlags |= 0x4000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000L;
                }
            }
            BooleanPropertyWrapper paramWrapperGetPresetWrapperValid = null;
            if (paramWrapperGetPresetWrapper != null) {
                paramWrapperGetPresetWrapperValid = paramWrapperGetPresetWrapper.getValid();
            }
            // Save and default depend only on the selection, so they are computed unless 0x1 is
            // the only change. For example, index -1 gives save disabled at alpha 0.5 and the
            // checked background on default; any other index gives save enabled at alpha 1 and the
            // grey background.
            if ((dirtyFlags & 0x16L) != 0) {
                saveButtonAlpha = noSelection ? 0.5F : 1.0F;
                saveButtonEnabled = !noSelection;
                defaultButtonBackground = AppCompatResources.getDrawable(defaultButton.getContext(),
                        noSelection ? R.drawable.bg_memory_btn_checked : R.drawable.bg_grey_text);
            } else {
                // These values never reach a view, because the writes for save and default test
                // the same 0x16 mask.
                saveButtonEnabled = false;
                defaultButtonBackground = null;
                saveButtonAlpha = 0.0F;
            }
            LiveData<Boolean> paramWrapperGetPresetWrapperValidValue = null;
            if (paramWrapperGetPresetWrapperValid != null) {
                paramWrapperGetPresetWrapperValidValue = paramWrapperGetPresetWrapperValid.getValue();
            }
            // Points slot 0 at the newly selected preset's LiveData, so the observer moves
            // whenever the selection changes; a null source leaves slot 0 unobserved.
            updateLiveDataRegistration(0, paramWrapperGetPresetWrapperValidValue);
            Boolean presetValidBoxed = null;
            if (paramWrapperGetPresetWrapperValidValue != null) {
                presetValidBoxed = paramWrapperGetPresetWrapperValidValue.getValue();
            }
            // A null wrapper, preset or value unboxes to false, which disables the delete button.
            presetValid = ViewDataBinding.safeUnbox(presetValidBoxed);
            if ((dirtyFlags & 0x20017L) != 0) {
                dirtyFlags |= presetValid ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x2017L) != 0) {
                dirtyFlags |= presetValid ? 0x10000L : 0x8000L;
            }
            deleteButtonAlpha = presetValid ? 1.0F : 0.5F;
        } else {
            presetValid = false;
            noSelection = false;
            saveButtonEnabled = false;
            saveButtonAlpha = 0.0F;
            deleteButtonAlpha = 0.0F;
        }
        float applyButtonAlpha;
        if ((dirtyFlags & 0x17L) != 0) {
            // With no selection, apply is always enabled at full opacity; otherwise it mirrors
            // delete. For example, index 2 with valid false gives alpha 0.5 and disabled for both,
            // and valid true gives alpha 1 and enabled.
            applyButtonAlpha = noSelection ? 1.0F : deleteButtonAlpha;
            applyButtonEnabled = noSelection ? true : presetValid;
        } else {
            applyButtonAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // setAlpha exists only from API level 11, so on older platforms only the enabled state
            // changes.
            if (getBuildSdkInt() >= 11) {
                this.applyButton.setAlpha(applyButtonAlpha);
                this.deleteButton.setAlpha(deleteButtonAlpha);
            }
            this.applyButton.setEnabled(applyButtonEnabled);
            this.deleteButton.setEnabled(presetValid);
        }
        // The default background and the save button's state and alpha are written only under
        // 0x16, matching where they were computed.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapter.setBackground(this.defaultButton, defaultButtonBackground);
            this.saveButton.setEnabled(saveButtonEnabled);
            if (getBuildSdkInt() >= 11) {
                this.saveButton.setAlpha(saveButtonAlpha);
            }
        }
    }
}
