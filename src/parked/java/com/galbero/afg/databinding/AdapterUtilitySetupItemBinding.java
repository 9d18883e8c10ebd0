/*
 * Gives typed access to the views of the adapter_utility_setup_item layout and holds one binding
 * variable, a UtilityParamWrapper. Most views pair a …Text TextView with a matching …Spinner,
 * …Value or …Switch view, and three of those are ComposeViews. The variable setter is abstract, so
 * a subclass decides how a new wrapper reaches the views. The getter returns whatever
 * mUtilityParamWrapper holds. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the component defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package com.galbero.afg.databinding;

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

import com.galbero.afg.R;
import com.galbero.afg.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilitySetupItemBinding extends ViewDataBinding {
  /**
   * A ComposeView shows nothing until setContent is called on it, and this class makes no such
   * call. The same holds for brightnessValue and showTimeSwitch.
   */
  @NonNull
  public final ComposeView beeperSwitch;

  @NonNull
  public final TextView beeperText;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final ComposeView brightnessValue;

  /**
   * Declared as a TextView despite its name, so only the TextView API is reachable without a cast.
   * The same holds for the other …Spinner fields.
   */
  @NonNull
  public final TextView clkSrcSpinner;

  @NonNull
  public final TextView clkSrcText;

  /**
   * Typed as a ConstraintLayout, as is timeLayout. The matching text views are dateText and
   * dateTextValue.
   */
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

  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  protected AdapterUtilitySetupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView beeperSwitch, TextView beeperText, TextView brightnessText,
      ComposeView brightnessValue, TextView clkSrcSpinner, TextView clkSrcText,
      ConstraintLayout dateLayout, TextView dateText, TextView dateTextValue,
      TextView decimalSpinner, TextView decimalText, TextView languageSpinner, TextView languageText,
      TextView loadLastSpinner, TextView loadLastText, TextView powerSetSpinner,
      TextView powerSetText, TextView separateSpinner, TextView separateText,
      ComposeView showTimeSwitch, TextView showTimeText, ConstraintLayout timeLayout,
      TextView timeText, TextView timeTextValue) {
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
  }

  /**
   * The effect on the views depends on the subclass. getUtilityParamWrapper returns the new value
   * only if the subclass writes it to mUtilityParamWrapper.
   */
  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params and becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilitySetupItemBinding>inflateInternal(inflater, R.layout.adapter_utility_setup_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterUtilitySetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilitySetupItemBinding>inflateInternal(inflater, R.layout.adapter_utility_setup_item, null, false, component);
  }

  @NonNull
  public static AdapterUtilitySetupItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from adapter_utility_setup_item. The cast in the Object-typed
    // variant requires the view to come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterUtilitySetupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterUtilitySetupItemBinding)bind(component, view, R.layout.adapter_utility_setup_item);
  }
}
