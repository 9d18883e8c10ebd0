/*
 * Typed binding for the dialog_channel_bundle layout. It holds four view references that are set
 * once at construction, six nullable parameter-wrapper variables, and static factories that either
 * inflate the layout or bind a view that is already inflated. The setters are abstract, so a
 * concrete subclass decides whether storing a wrapper changes anything; the getters only return
 * the last stored reference. Every factory ends in the data binding library with the same layout
 * resource, so this type and the layout must stay in step.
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

public abstract class DialogChannelBundleBinding extends ViewDataBinding {
  /**
   * Final and non-null: the subclass constructor assigns these views once from the inflated
   * layout, and they refer to the same views for the life of the binding.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ComposeView channelBundleContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  /**
   * Variables declared by the layout. Each is null until its setter or setVariable stores a value,
   * so the matching getter returns null before then.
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
   * Only a subclass can call this, and it has already located the four views. The local field
   * count tells the base class how many observable slots to reserve for change listeners.
   */
  protected DialogChannelBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ComposeView channelBundleContent, ImageView close, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.channelBundleContent = channelBundleContent;
    this.close = close;
    this.title = title;
  }

  /**
   * Null is accepted. The concrete class decides whether storing the wrapper also marks bindings
   * dirty.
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
   * Uses the process-wide default binding component. When attachToRoot is true the new view is
   * added to root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static DialogChannelBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogChannelBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChannelBundleBinding>inflateInternal(inflater, R.layout.dialog_channel_bundle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static DialogChannelBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogChannelBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChannelBundleBinding>inflateInternal(inflater, R.layout.dialog_channel_bundle, null, false, component);
  }

  /**
   * Builds a binding over views that were already inflated from dialog_channel_bundle instead of
   * inflating new ones.
   */
  public static DialogChannelBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogChannelBundleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the generated class from the layout id passed here, and the cast relies on
    // that id being dialog_channel_bundle.
    return (DialogChannelBundleBinding)bind(component, view, R.layout.dialog_channel_bundle);
  }
}
