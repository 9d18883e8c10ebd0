/*
 * Declares the views and bindable variables of the dialog_seq_qiqiu_wave_form_test layout, and
 * leaves the variable setters abstract. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which returns the binding instance for the inflated or existing view. The
 * constructor then stores each view it is given and hands the local field count to
 * ViewDataBinding. The getters return the protected mParam, mItem and mSequenceParamWrapper fields
 * as they stand, and implementations update those fields in their setters.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.fgen.R;
import com.galbero.fgen.data.seq.SequenceParamWrapper;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public abstract class DialogSeqQiqiuWaveFormTestBinding extends ViewDataBinding {

    @NonNull
    public final TextView applyButton;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView event;
    @NonNull
    public final TextView goTo;
    @NonNull
    public final TextView insertButton;
    @NonNull
    public final TextView length;
    @NonNull
    public final ImageView listArrowLeft;
    @NonNull
    public final ImageView listArrowRight;
    @NonNull
    public final TextView listIndex;
    @NonNull
    public final TextView loadButton;
    @NonNull
    public final TextView loop;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView newButton;
    @NonNull
    public final TextView orderEdit;
    @NonNull
    public final LinearLayout rowMultilineList;
    @NonNull
    public final TextView saveAsButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final RecyclerView seqRecycler;
    @NonNull
    public final TextView sn;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView wait;
    @NonNull
    public final TextView wave;
    @Bindable
    protected KeyboardParam mParam;
    @Bindable
    protected int mItem;
    @Bindable
    protected SequenceParamWrapper mSequenceParamWrapper;

    /**
     * _localFieldCount is the number of observable slots an implementation may register for change
     * callbacks.
     */
    protected DialogSeqQiqiuWaveFormTestBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull TextView applyButton, @NonNull TextView backButton, @NonNull View bgView,
        @NonNull TextView clearButton, @NonNull ImageView close, @NonNull TextView deleteButton,
        @NonNull TextView event, @NonNull TextView goTo, @NonNull TextView insertButton,
        @NonNull TextView length, @NonNull ImageView listArrowLeft, @NonNull ImageView listArrowRight,
        @NonNull TextView listIndex, @NonNull TextView loadButton, @NonNull TextView loop,
        @NonNull TextView nameText, @NonNull TextView newButton, @NonNull TextView orderEdit,
        @NonNull LinearLayout rowMultilineList, @NonNull TextView saveAsButton, @NonNull TextView saveButton,
        @NonNull RecyclerView seqRecycler, @NonNull TextView sn, @NonNull TextView title,
        @NonNull TextView wait, @NonNull TextView wave) {
        // The superclass is set up first, so the view fields below are assigned on an initialized
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.bgView = bgView;
        this.clearButton = clearButton;
        this.close = close;
        this.deleteButton = deleteButton;
        this.event = event;
        this.goTo = goTo;
        this.insertButton = insertButton;
        this.length = length;
        this.listArrowLeft = listArrowLeft;
        this.listArrowRight = listArrowRight;
        this.listIndex = listIndex;
        this.loadButton = loadButton;
        this.loop = loop;
        this.nameText = nameText;
        this.newButton = newButton;
        this.orderEdit = orderEdit;
        this.rowMultilineList = rowMultilineList;
        this.saveAsButton = saveAsButton;
        this.saveButton = saveButton;
        this.seqRecycler = seqRecycler;
        this.sn = sn;
        this.title = title;
        this.wait = wait;
        this.wave = wave;
    }

    /**
     * Each setter is left to the implementation, which decides which dirty bits to set and whether
     * to request a rebind.
     */
    public abstract void setParam(@Nullable KeyboardParam param);
    @Nullable
    public KeyboardParam getParam() {
        return mParam;
    }

    public abstract void setItem(int item);
    /**
     * Returns 0 until setItem runs, since the field is a primitive int.
     */
    public int getItem() {
        return mItem;
    }

    public abstract void setSequenceParamWrapper(@Nullable SequenceParamWrapper sequenceParamWrapper);
    @Nullable
    public SequenceParamWrapper getSequenceParamWrapper() {
        return mSequenceParamWrapper;
    }

    @NonNull
    public static DialogSeqQiqiuWaveFormTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSeqQiqiuWaveFormTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return ViewDataBinding.<DialogSeqQiqiuWaveFormTestBinding>inflateInternal(inflater, R.layout.dialog_seq_qiqiu_wave_form_test, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSeqQiqiuWaveFormTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSeqQiqiuWaveFormTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is not attached.
        return ViewDataBinding.<DialogSeqQiqiuWaveFormTestBinding>inflateInternal(inflater, R.layout.dialog_seq_qiqiu_wave_form_test, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static DialogSeqQiqiuWaveFormTestBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSeqQiqiuWaveFormTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id passed here selects this binding type.
        return (DialogSeqQiqiuWaveFormTestBinding)bind(component, view, R.layout.dialog_seq_qiqiu_wave_form_test);
    }
}
