/*
 * A typed handle to the views of the popupview_keyboard3 layout. It holds buttons for digits zero
 * to nine and letters A to F, btnCls, delete and enter buttons, a close image, an edit field, a
 * title and a background view. The static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the result, and the protected constructor only stores views that are
 * already resolved. No variable is declared, so the binding carries views only.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

/**
 * Abstract, so instances come from the static methods below, which resolve the concrete class by
 * layout id.
 */
public abstract class PopupviewKeyboard3Binding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  /**
   * btnA to btnF sit next to the ten digit fields, so code that walks the keys needs both groups.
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
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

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
  public final EditText edtValue;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical order of their field names, so the letter keys interleave with
   * the others. For example, btnD comes between btnCls and btnDelete, and btnF comes between
   * btnEnter and btnFive, so callers must keep this order.
   */
  protected PopupviewKeyboard3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, Button btnA, Button btnB, Button btnC, Button btnCls, Button btnD,
      Button btnDelete, Button btnE, Button btnEight, Button btnEnter, Button btnF, Button btnFive,
      Button btnFour, Button btnNine, Button btnOne, Button btnSeven, Button btnSix,
      Button btnThree, Button btnTwo, Button btnZero, ImageView close, EditText edtValue,
      TextView title) {
    // Runs before any field is stored, so the base class holds the root view and field count
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnCls = btnCls;
    this.btnD = btnD;
    this.btnDelete = btnDelete;
    this.btnE = btnE;
    this.btnEight = btnEight;
    this.btnEnter = btnEnter;
    this.btnF = btnF;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.close = close;
    this.edtValue = edtValue;
    this.title = title;
  }

  @NonNull
  public static PopupviewKeyboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupviewKeyboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<PopupviewKeyboard3Binding>inflateInternal(inflater, R.layout.popupview_keyboard3, root, attachToRoot, component);
  }

  @NonNull
  public static PopupviewKeyboard3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupviewKeyboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<PopupviewKeyboard3Binding>inflateInternal(inflater, R.layout.popupview_keyboard3, null, false, component);
  }

  public static PopupviewKeyboard3Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupviewKeyboard3Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the popupview_keyboard3 layout id and casts it to this type.
    return (PopupviewKeyboard3Binding)bind(component, view, R.layout.popupview_keyboard3);
  }
}
