/*
 * Gives typed access to the five views of a store list row in the adapter_store layout: a
 * background view, two text views for a file's name and information, and two image views. Static
 * inflate methods build that layout and return its binding. Static bind methods wrap a view that
 * was already built from the layout. Each overload with no component argument supplies
 * DataBindingUtil's default component and delegates to the overload that takes one.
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

public abstract class AdapterStoreBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView status;

  /**
   * Subclasses call this with views already found in the inflated tree. The base constructor keeps
   * the component, the root view and the count of observed local fields.
   */
  protected AdapterStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, TextView fileInfo, TextView fileName, ImageView image, ImageView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.fileInfo = fileInfo;
    this.fileName = fileName;
    this.image = image;
    this.status = status;
  }

  @NonNull
  public static AdapterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStoreBinding>inflateInternal(inflater, R.layout.adapter_store, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterStoreBinding>inflateInternal(inflater, R.layout.adapter_store, null, false, component);
  }

  /**
   * Use this when the row view already exists, such as one inflated elsewhere from adapter_store,
   * instead of inflating a new tree.
   */
  public static AdapterStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterStoreBinding)bind(component, view, R.layout.adapter_store);
  }
}
