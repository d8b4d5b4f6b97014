/*
 * Abstract binding for the activity_life_device_msg layout. It holds seven view references and a
 * bindable LifeDeviceMsgViewModel. Its static inflate and bind factories hand this layout's id to
 * DataBindingUtil and cast the result to this type, while the subclass implements setViewModel to
 * push the view model's handlers into the views.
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
import com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.LifeDeviceMsgHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLifeDeviceMsgBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final LifeDeviceMsgHeaderView layoutDeviceMsgHeader;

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
     * Returned by getViewModel and written by the subclass's setViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected LifeDeviceMsgViewModel viewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass watches; the view arguments
     * come from the subclass's mapped bindings array and are kept in final fields for direct
     * access.
     */
    protected ActivityLifeDeviceMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivTime, LifeDeviceMsgHeaderView layoutDeviceMsgHeader, LinearLayout layoutMsg,
        TitleToolBarLayout layoutTitleBar, RecyclerView rvContent, SmartRefreshLayout smartRefresh,
        TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTime = ivTime;
        this.layoutDeviceMsgHeader = layoutDeviceMsgHeader;
        this.layoutMsg = layoutMsg;
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
        this.tvMsg = tvMsg;
    }

    public abstract void setViewModel(@Nullable LifeDeviceMsgViewModel viewModel);

    @Nullable
    public LifeDeviceMsgViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Overloads without a component use DataBindingUtil's default component, and the one-argument
     * and component-only forms pass a null parent with attachToRoot false, so their root view is
     * left unattached.
     */
    @NonNull
    public static ActivityLifeDeviceMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLifeDeviceMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLifeDeviceMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityLifeDeviceMsgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_life_device_msg, null, false, component);
    }
    @NonNull
    public static ActivityLifeDeviceMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityLifeDeviceMsgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_life_device_msg, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from activity_life_device_msg, casting the binding returned
     * for it to this type.
     */
    public static ActivityLifeDeviceMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLifeDeviceMsgBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityLifeDeviceMsgBinding)bind(component, view, R.layout.activity_life_device_msg);
    }
}
