/*
 * Declares the view fields of the output setting dialog and the static entry points that create or
 * find its binding. Each inflate overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. That twin calls inflateInternal with
 * R.layout.dialog_output_setting, and the two bind methods work the same way for a view that
 * already exists. The constructor only stores the three views that the subclass hands over after
 * mapping them.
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

/**
 * Binding for R.layout.dialog_output_setting: title, close icon and the ComposeView that lists
 * the output types.
 */
public abstract class DialogOutputSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * Typed as a ComposeView, so its contents are supplied as Compose content.
   */
  @NonNull
  public final ComposeView recyclerOutputType;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected DialogOutputSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ComposeView recyclerOutputType, TextView title) {
    // Java requires the super call to come first. The view fields are assigned afterwards and are
    // final, so they never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.recyclerOutputType = recyclerOutputType;
    this.title = title;
  }

  @NonNull
  public static DialogOutputSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutputSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root. When root is null,
    // LayoutInflater ignores the layout params of the XML root element.
    return ViewDataBinding.<DialogOutputSettingBinding>inflateInternal(inflater, R.layout.dialog_output_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOutputSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutputSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must place the returned root in a window or
    // dialog itself.
    return ViewDataBinding.<DialogOutputSettingBinding>inflateInternal(inflater, R.layout.dialog_output_setting, null, false, component);
  }

  public static DialogOutputSettingBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOutputSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class. The cast assumes the view was inflated from
    // dialog_output_setting.
    return (DialogOutputSettingBinding)bind(component, view, R.layout.dialog_output_setting);
  }
}
