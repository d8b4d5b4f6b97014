/*
 * Shows scene-group garrison zones from the app-wide item list, each paired with one matching
 * rule, and lets the user add, edit, delete, arm or disarm them. Arming and disarming issue one
 * enableRule request per rule through the shared GarrisonAreaController, count them in intStartBf,
 * and show a wait dialog when at least one request went out. The controller reports back through
 * update, which asks for a fresh rule list; the receiver then dismisses the dialog and rebuilds
 * the list. Deleting a zone re-enables its rules and removes it from the shared list. The receiver
 * is registered when the fragment starts and unregistered when it stops.
 */
package com.milador.smart.tablet.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.GarrisonAreaActivity;
import com.milador.smart.tablet.adapter.GarrisonAreaAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.controller.GarrisonAreaController;
import com.milador.smart.tablet.service.FanmiService;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.milador.smart.tablet.widget.pull.PullRefreshLayout;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class GarrisonAreaFragment extends LazyFragment implements LogicUtils<Void>, GarrisonAreaController.UpdateviewListener {

    public static final int INT_DATA_ADD = 1;
    public static final int INT_DATA_EDIT = 2;

    private FloatingActionButton fabAdd;
    private PullRefreshLayout swipeRefreshLayout;
    private ListView lvThings;
    private GarrisonAreaAdapter areaAdapter;
    private WaitDialog waitDialog;
    private Context context;
    private GarrisonAreaController areaController;
    private GarrisonReceiver garrisonReceiver;
    /**
     * The filtered scene-group list that the adapter shows; list positions index into this list.
     */
    private List<ItemsListBean> itemsListBeans;
    private NestedScrollView scrollView;
    /**
     * How many enableRule requests the latest batch sent; update only reacts to code 17 while this
     * is above zero.
     */
    private int intStartBf = 0;
    private Button btnCfArea, btnBfArea;
    private LinearLayout layoutYj;
    /**
     * Parallel to itemsListBeans: entry k is the rule matched for scene group k, or null when none
     * matched.
     */
    private Rule[] ruleItems;

    public GarrisonAreaFragment() {
    }

    public GarrisonAreaFragment(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.garrison_area_fragment);
        initial();
        initData();
    }

    @Override
    public void initial() {
        fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        swipeRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        lvThings = (ListView) findViewById(R.id.lv_things);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        btnCfArea = (Button) findViewById(R.id.btn_cf_area);
        btnBfArea = (Button) findViewById(R.id.btn_bf_area);
        layoutYj = (LinearLayout) findViewById(R.id.layout_yj);

        areaAdapter = new GarrisonAreaAdapter(getActivity());
        areaAdapter.setPath("data/garrison_area");
        lvThings.setAdapter(areaAdapter);
        areaAdapter.setSceneListLisenner(new GarrisonAreaAdapter.SceneListLisenner() {
            @Override
            public void useGarrison(int position, int viewId) {
                // Each group name is used as a rule uid when calling enableRule.
                List<String> strings = areaAdapter.getItem(position).getGroupNames();
                if (strings != null && strings.size() != 0) {
                    intStartBf = 0;
                    // The delete view sends "false" and the use view sends "true" for every rule
                    // of the zone; any other view id sends nothing, so the count stays 0 and no
                    // dialog opens.
                    if (viewId == R.id.tv_del) {
                        for (int i = 0; i < strings.size(); i++) {
                            areaController.enableRule(strings.get(i), "false");
                            intStartBf++;
                        }
                    } else if (viewId == R.id.tv_use) {
                        for (int i = 0; i < strings.size(); i++) {
                            areaController.enableRule(strings.get(i), "true");
                            intStartBf++;
                        }
                    }
                    if (intStartBf > 0) {
                        waitDialog = WaitDialog.show(getActivity(), "拼命加载中...");
                    }
                } else {
                    ToastUtils.showLong("该防区没有场景！");
                }
            }
        });

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GarrisonAreaActivity.class);
                intent.putExtra("editType", INT_DATA_ADD);
                ActivityUtils.startActivityForResult(getActivity(), intent, 1, 0, 0);
            }
        });

        lvThings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GarrisonAreaActivity.class);
                intent.putExtra("editType", INT_DATA_EDIT);
                intent.putExtra("groupNames", (Serializable) itemsListBeans.get(position));
                ActivityUtils.startActivityForResult(getActivity(), intent, 1, 0, 0);
            }
        });

        lvThings.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                SelectDialog.show(getActivity(), "警告", "是否要删除当前防区？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Guards against a position left stale by a list rebuilt while the
                                // dialog was open; when the check fails the dialog stays open.
                                if (itemsListBeans != null && itemsListBeans.size() > position) {
                                    areaController.deleteItem(itemsListBeans.get(position));
                                    dialog.dismiss();
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return true;
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is only active when the scroll view is at its top, so scrolling
                // the content back up does not start a refresh.
                swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0 ? true : false);
            }
        });

        btnCfArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Rule> ruleList = MainApp.getInstance().getRuleList();
                intStartBf = 0;
                if (ruleList != null) {
                    for (int i = 0; i < ruleList.size(); i++) {
                        // A rule without a status object is treated as having a null status
                        // string.
                        String ruleStatus = ruleList.get(i).getStatus() == null ? null : ruleList.get(i).getStatus().getStatus();
                        // Sends "false" for every rule whose status is "IDLE"; for statuses IDLE,
                        // RUNNING and null that is one request.
                        if ("IDLE".equals(ruleStatus)) {
                            areaController.enableRule(ruleList.get(i).getUid(), "false");
                            intStartBf++;
                        }
                    }
                }
                if (intStartBf > 0) {
                    waitDialog = WaitDialog.show(getActivity(), "拼命加载中...");
                }
            }
        });

        btnBfArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Rule> ruleList = MainApp.getInstance().getRuleList();
                intStartBf = 0;
                if (ruleList != null) {
                    for (int i = 0; i < ruleList.size(); i++) {
                        String ruleStatus = ruleList.get(i).getStatus() == null ? null : ruleList.get(i).getStatus().getStatus();
                        // The negation also matches a null status, so for statuses IDLE, RUNNING
                        // and null this sends "true" twice.
                        if (!"IDLE".equals(ruleStatus)) {
                            areaController.enableRule(ruleList.get(i).getUid(), "true");
                            intStartBf++;
                        }
                    }
                }
                if (intStartBf > 0) {
                    waitDialog = WaitDialog.show(getActivity(), "拼命加载中...");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Reuses the controller's shared instance when there is one; setting this fragment as its
        // listener routes its results to update.
        areaController = GarrisonAreaController.getInstance();
        if (areaController == null) {
            areaController = new GarrisonAreaController(getActivity());
        }
        areaController.setmListener(this);

        swipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only requests fresh items; the spinner is stopped by the receiver when a
                // broadcast arrives.
                FanmiService.getItemsList();
            }
        });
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
    public void update(int type, int code, Object data) {
        // result of enabling/disabling rules: reload the rule list
        if (code == 17 && intStartBf > 0) {
            if (type == 1 && waitDialog != null) {
                // The dialog is dismissed here only for type 1; otherwise the rules broadcast that
                // follows getRuleList dismisses it.
                waitDialog.doDismiss();
            }
            FanmiService.getRuleList();
        }
        // The list is enabled again after every controller callback, whatever its type or code.
        lvThings.setEnabled(true);
        lvThings.setFocusable(true);
        // Type 0 with code 10 carries the deleted zone's name in data; a null name is compared as
        // an empty string.
        if (type == 0 && code == 10) {
            List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
            if (itemsListBeans != null) {
                for (int i = 0; i < itemsListBeans.size(); i++) {
                    ItemsListBean itemsListBean = itemsListBeans.get(i);
                    if (itemsListBean.getName().equals(StringUtils.null2Length0((String) data))) {
                        List<String> strings = itemsListBean.getGroupNames();
                        if (strings != null && strings.size() != 0) {
                            intStartBf = 0;
                            for (int j = 0; j < strings.size(); j++) {
                                // The zone's rules are re-enabled before the zone is dropped from
                                // the shared list.
                                areaController.enableRule(strings.get(j), "true");
                                intStartBf++;
                            }
                            if (intStartBf > 0) {
                                waitDialog = WaitDialog.show(getActivity(), "拼命加载中...");
                            }
                            // Removal and refresh happen only when the matched zone has group
                            // names; a zone without them stays in the shared list.
                            MainApp.getInstance().getItemsListBeans().remove(i);
                            setGarrisonData();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.milador.smart.tablet.init.items");
        // Both actions share one receiver; the rules action also closes the wait dialog.
        intentFilter.addAction("com.milador.smart.tablet.init.rules");
        garrisonReceiver = new GarrisonReceiver();
        getActivity().registerReceiver(garrisonReceiver, intentFilter);
        super.onFragmentStartLazy();
        // Registered before the first rebuild, so a broadcast sent after start is not missed.
        setGarrisonData();
    }

    @Override
    protected void onFragmentStopLazy() {
        getActivity().unregisterReceiver(garrisonReceiver);
        super.onFragmentStopLazy();
    }

    class GarrisonReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any received broadcast ends the pull-to-refresh spinner before the action is
            // checked.
            swipeRefreshLayout.setRefreshing(false);

            if (intent.getAction().equals("com.milador.smart.tablet.init.items")) {
                setGarrisonData();
            }
            if (intent.getAction().equals("com.milador.smart.tablet.init.rules")) {
                if (waitDialog != null) {
                    waitDialog.doDismiss();
                }
                setGarrisonData();
            }
        }
    }

    /**
     * Keeps only shared entries whose name contains "SceneGroup", matches each to a rule, and
     * hides the layoutYj section when none remain; a null shared item list leaves the view
     * unchanged.
     */
    private void setGarrisonData() {
        this.itemsListBeans = MainApp.getInstance().getItemsListBeans();
        List<Rule> ruleList = MainApp.getInstance().getRuleList();
        if (this.itemsListBeans != null) {
            List<ItemsListBean> groupItems = new LinkedList<>();
            for (int i = 0; i < itemsListBeans.size(); i++) {
                ItemsListBean itemsListBean = itemsListBeans.get(i);
                if (itemsListBean.getName().contains("SceneGroup")) {
                    groupItems.add(itemsListBean);
                }
            }

            // for each scene group, the first of its rules that is known
            this.ruleItems = new Rule[groupItems.size()];
            for (int k = 0; k < groupItems.size(); k++) {
                List<String> strings = groupItems.get(k).getGroupNames();
                if (strings != null) {
                    loop_j:
                    for (int j = 0; j < strings.size(); j++) {
                        // With no rule list loaded, every entry stays null.
                        if (ruleList != null) {
                            loop_i:
                            for (int i = 0; i < ruleList.size(); i++) {
                                Rule rule = ruleList.get(i);
                                if (StringUtils.null2Length0(rule.getUid()).equals(StringUtils.null2Length0(strings.get(j)))) {
                                    this.ruleItems[k] = rule;
                                    break loop_i;
                                }
                            }
                            if (this.ruleItems[k] != null) {
                                break loop_j;
                            }
                        }
                    }
                }
            }
            // Rules are handed to the adapter before the items so the redraw triggered by
            // updateItem can use them.
            areaAdapter.setRules(this.ruleItems);
            if (groupItems.size() == 0) {
                layoutYj.setVisibility(View.GONE);
            } else {
                layoutYj.setVisibility(View.VISIBLE);
            }
            this.itemsListBeans = groupItems;
            areaAdapter.updateItem(this.itemsListBeans);
        }
    }
}
