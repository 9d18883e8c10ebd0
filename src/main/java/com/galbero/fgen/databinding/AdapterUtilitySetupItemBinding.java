/*
 * Holds typed references to every view of the adapter_utility_setup_item layout, plus a bindable
 * UtilityParamWrapper, and offers static factories that either inflate that layout or wrap a view
 * that is already inflated. A concrete subclass provides the views through the protected
 * constructor and implements setUtilityParamWrapper, which must write mUtilityParamWrapper for the
 * getter to return the value. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilitySetupItemBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView beeperSwitch;

  @NonNull
  public final TextView beeperText;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final ComposeView brightnessValue;

  @NonNull
  public final TextView clkSrcSpinner;

  @NonNull
  public final TextView clkSrcText;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateTextValue;

  @NonNull
  public final TextView decimalSpinner;

  @NonNull
  public final TextView decimalText;

  @NonNull
  public final TextView languageSpinner;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView loadLastSpinner;

  @NonNull
  public final TextView loadLastText;

  @NonNull
  public final TextView powerSetSpinner;

  @NonNull
  public final TextView powerSetText;

  @NonNull
  public final TextView separateSpinner;

  @NonNull
  public final TextView separateText;

  @NonNull
  public final ComposeView showTimeSwitch;

  @NonNull
  public final TextView showTimeText;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTextValue;

  @NonNull
  public final TextView trigLevelText;

  @NonNull
  public final ComposeView trigLevelValue;

  /**
   * Null until a subclass's setUtilityParamWrapper stores a value; getUtilityParamWrapper returns
   * it unchanged.
   */
  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields that the
   * subclass tracks; each view argument is stored in the field of the same name, so callers must
   * follow this parameter order exactly.
   */
  protected AdapterUtilitySetupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView beeperSwitch, TextView beeperText, TextView brightnessText,
      ComposeView brightnessValue, TextView clkSrcSpinner, TextView clkSrcText,
      ConstraintLayout dateLayout, TextView dateText, TextView dateTextValue, TextView decimalSpinner,
      TextView decimalText, TextView languageSpinner, TextView languageText, TextView loadLastSpinner,
      TextView loadLastText, TextView powerSetSpinner, TextView powerSetText,
      TextView separateSpinner, TextView separateText, ComposeView showTimeSwitch,
      TextView showTimeText, ConstraintLayout timeLayout, TextView timeText, TextView timeTextValue,
      TextView trigLevelText, ComposeView trigLevelValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beeperSwitch = beeperSwitch;
    this.beeperText = beeperText;
    this.brightnessText = brightnessText;
    this.brightnessValue = brightnessValue;
    this.clkSrcSpinner = clkSrcSpinner;
    this.clkSrcText = clkSrcText;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.dateTextValue = dateTextValue;
    this.decimalSpinner = decimalSpinner;
    this.decimalText = decimalText;
    this.languageSpinner = languageSpinner;
    this.languageText = languageText;
    this.loadLastSpinner = loadLastSpinner;
    this.loadLastText = loadLastText;
    this.powerSetSpinner = powerSetSpinner;
    this.powerSetText = powerSetText;
    this.separateSpinner = separateSpinner;
    this.separateText = separateText;
    this.showTimeSwitch = showTimeSwitch;
    this.showTimeText = showTimeText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.timeTextValue = timeTextValue;
    this.trigLevelText = trigLevelText;
    this.trigLevelValue = trigLevelValue;
  }

  /**
   * Implementations store the wrapper and schedule a rebind so that the views reflect the new
   * value.
   */
  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_utility_setup_item and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<AdapterUtilitySetupItemBinding>inflateInternal(inflater, R.layout.adapter_utility_setup_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilitySetupItemBinding>inflateInternal(inflater, R.layout.adapter_utility_setup_item, null, false, component);
  }

  public static AdapterUtilitySetupItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUtilitySetupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from adapter_utility_setup_item, because bind
    // is given that layout id.
    return (AdapterUtilitySetupItemBinding)bind(component, view, R.layout.adapter_utility_setup_item);
  }
}
