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
import com.milador.smart.tablet.widget.step.StepBloodOxygenItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

/**
 * 血氧步骤. Binds one blood oxygen record: the measuring time, the SpO2 and pulse values, each red
 * when its state code is not normal, and the joined status text.
 */
public class LayoutHealthStepBloodoxygenItemBindingImpl extends LayoutHealthStepBloodoxygenItemBinding {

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
   private final TextView mboundView4;
   /**
    * All bits start set so that the first executeBindings pass fills every view.
    */
   private long mDirtyFlags = -1L;

   public LayoutHealthStepBloodoxygenItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private LayoutHealthStepBloodoxygenItemBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      // There is one observable field: viewData, as local field 0.
      super(bindingComponent, root, 1
            , (StepLinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
      this.mboundView4 = (TextView) bindings[4];
      this.mboundView4.setTag(null);
      this.slayoutStep.setTag(null);
      this.tvPr.setTag(null);
      this.tvSpo.setTag(null);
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
         setViewData((StepBloodOxygenItemViewData) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setViewData(@Nullable StepBloodOxygenItemViewData viewData) {
      // Moves the change listener on field 0 to the new object before the new object is stored.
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
      switch (localFieldId) {
         case 0:
            return onChangeViewData((StepBloodOxygenItemViewData) object, fieldId);
      }
      return false;
   }

   private boolean onChangeViewData(StepBloodOxygenItemViewData ViewData, int fieldId) {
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
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      StepBloodOxygenItemViewData viewData = this.viewData;

      String timeText = null;
      String spoText = null;
      String prText = null;
      String statusMsg = null;
      int spoTextColor = 0;
      int prTextColor = 0;

      if ((dirtyFlags & 0x3L) != 0) {
         String reportDate = null;
         String bloodExygen = null;
         String pulseRate = null;
         int spoCode = 0;
         int prCode = 0;
         if (viewData != null) {
            // read viewData.reportDate, bloodExygen, pulseRate, the two state codes and statusMsg
            reportDate = viewData.getReportDate();
            bloodExygen = viewData.getBloodExygen();
            pulseRate = viewData.getPulseRate();
            spoCode = viewData.getSpoCode();
            prCode = viewData.getPrCode();
            statusMsg = viewData.getStatusMsg();
         }
         // The report date is parsed with TIME_TYPE_1 and shown with TIME_TYPE_8.
         timeText = DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(reportDate, DateTimeUtil.TIME_TYPE_1), true, DateTimeUtil.TIME_TYPE_8);
         spoText = ("血氧 ") + (bloodExygen) + ("%");
         prText = ("脉率 ") + (pulseRate) + (" 次/分");
         // State code 0 is normal and shown in the text colour; any other code turns the value
         // red.
         spoTextColor = getColorFromResource(this.tvSpo, spoCode == 0 ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
         prTextColor = getColorFromResource(this.tvPr, prCode == 0 ? R.color.rgb_3C3D49 : R.color.rgb_F54442);
      }

      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.mboundView4, statusMsg);
         TextViewBindingAdapter.setText(this.tvPr, prText);
         this.tvPr.setTextColor(prTextColor);
         TextViewBindingAdapter.setText(this.tvSpo, spoText);
         this.tvSpo.setTextColor(spoTextColor);
         TextViewBindingAdapter.setText(this.tvTime, timeText);
      }
   }
   /* flag mapping
       flag 0 (0x1L): viewData
       flag 1 (0x2L): null
   flag mapping end*/
}
