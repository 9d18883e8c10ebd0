/*
 * Exposes the four views of the dialog_arb_select layout as final fields and offers static inflate
 * and bind entry points. Each overload without a component forwards DataBindingUtil's default
 * component, and the component-taking ones pass R.layout.dialog_arb_select to ViewDataBinding,
 * which builds the concrete binding for that layout.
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

/**
 * Binding for R.layout.dialog_arb_select: the title, the close icon and the two choices, built-in
 * and stored waveforms, that ArbSelectDialog labels and listens to.
 */
public abstract class DialogArbSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView builtText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView storedText;

  @NonNull
  public final TextView title;

  /**
   * Views are passed positionally, so a subclass must supply them in this order: built text, close
   * icon, stored text, title.
   */
  protected DialogArbSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView builtText, ImageView close, TextView storedText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.builtText = builtText;
    this.close = close;
    this.storedText = storedText;
    this.title = title;
  }

  @NonNull
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogArbSelectBinding>inflateInternal(inflater, R.layout.dialog_arb_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no layout parameters from one and is not attached, leaving
    // that to the caller.
    return ViewDataBinding.<DialogArbSelectBinding>inflateInternal(inflater, R.layout.dialog_arb_select, null, false, component);
  }

  public static DialogArbSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArbSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_arb_select layout for the cast to hold.
    return (DialogArbSelectBinding)bind(component, view, R.layout.dialog_arb_select);
  }
}
