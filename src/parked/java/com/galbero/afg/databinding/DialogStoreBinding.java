/*
 * Declares the typed view holder for the store dialog layout. It holds final references to its
 * ImageViews, Buttons, TextViews, plain Views, a ConstraintLayout and a RecyclerView, plus one
 * bindable ObservableInt count. The static inflate and bind helpers give R.layout.dialog_store and
 * a binding component to ViewDataBinding, which creates the concrete subclass and passes every
 * view it finds to the protected constructor. The subclass uses count to switch the visibility of
 * the empty text and the selectAll image; callers drive all other views through the public fields.
 */
package com.galbero.afg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.afg.R;

public abstract class DialogStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backward;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button copy;

  @NonNull
  public final Button createFile;

  @NonNull
  public final Button createFolder;

  @NonNull
  public final TextView currentPath;

  @NonNull
  public final Button cut;

  @NonNull
  public final Button delete;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView fileRecycler;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final View leftBgView;

  @NonNull
  public final Button lic;

  @NonNull
  public final Button load;

  @NonNull
  public final TextView loading;

  @NonNull
  public final Button paste;

  @NonNull
  public final Button rename;

  @NonNull
  public final Button save;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final ImageView selectCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button update;

  /**
   * Held as an ObservableInt so the subclass can register for its changes. getCount returns the
   * same instance, and it is null until setCount runs.
   */
  @Bindable
  protected ObservableInt mCount;

  /**
   * Twenty-five views arrive in declaration order, and each one goes to the field of the same
   * name. A reordered argument list would still compile if the types matched, for example two
   * Buttons, and would wire the wrong views.
   */
  protected DialogStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backward, ConstraintLayout bottomLayout, Button cancel, ImageView close, Button copy,
      Button createFile, Button createFolder, TextView currentPath, Button cut, Button delete,
      View dividingLine, TextView empty, RecyclerView fileRecycler, ImageView forward,
      View leftBgView, Button lic, Button load, TextView loading, Button paste, Button rename,
      Button save, ImageView selectAll, ImageView selectCancel, TextView title, Button update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backward = backward;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.close = close;
    this.copy = copy;
    this.createFile = createFile;
    this.createFolder = createFolder;
    this.currentPath = currentPath;
    this.cut = cut;
    this.delete = delete;
    this.dividingLine = dividingLine;
    this.empty = empty;
    this.fileRecycler = fileRecycler;
    this.forward = forward;
    this.leftBgView = leftBgView;
    this.lic = lic;
    this.load = load;
    this.loading = loading;
    this.paste = paste;
    this.rename = rename;
    this.save = save;
    this.selectAll = selectAll;
    this.selectCancel = selectCancel;
    this.title = title;
    this.update = update;
  }

  /**
   * Implemented by the subclass, which also registers the value for change callbacks and schedules
   * a rebind.
   */
  public abstract void setCount(@Nullable ObservableInt count);

  @Nullable
  public ObservableInt getCount() {
    return mCount;
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<DialogStoreBinding>inflateInternal(inflater, R.layout.dialog_store, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root to a dialog or parent.
    return ViewDataBinding.<DialogStoreBinding>inflateInternal(inflater, R.layout.dialog_store, null, false, component);
  }

  public static DialogStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from dialog_store; the cast fails if the
    // view came from another layout.
    return (DialogStoreBinding)bind(component, view, R.layout.dialog_store);
  }
}
