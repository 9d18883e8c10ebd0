/*
 * Base type for the start menu dialog's binding. It holds two views, `bgView` and `tableRecycler`,
 * plus one bindable `KeyboardParam`. Static `inflate` and `bind` entry points create or wrap
 * `R.layout.dialog_start_menu`. Overloads without a component pass `DataBindingUtil`'s default
 * component to the deprecated ones, which do the work through the base class.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.fgen.R;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public abstract class DialogStartMenuBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView tableRecycler;

  @Bindable
  protected KeyboardParam mParam;

  /**
   * Both view fields are final and assigned once here; `_localFieldCount` tells the base class how
   * many observable slots the subclass uses.
   */
  protected DialogStartMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, RecyclerView tableRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.tableRecycler = tableRecycler;
  }

  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  /**
   * With `attachToRoot` false, `root` only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static DialogStartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStartMenuBinding>inflateInternal(inflater, R.layout.dialog_start_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view still has to be attached by the caller.
   */
  @NonNull
  public static DialogStartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStartMenuBinding>inflateInternal(inflater, R.layout.dialog_start_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from `dialog_start_menu` instead of inflating a new one.
   */
  public static DialogStartMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStartMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStartMenuBinding)bind(component, view, R.layout.dialog_start_menu);
  }
}
