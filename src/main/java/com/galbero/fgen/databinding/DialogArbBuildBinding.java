/*
 * Exposes the dialog_arb_build layout's ComposeView and close icon as final fields and offers
 * static inflate and bind entry points. The overloads without a component pass DataBindingUtil's
 * default component to their deprecated twins, which hand R.layout.dialog_arb_build to
 * ViewDataBinding so the concrete binding for that layout is created.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

/**
 * Binding for R.layout.dialog_arb_build: the close icon and the ComposeView that shows the
 * arbitrary waveform editor.
 */
public abstract class DialogArbBuildBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView arbBuild;

  @NonNull
  public final ImageView close;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed fields the binding can
   * register; DialogArbBuildBindingImpl passes 0.
   */
  protected DialogArbBuildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView arbBuild, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arbBuild = arbBuild;
    this.close = close;
  }

  @NonNull
  public static DialogArbBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArbBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogArbBuildBinding>inflateInternal(inflater, R.layout.dialog_arb_build, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArbBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArbBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root, for
    // example as dialog content, itself.
    return ViewDataBinding.<DialogArbBuildBinding>inflateInternal(inflater, R.layout.dialog_arb_build, null, false, component);
  }

  public static DialogArbBuildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArbBuildBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_arb_build layout; the result is cast to this type.
    return (DialogArbBuildBinding)bind(component, view, R.layout.dialog_arb_build);
  }
}
