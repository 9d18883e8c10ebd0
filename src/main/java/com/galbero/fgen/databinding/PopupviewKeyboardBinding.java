/*
 * Binds the views of the popupview_keyboard layout to typed fields and holds one KeyboardParam
 * variable for it. The static inflate and bind methods pass the layout id to
 * ViewDataBinding.inflateInternal or bind, which pick the concrete binding class. The protected
 * constructor then receives every view already looked up and keeps each one in a final field, so
 * callers reach the digit, unit and action buttons, the edit field and the labels without
 * findViewById. The variable is written through the abstract setParam and read through getParam,
 * and both use the shared mParam field.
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
 * Abstract, so instances come only from the static methods below, and a subclass supplies setParam
 * and the rebind logic.
 */
public abstract class PopupviewKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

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

  @NonNull
  public final TextView unitValue;

  /**
   * Backing field for the param variable. It is protected so the subclass setter can write it, and
   * it stays null until setParam runs.
   */
  @Bindable
  protected KeyboardParam mParam;

  /**
   * Views arrive in alphabetical order of their field names, not in layout order, so any caller
   * that fills these arguments from array slots must keep this exact order. _localFieldCount tells
   * the base class how many observed fields to track.
   */
  protected PopupviewKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, Button btnCls, Button btnDecimalPoint, Button btnDelete, Button btnEight,
      Button btnEnter, Button btnFive, Button btnFour, Button btnNine, Button btnOne,
      Button btnPositiveOrNegative, Button btnSeven, Button btnSix, Button btnThree, Button btnTwo,
      Button btnUnit1, Button btnUnit2, Button btnUnit3, Button btnUnit4, Button btnZero,
      ImageView close, EditText edtValue, TextView title, TextView unitValue) {
    // Must come first, because the base class takes the root view and sets up tracking for
    // _localFieldCount observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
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
    this.unitValue = unitValue;
  }

  /**
   * The subclass decides how the value is stored and whether a rebind follows.
   */
  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  @NonNull
  public static PopupviewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupviewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it. The returned binding's root is the inflated view.
    return ViewDataBinding.<PopupviewKeyboardBinding>inflateInternal(inflater, R.layout.popupview_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static PopupviewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflated root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupviewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<PopupviewKeyboardBinding>inflateInternal(inflater, R.layout.popupview_keyboard, null, false, component);
  }

  public static PopupviewKeyboardBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupviewKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup resolves a binding for the view by the popupview_keyboard layout id, and the
    // result is cast to this type.
    return (PopupviewKeyboardBinding)bind(component, view, R.layout.popupview_keyboard);
  }
}
