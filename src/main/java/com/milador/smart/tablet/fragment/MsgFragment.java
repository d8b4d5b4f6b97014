/*
 * Shows a paged list of pushed messages filtered by a start and end date, and lets the user
 * multi-select messages to delete them or change their state. Pull-to-refresh, load-more and date
 * changes all send requests to MsgController, which answers asynchronously through update(status,
 * type, extra). The page field is the shared paging cursor: refresh, date changes and post-action
 * reloads reset it to 0, and only a non-empty page result advances it. The date filter is read
 * from the two buttons' text, not from fields, so whatever the buttons show is what gets queried.
 */
package com.milador.smart.tablet.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.MsgPushAdapter;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.controller.MsgController;
import com.milador.smart.tablet.module.MsgModule;
import com.milador.smart.tablet.widget.dialogutil.CalendarPickerDialog;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click handler and as the controller's view callback, so all results and button
 * taps land in this one object.
 */
public class MsgFragment extends LazyFragment implements LogicUtils<Void>, MsgController.UpdateviewListener, View.OnClickListener {

    //主要布局
    private AppCompatButton btnStartTime;
    private AppCompatButton btnEndTime;
    private LinearLayout layoutMenu;
    private AppCompatButton btnCheckAll;
    private AppCompatButton btnCheckBack;
    private AppCompatButton btnCheckLoad;
    private AppCompatButton btnCheckDel;
    //消息列表
    private LRecyclerView lvThings;
    private MsgPushAdapter msgPushAdapter;
    //控制器
    private MsgController msgController;
    //分页页码数
    private int page = 0;
    /**
     * Default start-date text from MsgModule.getOldDate(30), written to the start button when the
     * fragment starts.
     */
    private String startTime;
    /**
     * Today's date formatted as yyyy-MM-dd in the default locale, written to the end button.
     */
    private String thisTime;
    /**
     * Wraps msgPushAdapter; item clicks and long clicks are registered here rather than on the
     * inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private Context context;

    /**
     * Keeps the given context in the field; the lazy setup below uses getActivity() instead.
     */
    public MsgFragment(Context context){
        super();
        this.context = context;

    }
    /**
     * Public no-argument constructor, which Android needs to recreate the fragment after a
     * configuration change or process restart.
     */
    public MsgFragment(){
        super();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.msg_list_fragment);

        // Views and listeners must exist before initData; listeners that touch msgController only
        // fire later, after initData has assigned it.
        initial();//初始化，很重要
        initData();//数据初始化
    }

    @Override
    public void initial() {
        btnStartTime = (AppCompatButton) findViewById(R.id.btn_start_time);
        btnEndTime = (AppCompatButton) findViewById(R.id.btn_end_time);
        layoutMenu = (LinearLayout) findViewById(R.id.layout_menu);
        btnCheckAll = (AppCompatButton) findViewById(R.id.btn_check_all);
        btnCheckBack = (AppCompatButton) findViewById(R.id.btn_check_back);
        btnCheckLoad = (AppCompatButton) findViewById(R.id.btn_check_load);
        btnCheckDel = (AppCompatButton) findViewById(R.id.btn_check_del);
        lvThings = (LRecyclerView) findViewById(R.id.lv_things);
        //监听
        btnStartTime.setOnClickListener(this);
        btnEndTime.setOnClickListener(this);
        btnCheckAll.setOnClickListener(this);
        btnCheckBack.setOnClickListener(this);
        btnCheckLoad.setOnClickListener(this);
        btnCheckDel.setOnClickListener(this);
        //上啦刷新界面设置
        lvThings.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lvThings.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lvThings.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();

        lvThings.addItemDecoration(divider);
        lvThings.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvThings.setRefreshProgressStyle(23);
        lvThings.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lvThings.setLoadingMoreProgressStyle(22);
        msgPushAdapter = new MsgPushAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(msgPushAdapter);
        lvThings.setAdapter(mLRecyclerViewAdapter);
        //下拉刷新
        lvThings.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh discards loaded items and restarts paging from page 0 before
                // requesting data.
                msgPushAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                page=0;
                onResumeData();
            }
        });
        //上啦加载
        lvThings.setLoadMoreEnabled(true);
        lvThings.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current page value, which update() has already advanced
                // after the last non-empty result.
                onResumeData();
            }
        });
        //列表点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against positions outside the data list, so a tap beyond the loaded items
                // does nothing instead of throwing.
                if (msgPushAdapter.getDataList().size()>position){
                    msgController.loadNotification(msgPushAdapter.getDataList().get(position).getId());
                }
            }
        });
        //列表长按事件
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // setEdit's return value decides whether the select/delete/state menu is shown or
                // hidden.
                if (msgPushAdapter.setEdit()){
                    layoutMenu.setVisibility(View.VISIBLE);
                }else {
                    layoutMenu.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        //设置状态栏和导航栏颜色
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(getActivity())
                .apply();
        //获取时间，刷新列表
        startTime = MsgModule.getOldDate(30);
        thisTime = TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        btnEndTime.setText(thisTime);
        btnStartTime.setText(startTime);
        // Starts a refresh, which runs the refresh listener: the list is cleared, page is set to 0
        // and the first page for the default dates is requested.
        lvThings.refresh();
    }

    @Override
    public void initData() {
        //初始化数据控制器
        msgController = MsgController.getInstance();
        // Falls back to a new controller bound to the activity when no shared instance exists,
        // then registers this fragment for callbacks.
        if (msgController == null)
            msgController = new MsgController(getActivity());
        //设置视图回调监听
        msgController.setmListener(this);


    }

    /**
     * 获取列表
     */
    public void onResumeData() {
        //获取页码，刷新信息列表
        getItemsList();

    }

    /**
     * Returns early when initial() has not run yet, so calls before the view exists send no
     * request; otherwise it queries with the buttons' current date text and page.
     */
    public void getItemsList() {
        //确保容器已经初始化完成，刷新长列表信息
        if (lvThings == null) {
            return;
        }
        //获取信息列表
        msgController.getItemsList(StringUtils.null2Length0(btnStartTime.getText()+""),StringUtils.null2Length0(""+btnEndTime.getText()), page);
    }

    @Override
    public void update(int status, int type, Object extra) {
        //刷新视图
        List temp;
        //解析视图数据传过来
        switch (status) {
            case 0://成功
                switch (type) {
                    case 1://获取消息列表
                        temp = (List) extra;
                        // A non-empty page appends items and advances the cursor; e.g. after a
                        // refresh page is 0, a returned batch makes it 1, so the next load-more
                        // asks for page 1. An empty or null result leaves page as is and turns off
                        // further loading.
                        if (temp != null && temp.size() > 0) {
                            page++;
                            msgPushAdapter.addAll(temp);
                            lvThings.refreshComplete(temp.size(), 10000, true);
                            lvThings.setNoMore(false);
                        } else {
                            lvThings.refreshComplete(0, 10000, true);
                            lvThings.setNoMore(true);
                        }
                        break;
                    case 2://消息删除成功
                        //重新刷新数据列表
                        msgPushAdapter.clear();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        // Clears the list and reloads from page 0 after a delete, passing the
                        // reset page as text.
                        msgController.getItemsList(StringUtils.null2Length0(btnStartTime.getText()+""),StringUtils.null2Length0(""+btnEndTime.getText()), (page = 0) + "");
                        break;
                    case 3://消息状态修改成功
                        //重新刷新数据列表
                        msgPushAdapter.clear();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        // Same reload after a state change, so the list reflects the updated
                        // messages.
                        msgController.getItemsList(StringUtils.null2Length0(btnStartTime.getText()+""),StringUtils.null2Length0(""+btnEndTime.getText()), (page = 0) + "");
                        break;
                }
                break;
            case 1://失败
                // Failure and exception only end the refresh or loading indicator; page is
                // unchanged, so a retry asks for the same page again.
                lvThings.refreshComplete(0, 10000, true);
                break;
            case 2://异常
                lvThings.refreshComplete(0, 10000, true);
                break;
            default:

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_time://开始时间
                CalendarPickerDialog calendarPickerDialog = new CalendarPickerDialog(getActivity(), new CalendarPickerDialog.CalendarPickerListener() {
                    @Override
                    public void setDate(int year, int month, int day, long time) {
                        // Builds the text from the raw numbers without zero padding, e.g. month 3
                        // and day 5 give a string ending in -3-5, unlike the yyyy-MM-dd default;
                        // that text is then sent as the filter with page reset to 0.
                        btnStartTime.setText(year + "-" + month + "-" + day);
                        msgController.getItemsList(StringUtils.null2Length0(btnStartTime.getText()+""),StringUtils.null2Length0(""+btnEndTime.getText()), page = 0);
                        msgPushAdapter.clear();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
                // The dialog is shown with the year, month and day from
                // MsgModule.getOldCalendar(30), then setTime is given the start button's current
                // text.
                Calendar startCalendar = MsgModule.getOldCalendar(30);
                calendarPickerDialog.show(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                calendarPickerDialog.setTime(btnStartTime.getText()+"");
                break;
            case R.id.btn_end_time://结束时间
                CalendarPickerDialog calendarPickerDialogs = new CalendarPickerDialog(getActivity(), new CalendarPickerDialog.CalendarPickerListener() {
                    @Override
                    public void setDate(int year, int month, int day, long time) {
                        // Same flow as the start date: updates the end button, requests page 0 and
                        // clears the currently loaded list.
                        btnEndTime.setText(year + "-" + month + "-" + day);
                        msgController.getItemsList(StringUtils.null2Length0(btnStartTime.getText()+""),StringUtils.null2Length0(""+btnEndTime.getText()), page = 0);
                        msgPushAdapter.clear();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
                Calendar endCalendar = MsgModule.getCalendar();
                calendarPickerDialogs.show(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                calendarPickerDialogs.setTime(btnEndTime.getText()+"");
                break;
            case R.id.btn_check_all://全选
                // Selection changes stay inside the adapter; the checked set is read only when
                // deleting or changing state.
                msgPushAdapter.checkAll();
                break;
            case R.id.btn_check_back://反选
                msgPushAdapter.checkBack();
                break;
            case R.id.btn_check_del://删除选中
                // Does nothing when nothing is checked; a successful delete comes back as update
                // type 2, which reloads from page 0.
                if (!msgPushAdapter.getChecked().isEmpty())
                    msgController.delNotification(msgPushAdapter.getChecked());
                break;
            case R.id.btn_check_load://修改状态
                // Sends the whole checked set to loadNotification, the collection counterpart of
                // the single-id call used on item click; success comes back as type 3.
                if (!msgPushAdapter.getChecked().isEmpty())
                    msgController.loadNotification(msgPushAdapter.getChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }
}
