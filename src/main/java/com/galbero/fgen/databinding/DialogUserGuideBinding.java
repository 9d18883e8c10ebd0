/*
 * Holds the views of the user-guide dialog, including a PDFView from the barteksc PDF viewer
 * library, and provides inflate and bind factories for R.layout.dialog_user_guide. The factories
 * without a component argument use DataBindingUtil.getDefaultComponent and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. No variables are bound, so
 * callers set the title and load a document into pdfViewer through the public fields.
 */
package com.galbero.fgen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.galbero.fgen.R;

public abstract class DialogUserGuideBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final TextView title;

  /**
   * title is a TextView and therefore also fits the View parameter bgView, so a swapped call still
   * compiles; keep arguments in this order.
   */
  protected DialogUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView close, PDFView pdfViewer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.close = close;
    this.pdfViewer = pdfViewer;
    this.title = title;
  }

  @NonNull
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogUserGuideBinding>inflateInternal(inflater, R.layout.dialog_user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogUserGuideBinding>inflateInternal(inflater, R.layout.dialog_user_guide, null, false, component);
  }

  public static DialogUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class registered for R.layout.dialog_user_guide.
    return (DialogUserGuideBinding)bind(component, view, R.layout.dialog_user_guide);
  }
}
