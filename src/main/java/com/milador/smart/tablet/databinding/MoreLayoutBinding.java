/*
 * Holds the typed reference to the more_layout screen's RecyclerView and offers static inflate and
 * bind overloads that reach DataBindingUtil with that layout resource. Overloads without a
 * component use the default binding component. The layout declares no data variable, so callers
 * only use rvMore, for example to attach an adapter.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;

public abstract class MoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMore;

    /**
     * The RecyclerView comes from the bindings array built by the concrete subclass, so rvMore is
     * set once here and never reassigned.
     */
    protected MoreLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMore = rvMore;
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<MoreLayoutBinding>inflate(inflater, R.layout.more_layout, null, false, component);
    }
    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<MoreLayoutBinding>inflate(inflater, R.layout.more_layout, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from more_layout, using the default binding component.
     */
    public static MoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MoreLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MoreLayoutBinding)bind(bindingComponent, view, R.layout.more_layout);
    }
}
