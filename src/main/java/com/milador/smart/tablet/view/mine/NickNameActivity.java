/*
 * Screen for editing the user's name. The text passed in through ARouter is copied into
 * NickNameViewModel, and each commit event from the view model either submits the update or shows
 * a toast. The view model is built from the Application and a new NickNameModel, and refresh is
 * requested while the activity is created.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.model.mine.NickNameModel;
import com.milador.smart.tablet.viewmodel.mine.NickNameViewModel;

@Route(path = "/app/view/mine/NickNameActivity")
public class NickNameActivity extends FanMiSuperActivity {
    private String TAG = NickNameActivity.class.getSimpleName();
    /**
     * Extra key shared with the injector, so callers must put the starting text under this key.
     */
    public static final String STR_SET_NAME_TYPE = "setText";
    //输入框显示
    @Autowired(name = STR_SET_NAME_TYPE)
    public String inputText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * Copies the injected inputText, which may be null, into the view model's valueData for
     * display.
     */
    @Override
    public void initData() {
        ((NickNameViewModel) viewModel).setValueData(inputText);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //用户名
        ((NickNameViewModel) viewModel).mCommitActionData.observe(this, unused -> {
            // Only a non-empty valueData leads to updateName; an empty name shows a long toast and
            // nothing is sent.
            if (!StringUtils.isEmpty(((NickNameViewModel) viewModel).valueData.getValue())) {
                ((NickNameViewModel) viewModel).updateName();
            } else {
                ToastUtils.toastLongMsg(this, R.string.msg_please_phone_name);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // refresh runs only after the base onCreate has finished its own setup.
        super.onCreate(savedInstanceState);
        ((NickNameViewModel) viewModel).refresh();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    /**
     * Each call makes a fresh NickNameModel and passes it, with the App instance, to
     * NickNameViewModel's constructor.
     */
    protected NickNameViewModel createNickNameViewModel() {
        NickNameModel model = new NickNameModel();
        //使用自定义的ViewModelFactory来创建ViewModel
        NickNameViewModel viewModel = ViewModelParameterizedProvider.of(this)
                .types(Application.class, NickNameModel.class)
                .with(App.getInstance(), model)
                .get(NickNameViewModel.class);
        return viewModel;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createNickNameViewModel();
    }
}
