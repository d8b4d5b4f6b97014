/*
 * Edits a neighbor's phone number. The injected id builds the SetNeighborPhoneModel behind the
 * view model, and initData seeds the phone field with the injected number. Each commit event must
 * pass two checks, non-empty and then a valid mobile format, before updateNeighborPhone runs.
 */
package com.milador.smart.tablet.view.neighbour;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.model.neighbour.SetNeighborPhoneModel;
import com.milador.smart.tablet.viewmodel.neighbour.SetNeighborPhoneViewModel;
import com.library.utils.RegularExpUtils;

/**
 * description: 家人通话
 */
@Route(path = "/app/view/neighbour/SetNeighborPhoneActivity")
public class SetNeighborPhoneActivity extends FanMiSuperActivity {
    private String TAG = "SetNeighborPhoneActivity";
    /**
     * These keys name both the incoming extras and the result extras that NeighborDetailActivity
     * reads for SET_NEIGHBOR_PHONE.
     */
    public static final String NEIGHBOR_ID = "neighbor_id";
    public static final String NEIGHBOR_PHONE = "neighbor_phone";

    @Autowired(name = NEIGHBOR_ID)
    public int neighborId;

    @Autowired(name = NEIGHBOR_PHONE)
    public String neighborPhone;

    /**
     * Relies on neighborId having been injected first, because the model keeps the id it is given
     * here.
     */
    protected SetNeighborPhoneViewModel createSetNeighborPhoneViewModel() {
        SetNeighborPhoneModel model;
        model = new SetNeighborPhoneModel(neighborId);
        return ViewModelParameterizedProvider.of(this)
                                             .types(Application.class, SetNeighborPhoneModel.class)
                                             .with(App.getInstance(), model)
                                             .get(SetNeighborPhoneViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_neighbor_phone;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((SetNeighborPhoneViewModel) viewModel).mCommitActionData.observe(this, it -> {
            // The empty check comes first so that a blank entry gets the "enter phone" prompt
            // rather than the invalid-format message.
            if (StringUtils.isEmpty(it)) {
                ToastUtils.toastShortMsg(this, R.string.msg_please_phone);
                return;
            }
            // This is the same isMobile check NeighborDetailActivity applies before dialing, so a
            // number saved here also passes that check.
            if (!RegularExpUtils.isMobile(it)) {
                ToastUtils.toastShortMsg(this, R.string.msg_phone_number_illegal);
                return;
            }
            ((SetNeighborPhoneViewModel) viewModel).updateNeighborPhone();
        });
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createSetNeighborPhoneViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Seeds the editable number with the injected value, which is null when the launcher sent
     * none.
     */
    @Override
    public void initData() {
        ((SetNeighborPhoneViewModel) viewModel).setNeighborPhoneData(neighborPhone);
    }
}
