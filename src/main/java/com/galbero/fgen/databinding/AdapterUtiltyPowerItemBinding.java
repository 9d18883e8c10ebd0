/*
 * Declares the typed view holder for the power settings row, with each view exposed as a final
 * field, plus two bindable inputs, a utility wrapper and a battery wrapper. A concrete subclass
 * supplies the setters and pushes the values to the views. All inflate and bind overloads end up
 * on R.layout.adapter_utilty_power_item, and the deprecated overloads let a caller pass its own
 * binding component.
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
import com.galbero.fgen.data.battery.BatteryParamWrapper;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class AdapterUtiltyPowerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView batterRemaining;

  @NonNull
  public final TextView batterRemainingText;

  @NonNull
  public final ConstraintLayout batterSelfCheck;

  @NonNull
  public final TextView batterSelfCheckText;

  @NonNull
  public final ConstraintLayout batteryCompartment;

  @NonNull
  public final TextView batteryCompartmentText;

  @NonNull
  public final ComposeView mAutoLongSwitch;

  @NonNull
  public final TextView mLoadLast;

  @NonNull
  public final TextView timeEndurance;

  @NonNull
  public final TextView timeEnduranceText;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Both wrappers stay null until the subclass setter assigns them. The getters return the last
   * value set, without copying it.
   */
  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  @Bindable
  protected BatteryParamWrapper mBatteryParamWrapper;

  /**
   * The views are assigned exactly as given, and _localFieldCount goes to ViewDataBinding for the
   * subclass's observable slots. Argument order must match how the subclass reads its bindings
   * array.
   */
  protected AdapterUtiltyPowerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batterRemaining, TextView batterRemainingText, ConstraintLayout batterSelfCheck,
      TextView batterSelfCheckText, ConstraintLayout batteryCompartment,
      TextView batteryCompartmentText, ComposeView mAutoLongSwitch, TextView mLoadLast,
      TextView timeEndurance, TextView timeEnduranceText, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batterRemaining = batterRemaining;
    this.batterRemainingText = batterRemainingText;
    this.batterSelfCheck = batterSelfCheck;
    this.batterSelfCheckText = batterSelfCheckText;
    this.batteryCompartment = batteryCompartment;
    this.batteryCompartmentText = batteryCompartmentText;
    this.mAutoLongSwitch = mAutoLongSwitch;
    this.mLoadLast = mLoadLast;
    this.timeEndurance = timeEndurance;
    this.timeEnduranceText = timeEnduranceText;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Left abstract so the implementation can record the value, mark its dirty state and schedule a
   * rebind.
   */
  public abstract void setUtilityParamWrapper(UtilityParamWrapper utilityParamWrapper);

  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  public abstract void setBatteryParamWrapper(BatteryParamWrapper batteryParamWrapper);

  public BatteryParamWrapper getBatteryParamWrapper() {
    return mBatteryParamWrapper;
  }

  /**
   * Delegates with the default component from DataBindingUtil, which a caller can set
   * application-wide.
   */
  @NonNull
  public static AdapterUtiltyPowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtiltyPowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root is used only for layout parameters. When it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<AdapterUtiltyPowerItemBinding>inflateInternal(inflater, R.layout.adapter_utilty_power_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtiltyPowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtiltyPowerItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<AdapterUtiltyPowerItemBinding>inflateInternal(inflater, R.layout.adapter_utilty_power_item, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static AdapterUtiltyPowerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtiltyPowerItemBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from R.layout.adapter_utilty_power_item, the layout
    // id passed to bind.
    return (AdapterUtiltyPowerItemBinding)bind(component, view, R.layout.adapter_utilty_power_item);
  }
}
