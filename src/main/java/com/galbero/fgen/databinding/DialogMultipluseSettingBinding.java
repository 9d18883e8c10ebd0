/*
 * Holds typed references to the views of R.layout.dialog_multipluse_setting and three bindable
 * variables: a KeyboardParam, a channel number and a SequenceParamWrapper. The static inflate and
 * bind methods create the binding, either by inflating the layout or by binding a view that
 * already exists. Getters read the protected fields directly, while the setters are abstract, so
 * the subclass DialogMultipluseSettingBindingImpl decides whether a new value schedules a refresh
 * of the views.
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

public abstract class DialogMultipluseSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView delayEdit;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView edgeTimeEdit;

  @NonNull
  public final TextView edgeTimeText;

  @NonNull
  public final TextView pulseCountEdit;

  @NonNull
  public final TextView pulseCountText;

  @NonNull
  public final TextView snEdit;

  @NonNull
  public final TextView spacingText;

  @NonNull
  public final ComposeView tableCompose;

  @NonNull
  public final TextView title;

  @Bindable
  protected KeyboardParam mParam;

  @Bindable
  protected int mChannelID;

  @Bindable
  protected SequenceParamWrapper mSequenceParamWrapper;

  /**
   * _localFieldCount is the number of observable slots the base class keeps; the subclass passes
   * 5, for ids 0 to 4. The view arguments must arrive in this exact order because each one is
   * assigned to the field in the same position.
   */
  protected DialogMultipluseSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, View bgView, ImageView close, TextView delayEdit, TextView delayText,
      TextView edgeTimeEdit, TextView edgeTimeText, TextView pulseCountEdit,
      TextView pulseCountText, TextView snEdit, TextView spacingText, ComposeView tableCompose,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.bgView = bgView;
    this.close = close;
    this.delayEdit = delayEdit;
    this.delayText = delayText;
    this.edgeTimeEdit = edgeTimeEdit;
    this.edgeTimeText = edgeTimeText;
    this.pulseCountEdit = pulseCountEdit;
    this.pulseCountText = pulseCountText;
    this.snEdit = snEdit;
    this.spacingText = spacingText;
    this.tableCompose = tableCompose;
    this.title = title;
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
  public static DialogMultipluseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultipluseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the new view is added to root
    // only when attachToRoot is true, and root may still supply layout params when it is not
    // added.
    return ViewDataBinding.<DialogMultipluseSettingBinding>inflateInternal(inflater, R.layout.dialog_multipluse_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMultipluseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultipluseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<DialogMultipluseSettingBinding>inflateInternal(inflater, R.layout.dialog_multipluse_setting, null, false, component);
  }

  public static DialogMultipluseSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultipluseSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets a binding for a view that was already inflated from this layout and casts it to this
    // type.
    return (DialogMultipluseSettingBinding)bind(component, view, R.layout.dialog_multipluse_setting);
  }
}
