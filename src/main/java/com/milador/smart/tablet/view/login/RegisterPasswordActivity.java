/*
 * Registration password step. The user name and code arrive as intent extras in userName and
 * codeData. Each passWord change is scored 0–4 by ordered regex checks, and the score lights the
 * five strength bars and gates the next button (score 3 or more). next sends the name and code to
 * goRegister. When goLogin fires, the login screen opens with the user name, using
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.milador.smart.tablet.view.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityRegisterPasswordBinding;
import com.milador.smart.tablet.model.login.RegisterPasswordModel;
import com.milador.smart.tablet.viewmodel.login.RegisterPasswordViewModel;

@Route(path = "/app/view/login/RegisterPasswordActivity")
public class RegisterPasswordActivity extends FanMiSuperActivity {

    /**
     * Filled from the "username" extra; passed to goRegister and forwarded to the login screen.
     */
    @Autowired(name = "username")
    public String userName;
    /**
     * Filled from the "code" extra and passed to goRegister with the user name.
     */
    @Autowired(name = "code")
    public String codeData;

    private final String TAG = "RegisterPasswordActivity";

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
        return R.layout.activity_register_password;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((RegisterPasswordViewModel) viewModel).goLogin.observe(this, value -> {
            // The bundle carries the user name under "username" so the login screen receives it.
            Bundle bundle = new Bundle();
            bundle.putString("username", userName);
            ((RegisterPasswordViewModel) viewModel).startActivity("/app/view/login/LoginActivity", bundle,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP, null);
        });
        ((RegisterPasswordViewModel) viewModel).passWord.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The button is enabled only when the score is at least 3; this screen adds no
                // length rule, so "a!" (score 3) already enables it.
                updateNextBtnStatus(s);
            }
        });


    }

    /**
     * Submits the injected name and code; the call takes no password argument.
     */
    public void next(View view) {
        ((RegisterPasswordViewModel) viewModel).goRegister(userName, codeData);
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

    protected RegisterPasswordViewModel createViewModel() {
        RegisterPasswordModel model = new RegisterPasswordModel();
        // The types must match the order of the values given to with: Application first, then
        // RegisterPasswordModel.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, RegisterPasswordModel.class)
                .with(App.getInstance(), model)
                .get(RegisterPasswordViewModel.class);
    }

    /**
     * Scores the password, updates the bars, and returns the score. Because setImageResource
     * always highlights bar 1, a score of n lights n+1 bars: 0 lights one bar, and 4 lights all
     * five.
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

        // The empty check comes first because "\\d*" also matches "", which would otherwise score
        // 1.
        if (TextUtils.equals("", pwd)) {
            return 0;
        }
        //纯数字
        if (pwd.matches("\\d*")) {
            // Digits only, e.g. "123456" scores 1.
            return 1;
        }
        //纯字母
        if (pwd.matches("[a-zA-Z]+")) {
            // Letters only, e.g. "abcdef" scores 2.
            return 2;
        }
        //纯特殊符号
        if (pwd.matches("\\W+$")) {
            // Non-word characters only, e.g. "!@#" scores 2. Underscore is a word character, so
            // "_" falls through.
            return 2;
        }
        //字母+特殊符号
        if (pwd.matches("\\D*")) {
            // Reached only by mixed input with no digit anywhere, e.g. "abc!" or "abc_", which
            // score 3.
            return 3;
        }
        //数字+特殊符号
        if (pwd.matches("[\\d\\W]*")) {
            // Digits mixed with non-word characters, e.g. "12!", scores 3.
            return 3;
        }
        //字母+数字+下划线
        if (pwd.matches("\\w*")) {
            // Letters with digits or underscore, e.g. "abc123", scores 3.
            return 3;
        }
        //字母+特殊符号+数字
        if (pwd.matches("[\\w\\W]*")) {
            // This pattern matches any string, so a password that survives the checks above
            // (letters, digits and a non-word character together, like "ab1!") scores 4.
            return 4;
        }

        return 0;
    }


    /**
     * Bar 1 always gets the highlight drawable. Each flag picks, for bars 2–5, the highlight
     * drawable or the other one.
     */
    private void setImageResource(boolean level2, boolean level3, boolean level4, boolean level5) {
        ((ActivityRegisterPasswordBinding) viewDataBinding).ivPasswordLevel1.setImageResource(R.drawable.shape_rectangle_small_radius_ffa54e);
        ((ActivityRegisterPasswordBinding) viewDataBinding).ivPasswordLevel2.setImageResource(level2 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityRegisterPasswordBinding) viewDataBinding).ivPasswordLevel3.setImageResource(level3 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityRegisterPasswordBinding) viewDataBinding).ivPasswordLevel4.setImageResource(level4 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityRegisterPasswordBinding) viewDataBinding).ivPasswordLevel5.setImageResource(level5 ? R.drawable.shape_rectangle_small_radius_ffa54e : R.drawable.shape_rectangle_small_radius_a8a9b7);
    }

    //获取验证码/下一步，按钮状态更新
    private void updateNextBtnStatus(String text) {
        //等级在3 or 3以上就可以了

        int level = getPasswordLevel(text);
        ((ActivityRegisterPasswordBinding) viewDataBinding).btnNext.setEnabled(level >= 3);
        ((ActivityRegisterPasswordBinding) viewDataBinding).btnNext.setBackgroundResource(((ActivityRegisterPasswordBinding) viewDataBinding).btnNext.isEnabled() ? R.drawable.selector_btn_login : R.drawable.shape_rectangle_xlarge_radius_d0d2dd);
    }

}
