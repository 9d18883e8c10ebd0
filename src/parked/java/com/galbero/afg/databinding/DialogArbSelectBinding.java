/*
 * Declares typed view references for the dialog_arb_select layout, plus static factories that
 * either inflate that layout or bind to a view already inflated from it. The references are final
 * and are set once by the constructor. The instance that the factories return comes from the
 * binding library, which picks it by layout id.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public abstract class DialogArbSelectBinding extends ViewDataBinding {

  @NonNull public final View bgView;

  @NonNull public final Button builtIn;

  @NonNull public final Guideline centerGuideline;

  @NonNull public final ImageView close;

  @NonNull public final ConstraintLayout settingLayout;

  @NonNull public final Button stored;

  @NonNull public final TextView title;

  /**
   * _localFieldCount passes through to ViewDataBinding, which uses it as the number of observable
   * slots. The seven views are stored in parameter order.
   */
  protected DialogArbSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, Button builtIn, Guideline centerGuideline, ImageView close,
      ConstraintLayout settingLayout, Button stored, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.builtIn = builtIn;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.settingLayout = settingLayout;
    this.stored = stored;
    this.title = title;
  }

  @NonNull
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and casts the result. With attachToRoot true, the new view is
    // added to root.
    return ViewDataBinding.<DialogArbSelectBinding>inflateInternal(inflater, R.layout.dialog_arb_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout_ attributes are
    // not resolved against a parent.
    return ViewDataBinding.<DialogArbSelectBinding>inflateInternal(inflater, R.layout.dialog_arb_select, null, false, component);
  }

  public static DialogArbSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArbSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_arb_select.
    return (DialogArbSelectBinding)bind(component, view, R.layout.dialog_arb_select);
  }
}
