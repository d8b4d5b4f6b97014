/*
 * Copies a TrackHistoryItemViewData's message and creation time into two text views. setViewData
 * stores the object, observes it at slot 0 and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the instance lock and, if either was set, writes
 * msgText and createTime to the views as they are. When viewData is null, both views receive null.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.widget.life.TrackHistoryItemViewData;

public class LayoutTrackHistoryItemBindingImpl extends LayoutTrackHistoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With both null, mapBindings fills all three slots itself, with no includes and no views
    // found by id alone.
    sViewsWithIds = null;
  }

  public LayoutTrackHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots; the private constructor reads slot 1 as the time view and slot 2 as the message
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutTrackHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The message view is slot 2 and the time view is slot 1, which is the reverse of the warning
    // item's order, so the parent arguments are not in slot order.
    super(bindingComponent, root, 1
        , (com.milador.smart.tablet.widget.step.StepLinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.slayoutStep.setTag(null);
    this.tvMsg.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass runs even before setViewData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, and 0x2 still falls within the 0x3 mask tested during binding.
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
    // Ids other than 9 return false, telling the caller the variable is unknown here.
    boolean variableSet = true;
    // 9 is the id of the viewData variable
    if (9 == variableId) {
      setViewData((TrackHistoryItemViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable TrackHistoryItemViewData ViewData) {
    // Moves the slot-0 observer from the old viewData to the new one, so its changes come back
    // through onFieldChange.
    updateRegistration(0, ViewData);
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells callbacks on this binding that viewData (id 9) was replaced.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewData((TrackHistoryItemViewData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewData(TrackHistoryItemViewData ViewData, int fieldId) {
    // Only fieldId 0, meaning all properties changed, forces a rebind; changes to single named
    // properties are ignored.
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
      // Copying and clearing together under the lock keeps bits set later for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewDataMsgText = null;
    com.milador.smart.tablet.widget.life.TrackHistoryItemViewData viewData = mViewData;
    java.lang.String viewDataCreateTime = null;

    // Unlike the warning item, the time string is not reformatted; createTime is shown exactly as
    // the view data returns it.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewData != null) {
          // read viewData.msgText
          viewDataMsgText = viewData.getMsgText();
          // read viewData.createTime
          viewDataCreateTime = viewData.getCreateTime();
        }
    }
    // Views are written only when bit 0x1 or 0x2 was set.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewDataCreateTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData
      flag 1 (0x2L): null
    flag mapping end*/
}
