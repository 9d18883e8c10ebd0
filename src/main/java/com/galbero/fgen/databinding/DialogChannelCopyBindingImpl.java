/*
 * Concrete binding for dialog_channel_copy that turns the wrapper's copyType LiveData into
 * selection styling. wformText and stateText switch between selected and not-selected backgrounds,
 * and stateView3 and swapText show only for the state copy type. Setting the wrapper, or a change
 * in the observed LiveData, raises a dirty bit and schedules a pass. executeBindings snapshots and
 * clears the bits, re-reads copyType, re-registers the LiveData in observer slot 0, compares its
 * value with two TApiOutputCopyTypeEnum values and writes the four views.
 */
package com.galbero.fgen.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;
import com.galbero.fgen.cil.TApiOutputCopyTypeEnum;

public class DialogChannelCopyBindingImpl extends DialogChannelCopyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are looked up by id, in slots 5 to 12. Slot 0 is
        // the root and slots 1 to 4 are the four bound views mapped from their tags, which is why
        // mapBindings needs 13 entries.
        sViewsWithIds.put(R.id.bgView, 5);
        sViewsWithIds.put(R.id.bottomView, 6);
        sViewsWithIds.put(R.id.stateView1, 7);
        sViewsWithIds.put(R.id.ch2Text1, 8);
        sViewsWithIds.put(R.id.ch1Text1, 9);
        sViewsWithIds.put(R.id.stateView2, 10);
        sViewsWithIds.put(R.id.ch2Text2, 11);
        sViewsWithIds.put(R.id.ch1Text2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChannelCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogChannelCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot, index 0, that
        // executeBindings uses for the copyType LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateText.setTag(null);
        this.stateView3.setTag(null);
        this.swapText.setTag(null);
        this.wformText.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; invalidateAll replaces them with 0x4 so the first
        // pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        // The copyType LiveData inside the new wrapper is only observed from the next
        // executeBindings. Until then, changes to it do not reach this binding.
        this.mUtilityParamWrapper = UtilityParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.utilityParamWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to request a rebind. Any slot other than 0 is unused
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUtilityParamWrapperCopyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUtilityParamWrapperCopyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> UtilityParamWrapperCopyType, int fieldId) {
        // LiveData change notifications arrive with BR._all. Any other field id is ignored and
        // returns false, so no rebind follows.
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
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int utilityParamWrapperCopyTypeGetValueGetValue1 = 0;
        int stateViewVisibility = 0;
        java.lang.Integer utilityParamWrapperCopyTypeGetValue = null;
        Drawable stateTextBackground = null;
        Drawable wformTextBackground = null;
        com.galbero.fgen.data.utility.UtilityParamWrapper utilityParamWrapper = mUtilityParamWrapper;
        int apiCOPYSTATEGetValue1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> utilityParamWrapperCopyType = null;
        boolean utilityParamWrapperCopyTypeGetValueCopyWaveAPICOPYWAVEGetValue1 = false;
        boolean utilityParamWrapperCopyTypeGetValueCopyStateAPICOPYSTATEGetValue1 = false;
        int apiCOPYWAVEGetValue1 = 0;

        // Any of bits 0x1, 0x2 or 0x4 re-evaluates every expression. With none of them set, the
        // pass leaves all four views untouched.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read utilityParamWrapper.copyType
                    utilityParamWrapperCopyType = null;
                if (utilityParamWrapper != null) {
                    // read utilityParamWrapper.copyType
                    utilityParamWrapperCopyType = utilityParamWrapper.getCopyType();
                }
                // read com.galbero.fgen.cil.TApiOutputCopyTypeEnum.API_COPY_WAVE.getValue1()
                apiCOPYWAVEGetValue1 = TApiOutputCopyTypeEnum.API_COPY_WAVE.getValue1();
                // read com.galbero.fgen.cil.TApiOutputCopyTypeEnum.API_COPY_STATE.getValue1()
                apiCOPYSTATEGetValue1 = TApiOutputCopyTypeEnum.API_COPY_STATE.getValue1();


                // read utilityParamWrapper.copyType.getValue()
                utilityParamWrapperCopyTypeGetValue = null;
                if (utilityParamWrapperCopyType != null) {
                    // read utilityParamWrapper.copyType.getValue()
                    utilityParamWrapperCopyTypeGetValue = utilityParamWrapperCopyType.getValue();
                }
                // Moves observer slot 0 to the current LiveData, or clears it when that is null,
                // so a replaced wrapper stops driving this binding. Updates are delivered only
                // while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, utilityParamWrapperCopyType);


                // read ViewDataBinding.safeUnbox(utilityParamWrapper.copyType.getValue())
                utilityParamWrapperCopyTypeGetValueGetValue1 = ViewDataBinding.safeUnbox(utilityParamWrapperCopyTypeGetValue);
                // read (ViewDataBinding.safeUnbox(utilityParamWrapper.copyType.getValue())) == (com.galbero.fgen.cil.TApiOutputCopyTypeEnum.API_COPY_WAVE.getValue1())
                utilityParamWrapperCopyTypeGetValueCopyWaveAPICOPYWAVEGetValue1 = (utilityParamWrapperCopyTypeGetValueGetValue1) == (apiCOPYWAVEGetValue1);
                // read (ViewDataBinding.safeUnbox(utilityParamWrapper.copyType.getValue())) == (com.galbero.fgen.cil.TApiOutputCopyTypeEnum.API_COPY_STATE.getValue1())
                utilityParamWrapperCopyTypeGetValueCopyStateAPICOPYSTATEGetValue1 = (utilityParamWrapperCopyTypeGetValueGetValue1) == (apiCOPYSTATEGetValue1);
        // safeUnbox above turns a missing wrapper, a missing LiveData or a null value into 0, and
        // that 0 is then compared with both enum values.
        if((dirtyFlags & 0x7L) != 0) {
            if(utilityParamWrapperCopyTypeGetValueCopyWaveAPICOPYWAVEGetValue1) {
                    // The branch bits 0x8 to 0x100 are written only to the local dirtyFlags to
                    // record which outcome was chosen; mDirtyFlags is not touched.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(utilityParamWrapperCopyTypeGetValueCopyStateAPICOPYSTATEGetValue1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // read copy type == API_COPY_STATE ? View.VISIBLE : View.GONE
        stateViewVisibility = utilityParamWrapperCopyTypeGetValueCopyStateAPICOPYSTATEGetValue1 ? View.VISIBLE : View.GONE;
        // read copy type == API_COPY_WAVE ? bg_channel_copy_wform_selected : bg_channel_copy_wform_not_selected
        wformTextBackground = utilityParamWrapperCopyTypeGetValueCopyWaveAPICOPYWAVEGetValue1 ? AppCompatResources.getDrawable(wformText.getContext(), R.drawable.bg_channel_copy_wform_selected) : AppCompatResources.getDrawable(wformText.getContext(), R.drawable.bg_channel_copy_wform_not_selected);
        // read copy type == API_COPY_STATE ? bg_channel_copy_state_selected : bg_channel_copy_state_not_selected
        stateTextBackground = utilityParamWrapperCopyTypeGetValueCopyStateAPICOPYSTATEGetValue1 ? AppCompatResources.getDrawable(stateText.getContext(), R.drawable.bg_channel_copy_state_selected) : AppCompatResources.getDrawable(stateText.getContext(), R.drawable.bg_channel_copy_state_not_selected);
        }
        // For example, if copyType holds API_COPY_STATE's value, stateView3 and swapText become
        // VISIBLE and stateText gets bg_channel_copy_state_selected. Any other value makes both
        // views GONE, so they take no layout space.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stateText, stateTextBackground);
            // stateView3 and swapText share one visibility value, so they always appear and
            // disappear together.
            this.stateView3.setVisibility(stateViewVisibility);
            this.swapText.setVisibility(stateViewVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wformText, wformTextBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilityParamWrapper.copyType
        flag 1 (0x2L): utilityParamWrapper
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
