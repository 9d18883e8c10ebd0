/*
 * Declares typed views for the dialog_built_in layout, including a ComposeView, plus one bindable
 * KeyboardParam, with static factories that inflate or bind that layout. getParam just returns the
 * stored field. setParam is abstract, so storing the value and scheduling a rebind are left to the
 * concrete subclass.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;
import com.galbero.afg.dialog.keyboard.KeyboardParam;

public abstract class DialogBuiltInBinding extends ViewDataBinding {

  @NonNull public final View bgView;

  @NonNull public final ImageView close;

  @NonNull public final ComposeView tabList;

  @NonNull public final TextView title;

  /**
   * Protected so that the subclass's setParam can write it. It is null until a value is set.
   */
  @Bindable
  protected KeyboardParam mParam;

  /**
   * The four views are stored once here, and _localFieldCount goes to ViewDataBinding.
   */
  protected DialogBuiltInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, ComposeView tabList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.tabList = tabList;
    this.title = title;
  }

  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  @NonNull
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_built_in under root, adding it to root when attachToRoot is true,
    // and casts the result to this type.
    return ViewDataBinding.<DialogBuiltInBinding>inflateInternal(inflater, R.layout.dialog_built_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root element's layout_ attributes are not resolved.
    return ViewDataBinding.<DialogBuiltInBinding>inflateInternal(inflater, R.layout.dialog_built_in, null, false, component);
  }

  public static DialogBuiltInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuiltInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from dialog_built_in.
    return (DialogBuiltInBinding)bind(component, view, R.layout.dialog_built_in);
  }
}
