/*
 * Declares the binding type for the dialog_seq_wave_form layout: public final references to
 * eighteen of its views, three @Bindable variables, and static factories that either inflate the
 * layout or attach to an existing view. Each factory without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one. Subclasses supply
 * the setters and decide which view updates each change triggers.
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
import com.galbero.fgen.data.seq.SequenceParamWrapper;
import com.galbero.fgen.dialog.keyboard.KeyboardParam;

public abstract class DialogSeqWaveFormBinding extends ViewDataBinding {

    @Bindable
    protected KeyboardParam mParam;
    /**
     * Defaults to 0 until setItem is called.
     */
    @Bindable
    protected int mItem;
    @Bindable
    protected SequenceParamWrapper mSequenceParamWrapper;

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
    public final TextView insertButton;
    @NonNull
    public final ImageView listArrowLeft;
    @NonNull
    public final ImageView listArrowRight;
    @NonNull
    public final TextView listIndex;
    @NonNull
    public final TextView loadButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView newButton;
    @NonNull
    public final TextView orderEdit;
    /**
     * A ComposeView, so this row hosts Compose content inside the view hierarchy.
     */
    @NonNull
    public final ComposeView rowMultilineList;
    @NonNull
    public final TextView saveAsButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the table of observed fields the subclass
     * registers by slot. Each view argument is stored once and never reassigned.
     */
    protected DialogSeqWaveFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView applyButton, TextView backButton, View bgView, TextView clearButton, ImageView close,
        TextView deleteButton, TextView insertButton, ImageView listArrowLeft, ImageView listArrowRight,
        TextView listIndex, TextView loadButton, TextView nameText, TextView newButton, TextView orderEdit,
        ComposeView rowMultilineList, TextView saveAsButton, TextView saveButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.bgView = bgView;
        this.clearButton = clearButton;
        this.close = close;
        this.deleteButton = deleteButton;
        this.insertButton = insertButton;
        this.listArrowLeft = listArrowLeft;
        this.listArrowRight = listArrowRight;
        this.listIndex = listIndex;
        this.loadButton = loadButton;
        this.nameText = nameText;
        this.newButton = newButton;
        this.orderEdit = orderEdit;
        this.rowMultilineList = rowMultilineList;
        this.saveAsButton = saveAsButton;
        this.saveButton = saveButton;
        this.title = title;
    }

    /**
     * Abstract so the subclass chooses which dirty bits and rebinds a change causes.
     */
    public abstract void setParam(@Nullable KeyboardParam param);

    @Nullable
    public KeyboardParam getParam() {
        return mParam;
    }

    public abstract void setItem(int item);

    public int getItem() {
        return mItem;
    }

    public abstract void setSequenceParamWrapper(@Nullable SequenceParamWrapper sequenceParamWrapper);

    @Nullable
    public SequenceParamWrapper getSequenceParamWrapper() {
        return mSequenceParamWrapper;
    }

    /**
     * attachToRoot has the LayoutInflater meaning: when true, the inflated tree is added to root.
     */
    @NonNull
    public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_seq_wave_form and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<DialogSeqWaveFormBinding>inflateInternal(inflater, R.layout.dialog_seq_wave_form, root, attachToRoot, component);
    }

    /**
     * With no parent, the root element's layout parameters are not resolved against a container.
     */
    @NonNull
    public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSeqWaveFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSeqWaveFormBinding>inflateInternal(inflater, R.layout.dialog_seq_wave_form, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogSeqWaveFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSeqWaveFormBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from dialog_seq_wave_form, the layout id passed for
        // the lookup.
        return (DialogSeqWaveFormBinding)bind(component, view, R.layout.dialog_seq_wave_form);
    }
}
