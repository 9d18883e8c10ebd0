/*
 * Declares typed view fields and two bindable variables for the dialog_preset layout. The layout
 * holds apply, default, delete and save buttons, a ComposeView, a close icon, a title and two
 * plain views. Every static inflate and bind method ends in a ViewDataBinding call with
 * R.layout.dialog_preset. The subclass used for that layout supplies the views through the
 * protected constructor and implements the two abstract setters. Getters return the protected
 * fields directly, so they only reflect what a setter stored, and each setter decides whether a
 * change also schedules a rebind.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;
import com.galbero.afg.data.memory.MemoryParam;
import com.galbero.afg.data.memory.MemoryParamWrapper;

public abstract class DialogPresetBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button defaultButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final View line;

  @NonNull
  public final ComposeView recyclerUser;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView title;

  /**
   * Holds the last MemoryParam passed to setParam; subclasses write it and getParam reads it.
   */
  @Bindable
  protected MemoryParam mParam;

  /**
   * Holds the wrapper whose selection index and preset validity the subclass reads on every
   * binding pass.
   */
  @Bindable
  protected MemoryParamWrapper mParamWrapper;

  /**
   * Each view is assigned once, and _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected DialogPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, View bgView, ImageView close, Button defaultButton, Button deleteButton,
      View line, ComposeView recyclerUser, Button saveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.bgView = bgView;
    this.close = close;
    this.defaultButton = defaultButton;
    this.deleteButton = deleteButton;
    this.line = line;
    this.recyclerUser = recyclerUser;
    this.saveButton = saveButton;
    this.title = title;
  }

  /**
   * Abstract so that each subclass chooses whether storing a MemoryParam also marks the binding
   * dirty.
   */
  public abstract void setParam(@Nullable MemoryParam Param);

  @Nullable
  public MemoryParam getParam() {
    return mParam;
  }

  /**
   * Abstract for the same reason; the subclass that drives the buttons from the wrapper must mark
   * it dirty and request a rebind here.
   */
  public abstract void setParamWrapper(@Nullable MemoryParamWrapper ParamWrapper);

  @Nullable
  public MemoryParamWrapper getParamWrapper() {
    return mParamWrapper;
  }

  @NonNull
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so this call and the four-argument form share one
    // inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_preset, root, attachToRoot,
   * component)
   */
  @NonNull
  @Deprecated
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPresetBinding>inflateInternal(inflater, R.layout.dialog_preset, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_preset, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPresetBinding>inflateInternal(inflater, R.layout.dialog_preset, null, false, component);
  }

  /**
   * Binds an already inflated dialog_preset tree using the default component instead of inflating
   * a new one.
   */
  public static DialogPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPresetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPresetBinding)bind(component, view, R.layout.dialog_preset);
  }
}
