/*
 * Binding base for the life track item layout: it exposes the message and time text views and the
 * bindable view data. Its static factories either inflate the layout or wrap an existing view.
 * Subclasses implement setViewData and the copying of view data into the two text views.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.life.LifeTrackViewData;

public abstract class LayoutLifeTrackItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTime;
    /**
     * Last value passed to setViewData, null until then; getViewData returns it unchanged.
     */
    @Bindable
    protected LifeTrackViewData mViewData;

    protected LayoutLifeTrackItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView tvMsg, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    @Nullable
    public LifeTrackViewData getViewData() {
        return mViewData;
    }

    /**
     * In the shown implementation, the time view gets createTime reformatted to hour and minute,
     * not the raw string.
     */
    public abstract void setViewData(@Nullable LifeTrackViewData viewData);

    @NonNull
    public static LayoutLifeTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLifeTrackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false leaves layout params unset, so the caller must
        // attach the returned root.
        return DataBindingUtil.<LayoutLifeTrackItemBinding>inflate(inflater, R.layout.layout_life_track_item, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutLifeTrackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLifeTrackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutLifeTrackItemBinding>inflate(inflater, R.layout.layout_life_track_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default binding component to wrap a view already inflated from
     * layout_life_track_item.
     */
    public static LayoutLifeTrackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLifeTrackItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (LayoutLifeTrackItemBinding)bind(bindingComponent, view, R.layout.layout_life_track_item);
    }
}
