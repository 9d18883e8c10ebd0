/*
 * Typed binding for the dialog_channel_copy layout, exposing twelve views and a single
 * UtilityParamWrapper variable. A generated subclass locates the views and hands them to the
 * constructor, and the abstract setter lets that subclass react when the wrapper changes. The
 * static inflate and bind factories all end in the data binding library with the
 * dialog_channel_copy layout id, using the process-wide default binding component unless one is
 * passed.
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

public abstract class DialogChannelCopyBinding extends ViewDataBinding {
  /**
   * Final, non-null view references assigned once in the constructor. The subclass writes bound
   * backgrounds or visibility into some of them.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView ch1Text1;

  @NonNull
  public final TextView ch1Text2;

  @NonNull
  public final TextView ch2Text1;

  @NonNull
  public final TextView ch2Text2;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final View stateView1;

  @NonNull
  public final View stateView2;

  @NonNull
  public final View stateView3;

  @NonNull
  public final TextView swapText;

  @NonNull
  public final TextView wformText;

  /**
   * The layout's only variable. It is null until setUtilityParamWrapper or setVariable stores a
   * wrapper.
   */
  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  /**
   * The views follow the local field count in field order, and the subclass must pass them in
   * exactly this order. Swapping two arguments of the same type would compile yet wire the wrong
   * view.
   */
  protected DialogChannelCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, View bottomView, TextView ch1Text1, TextView ch1Text2, TextView ch2Text1,
      TextView ch2Text2, TextView stateText, View stateView1, View stateView2, View stateView3,
      TextView swapText, TextView wformText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.ch1Text1 = ch1Text1;
    this.ch1Text2 = ch1Text2;
    this.ch2Text1 = ch2Text1;
    this.ch2Text2 = ch2Text2;
    this.stateText = stateText;
    this.stateView1 = stateView1;
    this.stateView2 = stateView2;
    this.stateView3 = stateView3;
    this.swapText = swapText;
    this.wformText = wformText;
  }

  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChannelCopyBinding>inflateInternal(inflater, R.layout.dialog_channel_copy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied until it is added
   * to a container.
   */
  @NonNull
  public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChannelCopyBinding>inflateInternal(inflater, R.layout.dialog_channel_copy, null, false, component);
  }

  /**
   * Builds a binding over views already inflated from dialog_channel_copy.
   */
  public static DialogChannelCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogChannelCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated class the library builds, and the cast depends on it
    // being dialog_channel_copy.
    return (DialogChannelCopyBinding)bind(component, view, R.layout.dialog_channel_copy);
  }
}
