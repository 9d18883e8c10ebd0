/*
 * Declares the date dialog binding: the background view, the close image, the confirm button, the
 * DatePicker and the title. It has no bindable variables. A subclass resolves the five views and
 * passes them to the protected constructor. The static inflate and bind overloads load or attach
 * R.layout.dialog_date, using the default component unless one is supplied.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDateBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bgView;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.DatePicker datePicker;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The views arrive in the alphabetical order of the fields, and the subclass must pass them in
     * that same order.
     */
    protected DialogDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgView
        , android.widget.ImageView close
        , android.widget.Button confirmButton
        , android.widget.DatePicker datePicker
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.close = close;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.title = title;
    }
    @NonNull
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogDateBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_date, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller places the returned root
        // in a window or container.
        return androidx.databinding.ViewDataBinding.<DialogDateBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_date, null, false, component);
    }
    public static DialogDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a dialog_date layout.
        return (DialogDateBinding)bind(component, view, com.galbero.afg.R.layout.dialog_date);
    }
}
