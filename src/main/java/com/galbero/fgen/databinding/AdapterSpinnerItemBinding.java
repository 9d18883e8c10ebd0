/*
 * Gives typed access to the two views of the spinner row layout, adapter_spinner_item: a title
 * text view and the constraint layout around it. The static inflate methods build a new view tree
 * from that layout and return its binding, while bind wraps a view that already exists. Overloads
 * with no component argument fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Every path therefore ends in one inflateInternal or bind call carrying
 * the adapter_spinner_item layout id.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class AdapterSpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  protected AdapterSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSpinnerItemBinding>inflateInternal(inflater, R.layout.adapter_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the returned root has no parent and no layout
    // params from a container, so the caller must add it to a view group.
    return ViewDataBinding.<AdapterSpinnerItemBinding>inflateInternal(inflater, R.layout.adapter_spinner_item, null, false, component);
  }

  public static AdapterSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSpinnerItemBinding)bind(component, view, R.layout.adapter_spinner_item);
  }
}
