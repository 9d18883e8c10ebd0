/*
 * Holds typed references to the views of the dialog_seq_wave_form layout and the same three
 * bindable variables: a KeyboardParam, an int item and a SequenceParamWrapper. The static inflate
 * and bind methods build an instance through ViewDataBinding with the default binding component.
 * The concrete subclass implements the setters and decides which views each variable refreshes.
 * The getters only return the protected fields, so they give null or 0 until a value has been set.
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
 * Abstract so the layout-specific subclass can hold the dirty-flag state and the rebind logic;
 * every view reference is final and fixed at construction.
 */
public abstract class DialogSeqWaveFormBinding extends ViewDataBinding {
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
  public final TextView loadButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView newButton;

  /**
   * Driven by the wrapper's name value, not by anything named order.
   */
  @NonNull
  public final TextView orderEdit;

  /**
   * No binding expression writes to this Compose host; only title, orderEdit and applyButton are
   * driven by the variables.
   */
  @NonNull
  public final ComposeView rowMultilineList;

  @NonNull
  public final TextView saveAsButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected KeyboardParam mParam;

  /**
   * Zero-based channel index; the title shows it plus one.
   */
  @Bindable
  protected int mItem;

  @Bindable
  protected SequenceParamWrapper mSequenceParamWrapper;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * must come in the order of its bindings array casts.
   */
  protected DialogSeqWaveFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyButton, TextView backButton, View bgView, TextView clearButton, ImageView close,
      TextView loadButton, TextView nameText, TextView newButton, TextView orderEdit,
      ComposeView rowMultilineList, TextView saveAsButton, TextView saveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.bgView = bgView;
    this.clearButton = clearButton;
    this.close = close;
    this.loadButton = loadButton;
    this.nameText = nameText;
    this.newButton = newButton;
    this.orderEdit = orderEdit;
    this.rowMultilineList = rowMultilineList;
    this.saveAsButton = saveAsButton;
    this.saveButton = saveButton;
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
   * Replacing the wrapper reschedules the apply button and the orderEdit text.
   */
  public abstract void setSequenceParamWrapper(@Nullable SequenceParamWrapper sequenceParamWrapper);

  @Nullable
  public SequenceParamWrapper getSequenceParamWrapper() {
    return mSequenceParamWrapper;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_seq_wave_form and wraps it in the concrete binding for that layout; a null
    // component is accepted.
    return ViewDataBinding.<DialogSeqWaveFormBinding>inflateInternal(inflater, R.layout.dialog_seq_wave_form, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no parent layout parameters until it is attached.
   */
  @NonNull
  public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSeqWaveFormBinding>inflateInternal(inflater, R.layout.dialog_seq_wave_form, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new tree.
   */
  @NonNull
  public static DialogSeqWaveFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeqWaveFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSeqWaveFormBinding)bind(component, view, R.layout.dialog_seq_wave_form);
  }
}
