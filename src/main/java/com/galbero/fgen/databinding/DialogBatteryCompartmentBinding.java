/*
 * Holds typed references to the views of the dialog_battery_compartment layout, plus the two data
 * objects that layout is bound to: a utility parameter wrapper and a battery parameter wrapper.
 * The static inflate methods build a new view tree from R.layout.dialog_battery_compartment and
 * return its binding, while bind attaches a binding to a tree that was already inflated from that
 * layout. The constructor hands the views in once, and they never change after that. The two
 * wrappers are the only mutable state: they are written through the abstract setters and read back
 * through the getters.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.battery.BatteryParamWrapper;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

/**
 * Declared abstract, so a concrete subclass does the view lookup and the work of turning the
 * wrappers into view content. That subclass passes the views it finds up through the protected
 * constructor.
 */
public abstract class DialogBatteryCompartmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryActivateNotion;

  @NonNull
  public final TextView batteryChargeCurrentStr;

  @NonNull
  public final TextView batteryChargeCurrentText;

  /**
   * There are twenty-four compartment labels, numbered 1 to 24, declared in text sort order rather
   * than number order. So 10 through 19 follow 1, and 2 comes after 19. The constructor parameters
   * use the same order.
   */
  @NonNull
  public final TextView batteryCompartment1;

  @NonNull
  public final TextView batteryCompartment10;

  @NonNull
  public final TextView batteryCompartment11;

  @NonNull
  public final TextView batteryCompartment12;

  @NonNull
  public final TextView batteryCompartment13;

  @NonNull
  public final TextView batteryCompartment14;

  @NonNull
  public final TextView batteryCompartment15;

  @NonNull
  public final TextView batteryCompartment16;

  @NonNull
  public final TextView batteryCompartment17;

  @NonNull
  public final TextView batteryCompartment18;

  @NonNull
  public final TextView batteryCompartment19;

  @NonNull
  public final TextView batteryCompartment2;

  @NonNull
  public final TextView batteryCompartment20;

  @NonNull
  public final TextView batteryCompartment21;

  @NonNull
  public final TextView batteryCompartment22;

  @NonNull
  public final TextView batteryCompartment23;

  @NonNull
  public final TextView batteryCompartment24;

  @NonNull
  public final TextView batteryCompartment3;

  @NonNull
  public final TextView batteryCompartment4;

  @NonNull
  public final TextView batteryCompartment5;

  @NonNull
  public final TextView batteryCompartment6;

  @NonNull
  public final TextView batteryCompartment7;

  @NonNull
  public final TextView batteryCompartment8;

  @NonNull
  public final TextView batteryCompartment9;

  @NonNull
  public final TextView batteryCurrentStr;

  @NonNull
  public final TextView batteryCurrentText;

  @NonNull
  public final TextView batteryNotion;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout compartmentTxt;

  @NonNull
  public final ImageView statusNormalSrc;

  @NonNull
  public final ImageView statusNothingSrc;

  @NonNull
  public final ImageView statusSabnormal1Src;

  @NonNull
  public final TextView tempStr;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView title;

  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * The battery counterpart of mUtilityParamWrapper, with the same rule that it stays null until
   * set.
   */
  @Bindable
  protected BatteryParamWrapper mBatteryParamWrapper;

  /**
   * Every view argument must arrive in the listed sort order. Most of them are TextView, so
   * passing two compartments swapped still compiles and silently ties each field to the other's
   * view. _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * should track.
   */
  protected DialogBatteryCompartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryActivateNotion, TextView batteryChargeCurrentStr,
      TextView batteryChargeCurrentText, TextView batteryCompartment1, TextView batteryCompartment10,
      TextView batteryCompartment11, TextView batteryCompartment12, TextView batteryCompartment13,
      TextView batteryCompartment14, TextView batteryCompartment15, TextView batteryCompartment16,
      TextView batteryCompartment17, TextView batteryCompartment18, TextView batteryCompartment19,
      TextView batteryCompartment2, TextView batteryCompartment20, TextView batteryCompartment21,
      TextView batteryCompartment22, TextView batteryCompartment23, TextView batteryCompartment24,
      TextView batteryCompartment3, TextView batteryCompartment4, TextView batteryCompartment5,
      TextView batteryCompartment6, TextView batteryCompartment7, TextView batteryCompartment8,
      TextView batteryCompartment9, TextView batteryCurrentStr, TextView batteryCurrentText,
      TextView batteryNotion, View bgView, ImageView close, ConstraintLayout compartmentTxt,
      ImageView statusNormalSrc, ImageView statusNothingSrc, ImageView statusSabnormal1Src,
      TextView tempStr, TextView tempText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryActivateNotion = batteryActivateNotion;
    this.batteryChargeCurrentStr = batteryChargeCurrentStr;
    this.batteryChargeCurrentText = batteryChargeCurrentText;
    this.batteryCompartment1 = batteryCompartment1;
    this.batteryCompartment10 = batteryCompartment10;
    this.batteryCompartment11 = batteryCompartment11;
    this.batteryCompartment12 = batteryCompartment12;
    this.batteryCompartment13 = batteryCompartment13;
    this.batteryCompartment14 = batteryCompartment14;
    this.batteryCompartment15 = batteryCompartment15;
    this.batteryCompartment16 = batteryCompartment16;
    this.batteryCompartment17 = batteryCompartment17;
    this.batteryCompartment18 = batteryCompartment18;
    this.batteryCompartment19 = batteryCompartment19;
    this.batteryCompartment2 = batteryCompartment2;
    this.batteryCompartment20 = batteryCompartment20;
    this.batteryCompartment21 = batteryCompartment21;
    this.batteryCompartment22 = batteryCompartment22;
    this.batteryCompartment23 = batteryCompartment23;
    this.batteryCompartment24 = batteryCompartment24;
    this.batteryCompartment3 = batteryCompartment3;
    this.batteryCompartment4 = batteryCompartment4;
    this.batteryCompartment5 = batteryCompartment5;
    this.batteryCompartment6 = batteryCompartment6;
    this.batteryCompartment7 = batteryCompartment7;
    this.batteryCompartment8 = batteryCompartment8;
    this.batteryCompartment9 = batteryCompartment9;
    this.batteryCurrentStr = batteryCurrentStr;
    this.batteryCurrentText = batteryCurrentText;
    this.batteryNotion = batteryNotion;
    this.bgView = bgView;
    this.close = close;
    this.compartmentTxt = compartmentTxt;
    this.statusNormalSrc = statusNormalSrc;
    this.statusNothingSrc = statusNothingSrc;
    this.statusSabnormal1Src = statusSabnormal1Src;
    this.tempStr = tempStr;
    this.tempText = tempText;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides how a new utility wrapper is stored and shown. The
   * annotation allows null.
   */
  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  /**
   * Returns whatever was last stored, or null if nothing was set. It does not read anything back
   * from the views.
   */
  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  public abstract void setBatteryParamWrapper(@Nullable BatteryParamWrapper batteryParamWrapper);

  @Nullable
  public BatteryParamWrapper getBatteryParamWrapper() {
    return mBatteryParamWrapper;
  }

  /**
   * Uses the default binding component and forwards to the four-argument form. With attachToRoot
   * true, the new tree is added to root. With false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogBatteryCompartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_battery_compartment through ViewDataBinding.inflateInternal, which
   * returns the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static DialogBatteryCompartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBatteryCompartmentBinding>inflateInternal(inflater, R.layout.dialog_battery_compartment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static DialogBatteryCompartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBatteryCompartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBatteryCompartmentBinding>inflateInternal(inflater, R.layout.dialog_battery_compartment, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; uses the default binding component.
   */
  public static DialogBatteryCompartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view against R.layout.dialog_battery_compartment, then
   * casts it to this type.
   */
  @Deprecated
  public static DialogBatteryCompartmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBatteryCompartmentBinding)bind(component, view, R.layout.dialog_battery_compartment);
  }
}
