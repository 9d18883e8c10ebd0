/*
 * Gives typed access to the five views of the dialog_ble layout, including a ComposeView that
 * hosts Compose content inside the classic view tree. The class declares no bindable variables, so
 * after inflation the binding only exposes views. The inflate overloads build a new tree, and bind
 * wraps one that already exists.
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

public abstract class DialogBleBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  /**
   * This binding only exposes the ComposeView and sets no content on it.
   */
  @NonNull
  public final ComposeView content;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  /**
   * The views arrive in field-name order, not in the order they appear in the layout.
   */
  protected DialogBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, ComposeView content, ImageView refresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.content = content;
    this.refresh = refresh;
    this.title = title;
  }

  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take an explicit binding component and go straight to
    // inflateInternal. The non-deprecated overloads supply the default component.
    return ViewDataBinding.<DialogBleBinding>inflateInternal(inflater, R.layout.dialog_ble, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // Passes a null parent and false, so the returned tree is not attached anywhere.
    return ViewDataBinding.<DialogBleBinding>inflateInternal(inflater, R.layout.dialog_ble, null, false, component);
  }

  public static DialogBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBleBinding)bind(component, view, R.layout.dialog_ble);
  }
}
