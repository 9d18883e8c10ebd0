/*
 * Typed binding for the dialog_channel_copy_qiqiu layout, holding twelve view references and one
 * UtilityParamWrapper variable. A subclass locates the views and passes them to the constructor,
 * which stores each as a final field. The abstract setter leaves that subclass to decide how a new
 * wrapper reaches the views. The static factories inflate the layout or bind an existing view,
 * using the default binding component unless one is given, and all name the same layout resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class DialogChannelCopyQiqiuBinding extends ViewDataBinding {
  /**
   * Final, non-null references that the constructor sets once; they keep pointing at the same
   * views for the life of the binding.
   */
  @NonNull
  public final Button applyButton;

  /**
   * Typed as TextView, so only TextView members are available through this field, as with
   * targetChannelSpinner.
   */
  @NonNull
  public final TextView baseChannelSpinner;

  @NonNull
  public final TextView baseChannelText;

  /**
   * A ConstraintLayout guideline: it only positions constrained views and draws nothing.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final View rightBgView;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView targetChannelSpinner;

  @NonNull
  public final TextView targetChannelText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  /**
   * The layout's only variable. It is null until setUtilityParamWrapper or setVariable stores a
   * wrapper.
   */
  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * The views follow the local field count in field order. Swapping two arguments of the same type
   * would compile yet wire the wrong view to a field.
   */
  protected DialogChannelCopyQiqiuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, TextView baseChannelSpinner,
      TextView baseChannelText, Guideline centerGuideline, ImageView close, ImageView imgRight,
      View rightBgView, ConstraintLayout settingLayout, TextView targetChannelSpinner,
      TextView targetChannelText, TextView tipText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.baseChannelSpinner = baseChannelSpinner;
    this.baseChannelText = baseChannelText;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.imgRight = imgRight;
    this.rightBgView = rightBgView;
    this.settingLayout = settingLayout;
    this.targetChannelSpinner = targetChannelSpinner;
    this.targetChannelText = targetChannelText;
    this.tipText = tipText;
    this.title = title;
  }

  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogChannelCopyQiqiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogChannelCopyQiqiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChannelCopyQiqiuBinding>inflateInternal(inflater, R.layout.dialog_channel_copy_qiqiu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied until it is added
   * to a container.
   */
  @NonNull
  public static DialogChannelCopyQiqiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogChannelCopyQiqiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChannelCopyQiqiuBinding>inflateInternal(inflater, R.layout.dialog_channel_copy_qiqiu, null, false, component);
  }

  /**
   * Builds a binding over views already inflated from dialog_channel_copy_qiqiu instead of
   * inflating new ones.
   */
  public static DialogChannelCopyQiqiuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogChannelCopyQiqiuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated class the library builds, and the cast depends on it
    // being dialog_channel_copy_qiqiu.
    return (DialogChannelCopyQiqiuBinding)bind(component, view, R.layout.dialog_channel_copy_qiqiu);
  }
}
