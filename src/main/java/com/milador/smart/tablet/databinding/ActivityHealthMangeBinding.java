/*
 * Exposes eight views of the activity_health_mange layout that code reaches directly, covering a
 * device message area, sleep data rows, a title bar and two text views. It also declares two
 * bindable variables, a HealthMangeEntity and a HealthMainViewModel, each with an abstract setter
 * and a plain getter. The protected constructor stores the views once, and every static inflate
 * and bind overload ends in DataBindingUtil with R.layout.activity_health_mange, using the default
 * component when none is passed.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.health.HealthMangeEntity;
import com.milador.smart.tablet.viewmodel.health.HealthMainViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityHealthMangeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDeviceClose;

    @NonNull
    public final LinearLayout layoutSleepData;

    @NonNull
    public final RelativeLayout layoutSleepDuration;

    @NonNull
    public final RelativeLayout layoutSoberTimes;

    @NonNull
    public final TitleToolBarLayout layoutTitleBar;

    @NonNull
    public final RelativeLayout layoutsDeviceMsg;

    @NonNull
    public final TextView tvDeviceBuy;

    @NonNull
    public final TextView tvMsgBy;

    /**
     * Holds the entity passed to setHealthMangeEntity, and the getter returns it as it is, or null
     * before one is set.
     */
    @Bindable
    protected HealthMangeEntity mHealthMangeEntity;

    /**
     * Holds the model passed to setViewModel, and getViewModel returns it as it is, or null before
     * one is set.
     */
    @Bindable
    protected HealthMainViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * remaining arguments are the located views in declaration order.
     */
    protected ActivityHealthMangeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivDeviceClose, LinearLayout layoutSleepData, RelativeLayout layoutSleepDuration,
        RelativeLayout layoutSoberTimes, TitleToolBarLayout layoutTitleBar,
        RelativeLayout layoutsDeviceMsg, TextView tvDeviceBuy, TextView tvMsgBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeviceClose = ivDeviceClose;
        this.layoutSleepData = layoutSleepData;
        this.layoutSleepDuration = layoutSleepDuration;
        this.layoutSoberTimes = layoutSoberTimes;
        this.layoutTitleBar = layoutTitleBar;
        this.layoutsDeviceMsg = layoutsDeviceMsg;
        this.tvDeviceBuy = tvDeviceBuy;
        this.tvMsgBy = tvMsgBy;
    }

    /**
     * The two variables are set independently, and a subclass implements each setter.
     */
    public abstract void setHealthMangeEntity(@Nullable HealthMangeEntity healthMangeEntity);

    @Nullable
    public HealthMangeEntity getHealthMangeEntity() {
        return mHealthMangeEntity;
    }

    public abstract void setViewModel(@Nullable HealthMainViewModel viewModel);

    @Nullable
    public HealthMainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHealthMangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthMangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil returns the binding class registered for
        // activity_health_mange.
        return (ActivityHealthMangeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_health_mange, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHealthMangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthMangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // No parent is passed, so the inflated root stays detached until the caller adds
        // getRoot().
        return (ActivityHealthMangeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_health_mange, null, false, component);
    }

    public static ActivityHealthMangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHealthMangeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from activity_health_mange and returns the binding for
        // that layout.
        return (ActivityHealthMangeBinding)bind(component, view, R.layout.activity_health_mange);
    }
}
