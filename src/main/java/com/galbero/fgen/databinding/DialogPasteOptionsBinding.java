/*
 * Declares the view fields of the paste options dialog and the static methods that inflate or find
 * its binding. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those call inflateInternal or bind with R.layout.dialog_paste_options, and the
 * generic result is cast to this type. The constructor stores the apply button, close icon and
 * options ComposeView that its subclass maps from the tree.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

/**
 * Binding for R.layout.dialog_paste_options: the ComposeView with the paste options, the apply
 * button and the close icon.
 */
public abstract class DialogPasteOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a ComposeView, so the options are supplied as Compose content.
   */
  @NonNull
  public final ComposeView optionsCompose;

  /**
   * The subclass supplies the mapped views and a local field count.
   */
  protected DialogPasteOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, ImageView close, ComposeView optionsCompose) {
    // ViewDataBinding is set up before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.close = close;
    this.optionsCompose = optionsCompose;
  }

  @NonNull
  public static DialogPasteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params. The views are added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<DialogPasteOptionsBinding>inflateInternal(inflater, R.layout.dialog_paste_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means LayoutInflater ignores the root element's layout params.
    return ViewDataBinding.<DialogPasteOptionsBinding>inflateInternal(inflater, R.layout.dialog_paste_options, null, false, component);
  }

  public static DialogPasteOptionsBinding bind(@NonNull View view) {
    // Binds to views already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasteOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build. The cast expects a view from
    // dialog_paste_options.
    return (DialogPasteOptionsBinding)bind(component, view, R.layout.dialog_paste_options);
  }
}
