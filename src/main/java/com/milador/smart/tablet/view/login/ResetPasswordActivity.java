/*
 * Password reset step, with the user name and code received as intent extras in userName and
 * codeData. Each passWord change is scored 0–4 by ordered regex checks, which also set the five
 * strength bars. The next button is enabled only when the text has at least 8 characters and
 * scores 3 or more: "abc123" scores 3 but is too short, while "abcd1234" passes. next sends the
 * name and code to goReset. A goLogin emission opens the login screen with the user name, using
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.milador.smart.tablet.view.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityResetPasswordBinding;
import com.milador.smart.tablet.model.login.ResetPasswordModel;
import com.milador.smart.tablet.viewmodel.login.ResetPasswordViewModel;

@Route(path = "/app/view/login/ResetPasswordActivity")
public class ResetPasswordActivity extends FanMiSuperActivity {

    /**
     * Filled from the "username" extra; used by goReset and forwarded to the login screen.
     */
    @Autowired(name = "username")
    public String userName;
    /**
     * Filled from the "code" extra and passed to goReset.
     */
    @Autowired(name = "code")
    public String codeData;

    private final String TAG = "ResetPasswordActivity";

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((ResetPasswordViewModel) viewModel).goLogin.observe(this, value -> {
            // The bundle carries the user name under "username" for the login screen.
            Bundle bundle = new Bundle();
            bundle.putString("username", userName);
            ((ResetPasswordViewModel) viewModel).startActivity("/app/view/login/LoginActivity", bundle,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP, null);
        });
        ((ResetPasswordViewModel) viewModel).passWord.observe(this, s -> updateNextBtnStatus(s));

    }

    /**
     * Submits the injected name and code; the call takes no password argument.
     */
    public void next(View view) {
        ((ResetPasswordViewModel) viewModel).goReset(userName, codeData);
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        // Returns a new view model from createViewModel on each call.
        return createViewModel();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    protected ResetPasswordViewModel createViewModel() {
        ResetPasswordModel model = new ResetPasswordModel();
        // The order of the types must match the values given to with: Application first, then
        // ResetPasswordModel.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, ResetPasswordModel.class)
                .with(App.getInstance(), model)
                .get(ResetPasswordViewModel.class);

    }

    /**
     * Scores the password and redraws the bars. Bar 1 is always highlighted, so score n lights n+1
     * bars: 2 lights three bars.
     */
    private int getPasswordLevel(String password) {
        int level = passwordStrong(password);

        switch (level) {
            case 0:
                setImageResource(false, false, false, false);
                break;
            case 1:
                setImageResource(true, false, false, false);
                break;
            case 2:
                setImageResource(true, true, false, false);
                break;
            case 3:
                setImageResource(true, true, true, false);
                break;
            case 4:
                setImageResource(true, true, true, true);
                break;

        }
        return level;
    }

    private int passwordStrong(String pwd) {

        // Empty text scores 0 before "\\d*", which would match "" and score 1.
        if (TextUtils.equals("", pwd)) {
            return 0;
        }
        //纯数字
        if (pwd.matches("\\d*")) {
            // Digits only, e.g. "12345678" scores 1.
            return 1;
        }
        //纯字母
        if (pwd.matches("[a-zA-Z]+")) {
            // Letters only scores 2.
            return 2;
        }
        //纯特殊符号
        if (pwd.matches("\\W+$")) {
            // Non-word characters only, e.g. "!@#", scores 2. Underscore counts as a word
            // character.
            return 2;
        }
        //字母+特殊符号
        if (pwd.matches("\\D*")) {
            // Mixed input with no digit, e.g. "abcd!efg", scores 3.
            return 3;
        }
        //数字+特殊符号
        if (pwd.matches("[\\d\\W]*")) {
            // Digits with non-word characters, e.g. "1234!!!!", scores 3.
            return 3;
        }
        //字母+数字+下划线
        if (pwd.matches("\\w*")) {
            // Letters with digits or underscore, e.g. "abcd1234", scores 3.
            return 3;
        }
        //字母+特殊符号+数字
        if (pwd.matches("[\\w\\W]*")) {
            // This pattern matches any string, so letters, digits and a non-word character
            // together (e.g. "ab12!xyz") score 4.
            return 4;
        }

        return 0;
    }


    /**
     * The first bar always gets the highlight drawable. Each flag chooses the highlight drawable
     * or the other one for bars 2–5.
     */
    private void setImageResource(boolean level2, boolean level3, boolean level4, boolean level5) {
        ((ActivityResetPasswordBinding) viewDataBinding).ivPasswordLevel1.setImageResource(R.drawable.shape_rectangle_small_radius_ffa54e);
        ((ActivityResetPasswordBinding) viewDataBinding).ivPasswordLevel2.setImageResource(level2 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityResetPasswordBinding) viewDataBinding).ivPasswordLevel3.setImageResource(level3 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityResetPasswordBinding) viewDataBinding).ivPasswordLevel4.setImageResource(level4 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityResetPasswordBinding) viewDataBinding).ivPasswordLevel5.setImageResource(level5 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
    }

    //获取验证码/下一步，按钮状态更新
    private void updateNextBtnStatus(String text) {
        //等级在3 or 3以上，并且长度8位以上就可以了
        int level = getPasswordLevel(text);
        ((ActivityResetPasswordBinding) viewDataBinding).btnNext.setEnabled(text.length() >= 8 && level >= 3);
        ((ActivityResetPasswordBinding) viewDataBinding).btnNext.setBackgroundResource(((ActivityResetPasswordBinding) viewDataBinding).btnNext.isEnabled() ? R.drawable.selector_btn_login : R.drawable.shape_rectangle_xlarge_radius_d0d2dd);
    }

}
