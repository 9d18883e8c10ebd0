/*
 * Gives typed access to the dialog_tips views and holds one bindable CounterParamWrapper. The
 * views are a tips text, OK and cancel buttons, a close icon, and a layout split by a Guideline.
 * The wrapper is stored by the subclass setter and read back as is by getParamWrapper, so it is
 * null until set. Static inflate and bind overloads resolve to the concrete subclass for
 * R.layout.dialog_tips.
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

  @Bindable
  protected CounterParamWrapper mParamWrapper;

  /**
   * Stores the views found by the subclass. _localFieldCount is passed on to ViewDataBinding,
   * which sizes its table of observed sources with it.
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
   * Implemented by the subclass, which decides whether setting the wrapper updates any view.
   */
  public abstract void setParamWrapper(@Nullable CounterParamWrapper paramWrapper);

  @Nullable
  public CounterParamWrapper getParamWrapper() {
    return mParamWrapper;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, while the others pass the default
   * component from DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, null, false, component);
  }

  public static DialogTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps views already inflated from dialog_tips rather than creating new ones.
   */
  @Deprecated
  public static DialogTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTipsBinding)bind(component, view, R.layout.dialog_tips);
  }
}
