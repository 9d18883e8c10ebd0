/*
 * Declares the binding for a self-check panel: four sections (board, keyboard, screen and touch
 * tests), each exposed as a ConstraintLayout or TextView, plus four image views. The panel also
 * carries one bindable UtilityParamWrapper, whose setter is abstract and must be implemented by a
 * concrete subclass. That subclass is expected to store the value in mUtilityParamWrapper, which
 * the getter returns. Static factories inflate or bind adapter_utility_selfcheck; those without a
 * component use DataBindingUtil's default component and call the deprecated overloads.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;
import com.galbero.fgen.data.utility.UtilityParamWrapper;

public abstract class AdapterUtilitySelfcheckBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout boardLayout;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ConstraintLayout keycheckLayout;

    @NonNull
    public final ConstraintLayout screenLayout;

    @NonNull
    public final ConstraintLayout touchLayout;

    @NonNull
    public final TextView tvBoardTest;

    @NonNull
    public final TextView tvKeyboardCheck;

    @NonNull
    public final TextView tvScreenTest;

    @NonNull
    public final TextView tvTouchTest;

    /**
     * Marked bindable so property-change notifications for it can be raised; it stays null until a
     * subclass's setter assigns it.
     */
    @Bindable
    protected UtilityParamWrapper mUtilityParamWrapper;

    /**
     * Stores every exposed view once so callers can wire click handlers and labels directly; the
     * local field count goes to the superclass untouched.
     */
    protected AdapterUtilitySelfcheckBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout boardLayout, ImageView imageView11,
            ImageView imageView12, ImageView imageView13, ImageView imageView15,
            ConstraintLayout keycheckLayout, ConstraintLayout screenLayout,
            ConstraintLayout touchLayout, TextView tvBoardTest, TextView tvKeyboardCheck,
            TextView tvScreenTest, TextView tvTouchTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardLayout = boardLayout;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView15 = imageView15;
        this.keycheckLayout = keycheckLayout;
        this.screenLayout = screenLayout;
        this.touchLayout = touchLayout;
        this.tvBoardTest = tvBoardTest;
        this.tvKeyboardCheck = tvKeyboardCheck;
        this.tvScreenTest = tvScreenTest;
        this.tvTouchTest = tvTouchTest;
    }

    /**
     * The only way to supply the wrapper, since the base class declares no body for it.
     */
    public abstract void setUtilityParamWrapper(@Nullable UtilityParamWrapper utilityParamWrapper);

    @Nullable
    public UtilityParamWrapper getUtilityParamWrapper() {
        return mUtilityParamWrapper;
    }

    @NonNull
    public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call rather than cached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterUtilitySelfcheckBinding>inflateInternal(inflater, R.layout.adapter_utility_selfcheck, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterUtilitySelfcheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false give a detached root that the caller must attach.
        return ViewDataBinding.<AdapterUtilitySelfcheckBinding>inflateInternal(inflater, R.layout.adapter_utility_selfcheck, null, false, component);
    }

    public static AdapterUtilitySelfcheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterUtilitySelfcheckBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast succeeds only for a view inflated from adapter_utility_selfcheck.
        return (AdapterUtilitySelfcheckBinding)bind(component, view, R.layout.adapter_utility_selfcheck);
    }
}
