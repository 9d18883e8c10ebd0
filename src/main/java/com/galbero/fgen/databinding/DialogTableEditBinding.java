/*
 * Gives typed access to the dialog_table_edit views, including a ComposeView, and declares three
 * bindable variables: a KeyboardParam, a ContParam and a ContParamWrapper. Each getter returns its
 * field as last stored by the subclass setter, so all three are null until set. The static inflate
 * and bind overloads resolve to the concrete subclass for R.layout.dialog_table_edit, passing the
 * default binding component unless one is given.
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
import com.galbero.fgen.data.cont.ContParam;
import com.galbero.fgen.data.cont.ContParamWrapper;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public abstract class DialogTableEditBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView snEdit;

  @NonNull
  public final TextView snText;

  /**
   * Holds a ComposeView, so its content is supplied as composables.
   */
  @NonNull
  public final ComposeView tableRecycler;

  @NonNull
  public final TextView title;

  @Bindable
  protected KeyboardParam mParam;

  @Bindable
  protected ContParam mContParam;

  @Bindable
  protected ContParamWrapper mContParamWrapper;

  /**
   * Stores the views looked up by the subclass. _localFieldCount is the number of observable
   * sources the subclass tracks.
   */
  protected DialogTableEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, TextView snEdit, TextView snText, ComposeView tableRecycler,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.snEdit = snEdit;
    this.snText = snText;
    this.tableRecycler = tableRecycler;
    this.title = title;
  }

  /**
   * The abstract setters are implemented by the subclass, which decides whether a change triggers
   * a rebind; there, only setContParam does.
   */
  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  public abstract void setContParam(@Nullable ContParam contParam);

  @Nullable
  public ContParam getContParam() {
    return mContParam;
  }

  public abstract void setContParamWrapper(@Nullable ContParamWrapper contParamWrapper);

  @Nullable
  public ContParamWrapper getContParamWrapper() {
    return mContParamWrapper;
  }

  @NonNull
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component, while the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTableEditBinding>inflateInternal(inflater, R.layout.dialog_table_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTableEditBinding>inflateInternal(inflater, R.layout.dialog_table_edit, null, false, component);
  }

  /**
   * Attaches to an existing view tree inflated from dialog_table_edit instead of inflating a new
   * one.
   */
  public static DialogTableEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTableEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTableEditBinding)bind(component, view, R.layout.dialog_table_edit);
  }
}
