/*
 * Declares the binding for a row layout whose only exposed view is a PDFView, plus static ways to
 * inflate or bind that layout. The overloads without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads that take one. Every path therefore ends in
 * inflateInternal or the superclass bind, with the same layout id.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.galbero.fgen.R;

public abstract class AdapterUtilityOpenSourceItemBinding extends ViewDataBinding {
    @NonNull
    public final PDFView pdfViewer;

    /**
     * The local field count goes straight to the superclass; the view is held so callers can reach
     * the PDF viewer without a lookup.
     */
    protected AdapterUtilityOpenSourceItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PDFView pdfViewer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfViewer = pdfViewer;
    }

    @NonNull
    public static AdapterUtilityOpenSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the current default component, so a caller never has to pick one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityOpenSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterUtilityOpenSourceItemBinding>inflateInternal(inflater, R.layout.adapter_utility_open_source_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterUtilityOpenSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilityOpenSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root is detached and the
        // caller must add it to a container.
        return ViewDataBinding.<AdapterUtilityOpenSourceItemBinding>inflateInternal(inflater, R.layout.adapter_utility_open_source_item, null, false, component);
    }

    public static AdapterUtilityOpenSourceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterUtilityOpenSourceItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast only holds when the view was inflated from adapter_utility_open_source_item.
        return (AdapterUtilityOpenSourceItemBinding)bind(component, view, R.layout.adapter_utility_open_source_item);
    }
}
