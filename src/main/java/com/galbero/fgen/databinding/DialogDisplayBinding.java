/*
 * Binds the dialog_display layout, whose one named view is a content TextView, to a single
 * DisplayParamWrapper variable. The wrapper is stored by the abstract setter, which a subclass
 * implements, and read back through the getter. Instances come from the inflate overloads or from
 * bind, each passing R.layout.dialog_display to ViewDataBinding.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.display.DisplayParamWrapper;

public abstract class DialogDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * Stays null until setParamWrapper runs, so getParamWrapper can return null.
   */
  @Bindable
  protected DisplayParamWrapper mParamWrapper;

  protected DialogDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Abstract, so the subclass decides how a new wrapper marks the binding dirty and refreshes
   * content. Assigning mParamWrapper directly would bypass that.
   */
  public abstract void setParamWrapper(@Nullable DisplayParamWrapper paramWrapper);

  @Nullable
  public DisplayParamWrapper getParamWrapper() {
    return mParamWrapper;
  }

  @NonNull
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDisplayBinding>inflateInternal(inflater, R.layout.dialog_display, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDisplayBinding>inflateInternal(inflater, R.layout.dialog_display, null, false, component);
  }

  /**
   * The view must be the root of a dialog_display layout, because the result is cast to this type.
   */
  public static DialogDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDisplayBinding)bind(component, view, R.layout.dialog_display);
  }
}
