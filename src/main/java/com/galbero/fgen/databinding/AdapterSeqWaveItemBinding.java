/*
 * Gives typed access to one row of the adapter_seq_wave_item layout: a LinearLayout and seven
 * TextViews. The row declares no bindable variables, so callers set the text of each view directly
 * through these final fields. Every static factory ends in inflateInternal or bind with
 * R.layout.adapter_seq_wave_item. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class AdapterSeqWaveItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView event;

  @NonNull
  public final TextView goTo;

  @NonNull
  public final TextView length;

  /**
   * The concrete subclass fills this from slot 0, the row's root view.
   */
  @NonNull
  public final LinearLayout llSeq;

  @NonNull
  public final TextView loop;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView wait;

  @NonNull
  public final TextView wave;

  /**
   * The view arguments must follow the declared order, because each one is stored unchanged in the
   * field of the same name.
   */
  protected AdapterSeqWaveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView event, TextView goTo, TextView length, LinearLayout llSeq, TextView loop, TextView sn,
      TextView wait, TextView wave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event = event;
    this.goTo = goTo;
    this.length = length;
    this.llSeq = llSeq;
    this.loop = loop;
    this.sn = sn;
    this.wait = wait;
    this.wave = wave;
  }

  @NonNull
  public static AdapterSeqWaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, the parent only supplies
    // layout parameters, which suits creating a list row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSeqWaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_seq_wave_item and returns its binding.
    return ViewDataBinding.<AdapterSeqWaveItemBinding>inflateInternal(inflater, R.layout.adapter_seq_wave_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSeqWaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSeqWaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the row detached for the caller to add.
    return ViewDataBinding.<AdapterSeqWaveItemBinding>inflateInternal(inflater, R.layout.adapter_seq_wave_item, null, false, component);
  }

  public static AdapterSeqWaveItemBinding bind(@NonNull View view) {
    // Uses the default component; view should be the root of an adapter_seq_wave_item row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSeqWaveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the lookup builds for the view; the result is then cast to
    // this type.
    return (AdapterSeqWaveItemBinding)bind(component, view, R.layout.adapter_seq_wave_item);
  }
}
