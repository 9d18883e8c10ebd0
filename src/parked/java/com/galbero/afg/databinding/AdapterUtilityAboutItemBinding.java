/*
 * Declares the typed view holder for the adapter_utility_about_item layout. It holds 24 final
 * TextView references, fixed at construction, and one bindable UtilityParamWrapper reference,
 * which is the only state meant to change afterwards. Instances come from the static inflate and
 * bind factories, and every factory resolves to that same layout resource. The concrete subclass
 * then receives a wrapper through setUtilityParamWrapper and decides how its values reach the
 * views. The TextViews come in pairs: a value view such as serialNumber and a companion whose name
 * ends in Text, and the subclass writes only the value views.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;
import com.galbero.afg.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilityAboutItemBinding extends ViewDataBinding {
  /**
   * Fields come in value/companion pairs. The constructor fills them in declaration order, so
   * adding a view needs a field, a constructor parameter and a matching argument in the subclass,
   * all in the same position.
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
  public final TextView awgFpgaVersion;

  @NonNull
  public final TextView awgFpgaVersionText;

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
   * _localFieldCount is the number of observable slots the subclass will use. The view arguments
   * are stored without any checks, so callers must pass them in exactly this order or fields end
   * up pointing at the wrong views.
   */
  protected AdapterUtilityAboutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afgFpgaVersion, TextView afgFpgaVersionText, TextView analogHardVersion,
      TextView analogHardVersionText, TextView awgFpgaVersion, TextView awgFpgaVersionText,
      TextView calTime, TextView calTimeText, TextView counterFpgaVersion,
      TextView counterFpgaVersionText, TextView deviceModel, TextView deviceModelText,
      TextView digitalHardVersion, TextView digitalHardVersionText, TextView fgenSubSystemVersion,
      TextView fgenSybSystemVersionText, TextView runtimeSystem, TextView runtimeSystemText,
      TextView serialNumber, TextView serialNumberText, TextView uiSubSystemVersion,
      TextView uiSybSystemVersionText, TextView webServerSubSystemVersion,
      TextView webServerSybSystemVersionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afgFpgaVersion = afgFpgaVersion;
    this.afgFpgaVersionText = afgFpgaVersionText;
    this.analogHardVersion = analogHardVersion;
    this.analogHardVersionText = analogHardVersionText;
    this.awgFpgaVersion = awgFpgaVersion;
    this.awgFpgaVersionText = awgFpgaVersionText;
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
   * Implemented by the subclass, which also marks its bindings dirty. A null wrapper is accepted.
   */
  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  @NonNull
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default binding component, then delegates to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for it. The type argument assumes this layout always
    // yields this class.
    return ViewDataBinding.<AdapterUtilityAboutItemBinding>inflateInternal(inflater, R.layout.adapter_utility_about_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the returned root belongs to no view group until
    // the caller adds it.
    return ViewDataBinding.<AdapterUtilityAboutItemBinding>inflateInternal(inflater, R.layout.adapter_utility_about_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterUtilityAboutItemBinding bind(@NonNull View view) {
    // Meant for a view already inflated from adapter_utility_about_item. bind looks up the binding
    // for that view and layout ID, and the result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUtilityAboutItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AdapterUtilityAboutItemBinding)bind(bindingComponent, view, R.layout.adapter_utility_about_item);
  }
}
