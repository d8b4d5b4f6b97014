/*
 * Drives a registration screen that switches between phone and email modes, checks the entered
 * account, verification code and password, and hands requests to a RegisterController whose
 * results come back through update. setTab flips the isphone flag and clears all inputs and the
 * stored code; onClick reads that flag to choose which checks run and which controller call is
 * made. A wait dialog is shown before each controller call and dismissed in update or onPause. A
 * successful result with who 1 or 2 starts a five-minute countdown on the code button, and one
 * with who 3 or 4 shows a toast and closes the screen shortly after.
 */
package com.milador.smart.tablet.activty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.controller.RegisterController;
import com.milador.smart.tablet.util.CountDownTimerUtils;
import com.milador.smart.tablet.widget.Pop;
import com.milador.smart.tablet.widget.WaitDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

public class RegisterActivity extends BaseActivty implements LogicUtils<Void>, View.OnClickListener, RegisterController.UpdateviewListener {

    private RelativeLayout layoutTitle;
    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView ivUsername;
    private TextView tvGetIdentifying;
    private ImageView ivShowPassword;
    private TextView tvTab;
    /**
     * Starts false, but initial calls setTab, which inverts it, so the screen opens in phone mode.
     */
    private boolean isphone = false;
    private WaitDialog waitDialog;
    private RegisterController mRegisterController;
    /**
     * True while the password field masks its text; each tap on the eye icon inverts it together
     * with the icon and input type.
     */
    private boolean isPassword = true;
    /**
     * Verification code received from the controller on a who 1 success; phone-mode submission
     * compares the typed code against it, and setTab clears it so a code from the other mode or an
     * earlier request is not reused.
     */
    private String code;
    private CountDownTimerUtils timerUtils;

    /**
     * Reacts only to what == 3, which update posts 700 ms after a who 3 or 4 success, to close
     * this activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                ActivityUtils.finishActivity(RegisterActivity.class, false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();
        // initial must run after setContentView so its findViewById lookups find the layout's
        // views.
        initial();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, false);
                break;
            // The countdown is cancelled before switching so it stops running on the code button
            // once the mode changes.
            case R.id.tv_tab:
                if (timerUtils != null) {
                    timerUtils.cancel();
                }
                setTab();
                break;
            case R.id.iv_show_password:
                if (isPassword) {
                    ivShowPassword.setImageResource(R.mipmap.login_password_closse);
                    getEtPassword().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Moves the cursor back to the end of the text after the input type change.
                    getEtPassword().setSelection(getEtPassword().getText().length());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.login_password_show);
                    getEtPassword().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    getEtPassword().setSelection(getEtPassword().getText().length());
                }
                isPassword = !isPassword;
                break;
            case R.id.btn_certain:
                // Appending an empty string turns the Editable into a String.
                String username = getEtUsername().getText() + "";
                String identifying = getEtIdentifying().getText() + "";
                String password = getEtPassword().getText() + "";
                // Checks run in order: account present, account format for the mode, code, then
                // password; the first failure shows a popup anchored at the offending view and
                // returns before any controller call.
                if (StringUtils.isEmpty(username)) {
                    Pop.show(this, getEtUsername(), getString(R.string.str_login_please_username), 3, 3);
                    return;
                }
                if (isphone) {
                    if (!RegexUtils.isMobileSimple(username)) {
                        Pop.show(this, getEtUsername(), getString(R.string.str_login_please_phone), 3, 3);
                        return;
                    }
                } else {
                    if (!RegexUtils.isEmail(username)) {
                        Pop.show(this, getEtUsername(), getString(R.string.str_login_please_email), 3, 3);
                        return;
                    }

                }
                // In phone mode the typed code is matched locally against the stored one, e.g.
                // stored "1234" and typed "1243" fails; a null code means no code was requested
                // yet, so the popup points at the request button instead.
                if (isphone) {
                    if (StringUtils.isEmpty(code)) {
                        Pop.show(this, tvGetIdentifying, getString(R.string.str_login_please_made_identifying), 3, 3);
                        return;
                    }
                    if (StringUtils.isEmpty(identifying)) {
                        Pop.show(this, getEtIdentifying(), getString(R.string.str_login_please_identifying), 3, 3);
                        return;
                    }
                    if (!StringUtils.equals(code, identifying)) {
                        Pop.show(this, getEtIdentifying(), getString(R.string.str_login_please_true_identifying), 3, 3);
                        return;
                    }
                } else {
                    // In email mode only emptiness is checked here; the typed code is passed to
                    // the controller unverified.
                    if (StringUtils.isEmpty(identifying)) {
                        Pop.show(this, getEtIdentifying(), getString(R.string.str_login_please_identifying), 3, 3);
                        return;
                    }
                }
                if (StringUtils.isEmpty(password)) {
                    Pop.show(this, getEtPassword(), getString(R.string.str_login_please_password), 3, 3);
                    return;
                }
                // The dialog cannot be cancelled by the user; it stays until update or onPause
                // dismisses it.
                waitDialog = WaitDialog.show(this, getResources().getString(R.string.str_please_waiting));
                waitDialog.setCanCancel(false);
                if (isphone) {
                    mRegisterController.phoneRegister(username, password, identifying);
                } else {
                    mRegisterController.register(username, password, identifying);
                }
                break;
            case R.id.tv_get_identifying:
                if (isphone) {
                    // Only emptiness is checked before requesting a code, not the phone or email
                    // format.
                    if (StringUtils.isEmpty(getEtUsername().getText())) {
                        Pop.show(this, getEtUsername(), getString(R.string.str_login_please_phone), 3, 3);
                        return;
                    }
                    waitDialog = WaitDialog.show(this, getResources().getString(R.string.str_please_waiting));
                    waitDialog.setCanCancel(false);
                    mRegisterController.sendOtherVerifyCode(getEtUsername().getText() + "");
                } else {
                    if (StringUtils.isEmpty(getEtUsername().getText())) {
                        Pop.show(this, getEtUsername(), getString(R.string.str_login_please_email), 3, 3);
                        return;
                    }
                    waitDialog = WaitDialog.show(this, getResources().getString(R.string.str_please_waiting));
                    waitDialog.setCanCancel(false);
                    mRegisterController.sendEmailVerifyCode("" + getEtUsername().getText());
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any open wait dialog so it does not outlive the visible screen.
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so the countdown stops updating the code button after the
        // activity is torn down.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * These getters look the view up on every call instead of caching it in a field.
     */
    private EditText getEtUsername() {
        return findViewById(R.id.et_username);
    }

    private EditText getEtIdentifying() {
        return findViewById(R.id.et_identifying);
    }

    private EditText getEtPassword() {
        return findViewById(R.id.et_password);
    }

    @Override
    public void initial() {
        layoutTitle = findViewById(R.id.layout_title);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        ivUsername = findViewById(R.id.iv_username);
        tvGetIdentifying = findViewById(R.id.tv_get_identifying);
        ivShowPassword = findViewById(R.id.iv_show_password);
        // The submit button is bound directly; every other clickable view is kept in a field as
        // well.
        findViewById(R.id.btn_certain).setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTab = findViewById(R.id.tv_tab);
        tvTab.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        tvGetIdentifying.setOnClickListener(this);
        setTab();
    }

    @Override
    public void initData() {
        // Reuses an existing controller instance when one is returned, otherwise creates one;
        // either way this activity is set as listener so results arrive in update.
        mRegisterController = RegisterController.getInstance();
        if (mRegisterController == null) {
            mRegisterController = new RegisterController(this);
        }
        mRegisterController.setmListener(this);
    }

    /**
     * Resetting code and all three fields on every switch keeps input from one mode out of the
     * other.
     */
    private void setTab() {
        code = null;
        getEtUsername().setText("");
        getEtIdentifying().setText("");
        getEtPassword().setText("");
        if (isphone) {
            tvTab.setText(R.string.str_phone_register);
            // The title names the mode now active, while the tab label names the mode a tap will
            // switch to.
            tvTitle.setText(R.string.str_email_register);
            isphone = false;
            ivUsername.setImageResource(R.mipmap.login_email);
            getEtUsername().setHint(R.string.str_login_please_email);
        } else {
            tvTab.setText(R.string.str_email_register);
            tvTitle.setText(R.string.str_phone_register);
            isphone = true;
            ivUsername.setImageResource(R.mipmap.login_phone_number);
            getEtUsername().setHint(R.string.str_login_please_phone);
        }
    }

    /**
     * Parameter code is the result status and shadows the field, hence this.code below; 0 means
     * success and any other value only dismisses the dialog.
     */
    @Override
    public void update(int code, int who, String str) {
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
        if (code == 0) {
            switch (who) {
                case 1:
                    this.code = str;
                    // 1000 * 60 * 5 = 300000 ms, ticking every 1000 ms, so the button counts down
                    // for five minutes; the finished callback does nothing.
                    timerUtils = new CountDownTimerUtils(tvGetIdentifying, 1000 * 60 * 5, 1000);
                    timerUtils.setTimerLisener(new CountDownTimerUtils.DownTimerLisener() {
                        @Override
                        public void finished() {

                        }
                    });
                    timerUtils.start();
                    break;
                case 2:
                    // Same countdown as case 1, but str is not stored, so the code field keeps its
                    // current value.
                    timerUtils = new CountDownTimerUtils(tvGetIdentifying, 1000 * 60 * 5, 1000);
                    timerUtils.setTimerLisener(new CountDownTimerUtils.DownTimerLisener() {
                        @Override
                        public void finished() {

                        }
                    });
                    timerUtils.start();
                    break;
                case 3:
                    ToastUtils.showLong(str);
                    // The 700 ms delay lets the toast appear before the handler closes the
                    // activity.
                    handler.sendEmptyMessageDelayed(3, 700);
                    break;
                case 4:
                    ToastUtils.showLong(str);
                    handler.sendEmptyMessageDelayed(3, 700);
                    break;
            }
        }
    }

    @Override
    public Void getSaveData() {
        // Returns null for the LogicUtils data hook.
        return null;
    }

    @Override
    public boolean isCheckData() {
        // Returns false for the LogicUtils check hook; submission checks happen in onClick
        // instead.
        return false;
    }

}
