/*
 * Declares typed references to the time dialog's views, namely a background view, a close icon, a
 * confirm button, a time picker and a title. It also offers static entry points that inflate
 * R.layout.dialog_time or bind an existing view. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind, using the default binding component when none is given.
 * The concrete binding that the library creates there fills the final fields through the protected
 * constructor.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public abstract class DialogTimeBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount sets how many observable slots the concrete class may watch. The views are
   * stored once and never reassigned.
   */
  protected DialogTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, Button confirmButton, TimePicker timePicker, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
    this.title = title;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component so that callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<DialogTimeBinding>inflateInternal(inflater, R.layout.dialog_time, parent, attachToParent, component);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<DialogTimeBinding>inflateInternal(inflater, R.layout.dialog_time, null, false, component);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's layout is dialog_time.
    return (DialogTimeBinding)bind(component, view, R.layout.dialog_time);
  }
}
