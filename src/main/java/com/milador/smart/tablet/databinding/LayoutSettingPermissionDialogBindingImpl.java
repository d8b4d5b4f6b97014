/*
 * Concrete binding for the permission-dialog layout that writes one string, message, into
 * tvMessage. setMessage stores the value, sets bit 0x1 and requests a rebind. invalidateAll, run
 * once by the constructor, sets bit 0x2. executeBindings swaps the flags to zero under the lock
 * and then applies the text, so a pass with either bit set refreshes the message, including to
 * null. No observable fields are tracked.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class LayoutSettingPermissionDialogBindingImpl extends LayoutSettingPermissionDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Here tv_negative takes slot 2 and tv_positive slot 3, while the message view sits in slot 1.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_negative, 2);
    sViewsWithIds.put(R.id.tv_positive, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutSettingPermissionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the message view at 1, and the two id-mapped views at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutSettingPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Drops the tag mapBindings relied on to locate the message view now that it is held in a
    // field.
    this.tvMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything stale; with only one bound view, it has the same effect as the
        // message bit.
        mDirtyFlags = 0x2L;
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
    // Only the message variable is known here; every other id leaves the binding unchanged and
    // returns false.
    if (20 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessage(@Nullable String Message) {
    this.message = Message;
    synchronized(this) {
      // Taken under the lock so it cannot interleave with executeBindings clearing the flags.
      mDirtyFlags |= 0x1L;
    }
      notifyPropertyChanged(20);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String message = this.message;

    // 0x3 covers both defined bits, so any pending change, whether a new message or a full
    // invalidate, rewrites tvMessage.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/
}
