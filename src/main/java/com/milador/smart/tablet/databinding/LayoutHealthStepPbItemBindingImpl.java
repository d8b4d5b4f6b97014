/*
 * Fills a blood pressure step item from a StepPbItemViewData. A new object arrives through
 * setViewData or setVariable id 9, is observed as local field 0 and marks bit 0x1. A whole-object
 * change from it marks the same bit, and invalidateAll marks 0x2. executeBindings then takes the
 * bits, reads the date, the systolic and diastolic pressures, the pulse, three state codes and the
 * status message, and writes four texts, three colours and the status into six tagged views. Each
 * colour is chosen from its own code, so one value can be red while the others stay normal.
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
import com.milador.smart.tablet.widget.step.StepPbItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

/**
 * 血压步骤. Binds one blood pressure record: the time, the systolic and diastolic pressures and
 * the pulse, each red when its state code is not normal, and the joined status text.
 */
public class LayoutHealthStepPbItemBindingImpl extends LayoutHealthStepPbItemBinding {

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
   private final TextView mboundView5;
   /**
    * Begins with all bits set, so a binding is pending from creation; invalidateAll in the
    * constructor then resets the value to exactly 0x2.
    */
   private long mDirtyFlags = -1L;

   public LayoutHealthStepPbItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
      // Six tagged views: 0 the root layout, 1 time, 2 systolic, 3 diastolic, 4 heart rate, 5
      // status.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private LayoutHealthStepPbItemBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      // The views are passed in the order the base constructor takes them, not in index order, so
      // tvTime at index 1 comes last.
      super(bindingComponent, root, 1
            , (StepLinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
      // The status text at index 5 is not passed to the base class and is kept only in this
      // subclass.
      this.mboundView5 = (TextView) bindings[5];
      this.mboundView5.setTag(null);
      this.slayoutStep.setTag(null);
      this.tvContraction.setTag(null);
      this.tvDiastolic.setTag(null);
      this.tvHeartRate.setTag(null);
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
         setViewData((StepPbItemViewData) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setViewData(@Nullable StepPbItemViewData viewData) {
      // Moves observation to the new object, so only its later changes mark bit 0x1.
      updateRegistration(0, viewData);
      this.viewData = viewData;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the only observed field, so other slot ids report no change.
      switch (localFieldId) {
         case 0:
            return onChangeViewData((StepPbItemViewData) object, fieldId);
      }
      return false;
   }

   private boolean onChangeViewData(StepPbItemViewData ViewData, int fieldId) {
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
      // The snapshot and the reset happen together under the lock, so a change arriving while
      // views are written sets new bits for another pass.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      StepPbItemViewData viewData = this.viewData;

      String timeText = null;
      String contractionText = null;
      String diastolicText = null;
      String heartRateText = null;
      String statusMsg = null;
      int contractionTextColor = 0;
      int diastolicTextColor = 0;
      int heartRateTextColor = 0;

      // A null viewData leaves all three codes at 0, so every value takes the normal colour, and a
      // null statusMsg clears the status view.
      if ((dirtyFlags & 0x3L) != 0) {
         String reportDate = null;
         String bloodPressureSys = null;
         String bloodPressureDia = null;
         String pulseRate = null;
         int hbpCode = 0;
         int lbpCode = 0;
         int prCode = 0;
         if (viewData != null) {
            // read viewData.reportDate, the two pressures, the pulse, their state codes and
            // statusMsg
            reportDate = viewData.getReportDate();
            bloodPressureSys = viewData.getBloodPressureSys();
            bloodPressureDia = viewData.getBloodPressureDia();
            pulseRate = viewData.getPulseRate();
            hbpCode = viewData.getHbpCode();
            lbpCode = viewData.getLbpCode();
            prCode = viewData.getPrCode();
            statusMsg = viewData.getStatusMsg();
         }
         // reportDate is read with the format constant TIME_TYPE_1 and redisplayed with
         // TIME_TYPE_8 through DateTimeUtil.
         timeText = DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(reportDate, DateTimeUtil.TIME_TYPE_1), true, DateTimeUtil.TIME_TYPE_8);
         contractionText = ("收缩压 ") + (bloodPressureSys) + (" mmHg");
         diastolicText = ("舒张压 ") + (bloodPressureDia) + (" mmHg");
         // The heart-rate line shows pulseRate and is coloured by prCode; there is no separate
         // heart-rate code.
         heartRateText = ("心率 ") + (pulseRate) + (" 次/分");
         // State code 0 is normal; any other code turns that value red.
         contractionTextColor = getColorFromResource(this.tvContraction, hbpCode == 0 ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
         // For example, hbpCode 1, lbpCode 0 and prCode 0 with pressures "150" and "85" give "收缩压
         // 150 mmHg" in R.color.rgb_F54442, while "舒张压 85 mmHg" and the heart-rate line stay in
         // R.color.rgb_3C3D49.
         diastolicTextColor = getColorFromResource(this.tvDiastolic, lbpCode == 0 ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
         heartRateTextColor = getColorFromResource(this.tvHeartRate, prCode == 0 ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
      }

      // Same mask as the block above, so the views receive only freshly computed values.
      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.mboundView5, statusMsg);
         TextViewBindingAdapter.setText(this.tvContraction, contractionText);
         this.tvContraction.setTextColor(contractionTextColor);
         TextViewBindingAdapter.setText(this.tvDiastolic, diastolicText);
         this.tvDiastolic.setTextColor(diastolicTextColor);
         TextViewBindingAdapter.setText(this.tvHeartRate, heartRateText);
         this.tvHeartRate.setTextColor(heartRateTextColor);
         TextViewBindingAdapter.setText(this.tvTime, timeText);
      }
   }
   /* flag mapping
       flag 0 (0x1L): viewData
       flag 1 (0x2L): null
   flag mapping end*/
}
