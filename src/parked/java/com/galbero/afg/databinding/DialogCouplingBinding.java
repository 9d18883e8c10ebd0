/*
 * Declares the coupling dialog binding: seventeen views as final fields and six bindable parameter
 * wrappers (couple, utility, channel, cont, output and display). Each wrapper has an abstract
 * setter and a getter that reads its protected field. A subclass supplies the resolved views
 * through the protected constructor and implements the setters. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.dialog_coupling, and
 * use DataBindingUtil's default component when none is passed.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.data.cont.ContParamWrapper;
import com.galbero.afg.data.couple.CoupleParamWrapper;
import com.galbero.afg.data.display.DisplayParamWrapper;
import com.galbero.afg.data.output.OutputParamWrapper;
import com.galbero.afg.data.setting.ChannelParamWrapper;
import com.galbero.afg.data.utility.UtilityParamWrapper;

public abstract class DialogCouplingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView ampCplEdit;
    @NonNull
    public final android.widget.TextView ampCplSpinner;
    /**
     * The three switch fields are ComposeView hosts, so their content is Compose UI rather than a
     * plain widget.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView ampCplSwitch;
    @NonNull
    public final android.widget.TextView ampCplText;
    @NonNull
    public final android.view.View bgView;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.TextView cplBaseSpinner;
    @NonNull
    public final android.widget.TextView cplBaseText;
    @NonNull
    public final android.widget.TextView freqCplEdit;
    @NonNull
    public final android.widget.TextView freqCplSpinner;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView freqCplSwitch;
    @NonNull
    public final android.widget.TextView freqCplText;
    @NonNull
    public final android.widget.TextView phaseCplEdit;
    @NonNull
    public final android.widget.TextView phaseCplSpinner;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView phaseCplSwitch;
    @NonNull
    public final android.widget.TextView phaseCplText;
    @NonNull
    public final android.widget.TextView title;
    /**
     * The six wrappers are set through the abstract setters; each getter returns its field
     * directly, so the value is null until that setter has stored one.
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
     * The parameters follow the alphabetical order of the fields. Swapping two arguments of the
     * same type would still compile but would assign the wrong view to a field.
     */
    protected DialogCouplingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ampCplEdit
        , android.widget.TextView ampCplSpinner
        , androidx.compose.ui.platform.ComposeView ampCplSwitch
        , android.widget.TextView ampCplText
        , android.view.View bgView
        , android.widget.ImageView close
        , android.widget.TextView cplBaseSpinner
        , android.widget.TextView cplBaseText
        , android.widget.TextView freqCplEdit
        , android.widget.TextView freqCplSpinner
        , androidx.compose.ui.platform.ComposeView freqCplSwitch
        , android.widget.TextView freqCplText
        , android.widget.TextView phaseCplEdit
        , android.widget.TextView phaseCplSpinner
        , androidx.compose.ui.platform.ComposeView phaseCplSwitch
        , android.widget.TextView phaseCplText
        , android.widget.TextView title
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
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
     * The setter and getter pairs below all follow this pattern: an abstract setter, and a getter
     * that returns the protected field.
     */
    public abstract void setCoupleParamWrapper(@Nullable CoupleParamWrapper CoupleParamWrapper);
    @Nullable
    public CoupleParamWrapper getCoupleParamWrapper() {
        return mCoupleParamWrapper;
    }
    public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper);
    @Nullable
    public UtilityParamWrapper getUtilityParamWrapper() {
        return mUtilityParamWrapper;
    }
    public abstract void setChannelParamWrapper(@Nullable ChannelParamWrapper ChannelParamWrapper);
    @Nullable
    public ChannelParamWrapper getChannelParamWrapper() {
        return mChannelParamWrapper;
    }
    public abstract void setContParamWrapper(@Nullable ContParamWrapper ContParamWrapper);
    @Nullable
    public ContParamWrapper getContParamWrapper() {
        return mContParamWrapper;
    }
    public abstract void setOutputParamWrapper(@Nullable OutputParamWrapper OutputParamWrapper);
    @Nullable
    public OutputParamWrapper getOutputParamWrapper() {
        return mOutputParamWrapper;
    }
    public abstract void setDisplayParamWrapper(@Nullable DisplayParamWrapper DisplayParamWrapper);
    @Nullable
    public DisplayParamWrapper getDisplayParamWrapper() {
        return mDisplayParamWrapper;
    }
    @NonNull
    public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; when false, root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.<DialogCouplingBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_coupling, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCouplingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogCouplingBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_coupling, null, false, component);
    }
    public static DialogCouplingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCouplingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_coupling layout; the cast depends on bind returning
        // that layout's binding.
        return (DialogCouplingBinding)bind(component, view, com.galbero.afg.R.layout.dialog_coupling);
    }
}
