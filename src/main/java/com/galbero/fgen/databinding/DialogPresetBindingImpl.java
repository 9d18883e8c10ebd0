/*
 * Concrete binding for dialog_preset that drives four buttons, apply, delete, save and default,
 * from a MemoryParamWrapper. It observes two LiveData values: the wrapper's current selection
 * index, registered as local field 1, and the valid flag of the preset at that index, registered
 * as local field 0. Changes to either arrive in onFieldChange. Setters and field changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, recomputes enabled state, alpha and background, and writes only the views whose inputs
 * changed. A selection index of -1 means no preset is selected.
 */
package com.galbero.fgen.databinding;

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

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.data.BooleanPropertyWrapper;
import com.galbero.fgen.data.memory.MemoryParamWrapper;
import com.galbero.fgen.data.memory.PresetParamWrapper;

public class DialogPresetBindingImpl extends DialogPresetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 5 to 9 in the array from
        // mapBindings. Slot 0 is the root, and slots 1 to 4 are the bound buttons that the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.bgView, 7);
        sViewsWithIds.put(R.id.recycler_user, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogPresetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each view index 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the ids 0 and 1 used by updateLiveDataRegistration
        // and onFieldChange.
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
        // The bound views carried tags so mapBindings could place them in the array. Clearing the
        // tags here leaves them free for other use.
        this.applyButton.setTag(null);
        this.defaultButton.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        // Links this binding to the root view so later lookups on the same view return it.
        setRootTag(root);
        // Schedules the first pass so every button starts in a computed state rather than in its
        // XML state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. The bit 0x10 falls inside both masks used by
                // executeBindings, 0x17 and 0x16, so all four buttons are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.paramWrapper == variableId) {
            setParamWrapper((com.galbero.fgen.data.memory.MemoryParamWrapper) variable);
        }
        else if (BR.param == variableId) {
            setParam((com.galbero.fgen.data.memory.MemoryParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so a new wrapper, or null, refreshes all four buttons.
     * notifyPropertyChanged informs observers of this binding's paramWrapper property.
     */
    public void setParamWrapper(@Nullable com.galbero.fgen.data.memory.MemoryParamWrapper paramWrapper) {
        this.mParamWrapper = paramWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paramWrapper);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit, notification or rebind follows, so this call alone
     * changes no view.
     */
    public void setParam(@Nullable com.galbero.fgen.data.memory.MemoryParam param) {
        this.mParam = param;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration: 0 is the preset's
        // valid LiveData and 1 is the selection index.
        switch (localFieldId) {
            case 0 :
                return onChangeParamWrapperGetPresetWrapperParamWrapperCurrentSelectIndexValidValue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeParamWrapperCurrentSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParamWrapperGetPresetWrapperParamWrapperCurrentSelectIndexValidValue(androidx.lifecycle.LiveData<java.lang.Boolean> ParamWrapperGetPresetWrapperParamWrapperCurrentSelectIndexValidValue, int fieldId) {
        // Bit 0x1 falls only in mask 0x17, so a validity change refreshes apply and delete but
        // leaves save and default untouched. Any other fieldId returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParamWrapperCurrentSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ParamWrapperCurrentSelectIndex, int fieldId) {
        // Bit 0x2 lies in both masks, so a selection change refreshes all four buttons.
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
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on one local reference for the whole pass, even if setParamWrapper runs meanwhile.
        MemoryParamWrapper paramWrapper = mParamWrapper;
        MutableLiveData<Integer> paramWrapperCurrentSelectIndex = null;
        Integer paramWrapperCurrentSelectIndexValue = null;
        PresetParamWrapper paramWrapperGetPresetWrapper = null;
        BooleanPropertyWrapper paramWrapperGetPresetWrapperValid = null;
        LiveData<Boolean> paramWrapperGetPresetWrapperValidValue = null;
        boolean noSelection = false;
        boolean presetValid = false;
        boolean saveButtonEnabled = false;
        float saveButtonAlpha = 0.0f;
        Drawable defaultButtonBackground = null;
        float deleteButtonAlpha = 0.0f;
        float applyButtonAlpha = 0.0f;
        boolean applyButtonEnabled = false;

        if ((dirtyFlags & 0x17L) != 0) {

                if (paramWrapper != null) {
                    // read paramWrapper.getCurrentSelectIndex()
                    paramWrapperCurrentSelectIndex = paramWrapper.getCurrentSelectIndex();
                }
            // Moves slot 1 to the current index LiveData. Passing null drops the observation of a
            // previous one.
            updateLiveDataRegistration(1, paramWrapperCurrentSelectIndex);

            if (paramWrapperCurrentSelectIndex != null) {
                // read paramWrapper.getCurrentSelectIndex().getValue()
                paramWrapperCurrentSelectIndexValue = paramWrapperCurrentSelectIndex.getValue();
            }

            // safeUnbox turns null into 0, so a missing wrapper or an unset index counts as index
            // 0, not as no selection. Only an explicit -1 makes noSelection true.
            int selectIndex = ViewDataBinding.safeUnbox(paramWrapperCurrentSelectIndexValue);

                // Receives the boxed index, which may be null.
                if (paramWrapper != null) {
                    // read paramWrapper.getPresetWrapper(paramWrapper.getCurrentSelectIndex().getValue())
                    paramWrapperGetPresetWrapper = paramWrapper.getPresetWrapper(paramWrapperCurrentSelectIndexValue);
                }
            // read paramWrapper.getCurrentSelectIndex().getValue() == -1
            noSelection = selectIndex == -1;
            if((dirtyFlags & 0x16L) != 0) {
                if(noSelection) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(noSelection) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                if (paramWrapperGetPresetWrapper != null) {
                    // read paramWrapper.getPresetWrapper(paramWrapper.getCurrentSelectIndex().getValue()).getValid()
                    paramWrapperGetPresetWrapperValid = paramWrapperGetPresetWrapper.getValid();
                }
            // Save and default depend only on the selection, so they use mask 0x16, which leaves
            // out the validity bit 0x1. Example: index -1 gives save alpha 0.5, save disabled and
            // the checked background on default. Index 3 gives alpha 1.0, save enabled and the
            // grey background.
            if ((dirtyFlags & 0x16L) != 0) {
                saveButtonAlpha = noSelection ? 0.5f : 1.0f;
                saveButtonEnabled = !noSelection;
                // read paramWrapper.getCurrentSelectIndex().getValue() == -1 ? @drawable/bg_memory_btn_checked : @drawable/bg_grey_text
                defaultButtonBackground = AppCompatResources.getDrawable(defaultButton.getContext(),
                        noSelection ? R.drawable.bg_memory_btn_checked : R.drawable.bg_grey_text);
            }

                if (paramWrapperGetPresetWrapperValid != null) {
                    // read paramWrapper.getPresetWrapper(paramWrapper.getCurrentSelectIndex().getValue()).getValid().getValue()
                    paramWrapperGetPresetWrapperValidValue = paramWrapperGetPresetWrapperValid.getValue();
                }
                // Slot 0 now follows the valid LiveData of the preset at the current index. When
                // the index changes, this re-points the observer to the new preset, or drops it
                // when the value is null.
                updateLiveDataRegistration(0, paramWrapperGetPresetWrapperValidValue);

                // read safeUnbox(paramWrapper.getPresetWrapper(paramWrapper.getCurrentSelectIndex().getValue()).getValid().getValue().getValue())
                presetValid = ViewDataBinding.safeUnbox(paramWrapperGetPresetWrapperValidValue != null ? paramWrapperGetPresetWrapperValidValue.getValue() : null);
            if((dirtyFlags & 0x20017L) != 0) {
                if(presetValid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x2017L) != 0) {
                if(presetValid) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // A true value gives 1.0. A false or null value unboxes to false and gives 0.5.
                // The delete button uses this alpha and presetValid as its enabled state.
                deleteButtonAlpha = presetValid ? 1.0f : 0.5f;
        }
        // When a preset is selected, apply mirrors delete. For example, index 2 with an invalid
        // preset gives alpha 0.5 and disabled.
        if ((dirtyFlags & 0x17L) != 0) {
                // with no preset selected the apply button stays enabled and fully opaque
                applyButtonAlpha = noSelection ? 1.0f : deleteButtonAlpha;
                applyButtonEnabled = noSelection ? true : presetValid;
        }
        // Uses the same mask 0x17 under which these locals were computed, so the views never
        // receive the default values of 0 or false.
        if ((dirtyFlags & 0x17L) != 0) {
            // api target 1

            if(getBuildSdkInt() >= 11) {

                // View.setAlpha needs API 11, so the check keeps this step off older devices. The
                // enabled state below is applied at any level.
                this.applyButton.setAlpha(applyButtonAlpha);
                this.deleteButton.setAlpha(deleteButtonAlpha);
            }
            this.applyButton.setEnabled(applyButtonEnabled);
            this.deleteButton.setEnabled(presetValid);
        }
        // The 0x16 guard matches where the save and default values were computed. Without it, a
        // pass driven only by bit 0x1 would write alpha 0 and a null background.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.defaultButton, defaultButtonBackground);
            this.saveButton.setEnabled(saveButtonEnabled);
            if(getBuildSdkInt() >= 11) {

                this.saveButton.setAlpha(saveButtonAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
