/*
 * Binds the sleep report screen from two variables, a MattressReportEntity and a
 * SleepReportViewModel, onto a chart container, a chart, text views and a title bar. Each setter
 * records its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * those bits, then runs only the blocks whose mask intersects them. Entity data drives the chart
 * background, the choice of views shown for empty versus present sleep quality, and the evaluation
 * and suggestion texts. The view model supplies the title bar listener, and the full-invalidation
 * bit 0x4L falls inside both masks, so the first pass updates everything.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivitySleepReportBindingImpl extends ActivitySleepReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two tab layouts are found by id and placed in slots 8 and 9; the other bound views
        // fill slots 0 to 7.
        sViewsWithIds.put(R.id.common_tab_title_mattress, 8);
        sViewsWithIds.put(R.id.common_tab_title_health, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivitySleepReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9 of the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySleepReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: the health tab comes from
        // slot 9 and the mattress tab from slot 8.
        super(bindingComponent, root, 0
            , (com.library.view.tablayout.CommonTabTitleLayout) bindings[9]
            , (com.library.view.tablayout.CommonTabTitleLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (com.milador.smart.tablet.widget.health.SleepChart) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.layoutChart.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.scContent.setTag(null);
        this.tvEvaluation.setTag(null);
        this.tvSuggestions.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidation bit, so the first pass runs both the entity block and
        // the view model block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (variableId) {
        // 27 selects the entity and 23 the view model; these are the same ids the setters pass to
        // notifyPropertyChanged.
        case 27 :
            setEntity((com.milador.smart.tablet.entities.health.MattressReportEntity) variable);
            break;
        case 23 :
            setViewModel((com.milador.smart.tablet.viewmodel.health.SleepReportViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.milador.smart.tablet.entities.health.MattressReportEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5L mask, so setting the entity alone refreshes the entity
            // views but does not reattach the title bar listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.health.SleepReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6L mask; for example 0x2 & 0x5 is 0, so the entity views
            // are not rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
            // Clearing under the lock means a setter called during the pass adds its bit afresh
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String proposal = null;
        com.milador.smart.tablet.entities.health.MattressReportEntity entity = this.mEntity;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewModelItemMenuListener = null;
        java.lang.String entityConclusion = null;
        java.lang.String entitySleepQuality = null;
        android.graphics.drawable.Drawable layoutChartAndroidVarDrawableIconHealthBgNodataLayoutChartAndroidVarDrawableIconHealthBgData = null;
        boolean entitySleepQualityEmpty = false;
        java.lang.String stringResourcesGetStringRStringStrSleepSuggestionsProposalValueProposal = null;
        com.milador.smart.tablet.viewmodel.health.SleepReportViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity the three strings stay null and are still passed to the check
                // and setters below.
                if (entity != null) {
                    // read entity.proposal
                    proposal = entity.getProposal();
                    // read entity.conclusion
                    entityConclusion = entity.getConclusion();
                    // read entity.sleepQuality
                    entitySleepQuality = entity.getSleepQuality();
                }


                // read StringUtils.isEmpty(entity.sleepQuality)
                entitySleepQualityEmpty = StringUtils.isEmpty(entitySleepQuality);
                // read tvSuggestions.getResources().getString(R.string.str_sleep_suggestions_proposal_value, entity.proposal)
                stringResourcesGetStringRStringStrSleepSuggestionsProposalValueProposal = tvSuggestions.getResources().getString(R.string.str_sleep_suggestions_proposal_value, proposal);
            if((dirtyFlags & 0x5L) != 0) {
                if(entitySleepQualityEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read StringUtils.isEmpty(entity.sleepQuality) ? @drawable/icon_health_bg_nodata : @drawable/icon_health_bg_data
                layoutChartAndroidVarDrawableIconHealthBgNodataLayoutChartAndroidVarDrawableIconHealthBgData = entitySleepQualityEmpty ? getDrawableFromResource(layoutChart, R.drawable.icon_health_bg_nodata) : getDrawableFromResource(layoutChart, R.drawable.icon_health_bg_data);
        }

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model yields a null listener, which is still handed to the title
                // bar.
                if (viewModel != null) {
                    // read viewModel::handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClickViewModelItemMenuListener = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutChart, layoutChartAndroidVarDrawableIconHealthBgNodataLayoutChartAndroidVarDrawableIconHealthBgData);
            // mboundView3 and scContent receive the non-empty flag and mboundView5 the empty flag,
            // so the two groups always get opposite conditions; with empty sleep quality, only the
            // slot 5 text gets true.
            BindingAdapters.setGoneUnless(this.mboundView3, !entitySleepQualityEmpty);
            BindingAdapters.setGoneUnless(this.mboundView5, entitySleepQualityEmpty);
            BindingAdapters.setGoneUnless(this.scContent, !entitySleepQualityEmpty);
            // The evaluation text shows the entity's conclusion unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluation, entityConclusion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggestions, stringResourcesGetStringRStringStrSleepSuggestionsProposalValueProposal);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewModelItemMenuListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): entity.sleepQuality is not empty
        flag 4 (0x10L): entity.sleepQuality is empty
    flag mapping end*/
}
