/*
 * Lets the user pick a birthday for the elder identified by elderId. A calendar dialog reports the
 * chosen date to onDateSet, which formats it as year/month/day and submits it through the view
 * model. The view model is built with elderId and refreshed as soon as the activity is created.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.model.mine.BirthdaySetModel;
import com.milador.smart.tablet.viewmodel.mine.BirthdaySetViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.listener.DateSetListener;

/**
 * description: setting birthday
 */
@Route(path = "/app/view/mine/BirthdaySetActivity")
public class BirthdaySetActivity extends FanMiSuperActivity implements DateSetListener {

    private String TAG = "BirthdaySetActivity";

    /**
     * Filled from the "elderId" intent extra by the generated injector, and it keeps Java's int
     * default of 0 until then.
     */
    @Autowired(name = "elderId")
    public int         elderId;

    @Override protected String getActivityTag() {
        return TAG;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_birthday_set;
    }

    @Override protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override protected int getBindingVariableId() {
        return 23;
    }

    /**
     * The model receives elderId as it stands when this method runs, so injection must happen
     * first or the model gets 0.
     */
    protected BirthdaySetViewModel createViewModel() {
        BirthdaySetModel    model     = new BirthdaySetModel(elderId);
        return ViewModelParameterizedProvider.of(this).types(Application.class, BirthdaySetModel.class).with(App.getInstance(), model).get(BirthdaySetViewModel.class);
    }

    public void doBirthday(View view) {
        // The date chosen in the dialog comes back through this activity's onDateSet, because the
        // activity is passed as the listener.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Loads the stored value as soon as the activity is created, before any date is picked.
        super.onCreate(savedInstanceState);
        ((BirthdaySetViewModel) viewModel).refresh();
    }

    /**
     * The month is written one higher than it is received, so year Y, month 0, day 5 becomes
     * "Y/1/5". upDateName is then called to submit the value.
     */
    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        ((BirthdaySetViewModel) viewModel).setBirthday(year+"/"+(month+1)+"/"+dayOfMonth);
        ((BirthdaySetViewModel) viewModel).upDateName();
    }
}
