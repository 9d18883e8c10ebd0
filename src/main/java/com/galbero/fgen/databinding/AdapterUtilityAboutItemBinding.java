/*
 * Binds the about item layout, adapter_utility_about_item, which holds fifteen pairs of text views
 * covering model, serial number, calibration time, runtime system, hardware, FPGA and subsystem
 * versions. Unlike the other row bindings, it also carries a bindable UtilityParamWrapper
 * variable. A concrete subclass implements setUtilityParamWrapper, and getUtilityParamWrapper
 * reads the protected field behind it. Callers inflate or bind the layout first and set the
 * wrapper afterwards, because no inflate or bind overload supplies one. Overloads with no
 * component argument fetch DataBindingUtil's default component and forward.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilityAboutItemBinding extends ViewDataBinding {
  /**
   * Fields come in pairs named X and XText, one pair per reported item, and every one is marked
   * non-null once the binding is built.
   */
  @NonNull
  public final TextView afgFpgaVersion;

  @NonNull
  public final TextView afgFpgaVersionText;

  @NonNull
  public final TextView analogHardVersion;

  @NonNull
  public final TextView analogHardVersionText;

  @NonNull
  public final TextView awgFpgaVersion1;

  @NonNull
  public final TextView awgFpgaVersion1Text;

  @NonNull
  public final TextView awgFpgaVersion2;

  @NonNull
  public final TextView awgFpgaVersion2Text;

  @NonNull
  public final TextView awgFpgaVersion3;

  @NonNull
  public final TextView awgFpgaVersion3Text;

  @NonNull
  public final TextView awgFpgaVersion4;

  @NonNull
  public final TextView awgFpgaVersion4Text;

  @NonNull
  public final TextView calTime;

  @NonNull
  public final TextView calTimeText;

  @NonNull
  public final TextView counterFpgaVersion;

  @NonNull
  public final TextView counterFpgaVersionText;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView digitalHardVersion;

  @NonNull
  public final TextView digitalHardVersionText;

  @NonNull
  public final TextView fgenSubSystemVersion;

  @NonNull
  public final TextView fgenSybSystemVersionText;

  @NonNull
  public final TextView runtimeSystem;

  @NonNull
  public final TextView runtimeSystemText;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final TextView uiSubSystemVersion;

  @NonNull
  public final TextView uiSybSystemVersionText;

  @NonNull
  public final TextView webServerSubSystemVersion;

  @NonNull
  public final TextView webServerSybSystemVersionText;

  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * Takes the thirty text views in alphabetical order of their names and assigns each one to the
   * field with the same name. A subclass must pass them in exactly this order, because all share
   * the TextView type and a swapped pair would still compile.
   */
  protected AdapterUtilityAboutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView afgFpgaVersion, TextView afgFpgaVersionText,
      TextView analogHardVersion, TextView analogHardVersionText, TextView awgFpgaVersion1,
      TextView awgFpgaVersion1Text, TextView awgFpgaVersion2, TextView awgFpgaVersion2Text,
      TextView awgFpgaVersion3, TextView awgFpgaVersion3Text, TextView awgFpgaVersion4,
      TextView awgFpgaVersion4Text, TextView calTime, TextView calTimeText,
      TextView counterFpgaVersion, TextView counterFpgaVersionText, TextView deviceModel,
      TextView deviceModelText, TextView digitalHardVersion, TextView digitalHardVersionText,
      TextView fgenSubSystemVersion, TextView fgenSybSystemVersionText, TextView runtimeSystem,
      TextView runtimeSystemText, TextView serialNumber, TextView serialNumberText,
      TextView uiSubSystemVersion, TextView uiSybSystemVersionText,
      TextView webServerSubSystemVersion, TextView webServerSybSystemVersionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afgFpgaVersion = afgFpgaVersion;
    this.afgFpgaVersionText = afgFpgaVersionText;
    this.analogHardVersion = analogHardVersion;
    this.analogHardVersionText = analogHardVersionText;
    this.awgFpgaVersion1 = awgFpgaVersion1;
    this.awgFpgaVersion1Text = awgFpgaVersion1Text;
    this.awgFpgaVersion2 = awgFpgaVersion2;
    this.awgFpgaVersion2Text = awgFpgaVersion2Text;
    this.awgFpgaVersion3 = awgFpgaVersion3;
    this.awgFpgaVersion3Text = awgFpgaVersion3Text;
    this.awgFpgaVersion4 = awgFpgaVersion4;
    this.awgFpgaVersion4Text = awgFpgaVersion4Text;
    this.calTime = calTime;
    this.calTimeText = calTimeText;
    this.counterFpgaVersion = counterFpgaVersion;
    this.counterFpgaVersionText = counterFpgaVersionText;
    this.deviceModel = deviceModel;
    this.deviceModelText = deviceModelText;
    this.digitalHardVersion = digitalHardVersion;
    this.digitalHardVersionText = digitalHardVersionText;
    this.fgenSubSystemVersion = fgenSubSystemVersion;
    this.fgenSybSystemVersionText = fgenSybSystemVersionText;
    this.runtimeSystem = runtimeSystem;
    this.runtimeSystemText = runtimeSystemText;
    this.serialNumber = serialNumber;
    this.serialNumberText = serialNumberText;
    this.uiSubSystemVersion = uiSubSystemVersion;
    this.uiSybSystemVersionText = uiSybSystemVersionText;
    this.webServerSubSystemVersion = webServerSubSystemVersion;
    this.webServerSybSystemVersionText = webServerSybSystemVersionText;
  }

  /**
   * Declared abstract here, so storing the wrapper and any view updates happen in the concrete
   * subclass; the parameter accepts null.
   */
  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    // Returns the field directly, so it reads null until something assigns mUtilityParamWrapper.
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilityAboutItemBinding>inflateInternal(inflater, R.layout.adapter_utility_about_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterUtilityAboutItemBinding>inflateInternal(inflater, R.layout.adapter_utility_about_item, null, false, component);
  }

  public static AdapterUtilityAboutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUtilityAboutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view creates this binding without any wrapper, so call
    // setUtilityParamWrapper afterwards to supply data.
    return (AdapterUtilityAboutItemBinding)bind(component, view, R.layout.adapter_utility_about_item);
  }
}
