/*
 * Shows one night's sleep report from a mattress: two tab bars of summary values and a chart of
 * sleep stages. onCreate asks the view model to refresh, and every report it publishes on liveData
 * reaches two observers. One binds the report to the layout. The other rebuilds both tab bars and,
 * when the report has sleep quality data, turns the per-sample quality values into merged stage
 * segments for the chart. A date chosen through onDateSet reloads the report for that day, and the
 * title bar's more menu is rebuilt from itemViewData on each onResume.
 */
package com.milador.smart.tablet.view.health;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivitySleepReportBinding;
import com.milador.smart.tablet.entities.health.MattressReportEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.SleepReportModel;
import com.milador.smart.tablet.viewmodel.health.SleepReportViewModel;
import com.milador.smart.tablet.widget.health.SleepCalitem;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.library.utils.DateTimeUtil;
import com.library.utils.GsonUtil;
import com.library.view.tablayout.CustomTabTitleEntity;
import com.library.view.tablayout.TabTitleEntity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/health/SleepReportActivity")
public class SleepReportActivity extends FanMiSuperActivity {
    private String TAG = "SleepReportActivity";

    /**
     * Entries for the title bar's more menu; they are created in initData and handed to the title
     * bar on every onResume.
     */
    private List<MoreItemViewData> itemViewData;


    /**
     * Back the two tab bars; initData fills them with blank values, and each liveData emission
     * clears them and adds three entries again.
     */
    private ArrayList<CustomTabTitleEntity> mTabMattressTitleEntities = new ArrayList<>();
    private ArrayList<CustomTabTitleEntity> mTabHealthTitleEntities = new ArrayList<>();
    /**
     * Merged sleep segments from the latest report, replaced with a new list on every
     * setSleepReport call.
     */
    private List<SleepCalitem> entityList ;
    /**
     * Index order matters: entries 0, 1 and 2 are paired with total, deep and shallow duration in
     * the liveData observer.
     */
    private final String[] mMattressTitles = {"睡眠时长", "深睡时长", "浅睡时长"};
    private final String[] mHealthTitles = {"离床次数", "心率", "体动次数"};

    /**
     * Stage codes returned by getSleepType and stored in each SleepCalitem.
     */
    private int INT_SLEEP_QUALITY_DEEP = 1;
    private int INT_SLEEP_QUALITY_LIGHT = 2;
    private int INT_SLEEP_QUALITY_WAKE = 3;
    private int INT_SLEEP_QUALITY_REM = 4;

    /**
     * Each quality sample gets a one-step time slot starting at the go-to-bed time, and
     * consecutive samples of the same stage merge into one segment, e.g. qualities 0.2, 0.25, 0.5
     * give a deep segment over the first two slots and a light segment over the third.
     */
    private void setSleepReport(MattressReportEntity mattressReportEntity) {
        List<Double> sleepQualityDoubles =mattressReportEntity.getSleepQualityDoubles();
        entityList= new ArrayList<>();
        String startTime=mattressReportEntity.getGoToBedTime();
        for ( int i = 0; i < sleepQualityDoubles.size(); i++) {

            // The next slot starts where this one ends, so each slot's end is built from the
            // running startTime through getAddMinutes with 1.
            String stopTime = DateTimeUtil.getAddMinutes( DateTimeUtil.stampTime(startTime,DateTimeUtil.TIME_TYPE_1), 1, DateTimeUtil.TIME_TYPE_1);

            int sleepType = getSleepType(sleepQualityDoubles.get(i));
            // The i != 0 check keeps the first sample from reading the last element of a list that
            // is still empty; a same-stage sample only moves the open segment's end.
            if (i != 0 && entityList.get(entityList.size()-1).getSleepQualityAvg() == sleepType) {
                entityList.get(entityList.size()-1).setTimeEnd(stopTime);
            } else {
                entityList.add(new SleepCalitem(
                        startTime,
                        stopTime,
                        sleepType));
            }
            // Carries the end forward so the slots stay contiguous even when they merge.
            startTime = stopTime;
        }

        Logcat.e("GsonUtil.GsonString(entityList)",GsonUtil.GsonString(entityList));
        ((ActivitySleepReportBinding) viewDataBinding).scContent.setData(entityList);
    }

    protected SleepReportViewModel createViewModel() {
        SleepReportModel model = new SleepReportModel();
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, SleepReportModel.class)
                .with(App.getInstance(), model)
                .get(SleepReportViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep_report;
    }

    /**
     * Above 0.9 and below 1.0 is wake, above 0.75 and below 0.9 is REM, and above 0.3 up to 0.75
     * is light; every other value, including zero and negatives, falls through to deep.
     */
    public int getSleepType(double quality) {
        if (quality > 0.9D && quality < 1.0D) {
            return INT_SLEEP_QUALITY_WAKE;
        } else if (quality > 0.75D && quality < 0.9D) {
            return INT_SLEEP_QUALITY_REM;
        } else {
            return quality <= 0.75D && quality > 0.3D ? INT_SLEEP_QUALITY_LIGHT : INT_SLEEP_QUALITY_DEEP;
        }
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void initData() {
        itemViewData = new ArrayList<>();
        itemViewData.add(new MoreItemViewData("历史记录", R.mipmap.icon_more_history_record, R.mipmap.icon_more_history_record_h));
        // Blank-valued tabs let both bars show their titles before any report arrives.
        for (int i = 0; i < mHealthTitles.length; i++) {
            mTabMattressTitleEntities.add(new TabTitleEntity(mMattressTitles[i], ""));
        }
        // Only a bar with no tabs yet gets this placeholder data.
        if (((ActivitySleepReportBinding) viewDataBinding).commonTabTitleMattress.getTabCount() == 0) {
            ((ActivitySleepReportBinding) viewDataBinding).commonTabTitleMattress.setTabData(mTabMattressTitleEntities);
        }
        for (int i = 0; i < mHealthTitles.length; i++) {
            mTabHealthTitleEntities.add(new TabTitleEntity(mHealthTitles[i], ""));
        }
        if (((ActivitySleepReportBinding) viewDataBinding).commonTabTitleHealth.getTabCount() == 0) {
            ((ActivitySleepReportBinding) viewDataBinding).commonTabTitleHealth.setTabData(mTabHealthTitleEntities);
        }
    }

    @Override
    public void initViewObservable() {
        // Both observers below receive the same report: the first binds it to the layout, the
        // second rebuilds the tab values and the chart.
        super.initViewObservable();
        ((SleepReportViewModel) viewModel).liveData.observe(this, sleepReportItemViewModel -> ((ActivitySleepReportBinding) viewDataBinding).setEntity(sleepReportItemViewModel));

        ((SleepReportViewModel) viewModel).liveData.observe(this, mattressReportEntity -> {
            mTabMattressTitleEntities.clear();
            mTabMattressTitleEntities.add(new TabTitleEntity(mMattressTitles[0], mattressReportEntity.getSleepTotal()));
            mTabMattressTitleEntities.add(new TabTitleEntity(mMattressTitles[1], mattressReportEntity.getDeepDuration()));
            mTabMattressTitleEntities.add(new TabTitleEntity(mMattressTitles[2], mattressReportEntity.getShallowDuration()));
            ((ActivitySleepReportBinding) viewDataBinding).commonTabTitleMattress.setTabData(mTabMattressTitleEntities);

            mTabHealthTitleEntities.clear();
            // A count or heart rate of zero or less shows the no_data string instead of a
            // formatted value.
            mTabHealthTitleEntities.add(new TabTitleEntity(mHealthTitles[0], mattressReportEntity.getLeaveBedTimes() > 0 ? getResources().getString(R.string.health_body_movement_times_value, mattressReportEntity.getLeaveBedTimes()) : getResources().getString(R.string.no_data)));
            mTabHealthTitleEntities.add(new TabTitleEntity(mHealthTitles[1], mattressReportEntity.getHr() > 0 ? getResources().getString(R.string.health_hr_value, mattressReportEntity.getHr()) : getResources().getString(R.string.no_data)));
            mTabHealthTitleEntities.add(new TabTitleEntity(mHealthTitles[2], mattressReportEntity.getBodyMovementTimes() > 0 ? getResources().getString(R.string.health_leave_bed_times_value, mattressReportEntity.getBodyMovementTimes()) : getResources().getString(R.string.no_data)));
            ((ActivitySleepReportBinding) viewDataBinding).commonTabTitleHealth.setTabData(mTabHealthTitleEntities);
            // The chart is only redrawn when the report has a non-empty sleep quality string;
            // otherwise the previous segments stay on screen.
            if (!StringUtils.isEmpty(mattressReportEntity.getSleepQuality())){
                setSleepReport(mattressReportEntity);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The report loads once on creation; results arrive through the liveData observed in
        // initViewObservable.
        super.onCreate(savedInstanceState);

        ((SleepReportViewModel) viewModel).refresh();

    }

    /**
     * for History Record
     */
    public void onDateSet(final int year, final int month, final int dayOfMonth) {
        // The month is shifted by one and nothing is zero-padded, so month 0 and day 5 of year Y
        // give "Y-1-5".
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        ((SleepReportViewModel) viewModel).setHistoryDate(date);
        ((SleepReportViewModel) viewModel).refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivitySleepReportBinding) viewDataBinding).layoutTitleBar.setMoreItems(itemViewData);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Navigation goes through the view model by route path, as with the other screens.
     */
    public void startSleepHistory() {
        ((SleepReportViewModel) viewModel).startActivity("/app/view/health/SleepHistoryActivity");
    }
}
