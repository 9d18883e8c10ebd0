/*
 * Declares the typed view holder for the start-menu dialog: a background view, a RecyclerView and
 * one bindable KeyboardParam variable. The static inflate and bind helpers pass
 * R.layout.dialog_start_menu and a binding component to ViewDataBinding, which creates the
 * concrete subclass and feeds the views it finds to the protected constructor.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.afg.R;
import com.galbero.afg.dialog.keyboard.KeyboardParam;

public abstract class DialogStartMenuBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView tableRecycler;

  /**
   * Backing field for the param variable, written by the subclass setter. getParam returns it, and
   * it is null until a value is set.
   */
  @Bindable
  protected KeyboardParam mParam;

  /**
   * Stores both views in final fields; _localFieldCount is handed on to the superclass for
   * observable registrations.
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

  @NonNull
  public static DialogStartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<DialogStartMenuBinding>inflateInternal(inflater, R.layout.dialog_start_menu, null, false, component);
  }

  public static DialogStartMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStartMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view from dialog_start_menu; the cast assumes the view
    // was inflated from that layout.
    return (DialogStartMenuBinding)bind(component, view, R.layout.dialog_start_menu);
  }
}
