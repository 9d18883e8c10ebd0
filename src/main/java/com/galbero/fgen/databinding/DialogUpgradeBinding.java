/*
 * Holds the views of the upgrade dialog layout and provides inflate and bind factories for it. The
 * constructor stores views that a subclass takes from the inflated tree. Each factory passes
 * R.layout.dialog_upgrade to ViewDataBinding, with either an explicit component or
 * DataBindingUtil's default one. No bindable variable is declared, so callers drive the title, the
 * info text, the two progress views and the reboot button directly through the public fields.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.view.NumberProgressBar;

public abstract class DialogUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView info;

  @NonNull
  public final View leftBgView;

  @NonNull
  public final ProgressBar loading;

  /**
   * A NumberProgressBar from com.galbero.view, separate from the platform ProgressBar held in
   * loading.
   */
  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final Button reboot;

  @NonNull
  public final TextView title;

  /**
   * The view parameters follow the alphabetical order of the field names. info and title are both
   * TextViews, so swapping them still compiles; keep subclass calls in this order.
   */
  protected DialogUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView info, View leftBgView, ProgressBar loading,
      NumberProgressBar progressbar, Button reboot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.info = info;
    this.leftBgView = leftBgView;
    this.loading = loading;
    this.progressbar = progressbar;
    this.reboot = reboot;
    this.title = title;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated tree.
    return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is not attached and gets no parent layout parameters.
    return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, null, false, component);
  }

  public static DialogUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind choosing the binding class registered for
    // R.layout.dialog_upgrade.
    return (DialogUpgradeBinding)bind(component, view, R.layout.dialog_upgrade);
  }
}
