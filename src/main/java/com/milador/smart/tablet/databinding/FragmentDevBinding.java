/*
 * Abstract data-binding class for the fragment_dev layout, exposing its MagicIndicator and
 * ViewPager as final fields set once by the constructor. Every static bind and inflate method ends
 * in DataBindingUtil with R.layout.fragment_dev, uses the default binding component when none is
 * given, and casts the result to this type. The inflate overloads without a root inflate detached,
 * with a null root and attachToRoot false.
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
import androidx.viewpager.widget.ViewPager;

import com.milador.smart.tablet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDevBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observable local
     * fields this binding tracks.
     */
    protected FragmentDevBinding(DataBindingComponent _bindingComponent,
                                 View _root, int _localFieldCount, MagicIndicator magicIndicator,
                                 ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    public static FragmentDevBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDevBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Binds an already inflated view of this layout; the cast relies on the layout being
        // mapped to this binding class.
        return (FragmentDevBinding)bind(component, view, R.layout.fragment_dev);
    }
    @NonNull
    public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        return (FragmentDevBinding)DataBindingUtil.<FragmentDevBinding>inflate(inflater, R.layout.fragment_dev, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return (FragmentDevBinding)DataBindingUtil.<FragmentDevBinding>inflate(inflater, R.layout.fragment_dev, null, false, component);
    }
}
