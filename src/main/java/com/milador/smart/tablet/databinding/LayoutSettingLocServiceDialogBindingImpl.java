/*
 * Concrete binding for the location-service dialog layout: it finds its views once, then copies
 * the title and message strings into two TextViews. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose bits were set. Bit 0x4 is the invalidate-all bit
 * set during construction, so the first pass writes both texts even while they are null. Nothing
 * is observed for changes, so text updates only through the setters or setVariable.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class LayoutSettingLocServiceDialogBindingImpl extends LayoutSettingLocServiceDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the two view ids that carry no bound expression to their slots, 3 and 4, in the array
   * that mapBindings fills.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_positive, 3);
    sViewsWithIds.put(R.id.tv_negative, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Shows the title; it has no id, so this binding reaches it only through slot 1.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  public LayoutSettingLocServiceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 the title view, 2 the message view, and 3 and 4 the id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutSettingLocServiceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] becomes tvMessage, [4] tvNegative and [3] tvPositive, matching the slots
    // recorded in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view, so it does not stay on the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvMessage.setTag(null);
    // Stores this binding on the root view so later lookups on that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending title or message bits, but 0x4 is included in both
        // checks in executeBindings, so both views still update.
        mDirtyFlags = 0x4L;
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
    // Any id other than these two returns false, telling the caller this layout has no such
    // variable.
    if (8 == variableId) {
      setTitle((String) variable);
    }
    else if (20 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to read and clear the flags, so a bit
      // set during a pass survives for the next one.
      mDirtyFlags |= 0x1L;
    }
      notifyPropertyChanged(8);
      super.requestRebind();
  }
  public void setMessage(@Nullable String Message) {
    this.message = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
      notifyPropertyChanged(20);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing in one locked step means a setter that runs after this point marks
        // the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String message = this.message;

    // 0x5 is the title bit or the invalidate-all bit. For example, after only setMessage the flags
    // are 0x2: 0x2 & 0x5 is 0, so the title keeps its text, while 0x2 & 0x6 is nonzero, so the
    // message updates.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): message
      flag 2 (0x4L): null
    flag mapping end*/
}
