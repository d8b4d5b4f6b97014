/*
 * Runs a password-reset screen where the user recovers an account by phone number or by email and
 * can switch between the two modes. All clicks go through one switch in onClick: requesting a code
 * calls the controller's send method, and confirming checks the fields and then calls the
 * controller's reset method; each request shows a wait dialog that cannot be cancelled. The
 * controller answers through update, which closes the dialog and then either stores the phone code
 * and starts a five-minute countdown, or shows a toast and closes the screen shortly after. The
 * isphone flag is read by both onClick and setTab, so the labels and the checks always follow the
 * same mode.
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
import com.milador.smart.tablet.controller.ForgetController;
import com.milador.smart.tablet.util.CountDownTimerUtils;
import com.milador.smart.tablet.widget.Pop;
import com.milador.smart.tablet.widget.WaitDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

/**
 * 忘记密码界面
 */
public class ForgetActivity extends BaseActivty implements LogicUtils<Void>,View.OnClickListener,ForgetController.UpdateviewListener{

    private RelativeLayout layoutTitle;
    private TextView tvTitle,tvTab,tvGetIdentifying;
    private ImageView ivBack,ivUsername,ivShowPassword;
    //true 为手机，false 为邮箱
    private boolean  isphone = false ,isPassword = true,isDownTimer =false;
    /**
     * Phone verification code handed back by the controller when a phone code request succeeds; it
     * stays null until then, and the phone path compares the typed code against it before any
     * reset is sent.
     */
    private String code;

    /**
     * Countdown shown on the get-code text; a new one is built after each successful send, and
     * onDestroy cancels the latest one.
     */
    private CountDownTimerUtils countDownTimerUtils;

    /**
     * Wait dialog for the current request; update or onPause dismisses it.
     */
    private WaitDialog waitDialog;

    private ForgetController mForgetController;


    /**
     * This handler is created with the activity, so it runs on the main thread; it is used only to
     * close the screen after a delay.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 3 is the only one acted on, and update posts it after a successful reset.
            if(msg.what==3)
                ActivityUtils.finishActivity(ForgetActivity.this,false);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // The status bar and navigation bar are tinted with the same color resource.
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        // initial runs before initData: it binds the views and applies setTab with isphone still
        // false, so the screen opens in email mode.
        initial();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //忘记密码
            case R.id.btn_certain:
                // Concatenating with an empty string turns the field's Editable text into a plain
                // String for the checks below.
                String username = ""+getEtUsername().getText();
                String identifying = ""+getEtIdentifying().getText();
                String password = ""+getEtPassword().getText();
                // In phone mode the checks run in a fixed order: phone is empty, phone format,
                // code requested, code entered, code matches, password entered. The first check
                // that fails shows a Pop on its view and returns, so the controller is not called.
                if(isphone){
                    if(StringUtils.isEmpty(username)){
                        Pop.show(this,getEtUsername(),getString(R.string.str_login_please_phone),3,3);
                        return;
                    }
                    if(!RegexUtils.isMobileSimple(username)){
                        Pop.show(this,getEtUsername(),getString(R.string.str_login_please_phone),3,3);
                        return;
                    }
                    // If no phone code request has succeeded yet, the user is pointed to the
                    // get-code button instead of the code field.
                    if(StringUtils.isEmpty(code)){
                        Pop.show(this,tvGetIdentifying,getString(R.string.str_login_please_made_identifying),3,3);
                        return;
                    }
                    if(StringUtils.isEmpty(identifying)){
                        Pop.show(this,getEtIdentifying(),getString(R.string.str_login_please_identifying),3,3);
                        return;
                    }
                    // For example, with a stored code of 1234 and a typed 1243, the strings
                    // differ, so a mismatch Pop is shown on the code field.
                    if(!StringUtils.equals(code,identifying)){
                        Pop.show(this,getEtIdentifying(),getString(R.string.str_login_please_true_identifying),3,3);
                        return;
                    }
                    if(StringUtils.isEmpty(password)){
                        Pop.show(this,getEtPassword(),getString(R.string.str_login_please_password),3,3);
                        return;
                    }
                    // The stored code is passed here; at this point it equals what the user typed.
                    mForgetController.phoneForget(username,code,password);
                }else{
                    // In email mode there is no local code to compare, so the typed code is sent
                    // to the controller as it is.
                    if(StringUtils.isEmpty(username)){
                        Pop.show(this,getEtUsername(),getString(R.string.str_login_please_email),3,3);
                        return;
                    }
                    if(!RegexUtils.isEmail(username)){
                        Pop.show(this,getEtUsername(),getString(R.string.str_login_please_email),3,3);
                        return;
                    }
                    if(StringUtils.isEmpty(identifying)){
                        Pop.show(this,getEtIdentifying(),getString(R.string.str_login_please_identifying),3,3);
                        return;
                    }
                    if(StringUtils.isEmpty(password)){
                        Pop.show(this,getEtPassword(),getString(R.string.str_login_please_password),3,3);
                        return;
                    }
                    mForgetController.emailForget(username,identifying,password);
                }
                // This line is reached only when every check has passed, because each failure
                // returns early.
                waitDialog = WaitDialog.show(this,getResources().getString(R.string.str_please_waiting));
                waitDialog.setCanCancel(false);
                break;
                //返回
            case R.id.iv_back:
                ActivityUtils.finishActivity(this,false);
                break;
                //显示密码
            case R.id.iv_show_password:
                // isPassword being true means the text is hidden now, so this branch reveals it.
                // Changing the input type can move the cursor, so setSelection puts it back at the
                // end of the text.
                if(isPassword){
                    ivShowPassword.setImageResource(R.mipmap.login_password_closse);
                    getEtPassword().setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    getEtPassword().setSelection(getEtPassword().getText().length());
                }else{
                    ivShowPassword.setImageResource(R.mipmap.login_password_show);
                    getEtPassword().setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    getEtPassword().setSelection(getEtPassword().getText().length());
                }
                isPassword = !isPassword;
                break;
                //获取验证码
            case R.id.tv_get_identifying:
                // Before sending, only checks that the field is not empty; the phone or email
                // format is not checked here.
                if(isphone){
                    //手机
                    if(StringUtils.isEmpty(getEtUsername().getText())){
                        Pop.show(this,getEtUsername(),getString(R.string.str_login_please_phone),3,3);
                        return;
                    }
                    mForgetController.sendOtherVerifyCode(""+getEtUsername().getText());
                    //邮箱
                }else{
                    if(StringUtils.isEmpty(getEtUsername().getText())){
                        Pop.show(this,getEtUsername(),getString(R.string.str_login_please_email),3,3);
                        return;
                    }
                    mForgetController.sendEmailVerifyCode(""+getEtUsername().getText());
                }
                waitDialog = WaitDialog.show(this,getResources().getString(R.string.str_please_waiting));
                waitDialog.setCanCancel(false);
                break;
                //切换
            case R.id.tv_tab:
                // Switching modes changes only labels, hint and icon through setTab; text already
                // in the fields is kept.
                isphone = !isphone;
                setTab(isphone);
                break;
        }
    }

    /**
     * 获取用户名
     */
    private EditText getEtUsername(){
        // The view is looked up on every call instead of being cached in a field.
        return (EditText)findViewById(R.id.et_username);
    }

    /**
     * 获取验证码
     */
    private EditText getEtIdentifying(){
        return (EditText)findViewById(R.id.et_identifying);
    }

    /**
     * 获取密码
     */
    private EditText getEtPassword(){
        return (EditText)findViewById(R.id.et_password);
    }

    /**
     * 修改tab状态
     */
    private void setTab(boolean isphone){
        // The tab always shows the name of the other mode, and the title shows the current one.
        if(isphone) {
            tvTab.setText(R.string.str_login_email_find_password);
            tvTitle.setText(R.string.str_login_phone_find_password);
            ivUsername.setImageResource(R.mipmap.login_phone_number);
            getEtUsername().setHint(R.string.str_login_please_phone);
        }else{
            tvTab.setText(R.string.str_login_phone_find_password);
            tvTitle.setText(R.string.str_login_email_find_password);
            ivUsername.setImageResource(R.mipmap.login_email);
            getEtUsername().setHint(R.string.str_login_please_email);
        }
    }



    @Override
    public void initial() {
        layoutTitle  =(RelativeLayout)findViewById(R.id.layout_title);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTab = (TextView)findViewById(R.id.tv_tab);
        ivUsername = (ImageView)findViewById(R.id.iv_username);
        ivShowPassword = (ImageView)findViewById(R.id.iv_show_password);
        tvGetIdentifying = (TextView)findViewById(R.id.tv_get_identifying);
        ivBack = (ImageView)findViewById(R.id.iv_back);

        // The confirm button is bound straight to this listener and is not kept in a field.
        findViewById(R.id.btn_certain).setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTab.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        tvGetIdentifying.setOnClickListener(this);

        setTab(isphone);
    }

    @Override
    public void initData() {
        // getInstance may return null, and then a new controller is built around this activity.
        // The listener is set in either case, so callbacks reach this screen.
        mForgetController = ForgetController.getInstance();
        if(mForgetController==null)
            mForgetController = new ForgetController(this);
        mForgetController.setmListener(this);
    }

    /**
     * There is no data to save on this screen, so this returns null.
     */
    @Override
    public Void getSaveData() {
        return null;
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed when the screen is paused.
        if(null!=waitDialog)
            waitDialog.doDismiss();
    }

    @Override
    protected void onDestroy() {
        // The running countdown is cancelled before the activity is torn down.
        if(null!=countDownTimerUtils)
            countDownTimerUtils.cancel();
        super.onDestroy();
    }

    /**
     * Callback from the controller. The dialog is always dismissed first, and only action 0 leads
     * to further work. Type 1 stores the phone code and starts the countdown, type 2 (email sent)
     * only starts the countdown, and types 3 and 4 both report a successful reset and close the
     * screen.
     */
    @Override
    public void update(int action, int type,String cd) {
        if(null!=waitDialog)
            waitDialog.doDismiss();
        if(action==0){
            switch (type){
                //获取验证码成功
                case 1:
                    code = cd;
                    // 300000 ms total with a 1000 ms tick gives 300 one-second updates, which is
                    // five minutes, on the get-code text.
                    countDownTimerUtils = new CountDownTimerUtils(tvGetIdentifying,300000,1000);
                    countDownTimerUtils.setTimerLisener(new CountDownTimerUtils.DownTimerLisener() {
                        @Override
                        public void finished() {

                        }
                    });
                    countDownTimerUtils.start();
                    break;
                //邮箱发送成功
                case 2:
                    // The email path does not store the code, because the email path of onClick
                    // never compares it.
                    countDownTimerUtils = new CountDownTimerUtils(tvGetIdentifying,300000,1000);
                    countDownTimerUtils.setTimerLisener(new CountDownTimerUtils.DownTimerLisener() {
                        @Override
                        public void finished() {

                        }
                    });
                    countDownTimerUtils.start();
                    break;
                //重置密码成功
                case 3:
                    ToastUtils.showLong(R.string.str_forget_true_to_login);
                    // The screen closes 700 ms after the toast, through message 3 in handler.
                    handler.sendEmptyMessageDelayed(3,700);
                    break;
                //重置密码成功
                case 4:
                    ToastUtils.showLong(R.string.str_forget_true_to_login);
                    handler.sendEmptyMessageDelayed(3,700);
                    break;
            }
        }
    }
}
