/*
 * Declares typed fields for the eight views of the sequence event dialog layout, plus static
 * helpers that inflate dialog_seq_event or wrap a view of it that is already inflated. It has no
 * bound variables, so a generated subclass only supplies the views. Helpers without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class DialogSeqEventBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView eventInputSpinner;

  @NonNull
  public final TextView jumpToSnText;

  @NonNull
  public final TextView jumpToSpinner;

  @NonNull
  public final TextView jumpToText;

  @NonNull
  public final TextView title;

  /**
   * The subclass casts each slot of its mapped view array before calling this, so a wrong slot
   * number fails there with a ClassCastException.
   */
  protected DialogSeqEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button applyButton, @NonNull View bgView, @NonNull ImageView close,
      @NonNull TextView eventInputSpinner, @NonNull TextView jumpToSnText,
      @NonNull TextView jumpToSpinner, @NonNull TextView jumpToText, @NonNull TextView title) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.bgView = bgView;
    this.close = close;
    this.eventInputSpinner = eventInputSpinner;
    this.jumpToSnText = jumpToSnText;
    this.jumpToSpinner = jumpToSpinner;
    this.jumpToText = jumpToText;
    this.title = title;
  }

  @NonNull
  public static DialogSeqEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeqEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSeqEventBinding>inflateInternal(inflater, R.layout.dialog_seq_event, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeqEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeqEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<DialogSeqEventBinding>inflateInternal(inflater, R.layout.dialog_seq_event, null, false, component);
  }

  public static DialogSeqEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeqEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_seq_event.
    return (DialogSeqEventBinding)bind(component, view, R.layout.dialog_seq_event);
  }
}
