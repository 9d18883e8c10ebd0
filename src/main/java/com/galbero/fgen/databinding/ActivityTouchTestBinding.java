/*
 * Gives typed access to the views of the activity_touch_test layout, plus an ObservableBoolean
 * scale-mode flag that decides which of those views are visible. The constructor stores each view
 * it is given in a final field. A subclass supplies setScaleMode and the rebinding work. Every
 * static factory ends in inflateInternal or bind with R.layout.activity_touch_test, so every
 * binding it returns is tied to that single layout. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.view.SelfCheckBorderTouchView;
import com.galbero.fgen.view.SelfCheckPointCircleView;

public abstract class ActivityTouchTestBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView pinch;

  @NonNull
  public final ImageView pinchImage;

  @NonNull
  public final SelfCheckPointCircleView pointerCircle;

  @NonNull
  public final TextView stretch;

  @NonNull
  public final ImageView stretchImage;

  @NonNull
  public final TextView toNextScreenNotice;

  @NonNull
  public final SelfCheckBorderTouchView touchBorder;

  @NonNull
  public final TextView tvPointerCount;

  @NonNull
  public final TextView tvScaleValue;

  /**
   * Last value passed to setScaleMode; it stays null until a setter or setVariable supplies one,
   * and the subclass reads it when rebinding.
   */
  @Bindable
  protected ObservableBoolean mScaleMode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects this binding tracks; the
   * view arguments must arrive in the declared order, because each one is stored unchanged in the
   * field of the same name.
   */
  protected ActivityTouchTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageView, TextView information, TextView pinch,
      ImageView pinchImage, SelfCheckPointCircleView pointerCircle, TextView stretch,
      ImageView stretchImage, TextView toNextScreenNotice, SelfCheckBorderTouchView touchBorder,
      TextView tvPointerCount, TextView tvScaleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageView = imageView;
    this.information = information;
    this.pinch = pinch;
    this.pinchImage = pinchImage;
    this.pointerCircle = pointerCircle;
    this.stretch = stretch;
    this.stretchImage = stretchImage;
    this.toNextScreenNotice = toNextScreenNotice;
    this.touchBorder = touchBorder;
    this.tvPointerCount = tvPointerCount;
    this.tvScaleValue = tvScaleValue;
  }

  /**
   * Subclasses both store the flag and start observing it, so later changes to its value can
   * trigger a rebind.
   */
  public abstract void setScaleMode(@Nullable ObservableBoolean scaleMode);

  @Nullable
  public ObservableBoolean getScaleMode() {
    return mScaleMode;
  }

  @NonNull
  public static ActivityTouchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using whatever component DataBindingUtil currently holds as
    // its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTouchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root at
    // most supplies layout parameters.
    return ViewDataBinding.<ActivityTouchTestBinding>inflateInternal(inflater, R.layout.activity_touch_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTouchTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTouchTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attach yields a detached view tree that the caller must
    // add to a parent itself.
    return ViewDataBinding.<ActivityTouchTestBinding>inflateInternal(inflater, R.layout.activity_touch_test, null, false, component);
  }

  public static ActivityTouchTestBinding bind(@NonNull View view) {
    // Uses the default component; view is expected to be the root of an inflated
    // activity_touch_test layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTouchTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds for the view; the result is then cast
    // to this type.
    return (ActivityTouchTestBinding)bind(component, view, R.layout.activity_touch_test);
  }
}
