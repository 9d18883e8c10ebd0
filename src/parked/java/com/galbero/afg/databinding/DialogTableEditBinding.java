/*
 * Declares the typed view holder for the table-edit dialog. It holds a background view, an
 * ImageView, three TextViews and a ComposeView kept in the field tableRecycler, plus three
 * bindable variables of types KeyboardParam, ContParam and ContParamWrapper. The static inflate
 * and bind helpers pass R.layout.dialog_table_edit and a binding component to ViewDataBinding,
 * which creates the concrete subclass and hands the views it finds to the protected constructor.
 * Each variable has its own abstract setter and a getter that returns the stored field.
 */
package com.galbero.afg.databinding;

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

import com.galbero.afg.R;
import com.galbero.afg.data.cont.ContParam;
import com.galbero.afg.data.cont.ContParamWrapper;
import com.galbero.afg.dialog.keyboard.KeyboardParam;

public abstract class DialogTableEditBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView snEdit;

  @NonNull
  public final TextView snText;

  /**
   * Typed as ComposeView, so its content is set through Compose, not through a RecyclerView
   * adapter.
   */
  @NonNull
  public final ComposeView tableRecycler;

  @NonNull
  public final TextView title;

  /**
   * The three protected variable fields are written only by the subclass setters and start null;
   * each getter returns its field unchanged.
   */
  @Bindable
  protected KeyboardParam mParam;

  @Bindable
  protected ContParam mContParam;

  @Bindable
  protected ContParamWrapper mContParamWrapper;

  /**
   * Views are stored in the order given. Two of the three TextView arguments swapped by a caller
   * would still compile and bind the wrong views.
   */
  protected DialogTableEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, TextView snEdit, TextView snText,
      ComposeView tableRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.snEdit = snEdit;
    this.snText = snText;
    this.tableRecycler = tableRecycler;
    this.title = title;
  }

  public abstract void setParam(@Nullable KeyboardParam param);

  @Nullable
  public KeyboardParam getParam() {
    return mParam;
  }

  public abstract void setContParam(@Nullable ContParam contParam);

  @Nullable
  public ContParam getContParam() {
    return mContParam;
  }

  public abstract void setContParamWrapper(@Nullable ContParamWrapper contParamWrapper);

  @Nullable
  public ContParamWrapper getContParamWrapper() {
    return mContParamWrapper;
  }

  @NonNull
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the tree is added to it only when attachToRoot is true and root
    // is non-null.
    return ViewDataBinding.<DialogTableEditBinding>inflateInternal(inflater, R.layout.dialog_table_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the returned
    // root itself.
    return ViewDataBinding.<DialogTableEditBinding>inflateInternal(inflater, R.layout.dialog_table_edit, null, false, component);
  }

  public static DialogTableEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTableEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_table_edit.
    return (DialogTableEditBinding)bind(component, view, R.layout.dialog_table_edit);
  }
}
