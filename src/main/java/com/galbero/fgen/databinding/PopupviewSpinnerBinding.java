/*
 * Exposes the single RecyclerView of the popupview_spinner layout as the field list. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and cast the result. The public
 * overloads without a component add DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one explicitly.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.fgen.R;

public abstract class PopupviewSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * The view arrives already resolved, and no lookup happens here.
   */
  protected PopupviewSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static PopupviewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, and the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupviewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<PopupviewSpinnerBinding>inflateInternal(inflater, R.layout.popupview_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static PopupviewSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupviewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupviewSpinnerBinding>inflateInternal(inflater, R.layout.popupview_spinner, null, false, component);
  }

  public static PopupviewSpinnerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupviewSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by the popupview_spinner layout id.
    return (PopupviewSpinnerBinding)bind(component, view, R.layout.popupview_spinner);
  }
}
