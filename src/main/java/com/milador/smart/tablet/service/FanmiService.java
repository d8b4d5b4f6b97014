/*
 * Android service that loads the item and rule lists through a shared FanmiBaseController, caches
 * the results in MainApp and announces each load with a broadcast. onStart registers the service
 * as the controller's update listener and requests items and rules. The static getItemsList and
 * getRuleList let other classes, such as the event-stream service, trigger reloads through the
 * same static controller. An item result chains into a things request, so things always load after
 * items. onResume reloads only after onStart has run at least once, as tracked by startCount.
 */
package com.milador.smart.tablet.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.FanmiBaseController;
import com.milador.smart.tablet.widget.WaitDialog;

import java.util.List;

public class FanmiService extends Service implements FanmiBaseController.UpdateviewListener{
    /**
     * These fields are static so the static request methods can reach the controller without an
     * instance. They hold whatever the last onStart or onResume set.
     */
    private static Context context;
    private static FanmiBaseController fanmiBaseController;
    private static int startCount = 0;
    @Override
    public void onStart(Intent intent,int startId) {
        super.onStart(intent,startId);
        context = this;
        // Reuses the controller's shared instance when one exists, otherwise creates a new one.
        fanmiBaseController = FanmiBaseController.getInstance();
        if(fanmiBaseController == null){

            fanmiBaseController = new FanmiBaseController();
        }
        // This registration routes controller results into update below.
        fanmiBaseController.setmListener(this);
        FanmiService.getItemsList();
        FanmiService.getRuleList();
        startCount++;
    }
    /**
     * Before any onStart, startCount is 0 and nothing is requested, so an early call only
     * refreshes the controller reference.
     */
    public static void onResume(){
        fanmiBaseController = FanmiBaseController.getInstance();
        if(fanmiBaseController == null){
            fanmiBaseController = new FanmiBaseController();
        }
        if(startCount>0){
            FanmiService.getItemsList();
            FanmiService.getRuleList();
        }
    }

    /**
     * 获取项目列表
     */
    public static void getItemsList(){
        // Requires fanmiBaseController to have been set by onStart or onResume first.
        fanmiBaseController.getItemsList();

    }

    /**
     * 获取规则列表
     */
    public static void getRuleList(){

        fanmiBaseController.getRuleList();

    }



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so the service works only when started.
        return null;
    }


    /**
     * A result of 0 means success. Any other result just closes the wait dialog. flag selects the
     * payload: 0 for items, 1 for things, 3 for rules.
     */
    @Override
    public void update(int result, int flag,  Object data) {

        WaitDialog.dismiss(); //关闭等待界面
        switch (result) {
            case 0:
                switch (flag) {
                    case 0:
                        List<ItemsListBean> itemsListBeanList = ( List<ItemsListBean>) data;
                        MainApp.getInstance().setItemsListBeans(itemsListBeanList);
                        // Things are requested for the new item list, and their result comes back
                        // here with flag 1.
                        fanmiBaseController.getThingsList(itemsListBeanList);
                        Intent intent = new Intent("com.milador.smart.tablet.init.items");

                        sendBroadcast(intent);
                        break;

                    case 1:
                        List<ThingListBean> thingListBeans = (List<ThingListBean>) data;
                        MainApp.getInstance().setThingListBeans(thingListBeans);

                        Intent intent2 = new Intent("com.milador.smart.tablet.init.things");
                        sendBroadcast(intent2);
                        break;
                    case 3:

                        List ruleBeen =  (List)data;
                        MainApp.getInstance().setRuleList(ruleBeen);
                        Intent intent3 = new Intent("com.milador.smart.tablet.init.rules");
                        sendBroadcast(intent3);
                        break;
                    default:
                        break;
                }

                break;

            default:
                break;
        }
    }







}
