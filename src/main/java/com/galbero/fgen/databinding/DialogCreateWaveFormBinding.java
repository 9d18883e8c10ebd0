/*
 * Exposes the views of the dialog_create_wave_form layout as final fields and has no bindable
 * variables. Creation goes through the inflate overloads, or through bind for a view that is
 * already inflated. Each overload either passes DataBindingUtil's default component or forwards
 * the one given, and then calls ViewDataBinding with this layout's id.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class DialogCreateWaveFormBinding extends ViewDataBinding {
  /**
   * The apply and cancel buttons appear here as plain view references. Any click handling has to
   * be attached by whoever holds the binding.
   */
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView cyclesEdit;

  @NonNull
  public final TextView cyclesText;

  @NonNull
  public final TextView dutyEdit;

  @NonNull
  public final TextView dutyText;

  /**
   * Despite its name, this label belongs to the wave form layout and has nothing to do with the
   * coupling binding's field of the same name.
   */
  @NonNull
  public final TextView freqCplText;

  @NonNull
  public final TextView functionEdit;

  @NonNull
  public final TextView lengthEdit;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView phaseEdit;

  @NonNull
  public final TextView phaseText;

  @NonNull
  public final TextView symmetryEdit;

  @NonNull
  public final TextView symmetryText;

  @NonNull
  public final TextView title;

  /**
   * The name waveFrom is the spelling the layout id uses, so a rename has to be made in the layout
   * and here together.
   */
  @NonNull
  public final ComposeView waveFrom;

  /**
   * The parameters arrive in alphabetical order of field name, not in layout order. Callers must
   * pass views in exactly this sequence, because every parameter after the Buttons and the
   * ImageView is typed TextView and a swap would still compile.
   */
  protected DialogCreateWaveFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, View bgView, Button cancelButton, ImageView close, TextView cyclesEdit,
      TextView cyclesText, TextView dutyEdit, TextView dutyText, TextView freqCplText,
      TextView functionEdit, TextView lengthEdit, TextView lengthText, TextView phaseEdit,
      TextView phaseText, TextView symmetryEdit, TextView symmetryText, TextView title,
      ComposeView waveFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.bgView = bgView;
    this.cancelButton = cancelButton;
    this.close = close;
    this.cyclesEdit = cyclesEdit;
    this.cyclesText = cyclesText;
    this.dutyEdit = dutyEdit;
    this.dutyText = dutyText;
    this.freqCplText = freqCplText;
    this.functionEdit = functionEdit;
    this.lengthEdit = lengthEdit;
    this.lengthText = lengthText;
    this.phaseEdit = phaseEdit;
    this.phaseText = phaseText;
    this.symmetryEdit = symmetryEdit;
    this.symmetryText = symmetryText;
    this.title = title;
    this.waveFrom = waveFrom;
  }

  /**
   * Forwards to the four-argument overload with the default component. When attachToRoot is false,
   * the caller adds the view to root later.
   */
  @NonNull
  public static DialogCreateWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateWaveFormBinding>inflateInternal(inflater, R.layout.dialog_create_wave_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent layout parameters are not applied. This suits a view that
   * becomes a dialog's content.
   */
  @NonNull
  public static DialogCreateWaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateWaveFormBinding>inflateInternal(inflater, R.layout.dialog_create_wave_form, null, false, component);
  }

  /**
   * The view must be the root of a dialog_create_wave_form layout, because the result is cast to
   * this type.
   */
  public static DialogCreateWaveFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateWaveFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCreateWaveFormBinding)bind(component, view, R.layout.dialog_create_wave_form);
  }
}
