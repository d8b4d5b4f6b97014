/*
 * Builds the top-bar binding by finding the twelve toolbar views by id and passing them, with the
 * root LinearLayout, to the parent's fields. No variables or observed objects exist, so
 * setVariable, onFieldChange and executeBindings do no view work. The single dirty bit only lets
 * hasPendingBindings report a pending pass until executeBindings clears it.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class LayoutTopBarBindingImpl extends LayoutTopBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id is given the slot where mapBindings stores its view; for example
    // R.id.tv_toolbar_title goes to slot 3, which the constructor hands on as tvToolbarTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_toolbar_cancel, 1);
    sViewsWithIds.put(R.id.iv_toolbar_back, 2);
    sViewsWithIds.put(R.id.tv_toolbar_title, 3);
    sViewsWithIds.put(R.id.tv_toolbar_commit, 4);
    sViewsWithIds.put(R.id.tv_toolbar_publish, 5);
    sViewsWithIds.put(R.id.tv_toolbar_delete, 6);
    sViewsWithIds.put(R.id.iv_toolbar_more, 7);
    sViewsWithIds.put(R.id.iv_toolbar_setting, 8);
    sViewsWithIds.put(R.id.iv_toolbar_calendar, 9);
    sViewsWithIds.put(R.id.iv_toolbar_delete, 10);
    sViewsWithIds.put(R.id.iv_toolbar_safe_area, 11);
    sViewsWithIds.put(R.id.iv_toolbar_emergency_phone, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: slot 0 for the root plus twelve id-mapped views in slots 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LayoutTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields. Arguments follow the parent's parameter order, not the slot order:
    // bindings[2] is back and bindings[9] is calendar, and a new id entry needs a matching
    // argument placed here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // The root LinearLayout is kept only here and never exposed; clearing its tag removes the
    // binding marker.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, so any pending pass shows up as a nonzero value.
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
    // Returns true for every id and ignores the value, since this binding holds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so the switch has no cases and every change report
    // returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Only clears the flags; there are no expressions to evaluate or views to update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
