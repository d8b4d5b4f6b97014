/*
 * Login screen that signs a user in either with a username and password or with a phone number and
 * a verification code. onCreate reads the saved remember-password and auto-login flags from shared
 * preferences before initial() builds the views, because initial() uses those flags to set the
 * checkbox and prefill the fields. initData() attaches this activity as the LoginController's
 * listener. A login click validates the input, shows a non-cancellable wait dialog and calls the
 * controller, whose result comes back through update(), which stores preferences, opens
 * MainActivity and closes this screen shortly after.
 */
package com.milador.smart.tablet.activty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.controller.LoginController;
import com.milador.smart.tablet.widget.Pop;
import com.milador.smart.tablet.widget.WaitDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivty implements LogicUtils<Void>, View.OnClickListener, LoginController.UpdateviewListener {

    private LoginController mLoginController;
    private EditText etUsername, etPassword, etIdentifying;
    /**
     * False means username/password mode, true means phone/code mode; tv_tab flips it, and
     * btn_login picks its branch by it.
     */
    private boolean isPhone = false;
    /**
     * True while the password field hides its text; iv_show_password flips it.
     */
    private boolean isPassword;
    private ImageView ivShowPassword, ivUsername;
    private TextView tvForgotPassword, tvGetIdentifying, tvTab;
    private LinearLayout layoutUserLogin, layoutIdentifying;
    private AppCompatCheckBox cbForgotPassword;
    /**
     * Loaded from data_save_password; it decides whether the password is prefilled and whether it
     * is stored after a successful login. Checking the box sets it true, and unchecking leaves it
     * as it was.
     */
    private boolean isRememberPassword;
    /**
     * Loaded from data_autom_login and kept equal to the checkbox state by its listener.
     */
    private boolean isAutoLogin;
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        isPassword = true;
        // Must be read before initial(), which uses both flags.
        isRememberPassword = MainApp.getInstance().getSharePreferencesBoo("data_save_password", false);
        isAutoLogin = MainApp.getInstance().getSharePreferencesBoo("data_autom_login", false);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        initial();
        initData();
    }

    @Override
    public void initial() {
        ivShowPassword = (ImageView) findViewById(R.id.iv_show_password);
        tvForgotPassword = (TextView) findViewById(R.id.tv_forgot_password);
        etIdentifying = (EditText) findViewById(R.id.et_identifying);
        ivUsername = (ImageView) findViewById(R.id.iv_username);
        etUsername = (EditText) findViewById(R.id.et_username);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvGetIdentifying = (TextView) findViewById(R.id.tv_get_identifying);
        cbForgotPassword = (AppCompatCheckBox) findViewById(R.id.cb_forgot_password);

        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        layoutUserLogin = (LinearLayout) findViewById(R.id.layout_user_login);
        layoutIdentifying = (LinearLayout) findViewById(R.id.layout_identifying);
        ivShowPassword.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvGetIdentifying.setOnClickListener(this);
        tvTab = (TextView) findViewById(R.id.tv_tab);
        tvTab.setOnClickListener(this);

        // Set before the listener is attached, so the restored state does not run the listener.
        cbForgotPassword.setChecked(isAutoLogin);
        cbForgotPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAutoLogin = isChecked;
                if (isChecked) {
                    cbForgotPassword.setChecked(true);
                    isRememberPassword = isChecked;
                    isRememberPassword = isChecked;
                }
            }
        });

        // The password is prefilled only when it was remembered; the username is always restored.
        if (isRememberPassword) {
            etPassword.setText(MainApp.getInstance().getSharePreferencesValue("data_password"));
        }
        etUsername.setText(MainApp.getInstance().getSharePreferencesValue("data_username"));
    }

    @Override
    public void initData() {
        // Uses the controller's shared instance when there is one, otherwise creates one bound to
        // this activity.
        mLoginController = LoginController.getInstance();
        if (mLoginController == null) {
            mLoginController = new LoginController(this);
        }
        // Registers this activity so login and code results arrive in update().
        mLoginController.setmListener(this);
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the wait dialog when the screen is left so it does not stay open behind a
        // pending request.
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab:
                // Switching to phone mode hides the password row, shows the code row and unchecks
                // the auto-login box, which through its listener sets isAutoLogin to false.
                if (isPhone) {
                    layoutUserLogin.setVisibility(View.VISIBLE);
                    layoutIdentifying.setVisibility(View.GONE);
                    etUsername.setHint(R.string.str_login_please_username);
                    tvTab.setText(R.string.str_phone_login);
                    ivUsername.setImageResource(R.mipmap.login_email);
                } else {
                    layoutUserLogin.setVisibility(View.GONE);
                    layoutIdentifying.setVisibility(View.VISIBLE);
                    etUsername.setHint(R.string.str_login_please_phone);
                    tvTab.setText(R.string.str_user_login);
                    ivUsername.setImageResource(R.mipmap.login_phone_number);
                    cbForgotPassword.setChecked(false);
                }
                // Flipped after the views change, so the branch above reads the mode being left.
                isPhone = !isPhone;
                break;
            case R.id.btn_login:
                //登录
                if (StringUtils.isEmpty(etUsername.getText())) {
                    Pop.show(this, etUsername, this.getString(R.string.str_login_please_username), 3, 3);
                    return;
                }
                if (isPhone) {
                    //手机号登陆
                    if (!RegexUtils.isMobileSimple(etUsername.getText())) {
                        Pop.show(this, etUsername, this.getString(R.string.str_login_please_username), 3, 3);
                        return;
                    }
                    if (StringUtils.isEmpty(etIdentifying.getText())) {
                        Pop.show(this, etPassword, this.getString(R.string.str_login_please_password), 3, 3);
                        return;
                    }
                    // The dialog cannot be cancelled by the user; it is closed in update() or
                    // onPause().
                    waitDialog = WaitDialog.show(this, getResources().getString(R.string.str_please_waiting));
                    waitDialog.setCanCancel(false);
                    // Appending "" turns each Editable into a String for the controller.
                    mLoginController.phoneLoagin(etUsername.getText() + "", etIdentifying.getText() + "");
                } else {
                    //用户名密码登陆
                    if (StringUtils.isEmpty(etPassword.getText())) {
                        Pop.show(this, etPassword, this.getString(R.string.str_login_please_password), 3, 3);
                        return;
                    }
                    waitDialog = WaitDialog.show(this, getResources().getString(R.string.str_please_waiting));
                    waitDialog.setCanCancel(false);
                    mLoginController.loagin(etUsername.getText() + "", etPassword.getText() + "");
                }
                break;
            case R.id.tv_get_identifying:
                //获取验证码
                if (StringUtils.isEmpty(etUsername.getText())) {
                    Pop.show(this, etUsername, this.getString(R.string.str_login_please_username), 3, 3);
                    return;
                }
                // Only emptiness is checked here, not the phone format; the code comes back later
                // through update() with status 3.
                mLoginController.sendOtherVerifyCode(etUsername.getText() + "");
                break;
            case R.id.tv_forgot_password:
                ActivityUtils.startActivity(ForgetActivity.class, 0, 0);
                break;
            case R.id.tv_register:
                ActivityUtils.startActivity(RegisterActivity.class, 0, 0);
                break;
            case R.id.iv_show_password:
                // When hidden, the field switches to visible-password input and the icon changes.
                // The cursor is then moved to the end of the text so it stays there after the
                // input type changes.
                if (isPassword) {
                    ivShowPassword.setImageResource(R.mipmap.login_password_closse);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.login_password_show);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                }
                isPassword = !isPassword;
                break;
        }
    }


    /**
     * Closes this activity when it receives message 3, which update() posts after opening
     * MainActivity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 3: close the login screen
            if (msg.what == 3) {
                // The false argument finishes the activity without a transition animation.
                ActivityUtils.finishActivity(LoginActivity.class, false);
            }
        }
    };

    @Override
    public void update(int type, int status, Object obj) {
        // The dialog is dismissed first for every status, including ones the switch ignores.
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
        // Status 1 and 2 both open the main screen for type 0; only 1 saves the credentials.
        // Status 3 delivers a verification code.
        switch (status) {
            case 1:
                if (type == 0) {
                    MainApp.getInstance().setSharedPreferences("data_username", etUsername.getText() + "");
                    // When the password is not remembered, an empty string is stored. Because
                    // data_save_password is saved as false at the same time, the next launch
                    // prefills nothing.
                    MainApp.getInstance().setSharedPreferences("data_password", isRememberPassword ? etPassword.getText() + "" : "");
                    MainApp.getInstance().setSharedPreferences("data_save_password", isRememberPassword);
                    MainApp.getInstance().setSharedPreferences("data_autom_login", isAutoLogin);
                    ActivityUtils.startActivity(MainActivity.class, 0, 0);
                    // The 700 ms delay lets MainActivity start before this screen is finished
                    // through the handler.
                    handler.sendEmptyMessageDelayed(3, 700);
                }
                break;
            case 2:
                if (type == 0) {
                    // Both flags are cleared, so the next launch starts with the box unchecked and
                    // no password prefilled.
                    MainApp.getInstance().setSharedPreferences("data_save_password", false);
                    MainApp.getInstance().setSharedPreferences("data_autom_login", false);
                    ActivityUtils.startActivity(MainActivity.class, 0, 0);
                    handler.sendEmptyMessageDelayed(3, 700);
                }
                break;
            case 3:
                if (type == 0) {
                    // Fills the code field with obj's text; obj must be non-null here.
                    etIdentifying.setText(obj.toString());
                }
                break;
        }
    }
}
