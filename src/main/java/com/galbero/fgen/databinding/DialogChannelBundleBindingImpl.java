/*
 * Concrete binding for dialog_channel_bundle. It locates the root layout and four id-bearing
 * views, then keeps the six wrapper variables as plain fields. None of its setters sets a dirty
 * bit or requests a rebind, and executeBindings only clears the flags, so stored wrappers are
 * never written to any view and are reachable only through the getters. The flag word matters only
 * to hasPendingBindings.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class DialogChannelBundleBindingImpl extends DialogChannelBundleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the four views take slots 1 to 4 and the array needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.bgView, 3);
        sViewsWithIds.put(R.id.channelBundleContent, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChannelBundleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChannelBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero reserves no observer slots, so no LiveData or observable
        // field is ever registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then stores this binding on the
        // root view so the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x40 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // An id this layout does not declare returns false so the caller knows the variable was
        // not taken. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.outputParamWrapper == variableId) {
            setOutputParamWrapper((com.galbero.fgen.data.output.OutputParamWrapper) variable);
        }
        else if (BR.displayParamWrapper == variableId) {
            setDisplayParamWrapper((com.galbero.fgen.data.display.DisplayParamWrapper) variable);
        }
        else if (BR.utilityParamWrapper == variableId) {
            setUtilityParamWrapper((com.galbero.fgen.data.utility.UtilityParamWrapper) variable);
        }
        else if (BR.channelParamWrapper == variableId) {
            setChannelParamWrapper((com.galbero.fgen.data.setting.ChannelParamWrapper) variable);
        }
        else if (BR.contParamWrapper == variableId) {
            setContParamWrapper((com.galbero.fgen.data.cont.ContParamWrapper) variable);
        }
        else if (BR.coupleParamWrapper == variableId) {
            setCoupleParamWrapper((com.galbero.fgen.data.couple.CoupleParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutputParamWrapper(@Nullable com.galbero.fgen.data.output.OutputParamWrapper OutputParamWrapper) {
        // Stores the reference and nothing else. No dirty bit, property notification or rebind
        // follows, and the other five setters behave the same way.
        this.mOutputParamWrapper = OutputParamWrapper;
    }

    @Override
    public void setDisplayParamWrapper(@Nullable com.galbero.fgen.data.display.DisplayParamWrapper DisplayParamWrapper) {
        this.mDisplayParamWrapper = DisplayParamWrapper;
    }

    @Override
    public void setUtilityParamWrapper(@Nullable com.galbero.fgen.data.utility.UtilityParamWrapper UtilityParamWrapper) {
        this.mUtilityParamWrapper = UtilityParamWrapper;
    }

    @Override
    public void setChannelParamWrapper(@Nullable com.galbero.fgen.data.setting.ChannelParamWrapper ChannelParamWrapper) {
        this.mChannelParamWrapper = ChannelParamWrapper;
    }

    @Override
    public void setContParamWrapper(@Nullable com.galbero.fgen.data.cont.ContParamWrapper ContParamWrapper) {
        this.mContParamWrapper = ContParamWrapper;
    }

    @Override
    public void setCoupleParamWrapper(@Nullable com.galbero.fgen.data.couple.CoupleParamWrapper CoupleParamWrapper) {
        this.mCoupleParamWrapper = CoupleParamWrapper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every change callback is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so the pass only zeroes the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
