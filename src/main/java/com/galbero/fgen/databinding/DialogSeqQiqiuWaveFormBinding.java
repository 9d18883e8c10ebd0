/*
 * Declares typed fields for the eighteen views of the dialog_seq_qiqiu_wave_form layout, plus
 * three bound variables: a SequenceParamWrapper, a KeyboardParam and an int item. A generated
 * subclass supplies the views and implements the three abstract setters, while the getters here
 * only return the stored fields. Every inflate overload ends in inflateInternal with this layout,
 * and the bind overloads wrap a view of it that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.galbero.fgen.data.seq.SequenceParamWrapper;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public abstract class DialogSeqQiqiuWaveFormBinding extends ViewDataBinding {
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
  public final TextView deleteButton;

  @NonNull
  public final TextView insertButton;

  @NonNull
  public final ImageView listArrowLeft;

  @NonNull
  public final ImageView listArrowRight;

  @NonNull
  public final TextView listIndex;

  @NonNull
  public final TextView loadButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView newButton;

  @NonNull
  public final TextView orderEdit;

  /**
   * A ComposeView lets Compose UI sit inside this View-based layout.
   */
  @NonNull
  public final ComposeView rowMultilineList;

  @NonNull
  public final TextView saveAsButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView title;

  /**
   * Assigned through setSequenceParamWrapper in the subclass, so getSequenceParamWrapper returns
   * null until then.
   */
  @Bindable
  protected SequenceParamWrapper mSequenceParamWrapper;

  /**
   * Also nullable, and assigned only through setParam.
   */
  @Bindable
  protected KeyboardParam mParam;

  /**
   * As a primitive int, this field makes getItem return 0 until setItem is called.
   */
  @Bindable
  protected int mItem;

  protected DialogSeqQiqiuWaveFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView applyButton, @NonNull TextView backButton,
      @NonNull View bgView, @NonNull TextView clearButton, @NonNull ImageView close,
      @NonNull TextView deleteButton, @NonNull TextView insertButton,
      @NonNull ImageView listArrowLeft, @NonNull ImageView listArrowRight,
      @NonNull TextView listIndex, @NonNull TextView loadButton, @NonNull TextView nameText,
      @NonNull TextView newButton, @NonNull TextView orderEdit,
      @NonNull ComposeView rowMultilineList, @NonNull TextView saveAsButton,
      @NonNull TextView saveButton, @NonNull TextView title) {
    // The subclass passes the count of observable fields it tracks, together with the views
    // already cast from its mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.bgView = bgView;
    this.clearButton = clearButton;
    this.close = close;
    this.deleteButton = deleteButton;
    this.insertButton = insertButton;
    this.listArrowLeft = listArrowLeft;
    this.listArrowRight = listArrowRight;
    this.listIndex = listIndex;
    this.loadButton = loadButton;
    this.nameText = nameText;
    this.newButton = newButton;
    this.orderEdit = orderEdit;
    this.rowMultilineList = rowMultilineList;
    this.saveAsButton = saveAsButton;
    this.saveButton = saveButton;
    this.title = title;
  }

  /**
   * The getters below only read the fields; the subclass implements assignment in these abstract
   * setters.
   */
  public abstract void setSequenceParamWrapper(@Nullable SequenceParamWrapper sequenceParamWrapper);

  @Nullable
  public SequenceParamWrapper getSequenceParamWrapper() {
    return mSequenceParamWrapper;
  }

  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  /**
   * item is a primitive int, so there is no null case, unlike the other two setters.
   */
  public abstract void setItem(int item);

  public int getItem() {
    return mItem;
  }

  @NonNull
  public static DialogSeqQiqiuWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeqQiqiuWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path reaches this call with the same layout id, so the returned binding matches
    // dialog_seq_qiqiu_wave_form.
    return ViewDataBinding.<DialogSeqQiqiuWaveFormBinding>inflateInternal(inflater, R.layout.dialog_seq_qiqiu_wave_form, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeqQiqiuWaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeqQiqiuWaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<DialogSeqQiqiuWaveFormBinding>inflateInternal(inflater, R.layout.dialog_seq_qiqiu_wave_form, null, false, component);
  }

  public static DialogSeqQiqiuWaveFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeqQiqiuWaveFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated dialog_seq_qiqiu_wave_form layout.
    return (DialogSeqQiqiuWaveFormBinding)bind(component, view, R.layout.dialog_seq_qiqiu_wave_form);
  }
}
