/*
 * Declares the binding for the adapter_utility_lxi_item layout: public references to five
 * TextViews and one ComposeView, plus the bindable UtilityParamWrapper variable, whose setter a
 * subclass must supply. The static inflate and bind factories either inflate that layout or attach
 * to an existing view, then cast the result to this type. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one as Object.
 */
package com.galbero.afg.databinding;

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

import com.galbero.afg.R;
import com.galbero.afg.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilityLxiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView hostNameText;

  @NonNull
  public final TextView mDNS;

  /**
   * A ComposeView hosts Compose UI inside this view-based layout; the binding only holds the
   * reference.
   */
  @NonNull
  public final ComposeView mDNSSwitch;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceNameText;

  /**
   * Read back through getUtilityParamWrapper; it is written only by the subclass's
   * setUtilityParamWrapper.
   */
  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  protected AdapterUtilityLxiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hostName, TextView hostNameText, TextView mDNS, ComposeView mDNSSwitch,
      TextView serviceName, TextView serviceNameText) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.hostName = hostName;
    this.hostNameText = hostNameText;
    this.mDNS = mDNS;
    this.mDNSSwitch = mDNSSwitch;
    this.serviceName = serviceName;
    this.serviceNameText = serviceNameText;
  }

  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_utility_lxi_item and returns its binding; the cast
    // holds only while that layout is bound to this class.
    return ViewDataBinding.<AdapterUtilityLxiItemBinding>inflateInternal(inflater, R.layout.adapter_utility_lxi_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterUtilityLxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is created detached and no parent layout
    // params are applied.
    return ViewDataBinding.<AdapterUtilityLxiItemBinding>inflateInternal(inflater, R.layout.adapter_utility_lxi_item, null, false, component);
  }

  @NonNull
  public static AdapterUtilityLxiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterUtilityLxiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_utility_lxi_item, since bind is told
    // that layout id.
    return (AdapterUtilityLxiItemBinding)bind(component, view, R.layout.adapter_utility_lxi_item);
  }
}
