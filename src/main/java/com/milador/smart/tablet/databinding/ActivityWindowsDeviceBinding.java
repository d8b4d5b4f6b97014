/*
 * Declares the binding type for the activity_windows_device layout. It holds public references to
 * the ImageView ivTime, the LinearLayout layoutMsg, the TextView tvMsg, a TitleToolBarLayout, a
 * RecyclerView, an IndicatorSeekBar and a SmartRefreshLayout, plus a bindable
 * WindowsDeviceViewModel set through the abstract setViewModel. The static inflate overloads all
 * end in DataBindingUtil.inflate with that layout, and bind wraps an already inflated view.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ActivityWindowsDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final LinearLayout layoutMsg;
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final IndicatorSeekBar sbWindows;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView tvMsg;
    /**
     * Held for subclasses; getViewModel returns it, and it is null until setViewModel stores a
     * model.
     */
    @Bindable
    protected WindowsDeviceViewModel mViewModel;

    /**
     * Stores the seven views handed over by the concrete binding; _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected ActivityWindowsDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTime
        , LinearLayout layoutMsg
        , TitleToolBarLayout layoutTitleBar
        , RecyclerView rvContent
        , IndicatorSeekBar sbWindows
        , SmartRefreshLayout smartRefresh
        , TextView tvMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTime = ivTime;
        this.layoutMsg = layoutMsg;
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.sbWindows = sbWindows;
        this.smartRefresh = smartRefresh;
        this.tvMsg = tvMsg;
    }
    /**
     * Implemented by the concrete binding; a null model is allowed.
     */
    public abstract void setViewModel(@Nullable WindowsDeviceViewModel viewModel);
    @Nullable
    public WindowsDeviceViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component; this form lets the caller choose the parent and whether to
     * attach the root to it.
     */
    @NonNull
    public static ActivityWindowsDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and not attached, so the caller must add the returned root view to a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityWindowsDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attaching, with the caller's own component.
     */
    @NonNull
    public static ActivityWindowsDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivityWindowsDeviceBinding>inflate(inflater, R.layout.activity_windows_device, null, false, component);
    }
    @NonNull
    public static ActivityWindowsDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivityWindowsDeviceBinding>inflate(inflater, R.layout.activity_windows_device, root, attachToRoot, component);
    }
    /**
     * For a view already inflated from activity_windows_device, using the default component.
     */
    public static ActivityWindowsDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind, which receives the layout id so the view is
     * matched against activity_windows_device.
     */
    public static ActivityWindowsDeviceBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityWindowsDeviceBinding)bind(component, view, R.layout.activity_windows_device);
    }
}
