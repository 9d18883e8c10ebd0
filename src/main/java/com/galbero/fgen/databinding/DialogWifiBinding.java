/*
 * Holds the views of the Wi-Fi dialog layout and provides inflate and bind factories for
 * R.layout.dialog_wifi. Two fields, content and wlanSwitch, are ComposeView hosts that callers
 * fill with Compose UI; the other fields are platform views. Each factory without a component
 * argument uses DataBindingUtil's default component and forwards to the deprecated overload, which
 * passes the layout id to ViewDataBinding.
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

public abstract class DialogWifiBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  /**
   * Shows nothing until a caller sets Compose content on it.
   */
  @NonNull
  public final ComposeView content;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  /**
   * A second ComposeView host, separate from content.
   */
  @NonNull
  public final ComposeView wlanSwitch;

  @NonNull
  public final TextView wlanText;

  /**
   * content and wlanSwitch share the ComposeView type, and refresh shares ImageView with close, so
   * swapped arguments still compile; keep them aligned with the fields.
   */
  protected DialogWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, ComposeView content, ImageView refresh, TextView title,
      ComposeView wlanSwitch, TextView wlanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.content = content;
    this.refresh = refresh;
    this.title = title;
    this.wlanSwitch = wlanSwitch;
    this.wlanText = wlanText;
  }

  @NonNull
  public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogWifiBinding>inflateInternal(inflater, R.layout.dialog_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogWifiBinding>inflateInternal(inflater, R.layout.dialog_wifi, null, false, component);
  }

  public static DialogWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class registered for R.layout.dialog_wifi.
    return (DialogWifiBinding)bind(component, view, R.layout.dialog_wifi);
  }
}
