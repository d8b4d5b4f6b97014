/*
 * Phone verification login screen. It supplies its layout, binding id and tag, and builds a
 * LoginPhoneViewModel around a new LoginPhoneModel. It adds no behaviour of its own beyond what
 * the base class and the view model provide.
 */
package com.milador.smart.tablet.view.login;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityLoginPhoneBinding;
import com.milador.smart.tablet.model.login.LoginPhoneModel;
import com.milador.smart.tablet.viewmodel.login.LoginPhoneViewModel;

/**
 * 手机验证登录
 */
@Route(path = "/app/view/login/LoginPhoneActivity")
public class LoginPhoneActivity extends FanMiSuperActivity<ActivityLoginPhoneBinding, LoginPhoneViewModel> {

    /**
     * Tag returned by getActivityTag.
     */
    private final String TAG = "LoginPhoneActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected int getBindingVariableId() {
        // Same binding variable id as the other activities here.
        return 23;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected LoginPhoneViewModel getViewModel() {
        // Builds a new view model through createViewModel on each call.
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No setup beyond the base class.
        super.onCreate(savedInstanceState);
    }

    protected LoginPhoneViewModel createViewModel() {

        //构建数据管理器
        final LoginPhoneModel model = new LoginPhoneModel();

        // Pairs Application with App.getInstance() and LoginPhoneModel with the model above, in
        // the same order.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, LoginPhoneModel.class)
                .with(App.getInstance(), model)
                .get(LoginPhoneViewModel.class);
    }
}
