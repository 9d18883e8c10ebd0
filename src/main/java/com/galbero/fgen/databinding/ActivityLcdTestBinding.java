/*
 * Abstract data-binding class for activity_lcd_test that exposes one plain View and two TextViews,
 * with static inflate and bind entry points that pass the layout resource to ViewDataBinding. It
 * declares no bindable variables and no listener, so a binding pass has nothing to push into these
 * views.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class ActivityLcdTestBinding extends ViewDataBinding {
  @NonNull
  public final View color;

  @NonNull
  public final TextView lcdText;

  @NonNull
  public final TextView lcdText0;

  /**
   * Views arrive in the order color, lcdText, lcdText0; swapping the two TextViews would still
   * compile but bind them to the wrong fields.
   */
  protected ActivityLcdTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View color, TextView lcdText, TextView lcdText0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.lcdText = lcdText;
    this.lcdText0 = lcdText0;
  }

  @NonNull
  public static ActivityLcdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLcdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLcdTestBinding>inflateInternal(inflater, R.layout.activity_lcd_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLcdTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLcdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the views come back detached, and the caller
    // must place them.
    return ViewDataBinding.<ActivityLcdTestBinding>inflateInternal(inflater, R.layout.activity_lcd_test, null, false, component);
  }

  public static ActivityLcdTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLcdTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the lookup yields a binding made for this layout.
    return (ActivityLcdTestBinding)bind(component, view, R.layout.activity_lcd_test);
  }
}
