/*
 * Creates the binding for the adapter_item_self_test layout, either by inflating the layout or by
 * attaching to a view already inflated from it. Each public overload without a component supplies
 * DataBindingUtil's default component and then delegates to the matching deprecated overload.
 * Those overloads name the layout id to ViewDataBinding, which makes the concrete binding.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

/**
 * Binding for R.layout.adapter_item_self_test. Only DataBinderMapperImpl refers to this layout;
 * it holds no views beyond its root.
 */
public abstract class AdapterItemSelfTestBinding extends ViewDataBinding {
  /**
   * Reached only through a subclass constructor; the implementation shown passes 0 because the
   * layout observes nothing.
   */
  protected AdapterItemSelfTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterItemSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view tree is added to root; the layout id selects the
    // binding class built.
    return ViewDataBinding.<AdapterItemSelfTestBinding>inflateInternal(inflater, R.layout.adapter_item_self_test, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemSelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching a call to the four-argument form with null and false.
    return ViewDataBinding.<AdapterItemSelfTestBinding>inflateInternal(inflater, R.layout.adapter_item_self_test, null, false, component);
  }

  public static AdapterItemSelfTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemSelfTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from adapter_item_self_test, since the layout id decides
    // which binding is created for the cast.
    return (AdapterItemSelfTestBinding)bind(component, view, R.layout.adapter_item_self_test);
  }
}
