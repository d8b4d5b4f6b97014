/*
 * Edits a neighbor's name. The injected id builds the SetNeighborNameModel behind the view model,
 * and initData seeds the name field with the injected name. Each commit event from the view model
 * is rejected with a toast if empty; otherwise updateNeighborName runs.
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
import com.milador.smart.tablet.model.neighbour.SetNeighborNameModel;
import com.milador.smart.tablet.viewmodel.neighbour.SetNeighborNameViewModel;

/**
 * description: 家人通话
 */
@Route(path = "/app/view/neighbour/SetNeighborNameActivity")
public class SetNeighborNameActivity extends FanMiSuperActivity {
    private String TAG = "SetNeighborNameActivity";
    /**
     * These keys name both the incoming extras and the result extras that NeighborDetailActivity
     * reads for SET_NEIGHBOR_NAME.
     */
    public static final String NEIGHBOR_ID = "neighbor_id";
    public static final String NEIGHBOR_NAME = "neighbor_name";

    @Autowired(name = NEIGHBOR_ID)
    public int neighborId;

    @Autowired(name = NEIGHBOR_NAME)
    public String neighborName;

    /**
     * Relies on neighborId having been injected first, because the model keeps the id it is given
     * here.
     */
    protected SetNeighborNameViewModel createSetNeighborNameViewModel() {
        SetNeighborNameModel model;
        model = new SetNeighborNameModel(neighborId);
        return ViewModelParameterizedProvider.of(this)
                                             .types(Application.class, SetNeighborNameModel.class)
                                             .with(App.getInstance(), model)
                                             .get(SetNeighborNameViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_neighbor_name;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((SetNeighborNameViewModel) viewModel).mCommitActionData.observe(this, it -> {
            // An empty committed name only shows a prompt and leaves the stored name unchanged.
            if (StringUtils.isEmpty(it)) {
                ToastUtils.toastShortMsg(this, R.string.msg_please_phone_name);
                return;
            }
            ((SetNeighborNameViewModel) viewModel).updateNeighborName();
        });
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createSetNeighborNameViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Seeds the editable name with the injected value, which is null when the launcher sent none.
     */
    @Override
    public void initData() {
        ((SetNeighborNameViewModel) viewModel).setNeighborNameData(neighborName);
    }


}
