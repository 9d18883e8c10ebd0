/*
 * Gives typed access to the 21 views of the adapter_utility_ethernet_item layout and holds two
 * bindable variables, a UtilityParam and a UtilityParamWrapper. The three CheckBoxes and two
 * Buttons sit beside label/value TextView pairs for IP address, subnet, gateway, DNS, MAC and
 * state. Callers create or attach it through the static inflate and bind methods, which work like
 * those of the debug item binding but use this layout id. Subclasses implement the two variable
 * setters and write the protected fields that the getters return.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;
import com.galbero.afg.data.utility.UtilityParam;
import com.galbero.afg.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilityEthernetItemBinding extends ViewDataBinding {
  @NonNull
  public final Button applyValue;

  @NonNull
  public final TextView dnsText;

  @NonNull
  public final TextView dnsValue;

  @NonNull
  public final TextView gateWayText;

  @NonNull
  public final TextView gateWayValue;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final TextView ipAddressValue;

  @NonNull
  public final CheckBox ipAuto;

  @NonNull
  public final CheckBox ipDhcp;

  @NonNull
  public final CheckBox ipManual;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView networkState;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView subnetText;

  @NonNull
  public final TextView subnetValue;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView visa;

  @NonNull
  public final TextView visaText;

  /**
   * This field stays null until setUtilityParam is called, and getUtilityParam returns it as
   * stored.
   */
  @Bindable
  protected UtilityParam mUtilityParam;

  /**
   * This field stays null until setUtilityParamWrapper is called; it is read back through
   * getUtilityParamWrapper.
   */
  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * The 21 views must arrive in this parameter order, since many share the TextView type and only
   * position tells them apart. view1 and view2 are typed as plain View, so only base View methods
   * are available on them.
   */
  protected AdapterUtilityEthernetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyValue, TextView dnsText, TextView dnsValue,
      TextView gateWayText, TextView gateWayValue, TextView ipAddressText, TextView ipAddressValue,
      CheckBox ipAuto, CheckBox ipDhcp, CheckBox ipManual, TextView mac, TextView macText,
      TextView networkState, Button resetButton, TextView stateText, TextView subnetText,
      TextView subnetValue, View view1, View view2, TextView visa, TextView visaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyValue = applyValue;
    this.dnsText = dnsText;
    this.dnsValue = dnsValue;
    this.gateWayText = gateWayText;
    this.gateWayValue = gateWayValue;
    this.ipAddressText = ipAddressText;
    this.ipAddressValue = ipAddressValue;
    this.ipAuto = ipAuto;
    this.ipDhcp = ipDhcp;
    this.ipManual = ipManual;
    this.mac = mac;
    this.macText = macText;
    this.networkState = networkState;
    this.resetButton = resetButton;
    this.stateText = stateText;
    this.subnetText = subnetText;
    this.subnetValue = subnetValue;
    this.view1 = view1;
    this.view2 = view2;
    this.visa = visa;
    this.visaText = visaText;
  }

  /**
   * Each implementation decides how the value is stored and whether a rebind is requested. Null is
   * allowed.
   */
  public abstract void setUtilityParam(@Nullable UtilityParam utilityParam);

  @Nullable
  public UtilityParam getUtilityParam() {
    return mUtilityParam;
  }

  /**
   * Like setUtilityParam, this is left to the implementation and accepts null.
   */
  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the ethernet item layout and returns its binding typed as this class.
    return ViewDataBinding.<AdapterUtilityEthernetItemBinding>inflateInternal(inflater, R.layout.adapter_utility_ethernet_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item's root layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the new tree unattached.
    return ViewDataBinding.<AdapterUtilityEthernetItemBinding>inflateInternal(inflater, R.layout.adapter_utility_ethernet_item, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, for example one created without data
   * binding.
   */
  public static AdapterUtilityEthernetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUtilityEthernetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from adapter_utility_ethernet_item; the layout id
    // tells the base class which binding to look up or create.
    return (AdapterUtilityEthernetItemBinding)bind(component, view, R.layout.adapter_utility_ethernet_item);
  }
}
