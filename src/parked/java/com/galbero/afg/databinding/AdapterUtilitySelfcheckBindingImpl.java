/*
 * Concrete binding for adapter_utility_selfcheck with no variables or expressions. The constructor
 * collects the twelve id-bearing views plus the root, hands them to the parent and then marks
 * itself dirty. A rebind only clears the dirty flags, so it never changes any view.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.R;

public class AdapterUtilitySelfcheckBindingImpl extends AdapterUtilitySelfcheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root layout, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.keycheck_layout, 1);
    sViewsWithIds.put(R.id.tv_keyboard_check, 2);
    sViewsWithIds.put(R.id.imageView12, 3);
    sViewsWithIds.put(R.id.touch_layout, 4);
    sViewsWithIds.put(R.id.tv_touch_test, 5);
    sViewsWithIds.put(R.id.imageView11, 6);
    sViewsWithIds.put(R.id.screen_layout, 7);
    sViewsWithIds.put(R.id.tv_screen_test, 8);
    sViewsWithIds.put(R.id.imageView13, 9);
    sViewsWithIds.put(R.id.board_layout, 10);
    sViewsWithIds.put(R.id.tv_board_test, 11);
    sViewsWithIds.put(R.id.imageView15, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public AdapterUtilitySelfcheckBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count: the root at 0 plus the twelve ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AdapterUtilitySelfcheckBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read by the numbers in sViewsWithIds: board_layout was put at 10, so bindings[10]
    // becomes boardLayout. Any change to the id map must be mirrored in these indexes.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root view, then setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending, and 0x1 is the only bit this class sets.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flags is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
