/*
 * Gives typed access to the views of the dialog_iq_settings layout and holds the
 * SequenceParamWrapper whose values those views show. Each view a caller needs is a final field,
 * set once by the constructor. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete binding. The shorter overloads only add the default
 * component. A subclass implements setSeqParamWrapper and decides which views are refreshed when
 * the wrapper's data changes.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.seq.SequenceParamWrapper;

public abstract class DialogIqSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView alphaBTEdit;

  @NonNull
  public final TextView alphaBTText;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView codeTypeSpinner;

  @NonNull
  public final TextView codeTypeText;

  @NonNull
  public final TextView dataSourceText;

  @NonNull
  public final TextView dataTypeSpinner;

  @NonNull
  public final TextView dataTypeText;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView filterTypeSpinner;

  @NonNull
  public final TextView filterTypeText;

  @NonNull
  public final TextView lengthEdit;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final ImageView modTypeImg;

  @NonNull
  public final TextView modTypeSpinner;

  @NonNull
  public final TextView modTypeText;

  @NonNull
  public final TextView modulationText;

  @NonNull
  public final TextView overSamplingEdit;

  @NonNull
  public final TextView overSamplingText;

  @NonNull
  public final TextView symbolRateEdit;

  @NonNull
  public final TextView symbolRateText;

  @NonNull
  public final TextView title;

  /**
   * Holds the wrapper last given to setSeqParamWrapper. It is null until that call, and
   * getSeqParamWrapper returns it unchanged.
   */
  @Bindable
  protected SequenceParamWrapper mSeqParamWrapper;

  /**
   * Receives each view already found in the inflated layout. The local field count tells the base
   * class how many observable slots the subclass will register.
   */
  protected DialogIqSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alphaBTEdit, TextView alphaBTText, Button applyButton, View bgView, ImageView close,
      TextView codeTypeSpinner, TextView codeTypeText, TextView dataSourceText,
      TextView dataTypeSpinner, TextView dataTypeText, ImageView filterImg, TextView filterText,
      TextView filterTypeSpinner, TextView filterTypeText, TextView lengthEdit, TextView lengthText,
      ImageView modTypeImg, TextView modTypeSpinner, TextView modTypeText, TextView modulationText,
      TextView overSamplingEdit, TextView overSamplingText, TextView symbolRateEdit,
      TextView symbolRateText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaBTEdit = alphaBTEdit;
    this.alphaBTText = alphaBTText;
    this.applyButton = applyButton;
    this.bgView = bgView;
    this.close = close;
    this.codeTypeSpinner = codeTypeSpinner;
    this.codeTypeText = codeTypeText;
    this.dataSourceText = dataSourceText;
    this.dataTypeSpinner = dataTypeSpinner;
    this.dataTypeText = dataTypeText;
    this.filterImg = filterImg;
    this.filterText = filterText;
    this.filterTypeSpinner = filterTypeSpinner;
    this.filterTypeText = filterTypeText;
    this.lengthEdit = lengthEdit;
    this.lengthText = lengthText;
    this.modTypeImg = modTypeImg;
    this.modTypeSpinner = modTypeSpinner;
    this.modTypeText = modTypeText;
    this.modulationText = modulationText;
    this.overSamplingEdit = overSamplingEdit;
    this.overSamplingText = overSamplingText;
    this.symbolRateEdit = symbolRateEdit;
    this.symbolRateText = symbolRateText;
    this.title = title;
  }

  /**
   * The implementation stores the wrapper and schedules a rebind. Passing null is allowed: the
   * bound views then get unboxed zeros and null strings.
   */
  public abstract void setSeqParamWrapper(@Nullable SequenceParamWrapper seqParamWrapper);

  @Nullable
  public SequenceParamWrapper getSeqParamWrapper() {
    return mSeqParamWrapper;
  }

  /**
   * Inflates dialog_iq_settings with root as its parent. When attachToRoot is false, root only
   * supplies layout params and the view is not added to it.
   */
  @NonNull
  public static DialogIqSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIqSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and creates the binding for its root view through
    // the given component.
    return ViewDataBinding.<DialogIqSettingsBinding>inflateInternal(inflater, R.layout.dialog_iq_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIqSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIqSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root is detached and gets no
    // layout params from a container.
    return ViewDataBinding.<DialogIqSettingsBinding>inflateInternal(inflater, R.layout.dialog_iq_settings, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static DialogIqSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIqSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_iq_settings; the layout id is
    // passed so the base class can pick the matching binding.
    return (DialogIqSettingsBinding)bind(component, view, R.layout.dialog_iq_settings);
  }
}
