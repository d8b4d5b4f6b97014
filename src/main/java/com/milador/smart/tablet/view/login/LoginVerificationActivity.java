/*
 * Verification code screen shared by the login, reset and register flows. It receives the user
 * name, the expected code and a flow type as extras, and shows the user name in a hint. It watches
 * the code the user types: the next button is enabled only when the input equals the expected
 * code, and a six-character mismatch shows an error toast. next passes the user name and code to
 * the register or reset password screen according to type, or asks the view model to log in.
 */
package com.milador.smart.tablet.view.login;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityLoginVerificBinding;
import com.milador.smart.tablet.model.login.LoginVerificationModel;
import com.milador.smart.tablet.viewmodel.login.LoginVerificationViewModel;

/**
 * 登录验证码
 */
@Route(path = "/app/view/login/LoginVerificationActivity")
public class LoginVerificationActivity extends FanMiSuperActivity<ActivityLoginVerificBinding, LoginVerificationViewModel> {

    private final String TAG = "LoginVerificationActivity";

    /**
     * Extra keys also used by ForgetActivity and LoginActivity.
     */
    public static final String USERNAME = "username";
    public static final String CODE = "code";
    public static final String TYPE = "type";

    //login--登录，rest_password--重置密码，register_password--注册密码
    public static final String LOGIN_TYPE = "login";
    /**
     * Type values that next checks. Any other value, including LOGIN_TYPE, falls through to the
     * login branch.
     */
    public static final String REGISTER_PASSWORD_TYPE = "register_password";
    public static final String REST_PASSWORD_TYPE = "rest_password";

    /**
     * Expected code, compared locally with the typed input and also handed to
     * LoginVerificationModel.
     */
    @Autowired(name = CODE)
    public String code;
    @Autowired(name = USERNAME)
    public String userName;
    @Autowired(name = TYPE)
    public String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_verific;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected LoginVerificationViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userName is formatted into the string resource; a null value is shown as the text
        // "null".
        viewDataBinding.tvPhone.setText(getResources().getString(R.string.str_pass_pay_verification, userName));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Runs on each change of the typed code.
        viewModel.code.observe(this, (inputCode) -> {

            // The button state is updated for every value, before the length check.
            updateNextBtnStatus(inputCode);
            // A toast appears only for exactly six characters that differ. For example, with
            // expected "123456", the input "123450" shows the toast and keeps the button disabled,
            // while "12345" disables it without a toast.
            if (!StringUtils.isEmpty(inputCode) && inputCode.length() == 6) {
                if (!inputCode.equals(code)) {
                    ToastUtils.toastLongMsg(this, getResources().getString(R.string.msg_input_code_error));
                }
            }

        });
    }

    protected LoginVerificationViewModel createViewModel() {

        //构建数据管理器
        final LoginVerificationModel model = new LoginVerificationModel(userName, code);
        // The model gets the user name and expected code. Application pairs with App.getInstance()
        // and LoginVerificationModel with the model, in the same order.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, LoginVerificationModel.class)
                .with(App.getInstance(), model)
                .get(LoginVerificationViewModel.class);

    }

    /**
     * 更新Button状态
     *
     * @param inputCode 验证码
     */
    private void updateNextBtnStatus(String inputCode) {
        // Without an expected code, no input can enable the button.
        if (StringUtils.isEmpty(code)) {
            viewDataBinding.btnNext.setEnabled(false);
        } else {
            // code.equals returns false for a null input, so the button stays disabled.
            viewDataBinding.btnNext.setEnabled(code.equals(inputCode));
        }
        // The background follows the enabled state just set.
        viewDataBinding.btnNext.setBackgroundResource(viewDataBinding.btnNext.isEnabled() ?
                R.drawable.selector_btn_login : R.drawable.shape_rectangle_xlarge_radius_d0d2dd);
    }

    /**
     * 下一步
     *
     * @param complete 点击的控件
     */
    public void next(View complete) {
        //传递参数
        Bundle bundle = new Bundle();
        // Both password screens receive the same user name and code bundle.
        bundle.putString(USERNAME, userName);
        bundle.putString(CODE, code);

        // type must be non-null here. REST_PASSWORD_TYPE, which ForgetActivity sends, leads to
        // ResetPasswordActivity.
        if (type.equals(REGISTER_PASSWORD_TYPE)) {
            viewModel.startActivity("/app/view/login/RegisterPasswordActivity", bundle);
        } else if (type.equals(REST_PASSWORD_TYPE)) {
            viewModel.startActivity("/app/view/login/ResetPasswordActivity", bundle);
        } else {
            // For every other type, the view model logs in instead of this screen navigating.
            viewModel.login();
        }
    }

}
