/*
 * Declares the channel-copy dialog binding: final references to the twelve views the layout
 * exposes and one bindable UtilityParamWrapper variable. A subclass resolves the views, hands them
 * to the protected constructor and implements setUtilityParamWrapper. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_channel_copy.
 * When no component is given, the overload uses DataBindingUtil's default component.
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

import com.galbero.afg.data.utility.UtilityParamWrapper;

public abstract class DialogChannelCopyBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bgView;
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final android.widget.TextView ch1Text1;
    @NonNull
    public final android.widget.TextView ch1Text2;
    @NonNull
    public final android.widget.TextView ch2Text1;
    @NonNull
    public final android.widget.TextView ch2Text2;
    @NonNull
    public final android.widget.TextView stateText;
    @NonNull
    public final android.view.View stateView1;
    @NonNull
    public final android.view.View stateView2;
    @NonNull
    public final android.view.View stateView3;
    @NonNull
    public final android.widget.TextView swapText;
    @NonNull
    public final android.widget.TextView wformText;
    /**
     * Set through the abstract setter; getUtilityParamWrapper returns it directly, so it stays
     * null until a setter has run with a value.
     */
    @Bindable
    protected UtilityParamWrapper mUtilityParamWrapper;

    /**
     * The views arrive already resolved from the inflated tree; _localFieldCount sizes the
     * observer slots that ViewDataBinding keeps for LiveData and observable fields.
     */
    protected DialogChannelCopyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgView
        , android.view.View bottomView
        , android.widget.TextView ch1Text1
        , android.widget.TextView ch1Text2
        , android.widget.TextView ch2Text1
        , android.widget.TextView ch2Text2
        , android.widget.TextView stateText
        , android.view.View stateView1
        , android.view.View stateView2
        , android.view.View stateView3
        , android.widget.TextView swapText
        , android.widget.TextView wformText
    ) {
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
    /**
     * The shown implementation stores the wrapper, sets its dirty bit, sends a property-change
     * notification and requests a rebind.
     */
    public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper UtilityParamWrapper);
    @Nullable
    public UtilityParamWrapper getUtilityParamWrapper() {
        return mUtilityParamWrapper;
    }
    @NonNull
    public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root; the default component
        // supplies any binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogChannelCopyBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_channel_copy, root, attachToRoot, component);
    }
    @NonNull
    public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChannelCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogChannelCopyBinding>inflateInternal(inflater, com.galbero.afg.R.layout.dialog_channel_copy, null, false, component);
    }
    public static DialogChannelCopyBinding bind(@NonNull View view) {
        // Attaches a binding to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChannelCopyBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from dialog_channel_copy; the cast depends on bind returning the binding
        // for that layout id.
        return (DialogChannelCopyBinding)bind(component, view, com.galbero.afg.R.layout.dialog_channel_copy);
    }
}
