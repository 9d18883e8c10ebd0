/*
 * Wraps the adapter_table row layout and exposes its three text views for content, id and time, so
 * callers can set them directly without view lookups. The inflate overloads create the row from
 * the layout, and the bind overloads attach to a row view that already exists. Overloads with no
 * component argument use DataBindingUtil's default component and forward. Both paths end in a
 * single ViewDataBinding call that carries the adapter_table layout id.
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

import com.galbero.fgen.R;

public abstract class AdapterTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView time;

  protected AdapterTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView id, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.id = id;
    this.time = time;
  }

  @NonNull
  public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_table through DataBindingUtil and returns the binding
    // created for its root, with the given component attached.
    return ViewDataBinding.<AdapterTableBinding>inflateInternal(inflater, R.layout.adapter_table, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root stands alone and the caller
    // must add it to a container.
    return ViewDataBinding.<AdapterTableBinding>inflateInternal(inflater, R.layout.adapter_table, null, false, component);
  }

  public static AdapterTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterTableBinding)bind(component, view, R.layout.adapter_table);
  }
}
