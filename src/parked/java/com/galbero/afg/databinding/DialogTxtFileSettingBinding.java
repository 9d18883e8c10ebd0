/*
 * Declares typed references to the text-file settings dialog's views and holds its
 * MMemoryParamWrapper variable. It also offers static entry points that inflate
 * R.layout.dialog_txt_file_setting or bind an existing view. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind, using the default component when none is given. The
 * concrete subclass implements setParamWrapper and fills the final view fields through the
 * protected constructor. The subclass's binding pass fills dataTypeSpinner and dataSplitSpinner
 * from the variable.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;
import com.galbero.afg.data.mmemory.MMemoryParamWrapper;

public abstract class DialogTxtFileSettingBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dataBreakText;

  @NonNull
  public final TextView dataSplitSpinner;

  @NonNull
  public final TextView dataTypeSpinner;

  @NonNull
  public final TextView dataTypeText;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  /**
   * Holds the value last given to setParamWrapper. It is null until that call, and then the two
   * spinner texts are computed as 0.
   */
  @Bindable
  protected MMemoryParamWrapper mParamWrapper;

  /**
   * The views are stored once and never reassigned. _localFieldCount sets how many observable
   * slots the subclass may watch.
   */
  protected DialogTxtFileSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgView, Guideline centerGuideline, ImageView close,
      TextView dataBreakText, TextView dataSplitSpinner, TextView dataTypeSpinner,
      TextView dataTypeText, Button ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.dataBreakText = dataBreakText;
    this.dataSplitSpinner = dataSplitSpinner;
    this.dataTypeSpinner = dataTypeSpinner;
    this.dataTypeText = dataTypeText;
    this.ok = ok;
    this.title = title;
  }

  /**
   * The subclass sets a dirty bit, notifies listeners and requests a rebind here.
   */
  public abstract void setParamWrapper(@Nullable MMemoryParamWrapper paramWrapper);

  @Nullable
  public MMemoryParamWrapper getParamWrapper() {
    // Returns the stored variable without touching any views.
    return mParamWrapper;
  }

  @NonNull
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<DialogTxtFileSettingBinding>inflateInternal(inflater, R.layout.dialog_txt_file_setting, parent, attachToParent, component);
  }

  @NonNull
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<DialogTxtFileSettingBinding>inflateInternal(inflater, R.layout.dialog_txt_file_setting, null, false, component);
  }

  @NonNull
  public static DialogTxtFileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxtFileSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's layout is dialog_txt_file_setting.
    return (DialogTxtFileSettingBinding)bind(component, view, R.layout.dialog_txt_file_setting);
  }
}
