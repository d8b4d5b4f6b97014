/*
 * Declares the voice-call screen's binding type: public references to its chronometer, header
 * image, header, waiting-menu and in-call-menu views, plus a bindable CallViewModel that a
 * subclass supplies through setViewModel. The static inflate and bind methods create or attach an
 * instance for the activity_voice_call layout, each ending in DataBindingUtil.inflate or
 * ViewDataBinding.bind.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public abstract class ActivityVoiceCallBinding extends ViewDataBinding {
    @NonNull
    public final com.milador.smart.tablet.widget.MyChronometer chronometer;
    @NonNull
    public final android.widget.ImageView ivVoiceHeader;
    @NonNull
    public final android.widget.LinearLayout layoutVoiceHeader;
    @NonNull
    public final android.widget.LinearLayout layoutVoiceWaitConnectedMenu;
    @NonNull
    public final android.widget.LinearLayout layoutVoiceingMenu;
    @Bindable
    protected com.milador.smart.tablet.viewmodel.video.CallViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and must match the number of LiveData
     * slots the subclass registers.
     */
    protected ActivityVoiceCallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.milador.smart.tablet.widget.MyChronometer chronometer
        , android.widget.ImageView ivVoiceHeader
        , android.widget.LinearLayout layoutVoiceHeader
        , android.widget.LinearLayout layoutVoiceWaitConnectedMenu
        , android.widget.LinearLayout layoutVoiceingMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chronometer = chronometer;
        this.ivVoiceHeader = ivVoiceHeader;
        this.layoutVoiceHeader = layoutVoiceHeader;
        this.layoutVoiceWaitConnectedMenu = layoutVoiceWaitConnectedMenu;
        this.layoutVoiceingMenu = layoutVoiceingMenu;
    }
    /**
     * Each concrete binding stores the model, marks its dirty flags and schedules a rebind; null
     * is allowed.
     */
    public abstract void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.video.CallViewModel viewModel);
    @Nullable
    public com.milador.smart.tablet.viewmodel.video.CallViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates into root, attaching only when attachToRoot is true, and uses the default binding
     * component.
     */
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the caller must add the root view to a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivityVoiceCallBinding>inflate(inflater, R.layout.activity_voice_call, null, false, component);
    }
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivityVoiceCallBinding>inflate(inflater, R.layout.activity_voice_call, root, attachToRoot, component);
    }
    /**
     * Binds a view already inflated from activity_voice_call, using the default component; the
     * layout id is passed so the view is matched against that layout.
     */
    public static ActivityVoiceCallBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVoiceCallBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityVoiceCallBinding)bind(component, view, R.layout.activity_voice_call);
    }
}
