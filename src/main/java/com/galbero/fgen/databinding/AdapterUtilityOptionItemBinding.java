/*
 * Declares the binding for a row layout that exposes a single ComposeView, and offers static entry
 * points to inflate or bind it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. As a result,
 * inflation goes through inflateInternal, and binding goes through the superclass bind with
 * adapter_utility_option_item.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class AdapterUtilityOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView optionView;

    /**
     * Stores the ComposeView so callers can set its content directly; the field count is simply
     * forwarded.
     */
    protected AdapterUtilityOptionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ComposeView optionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionView = optionView;
    }

    @NonNull
    public static AdapterUtilityOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent is still used to size the root view,
        // but the caller does the attaching.
        return ViewDataBinding.<AdapterUtilityOptionItemBinding>inflateInternal(inflater, R.layout.adapter_utility_option_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterUtilityOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root gets no layout parameters from a container until the caller
        // adds it.
        return ViewDataBinding.<AdapterUtilityOptionItemBinding>inflateInternal(inflater, R.layout.adapter_utility_option_item, null, false, component);
    }

    public static AdapterUtilityOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterUtilityOptionItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from adapter_utility_option_item for this cast to succeed.
        return (AdapterUtilityOptionItemBinding)bind(component, view, R.layout.adapter_utility_option_item);
    }
}
