/*
 * Screen for editing the phone number of a family-call entry, set up the same way as the name
 * screen. The injected id and SOS flag build the model, and the current number seeds the view
 * model. Commits are validated before the update is requested, first for emptiness and then for
 * mobile-number format, each with its own toast.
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
import com.milador.smart.tablet.databinding.ActivitySetFamilyCallPhoneBinding;
import com.milador.smart.tablet.model.life.SetFamilyCallPhoneModel;
import com.milador.smart.tablet.viewmodel.life.SetFamilyCallPhoneViewModel;
import com.library.utils.RegularExpUtils;

@Route(path = "/app/view/neighbour/SetFamilyCallPhoneActivity")
public class SetFamilyCallPhoneActivity extends FanMiSuperActivity<ActivitySetFamilyCallPhoneBinding, SetFamilyCallPhoneViewModel> {

    private String TAG = SetFamilyCallPhoneActivity.class.getSimpleName();

    /**
     * Key strings must stay equal to the literals the injector reads for these fields.
     */
    public static final String FAMILY_CALL_PHONE = "family_call_phone";
    public static final String FAMILY_CALL_ID = "family_call_id";
    public static final String IS_SOS_CALL = "is_sos_call";

    @Autowired(name = FAMILY_CALL_PHONE)
    String familyCallPhone;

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
        return R.layout.activity_set_family_call_phone;
    }


    protected SetFamilyCallPhoneViewModel createViewModel() {
        // Depends on familyCallId and isSosCall having been injected before the base class asks
        // for the view model.
        SetFamilyCallPhoneModel model = new SetFamilyCallPhoneModel(familyCallId, isSosCall);
        return ViewModelParameterizedProvider.of(SetFamilyCallPhoneActivity.this)
                .types(Application.class, SetFamilyCallPhoneModel.class)
                .with(App.getInstance(), model)
                .get(SetFamilyCallPhoneViewModel.class);
    }


    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void initData() {
        // Passes the incoming number, possibly null, to the view model as the field's starting
        // value.
        viewModel.setFamilyCallPhoneData(familyCallPhone);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mCommitActionData.observe(this, (s) -> {

            // The empty check runs first, so a blank entry gets the enter-a-phone prompt rather
            // than the invalid-number one.
            if (StringUtils.isEmpty(s)) {
                ToastUtils.toastShortMsg(SetFamilyCallPhoneActivity.this,
                        R.string.msg_please_phone);
                return;
            }
            // A non-empty value that RegularExpUtils.isMobile rejects stops here, so
            // updateFamilyCallPhone is reached only with a value that passed both checks.
            if (!RegularExpUtils.isMobile(s)) {
                ToastUtils.toastShortMsg(SetFamilyCallPhoneActivity.this,
                        R.string.msg_phone_number_illegal);
                return;
            }
            viewModel.updateFamilyCallPhone();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
