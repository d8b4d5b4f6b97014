/*
 * Lists things from MainApp's shared thing list, leaving out cameras, gateways, bridges and
 * entries with an empty type. Tapping a thing opens its detail screen, the add button opens
 * AddThingActivity, a long press asks before deleting, and pulling down asks the service for the
 * item list. The fragment registers itself as the controller's update listener: event 6 reloads
 * the list, and event 7 carries a UID whose matching things, plus related items for
 * infrared_forward, are deleted through the controller and removed from MainApp's lists. A
 * broadcast receiver is registered on lazy start and unregistered on lazy stop; it stops the
 * refresh spinner and reloads the list.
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
import com.milador.smart.tablet.activty.AddThingActivity;
import com.milador.smart.tablet.adapter.ItemListAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.ItemsListController;
import com.milador.smart.tablet.service.FanmiService;
import com.milador.smart.tablet.util.ThingUtils;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.milador.smart.tablet.widget.pull.PullRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ItemsListFragment extends LazyFragment implements LogicUtils<Void>, ItemsListController.UpdateviewListener, View.OnClickListener {

    /**
     * Request code passed when opening a thing's detail screen.
     */
    public static final int RESULTCODE = 0x01;

    private FloatingActionButton fabAdd;
    private ListView mlvThings;
    private PullRefreshLayout rlBackground;
    private ItemListAdapter listAdapter;
    private ItemListReceiver itemListReceiver;
    private ItemsListController itemsListController;
    /**
     * Gate for event 7: cleanup runs only while this is 0, and each event 7 then adds one. It
     * starts at 0, and a confirmed long-press delete sets it back to 0. So only the first event 7
     * after a delete, or the first one ever, does the cleanup.
     */
    private int delPositon = 0;
    private Context context;

    public ItemsListFragment() {
    }

    public ItemsListFragment(Context context) {
        this.context = context;
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * 初始方法
     */
    @Override
    public void initial() {
        rlBackground = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        mlvThings = (ListView) findViewById(R.id.lv_things);

        fabAdd.setOnClickListener(this);

        /**
         * item：连接一个activity
         */
        mlvThings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ThingUtils picks the target activity class from the clicked thing's UID, and the
                // thing itself goes along as the "ThisThing" extra; both come from the adapter at
                // the clicked position.
                Intent tmpIntent = new Intent(getActivity(), ThingUtils.startActivtyTo(listAdapter.getItem(position).getUID()));
                tmpIntent.putExtra("ThisThing", listAdapter.getItem(position));
                ActivityUtils.startActivityForResult(getActivity(), tmpIntent, RESULTCODE, 0, 0);
            }
        });
        /**
         * item：长按删除
         */
        mlvThings.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                SelectDialog.show(getActivity(), "警告", "是否要删除当前设备？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only asks the controller to delete; the list on screen is not changed
                        // here and is refreshed later through update or the broadcast.
                        itemsListController.deleteThings(listAdapter.getItem(position).getUID());
                        // Reset so that the cleanup in update() event 7 runs once for this delete.
                        delPositon = 0;
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.items_list_fragment);
        initial();
        initData();
    }

    @Override
    protected void onFragmentStopLazy() {
        // Relies on onFragmentStartLazy having registered this receiver; unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(itemListReceiver);
        super.onFragmentStopLazy();
    }

    @Override
    protected void onFragmentStartLazy() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.milador.smart.tablet.init.things");
        // A new receiver is made on each start, and the field always holds the one that the next
        // stop unregisters.
        itemListReceiver = new ItemListReceiver();
        getActivity().registerReceiver(itemListReceiver, intentFilter);
        super.onFragmentStartLazy();
        // Loads the list right away instead of waiting for a broadcast or update event.
        initItem();
    }

    /**
     * 数据监听，刷新设备列表
     *
     * @param category Category
     * @param event    Event
     * @param data     Object
     */
    @Override
    public void update(int category, int event, Object data) {
        // Categories other than 0 and events other than 6 and 7 are ignored.
        if (category == 0) {
            switch (event) {
                case 6:
                    initItem();
                    break;
                case 7:
                    // data must be a String UID; each part of it is compared with the parts of
                    // every thing's UID.
                    String strTmp = (String) data;
                    // Returns before delPositon is incremented, so a later event 7 can still do
                    // the cleanup.
                    if (MainApp.getInstance().getThingListBeans() == null) {
                        return;
                    }
                    if (delPositon == 0) {
                        List<ThingListBean> thingListBeans = new ArrayList<>();
                        // Loops over a copy, so removals from MainApp's list inside the loop do
                        // not shift this loop's indexes.
                        thingListBeans.addAll(MainApp.getInstance().getThingListBeans());
                        for (int j = 0; j < thingListBeans.size(); j++) {
                            ThingListBean thingListBean = thingListBeans.get(j);
                            String[] strStandby = thingListBean.getUID().split(":");
                            String[] strTrue = strTmp.split(":");
                            // A UID on either side that does not split into exactly three parts is
                            // skipped.
                            if (strStandby.length==3&&strTrue.length==3) {
                                boolean equalsList = strStandby[0].equals(strTrue[0]);
                                boolean equalsList1 = strStandby[1].equals(strTrue[1]);
                                // For a matching infrared_forward thing, every item whose name contains the first
                                // channel's item name plus "_" triggers deleteItem, and that entry
                                // is removed from the shared item list by name.
                                if (strTrue[1].equals("infrared_forward") && equalsList && equalsList1
                                        && lastFour(strTrue[2]).equals(lastFour(strStandby[2]))) {
                                    List<Channels> channels = thingListBean.getChannels();
                                    if (channels != null && !channels.isEmpty()) {
                                        if (channels.get(0).getItems() != null) {
                                            ItemsListBean items = channels.get(0).getItems();
                                            List<ItemsListBean> listBeans = MainApp.getInstance().getItemsListBeans();
                                            List<ItemsListBean> itemsDelList = new ArrayList<>();
                                            // Copied for the same reason: entries are removed from
                                            // the shared item list while this loop runs.
                                            itemsDelList.addAll(listBeans);
                                            for (int k = 0; k < itemsDelList.size(); k++) {
                                                String str = StringUtils.null2Length0(itemsDelList.get(k).getName());
                                                if (str.contains(items.getName() + "_")) {
                                                    itemsListController.deleteItem(itemsDelList.get(k));
                                                    for (int l = 0; l < MainApp.getInstance().getItemsListBeans().size(); l++) {
                                                        if (StringUtils.null2Length0(itemsDelList.get(k).getName()).equals(MainApp.getInstance().getItemsListBeans().get(l).getName())) {
                                                            // Removes only the first entry with that name; break
                                                            // stops the search there.
                                                            MainApp.getInstance().getItemsListBeans().remove(l);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (equalsList && equalsList1) {
                                    // A match needs equal first two parts and equal last four
                                    // characters of the third part. For example, "a:b:x1234"
                                    // matches "a:b:y1234". A third part shorter than four
                                    // characters is compared whole.
                                    String str = lastFour(strTrue[2]);
                                    String str1 = lastFour(strStandby[2]);
                                    if (str.equals(str1)) {
                                        itemsListController.deleteThings(thingListBean.getUID());
                                        for (int k = 0; k < MainApp.getInstance().getThingListBeans().size(); k++) {
                                            if (MainApp.getInstance().getThingListBeans().get(k).getUID().equals(thingListBean.getUID())) {
                                                // Removes only the first thing with this UID from
                                                // the shared list.
                                                MainApp.getInstance().getThingListBeans().remove(k);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Incremented after every event 7 that gets this far, whether or not any thing
                    // matched.
                    delPositon += 1;
                    break;
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        itemsListController = ItemsListController.getInstance();
        if (itemsListController == null)
            itemsListController = new ItemsListController(getActivity());
        // Registers this fragment so that the controller's update calls reach update.
        itemsListController.setmListener(this);

        /**
         * 下拉刷新及更新
         */
        rlBackground.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {        //下拉后想要执行的方法
                // Only asks the service for the list; the spinner is stopped in ItemListReceiver,
                // which stops it on every broadcast it gets.
                FanmiService.getItemsList();
            }
        });

        listAdapter = new ItemListAdapter(getActivity(), itemsListController);
        mlvThings.setAdapter(listAdapter);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_add) {
            ActivityUtils.startActivity(getActivity(), AddThingActivity.class, 0, 0);
        }
    }

    /**
     * Keeps things whose type is non-empty and contains none of "video_camera", "gateway",
     * "Gateway" or "bridge", with the test done by substring. For example, "zwave:video_camera" is
     * left out and "hue:light" is kept. Nothing is shown when the shared list is null.
     */
    private void initItem() {
        List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
        List<ThingListBean> deleteItem = new LinkedList<>();
        deleteItem.clear();
        if (thingListBeans == null) return;
        for (int i = 0; i < thingListBeans.size(); i++) {
            String str = thingListBeans.get(i).getThingTypeUID();
            if (!str.contains("video_camera") && !str.contains("gateway") && !str.contains("Gateway") && !str.isEmpty() && !str.contains("bridge")) {
                deleteItem.add(thingListBeans.get(i));
            }

        }
        listAdapter.updateItem(deleteItem);
    }

    /**
     * Returns the last four characters; a string of four characters or fewer comes back whole, so
     * "1234" gives "1234".
     */
    private static String lastFour(String s) {
        return s.substring(Math.max(0, s.length() - 4));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


    }

    //收onFragmentStartLazy到onFragmentStopLazy的广播
    class ItemListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stops the refresh spinner before checking the action, so it stops for any intent
            // this receiver gets.
            rlBackground.setRefreshing(false);
            if (intent.getAction().equals("com.milador.smart.tablet.init.things")) {
                initItem();
            }
        }
    }

}
