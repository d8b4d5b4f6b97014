/*
 * Changes the user's password and shows how strong the new password is. Each new value of the
 * passWordNew LiveData is scored from 0 to 4 by regular expressions. The score lights the first
 * indicator plus one more per point and is stored in the view model. When goLogin emits, the login
 * screen opens with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityChangePasswordBinding;
import com.milador.smart.tablet.model.mine.ChangePasswordModel;
import com.milador.smart.tablet.viewmodel.mine.ChangePasswordViewModel;

@Route(path = "/app/view/mine/ChangePasswordActivity")
public class ChangePasswordActivity extends FanMiSuperActivity {

    private String TAG = "ChangePasswordActivity";
    @Override protected String getActivityTag() {
        return TAG;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override protected int getBindingVariableId() {
        return 23;
    }

    protected ChangePasswordViewModel createViewModel() {
        ChangePasswordModel    model     = new ChangePasswordModel();
        return ViewModelParameterizedProvider.of(this).types(Application.class, ChangePasswordModel.class).with(App.getInstance(), model).get(ChangePasswordViewModel.class);
    }

    @Override public void initViewObservable() {
        super.initViewObservable();
        ((ChangePasswordViewModel) viewModel).goLogin.observe(this, value -> {
            Bundle bundle = new Bundle();
            ((ChangePasswordViewModel) viewModel).startActivity("/app/view/login/LoginActivity", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, null);
        });

        ((ChangePasswordViewModel) viewModel).passWordNew.observe(this, new Observer<String>(){
            @Override
            public void onChanged(@Nullable String s) {
                //Determine the password strength
                ((ChangePasswordViewModel) viewModel).setPasswordLevel(getPasswordLevel(s));
            }
        });
    }

    /**
     * Determine the password strength and update the level indicators.
     * 1 - pure number
     * 2 - pure letters or pure symbols
     * 3 - two kinds of characters
     * 4 - letters + numbers + symbols
     * result: 1-2 is a weak password
     *         3 is a medium password
     *         4 is a strong password
     */
    private int getPasswordLevel(String newPassStr) {
        // Score to images: 0 leaves only indicator 1 orange, 1 lights indicators 1 and 2, and 4
        // lights all five. The raw score is returned so it can be stored in the view model.
        int strong = passwordStrong(newPassStr);
        switch(strong){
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
            case 0:
                setImageResource(false,false,false,false);
            default:
                break;
        }
        return strong;
    }

    /**
     * Determine the password strength
     */
    private int passwordStrong(String turnword) {
        String regNumber = "\\d*";  //数字
        String regNumber2 = "\\D*"; //非数字
        String regNumber3 = "[\\d\\W]*"; //数字 非字母 数字 标点
        String regNumber4 = "\\w*"; //数字 字母
        String regNumber5 = "[\\w\\W]*";
        String regNumber6 = "[a-zA-Z]+";
        String regNumber7 = "\\W+$";


        // Checks run in order and the first match wins. "" gives 0, "123" gives 1, and "abc" or
        // "!!" gives 2. "abc1" matches only \w* among the earlier patterns and gives 3, while
        // "ab!1" fails all of those and gives 4 through [\w\W]*. Underscore counts as \w, so
        // "abc_" fails [a-zA-Z]+, matches \D* and scores 3.
        if (TextUtils.equals("", turnword))
            return 0;
        else if (turnword.matches(regNumber))//Pure number
            return 1;
        else if (turnword.matches(regNumber6) || turnword.matches(regNumber7))//Pure letters or pure symbols
            return 2;
        else if (turnword.matches(regNumber2) || turnword.matches(regNumber3) || turnword.matches(regNumber4))
            return 3;
        else if (turnword.matches(regNumber5))
            return 4;
        else
            return 0;
    }

    /**
     * Parameter levelN controls indicator N. Indicator 1 always gets the ffa54e shape, and each of
     * the others gets the ffa54e shape when its flag is true and the a8a9b7 shape otherwise.
     */
    private void setImageResource(boolean level2,  boolean level3,  boolean level4, boolean level5){
        ((ActivityChangePasswordBinding) viewDataBinding).ivPasswordLevel1.setImageResource(R.drawable.shape_rectangle_small_radius_ffa54e);
        ((ActivityChangePasswordBinding) viewDataBinding).ivPasswordLevel2.setImageResource(level2?R.drawable.shape_rectangle_small_radius_ffa54e:R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityChangePasswordBinding) viewDataBinding).ivPasswordLevel3.setImageResource(level3?R.drawable.shape_rectangle_small_radius_ffa54e:R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityChangePasswordBinding) viewDataBinding).ivPasswordLevel4.setImageResource(level4?R.drawable.shape_rectangle_small_radius_ffa54e:R.drawable.shape_rectangle_small_radius_a8a9b7);
        ((ActivityChangePasswordBinding) viewDataBinding).ivPasswordLevel5.setImageResource(level5?R.drawable.shape_rectangle_small_radius_ffa54e:R.drawable.shape_rectangle_small_radius_a8a9b7);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
