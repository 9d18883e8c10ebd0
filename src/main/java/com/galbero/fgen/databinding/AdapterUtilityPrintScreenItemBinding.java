/*
 * Declares the binding for a row layout with a caption TextView and a nested RecyclerView, and
 * offers static factories for it. Each factory without a component looks up the default component
 * and calls its deprecated twin. Inflation ends in inflateInternal, and binding an existing view
 * ends in the superclass bind, both keyed to adapter_utility_print_screen_item.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.fgen.R;

public abstract class AdapterUtilityPrintScreenItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView formatText;

    @NonNull
    public final RecyclerView recyclerFormat;

    /**
     * Holds both views so an adapter can set the caption and configure the inner list without
     * searching the view tree; the field count goes to the superclass unchanged.
     */
    protected AdapterUtilityPrintScreenItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView formatText, RecyclerView recyclerFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formatText = formatText;
        this.recyclerFormat = recyclerFormat;
    }

    @NonNull
    public static AdapterUtilityPrintScreenItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, as do all overloads that omit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityPrintScreenItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterUtilityPrintScreenItemBinding>inflateInternal(inflater, R.layout.adapter_utility_print_screen_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterUtilityPrintScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityPrintScreenItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is returned unattached because no parent is passed and attachToRoot is false.
        return ViewDataBinding.<AdapterUtilityPrintScreenItemBinding>inflateInternal(inflater, R.layout.adapter_utility_print_screen_item, null, false, component);
    }

    public static AdapterUtilityPrintScreenItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterUtilityPrintScreenItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casting is valid only for a view inflated from adapter_utility_print_screen_item.
        return (AdapterUtilityPrintScreenItemBinding)bind(component, view, R.layout.adapter_utility_print_screen_item);
    }
}
