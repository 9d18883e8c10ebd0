/*
 * Declares the typed view holder for the shutdown dialog layout. It keeps final references to the
 * dialog's buttons, text views, image view, guideline and layouts, plus one bindable
 * CounterParamWrapper variable. The static inflate and bind methods pick a binding component and
 * hand R.layout.dialog_shutdown to ViewDataBinding, which builds a concrete subclass and passes
 * the views it finds into the protected constructor. Callers read views through the public fields
 * and set the variable through the abstract setter that each subclass implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;
import com.galbero.afg.data.counter.CounterParamWrapper;

public abstract class DialogShutdownBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button restartButton;

  @NonNull
  public final View rightBgView;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final Button shutDownButton;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the paramWrapper variable. Only subclasses write it, through
   * setParamWrapper; getParamWrapper returns it as is, and it is null until set.
   */
  @Bindable
  protected CounterParamWrapper mParamWrapper;

  /**
   * Each view argument is stored unchanged in its final field. _localFieldCount tells the
   * superclass how many observable slots the subclass may register.
   */
  protected DialogShutdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Guideline centerGuideline, ImageView close, Button restartButton,
      View rightBgView, ConstraintLayout settingLayout, Button shutDownButton, TextView tipsText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.restartButton = restartButton;
    this.rightBgView = rightBgView;
    this.settingLayout = settingLayout;
    this.shutDownButton = shutDownButton;
    this.tipsText = tipsText;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding; the base class only declares the variable slot and its
   * getter.
   */
  public abstract void setParamWrapper(@Nullable CounterParamWrapper paramWrapper);

  @Nullable
  public CounterParamWrapper getParamWrapper() {
    return mParamWrapper;
  }

  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when it is true and root is non-null, the
    // inflated tree is added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<DialogShutdownBinding>inflateInternal(inflater, R.layout.dialog_shutdown, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and the caller must place
    // the returned root itself.
    return ViewDataBinding.<DialogShutdownBinding>inflateInternal(inflater, R.layout.dialog_shutdown, null, false, component);
  }

  public static DialogShutdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShutdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated against R.layout.dialog_shutdown; the cast
    // assumes the view came from that layout.
    return (DialogShutdownBinding)bind(component, view, R.layout.dialog_shutdown);
  }
}
