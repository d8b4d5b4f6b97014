/*
 * Builds the home screen: a weather header, a horizontal list of rules, a paged grid of things
 * marked as at home, and horizontal lists of area groups and garrison groups, each list with an
 * empty-state placeholder. Its lists are filled from the cached lists on the MainApp singleton
 * when the fragment starts, and each one is rebuilt when its matching broadcast arrives while the
 * receiver is registered between lazy start and lazy stop. The five controllers are fetched or
 * created once the views exist, and each is pointed back at this fragment as its listener. Taps
 * either toggle a switch-type item in place, run a rule, or open an add, edit or detail activity.
 */
package com.milador.smart.tablet.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.AddThingActivity;
import com.milador.smart.tablet.activty.AreaActivity;
import com.milador.smart.tablet.activty.GarrisonAreaActivity;
import com.milador.smart.tablet.activty.QRWifiActivity;
import com.milador.smart.tablet.activty.RuleActivity;
import com.milador.smart.tablet.adapter.MainActionAdapter;
import com.milador.smart.tablet.adapter.MainGarrisonAreaAdapter;
import com.milador.smart.tablet.adapter.MainItemPageAdapter;
import com.milador.smart.tablet.adapter.MainModelAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.CityWeather;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.AreaController;
import com.milador.smart.tablet.controller.GarrisonAreaController;
import com.milador.smart.tablet.controller.ItemsListController;
import com.milador.smart.tablet.controller.MainController;
import com.milador.smart.tablet.controller.SceneController;
import com.milador.smart.tablet.service.FanmiService;
import com.milador.smart.tablet.util.RuleUtil;
import com.milador.smart.tablet.util.ThingUtils;
import com.milador.smart.tablet.widget.HorizontalListView;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.milador.smart.tablet.widget.pull.PullRefreshLayout;
import com.milador.smart.tablet.widget.view.MyPageIndicator;
import com.milador.smart.tablet.widget.view.PageGridView;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @Title 首页
 * @ClassName MainFragment
 */
public class MainFragment extends LazyFragment implements LogicUtils<Void>, AreaController.UpdateviewListener, GarrisonAreaController.UpdateviewListener, ItemsListController.UpdateviewListener, SceneController.UpdateviewListener, MainController.UpdateviewListener, View.OnClickListener, AdapterView.OnItemClickListener {
    //下拉刷新
    private PullRefreshLayout rlModulenameRefresh;

    //滚动View
    private NestedScrollView scrollView;

    //标题
    private RelativeLayout layoutTitleTab1;
    private ImageView ivAnyThings;

    //Weather
    private TextView tvTemperature, tvWeatherContent, tvAddress;

    //Model
    private HorizontalListView hlvModel;
    /**
     * Holds the rules shown in the horizontal model list; it is refilled only by setRuleAdapter.
     */
    private MainModelAdapter mainModelAdapter;
    private LinearLayout layoutNoThings;
    /**
     * The layoutNo* views are empty-state placeholders that the set*Adapter methods swap with
     * their lists; the layoutAdd* views sit inside them and are routed by id in onClick.
     */
    private LinearLayout layoutAddThing, layoutNoArea, layoutAddArea, layoutNoGarrison, layoutAddGarrison, layoutAddVideo, layoutNoVideo;

    //Items
    private PageGridView gvItems;
    private MainItemPageAdapter mainItemAdapter;
    private MyPageIndicator mpiItems;

    //Video
    private HorizontalListView hlvVideo;

    //Action
    private HorizontalListView gvActions;
    private MainActionAdapter mainActionAdapter;

    //GarrisonArea
    private HorizontalListView gvGarrisonArea;
    private MainGarrisonAreaAdapter mainGarrisonAreaAdapter;

    //Controller
    private AreaController areaController;
    private GarrisonAreaController garrisonAreaController;
    private ItemsListController itemsListController;
    private SceneController sceneController;
    private MainController mainController;

    /**
     * Last weather result received through update.
     */
    private CityWeather cityWeather;

    /**
     * Created and registered on every lazy start and unregistered on every lazy stop, so each
     * registration is paired with exactly one unregistration.
     */
    private MainReceiver mainReceiver;
    /**
     * Filtered things last handed to the grid adapter; setThingAdapter replaces it with a new list
     * on each call.
     */
    private List<ThingListBean> beans;

    private Context context;

    /**
     * No-argument constructor, the one the framework uses when it recreates a fragment.
     */
    public MainFragment() {
    }

    /**
     * The lint check is suppressed because fragments are expected to have only a no-argument
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public MainFragment(Context context) {
        this.context = context;
    }

    /**
     * Views and adapters are bound before the controllers are set up; the grid tap handler uses
     * itemsListController, which exists only after initData has run.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_fragment);
        initial();
        initData();
    }


    @Override
    public void initial() {
        rlModulenameRefresh = (PullRefreshLayout) findViewById(R.id.rl_modulename_refresh);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        layoutTitleTab1 = (RelativeLayout) findViewById(R.id.layout_title_tab1);
        ivAnyThings = (ImageView) findViewById(R.id.iv_any_things);

        tvTemperature = (TextView) findViewById(R.id.tv_temperature);
        tvWeatherContent = (TextView) findViewById(R.id.tv_weather_content);
        tvAddress = (TextView) findViewById(R.id.tv_address);

        hlvModel = (HorizontalListView) findViewById(R.id.hlv_model);
        layoutNoThings = (LinearLayout) findViewById(R.id.layout_no_things);
        layoutAddThing = (LinearLayout) findViewById(R.id.layout_add_thing);
        layoutNoArea = (LinearLayout) findViewById(R.id.layout_no_area);
        layoutAddArea = (LinearLayout) findViewById(R.id.layout_add_area);
        layoutNoGarrison = (LinearLayout) findViewById(R.id.layout_no_garrison);
        layoutAddGarrison = (LinearLayout) findViewById(R.id.layout_add_garrison);
        layoutNoVideo = (LinearLayout) findViewById(R.id.layout_no_video);
        layoutAddVideo = (LinearLayout) findViewById(R.id.layout_add_video);

        mainModelAdapter = new MainModelAdapter(getActivity());
        hlvModel.setAdapter(mainModelAdapter);
        hlvModel.setOnItemClickListener(this);


        gvItems = (PageGridView) findViewById(R.id.gv_items);
        mpiItems = (MyPageIndicator) findViewById(R.id.mpi_items);
        // The indicator is paired with the grid here and is shown or hidden together with it in
        // setThingAdapter.
        gvItems.setPageIndicator(mpiItems);
        mainItemAdapter = new MainItemPageAdapter(getActivity());
        gvItems.setAdapter(mainItemAdapter);
        gvItems.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(PageGridView pageGridView, int position) {
                // Scans the tapped thing's channels for the first linked item whose name contains
                // one of five device kinds and whose type is Switch, sends the opposite state, and
                // returns without opening any screen. For example, state "ON" sends "OFF", while a
                // null state becomes "" and sends "ON". If the channel list is null, the tap does
                // nothing.
                List<Channels> channels = mainItemAdapter.getData().get(position).getChannels();
                if (channels != null) {
                    for (int i = 0; i < channels.size(); i++) {
                        Channels channels1 = channels.get(i);
                        if (channels1.getItems() != null) {
                            ItemsListBean itemsListBean = channels1.getItems();
                            if (itemsListBean != null && (itemsListBean.getName().contains("switch_panel")
                                    || itemsListBean.getName().contains("smart_plug")
                                    || itemsListBean.getName().contains("scene_panel")
                                    || itemsListBean.getName().contains("mechanical_valve")
                                    || itemsListBean.getName().contains("warning_device"))) {
                                if (StringUtils.null2Length0(itemsListBean.getType()).equals("Switch")) {
                                    boolean b = StringUtils.null2Length0(itemsListBean.getState()).equals("ON") ? true : false;
                                    itemsListController.updateItem(itemsListBean.getName(), b ? "OFF" : "ON");
                                    return;
                                }
                            }
                        }
                    }
                    // When no channel qualifies, opens the activity that ThingUtils picks from the
                    // thing UID, passing the whole thing as a Serializable extra, with request
                    // code 1.
                    Intent intent = new Intent(getActivity(), ThingUtils.startActivtyTo(mainItemAdapter.getData().get(position).getUID()));
                    intent.putExtra("ThisThing", (Serializable) mainItemAdapter.getData().get(position));
                    ActivityUtils.startActivityForResult(getActivity(), intent, 1, 0, 0);
                }
            }
        });

        hlvVideo = (HorizontalListView) findViewById(R.id.hlv_video);


        gvActions = (HorizontalListView) findViewById(R.id.gv_actions);
        mainActionAdapter = new MainActionAdapter(getActivity());
        gvActions.setAdapter(mainActionAdapter);
        mainActionAdapter.setPath("data/area");
        gvActions.setOnItemClickListener(this);

        gvGarrisonArea = (HorizontalListView) findViewById(R.id.gv_garrison_area);
        mainGarrisonAreaAdapter = new MainGarrisonAreaAdapter(getActivity());
        gvGarrisonArea.setAdapter(mainGarrisonAreaAdapter);
        mainGarrisonAreaAdapter.setPath("data/garrison_area");
        gvGarrisonArea.setOnItemClickListener(this);

        layoutAddThing.setOnClickListener(this);
        layoutAddArea.setOnClickListener(this);
        layoutAddGarrison.setOnClickListener(this);
        layoutAddVideo.setOnClickListener(this);

        // The spinner started by this pull is stopped only in MainReceiver, so it stays up until
        // one of the three init broadcasts arrives.
        rlModulenameRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FanmiService.onResume();
            }
        });
        // Pull-to-refresh is enabled only when scrollY is exactly 0. Any scrolled-down position
        // disables it, so a downward drag scrolls the content back instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                rlModulenameRefresh.setEnabled(scrollView.getScrollY() == 0);
            }
        });
    }

    @Override
    public void initData() {
        // Each controller is reused from getInstance when that returns non-null; otherwise a new
        // one is created with the hosting activity.
        areaController = AreaController.getInstance();
        if (areaController == null)
            areaController = new AreaController(getActivity());
        garrisonAreaController = GarrisonAreaController.getInstance();
        if (garrisonAreaController == null)
            garrisonAreaController = new GarrisonAreaController(getActivity());
        itemsListController = ItemsListController.getInstance();
        if (itemsListController == null)
            itemsListController = new ItemsListController(getActivity());
        sceneController = SceneController.getInstance();
        if (sceneController == null)
            sceneController = new SceneController(getActivity());
        mainController = MainController.getInstance();
        if (mainController == null)
            mainController = new MainController(getActivity());


        // Registering the listener on each call makes every controller report to the current
        // fragment, even when the controller instance was reused.
        areaController.setmListener(this);
        garrisonAreaController.setmListener(this);
        itemsListController.setmListener(this);
        sceneController.setmListener(this);
        mainController.setmListener(this);


    }

    @Override
    protected void onFragmentStartLazy() {
        // On every start, the status and navigation bars are tinted with the launcher background
        // color and the notification bar is hidden.
        UltimateBar ultimateBar = UltimateBar.newColorBuilder().applyNav(true).statusColor(getResources().getColor(R.color.ic_launcher_background)).navColor(getResources().getColor(R.color.ic_launcher_background)).build(getActivity());
        ultimateBar.apply();
        BarUtils.setNotificationBarVisibility(false);

        // Each of the three actions maps to one rebuild method in MainReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.milador.smart.tablet.init.items");
        filter.addAction("com.milador.smart.tablet.init.things");
        filter.addAction("com.milador.smart.tablet.init.rules");
        mainReceiver = new MainReceiver();
        getActivity().registerReceiver(mainReceiver, filter);

        // The lists are rebuilt straight from the cached data, because broadcasts sent while the
        // receiver was unregistered were missed.
        setActionAdapter();
        setThingAdapter();
        setRuleAdapter();
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        // Matches the registerReceiver call in onFragmentStopLazy's counterpart,
        // onFragmentStartLazy; the receiver is created anew on the next start.
        getActivity().unregisterReceiver(mainReceiver);
        super.onFragmentStopLazy();
    }

    /**
     * Only type 0 with what 15 is handled, and obj is cast to CityWeather. All other controller
     * callbacks reaching this fragment are ignored.
     */
    @Override
    public void update(int type, int what, Object obj) {
        // type 0 / what 15: city weather result
        if (type == 0 && what == 15) {
            cityWeather = (CityWeather) obj;
            tvAddress.setText(cityWeather.getCity());
            tvTemperature.setText(cityWeather.getTemperature());
            // Builds one line from three fields separated by "|". For example, pm25 "35" yields
            // text starting "PM2.5 35|天气 ".
            tvWeatherContent.setText("PM2.5 " + cityWeather.getPm25() + "|天气 " + cityWeather.getWeather() + "|温度 " + cityWeather.getTempState());
        }
    }

    /**
     * This fragment has no data to save or check, so these LogicUtils hooks return null and false.
     */
    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * The add-area and add-garrison buttons pass editType 1, while tapping an existing group in
     * onItemClick passes editType 2. The video button uses a plain startActivity with no request
     * code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add_thing:
                ActivityUtils.startActivity(getActivity(), AddThingActivity.class, 0, 0);
                break;
            case R.id.layout_add_area:
                Intent iAddArea = new Intent();
                iAddArea.setClass(getActivity(), AreaActivity.class);
                iAddArea.putExtra("editType", 1);
                ActivityUtils.startActivityForResult(getActivity(), iAddArea, 1, 0, 0);
                break;
            case R.id.layout_add_garrison:
                Intent iAddGarrison = new Intent();
                iAddGarrison.setClass(getActivity(), GarrisonAreaActivity.class);
                iAddGarrison.putExtra("editType", 1);
                ActivityUtils.startActivityForResult(getActivity(), iAddGarrison, 1, 0, 0);
                break;
            case R.id.layout_add_video:
                Intent iAddVideo = new Intent();
                iAddVideo.setClass(getActivity(), QRWifiActivity.class);
                startActivity(iAddVideo);
                break;
        }
    }

    /**
     * Three horizontal lists share this listener, so the branch is chosen by the parent view id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        switch (parent.getId()) {
            case R.id.hlv_model:
                // When RuleUtil.statrRule accepts the tapped rule, it is run directly through
                // sceneController by its uid. Otherwise RuleActivity opens with type 1 and the
                // rule as an extra.
                if (RuleUtil.statrRule(mainModelAdapter.getItem(position))) {
                    sceneController.runningRule(mainModelAdapter.getItem(position).getUid());
                    return;
                } else {
                    intent = new Intent(getActivity(), RuleActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("rule", mainModelAdapter.getItem(position));
                    ActivityUtils.startActivity(intent, 0, 0);
                    return;
                }
            case R.id.gv_actions:
                intent = new Intent();
                intent.setClass(getActivity(), AreaActivity.class);
                intent.putExtra("editType", 2);
                // The tapped group is passed under "groupNames" so that AreaActivity opens it in
                // edit mode, given editType 2.
                intent.putExtra("groupNames", mainActionAdapter.getItem(position));
                ActivityUtils.startActivityForResult(getActivity(), intent, 1, 0, 0);
                break;

            case R.id.gv_garrison_area:
                intent = new Intent();
                intent.setClass(getActivity(), GarrisonAreaActivity.class);
                intent.putExtra("editType", 2);
                intent.putExtra("groupNames", mainGarrisonAreaAdapter.getItem(position));
                ActivityUtils.startActivityForResult(getActivity(), intent, 1, 0, 0);
                break;

        }
    }


    /**
     * As an inner class, the receiver reaches the fragment's views and adapters directly. Any of
     * the three actions first stops the refresh spinner, then rebuilds only the matching section.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            rlModulenameRefresh.setRefreshing(false);
            if (intent.getAction().equals("com.milador.smart.tablet.init.items")) {
                setActionAdapter();
            } else if (intent.getAction().equals("com.milador.smart.tablet.init.things")) {
                setThingAdapter();
            } else if (intent.getAction().equals("com.milador.smart.tablet.init.rules")) {
                setRuleAdapter();
            }

        }
    }

    /**
     * Splits the cached items by name. Names containing "AreaGroup" go to the area list, and names
     * containing "SceneGroup" go to the garrison list. Names matching neither are dropped. If the
     * cached list is null, both lists and their visibility are left unchanged.
     */
    public void setActionAdapter() {
        List<ItemsListBean> beans = MainApp.getInstance().getItemsListBeans();
        if (beans != null) {
            // Both lists are cleared first, so that repeated broadcasts do not duplicate entries.
            mainActionAdapter.getObjects().clear();
            mainGarrisonAreaAdapter.getObjects().clear();
            for (int i = 0; i < beans.size(); i++) {
                ItemsListBean listBean = beans.get(i);
                if (listBean.getName().contains("AreaGroup")) {
                    mainActionAdapter.getObjects().add(listBean);
                    // Skips the SceneGroup check, so a name containing both markers lands only in
                    // the area list.
                    continue;
                }
                if (listBean.getName().contains("SceneGroup")) {
                    mainGarrisonAreaAdapter.getObjects().add(listBean);
                }
            }
            mainActionAdapter.notifyDataSetChanged();
            mainGarrisonAreaAdapter.notifyDataSetChanged();
            // For example, zero area groups shows layoutNoArea and hides gvActions; one or more
            // reverses this.
            if (mainActionAdapter.getCount() == 0) {
                layoutNoArea.setVisibility(View.VISIBLE);
                gvActions.setVisibility(View.GONE);
            } else {
                layoutNoArea.setVisibility(View.GONE);
                gvActions.setVisibility(View.VISIBLE);
            }

            if (mainGarrisonAreaAdapter.getCount() == 0) {
                layoutNoGarrison.setVisibility(View.VISIBLE);
                gvGarrisonArea.setVisibility(View.GONE);
            } else {
                layoutNoGarrison.setVisibility(View.GONE);
                gvGarrisonArea.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Keeps only things whose configuration is at home and whose type UID is non-empty and
     * contains none of "video_camera", "gateway", "Gateway" or "bridge". For example, a type
     * containing ":gateway:" is left out. The local beans hides the field of the same name.
     */
    public void setThingAdapter() {
        List<ThingListBean> beans = MainApp.getInstance().getThingListBeans();
        if (beans != null) {
            this.beans = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getConfiguration().isAtHome()) {
                    String type = beans.get(i).getThingTypeUID();
                    if (!type.contains("video_camera") && !type.contains("gateway") && !type.contains("Gateway") && !type.isEmpty() && !type.contains("bridge")) {
                        this.beans.add(beans.get(i));
                    }
                }

            }

            mainItemAdapter.setData(this.beans);
            // When nothing passes the filter, the placeholder is shown and both the grid and its
            // page indicator are hidden.
            if (mainItemAdapter.getItemCount() == 0) {
                layoutNoThings.setVisibility(View.VISIBLE);
                gvItems.setVisibility(View.GONE);
                mpiItems.setVisibility(View.GONE);
            } else {
                layoutNoThings.setVisibility(View.GONE);
                gvItems.setVisibility(View.VISIBLE);
                mpiItems.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The cast requires getRuleList to return a LinkedList. The list passes through
     * RuleUtil.mainSdRule before display. There is no empty-state placeholder for rules, and a
     * null list leaves the adapter unchanged.
     */
    public void setRuleAdapter() {
        LinkedList<Rule> rules = (LinkedList<Rule>) MainApp.getInstance().getRuleList();
        if (rules != null) {
            rules = RuleUtil.mainSdRule(rules);
            mainModelAdapter.setData(rules);
        }
    }
}
