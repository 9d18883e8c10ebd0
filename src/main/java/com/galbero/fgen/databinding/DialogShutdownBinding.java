/*
 * Base type for the shutdown dialog's binding. It holds the nine views of `dialog_shutdown` as
 * final fields assigned once in the constructor, plus one bindable `CounterParamWrapper`.
 * Subclasses supply `setParamWrapper`. The static `inflate` and `bind` overloads without a
 * component pass `DataBindingUtil`'s default component to their deprecated counterparts. Those
 * counterparts inflate or bind `R.layout.dialog_shutdown` through the base class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.counter.CounterParamWrapper;

public abstract class DialogShutdownBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button restartButton;

  @NonNull
  public final View rightBgView;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final Button shutDownButton;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView title;

  @Bindable
  protected CounterParamWrapper mParamWrapper;

  /**
   * `_localFieldCount` tells the base class how many observable slots the subclass uses.
   */
  protected DialogShutdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Guideline centerGuideline, ImageView close, Button restartButton,
      View rightBgView, ConstraintLayout settingLayout, Button shutDownButton, TextView tipsText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.restartButton = restartButton;
    this.rightBgView = rightBgView;
    this.settingLayout = settingLayout;
    this.shutDownButton = shutDownButton;
    this.tipsText = tipsText;
    this.title = title;
  }

  public abstract void setParamWrapper(@Nullable CounterParamWrapper paramWrapper);

  @Nullable
  public CounterParamWrapper getParamWrapper() {
    // Returns whatever the last `setParamWrapper` call stored, or null if none was made.
    return mParamWrapper;
  }

  /**
   * With `attachToRoot` true the inflated layout is added to `root`; with false, `root` only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShutdownBinding>inflateInternal(inflater, R.layout.dialog_shutdown, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * somewhere itself.
   */
  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShutdownBinding>inflateInternal(inflater, R.layout.dialog_shutdown, null, false, component);
  }

  /**
   * For a view already inflated from `dialog_shutdown`; it wraps that view instead of inflating a
   * new one.
   */
  public static DialogShutdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShutdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShutdownBinding)bind(component, view, R.layout.dialog_shutdown);
  }
}
