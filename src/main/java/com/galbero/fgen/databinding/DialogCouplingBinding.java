/*
 * Holds typed references to every view of the dialog_coupling layout, plus six bindable parameter
 * wrappers. Callers get an instance in one of two ways: an inflate overload, which inflates
 * R.layout.dialog_coupling through ViewDataBinding, or bind, which wraps a view already inflated
 * from that layout. Both paths use the default component unless a component is passed in. After
 * that, callers assign wrappers through the abstract setters, which a subclass implements, and
 * read them back through getters that return the protected fields as they are.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.cont.ContParamWrapper;
import com.galbero.fgen.data.couple.CoupleParamWrapper;
import com.galbero.fgen.data.display.DisplayParamWrapper;
import com.galbero.fgen.data.output.OutputParamWrapper;
import com.galbero.fgen.data.setting.ChannelParamWrapper;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class DialogCouplingBinding extends ViewDataBinding {
  /**
   * The ampCpl, freqCpl and phaseCpl groups each follow the same pattern: an Edit TextView, a
   * Spinner TextView, a Switch ComposeView and a Text label. Code that handles one group usually
   * needs a matching change in the other two.
   */
  @NonNull
  public final TextView ampCplEdit;

  @NonNull
  public final TextView ampCplSpinner;

  @NonNull
  public final ComposeView ampCplSwitch;

  @NonNull
  public final TextView ampCplText;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView cplBaseSpinner;

  @NonNull
  public final TextView cplBaseText;

  @NonNull
  public final TextView freqCplEdit;

  @NonNull
  public final TextView freqCplSpinner;

  @NonNull
  public final ComposeView freqCplSwitch;

  @NonNull
  public final TextView freqCplText;

  @NonNull
  public final TextView phaseCplEdit;

  @NonNull
  public final TextView phaseCplSpinner;

  @NonNull
  public final ComposeView phaseCplSwitch;

  @NonNull
  public final TextView phaseCplText;

  @NonNull
  public final TextView title;

  /**
   * These wrapper fields stay null until their setter runs, so every getter below can return null
   * and callers must check for it.
   */
  @Bindable
  protected CoupleParamWrapper mCoupleParamWrapper;

  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  @Bindable
  protected ChannelParamWrapper mChannelParamWrapper;

  @Bindable
  protected ContParamWrapper mContParamWrapper;

  @Bindable
  protected OutputParamWrapper mOutputParamWrapper;

  @Bindable
  protected DisplayParamWrapper mDisplayParamWrapper;

  /**
   * The view references are final and are set only here, so they stay fixed for the life of the
   * binding. _localFieldCount tells ViewDataBinding how many observable fields the subclass will
   * watch.
   */
  protected DialogCouplingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ampCplEdit, TextView ampCplSpinner, ComposeView ampCplSwitch, TextView ampCplText,
      View bgView, ImageView close, TextView cplBaseSpinner, TextView cplBaseText,
      TextView freqCplEdit, TextView freqCplSpinner, ComposeView freqCplSwitch,
      TextView freqCplText, TextView phaseCplEdit, TextView phaseCplSpinner,
      ComposeView phaseCplSwitch, TextView phaseCplText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ampCplEdit = ampCplEdit;
    this.ampCplSpinner = ampCplSpinner;
    this.ampCplSwitch = ampCplSwitch;
    this.ampCplText = ampCplText;
    this.bgView = bgView;
    this.close = close;
    this.cplBaseSpinner = cplBaseSpinner;
    this.cplBaseText = cplBaseText;
    this.freqCplEdit = freqCplEdit;
    this.freqCplSpinner = freqCplSpinner;
    this.freqCplSwitch = freqCplSwitch;
    this.freqCplText = freqCplText;
    this.phaseCplEdit = phaseCplEdit;
    this.phaseCplSpinner = phaseCplSpinner;
    this.phaseCplSwitch = phaseCplSwitch;
    this.phaseCplText = phaseCplText;
    this.title = title;
  }

  /**
   * Abstract, so the subclass decides how storing a wrapper marks the binding dirty and schedules
   * a rebind. Setting the protected field directly would skip that step.
   */
  public abstract void setCoupleParamWrapper(@Nullable CoupleParamWrapper coupleParamWrapper);

  @Nullable
  public CoupleParamWrapper getCoupleParamWrapper() {
    return mCoupleParamWrapper;
  }

  public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

  @Nullable
  public UtilityParamWrapper getUtilityParamWrapper() {
    return mUtilityParamWrapper;
  }

  public abstract void setChannelParamWrapper(@Nullable ChannelParamWrapper channelParamWrapper);

  @Nullable
  public ChannelParamWrapper getChannelParamWrapper() {
    return mChannelParamWrapper;
  }

  public abstract void setContParamWrapper(@Nullable ContParamWrapper contParamWrapper);

  @Nullable
  public ContParamWrapper getContParamWrapper() {
    return mContParamWrapper;
  }

  public abstract void setOutputParamWrapper(@Nullable OutputParamWrapper outputParamWrapper);

  @Nullable
  public OutputParamWrapper getOutputParamWrapper() {
    return mOutputParamWrapper;
  }

  public abstract void setDisplayParamWrapper(@Nullable DisplayParamWrapper displayParamWrapper);

  @Nullable
  public DisplayParamWrapper getDisplayParamWrapper() {
    return mDisplayParamWrapper;
  }

  /**
   * Uses DataBindingUtil's default component. If attachToRoot is false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. A binding created this way always matches dialog_coupling,
    // whatever views root contains.
    return ViewDataBinding.<DialogCouplingBinding>inflateInternal(inflater, R.layout.dialog_coupling, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so no parent layout parameters are applied to
   * the dialog root.
   */
  @NonNull
  public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCouplingBinding>inflateInternal(inflater, R.layout.dialog_coupling, null, false, component);
  }

  /**
   * The view must be the root of a dialog_coupling layout. The result is cast to this type, so
   * binding a different layout's view cannot give a valid DialogCouplingBinding.
   */
  public static DialogCouplingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouplingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCouplingBinding)bind(component, view, R.layout.dialog_coupling);
  }
}
