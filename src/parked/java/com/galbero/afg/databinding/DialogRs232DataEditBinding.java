/*
 * Holds typed references to the views of the dialog_rs232_data_edit layout and the three bindable
 * variables that feed it: a KeyboardParam, an int item and a SequenceParamWrapper. Callers get an
 * instance from the static inflate or bind methods, which go through ViewDataBinding with the
 * default binding component, and then assign the variables. The concrete subclass supplies the
 * setters and turns each assignment into a scheduled view refresh. The getters only read the
 * protected fields, so they return the last stored value, or null or 0 before any assignment.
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
import com.galbero.afg.data.seq.SequenceParamWrapper;
import com.galbero.afg.dialog.keyboard.KeyboardParam;

/**
 * Abstract so the layout-specific subclass can own the dirty-flag state and the rebind logic;
 * every view reference is final and fixed at construction.
 */
public abstract class DialogRs232DataEditBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this Compose host; only title, dataLengthEdit and applyButton
   * are driven by the variables below.
   */
  @NonNull
  public final ComposeView DataGridList;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dataLengthEdit;

  @NonNull
  public final TextView dataLengthText;

  @NonNull
  public final TextView loadButton;

  @NonNull
  public final TextView saveAsButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView snEdit;

  @NonNull
  public final TextView spacingText;

  @NonNull
  public final TextView title;

  @Bindable
  protected KeyboardParam mParam;

  /**
   * Channel index used in the title text; it stays 0 until setItem is called.
   */
  @Bindable
  protected int mItem;

  @Bindable
  protected SequenceParamWrapper mSequenceParamWrapper;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the view arguments
   * arrive already cast from its mapped bindings array, so their order must match that array.
   */
  protected DialogRs232DataEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView DataGridList, TextView applyButton, TextView backButton, View bgView,
      TextView clearButton, ImageView close, TextView dataLengthEdit, TextView dataLengthText,
      TextView loadButton, TextView saveAsButton, TextView saveButton, TextView snEdit,
      TextView spacingText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DataGridList = DataGridList;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.bgView = bgView;
    this.clearButton = clearButton;
    this.close = close;
    this.dataLengthEdit = dataLengthEdit;
    this.dataLengthText = dataLengthText;
    this.loadButton = loadButton;
    this.saveAsButton = saveAsButton;
    this.saveButton = saveButton;
    this.snEdit = snEdit;
    this.spacingText = spacingText;
    this.title = title;
  }

  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  /**
   * Implementations store the value and schedule a rebind that refreshes only the title.
   */
  public abstract void setItem(int item);

  public int getItem() {
    return mItem;
  }

  /**
   * Replacing the wrapper reschedules the data-length text and the apply button, not the title.
   */
  public abstract void setSequenceParamWrapper(@Nullable SequenceParamWrapper sequenceParamWrapper);

  @Nullable
  public SequenceParamWrapper getSequenceParamWrapper() {
    return mSequenceParamWrapper;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the inflated root and
   * does not receive it as a child.
   */
  @NonNull
  public static DialogRs232DataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRs232DataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_rs232_data_edit and wraps it in the concrete binding for that layout; a null
    // component is accepted.
    return ViewDataBinding.<DialogRs232DataEditBinding>inflateInternal(inflater, R.layout.dialog_rs232_data_edit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no parent layout parameters until something
   * attaches it.
   */
  @NonNull
  public static DialogRs232DataEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRs232DataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRs232DataEditBinding>inflateInternal(inflater, R.layout.dialog_rs232_data_edit, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new tree.
   */
  @NonNull
  public static DialogRs232DataEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRs232DataEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRs232DataEditBinding)bind(component, view, R.layout.dialog_rs232_data_edit);
  }
}
