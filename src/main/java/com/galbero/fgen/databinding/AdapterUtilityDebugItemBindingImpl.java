/*
 * Builds the debug item binding from a root view. mapBindings collects 18 views, the root
 * ConstraintLayout plus 17 views with ids, into an array, and the constructor hands them to the
 * superclass by slot index. Pending work is tracked in mDirtyFlags, which is read and written
 * under synchronized(this). invalidateAll sets a flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether any flag is set. The layout has no expressions
 * or observed fields, so a rebind only resets the flags.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.R;

public class AdapterUtilityDebugItemBindingImpl extends AdapterUtilityDebugItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view's resource id to its slot in the bindings array. The slot numbers must match
    // the indices read in the private constructor: for example, R.id.export_logs_button maps to
    // 10, bindings[10] is read, and it becomes exportLogsButton. Changing a number here without
    // changing the matching cast puts the wrong view into a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.debug_dialog_title, 1);
    sViewsWithIds.put(R.id.debug_dialog_switch, 2);
    sViewsWithIds.put(R.id.rendering_time_title, 3);
    sViewsWithIds.put(R.id.rendering_time_switch, 4);
    sViewsWithIds.put(R.id.startup_process_title, 5);
    sViewsWithIds.put(R.id.startup_process_switch, 6);
    sViewsWithIds.put(R.id.last_commit_id_title, 7);
    sViewsWithIds.put(R.id.last_commit_id_text, 8);
    sViewsWithIds.put(R.id.export_logs_title, 9);
    sViewsWithIds.put(R.id.export_logs_button, 10);
    sViewsWithIds.put(R.id.hdmi_title, 11);
    sViewsWithIds.put(R.id.hdmiSpinner, 12);
    sViewsWithIds.put(R.id.hdmi_color_title, 13);
    sViewsWithIds.put(R.id.hdmiColorSpinner, 14);
    sViewsWithIds.put(R.id.fan_speed_title, 15);
    sViewsWithIds.put(R.id.fan_speed_Edit, 16);
    sViewsWithIds.put(R.id.fanSpeedSpinner, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AdapterUtilityDebugItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the array size: slot 0 holds the root and slots 1 to 17 hold the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AdapterUtilityDebugItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not slot order. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
      , (androidx.compose.ui.platform.ComposeView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.Button) bindings[10]
      , (android.widget.TextView) bindings[9]
      , (androidx.compose.ui.platform.ComposeView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (androidx.compose.ui.platform.ComposeView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (androidx.compose.ui.platform.ComposeView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (androidx.compose.ui.platform.ComposeView) bindings[6]
      , (android.widget.TextView) bindings[5]
      );
    // Slot 0 is the layout root. After its tag is cleared, setRootTag records this binding on the
    // root view so the binding can be found again from that view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because any non-zero value counts as pending. Setting it under
        // the lock keeps it consistent with executeBindings on another thread.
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
      return false;
    }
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
    // No expressions are bound to views, so a rebind only marks the binding clean.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
