/*
 * Declares the display dialog binding: one TextView, content, and one bindable DisplayParamWrapper
 * variable called paramWrapper. A subclass implements setParamWrapper and passes the resolved view
 * to the protected constructor. The static inflate and bind overloads wrap
 * ViewDataBinding.inflateInternal and bind for R.layout.dialog_display, with the default component
 * when none is given.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.data.display.DisplayParamWrapper;

public abstract class DialogDisplayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView content;
    /**
     * getParamWrapper returns this field directly, so it is null until setParamWrapper has stored
     * a value.
     */
    @Bindable
    protected DisplayParamWrapper mParamWrapper;

    protected DialogDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView content
    ) {
        // _localFieldCount sets how many observable fields the subclass may register with
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    public abstract void setParamWrapper(@Nullable DisplayParamWrapper DisplayParamWrapper);
    @Nullable
    public DisplayParamWrapper getParamWrapper() {
        return mParamWrapper;
    }
    @NonNull
    public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root before the binding is
        // returned.
        return androidx.databinding.ViewDataBinding.<DialogDisplayBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_display, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the root.
        return androidx.databinding.ViewDataBinding.<DialogDisplayBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_display, null, false, component);
    }
    public static DialogDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDisplayBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_display layout; the cast depends on bind returning
        // that layout's binding.
        return (DialogDisplayBinding)bind(component, view, com.galbero.afg.R.layout.dialog_display);
    }
}
