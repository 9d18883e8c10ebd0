/*
 * Declares the binding for one format entry inside the print-screen row: a background view, an
 * icon and a label. Its static inflate and bind overloads resolve the default component when none
 * is given, then defer to the deprecated variants. Those variants call inflateInternal or the
 * superclass bind with adapter_utility_print_screen_item_format_item.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class AdapterUtilityPrintScreenItemFormatItemBinding extends ViewDataBinding {
    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView formatImage;

    @NonNull
    public final TextView formatText;

    /**
     * Keeps direct references to the background, icon and label so an adapter can restyle an entry
     * without lookups; only the field count is handed to the superclass.
     */
    protected AdapterUtilityPrintScreenItemFormatItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bgView, ImageView formatImage, TextView formatText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.formatImage = formatImage;
        this.formatText = formatText;
    }

    @NonNull
    public static AdapterUtilityPrintScreenItemFormatItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so this and the four-argument form behave alike.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityPrintScreenItemFormatItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AdapterUtilityPrintScreenItemFormatItemBinding>inflateInternal(inflater, R.layout.adapter_utility_print_screen_item_format_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterUtilityPrintScreenItemFormatItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityPrintScreenItemFormatItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the entry view is returned detached and without container layout
        // parameters.
        return ViewDataBinding.<AdapterUtilityPrintScreenItemFormatItemBinding>inflateInternal(inflater, R.layout.adapter_utility_print_screen_item_format_item, null, false, component);
    }

    public static AdapterUtilityPrintScreenItemFormatItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterUtilityPrintScreenItemFormatItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The passed view has to be the root of adapter_utility_print_screen_item_format_item, or
        // the cast fails.
        return (AdapterUtilityPrintScreenItemFormatItemBinding)bind(component, view, R.layout.adapter_utility_print_screen_item_format_item);
    }
}
