/*
 * Holds the three views of the floating-window layout, a close icon, a title and a ComposeView,
 * and provides inflate and bind factories for R.layout.layout_floating_window. The non-deprecated
 * inflate overloads add DataBindingUtil's default component and forward to the deprecated ones.
 * Those pass the layout id and the parent handling to ViewDataBinding.inflateInternal. No
 * variables are bound, so callers fill the title and the Compose content through the public
 * fields.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class LayoutFloatingWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView title;

  /**
   * Each view arrives already cast to its field type, so the three parameters cannot be swapped
   * without a compile error.
   */
  protected LayoutFloatingWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ComposeView composeView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.composeView = composeView;
    this.title = title;
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutFloatingWindowBinding>inflateInternal(inflater, R.layout.layout_floating_window, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutFloatingWindowBinding>inflateInternal(inflater, R.layout.layout_floating_window, null, false, component);
  }

  public static LayoutFloatingWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatingWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class registered for R.layout.layout_floating_window.
    return (LayoutFloatingWindowBinding)bind(component, view, R.layout.layout_floating_window);
  }
}
