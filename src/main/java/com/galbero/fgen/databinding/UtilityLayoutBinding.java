/*
 * Gives typed access to the four views of the utility layout: a close image, a title text and two
 * recycler views, which the subclass constructor fills in from views it finds. The static inflate
 * methods inflate R.layout.utility_layout through ViewDataBinding.inflateInternal, and bind wraps
 * a view that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.fgen.R;

/**
 * Binding for R.layout.utility_layout: title, close icon, the page list on the left (utilLeft)
 * and the page content on the right (utilRight).
 */
public abstract class UtilityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView utilLeft;

  @NonNull
  public final RecyclerView utilRight;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views are final fields, so a
   * binding keeps the same views for its whole life.
   */
  protected UtilityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView title, RecyclerView utilLeft, RecyclerView utilRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.title = title;
    this.utilLeft = utilLeft;
    this.utilRight = utilRight;
  }

  @NonNull
  public static UtilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as a
    // child.
    return ViewDataBinding.<UtilityLayoutBinding>inflateInternal(inflater, R.layout.utility_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UtilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UtilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<UtilityLayoutBinding>inflateInternal(inflater, R.layout.utility_layout, null, false, component);
  }

  public static UtilityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UtilityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the utility_layout id. The cast holds only when view was
    // inflated from that layout.
    return (UtilityLayoutBinding)bind(component, view, R.layout.utility_layout);
  }
}
