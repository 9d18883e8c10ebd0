/*
 * Gives typed access to the four views of the dialog_built_in layout: a title, a close button, a
 * background view and a ComposeView named tabList. It also holds one bindable KeyboardParam
 * variable. The view fields are fixed at construction; the param is the only mutable state,
 * written through the abstract setParam and read through getParam. The inflate overloads create a
 * new tree, and bind wraps one already inflated from R.layout.dialog_built_in.
 */
package com.galbero.fgen.databinding;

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

import com.galbero.fgen.R;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public abstract class DialogBuiltInBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeView tabList;

  @NonNull
  public final TextView title;

  @Bindable
  protected KeyboardParam mParam;

  protected DialogBuiltInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, ComposeView tabList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.tabList = tabList;
    this.title = title;
  }

  /**
   * Left abstract, so the concrete binding controls how the value is stored.
   */
  public abstract void setParam(@Nullable KeyboardParam param);

  /**
   * Returns the stored reference as is; it is null before any setParam call.
   */
  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  @NonNull
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflation path for the overloads that take a parent. The component argument is
    // passed through unchanged.
    return ViewDataBinding.<DialogBuiltInBinding>inflateInternal(inflater, R.layout.dialog_built_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBuiltInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller receives a detached tree.
    return ViewDataBinding.<DialogBuiltInBinding>inflateInternal(inflater, R.layout.dialog_built_in, null, false, component);
  }

  public static DialogBuiltInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuiltInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBuiltInBinding)bind(component, view, R.layout.dialog_built_in);
  }
}
