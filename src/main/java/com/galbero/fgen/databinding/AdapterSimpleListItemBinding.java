/*
 * Gives typed access to the icon ImageView and the text1 TextView of the adapter_simple_list_item
 * layout, with no bindable variables. Every static factory ends in inflateInternal or bind with
 * that layout's id. Overloads without a component argument pass DataBindingUtil's default
 * component.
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

public abstract class AdapterSimpleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  /**
   * The view arguments must arrive in the order icon, text1; each one is stored unchanged.
   */
  protected AdapterSimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text1 = text1;
  }

  @NonNull
  public static AdapterSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_simple_list_item and returns its binding.
    return ViewDataBinding.<AdapterSimpleListItemBinding>inflateInternal(inflater, R.layout.adapter_simple_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated item detached.
    return ViewDataBinding.<AdapterSimpleListItemBinding>inflateInternal(inflater, R.layout.adapter_simple_list_item, null, false, component);
  }

  public static AdapterSimpleListItemBinding bind(@NonNull View view) {
    // Uses the default component; view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSimpleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the lookup builds for the view; the result is then cast to
    // this type.
    return (AdapterSimpleListItemBinding)bind(component, view, R.layout.adapter_simple_list_item);
  }
}
