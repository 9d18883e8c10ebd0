/*
 * Holds typed references to the views of R.layout.dialog_multitone_setting: start and stop
 * frequency, spacing and tone count fields and their labels, a ComposeView table, a title, and
 * apply and close controls. It also holds the same three bindable variables as the multi-pulse
 * dialog's binding: a KeyboardParam, a channel number and a SequenceParamWrapper. The static
 * factories either inflate the layout or bind a view that already exists. Getters read the
 * protected fields, while the abstract setters are left to a subclass, which decides whether a new
 * value refreshes the views.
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
import com.galbero.fgen.data.seq.SequenceParamWrapper;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public abstract class DialogMultitoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView spacingEdit;

  @NonNull
  public final TextView spacingText;

  @NonNull
  public final TextView startFreqEdit;

  @NonNull
  public final TextView startFreqText;

  @NonNull
  public final TextView stopFreqEdit;

  @NonNull
  public final TextView stopFreqText;

  @NonNull
  public final ComposeView tableCompose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toneCountEdit;

  @NonNull
  public final TextView toneCountText;

  @Bindable
  protected KeyboardParam mParam;

  @Bindable
  protected int mChannelID;

  @Bindable
  protected SequenceParamWrapper mSequenceParamWrapper;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. Each view
   * argument is stored in the field at the same position, so the caller must keep this parameter
   * order.
   */
  protected DialogMultitoneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, View bgView, ImageView close, TextView spacingEdit, TextView spacingText,
      TextView startFreqEdit, TextView startFreqText, TextView stopFreqEdit,
      TextView stopFreqText, ComposeView tableCompose, TextView title, TextView toneCountEdit,
      TextView toneCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.bgView = bgView;
    this.close = close;
    this.spacingEdit = spacingEdit;
    this.spacingText = spacingText;
    this.startFreqEdit = startFreqEdit;
    this.startFreqText = startFreqText;
    this.stopFreqEdit = stopFreqEdit;
    this.stopFreqText = stopFreqText;
    this.tableCompose = tableCompose;
    this.title = title;
    this.toneCountEdit = toneCountEdit;
    this.toneCountText = toneCountText;
  }

  public abstract void setParam(@Nullable KeyboardParam Param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  public abstract void setChannelID(int ChannelID);

  public int getChannelID() {
    return mChannelID;
  }

  public abstract void setSequenceParamWrapper(
      @Nullable SequenceParamWrapper SequenceParamWrapper);

  @Nullable
  public SequenceParamWrapper getSequenceParamWrapper() {
    return mSequenceParamWrapper;
  }

  @NonNull
  public static DialogMultitoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultitoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through inflateInternal; the result joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogMultitoneSettingBinding>inflateInternal(inflater, R.layout.dialog_multitone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMultitoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultitoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned binding's root view is detached, and the
    // caller must add it to the hierarchy.
    return ViewDataBinding.<DialogMultitoneSettingBinding>inflateInternal(inflater, R.layout.dialog_multitone_setting, null, false, component);
  }

  public static DialogMultitoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultitoneSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets a binding for a view already inflated from this layout and casts the result to this
    // type.
    return (DialogMultitoneSettingBinding)bind(component, view, R.layout.dialog_multitone_setting);
  }
}
