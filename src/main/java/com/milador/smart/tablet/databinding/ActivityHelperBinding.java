/*
 * Declares the binding type for the activity_helper layout. It exposes the title bar and the
 * recycler view as fields, keeps a bindable HelperViewModel, and leaves setViewModel to a
 * subclass. The static inflate and bind methods create an instance through DataBindingUtil. The
 * overloads without a component fall back to the default component.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.mine.HelperViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityHelperBinding extends ViewDataBinding {

    /**
     * Set by the subclass in setViewModel, and returned unchanged by getViewModel.
     */
    @Bindable
    protected HelperViewModel mViewModel;
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    @NonNull
    public final RecyclerView rvContent;

    /**
     * Stores the two views resolved by the subclass. The local field count goes to the base class
     * unchanged.
     */
    protected ActivityHelperBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TitleToolBarLayout layoutTitleBar, RecyclerView rvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
    }
    public abstract void setViewModel(@Nullable HelperViewModel viewModel);
    @Nullable
    public HelperViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches the result, so no parent layout parameters
        // apply.
        return (ActivityHelperBinding) DataBindingUtil.inflate(inflater, R.layout.activity_helper, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHelperBinding) DataBindingUtil.inflate(inflater, R.layout.activity_helper, root, attachToRoot, bindingComponent);
    }
    public static ActivityHelperBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_helper and casts the result to this type.
        return (ActivityHelperBinding)bind(bindingComponent, view, R.layout.activity_helper);
    }
    public static ActivityHelperBinding bind(@NonNull android.view.View view) {
        // Uses the default component for the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
