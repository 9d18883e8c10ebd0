/*
 * Declares the view fields of the dialog_channel_bundle2 binding and the static ways to obtain
 * one. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those inflate R.layout.dialog_channel_bundle2 through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from that layout.
 * Subclasses fill the final fields once, through the protected constructor.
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
 * Binding for R.layout.dialog_channel_bundle2: title, close icon and the ComposeView with the
 * channel bundle content.
 */
public abstract class DialogChannelBundle2Binding extends ViewDataBinding {
  @NonNull
  public final ComposeView channelBundleContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  protected DialogChannelBundle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView channelBundleContent, ImageView close, TextView title) {
    // _localFieldCount sizes the base class's table of observed fields; a subclass with nothing to
    // observe passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelBundleContent = channelBundleContent;
    this.close = close;
    this.title = title;
  }

  @NonNull
  public static DialogChannelBundle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChannelBundle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogChannelBundle2Binding>inflateInternal(inflater, R.layout.dialog_channel_bundle2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChannelBundle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChannelBundle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogChannelBundle2Binding>inflateInternal(inflater, R.layout.dialog_channel_bundle2, null, false, component);
  }

  public static DialogChannelBundle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChannelBundle2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_channel_bundle2, whose layout id is
    // passed along.
    return (DialogChannelBundle2Binding)bind(component, view, R.layout.dialog_channel_bundle2);
  }
}
