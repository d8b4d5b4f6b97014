/*
 * Password reset entry screen. It builds a ForgetViewModel around a new ForgetModel and observes
 * the view model's liveData. Each value posted there carries a code, which is bundled with the
 * entered user name and the reset type and sent to LoginVerificationActivity through the view
 * model's router call.
 */
package com.milador.smart.tablet.view.login;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityForgetBinding;
import com.milador.smart.tablet.model.login.ForgetModel;
import com.milador.smart.tablet.viewmodel.login.ForgetViewModel;

/**
 * 忘忘记密码
 */
@Route(path = "/app/view/login/ForgetActivity")
public class ForgetActivity extends FanMiSuperActivity<ActivityForgetBinding, ForgetViewModel> {

    private final String TAG = "ForgetActivity";

    /**
     * Keys come from LoginVerificationActivity, so both screens read and write the same extras.
     */
    @Autowired(name = LoginVerificationActivity.CODE)
    public String code;

    @Autowired(name = LoginVerificationActivity.TYPE)
    public String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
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
    protected ForgetViewModel getViewModel() {
        // Builds a new view model through createViewModel on each call.
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Runs for each liveData value while the activity is at least started. codeEntity must be
        // non-null, since getCode is called on it.
        viewModel.liveData.observe(this,(codeEntity)->{
            //传递参数
            Bundle bundle=new Bundle();
            bundle.putString(LoginVerificationActivity.USERNAME,viewModel.userName.getValue());
            bundle.putString(LoginVerificationActivity.CODE,codeEntity.getCode());
            // The type is always REST_PASSWORD_TYPE, so next in LoginVerificationActivity forwards
            // to ResetPasswordActivity.
            bundle.putString(LoginVerificationActivity.TYPE,LoginVerificationActivity.REST_PASSWORD_TYPE);
            viewModel.startActivity("/app/view/login/LoginVerificationActivity",bundle);
        });


    }

    protected ForgetViewModel createViewModel(){

        //构建数据管理器
        final ForgetModel model=new ForgetModel();

        // Pairs Application with App.getInstance() and ForgetModel with the model above, in the
        // same order.
        return  ViewModelParameterizedProvider.of(this)
                .types(Application.class,ForgetModel.class)
                .with(App.getInstance(),model)
                .get(ForgetViewModel.class);

    }

}
