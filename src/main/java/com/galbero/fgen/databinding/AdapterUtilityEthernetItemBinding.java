/*
 * Gives typed access to the views of the adapter_utility_ethernet_item layout, such as the
 * address, gateway, subnet and DNS labels and values, three checkboxes, and the apply and reset
 * buttons. It also declares two bindable variables, UtilityParam and UtilityParamWrapper, as
 * protected fields. Their setters are abstract and left to a subclass, and the getters return the
 * fields directly, so each getter returns null until the field is written. The inflate and bind
 * overloads create or wrap the layout the same way the debug item binding does, forwarding the
 * default component to the deprecated overloads.
 */
package com.galbero.fgen.databinding;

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

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParam;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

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

  @Bindable
  protected UtilityParam mUtilityParam;

  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * Stores the views in the order a subclass supplies them. view1 and view2 are typed as plain
   * View, so only View methods are available on them without a cast.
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
   * Abstract, so the concrete binding decides how a new value is stored and when the layout is
   * refreshed. Null is accepted.
   */
  public abstract void setUtilityParam(@Nullable UtilityParam utilityParam);

  /**
   * Returns the field as it stands, with no rebind, so it reflects the last value written even if
   * bindings are still pending.
   */
  @Nullable
  public UtilityParam getUtilityParam() {
    return mUtilityParam;
  }

  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_utility_ethernet_item under the given parent, or without one, and returns
    // its binding.
    return ViewDataBinding.<AdapterUtilityEthernetItemBinding>inflateInternal(inflater, R.layout.adapter_utility_ethernet_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUtilityEthernetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<AdapterUtilityEthernetItemBinding>inflateInternal(inflater, R.layout.adapter_utility_ethernet_item, null, false, component);
  }

  @NonNull
  public static AdapterUtilityEthernetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUtilityEthernetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from adapter_utility_ethernet_item. The
    // cast depends on the view coming from that layout.
    return (AdapterUtilityEthernetItemBinding)bind(component, view, R.layout.adapter_utility_ethernet_item);
  }
}
