/*
 * Typed holder for the dialog_preset layout: nine view references plus two bindable variables, a
 * MemoryParam and a MemoryParamWrapper. inflate and bind pass the layout id to ViewDataBinding.
 * ViewDataBinding creates a concrete subclass such as DialogPresetBindingImpl and feeds the views
 * through the protected constructor. The abstract setters are where that subclass decides whether
 * a new value refreshes any view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.memory.MemoryParam;
import com.galbero.fgen.data.memory.MemoryParamWrapper;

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

  /**
   * A ComposeView, so its content is supplied through ComposeView.setContent, which this class
   * never calls.
   */
  @NonNull
  public final ComposeView recyclerUser;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView title;

  /**
   * Both variables stay null until set. The getters below return the stored reference without any
   * extra work.
   */
  @Bindable
  protected MemoryParam mParam;

  @Bindable
  protected MemoryParamWrapper mParamWrapper;

  /**
   * View arguments arrive in alphabetical field order. Swapping two Buttons would compile but bind
   * the wrong view.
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
   * In DialogPresetBindingImpl this setter only stores the value, while setParamWrapper also marks
   * views dirty and requests a rebind.
   */
  public abstract void setParam(@Nullable MemoryParam param);

  public abstract void setParamWrapper(@Nullable MemoryParamWrapper paramWrapper);

  @Nullable
  public MemoryParam getParam() {
    return mParam;
  }

  @Nullable
  public MemoryParamWrapper getParamWrapper() {
    return mParamWrapper;
  }

  @NonNull
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPresetBinding>inflateInternal(inflater, R.layout.dialog_preset, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPresetBinding>inflateInternal(inflater, R.layout.dialog_preset, null, false, component);
  }

  public static DialogPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_preset. Unlike inflate, the
    // result carries no @NonNull annotation.
    return (DialogPresetBinding)bind(component, view, R.layout.dialog_preset);
  }
}
