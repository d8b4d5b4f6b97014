/*
 * Shows the area groups held in the app-wide item list and lets the user add, edit or delete them.
 * When the fragment starts it registers a receiver for the items broadcast and filters the shared
 * list into the adapter, and later broadcasts rerun that filter. Add and edit open AreaActivity
 * for a result, while delete goes through the shared AreaController, whose update callback removes
 * the entry from the shared list. The receiver is registered in the start hook and unregistered in
 * the stop hook, so the two hooks must stay paired.
 */
package com.milador.smart.tablet.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.AreaActivity;
import com.milador.smart.tablet.adapter.AreaAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.controller.AreaController;
import com.milador.smart.tablet.service.FanmiService;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.milador.smart.tablet.widget.pull.PullRefreshLayout;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class AreaFragment extends LazyFragment implements LogicUtils<Void>, AreaController.UpdateviewListener {

    /**
     * Values sent as the "editType" extra so AreaActivity can tell a new area from an edit of an
     * existing one.
     */
    public static final int INT_DATA_ADD = 1;
    public static final int INT_DATA_EDIT = 2;

    private FloatingActionButton fabAdd;
    private PullRefreshLayout swipeRefreshLayout;
    private ListView lvThings;
    private AreaAdapter areaAdapter;
    private Context context;
    private AreaController areaController;
    private AreaReceiver areaReceiver;
    /**
     * The filtered list the adapter shows; list positions index into this list, not into the full
     * shared list.
     */
    private List<ItemsListBean> itemsListBeans;

    public AreaFragment() {
    }

    public AreaFragment(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.area_fragment);
        // Views must be found before initData, which attaches the refresh listener to
        // swipeRefreshLayout.
        initial();
        initData();
    }

    @Override
    public void initial() {
        fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        swipeRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        lvThings = (ListView) findViewById(R.id.lv_things);

        areaAdapter = new AreaAdapter(getActivity());
        areaAdapter.setPath("data/area");
        lvThings.setAdapter(areaAdapter);

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AreaActivity.class);
                intent.putExtra("editType", INT_DATA_ADD);
                // Request code 1 with both animation ids 0; add and edit share the same request
                // code.
                ActivityUtils.startActivityForResult(getActivity(), intent, 1, 0, 0);
            }
        });

        lvThings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AreaActivity.class);
                intent.putExtra("editType", INT_DATA_EDIT);
                // The whole selected item travels to AreaActivity as a Serializable extra under
                // the key "groupNames".
                intent.putExtra("groupNames", (Serializable) itemsListBeans.get(position));
                ActivityUtils.startActivityForResult(getActivity(), intent, 1, 0, 0);
            }
        });

        lvThings.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                SelectDialog.show(getActivity(), "警告", "是否要删除当前区域？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list is only changed later, when the controller reports the
                                // delete back through update.
                                areaController.deleteItem(itemsListBeans.get(position));
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // Returning true consumes the long press so the normal item click does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    protected void onFragmentStartLazy() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.milador.smart.tablet.init.items");
        areaReceiver = new AreaReceiver();
        // Registered before the first setAreaData call, so a broadcast sent after start is not
        // missed.
        getActivity().registerReceiver(areaReceiver, intentFilter);
        super.onFragmentStartLazy();
        setAreaData();
    }

    @Override
    protected void onFragmentStopLazy() {
        getActivity().unregisterReceiver(areaReceiver);
        super.onFragmentStopLazy();
    }

    @Override
    public void initData() {
        // Reuses the controller's shared instance when there is one; setting this fragment as its
        // listener routes its results to update.
        areaController = AreaController.getInstance();
        if (areaController == null) {
            areaController = new AreaController(getActivity());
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
        // a successful delete: drop the item by name and refresh the list
        if (type == 0 && code == 2) {
            List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
            if (itemsListBeans != null) {
                for (int i = 0; i < itemsListBeans.size(); i++) {
                    ItemsListBean itemsListBean = itemsListBeans.get(i);
                    // A null name in data is turned into an empty string before comparing; only
                    // the first entry with a matching name is removed.
                    if (itemsListBean.getName().equals(StringUtils.null2Length0((String) data))) {
                        MainApp.getInstance().getItemsListBeans().remove(i);
                        setAreaData();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps only shared entries whose name contains "AreaGroup", for example ["AreaGroup1",
     * "SceneGroup2"] becomes ["AreaGroup1"]; a null shared list leaves the adapter showing its
     * previous rows.
     */
    private void setAreaData() {
        this.itemsListBeans = MainApp.getInstance().getItemsListBeans();
        if (this.itemsListBeans != null) {
            List<ItemsListBean> groupItems = new LinkedList<>();
            for (int i = 0; i < itemsListBeans.size(); i++) {
                ItemsListBean itemsListBean = itemsListBeans.get(i);
                if (itemsListBean.getName().contains("AreaGroup")) {
                    groupItems.add(itemsListBean);
                }
            }
            this.itemsListBeans = groupItems;
            areaAdapter.updateItem(this.itemsListBeans);
        }

    }

    class AreaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any received broadcast ends the pull-to-refresh spinner before the action is
            // checked.
            swipeRefreshLayout.setRefreshing(false);

            if (intent.getAction().equals("com.milador.smart.tablet.init.items")) {
                setAreaData();
            }
        }
    }
}
