/*
 * Abstract data-binding class for the activity_galbero_key_test layout that exposes the layout's
 * views as final fields and holds the bindable click listener. It offers static inflate and bind
 * entry points, which resolve the layout resource and pass the work to ViewDataBinding. A concrete
 * subclass supplies the views to the constructor and implements setOnClickListener, so the
 * listener field here is written only through that subclass. The overloads without a component
 * argument use DataBindingUtil's default component, and the inflate overloads without a parent
 * never attach the new views.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

/**
 * Holds every key view of activity_galbero_key_test; all key text views receive the single click
 * listener below.
 */
public abstract class ActivityGalberoKeyTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView alignText;

  @NonNull
  public final TextView arbText;

  /**
   * A plain View that receives no listener; only TextView fields are given one.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView burstText;

  @NonNull
  public final TextView centerDisplayNumberText;

  @NonNull
  public final TextView centerRotationLeftText;

  @NonNull
  public final TextView centerRotationRightText;

  @NonNull
  public final TextView chan1OnOffText;

  @NonNull
  public final TextView chan1Text;

  @NonNull
  public final TextView chan2OnOffText;

  @NonNull
  public final TextView chan2Text;

  @NonNull
  public final TextView counterOnOffText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView eightText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView fiveText;

  @NonNull
  public final TextView fourText;

  @NonNull
  public final TextView gnText;

  /**
   * A layout guide only; it takes no listener.
   */
  @NonNull
  public final Guideline horLineBottom;

  @NonNull
  public final View keyBg;

  @NonNull
  public final TextView kmText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView modText;

  @NonNull
  public final TextView muText;

  @NonNull
  public final TextView nineText;

  @NonNull
  public final TextView noiseText;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pulseText;

  @NonNull
  public final TextView rampText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView saveRecallText;

  @NonNull
  public final TextView sevenText;

  @NonNull
  public final TextView sineText;

  @NonNull
  public final TextView sixText;

  @NonNull
  public final TextView squareText;

  @NonNull
  public final TextView sweepText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView touchOffText;

  @NonNull
  public final TextView triggerText;

  @NonNull
  public final TextView twoText;

  @NonNull
  public final TextView utilityText;

  @NonNull
  public final Guideline vertLine1;

  /**
   * An inner container, distinct from the layout's root, and not wired to the listener.
   */
  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView x1Text;

  @NonNull
  public final TextView zeroText;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes every view already resolved from the inflated layout. The argument order must match the
   * assignments below: the subclass passes array slots by position, so swapping two TextViews
   * would still compile but bind the wrong view to a field. _localFieldCount tells ViewDataBinding
   * how many observable fields it must track.
   */
  protected ActivityGalberoKeyTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alignText, TextView arbText, View bgView, TextView burstText,
      TextView centerDisplayNumberText, TextView centerRotationLeftText,
      TextView centerRotationRightText, TextView chan1OnOffText, TextView chan1Text,
      TextView chan2OnOffText, TextView chan2Text, TextView counterOnOffText, TextView counterText,
      TextView defaultText, TextView eightText, TextView exitText, TextView fiveText,
      TextView fourText, TextView gnText, Guideline horLineBottom, View keyBg, TextView kmText,
      TextView leftText, TextView modText, TextView muText, TextView nineText, TextView noiseText,
      TextView oneText, TextView pointText, TextView pulseText, TextView rampText,
      TextView rightText, TextView saveRecallText, TextView sevenText, TextView sineText,
      TextView sixText, TextView squareText, TextView sweepText, TextView threeText,
      TextView touchOffText, TextView triggerText, TextView twoText, TextView utilityText,
      Guideline vertLine1, ConstraintLayout view1, View view2, TextView x1Text, TextView zeroText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignText = alignText;
    this.arbText = arbText;
    this.bgView = bgView;
    this.burstText = burstText;
    this.centerDisplayNumberText = centerDisplayNumberText;
    this.centerRotationLeftText = centerRotationLeftText;
    this.centerRotationRightText = centerRotationRightText;
    this.chan1OnOffText = chan1OnOffText;
    this.chan1Text = chan1Text;
    this.chan2OnOffText = chan2OnOffText;
    this.chan2Text = chan2Text;
    this.counterOnOffText = counterOnOffText;
    this.counterText = counterText;
    this.defaultText = defaultText;
    this.eightText = eightText;
    this.exitText = exitText;
    this.fiveText = fiveText;
    this.fourText = fourText;
    this.gnText = gnText;
    this.horLineBottom = horLineBottom;
    this.keyBg = keyBg;
    this.kmText = kmText;
    this.leftText = leftText;
    this.modText = modText;
    this.muText = muText;
    this.nineText = nineText;
    this.noiseText = noiseText;
    this.oneText = oneText;
    this.pointText = pointText;
    this.pulseText = pulseText;
    this.rampText = rampText;
    this.rightText = rightText;
    this.saveRecallText = saveRecallText;
    this.sevenText = sevenText;
    this.sineText = sineText;
    this.sixText = sixText;
    this.squareText = squareText;
    this.sweepText = sweepText;
    this.threeText = threeText;
    this.touchOffText = touchOffText;
    this.triggerText = triggerText;
    this.twoText = twoText;
    this.utilityText = utilityText;
    this.vertLine1 = vertLine1;
    this.view1 = view1;
    this.view2 = view2;
    this.x1Text = x1Text;
    this.zeroText = zeroText;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind that hands it to each
   * key view.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last value passed to setOnClickListener, or null if none has been set yet.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGalberoKeyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalberoKeyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivityGalberoKeyTestBinding>inflateInternal(inflater, R.layout.activity_galbero_key_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalberoKeyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the views are built detached, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalberoKeyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, no parent layout parameters are applied to the
    // root.
    return ViewDataBinding.<ActivityGalberoKeyTestBinding>inflateInternal(inflater, R.layout.activity_galbero_key_test, null, false, component);
  }

  public static ActivityGalberoKeyTestBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalberoKeyTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_galbero_key_test, otherwise the binding lookup cannot
    // return this type.
    return (ActivityGalberoKeyTestBinding)bind(component, view, R.layout.activity_galbero_key_test);
  }
}
