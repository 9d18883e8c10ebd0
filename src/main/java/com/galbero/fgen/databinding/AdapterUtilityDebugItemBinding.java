/*
 * Gives typed access to the title, switch, spinner, button and Compose views of the
 * adapter_utility_debug_item layout, so callers reach each one as a field instead of looking it up
 * by id. The static inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. Each non-deprecated overload
 * forwards to its deprecated counterpart with DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views a subclass hands it, and the class declares no data variables,
 * so it acts as a holder of view references.
 */
package com.galbero.fgen.databinding;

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

import com.galbero.fgen.R;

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
  public final ComposeView fanSpeedEdit;

  @NonNull
  public final TextView fanSpeedSpinner;

  @NonNull
  public final TextView fanSpeedTitle;

  @NonNull
  public final TextView hdmiColorSpinner;

  @NonNull
  public final TextView hdmiColorTitle;

  @NonNull
  public final TextView hdmiSpinner;

  @NonNull
  public final TextView hdmiTitle;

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
   * Protected, so instances come from the inflate and bind factories. A subclass must pass each
   * view in this parameter order. _localFieldCount tells ViewDataBinding how many observable
   * fields to track, and the debug item's implementation passes 0.
   */
  protected AdapterUtilityDebugItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView debugDialogSwitch, TextView debugDialogTitle,
      Button exportLogsButton, TextView exportLogsTitle, ComposeView fanSpeedEdit,
      TextView fanSpeedSpinner, TextView fanSpeedTitle, TextView hdmiColorSpinner,
      TextView hdmiColorTitle, TextView hdmiSpinner, TextView hdmiTitle, ComposeView lastCommitIdText,
      TextView lastCommitIdTitle, ComposeView renderingTimeSwitch, TextView renderingTimeTitle,
      ComposeView startupProcessSwitch, TextView startupProcessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugDialogSwitch = debugDialogSwitch;
    this.debugDialogTitle = debugDialogTitle;
    this.exportLogsButton = exportLogsButton;
    this.exportLogsTitle = exportLogsTitle;
    this.fanSpeedEdit = fanSpeedEdit;
    this.fanSpeedSpinner = fanSpeedSpinner;
    this.fanSpeedTitle = fanSpeedTitle;
    this.hdmiColorSpinner = hdmiColorSpinner;
    this.hdmiColorTitle = hdmiColorTitle;
    this.hdmiSpinner = hdmiSpinner;
    this.hdmiTitle = hdmiTitle;
    this.lastCommitIdText = lastCommitIdText;
    this.lastCommitIdTitle = lastCommitIdTitle;
    this.renderingTimeSwitch = renderingTimeSwitch;
    this.renderingTimeTitle = renderingTimeTitle;
    this.startupProcessSwitch = startupProcessSwitch;
    this.startupProcessTitle = startupProcessTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters, and the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_utility_debug_item and returns the binding created for that
    // layout, typed here as this class.
    return ViewDataBinding.<AdapterUtilityDebugItemBinding>inflateInternal(inflater, R.layout.adapter_utility_debug_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false, so the inflated root gets no parent layout parameters until it is
   * added to a container.
   */
  @Deprecated
  @NonNull
  public static AdapterUtilityDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilityDebugItemBinding>inflateInternal(inflater, R.layout.adapter_utility_debug_item, null, false, component);
  }

  @NonNull
  public static AdapterUtilityDebugItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUtilityDebugItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view and layout id. The cast assumes the
    // view was inflated from adapter_utility_debug_item.
    return (AdapterUtilityDebugItemBinding)bind(component, view, R.layout.adapter_utility_debug_item);
  }
}
