/*
 * Declares the typed view fields of the self-check result dialog layout and the battery parameter
 * holder it shows; a generated subclass supplies the views and implements the setter. All inflate
 * overloads end in inflateInternal with the dialog_self_check_result layout, and the bind
 * overloads wrap a view of that layout that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.galbero.fgen.data.battery.BatteryParamWrapper;

public abstract class DialogSelfCheckResultBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View rightBgView;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  /**
   * The subclass's executeBindings reads this field; setBatteryParamWrapper assigns it, flags it
   * dirty and requests a rebind.
   */
  @Bindable
  protected BatteryParamWrapper mBatteryParamWrapper;

  protected DialogSelfCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button applyButton, @NonNull Guideline centerGuideline, @NonNull ImageView close,
      @NonNull View rightBgView, @NonNull ConstraintLayout settingLayout,
      @NonNull TextView tipText, @NonNull TextView title) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 1, for the self-check status LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.rightBgView = rightBgView;
    this.settingLayout = settingLayout;
    this.tipText = tipText;
    this.title = title;
  }

  /**
   * May be null; the subclass then finds no status Triple and treats the third value as 0 when it
   * picks the tip text.
   */
  public abstract void setBatteryParamWrapper(@Nullable BatteryParamWrapper batteryParamWrapper);

  @Nullable
  public BatteryParamWrapper getBatteryParamWrapper() {
    return mBatteryParamWrapper;
  }

  @NonNull
  public static DialogSelfCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelfCheckResultBinding>inflateInternal(inflater, R.layout.dialog_self_check_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelfCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<DialogSelfCheckResultBinding>inflateInternal(inflater, R.layout.dialog_self_check_result, null, false, component);
  }

  public static DialogSelfCheckResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelfCheckResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated dialog_self_check_result layout.
    return (DialogSelfCheckResultBinding)bind(component, view, R.layout.dialog_self_check_result);
  }
}
