/*
 * Fills an ECG step item from a StepEcgItemViewData held in the base-class field mViewData.
 * Setting it through setViewData, or setVariable with id 9, registers the object as observable
 * slot 0, marks bit 0x1 and requests a rebind. A whole-object change reported by the object marks
 * the same bit. executeBindings snapshots the bits, derives the time string, the heart-rate text
 * with its colour and the status text, and writes them to the four-view layout. invalidateAll runs
 * at the end of construction, so there is a first pass with whatever viewData is present, even
 * none.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.utils.DateTimeUtil;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.step.StepEcgItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

/**
 * 心电步骤. Binds one ECG record: the time, the heart rate, red when its state code is not
 * normal, and the heart-rate status.
 */
public class LayoutHealthStepEcgItemBindingImpl extends LayoutHealthStepEcgItemBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      sIncludes = null;
      // Every view is reached through its binding tag, so no id map is needed.
      sViewsWithIds = null;
   }

   // views
   @NonNull
   private final TextView mboundView2;
   @NonNull
   private final TextView mboundView3;
   /**
    * With all bits set at creation, hasPendingBindings stays true until the constructor's
    * invalidateAll replaces the value with 0x2.
    */
   private long mDirtyFlags = -1L;

   public LayoutHealthStepEcgItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
      // The 4 is the number of tagged views: the root step layout at index 0, tvTime at 1, and the
      // heart-rate and status texts at 2 and 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private LayoutHealthStepEcgItemBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 1
            , (StepLinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
      // The heart-rate and status views are held here rather than passed to the base constructor,
      // which receives only the root layout and the time view.
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView3 = (TextView) bindings[3];
      this.mboundView2.setTag(null);
      this.mboundView3.setTag(null);
      this.slayoutStep.setTag(null);
      this.tvTime.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 0x2 means full invalidation and 0x1 means viewData changed.
         mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // 9: variable id of viewData
      if (9 == variableId) {
         setViewData((StepEcgItemViewData) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setViewData(@Nullable StepEcgItemViewData viewData) {
      // Replacing the registration moves the listener from the old object to the new one, and a
      // null argument leaves slot 0 with no observed object.
      updateRegistration(0, viewData);
      this.mViewData = viewData;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0 is observed, so any other slot id falls through to false.
      switch (localFieldId) {
         case 0:
            return onChangeViewData((StepEcgItemViewData) object, fieldId);
      }
      return false;
   }

   private boolean onChangeViewData(StepEcgItemViewData ViewData, int fieldId) {
      // Only a change of the whole object (property id 0) triggers a rebind.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking and zeroing the bits together under the lock keeps a concurrent setViewData from
      // being lost: its bit lands after the snapshot and triggers another pass.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      StepEcgItemViewData viewData = this.mViewData;

      String timeText = null;
      String heartRateText = null;
      String hrStatus = null;
      int heartRateTextColor = 0;

      // Bits 0x1 and 0x2 are the only ones this binding sets, so any pending rebind recomputes all
      // values. A null viewData leaves hrCode at 0 and hrStatus null.
      if ((dirtyFlags & 0x3L) != 0) {
         String reportDate = null;
         String heartRate = null;
         int hrCode = 0;
         if (viewData != null) {
            // read viewData.reportDate, heartRate, hrCode and hrStatus
            reportDate = viewData.getReportDate();
            heartRate = viewData.getHeartRate();
            hrCode = viewData.getHrCode();
            hrStatus = viewData.getHrStatus();
         }
         // The stored date string is read with the format constant TIME_TYPE_1 and shown with
         // TIME_TYPE_8.
         timeText = DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(reportDate, DateTimeUtil.TIME_TYPE_1), true, DateTimeUtil.TIME_TYPE_8);
         // For example, heartRate "65" with hrCode 0 yields "心率 65 次/分" in R.color.rgb_3C3D49,
         // while hrCode 1 keeps the text and switches it to R.color.rgb_F54442.
         heartRateText = ("心率 ") + (heartRate) + (" 次/分");
         // State code 0 is normal; any other code turns the value red.
         heartRateTextColor = getColorFromResource(this.mboundView2, hrCode == 0 ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
      }

      // The mask matches the computation block, so views are never written with the null and zero
      // defaults of an uncomputed pass.
      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.mboundView2, heartRateText);
         this.mboundView2.setTextColor(heartRateTextColor);
         // A null hrStatus sets null text, which leaves the status view empty.
         TextViewBindingAdapter.setText(this.mboundView3, hrStatus);
         TextViewBindingAdapter.setText(this.tvTime, timeText);
      }
   }
   /* flag mapping
       flag 0 (0x1L): viewData
       flag 1 (0x2L): null
   flag mapping end*/
}
