package com.milador.smart.tablet.view.login;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityRegisterBinding;
import com.milador.smart.tablet.model.login.RegisterModel;
import com.milador.smart.tablet.viewmodel.login.RegisterViewModel;
import com.library.utils.RegularExpUtils;

/**
 * The router opens this screen by this path string.
 */
@Route(path = "/app/view/login/RegisterActivity")
public class RegisterActivity extends FanMiSuperActivity {

    private final String TAG = "RegisterActivity";
    
    /**
     * Follows the view model's isEmailRegister (the "email register" switch) at each button check.
     */
    private boolean isEmailRegister = false;

    @Override
    protected String getActivityTag() {
        return TAG;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listener is attached after super.onCreate because it uses viewDataBinding. Toggling
        // the box re-checks the current userName, so unticking disables the button even when the
        // name is valid.
        super.onCreate(savedInstanceState);
        //添加钩子
        ((ActivityRegisterBinding) viewDataBinding).cbForgotPassword.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateNextBtnStatus(((RegisterViewModel) viewModel).userName.getValue()));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViewObservable() {
        // Each userName emission re-runs the button check, reading the value back from the
        // LiveData.
        super.initViewObservable();
        ((RegisterViewModel) viewModel).userName.observe(this, s -> updateNextBtnStatus(((RegisterViewModel) viewModel).userName.getValue()));
    }


    @Override
    protected UiChangeViewModel getViewModel() {
        // Returns a view model built by createViewModel on every call.
        return createViewModel();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }


    /**
     * Builds RegisterViewModel through a provider that passes constructor arguments.
     */
    protected RegisterViewModel createViewModel() {
        RegisterModel model = new RegisterModel();
        // The types list and the with list must match in order (Application, then RegisterModel),
        // pairing App.getInstance() with the new model.
        return  ViewModelParameterizedProvider.of(this).types(Application.class, RegisterModel.class).with(App.getInstance(), model).get(RegisterViewModel.class);
    }

    //获取验证码/下一步，按钮状态更新
    private void updateNextBtnStatus(String text) {
        //手机号规则：勾选协议 && 符合手机号规则
        //邮箱规则：勾选协议 && 符合邮箱规则
        isEmailRegister = ((RegisterViewModel) viewModel).isEmailRegister.getValue();
        ((ActivityRegisterBinding) viewDataBinding).btnGetIdentifying.setEnabled(
                (((ActivityRegisterBinding) viewDataBinding).cbForgotPassword.isChecked()) && (isEmailRegister && RegularExpUtils.isEmail(text) || !isEmailRegister && RegularExpUtils.isMobile(text)));
        ((ActivityRegisterBinding) viewDataBinding).btnGetIdentifying.setBackgroundResource(((ActivityRegisterBinding) viewDataBinding).btnGetIdentifying.isEnabled() ? R.drawable.selector_btn_login : R.drawable.shape_rectangle_xlarge_radius_d0d2dd);
    }
}
