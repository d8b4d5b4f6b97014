/*
 * Declares the typed binding for the activity_switch_device layout: a calendar icon, a message
 * row, its text, a title bar, a refresh container and a list, plus a SwitchDeviceViewModel
 * variable. The static inflate and bind overloads all lead into DataBindingUtil with that layout
 * id. The abstract setViewModel is left to a concrete subclass, which supplies the six views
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
import com.milador.smart.tablet.viewmodel.dev.SwitchDeviceViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySwitchDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final LinearLayout layoutMsg;
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView tvMsg;
    /**
     * Set through the subclass's setViewModel; it is null until that call, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected SwitchDeviceViewModel mViewModel;

    protected ActivitySwitchDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTime
        , LinearLayout layoutMsg
        , TitleToolBarLayout layoutTitleBar
        , RecyclerView rvContent
        , SmartRefreshLayout smartRefresh
        , TextView tvMsg
    ) {
        // The local field count is passed straight to ViewDataBinding as the number of observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTime = ivTime;
        this.layoutMsg = layoutMsg;
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
        this.tvMsg = tvMsg;
    }
    public abstract void setViewModel(@Nullable SwitchDeviceViewModel viewModel);
    @Nullable
    public SwitchDeviceViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, this uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The inflate overloads end here or in the parent-less version below, each casting
        // DataBindingUtil's result to this type.
        return ((ActivitySwitchDeviceBinding)(DataBindingUtil.inflate(inflater, R.layout.activity_switch_device, root, attachToRoot, component)));
    }
    @NonNull
    public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((ActivitySwitchDeviceBinding)(DataBindingUtil.inflate(inflater, R.layout.activity_switch_device, null, false, component)));
    }
    public static ActivitySwitchDeviceBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of creating a new one, using the
        // default component if none is given.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySwitchDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((ActivitySwitchDeviceBinding)(bind(component, view, R.layout.activity_switch_device)));
    }
}
