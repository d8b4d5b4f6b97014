/*
 * Declares the typed view fields and the CallViewModel variable for the video call layout, and
 * gives static entry points that inflate or bind R.layout.activity_video_call through
 * DataBindingUtil. Every inflate and bind overload ends in DataBindingUtil calls, and the ones
 * without a component pass the default DataBindingComponent. The concrete subclass supplies
 * setViewModel and fills in the view fields through the constructor.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.video.CallViewModel;
import com.milador.smart.tablet.widget.MyChronometer;
import com.hyphenate.media.EMCallSurfaceView;

public abstract class ActivityVideoCallBinding extends ViewDataBinding {
    @NonNull
    public final MyChronometer chronometer;
    @NonNull
    public final ImageView ivVideoHeader;
    @NonNull
    public final LinearLayout layoutVideoHeader;
    @NonNull
    public final LinearLayout layoutVideoWaitConnectedMenu;
    @NonNull
    public final LinearLayout layoutVideoingMenu;
    @NonNull
    public final EMCallSurfaceView localSurface;
    @NonNull
    public final EMCallSurfaceView oppositeSurface;
    /**
     * Filled in by the subclass's setViewModel; getViewModel only returns it.
     */
    @Bindable
    protected CallViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the view arguments
     * are stored once and never change.
     */
    protected ActivityVideoCallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        MyChronometer chronometer, ImageView ivVideoHeader, LinearLayout layoutVideoHeader,
        LinearLayout layoutVideoWaitConnectedMenu, LinearLayout layoutVideoingMenu,
        EMCallSurfaceView localSurface, EMCallSurfaceView oppositeSurface) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chronometer = chronometer;
        this.ivVideoHeader = ivVideoHeader;
        this.layoutVideoHeader = layoutVideoHeader;
        this.layoutVideoWaitConnectedMenu = layoutVideoWaitConnectedMenu;
        this.layoutVideoingMenu = layoutVideoingMenu;
        this.localSurface = localSurface;
        this.oppositeSurface = oppositeSurface;
    }

    /**
     * Implementations store the model and schedule a rebind so the layout picks it up.
     */
    public abstract void setViewModel(@Nullable CallViewModel viewModel);

    @Nullable
    public CallViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component, so the custom binding adapters in effect are those set
        // globally on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityVideoCallBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_call, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and never attaches, so the caller adds the root view itself.
        return (ActivityVideoCallBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_call, null, false, component);
    }

    public static ActivityVideoCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated view, checking it against the activity_video_call layout id.
        return (ActivityVideoCallBinding)bind(component, view, R.layout.activity_video_call);
    }
}
