/*
 * Declares the typed view fields and the view-model slot for the medicine-box step layout, plus
 * static factories that inflate that layout or bind an existing view of it through
 * DataBindingUtil. All inflate overloads end in the four-argument one and use the default
 * component when none is given. The concrete subclass fills the fields and implements
 * setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each view is a final field, so callers reach views directly once the binding is constructed.
 */
public abstract class ActivityStepMedicBoxBinding extends ViewDataBinding {
    /**
     * Non-null because the layout always has this view; the same holds for the five fields after
     * it.
     */
    @NonNull
    public final LinearLayout cvMsg;
    
    @NonNull
    public final ImageView ivTime;
    
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    
    @NonNull
    public final RecyclerView rvContent;
    
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    
    @NonNull
    public final TextView tvMsg;
    
    /**
     * _localFieldCount counts the observable fields the subclass watches;
     * ActivityStepMedicBoxBindingImpl passes 0.
     */
    protected ActivityStepMedicBoxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cvMsg
        , ImageView ivTime
        , TitleToolBarLayout layoutTitleBar
        , RecyclerView rvContent
        , SmartRefreshLayout smartRefresh
        , TextView tvMsg
    ) {
        // Sets up the base class before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMsg = cvMsg;
        this.ivTime = ivTime;
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
        this.tvMsg = tvMsg;
    }
    /**
     * Implementations store the model, set its dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.health.StepMedicBoxViewModel viewModel);
    @Nullable
    public com.milador.smart.tablet.viewmodel.health.StepMedicBoxViewModel getViewModel() {
        // Returns null until a model is set.
        return mViewModel;
    }
    /**
     * Written in the subclass's setViewModel and read during its executeBindings.
     */
    @Bindable
    protected com.milador.smart.tablet.viewmodel.health.StepMedicBoxViewModel mViewModel;
    @NonNull
    public static ActivityStepMedicBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStepMedicBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStepMedicBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false inflates the layout detached, without parent layout
        // params.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityStepMedicBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on activity_step_medic_box being bound to this class.
        return (ActivityStepMedicBoxBinding) DataBindingUtil.inflate(inflater, R.layout.activity_step_medic_box, root, attachToRoot, bindingComponent);
    }
    public static ActivityStepMedicBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStepMedicBoxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of activity_step_medic_box instead of inflating a new
        // one.
        return (ActivityStepMedicBoxBinding)bind(bindingComponent, view, R.layout.activity_step_medic_box);
    }
}
