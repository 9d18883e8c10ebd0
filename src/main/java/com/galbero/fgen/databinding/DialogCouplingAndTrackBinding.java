/*
 * Declares the abstract binding type for the dialog_coupling_and_track layout. It holds final
 * references to the dialog's views and seven bindable parameter-wrapper variables. The getters
 * return the stored fields, while the setters are abstract, so a subclass decides how setting a
 * wrapper updates the views. The static inflate and bind methods create or attach an instance for
 * that layout, and overloads without a component pass DataBindingUtil's default component.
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

public abstract class DialogCouplingAndTrackBinding extends ViewDataBinding {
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

  @Bindable
  protected CoupleParamWrapper mCoupleParamWrapper;

  @Bindable
  protected UtilityParamWrapper mUtilityParamWrapper;

  @Bindable
  protected ChannelParamWrapper mChannelParamWrapper;

  /**
   * This holds a second ChannelParamWrapper, set separately from mChannelParamWrapper, so two
   * channels' parameters can be bound together.
   */
  @Bindable
  protected ChannelParamWrapper mBaseChannelParamWrapper;

  @Bindable
  protected ContParamWrapper mContParamWrapper;

  @Bindable
  protected OutputParamWrapper mOutputParamWrapper;

  @Bindable
  protected DisplayParamWrapper mDisplayParamWrapper;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and should equal the number of
   * observables the subclass registers. The views are stored once here and the fields stay final.
   */
  protected DialogCouplingAndTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Each abstract setter is expected to store its value in the matching m-field, so that the
   * getter below returns it.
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

  public abstract void setBaseChannelParamWrapper(
      @Nullable ChannelParamWrapper baseChannelParamWrapper);

  @Nullable
  public ChannelParamWrapper getBaseChannelParamWrapper() {
    return mBaseChannelParamWrapper;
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

  @NonNull
  public static DialogCouplingAndTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouplingAndTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCouplingAndTrackBinding>inflateInternal(inflater, R.layout.dialog_coupling_and_track, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCouplingAndTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouplingAndTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCouplingAndTrackBinding>inflateInternal(inflater, R.layout.dialog_coupling_and_track, null, false, component);
  }

  /**
   * Attaches to a view that has already been inflated, which is expected to come from
   * dialog_coupling_and_track. The deprecated overload casts the base-class result to this type.
   */
  public static DialogCouplingAndTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouplingAndTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCouplingAndTrackBinding)bind(component, view, R.layout.dialog_coupling_and_track);
  }
}
