/*
 * Gives typed access to the views of the dialog_board_test layout: a title with a close button, a
 * background view, a ComposeView for the test content, two dividers and eight further labels. The
 * class declares no bindable variables, so the binding only exposes views and writes nothing to
 * them. The inflate overloads build a new tree from R.layout.dialog_board_test, and bind wraps a
 * tree already inflated from it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public abstract class DialogBoardTestBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ComposeView boardTestContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Field names follow the view ids in the layout. The numbers in names such as textView14 or
   * divider5 are part of those ids, not counts or positions.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvItemValue;

  @NonNull
  public final TextView tvSelfRange;

  @NonNull
  public final TextView tvSelfTestItem;

  /**
   * Parameters come in field-name order, which differs from the order the views are found in the
   * layout. A subclass must map each lookup slot to the right parameter, and nine of them are
   * TextView, so a swap between those would still compile.
   */
  protected DialogBoardTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ComposeView boardTestContent, ImageView close, View divider5, View divider6,
      TextView textView14, TextView textView48, TextView textView52, TextView textView57,
      TextView textView59, TextView title, TextView tvItemValue, TextView tvSelfRange,
      TextView tvSelfTestItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.boardTestContent = boardTestContent;
    this.close = close;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.textView14 = textView14;
    this.textView48 = textView48;
    this.textView52 = textView52;
    this.textView57 = textView57;
    this.textView59 = textView59;
    this.title = title;
    this.tvItemValue = tvItemValue;
    this.tvSelfRange = tvSelfRange;
    this.tvSelfTestItem = tvSelfTestItem;
  }

  @NonNull
  public static DialogBoardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBoardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its generated binding. When root is null, attachToRoot has
    // no effect.
    return ViewDataBinding.<DialogBoardTestBinding>inflateInternal(inflater, R.layout.dialog_board_test, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBoardTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBoardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBoardTestBinding>inflateInternal(inflater, R.layout.dialog_board_test, null, false, component);
  }

  /**
   * For a view already inflated from dialog_board_test, using the default binding component.
   */
  public static DialogBoardTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoardTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBoardTestBinding)bind(component, view, R.layout.dialog_board_test);
  }
}
