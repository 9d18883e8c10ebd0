/*
 * Keeps the content TextView in step with the display content string held by a
 * DisplayParamWrapper. Three events each set a bit in mDirtyFlags and request a rebind: setting
 * the wrapper, a change in the observed string LiveData, or invalidateAll. executeBindings then
 * takes a snapshot of the flags and clears them. It reads the wrapper's display content LiveData,
 * points the observer at it, and writes the resulting text through UtilKt.setText. Bit 0x1 comes
 * from the LiveData, 0x2 from setParamWrapper and 0x4 from invalidateAll, and any of them (mask
 * 0x7) runs the whole computation.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galbero.afg.data.StringPropertyWrapper;
import com.galbero.afg.data.display.DisplayParamWrapper;
import com.galbero.afg.util.UtilKt;

public class DialogDisplayBindingImpl extends DialogDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, slot 0, which later holds the display content
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 20 is accepted, and it is routed to setParamWrapper. Any other id
        // leaves the state untouched and returns false.
        if (20 == variableId) {
            setParamWrapper((com.galbero.afg.data.display.DisplayParamWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParamWrapper(@Nullable com.galbero.afg.data.display.DisplayParamWrapper ParamWrapper) {
        this.mParamWrapper = ParamWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // After the wrapper bit is set, listeners on this binding are told of the change, and then
        // the rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParamWrapperDisplayContentValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange when the LiveData in slot 0 emits. Only fieldId 0 is handled:
     * it sets 0x1 and returns true, which makes the base class request a rebind.
     */
    private boolean onChangeParamWrapperDisplayContentValue(androidx.lifecycle.LiveData<java.lang.String> ParamWrapperDisplayContentValue, int fieldId) {
        if (fieldId == 0) {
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
            // Reads and resets the flags under one lock, so a change that arrives during the rest
            // of the pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayParamWrapper paramWrapper = mParamWrapper;
        boolean paramWrapperDisplayContentValueEmpty = false;
        String contentText = null;
        String paramWrapperDisplayContentValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            StringPropertyWrapper paramWrapperDisplayContent = null;
            LiveData<String> paramWrapperDisplayContentLiveData = null;
            if (paramWrapper != null) {
                paramWrapperDisplayContent = paramWrapper.getDisplayContent();
            }
            if (paramWrapperDisplayContent != null) {
                paramWrapperDisplayContentLiveData = paramWrapperDisplayContent.getValue();
            }
            // Runs even when the LiveData is null, so the slot 0 observer always follows the
            // current wrapper's content, and nothing is observed when there is no wrapper.
            updateLiveDataRegistration(0, paramWrapperDisplayContentLiveData);
            if (paramWrapperDisplayContentLiveData != null) {
                paramWrapperDisplayContentValue = paramWrapperDisplayContentLiveData.getValue();
            }
            if (paramWrapperDisplayContentValue != null) {
                // a literal pair of double quotes is shown as empty text
                paramWrapperDisplayContentValueEmpty = paramWrapperDisplayContentValue.equals("\"\"");
            }
            dirtyFlags |= paramWrapperDisplayContentValueEmpty ? 0x10L : 0x8L;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the two-character value of a pair of quotes yields "", the value abc yields
            // abc, and a null wrapper, content or value yields null.
            contentText = paramWrapperDisplayContentValueEmpty ? "" : paramWrapperDisplayContentValue;
            UtilKt.setText(this.content, contentText);
        }
    }
}
