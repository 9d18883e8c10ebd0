/*
 * Declares the view fields and factory methods for the LXI settings row layout, and leaves to a
 * subclass how a UtilityParamWrapper is applied to those views. inflate and bind create or attach
 * a binding for R.layout.adapter_utility_lxi_item. The subclass's setUtilityParamWrapper is
 * expected to store the wrapper in mUtilityParamWrapper, which getUtilityParamWrapper returns.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilityLxiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView hostNameText;

  @NonNull
  public final TextView mDNS;

  @NonNull
  public final ComposeView mDNSSwitch;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceNameText;

  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  protected AdapterUtilityLxiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hostName, TextView hostNameText, TextView mDNS, ComposeView mDNSSwitch,
      TextView serviceName, TextView serviceNameText) {
    // _localFieldCount is the number of observable slots the subclass tracks; each view argument
    // is stored unchanged in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.hostName = hostName;
    this.hostNameText = hostNameText;
    this.mDNS = mDNS;
    this.mDNSSwitch = mDNSSwitch;
    this.serviceName = serviceName;
    this.serviceNameText = serviceNameText;
  }

  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; when attachToRoot is true the inflated
    // row is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed to this class.
    return ViewDataBinding.<AdapterUtilityLxiItemBinding>inflateInternal(inflater, R.layout.adapter_utility_lxi_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterUtilityLxiItemBinding>inflateInternal(inflater, R.layout.adapter_utility_lxi_item, null, false, component);
  }

  public static AdapterUtilityLxiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUtilityLxiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_utility_lxi_item, since the binding
    // lookup is keyed by that layout id.
    return (AdapterUtilityLxiItemBinding)bind(component, view, R.layout.adapter_utility_lxi_item);
  }
}
