/*
 * Declares the views and the single bound variable of the pattern data keypad, plus the static
 * ways to create it. A subclass passes in the views it has already found and implements
 * setSeqParamWrapper. Callers then get a binding by inflating R.layout.pattern_keyoard or by
 * binding an already inflated root view, and reach each key through its public final field.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.seq.SequenceParamWrapper;

/**
 * Binding for R.layout.pattern_keyoard, the pattern data keypad: the data field with its row
 * offsets (order) and length, the hex, symbol and digit keys, and the edit keys. Which keys are
 * usable follows the pattern data type of seqParamWrapper.
 */
public abstract class PatternKeyoardBinding extends ViewDataBinding {
  /**
   * A to F are the hex keys; the subclass enables them only when the pattern data type matches the
   * hex value.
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

  /**
   * btnK, btnPoint and btnComma are the symbol keys and are enabled only for the symbol type.
   */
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
  public final ImageView close;

  @NonNull
  public final TextView dataLength;

  @NonNull
  public final EditText dataValue;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView title;

  /**
   * Holds the wrapper whose pattern data type decides which keys are usable. It is written only
   * through the subclass setter and read back by getSeqParamWrapper. It may be null, in which case
   * no type is read.
   */
  @Bindable
  protected SequenceParamWrapper mSeqParamWrapper;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found and cast, so this constructor only stores them.
   */
  protected PatternKeyoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnA, Button btnB, Button btnC, Button btnCls, Button btnComma, Button btnD, Button btnDelete, Button btnE, Button btnEight, Button btnEnter, Button btnF, Button btnFive, Button btnFour, Button btnK, Button btnNine, Button btnOne, Button btnPoint, Button btnSeven, Button btnSix, Button btnThree, Button btnTwo, Button btnZero, ImageView close, TextView dataLength, EditText dataValue, TextView order, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.close = close;
    this.dataLength = dataLength;
    this.dataValue = dataValue;
    this.order = order;
    this.title = title;
  }

  /**
   * Implementations store the wrapper, mark it changed and request a rebind, so the key states
   * follow on the next binding pass rather than at once.
   */
  public abstract void setSeqParamWrapper(@Nullable SequenceParamWrapper seqParamWrapper);

  @Nullable
  public SequenceParamWrapper getSeqParamWrapper() {
    return mSeqParamWrapper;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PatternKeyoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatternKeyoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatternKeyoardBinding>inflateInternal(inflater, R.layout.pattern_keyoard, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static PatternKeyoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatternKeyoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatternKeyoardBinding>inflateInternal(inflater, R.layout.pattern_keyoard, null, false, component);
  }

  /**
   * view must be the root of an inflated pattern_keyoard layout; the result of bind is cast to
   * this type.
   */
  public static PatternKeyoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatternKeyoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PatternKeyoardBinding)bind(component, view, R.layout.pattern_keyoard);
  }
}
