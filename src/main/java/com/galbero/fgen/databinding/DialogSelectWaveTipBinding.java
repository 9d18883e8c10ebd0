/*
 * Holds typed references to the nine views of the dialog_select_wave_tip layout. Unlike the other
 * dialog bindings here, it declares no bindable variables, so it offers no setters and no
 * data-driven updates. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which creates a concrete subclass. That subclass's constructor hands each view
 * over in alphabetical order.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class DialogSelectWaveTipBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  /**
   * builtIn and stored are LinearLayouts, each paired with a TextView. This class sets no
   * listeners or text on any of them.
   */
  @NonNull
  public final LinearLayout builtIn;

  @NonNull
  public final TextView builtInText;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final LinearLayout stored;

  @NonNull
  public final TextView storedText;

  @NonNull
  public final TextView title;

  /**
   * View arguments follow the alphabetical field order. Swapping two of the same type, such as
   * builtIn and stored, would compile but store the wrong views.
   */
  protected DialogSelectWaveTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, LinearLayout builtIn, TextView builtInText, Guideline centerGuideline,
      ImageView close, ConstraintLayout settingLayout, LinearLayout stored, TextView storedText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.builtIn = builtIn;
    this.builtInText = builtInText;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.settingLayout = settingLayout;
    this.stored = stored;
    this.storedText = storedText;
    this.title = title;
  }

  @NonNull
  public static DialogSelectWaveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectWaveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWaveTipBinding>inflateInternal(inflater, R.layout.dialog_select_wave_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectWaveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectWaveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogSelectWaveTipBinding>inflateInternal(inflater, R.layout.dialog_select_wave_tip, null, false, component);
  }

  public static DialogSelectWaveTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectWaveTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_select_wave_tip. No @NonNull annotation is given
    // for the result.
    return (DialogSelectWaveTipBinding)bind(component, view, R.layout.dialog_select_wave_tip);
  }
}
