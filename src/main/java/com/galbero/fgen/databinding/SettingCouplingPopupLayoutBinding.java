/*
 * A typed handle to the views of the setting_coupling_popup_layout layout. It holds labels, value
 * fields and spinner-named TextViews grouped under amp, base, free, phase and trig, plus a
 * ConstraintLayout named coupling and a SwitchButtonXml. The protected constructor only stores
 * views that are already resolved. The static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the result. This class declares no variable, so it carries views only.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.view.SwitchButtonXml;

/**
 * Abstract, so instances come from the static methods below, which resolve the concrete class by
 * layout id.
 */
public abstract class SettingCouplingPopupLayoutBinding extends ViewDataBinding {
  /**
   * Although the name says spinner, this is a TextView, so treat it as text and not as an
   * adapter-backed widget. The same holds for baseSpinner, freeSpinner and phaseSpinner.
   */
  @NonNull
  public final TextView ampSpinner;

  @NonNull
  public final TextView ampText;

  @NonNull
  public final TextView ampValue;

  @NonNull
  public final TextView baseSpinner;

  @NonNull
  public final TextView baseText;

  /**
   * The only container field. Its ConstraintLayout type gives access to constraint APIs without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout coupling;

  @NonNull
  public final TextView freeSpinner;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView freeValue;

  @NonNull
  public final TextView phaseSpinner;

  @NonNull
  public final TextView phaseText;

  @NonNull
  public final TextView phaseValue;

  /**
   * Typed as SwitchButtonXml, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final SwitchButtonXml trigSwitch;

  @NonNull
  public final TextView trigText;

  /**
   * Parameters follow the alphabetical order of the field names, so any subclass must pass its
   * views in exactly this order. For example, coupling comes sixth, between baseText and
   * freeSpinner.
   */
  protected SettingCouplingPopupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ampSpinner, TextView ampText, TextView ampValue,
      TextView baseSpinner, TextView baseText, ConstraintLayout coupling, TextView freeSpinner,
      TextView freeText, TextView freeValue, TextView phaseSpinner, TextView phaseText,
      TextView phaseValue, SwitchButtonXml trigSwitch, TextView trigText) {
    // Runs before any field is stored, so the base class holds the root view first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ampSpinner = ampSpinner;
    this.ampText = ampText;
    this.ampValue = ampValue;
    this.baseSpinner = baseSpinner;
    this.baseText = baseText;
    this.coupling = coupling;
    this.freeSpinner = freeSpinner;
    this.freeText = freeText;
    this.freeValue = freeValue;
    this.phaseSpinner = phaseSpinner;
    this.phaseText = phaseText;
    this.phaseValue = phaseValue;
    this.trigSwitch = trigSwitch;
    this.trigText = trigText;
  }

  @NonNull
  public static SettingCouplingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingCouplingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<SettingCouplingPopupLayoutBinding>inflateInternal(inflater, R.layout.setting_coupling_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingCouplingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingCouplingPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<SettingCouplingPopupLayoutBinding>inflateInternal(inflater, R.layout.setting_coupling_popup_layout, null, false, component);
  }

  public static SettingCouplingPopupLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingCouplingPopupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by the setting_coupling_popup_layout id and casts it to this type.
    return (SettingCouplingPopupLayoutBinding)bind(component, view, R.layout.setting_coupling_popup_layout);
  }
}
