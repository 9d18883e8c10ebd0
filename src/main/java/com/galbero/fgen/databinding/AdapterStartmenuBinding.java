/*
 * Holds typed references to the three views of the start menu item layout, adapter_startmenu: a
 * background view, an image and a text label. The inflate overloads create the view tree from that
 * layout, and the bind overloads attach a binding to a view already built from it. Overloads with
 * no component argument fill in DataBindingUtil's default component and forward. Inflation and
 * binding each end in one call carrying the adapter_startmenu layout id.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class AdapterStartmenuBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView utilityImage;

  @NonNull
  public final TextView utilityText;

  protected AdapterStartmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView utilityImage, TextView utilityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.utilityImage = utilityImage;
    this.utilityText = utilityText;
  }

  @NonNull
  public static AdapterStartmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStartmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStartmenuBinding>inflateInternal(inflater, R.layout.adapter_startmenu, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStartmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStartmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterStartmenuBinding>inflateInternal(inflater, R.layout.adapter_startmenu, null, false, component);
  }

  public static AdapterStartmenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStartmenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding to create for this view, and the
    // cast narrows the general ViewDataBinding result to this type.
    return (AdapterStartmenuBinding)bind(component, view, R.layout.adapter_startmenu);
  }
}
