/*
 * Gives typed access to the views of the activity_galbero_qi_qiu_key_test layout and to two
 * bindable variables: a UtilityParamWrapper and one shared View.OnClickListener. The static
 * inflate and bind overloads all pass the same fixed layout id to the data binding library, so
 * each one yields a binding for that layout only. The library builds the hierarchy, the concrete
 * subclass passes each view into the protected constructor, and the abstract setters leave it to
 * the subclass to push variable values onto the views. The getters only read back the two
 * protected fields that those setters write.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

/**
 * Holds a reference to every view with an id in the activity_galbero_qi_qiu_key_test layout, plus
 * two bindable variables. Each view field is assigned once in the constructor and never
 * reassigned. The subclass decides how the variables reach the views.
 */
public abstract class ActivityGalberoQiQiuKeyTestBinding extends ViewDataBinding {
    @NonNull
    public final TextView alignText;
    @NonNull
    public final TextView amplitudeHighText;
    @NonNull
    public final TextView arbText;
    @NonNull
    public final View bgView;
    @NonNull
    public final RelativeLayout bottomText;
    @NonNull
    public final TextView burstText;
    @NonNull
    public final TextView centerDisplayNumberText;
    /**
     * Typed as a plain View rather than Guideline, so only View methods can be used through this
     * field.
     */
    @NonNull
    public final View centerGuideline;
    @NonNull
    public final View centerNumber;
    @NonNull
    public final TextView centerRotationLeftText;
    @NonNull
    public final TextView centerRotationRightText;
    @NonNull
    public final TextView copyText;
    @NonNull
    public final TextView defaultText;
    @NonNull
    public final TextView eightChan1Text;
    @NonNull
    public final TextView eightChan2Text;
    @NonNull  
    public final TextView eightChan3Text;
    @NonNull
    public final TextView eightChan4Text;
    @NonNull
    public final TextView eightChan5Text;
    @NonNull
    public final TextView eightChan6Text;
    @NonNull
    public final TextView eightChan7Text;
    @NonNull
    public final TextView eightChan8Text;
    @NonNull
    public final TextView eightText;
    @NonNull
    public final TextView exitText;
    @NonNull
    public final TextView fiveText;
    @NonNull
    public final TextView fourChan1OnOffText;
    @NonNull
    public final TextView fourChan1Text;
    @NonNull
    public final TextView fourChan2OnOffText;
    @NonNull
    public final TextView fourChan2Text;
    @NonNull
    public final TextView fourChan3OnOffText;
    @NonNull
    public final TextView fourChan3Text;
    @NonNull
    public final TextView fourChan4OnOffText;
    @NonNull
    public final TextView fourChan4Text;
    @NonNull
    public final TextView fourText;
    @NonNull
    public final TextView freqPeriText;
    @NonNull
    public final TextView gnText;
    @NonNull
    public final TextView helpText;
    /**
     * A ConstraintLayout Guideline is a layout anchor that is never drawn, so this field is useful
     * only for reading or moving the guide position.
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
    public final TextView offsetLowText;
    @NonNull
    public final TextView oneText;
    @NonNull
    public final TextView phaseDelayText;
    @NonNull
    public final TextView plusMinusText;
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
    public final TextView seqText;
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
    public final RelativeLayout topText;
    @NonNull
    public final TextView touchOffText;
    @NonNull
    public final TextView triggerText;
    @NonNull
    public final TextView twoChan1OnOffText;
    @NonNull
    public final TextView twoChan1Text;
    @NonNull
    public final TextView twoChan2OnOffText;
    @NonNull
    public final TextView twoChan2Text;
    @NonNull
    public final TextView twoText;
    @NonNull
    public final TextView utilityText;
    @NonNull
    public final Guideline vertLine1;
    @NonNull
    public final ConstraintLayout view1;
    @NonNull
    public final View view2;
    @NonNull
    public final TextView x1Text;
    @NonNull
    public final TextView zeroText;
    @Bindable
    protected UtilityParamWrapper mUtilityParamWrapper;
    /**
     * Holds the listener that the subclass hands to the clickable views in the layout. It stays
     * null until a listener is set, and a null value leaves those views with no click listener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Parameters are positional and match the field order below, so a caller that passes them in a
     * different order silently stores views under the wrong names. _localFieldCount tells the base
     * class how many observable fields the binding watches.
     */
    protected ActivityGalberoQiQiuKeyTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView alignText, TextView amplitudeHighText, TextView arbText, View bgView, RelativeLayout bottomText,
        TextView burstText, TextView centerDisplayNumberText, View centerGuideline, View centerNumber,
        TextView centerRotationLeftText, TextView centerRotationRightText, TextView copyText, TextView defaultText,
        TextView eightChan1Text, TextView eightChan2Text, TextView eightChan3Text, TextView eightChan4Text,
        TextView eightChan5Text, TextView eightChan6Text, TextView eightChan7Text, TextView eightChan8Text,
        TextView eightText, TextView exitText, TextView fiveText, TextView fourChan1OnOffText, TextView fourChan1Text,
        TextView fourChan2OnOffText, TextView fourChan2Text, TextView fourChan3OnOffText, TextView fourChan3Text,
        TextView fourChan4OnOffText, TextView fourChan4Text, TextView fourText, TextView freqPeriText, TextView gnText,
        TextView helpText, Guideline horLineBottom, View keyBg, TextView kmText, TextView leftText, TextView modText,
        TextView muText, TextView nineText, TextView noiseText, TextView offsetLowText, TextView oneText,
        TextView phaseDelayText, TextView plusMinusText, TextView pointText, TextView pulseText, TextView rampText,
        TextView rightText, TextView saveRecallText, TextView seqText, TextView sevenText, TextView sineText,
        TextView sixText, TextView squareText, TextView sweepText, TextView threeText, RelativeLayout topText,
        TextView touchOffText, TextView triggerText, TextView twoChan1OnOffText, TextView twoChan1Text,
        TextView twoChan2OnOffText, TextView twoChan2Text, TextView twoText, TextView utilityText,
        Guideline vertLine1, ConstraintLayout view1, View view2, TextView x1Text, TextView zeroText) {
        // Java requires this call before any field is assigned, and it lets the base class record
        // the root and the component before the subclass runs its own setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.alignText = alignText;
        this.amplitudeHighText = amplitudeHighText;
        this.arbText = arbText;
        this.bgView = bgView;
        this.bottomText = bottomText;
        this.burstText = burstText;
        this.centerDisplayNumberText = centerDisplayNumberText;
        this.centerGuideline = centerGuideline;
        this.centerNumber = centerNumber;
        this.centerRotationLeftText = centerRotationLeftText;
        this.centerRotationRightText = centerRotationRightText;
        this.copyText = copyText;
        this.defaultText = defaultText;
        this.eightChan1Text = eightChan1Text;
        this.eightChan2Text = eightChan2Text;
        this.eightChan3Text = eightChan3Text;
        this.eightChan4Text = eightChan4Text;
        this.eightChan5Text = eightChan5Text;
        this.eightChan6Text = eightChan6Text;
        this.eightChan7Text = eightChan7Text;
        this.eightChan8Text = eightChan8Text;
        this.eightText = eightText;
        this.exitText = exitText;
        this.fiveText = fiveText;
        this.fourChan1OnOffText = fourChan1OnOffText;
        this.fourChan1Text = fourChan1Text;
        this.fourChan2OnOffText = fourChan2OnOffText;
        this.fourChan2Text = fourChan2Text;
        this.fourChan3OnOffText = fourChan3OnOffText;
        this.fourChan3Text = fourChan3Text;
        this.fourChan4OnOffText = fourChan4OnOffText;
        this.fourChan4Text = fourChan4Text;
        this.fourText = fourText;
        this.freqPeriText = freqPeriText;
        this.gnText = gnText;
        this.helpText = helpText;
        this.horLineBottom = horLineBottom;
        this.keyBg = keyBg;
        this.kmText = kmText;
        this.leftText = leftText;
        this.modText = modText;
        this.muText = muText;
        this.nineText = nineText;
        this.noiseText = noiseText;
        this.offsetLowText = offsetLowText;
        this.oneText = oneText;
        this.phaseDelayText = phaseDelayText;
        this.plusMinusText = plusMinusText;
        this.pointText = pointText;
        this.pulseText = pulseText;
        this.rampText = rampText;
        this.rightText = rightText;
        this.saveRecallText = saveRecallText;
        this.seqText = seqText;
        this.sevenText = sevenText;
        this.sineText = sineText;
        this.sixText = sixText;
        this.squareText = squareText;
        this.sweepText = sweepText;
        this.threeText = threeText;
        this.topText = topText;
        this.touchOffText = touchOffText;
        this.triggerText = triggerText;
        this.twoChan1OnOffText = twoChan1OnOffText;
        this.twoChan1Text = twoChan1Text;
        this.twoChan2OnOffText = twoChan2OnOffText;
        this.twoChan2Text = twoChan2Text;
        this.twoText = twoText;
        this.utilityText = utilityText;
        this.vertLine1 = vertLine1;
        this.view1 = view1;
        this.view2 = view2;
        this.x1Text = x1Text;
        this.zeroText = zeroText;
    }

    /**
     * The subclass decides whether storing the value also schedules a rebind. Passing null is
     * allowed.
     */
    public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

    /**
     * Returns whatever the subclass setter last stored, or null if it was never called. It does
     * not reflect any later change made inside the wrapper object.
     */
    @Nullable
    public UtilityParamWrapper getUtilityParamWrapper() {
        return mUtilityParamWrapper;
    }

    /**
     * Setting a new listener replaces the one shared by every clickable view. Passing null removes
     * it from those views once bindings run.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Reads the stored field directly, so it can return a listener that the views will only
     * receive after the next binding pass.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the app-wide default binding component. When attachToRoot is false, root is used only
     * for layout params and the new hierarchy is not added to it.
     */
    @NonNull
    public static ActivityGalberoQiQiuKeyTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant takes an explicit component. The layout id is fixed, so it always inflates
     * activity_galbero_qi_qiu_key_test.
     */
    @NonNull
    @Deprecated
    public static ActivityGalberoQiQiuKeyTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding in one step. The explicit
        // type argument casts the result to this abstract type, and the object actually created is
        // the concrete subclass.
        return ViewDataBinding.<ActivityGalberoQiQiuKeyTestBinding>inflateInternal(inflater, R.layout.activity_galbero_qi_qiu_key_test, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
     * window or view group itself.
     */
    @NonNull
    public static ActivityGalberoQiQiuKeyTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalberoQiQiuKeyTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false means layout params declared on the root element are
        // not resolved against any parent here.
        return ViewDataBinding.<ActivityGalberoQiQiuKeyTestBinding>inflateInternal(inflater, R.layout.activity_galbero_qi_qiu_key_test, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_galbero_qi_qiu_key_test layout, because the
     * result is cast to this type.
     */
    public static ActivityGalberoQiQiuKeyTestBinding bind(@NonNull View view) {
        // Uses the default component. Calling it on a view that came from another layout fails at
        // the cast in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGalberoQiQiuKeyTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind method finds or creates the binding for the view under this layout id, and
        // the cast narrows that result to this type.
        return (ActivityGalberoQiQiuKeyTestBinding)bind(component, view, R.layout.activity_galbero_qi_qiu_key_test);
    }
}
