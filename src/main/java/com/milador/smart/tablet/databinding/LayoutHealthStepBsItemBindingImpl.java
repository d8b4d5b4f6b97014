/*
 * Implements the blood-sugar step binding with a dirty-bit mask that is guarded by synchronizing
 * on this. setViewData, invalidateAll and change callbacks from the watched view data (local field
 * 0) only set bits and request a rebind. executeBindings later copies and clears the mask under
 * the lock. It then turns the current StepBsItemViewData into the value text with its color and
 * visibility, the state text with its color, and the time text. Bit 0x1 means the data changed and
 * 0x2 means a full invalidate, so the views are written only when one of them (mask 0x3) is set.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.step.StepBsItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;
import com.library.utils.DateTimeUtil;
import com.milador.mvvm.utils.SafeUnbox;

/**
 * 血糖步骤
 **/
public class LayoutHealthStepBsItemBindingImpl extends LayoutHealthStepBsItemBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Maps layout_content's id to slot 4 of the five-slot view array built in the constructor.
      sViewsWithIds.put(R.id.layout_content, 4);
   }

   // views
   @NonNull
   private final TextView mboundView3;
   /**
    * Starts with every bit set, so the binding counts as pending until invalidateAll in the
    * constructor narrows it to 0x2.
    */
   private long mDirtyFlags = -1L;

   public LayoutHealthStepBsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
      // mapBindings fills five slots: 0 the parent step layout, 1 the time text, 2 the state text,
      // 3 the value text, 4 the content layout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private LayoutHealthStepBsItemBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (StepLinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
      this.mboundView3 = (TextView) bindings[3];
      // The tags that were used to find these views while mapping are cleared.
      this.mboundView3.setTag(null);
      this.slayoutParent.setTag(null);
      this.tvState.setTag(null);
      this.tvTime.setTag(null);
      setRootTag(root);
      // Queues the first full binding; the views stay unset until executeBindings runs.
      invalidateAll();
   }

   /**
    * @return true if the data binding has pending bindings.
    */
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
         // Assigns rather than ORs; any earlier 0x1 bit is lost, but every write path tests 0x1
         // and 0x2 together.
         mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int localFieldId, @Nullable Object mLocalFieldObject) {
      // Returns false for any id other than 9, so callers can tell that the variable does not
      // belong to this layout.
      boolean hasVariableEffect = true;
      // 9: variable id of viewData
      if (9 == localFieldId) {
         setViewData((StepBsItemViewData) mLocalFieldObject);
      } else {
         hasVariableEffect = false;
      }
      return hasVariableEffect;
   }

   @Override
   public void setViewData(@Nullable StepBsItemViewData viewData) {
      // Moves the change listener in slot 0 onto the new view data before the field is replaced.
      updateRegistration(0, viewData);
      this.mViewData = viewData;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object mLocalFieldObject,
       int localFieldCanBeInvalidated) {
      switch (localFieldId) {
         case 0:
            return onChangeViewData((StepBsItemViewData) mLocalFieldObject, localFieldCanBeInvalidated);
      }
      return false;
   }

   private boolean onChangeViewData(StepBsItemViewData ViewData, int localFieldCanBeInvalidated) {
      // Only a change reported with id 0 marks the data dirty and returns true; any other id
      // returns false and adds no dirty bit.
      if (localFieldCanBeInvalidated == 0) {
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
         // Snapshot and reset under the lock, so changes arriving during the write-out set fresh
         // bits and trigger another pass.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      StepBsItemViewData viewData = mViewData;
      boolean stateColorNormal = true;
      int stateTextColor = 0;
      String bloodSugarText;
      boolean noData;
      boolean stateNormal;
      boolean valueVisible;
      String timeText;
      int valueTextColor;
      if ((dirtyFlags & 0x3L) != 0) {
         String reportDateFormat = DateTimeUtil.TIME_TYPE_1;
         String timeFormat = DateTimeUtil.TIME_TYPE_8;
         updateRegistration(0, viewData);
         int stateCode;
         String bloodSugar;
         String reportDate;
         // With no view data the state code falls back to 0, so the item is treated as normal, and
         // a null date and value are passed on to formatting.
         if (viewData != null) {
            stateCode = viewData.getStateCode();
            reportDate = viewData.getReportDate();
            bloodSugar = viewData.getBloodSugar();
         } else {
            reportDate = null;
            bloodSugar = null;
            stateCode = 0;
         }
         //状态码
         int stateCodeValue = SafeUnbox.unbox(Integer.valueOf(stateCode));
         // The report date is parsed with TIME_TYPE_1 into milliseconds, then reformatted with
         // TIME_TYPE_8 for the time text.
         long reportTime = DateTimeUtil.getTimeMillisecond(reportDate, reportDateFormat);
         bloodSugarText = this.mboundView3.getResources().getString(R.string.health_blood_sugar_value, bloodSugar);
         // -1: no data, 0: normal
         noData = stateCodeValue == -1;
         stateNormal = stateCodeValue == 0;
         valueVisible = stateCodeValue != -1;
         timeText = DateTimeUtil.getSimpleNewChatTime(reportTime, true, timeFormat);
         // The bits added below exist only for this pass; only 0x100 (data present) and 0x400
         // (data present and not normal) are read later, to pick the status text.
         if ((dirtyFlags & 0x3L) != 0) {
            if (noData) {
               dirtyFlags |= 0x200L;
            } else {
               dirtyFlags |= 0x100L;
            }
         }
         if ((dirtyFlags & 0x3L) != 0) {
            //步骤为正常还是异常
            if (stateNormal) {
               dirtyFlags |= 0x20L;
               dirtyFlags |= 0x80L;
            } else {
               dirtyFlags |= 0x10L;
               dirtyFlags |= 0x40L;
            }
         }
         if ((dirtyFlags & 0x100L) != 0) {
            dirtyFlags |= stateNormal ? 0x800L : 0x400L;
         }
         // Any code other than 0 colors the value rgb_F54442, including -1, where valueVisible is
         // false.
         if (stateNormal) {
            valueTextColor = getColorFromResource(this.mboundView3, R.color.rgb_3C3D49);
         } else {
            valueTextColor = getColorFromResource(this.mboundView3, R.color.rgb_F54442);
         }
      } else {
         timeText = null;
         bloodSugarText = null;
         valueTextColor = 0;
         valueVisible = false;
         noData = false;
         stateNormal = false;
      }
      if ((dirtyFlags & 0x3L) != 0) {
         // The state color is rgb_3C3D49 for code 0 or -1 and rgb_F54442 otherwise; for example,
         // code 2 gives stateColorNormal = false.
         if (!stateNormal) {
            stateColorNormal = noData;
         }
         if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= stateColorNormal ? 0x8L : 0x4L;
         }
         if (stateColorNormal) {
            stateTextColor = getColorFromResource(this.tvState, R.color.rgb_3C3D49);
         } else {
            stateTextColor = getColorFromResource(this.tvState, R.color.rgb_F54442);
         }
      }
      // Worked cases: code 0 sets 0x100 but not 0x400, so statusText becomes the normal string;
      // code 3 sets both, so it is viewData.getStatus(); code -1 sets neither, so it ends null.
      String statusText = (dirtyFlags & 0x400L) != 0 && viewData != null ? viewData.getStatus() : null;
      if ((dirtyFlags & 0x100L) != 0) {
         if (stateNormal) {
            statusText = this.tvState.getResources().getString(R.string.normal);
         }
      } else {
         statusText = null;
      }
      // No-data wins: code -1 shows the no_data string regardless of the status.
      String stateText = (dirtyFlags & 0x3L) != 0
            ? (noData ? this.tvState.getResources().getString(R.string.no_data) : statusText)
            : null;
      if ((dirtyFlags & 0x3L) != 0) {
         // All view writes happen only when 0x1 or 0x2 was set; otherwise the views keep their
         // previous values.
         TextViewBindingAdapter.setText(this.mboundView3, bloodSugarText);
         this.mboundView3.setTextColor(valueTextColor);
         BindingAdapters.setInvisibleUnless(this.mboundView3, valueVisible);
         TextViewBindingAdapter.setText(this.tvState, stateText);
         this.tvState.setTextColor(stateTextColor);
         TextViewBindingAdapter.setText(this.tvTime, timeText);
      }
   }
}
