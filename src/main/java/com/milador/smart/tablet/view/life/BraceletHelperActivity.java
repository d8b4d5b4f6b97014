/*
 * Shows a bracelet helper screen that the router reaches through the path below. The base activity
 * gets its view model from getViewModel, which builds it from the application instance and a new
 * BraceletHelperModel. After super.onCreate, the screen calls refresh. initViewObservable copies
 * each value from the view model's liveData into the binding as its thing entity, so the layout
 * redraws when data arrives.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityBraceletHelperBinding;
import com.milador.smart.tablet.model.life.BraceletHelperModel;
import com.milador.smart.tablet.viewmodel.life.BraceletHelperViewModel;

@Route(path = "/app/view/life/BraceletHelperActivity")
public class BraceletHelperActivity extends FanMiSuperActivity {

    private final String TAG = "SetBraceletActivity";

    /**
     * The provider gets the two constructor argument types together with matching values, so it
     * can build a view model that takes an Application and a BraceletHelperModel.
     */
    protected BraceletHelperViewModel createBraceletHelperViewModel() {
        return ViewModelParameterizedProvider.of(this).
                types(Application.class, BraceletHelperModel.class).
                with(App.getInstance(), new BraceletHelperModel()).
                get(BraceletHelperViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_helper;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createBraceletHelperViewModel();
    }

    @Override
    public void initViewObservable() {
        ((BraceletHelperViewModel) viewModel).liveData.observe(this, thingEntity -> {
            ((ActivityBraceletHelperBinding) viewDataBinding).setThingEntity(thingEntity);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BraceletHelperViewModel) viewModel).refresh();
    }
}
