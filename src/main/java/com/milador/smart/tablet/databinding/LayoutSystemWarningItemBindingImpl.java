/*
 * Fills the warning item's text views from a SystemWarningViewData. setViewData stores the object,
 * registers it for change callbacks at slot 0 and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. A rebind then runs executeBindings, which takes and clears the bits, reads the message and
 * creation date, converts the date from one DateTimeUtil pattern to another, and writes both
 * strings to tvMsg and tvTime. mDirtyFlags is only read or changed while holding the instance
 * lock, so a change flagged during a rebind is not lost.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.widget.warning.SystemWarningViewData;
import com.library.utils.DateTimeUtil;

public class LayoutSystemWarningItemBindingImpl extends LayoutSystemWarningItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With both null, mapBindings fills the three binding slots itself, with no included layouts
    // and no views found by id alone.
    sViewsWithIds = null;
  }

  public LayoutSystemWarningItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of view slots; the private constructor reads them as 0 step layout, 1
    // message, 2 time.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutSystemWarningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed fields, matching the single updateRegistration slot 0 used for
    // viewData.
    super(bindingComponent, root, 1
        , (com.milador.smart.tablet.widget.step.StepLinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing the tags removes the markers mapBindings used to find these views, so the views'
    // tags are free again.
    this.slayoutStep.setTag(null);
    this.tvMsg.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Ensures the first pass writes text even if setViewData is never called; with viewData null
    // both views receive the null-derived values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x2 still falls inside the 0x3 mask that executeBindings
        // tests.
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
    // Any id other than 9 returns false, telling the caller this binding has no such variable.
    boolean variableSet = true;
    // 9 is the id of the viewData variable
    if (9 == variableId) {
      setViewData((SystemWarningViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable SystemWarningViewData ViewData) {
    // Moves the slot-0 observer from the previous viewData to this one, so its later changes
    // arrive through onFieldChange with localFieldId 0.
    updateRegistration(0, ViewData);
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells callbacks registered on this binding that property 9, viewData, has changed.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewData((SystemWarningViewData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewData(SystemWarningViewData ViewData, int fieldId) {
    // Only fieldId 0, the id for "all properties changed", triggers a rebind; a change to one
    // named property returns false and leaves the views as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a bit set after this point survives and
      // causes a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataCreateDate = null;
    com.milador.smart.tablet.widget.warning.SystemWarningViewData viewData = mViewData;
    java.lang.String viewDataCreateDateAndViewDataOutTimeType = null;
    java.lang.String viewDataMessage = null;
    java.lang.String viewDataMessageInTimeType = null;

    // Either bit, a new viewData (0x1) or a full invalidation (0x2), makes every value be
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        // format in which the creation date is stored
        viewDataMessageInTimeType = DateTimeUtil.TIME_TYPE_1;
        // format in which the creation date is shown
        viewDataCreateDateAndViewDataOutTimeType = DateTimeUtil.TIME_TYPE_8;
        // Keeps the observer on the same object whose fields are about to be read.
        updateRegistration(0, viewData);

        if (viewData != null) {
          // read viewData.createDate
          viewDataCreateDate = viewData.getCreateDate();
          // read viewData.message
          viewDataMessage = viewData.getMessage();
        }

        // convert the creation date to the display format
        viewDataCreateDate = DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(viewDataCreateDate, viewDataMessageInTimeType), true, viewDataCreateDateAndViewDataOutTimeType);
    }
    // Same mask as above, so the text views are touched only when a recompute took place.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMessage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewDataCreateDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): null
    flag mapping end*/
}
