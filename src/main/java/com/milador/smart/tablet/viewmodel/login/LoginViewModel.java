/*
 * Runs account-and-password login with a remember-password option. The constructor restores the
 * username, password and remember flag from BasePreferenceManager, and login() or autoLogin() pass
 * the credentials to the model through a LoginParam. Success is handled in two tagged steps:
 * "/api/auth/login" makes the model call compMedicalAuthor. "/api/thirdparty/elder" registers the
 * account with AccountHelper, saves the credentials according to the remember flag and opens the
 * main screen.
 */
package com.milador.smart.tablet.viewmodel.login;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.common.account.AccountHelper;
import com.milador.smart.tablet.entities.login.LoginEntity;
import com.milador.smart.tablet.model.login.LoginModel;

/**
 * 登录
 */
public class LoginViewModel extends SuperBaseViewModel<LoginModel, LoginEntity> {
    private final String TAG = "LoginViewModel";

    //用户名
    public MutableLiveData<String> userName = new MutableLiveData<>();
    //密码
    public MutableLiveData<String> password = new MutableLiveData<>();
    //是否密码可见
    public MutableLiveData<Boolean> isVisiblePasswordText = new MutableLiveData<>();
    //是否可见历史账户列表
    public MutableLiveData<Boolean> isVisibleHistoryItem = new MutableLiveData<>();
    //是否记住密码
    public MutableLiveData<Boolean> isRememberPassword = new MutableLiveData<>();

    private final String USERNAME = "username";
    /**
     * The value must stay equal to the literal key written in onSuccess, or the saved password
     * would not be read back by the constructor.
     */
    public final static String PASSWORD = "password";
    private final String IS_REMEMBER_PASSWORD = "is_remember_password";

    private final BasePreferenceManager preferenceManager = BasePreferenceManager.getInstance(App.getInstance());//获取preferenceManager

    public LoginViewModel(@NonNull Application application, LoginModel model) {
        super(application, model);
        isVisibleHistoryItem.setValue(false);
        isVisiblePasswordText.setValue(false);
        // All three booleans get values here because the toggle methods and autoLogin unbox them,
        // and unboxing a null would throw.
        isRememberPassword.setValue(preferenceManager.readBoolean(IS_REMEMBER_PASSWORD, false));
        userName.setValue(preferenceManager.readString(USERNAME, ""));
        // When remember is off, onSuccess stores an empty password, so this restores "" and
        // autoLogin then does nothing.
        password.setValue(preferenceManager.readString(PASSWORD, ""));
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }


    /**
     * 自动登录
     */
    public void autoLogin() {
        // Example: after a login with remember on, all three values come back from preferences and
        // this calls login at once. After a login with remember off, the password is "" and the
        // check stops here.
        if (!userName.getValue().isEmpty() && !password.getValue().isEmpty() && isRememberPassword.getValue()) {
            login(userName.getValue(), password.getValue());
        }
    }

    /**
     * 点击记住密码
     */
    public void clickRememberPassword() {
        Boolean isRemember = isRememberPassword.getValue();
        // Only flips the in-memory flag; it reaches preferences only after a successful
        // "/api/thirdparty/elder" step, so toggling alone persists nothing.
        isRememberPassword.setValue(!isRemember);
    }

    public void login(String username, String password) {
        if (model != null) {
            // The param is stored on the model before login() because that call takes no
            // arguments.
            LoginModel.LoginParam param = new LoginModel.LoginParam(username, password);
            model.setLoginParam(param);
            model.login();
        }
    }

    public void setUserName(String name) {
        // A null name keeps the current value, so userName never becomes null through this setter.
        name = name == null ? userName.getValue() : name;
        userName.setValue(name);
    }

    public void setVisiblePassword() {
        Boolean visible = isVisiblePasswordText.getValue();
        isVisiblePasswordText.setValue(!visible);
    }

    public void setVisibleHistoryItem() {
        Boolean isVisible = isVisibleHistoryItem.getValue();
        isVisibleHistoryItem.setValue(!isVisible);
    }

    public void usernameDel() {
        userName.setValue("");
    }


    @Override
    public void onFail(SuperBaseModel model, String code, String... tag) {
        errorMessage.setValue(code);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    @Override
    public void onSuccess(SuperBaseModel model, LoginEntity entity, String... tag) {
        if (tag != null && tag.length > 0) {
            if (tag[0].equals("/api/auth/login")) {
                ((LoginModel) model).compMedicalAuthor();
            }
            if (tag[0].equals("/api/thirdparty/elder")) {
                //保存用户名密码
                try {
                    // A SecurityException from the account helpers is only printed, so the
                    // credential save and navigation below still run.
                    AccountHelper.addAccount(App.getInstance());
                    AccountHelper.autoSync();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                // These literals are the same keys as USERNAME, PASSWORD and IS_REMEMBER_PASSWORD.
                // The username is saved in both branches; only the password is blanked when
                // remember is off.
                if (isRememberPassword.getValue()) {
                    preferenceManager.writeString("username", userName.getValue());
                    preferenceManager.writeString("password", password.getValue());
                    preferenceManager.writeBoolean("is_remember_password", true);
                } else {
                    preferenceManager.writeString("username", userName.getValue());
                    preferenceManager.writeString("password", "");
                    preferenceManager.writeBoolean("is_remember_password", false);
                }
                startActivity("/app/MainActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null);
            }
        }
    }
}
