/*
 * Holds typed references to the views of the dialog_pattern_settings layout and one bindable
 * SequenceParamWrapper variable, so callers reach the views without findViewById lookups. The
 * static inflate and bind factories hand the layout id to ViewDataBinding. ViewDataBinding creates
 * a concrete subclass, whose constructor passes every view to the protected constructor here in a
 * fixed order. The variable can be read through getSeqParamWrapper. Writing it is left to the
 * subclass's setter, which decides what refresh follows.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.seq.SequenceParamWrapper;

/**
 * Abstract because the views and the setter body come from the concrete subclass that
 * ViewDataBinding creates for this layout.
 */
public abstract class DialogPatternSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView baudRateEdit;

  @NonNull
  public final TextView baudRateTypeText;

  @NonNull
  public final View bgView;

  /**
   * The Buttons from btnA down to btnZero are only stored here. This class attaches no listeners,
   * text or state to them, so any behaviour must be wired by the code that owns the binding.
   */
  @NonNull
  public final Button btnA;

  @NonNull
  public final Button btnB;

  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnCls;

  @NonNull
  public final Button btnComma;

  @NonNull
  public final Button btnD;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnE;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnF;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnK;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnPoint;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dataLength;

  @NonNull
  public final TextView dataSourceSpinner;

  @NonNull
  public final TextView dataSourceText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView dataValue;

  @NonNull
  public final TextView disparitySpinner;

  @NonNull
  public final TextView disparityText;

  /**
   * Two independent CheckBox references. Nothing in this class keeps them exclusive of each other
   * or in step with the bound wrapper.
   */
  @NonNull
  public final CheckBox en4B5B;

  @NonNull
  public final CheckBox en8B10B;

  @NonNull
  public final TextView encodeTypeText;

  @NonNull
  public final TextView fileDataTypeSpinner;

  @NonNull
  public final TextView fileDataTypeText;

  @NonNull
  public final ImageView imageLoadFile;

  /**
   * The four LinearLayout containers are stored like any other view. Nothing here changes their
   * children or visibility.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final RelativeLayout llKeyboard;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView patternDataTypeSpinner;

  @NonNull
  public final TextView patternDataTypeText;

  @NonNull
  public final TextView patternEncodingSpinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFilePath;

  @Bindable
  protected SequenceParamWrapper mSeqParamWrapper;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch. The
   * view arguments follow the same alphabetical order as the fields, so swapping two arguments of
   * the same type, such as two Buttons or two TextViews, would still compile but store the wrong
   * view.
   */
  protected DialogPatternSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, TextView baudRateEdit, TextView baudRateTypeText, View bgView,
      Button btnA, Button btnB, Button btnC, Button btnCls, Button btnComma, Button btnD,
      Button btnDelete, Button btnE, Button btnEight, Button btnEnter, Button btnF, Button btnFive,
      Button btnFour, Button btnK, Button btnNine, Button btnOne, Button btnPoint, Button btnSeven,
      Button btnSix, Button btnThree, Button btnTwo, Button btnZero, Guideline centerGuideline,
      ImageView close, TextView dataLength, TextView dataSourceSpinner, TextView dataSourceText,
      TextView dataText, TextView dataValue, TextView disparitySpinner, TextView disparityText,
      CheckBox en4B5B, CheckBox en8B10B, TextView encodeTypeText, TextView fileDataTypeSpinner,
      TextView fileDataTypeText, ImageView imageLoadFile, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, RelativeLayout llKeyboard, TextView order,
      TextView patternDataTypeSpinner, TextView patternDataTypeText, TextView patternEncodingSpinner,
      TextView title, TextView tvFilePath) {
    // Java requires this call first. It sets up the root view and change tracking before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.baudRateEdit = baudRateEdit;
    this.baudRateTypeText = baudRateTypeText;
    this.bgView = bgView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnCls = btnCls;
    this.btnComma = btnComma;
    this.btnD = btnD;
    this.btnDelete = btnDelete;
    this.btnE = btnE;
    this.btnEight = btnEight;
    this.btnEnter = btnEnter;
    this.btnF = btnF;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnK = btnK;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnPoint = btnPoint;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.dataLength = dataLength;
    this.dataSourceSpinner = dataSourceSpinner;
    this.dataSourceText = dataSourceText;
    this.dataText = dataText;
    this.dataValue = dataValue;
    this.disparitySpinner = disparitySpinner;
    this.disparityText = disparityText;
    this.en4B5B = en4B5B;
    this.en8B10B = en8B10B;
    this.encodeTypeText = encodeTypeText;
    this.fileDataTypeSpinner = fileDataTypeSpinner;
    this.fileDataTypeText = fileDataTypeText;
    this.imageLoadFile = imageLoadFile;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llKeyboard = llKeyboard;
    this.order = order;
    this.patternDataTypeSpinner = patternDataTypeSpinner;
    this.patternDataTypeText = patternDataTypeText;
    this.patternEncodingSpinner = patternEncodingSpinner;
    this.title = title;
    this.tvFilePath = tvFilePath;
  }

  /**
   * Abstract so the concrete binding can both record the value and schedule whatever refresh it
   * needs. The annotation allows null.
   */
  public abstract void setSeqParamWrapper(@Nullable SequenceParamWrapper seqParamWrapper);

  @Nullable
  public SequenceParamWrapper getSeqParamWrapper() {
    // Only returns the stored reference; it triggers no binding work.
    return mSeqParamWrapper;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was set.
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static DialogPatternSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the three-argument inflate delegates here. inflateInternal inflates the
   * layout and returns its binding.
   */
  @NonNull
  @Deprecated
  public static DialogPatternSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPatternSettingsBinding>inflateInternal(inflater, R.layout.dialog_pattern_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container, and the caller must add the view to a parent itself.
   */
  @NonNull
  public static DialogPatternSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPatternSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPatternSettingsBinding>inflateInternal(inflater, R.layout.dialog_pattern_settings, null, false, component);
  }

  public static DialogPatternSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPatternSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_pattern_settings. ViewDataBinding.bind
    // picks the binding by the layout id given here.
    return (DialogPatternSettingsBinding)bind(component, view, R.layout.dialog_pattern_settings);
  }
}
