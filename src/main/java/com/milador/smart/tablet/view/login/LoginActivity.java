/*
 * Password login screen. On create it registers itself as the history list's listener, seeds the
 * view model with the user name from the intent, sets sized icons on the user name and password
 * fields, and starts ForegroundKeepService. Every onResume asks the view model to try an automatic
 * login. Picking or deleting a history entry updates the view model and hides the history layout.
 * Back exits the app through ActivityManager instead of closing only this screen.
 */
package com.milador.smart.tablet.view.login;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.ActivityManager;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.common.keep.ForegroundKeepService;
import com.milador.smart.tablet.databinding.ActivityLoginBinding;
import com.milador.smart.tablet.model.login.LoginModel;
import com.milador.smart.tablet.viewmodel.login.LoginViewModel;
import com.milador.smart.tablet.widget.history.HistoryLayout;
import com.library.utils.DensityUtil;

/**
 * 登录
 */
@Route(path = "/app/view/login/LoginActivity")
public class LoginActivity extends FanMiSuperActivity<ActivityLoginBinding, LoginViewModel>
        implements HistoryLayout.HistoryLayoutLisenner {

    private final String TAG = "LoginActivity";

    /**
     * Filled from the "username" extra and passed to the view model in onCreate; it may be null
     * when the screen is opened without that extra.
     */
    @Autowired(name = LoginVerificationActivity.USERNAME)
    public String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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
    protected LoginViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first, so doHistory and delHistory from the history layout reach this
        // activity.
        viewDataBinding.layoutHistory.setLisenner(this);

        viewModel.setUserName(userName);

        Drawable topDrawUserName = getResources().getDrawable(R.mipmap.icon_user);
        // setCompoundDrawables draws with the drawable's own bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so the bounds are set here to 20 by 23 dp
        // converted to pixels.
        topDrawUserName.setBounds(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(23));
        viewDataBinding.etUserName.setCompoundDrawables(topDrawUserName, null, null, null);
        // 10 dp gap between the icon and the text; the password field below gets the same icon
        // size and gap.
        viewDataBinding.etUserName.setCompoundDrawablePadding(DensityUtil.dp2px(10));

        Drawable topDrawaPassword = getResources().getDrawable(R.mipmap.icon_password);
        topDrawaPassword.setBounds(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(23));
        viewDataBinding.etPassword.setCompoundDrawables(topDrawaPassword, null, null, null);
        viewDataBinding.etPassword.setCompoundDrawablePadding(DensityUtil.dp2px(10));

        //开启前台保活服务
        startService(new Intent(this, ForegroundKeepService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from other screens, not only on first launch.
        viewModel.autoLogin();
    }

    protected LoginViewModel createViewModel() {

        //构建数据管理器
        final LoginModel model = new LoginModel();

        // Pairs Application with App.getInstance() and LoginModel with the model above, in the
        // same order.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, LoginModel.class)
                .with(App.getInstance(), model)
                .get(LoginViewModel.class);

    }

    @Override
    public void doHistory(String sel) {
        // The picked entry becomes the user name, and the history list is hidden.
        viewModel.setUserName(sel);
        viewDataBinding.layoutHistory.setVisibility(View.GONE);
    }

    @Override
    public void delHistory() {
        // After a delete, the view model updates the history item's visibility and the list is
        // hidden.
        viewModel.setVisibleHistoryItem();
        viewDataBinding.layoutHistory.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop this screen; it goes straight to ActivityManager's exit.
        ActivityManager.getInstance().exitApp(false);
    }
}
