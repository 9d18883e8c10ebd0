/*
 * Gives typed access to the views of the adapter_utility_selfcheck layout. It holds four
 * ConstraintLayouts, four TextViews and four ImageViews in public final fields. Every static
 * inflate and bind overload ends in one of two ViewDataBinding helpers, always with this layout
 * id: inflateInternal builds a new view tree and bind wraps an existing one. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated Object-typed
 * variants.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

/**
 * Abstract, so instances come only from the inflate and bind factories or a subclass constructor.
 * It declares no binding variables.
 */
public abstract class AdapterUtilitySelfcheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ConstraintLayout keycheckLayout;

  @NonNull
  public final ConstraintLayout screenLayout;

  @NonNull
  public final ConstraintLayout touchLayout;

  @NonNull
  public final TextView tvBoardTest;

  @NonNull
  public final TextView tvKeyboardCheck;

  @NonNull
  public final TextView tvScreenTest;

  @NonNull
  public final TextView tvTouchTest;

  /**
   * ViewDataBinding first keeps the component and root, then each view reference is copied into
   * its final field. _localFieldCount is the number of observable fields a subclass tracks, and
   * the subclass in this document passes 0.
   */
  protected AdapterUtilitySelfcheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout boardLayout, ImageView imageView11,
      ImageView imageView12, ImageView imageView13, ImageView imageView15,
      ConstraintLayout keycheckLayout, ConstraintLayout screenLayout,
      ConstraintLayout touchLayout, TextView tvBoardTest, TextView tvKeyboardCheck,
      TextView tvScreenTest, TextView tvTouchTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardLayout = boardLayout;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.keycheckLayout = keycheckLayout;
    this.screenLayout = screenLayout;
    this.touchLayout = touchLayout;
    this.tvBoardTest = tvBoardTest;
    this.tvKeyboardCheck = tvKeyboardCheck;
    this.tvScreenTest = tvScreenTest;
    this.tvTouchTest = tvTouchTest;
  }

  /**
   * root supplies layout params for the inflated view, and it becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilitySelfcheckBinding>inflateInternal(inflater, R.layout.adapter_utility_selfcheck, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is detached and
   * gets no parent-derived layout params.
   */
  @NonNull
  public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilitySelfcheckBinding>inflateInternal(inflater, R.layout.adapter_utility_selfcheck, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from adapter_utility_selfcheck instead of creating a
   * new one.
   */
  @NonNull
  public static AdapterUtilitySelfcheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterUtilitySelfcheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // adapter_utility_selfcheck.
    return (AdapterUtilitySelfcheckBinding)bind(component, view, R.layout.adapter_utility_selfcheck);
  }
}
