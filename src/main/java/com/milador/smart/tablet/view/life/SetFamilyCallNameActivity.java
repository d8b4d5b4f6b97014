/*
 * Screen for editing the name of a family-call entry. ARouter fills the id, SOS flag and current
 * name from the intent. The id and flag build the model behind the view model, and the name is
 * pushed into the view model as starting data. A commit event from the view model is checked here,
 * and only a non-empty value leads to the update call.
 */
package com.milador.smart.tablet.view.life;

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
import com.milador.smart.tablet.databinding.ActivitySetFamilyCallNameBinding;
import com.milador.smart.tablet.model.life.SetFamilyCallNameModel;
import com.milador.smart.tablet.viewmodel.life.SetFamilyCallNameViewModel;

@Route(path = "/app/view/neighbour/SetFamilyCallNameActivity")
public class SetFamilyCallNameActivity extends FanMiSuperActivity<ActivitySetFamilyCallNameBinding, SetFamilyCallNameViewModel> {

    private String TAG = SetFamilyCallNameActivity.class.getSimpleName();

    /**
     * These keys must stay equal to the literals the injector reads; changing one side alone
     * leaves the matching field at its default.
     */
    public static final String FAMILY_CALL_NAME = "family_call_name";
    public static final String FAMILY_CALL_ID = "family_call_id";
    public static final String IS_SOS_CALL = "is_sos_call";

    @Autowired(name = FAMILY_CALL_NAME)
    String familyCallName;
    @Autowired(name = FAMILY_CALL_ID)
    int familyCallId;
    @Autowired(name = IS_SOS_CALL)
    boolean isSosCall;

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
        return R.layout.activity_set_family_call_name;
    }


    protected SetFamilyCallNameViewModel createViewModel() {
        // Reads familyCallId and isSosCall, so both must already hold the intent values when the
        // base class asks for the view model.
        SetFamilyCallNameModel model = new SetFamilyCallNameModel(familyCallId, isSosCall);
        return ViewModelParameterizedProvider.of(SetFamilyCallNameActivity.this)
                .types(Application.class, SetFamilyCallNameModel.class)
                .with(App.getInstance(), model)
                .get(SetFamilyCallNameViewModel.class);
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void initData() {
        // Seeds the view model with the name passed in, which is null if the extra was absent.
        viewModel.setFamilyCallNameData(familyCallName);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mCommitActionData.observe(this, s -> {
            // An empty entry shows a prompt and returns, so no update is sent for a blank name.
            if (StringUtils.isEmpty(s)) {
                ToastUtils.toastShortMsg(SetFamilyCallNameActivity.this,
                        R.string.msg_please_phone_name);
                return;
            }
            viewModel.updateFamilyCallName();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
