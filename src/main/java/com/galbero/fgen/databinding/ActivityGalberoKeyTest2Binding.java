/*
 * Gives typed entry points that inflate the activity_galbero_key_test2 layout or attach to a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which hand the layout id to ViewDataBinding so
 * that it builds the concrete binding.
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
 * Binding for R.layout.activity_galbero_key_test2. Only DataBinderMapperImpl refers to this
 * layout; it holds no views beyond its root.
 */
public abstract class ActivityGalberoKeyTest2Binding extends ViewDataBinding {
  /**
   * Only subclasses call this; the shown implementation passes a local field count of 0 because it
   * observes no fields.
   */
  protected ActivityGalberoKeyTest2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGalberoKeyTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalberoKeyTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class inflateInternal creates; with attachToRoot true
    // the inflated tree is added to root.
    return ViewDataBinding.<ActivityGalberoKeyTest2Binding>inflateInternal(inflater, R.layout.activity_galbero_key_test2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalberoKeyTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalberoKeyTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the result is
    // not attached to any view group.
    return ViewDataBinding.<ActivityGalberoKeyTest2Binding>inflateInternal(inflater, R.layout.activity_galbero_key_test2, null, false, component);
  }

  public static ActivityGalberoKeyTest2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalberoKeyTest2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses the binding class, so the cast holds only for a view
    // inflated from this layout.
    return (ActivityGalberoKeyTest2Binding)bind(component, view, R.layout.activity_galbero_key_test2);
  }
}
