/*
 * Declares typed references to the tips dialog's views and holds its CounterParamWrapper variable.
 * It also offers static entry points that inflate R.layout.dialog_tips or bind an existing view.
 * Each inflate or bind overload ends in ViewDataBinding.inflateInternal or bind, using the default
 * component when none is given. The concrete subclass implements setParamWrapper and fills the
 * final view fields through the protected constructor. getParamWrapper reads back whatever value
 * was last stored.
 */
package com.galbero.afg.databinding;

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

import com.galbero.afg.R;
import com.galbero.afg.data.counter.CounterParamWrapper;

public abstract class DialogTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button okButton;

  @NonNull
  public final View rightBgView;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView title;

  /**
   * Holds the value last given to setParamWrapper. It is null until that call.
   */
  @Bindable
  protected CounterParamWrapper mParamWrapper;

  /**
   * The concrete binding passes its root layout as settingLayout. The views are stored once and
   * never reassigned.
   */
  protected DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Guideline centerGuideline, ImageView close, Button okButton,
      View rightBgView, ConstraintLayout settingLayout, TextView tipsText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.okButton = okButton;
    this.rightBgView = rightBgView;
    this.settingLayout = settingLayout;
    this.tipsText = tipsText;
    this.title = title;
  }

  /**
   * The subclass decides whether storing this value also schedules a rebind.
   */
  public abstract void setParamWrapper(@Nullable CounterParamWrapper paramWrapper);

  @Nullable
  public CounterParamWrapper getParamWrapper() {
    // Returns the stored variable without touching any views.
    return mParamWrapper;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, parent, attachToParent, component);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, null, false, component);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's layout is dialog_tips.
    return (DialogTipsBinding)bind(component, view, R.layout.dialog_tips);
  }
}
