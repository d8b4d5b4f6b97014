/*
 * Lets the user rename one device, reached through its route with the device id and current name
 * in the extras. Those values build the model when the view model is created and are passed to the
 * view model again in initData. When the view model emits a commit, an empty name shows a prompt
 * and any other name triggers updateThingName.
 */
package com.milador.smart.tablet.view.dev;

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
import com.milador.smart.tablet.model.dev.SetThingNameModel;
import com.milador.smart.tablet.viewmodel.dev.SetThingNameViewModel;

@Route(path = "/app/view/dev/SetThingNameActivity")
public class SetThingNameActivity extends FanMiSuperActivity {
    public static final String THING_ID = "thing_id";
    public static final String THING_NAME = "thing_name";

    private String TAG = "SetThingNameActivity";

    @Autowired(name = THING_NAME)
    public String thingName;

    @Autowired(name = THING_ID)
    public int thingId;

    /**
     * The model is built from the injected id and name, so injection must have happened before
     * getViewModel calls this.
     */
    protected SetThingNameViewModel createSetThingNameViewModel() {
        SetThingNameModel model = new SetThingNameModel(new SetThingNameModel.ThingSettingArgs(thingId, thingName));
        
        return ViewModelParameterizedProvider.of(this).types(Application.class, SetThingNameModel.class).with(App.getInstance(), model).get(SetThingNameViewModel.class);
    }

    
    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createSetThingNameViewModel();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_thing_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((SetThingNameViewModel) viewModel).mCommitActionData.observe(this, name -> {
            if (StringUtils.isEmpty(name)) {
                ToastUtils.toastShortMsg(this, R.string.msg_input_thing_name);
                return;
            }
            // submit data
            ((SetThingNameViewModel) viewModel).updateThingName();
        });
    }

    /**
     * Passes the view model the same id and name the model was built from.
     */
    @Override
    public void initData() {
        ((SetThingNameViewModel) viewModel).setThingSettingData(this.thingId,this.thingName);
    }

}
