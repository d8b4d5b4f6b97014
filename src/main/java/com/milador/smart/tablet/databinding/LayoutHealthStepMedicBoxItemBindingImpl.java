/*
 * Fills the medicine-box row from a StepMedicBoxItemViewData. yesNo picks the message and its
 * colour, and medicTime becomes the time text. setViewData or a whole-object change notice sets
 * bit 0x1, invalidateAll sets 0x2, and each calls requestRebind. executeBindings then clears the
 * flags under the lock and updates tvMsg and tvTime when either bit was set.
 */
package com.milador.smart.tablet.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.step.StepLinearLayout;
import com.milador.smart.tablet.widget.step.StepMedicBoxItemViewData;
import com.library.utils.DateTimeUtil;

public class LayoutHealthStepMedicBoxItemBindingImpl extends LayoutHealthStepMedicBoxItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // we use the dirty flag to track pending bindings
  private long mDirtyFlags = -1L;

  public LayoutHealthStepMedicBoxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: the StepLinearLayout at index 0 and two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutHealthStepMedicBoxItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 2 becomes tvMsg and index 1 tvTime, which is the reverse of the field order.
    super(bindingComponent, root, 1
        , (StepLinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.slayoutStep.setTag(null);
    this.tvMsg.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x2, which the 0x3 mask in executeBindings treats as a full
   * rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Id 9 is the viewData variable; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewData((StepMedicBoxItemViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Moves the observer to the new object as slot 0, marks 0x1 and schedules a rebind; a null value
   * binds the not-taken state with an empty time.
   */
  @Override
  public void setViewData(@Nullable StepMedicBoxItemViewData ViewData) {
    updateRegistration(0, ViewData);
    this.viewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewData((StepMedicBoxItemViewData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the all-properties notice, dirties the row; changes to single properties are
   * ignored.
   */
  private boolean onChangeViewData(StepMedicBoxItemViewData ViewData, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StepMedicBoxItemViewData viewData = this.viewData;
    // These defaults stay only on a pass that writes nothing.
    int messageColor = 0;
    String message = null;
    long viewDataDirty = dirtyFlags & 0x3L;
    String timeText;

    if (viewDataDirty != 0) {
      String timeFormat = DateTimeUtil.TIME_TYPE_8;
      String medicTimeFormat = DateTimeUtil.TIME_TYPE_7;
      updateRegistration(0, viewData);
      String yesNo;
      String medicTime;
      if (viewData != null) {
        yesNo = viewData.getYesNo();
        medicTime = viewData.getMedicTime();
      }
      else {
        yesNo = null;
        medicTime = null;
      }
      // yesNo should hold an integer string. Null or other text, including the case of a null
      // viewData, falls back to 0 and shows the not-taken state.
      int yesNoValue = 0;
      try {
        yesNoValue = Integer.parseInt(yesNo);
      } catch (NumberFormatException e) {
        yesNoValue = 0;
      }
      // medicTime is parsed with TIME_TYPE_7, then the millis are formatted with TIME_TYPE_8.
      long medicTimeMillis = DateTimeUtil.getTimeMillisecond(medicTime, medicTimeFormat);
      // Only exactly 1 counts as taken: "1" gives str_take_medicine in rgb_3C3D49, while "0", "2"
      // or "yes" give str_not_take_medicine in rgb_F54442.
      boolean taken = yesNoValue == 1;
      timeText = DateTimeUtil.getSimpleNewChatTime(medicTimeMillis, true, timeFormat);
      // These bits only record the branch; nothing later reads them.
      if (viewDataDirty != 0) {
        if (taken) {
          dirtyFlags |= 0x8L | 0x20L;
        }
        else {
          dirtyFlags |= 0x4L | 0x10L;
        }
      }
      int colorRes;
      if (taken) {
        colorRes = R.color.rgb_3C3D49;
      }
      else {
        colorRes = R.color.rgb_F54442;
      }
      messageColor = getColorFromResource(this.tvMsg, colorRes);
      Resources resources = this.tvMsg.getResources();
      int messageRes;
      if (taken) {
        messageRes = R.string.str_take_medicine;
      }
      else {
        messageRes = R.string.str_not_take_medicine;
      }
      message = resources.getString(messageRes);
    }
    else {
      timeText = null;
    }
    // Message text, its colour and the time are written together whenever 0x1 or 0x2 was set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvMsg, message);
      this.tvMsg.setTextColor(messageColor);
      TextViewBindingAdapter.setText(this.tvTime, timeText);
    }
  }
}
