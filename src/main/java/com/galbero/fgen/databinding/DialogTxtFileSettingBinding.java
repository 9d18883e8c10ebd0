/*
 * Declares the view fields and factory methods for the text-file setting dialog,
 * R.layout.dialog_txt_file_setting. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and returns the
 * result typed as this class. The bindable mParamWrapper holds the MMemoryParamWrapper whose
 * values a subclass writes into the two spinner text views. Subclasses supply setParamWrapper, so
 * storing a wrapper can also schedule that write.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.mmemory.MMemoryParamWrapper;

public abstract class DialogTxtFileSettingBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dataBreakText;

  /**
   * Despite the name, this is a TextView; the subclass writes a value from txtDataBreak into it.
   */
  @NonNull
  public final TextView dataSplitSpinner;

  /**
   * A TextView as well; the subclass fills it from txtDataType.
   */
  @NonNull
  public final TextView dataTypeSpinner;

  @NonNull
  public final TextView dataTypeText;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setParamWrapper or setVariable stores a wrapper. getParamWrapper and the
   * subclass's executeBindings both read it.
   */
  @Bindable
  protected MMemoryParamWrapper mParamWrapper;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * arrive already cast, in the order of these parameters, and several share the TextView type, so
   * a swapped pair still compiles.
   */
  protected DialogTxtFileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, Guideline centerGuideline, ImageView close, TextView dataBreakText,
      TextView dataSplitSpinner, TextView dataTypeSpinner, TextView dataTypeText, Button ok,
      TextView title) {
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

  public abstract void setParamWrapper(@Nullable MMemoryParamWrapper paramWrapper);

  @Nullable
  public MMemoryParamWrapper getParamWrapper() {
    return mParamWrapper;
  }

  @NonNull
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogTxtFileSettingBinding>inflateInternal(inflater, R.layout.dialog_txt_file_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTxtFileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogTxtFileSettingBinding>inflateInternal(inflater, R.layout.dialog_txt_file_setting, null, false, component);
  }

  public static DialogTxtFileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTxtFileSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind choosing the binding class registered for this
    // layout id.
    return (DialogTxtFileSettingBinding)bind(component, view, R.layout.dialog_txt_file_setting);
  }
}
