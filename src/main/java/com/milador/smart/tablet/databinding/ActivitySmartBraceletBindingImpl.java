/*
 * Maps a bracelet status layout of 20 views into typed fields and pushes values into them in
 * executeBindings whenever dirty bits are set. Setters and the LiveData callback only OR bits into
 * mDirtyFlags under the lock and then request a rebind. executeBindings takes a snapshot of the
 * bits, clears them, reads the entity and the view model once and applies only the groups whose
 * bits are set. Click handlers are cached listener objects that get repointed at the current view
 * model. The constructor clears the mapBindings tags and calls invalidateAll, so the first pass is
 * a full one.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.baidu.mapapi.map.MapView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.life.SmartBraceletEntity;
import com.milador.smart.tablet.viewmodel.life.SmartBraceletViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * Binds the bracelet overview to a SmartBraceletViewModel and the loaded SmartBraceletEntity. The
 * view model supplies the title bar actions, the phone, calendar and life-track clicks and the
 * safe-area hint; the entity supplies today's steps, the address and the online state. In
 * mDirtyFlags, 0x1 marks the setMsgData LiveData, 0x2 a new entity, 0x4 a new view model and 0x8
 * a full rebind.
 */
public class ActivitySmartBraceletBindingImpl extends ActivitySmartBraceletBinding  {

    /**
     * Null because this layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have no expressions of their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Set once in the static block and shared by every instance.
        sIncludes = null;
        // Views 9 to 19 carry ids but no bound expressions. Slots 0 to 8 hold the root and the
        // tagged views, so the bindings array needs 20 slots.
        sViewsWithIds = new SparseIntArray();
        // Each id is given a slot above the tagged views, in the order the base constructor
        // receives them.
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.map_content, 10);
        sViewsWithIds.put(R.id.layouts_device_msg, 11);
        sViewsWithIds.put(R.id.tv_set, 12);
        sViewsWithIds.put(R.id.tv_elderly_alarm, 13);
        sViewsWithIds.put(R.id.layout_thing_state, 14);
        sViewsWithIds.put(R.id.tv_life_low_power, 15);
        sViewsWithIds.put(R.id.layout_today_steps, 16);
        sViewsWithIds.put(R.id.tv_steps_no, 17);
        sViewsWithIds.put(R.id.tv_steps_unit, 18);
        sViewsWithIds.put(R.id.layout_error_list, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelShowPhoneAndroidViewViewOnClickListener;
    /**
     * Created on the first bind that has a view model, then reused with only its value replaced.
     */
    private OnClickListenerImpl1 mViewModelShowCalendarAndroidViewViewOnClickListener;
    /**
     * Cached in the same way as the phone and calendar listeners.
     */
    private OnClickListenerImpl2 mViewModelGoLifeTrackAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills a 20-slot array: tagged views by their tag index, and
     * the views in sViewsWithIds at their mapped slots.
     */
    public ActivitySmartBraceletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of the base constructor rather than the slot numbers,
     * so for example slot 1 becomes the title bar and slot 2 becomes ivPhine.
     */
    private ActivitySmartBraceletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot: viewModel.setMsgData in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[14]
            , (TitleToolBarLayout) bindings[1]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[11]
            , (MapView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.ivPhine.setTag(null);
        this.ivTime.setTag(null);
        this.layoutLifeTrack.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLifeCaution.setTag(null);
        this.tvMsg.setTag(null);
        this.tvSetMsg.setTag(null);
        this.tvStepsCount.setTag(null);
        // Links the root view back to this binding, so binding lookups on the root return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 lies inside every mask in executeBindings
                // (0xa, 0xc, 0xd and 0x8), so it alone makes each group run again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a LiveData change that has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only when the id matches neither variable.
        boolean variableSet = true;
        // 27 is entity and 23 is viewModel; any other id is refused with false.
        if (27 == variableId) {
            // The cast throws ClassCastException if the object is not a SmartBraceletEntity.
            setEntity((SmartBraceletEntity) variable);
        }
        else if (23 == variableId) {
            setViewModel((SmartBraceletViewModel) variable);
        }
        else {
            // An unknown id leaves both fields unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable SmartBraceletEntity Entity) {
        // SmartBraceletEntity is not observable, so only setting it again refreshes the views.
        this.mEntity = Entity;
        // Only bit 0x2 is raised, so the next pass redoes the entity group alone. For example,
        // dirty 0x2 passes 0xa but fails 0xc and 0xd.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding's entity property, id 27.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SmartBraceletViewModel ViewModel) {
        // Bit 0x4 belongs to both 0xc and 0xd, so a new model refreshes the listeners and
        // re-registers setMsgData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; it is registered by updateLiveDataRegistration(0,
        // ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSetMsgData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSetMsgData(MutableLiveData<String> ViewModelSetMsgData, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind for bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Starts at zero and is overwritten by the snapshot taken under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clearing happen together under the lock. Bits raised while this
            // method runs are kept for the next pass and are not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so every group in this pass works on the same objects.
        SmartBraceletEntity entity = mEntity;
        SmartBraceletViewModel viewModel = mViewModel;
        // viewModel::showPhone
        android.view.View.OnClickListener viewModelShowPhoneAndroidViewViewOnClickListener = null;
        // viewModel::showCalendar
        android.view.View.OnClickListener viewModelShowCalendarAndroidViewViewOnClickListener = null;
        // viewModel::goLifeTrack
        android.view.View.OnClickListener viewModelGoLifeTrackAndroidViewViewOnClickListener = null;
        // viewModel.handleTitleBarItemClick()
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        // viewModel.setMsgData.getValue()
        String viewModelSetMsgDataGetValue = null;
        // String.valueOf(entity.stepsCount)
        String stringValueOfEntityStepsCount = null;
        // entity.address
        String entityAddress = null;
        // !entity.online
        boolean entityOnlineNot = false;

        // When no bit among 0xf is set, every local keeps its null or false default; the apply
        // blocks below check their own masks anyway.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa is the entity and full bits.
            if ((dirtyFlags & 0xaL) != 0) {

                    // These defaults stand when no entity is set.
                    int entityStepsCount = 0;
                    boolean entityOnline = false;
                    // With a null entity the address stays null and the step count stays 0.
                    if (entity != null) {
                        // read entity.stepsCount
                        entityStepsCount = entity.getStepsCount();
                        // read entity.address
                        entityAddress = entity.getAddress();
                        // read entity.online
                        entityOnline = entity.isOnline();
                    }
                    // Never null: a missing entity gives "0", and a count of 4520 gives "4520".
                    stringValueOfEntityStepsCount = String.valueOf(entityStepsCount);
                    // Before an entity arrives the offline hint stays hidden.
                    entityOnlineNot = entity != null && !entityOnline;
            }
            // 0xc is the view model and full bits: the listeners depend on the model only.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model all four handlers stay null and are passed on as null
                    // below.
                    if (viewModel != null) {
                        // read viewModel::showPhone
                        viewModelShowPhoneAndroidViewViewOnClickListener = (((mViewModelShowPhoneAndroidViewViewOnClickListener == null) ? (mViewModelShowPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowPhoneAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::showCalendar
                        viewModelShowCalendarAndroidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShowCalendarAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::goLifeTrack
                        viewModelGoLifeTrackAndroidViewViewOnClickListener = (((mViewModelGoLifeTrackAndroidViewViewOnClickListener == null) ? (mViewModelGoLifeTrackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelGoLifeTrackAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.handleTitleBarItemClick()
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
            }
            // 0xd is setMsgData 0x1 plus the view model and full bits.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.setMsgData
                    MutableLiveData<String> viewModelSetMsgData = null;
                    // A null view model leaves viewModelSetMsgData null, and the registration
                    // below is cleared.
                    if (viewModel != null) {
                        // The field is read directly, so the LiveData instance the view model
                        // holds right now is the one that gets observed.
                        viewModelSetMsgData = viewModel.setMsgData;
                    }
                    // Puts slot 0 on the current LiveData in place of any earlier one. Its later
                    // changes come back through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, viewModelSetMsgData);

                    // The text stays null when there is no view model or no LiveData.
                    if (viewModelSetMsgData != null) {
                        // read viewModel.setMsgData.getValue()
                        viewModelSetMsgDataGetValue = viewModelSetMsgData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when the view model is missing, so the view does not get the
            // view-model handler.
            BindingAdapters.setOnClickListener(this.ivPhine, viewModelShowPhoneAndroidViewViewOnClickListener, 0, 0L);
            BindingAdapters.setOnClickListener(this.ivTime, viewModelShowCalendarAndroidViewViewOnClickListener, 0, 0L);
            BindingAdapters.setOnClickListener(this.layoutLifeTrack, viewModelGoLifeTrackAndroidViewViewOnClickListener, 0, 0L);
            // The title bar action listener comes from the view model and follows the same 0xc
            // condition.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        // The settings icon replaces the more button; its click sets mSettingActionData.
        if ((dirtyFlags & 0x8L) != 0) {

            // Both constant title-bar settings are applied only on the full rebind, 0x8, and not
            // on model or entity changes.
            this.layoutTitleBar.setVisibleMoreView(false);
            this.layoutTitleBar.setVisibleSetting(true);
        }
        // A LiveData-only pass (0x1) or a model-only pass (0x4) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

            // True only for a loaded entity that reports offline. For example, an entity with
            // online false gives true, and a null entity gives false.
            BindingAdapters.setGoneUnless(this.tvLifeCaution, entityOnlineNot);
            // The address may be null when the entity is missing or has none.
            TextViewBindingAdapter.setText(this.tvMsg, entityAddress);
            TextViewBindingAdapter.setText(this.tvStepsCount, stringValueOfEntityStepsCount);
        }
        // Runs for a setMsgData change, a new view model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows the latest LiveData value, or null.
            TextViewBindingAdapter.setText(this.tvSetMsg, viewModelSetMsgDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model last given to setValue.
         */
        private SmartBraceletViewModel value;
        public OnClickListenerImpl setValue(SmartBraceletViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener that points at nothing gets installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setValue was given a non-null model, because setValue is called
            // only when the view model is not null.
            this.value.showPhone(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, routed to showCalendar.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SmartBraceletViewModel value;
        public OnClickListenerImpl1 setValue(SmartBraceletViewModel value) {
            this.value = value;
            // A null model gives a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model.
            this.value.showCalendar(arg0);
        }
    }
    /**
     * Same pattern, routed to goLifeTrack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SmartBraceletViewModel value;
        public OnClickListenerImpl2 setValue(SmartBraceletViewModel value) {
            this.value = value;
            // A null model gives a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model.
            this.value.goLifeTrack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.setMsgData
        flag 1 (0x2L): entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
