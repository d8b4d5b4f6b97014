/*
 * Declares the typed binding for the activity_step_pb layout: six view references and a
 * StepPBViewModel variable. Static inflate and bind entry points all end in DataBindingUtil calls
 * keyed by that layout id. A concrete subclass implements setViewModel and supplies the views
 * through the protected constructor.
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
import com.milador.smart.tablet.viewmodel.health.StepPBViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityStepPbBinding extends ViewDataBinding {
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
     * Written by the subclass's setViewModel; getViewModel returns whatever was set last, or null
     * before the first call.
     */
    @Bindable
    protected StepPBViewModel mViewModel;

    protected ActivityStepPbBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cvMsg
        , ImageView ivTime
        , TitleToolBarLayout layoutTitleBar
        , RecyclerView rvContent
        , SmartRefreshLayout smartRefresh
        , TextView tvMsg
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it is
        // handed on to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMsg = cvMsg;
        this.ivTime = ivTime;
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
        this.tvMsg = tvMsg;
    }
    public abstract void setViewModel(@Nullable StepPBViewModel viewModel);
    @Nullable
    public StepPBViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityStepPbBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent there is no root and no attaching; the default binding component is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStepPbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStepPbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Every inflate overload ends here or in the parent-less overload below, and both cast the
        // inflated binding to this type.
        return ((ActivityStepPbBinding)(DataBindingUtil.inflate(inflater, R.layout.activity_step_pb, root, attachToRoot, component)));
    }
    @NonNull
    public static ActivityStepPbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((ActivityStepPbBinding)(DataBindingUtil.inflate(inflater, R.layout.activity_step_pb, null, false, component)));
    }
    public static ActivityStepPbBinding bind(@NonNull View view) {
        // bind wraps a view that has already been inflated from this layout instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStepPbBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((ActivityStepPbBinding)(bind(component, view, R.layout.activity_step_pb)));
    }
}
