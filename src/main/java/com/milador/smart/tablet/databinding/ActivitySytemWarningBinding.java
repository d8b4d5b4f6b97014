/*
 * Declares the abstract binding for the system warning layout. It holds non-null references to two
 * buttons, the content and error-list containers, the title bar, the list and the refresh layout,
 * plus the bindable view model. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_sytem_warning, and bind wraps a view already inflated from it. Forms without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view
 * references and implements setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.warning.SystemWarningViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySytemWarningBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel, which also marks the binding dirty; getViewModel may
     * return null.
     */
    @Bindable
    protected SystemWarningViewModel viewModel;
    @NonNull
    public final AppCompatButton btnConnectingNeighbours;
    @NonNull
    public final AppCompatButton btnVideoPhone;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutErrorList;
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * _localFieldCount is the number of observable slots the subclass uses, passed on to
     * ViewDataBinding. The view arguments come from the subclass's mapped bindings array.
     */
    protected ActivitySytemWarningBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton btnConnectingNeighbours
            , AppCompatButton btnVideoPhone
            , LinearLayout layoutContent
            , LinearLayout layoutErrorList
            , TitleToolBarLayout layoutTitleBar
            , RecyclerView rvContent
            , SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnectingNeighbours = btnConnectingNeighbours;
        this.btnVideoPhone = btnVideoPhone;
        this.layoutContent = layoutContent;
        this.layoutErrorList = layoutErrorList;
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
    }

    @Nullable
    public SystemWarningViewModel getViewModel() {
        return viewModel;
    }

    /**
     * ActivitySytemWarningBindingImpl stores the model and schedules a rebind rather than updating
     * views at once.
     */
    public abstract void setViewModel(@Nullable SystemWarningViewModel viewModel);

    @NonNull
    public static ActivitySytemWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent) {
        return inflate(inflater, parentView, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySytemWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySytemWarningBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sytem_warning, parentView, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivitySytemWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySytemWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySytemWarningBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sytem_warning, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_sytem_warning, using the default component.
     */
    public static ActivitySytemWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySytemWarningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySytemWarningBinding) bind(bindingComponent, view, R.layout.activity_sytem_warning);
    }
}
