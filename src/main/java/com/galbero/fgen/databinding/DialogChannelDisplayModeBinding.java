/*
 * Binding type for a channel display mode dialog that holds final references to five option rows
 * (single, two, four, eight and auto channels), each with a text view and an image view, plus the
 * bindable UtilityParamWrapper. The static inflate and bind factories resolve layout
 * dialog_channel_display_mode through ViewDataBinding and return the binding.
 * setUtilityParamWrapper is abstract, so each instance they return comes from a subclass that
 * implements it.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class DialogChannelDisplayModeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout autoChannelMode;

  @NonNull
  public final TextView channel2Mode;

  @NonNull
  public final TextView channel4Mode;

  @NonNull
  public final TextView channel8Mode;

  @NonNull
  public final TextView channelAutoMode;

  @NonNull
  public final TextView channelSingleMode;

  @NonNull
  public final RelativeLayout eightChannelMode;

  @NonNull
  public final RelativeLayout fourChannelMode;

  @NonNull
  public final ImageView imgChannel2Mode;

  @NonNull
  public final ImageView imgChannel4Mode;

  @NonNull
  public final ImageView imgChannel8Mode;

  @NonNull
  public final ImageView imgChannelAutoMode;

  @NonNull
  public final ImageView imgChannelSingleMode;

  @NonNull
  public final RelativeLayout singleChannelMode;

  @NonNull
  public final RelativeLayout twoChannelMode;

  /**
   * Holds the value that getUtilityParamWrapper returns; only the abstract setter, implemented in
   * a subclass, assigns it.
   */
  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * The parameters share types (five RelativeLayouts, five TextViews, five ImageViews), so the
   * compiler does not catch arguments passed in the wrong order; each one lands in the field of
   * the same name.
   */
  protected DialogChannelDisplayModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout autoChannelMode, TextView channel2Mode,
      TextView channel4Mode, TextView channel8Mode, TextView channelAutoMode,
      TextView channelSingleMode, RelativeLayout eightChannelMode, RelativeLayout fourChannelMode,
      ImageView imgChannel2Mode, ImageView imgChannel4Mode, ImageView imgChannel8Mode,
      ImageView imgChannelAutoMode, ImageView imgChannelSingleMode,
      RelativeLayout singleChannelMode, RelativeLayout twoChannelMode) {
    // _localFieldCount sets how many observed-field slots the base class keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoChannelMode = autoChannelMode;
    this.channel2Mode = channel2Mode;
    this.channel4Mode = channel4Mode;
    this.channel8Mode = channel8Mode;
    this.channelAutoMode = channelAutoMode;
    this.channelSingleMode = channelSingleMode;
    this.eightChannelMode = eightChannelMode;
    this.fourChannelMode = fourChannelMode;
    this.imgChannel2Mode = imgChannel2Mode;
    this.imgChannel4Mode = imgChannel4Mode;
    this.imgChannel8Mode = imgChannel8Mode;
    this.imgChannelAutoMode = imgChannelAutoMode;
    this.imgChannelSingleMode = imgChannelSingleMode;
    this.singleChannelMode = singleChannelMode;
    this.twoChannelMode = twoChannelMode;
  }

  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static DialogChannelDisplayModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChannelDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChannelDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; when attachToRoot is true, the
    // layout is added to root.
    return ViewDataBinding.<DialogChannelDisplayModeBinding>inflateInternal(inflater, R.layout.dialog_channel_display_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChannelDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated without a parent to supply
    // layout params.
    return ViewDataBinding.<DialogChannelDisplayModeBinding>inflateInternal(inflater, R.layout.dialog_channel_display_mode, null, false, component);
  }

  public static DialogChannelDisplayModeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChannelDisplayModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogChannelDisplayModeBinding)bind(component, view, R.layout.dialog_channel_display_mode);
  }
}
