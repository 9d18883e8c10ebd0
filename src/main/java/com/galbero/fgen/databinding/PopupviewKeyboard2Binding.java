/*
 * Declares the keypad's views and its one bound variable, a KeyboardParam, together with the
 * static inflate and bind entry points for R.layout.popupview_keyboard2. A subclass receives the
 * found views through the constructor and implements setParam. The unit keys' labels come from
 * that param, while every other view is reached through its public final field.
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
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

/**
 * Binding for R.layout.popupview_keyboard2, the numeric keypad of GalberoKeyboardView2: title,
 * close icon, the input field, digit and edit keys, and four unit keys labelled from the units of
 * param.
 */
public abstract class PopupviewKeyboard2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCls;

  @NonNull
  public final Button btnDecimalPoint;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnPositiveOrNegative;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  /**
   * btnUnit1 to btnUnit4 are the only views whose content depends on mParam; each takes its label
   * from one entry of the unit list, by position.
   */
  @NonNull
  public final Button btnUnit1;

  @NonNull
  public final Button btnUnit2;

  @NonNull
  public final Button btnUnit3;

  @NonNull
  public final Button btnUnit4;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final TextView title;

  /**
   * Read by getParam and written only through the subclass setter. A null value gives empty labels
   * on all four unit keys.
   */
  @Bindable
  protected KeyboardParam mParam;

  /**
   * Stores the views in the order given. _localFieldCount is the number of observable fields the
   * subclass watches, which is zero for PopupviewKeyboard2BindingImpl.
   */
  protected PopupviewKeyboard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCls, Button btnDecimalPoint, Button btnDelete, Button btnEight, Button btnEnter, Button btnFive, Button btnFour, Button btnNine, Button btnOne, Button btnPositiveOrNegative, Button btnSeven, Button btnSix, Button btnThree, Button btnTwo, Button btnUnit1, Button btnUnit2, Button btnUnit3, Button btnUnit4, Button btnZero, ImageView close, EditText edtValue, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCls = btnCls;
    this.btnDecimalPoint = btnDecimalPoint;
    this.btnDelete = btnDelete;
    this.btnEight = btnEight;
    this.btnEnter = btnEnter;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnPositiveOrNegative = btnPositiveOrNegative;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnUnit1 = btnUnit1;
    this.btnUnit2 = btnUnit2;
    this.btnUnit3 = btnUnit3;
    this.btnUnit4 = btnUnit4;
    this.btnZero = btnZero;
    this.close = close;
    this.edtValue = edtValue;
    this.title = title;
  }

  /**
   * Implementations store param and request a rebind, so the unit labels change on the next pass,
   * not at once.
   */
  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PopupviewKeyboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupviewKeyboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupviewKeyboard2Binding>inflateInternal(inflater, R.layout.popupview_keyboard2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static PopupviewKeyboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupviewKeyboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupviewKeyboard2Binding>inflateInternal(inflater, R.layout.popupview_keyboard2, null, false, component);
  }

  /**
   * view must be the root of an inflated popupview_keyboard2 layout; the result is cast to this
   * type.
   */
  public static PopupviewKeyboard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupviewKeyboard2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PopupviewKeyboard2Binding)bind(component, view, R.layout.popupview_keyboard2);
  }
}
