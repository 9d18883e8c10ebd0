/*
 * Shows the string held by paramWrapper's display content LiveData in the content TextView. The
 * bits in mDirtyFlags mean: 0x1, the LiveData value changed; 0x2, the wrapper was replaced; 0x4,
 * everything is invalid. Setting the wrapper or receiving a LiveData change sets a bit and
 * requests a rebind. executeBindings then takes a snapshot of the flags, walks wrapper to content
 * to LiveData to value, and registers the LiveData again. It shows a value of exactly two quote
 * characters as empty text.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galbero.fgen.BR;
import com.galbero.fgen.data.StringPropertyWrapper;
import com.galbero.fgen.data.display.DisplayParamWrapper;
import com.galbero.fgen.util.UtilKt;

public class DialogDisplayBindingImpl extends DialogDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, views are found through their binding tags in the layout. The content
        // view ends up in slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and content in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which is the LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. Together with 0x1 and 0x2, it is covered by
                // the 0x7 mask that executeBindings tests.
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
        // Only the paramWrapper id is handled. Any other id returns false, telling the caller the
        // variable was not set.
        if (BR.paramWrapper == variableId) {
            setParamWrapper((DisplayParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParamWrapper(@Nullable DisplayParamWrapper ParamWrapper) {
        // The field is assigned before the flag is set, so the pass that requestRebind schedules
        // reads the new wrapper. notifyPropertyChanged lets observers of this binding know that
        // paramWrapper changed.
        this.mParamWrapper = ParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paramWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the LiveData registered in executeBindings, and the
                // unchecked cast relies on that.
                return onChangeParamWrapperDisplayContentValue((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParamWrapperDisplayContentValue(LiveData<String> ParamWrapperDisplayContentValue, int fieldId) {
        // Only BR._all marks the text dirty. Any other fieldId is ignored and reported as
        // unhandled.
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
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayParamWrapper paramWrapper = mParamWrapper;
        LiveData<String> paramWrapperDisplayContentValue = null;
        StringPropertyWrapper paramWrapperDisplayContent = null;
        String paramWrapperValue = null;
        // a value made of just two quote characters is shown as empty text
        boolean paramWrapperValueIsEmptyQuotes = false;
        String contentText = null;

        // Any of the three bits leads to the value being read again from the wrapper chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (paramWrapper != null) {
                    paramWrapperDisplayContent = paramWrapper.getDisplayContent();
                }

                if (paramWrapperDisplayContent != null) {
                    paramWrapperDisplayContentValue = paramWrapperDisplayContent.getValue();
                }

            // Registers on every pass, even when the value is null. A new wrapper or a new content
            // object therefore moves observation to the current LiveData, and null stops
            // observing.
            updateLiveDataRegistration(0, paramWrapperDisplayContentValue);

                if (paramWrapperDisplayContentValue != null) {
                    paramWrapperValue = paramWrapperDisplayContentValue.getValue();
                }

                // For example, a value of two quote characters sets the flag and content shows "";
                // "5 V" is shown unchanged; a null value stays null.
                if (paramWrapperValue != null) {
                    paramWrapperValueIsEmptyQuotes = paramWrapperValue.equals("\"\"");
                }
            // The 0x8 and 0x10 bits only record, in the local copy, which branch the ternary below
            // will take.
            if((dirtyFlags & 0x7L) != 0) {
                if(paramWrapperValueIsEmptyQuotes) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            contentText = paramWrapperValueIsEmptyQuotes ? "" : paramWrapperValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // contentText can still be null here, for example when the wrapper is null or its
            // LiveData holds no value.
            UtilKt.setText(this.content, contentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
