/*
 * Gives typed access to the ten views of the adapter_utility_debug_item layout: four Compose
 * hosts, five text labels and one button. Callers go through the static inflate or bind methods.
 * Each overload that takes no component fills in DataBindingUtil's default component and delegates
 * to the deprecated overload, which passes the layout id to ViewDataBinding.
 * AdapterUtilityDebugItemBindingImpl maps the views from the inflated tree and hands them to the
 * protected constructor in its parameter order.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public abstract class AdapterUtilityDebugItemBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView debugDialogSwitch;

  @NonNull
  public final TextView debugDialogTitle;

  @NonNull
  public final Button exportLogsButton;

  @NonNull
  public final TextView exportLogsTitle;

  @NonNull
  public final ComposeView lastCommitIdText;

  @NonNull
  public final TextView lastCommitIdTitle;

  @NonNull
  public final ComposeView renderingTimeSwitch;

  @NonNull
  public final TextView renderingTimeTitle;

  @NonNull
  public final ComposeView startupProcessSwitch;

  @NonNull
  public final TextView startupProcessTitle;

  /**
   * Each view reference is set once here and never reassigned. A subclass must pass the views in
   * exactly this parameter order, because the types alone cannot tell apart two TextViews or two
   * ComposeViews. _localFieldCount goes to the base class, which uses it to size its tracking of
   * observable fields.
   */
  protected AdapterUtilityDebugItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView debugDialogSwitch, TextView debugDialogTitle, Button exportLogsButton,
      TextView exportLogsTitle, ComposeView lastCommitIdText, TextView lastCommitIdTitle,
      ComposeView renderingTimeSwitch, TextView renderingTimeTitle,
      ComposeView startupProcessSwitch, TextView startupProcessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugDialogSwitch = debugDialogSwitch;
    this.debugDialogTitle = debugDialogTitle;
    this.exportLogsButton = exportLogsButton;
    this.exportLogsTitle = exportLogsTitle;
    this.lastCommitIdText = lastCommitIdText;
    this.lastCommitIdTitle = lastCommitIdTitle;
    this.renderingTimeSwitch = renderingTimeSwitch;
    this.renderingTimeTitle = renderingTimeTitle;
    this.startupProcessSwitch = startupProcessSwitch;
    this.startupProcessTitle = startupProcessTitle;
  }

  /**
   * Uses the app-wide default binding component, so callers need not supply one.
   */
  @NonNull
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to resolve the item's layout params, which suits
    // adapter items that their list adds later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id through DataBindingUtil and returns the
    // binding typed as this class.
    return ViewDataBinding.<AdapterUtilityDebugItemBinding>inflateInternal(inflater, R.layout.adapter_utility_debug_item, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the root element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<AdapterUtilityDebugItemBinding>inflateInternal(inflater, R.layout.adapter_utility_debug_item, null, false, component);
  }

  /**
   * Use this for a view that already holds this layout and was not created by inflate.
   */
  public static AdapterUtilityDebugItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUtilityDebugItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_utility_debug_item; the layout id is
    // passed so the base class can pick the matching binding.
    return (AdapterUtilityDebugItemBinding)bind(component, view, R.layout.adapter_utility_debug_item);
  }
}
