/*
 * Shows up to six camera video panels in a scrolling grid, built from the thing list held in
 * MainApp. Three paths refill that grid, and each ends in initVideoData. They are a broadcast
 * carrying the items action, a CameraListController callback into update, and the result from the
 * device edit screen, which goes on to the controller. initVideoData builds one VideoData per
 * camera thing, shows that many panels through setViewSize and passes the entries to the
 * superclass initialData. The inherited videoLayouts list is the shared state: setViewSize
 * rebuilds it, and the stop, delete and connection-state handlers all loop over it. The receiver
 * is registered on lazy start and unregistered on lazy stop, so those two calls stay paired.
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
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.solnovan.IPCAM_P.VideoData;
import com.solnovan.IPCAM_P.VideoInitFragment;
import com.solnovan.IPCAM_P.VideoLayout;
import com.solnovan.P2PCam264.DeviceInfo;
import com.solnovan.P2PCam264.MyCamera;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.CameraListController;
import com.milador.smart.tablet.service.FanmiService;
import com.milador.smart.tablet.widget.pull.PullRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class VideoFragment extends VideoInitFragment
        implements LogicUtils<Void>, CameraListController.UpdateviewListener{

    private static final String TAG = "VideoFragment";
    private Context context;
    private VideotReceiver videotReceiver;
    /**
     * Replaced by a new list on every initVideoData call and cut to at most six entries, one per
     * panel.
     */
    public List<VideoData> videoDatas;

    /**
     * Fixed panels in layout order; setViewSize puts the first N of them into videoLayouts, so
     * panel order follows the order of the filtered thing list.
     */
    private VideoLayout vlVideo1,vlVideo2,vlVideo3,vlVideo4,vlVideo5,vlVideo6;
    private PullRefreshLayout rlBackground;
    private NestedScrollView scrollView;
    private CameraListController cameraListController;

    public VideoFragment() {
    }

    @SuppressLint("ValidFragment")
    public VideoFragment(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // initCamera runs before the layout is inflated. initial looks views up by id, so it must
        // follow setContentView. initData comes last, so the controller only gets this fragment as
        // its listener once the panels exist.
        super.onCreateViewLazy(savedInstanceState);

        initCamera();
        setContentView(R.layout.video_fragment);

        initial();
        initData();
    }

    @Override
    public void initial() {
        MyCamera.init();
        vlVideo1 = (VideoLayout) findViewById(R.id.vl_video1);
        vlVideo2 = (VideoLayout) findViewById(R.id.vl_video2);
        vlVideo3 = (VideoLayout) findViewById(R.id.vl_video3);
        vlVideo4 = (VideoLayout) findViewById(R.id.vl_video4);
        vlVideo5 = (VideoLayout) findViewById(R.id.vl_video5);
        vlVideo6 = (VideoLayout) findViewById(R.id.vl_video6);

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        rlBackground = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // A pull only asks the service for the list; the spinner is stopped later by update or by
        // the receiver, which both call setRefreshing(false).
        rlBackground.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FanmiService.getItemsList();
            }
        });

        // 仅在滚动到顶部时允许下拉刷新
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                rlBackground.setEnabled(scrollView.getScrollY() == 0);
            }
        });
    }

    @Override
    public void initData() {
        // When getInstance returns null, a controller is created here with the hosting activity.
        // The listener is set on whichever instance is used, so update calls reach this fragment.
        cameraListController = CameraListController.getInstance();
        if(cameraListController==null ){
            cameraListController = new CameraListController (getActivity());
        }
        cameraListController.setmListener(this);

    }

    @Override
    protected void onFragmentStartLazy() {
        // Each start creates a new receiver and keeps it in the field, so onFragmentStopLazy
        // unregisters exactly the one this start registered.
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction("com.milador.smart.tablet.init.items");
        videotReceiver = new VideotReceiver();
        getActivity().registerReceiver(videotReceiver, itFilter);
        super.onFragmentStartLazy();
        // Shows whatever list MainApp already holds, so the grid is filled without waiting for a
        // broadcast.
        initVideoData();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Every active panel is stopped before the superclass tears down the views.
        for(int i=0;i<videoLayouts.size();i++){
            videoLayouts.get(i).onStop();
        }
        super.onDestroyViewLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        getActivity().unregisterReceiver(videotReceiver);
        super.onFragmentStopLazy();
    }



    /**
     * 刷新界面数据
     */
    @Override
    public void update(int iPartId, int iAction, Object data) {
        // The spinner is cleared on every callback, whatever the part or action, even when nothing
        // matches below.
        rlBackground.setRefreshing(false);
        switch (iPartId) {
            case 0:
                switch (iAction){
                    // Action 8 carries a whole ThingListBean. Only the first entry with the same
                    // UID is replaced, and then the grid is rebuilt; with no match, the list and
                    // the grid stay as they were.
                    case 8:
                        //更新数据列表
                        ThingListBean thingListBean = (ThingListBean) data;
                        if (thingListBean != null) {
                            List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                            if (thingListBeans != null) {
                                for (int i = 0; i < thingListBeans.size(); i++) {
                                    if (thingListBeans.get(i).getUID().equals(thingListBean.getUID())) {
                                        MainApp.getInstance().getThingListBeans().set(i, thingListBean);
                                        initVideoData();
                                        return;
                                    }
                                }
                            }
                        }
                        break;
                    // Action 7 carries only a UID string. The first matching entry is removed from
                    // the shared list and the grid is rebuilt, so its panel count drops by one.
                    case 7:
                        {
                            String thingUID = (String)data;
                            List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                            if (thingListBeans != null) {
                                for (int i = 0; i < thingListBeans.size(); i++) {
                                    // A null thingUID is compared as an empty string.
                                    if(thingListBeans.get(i).getUID().equals(StringUtils.null2Length0(thingUID))){
                                        MainApp.getInstance().getThingListBeans().remove(i);
                                        initVideoData();
                                        return;
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Returns without touching the panels when MainApp has no list yet, so the previous grid stays
     * on screen.
     */
    private void initVideoData() {
        List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
        if (thingListBeans == null) return;

        videoDatas = new LinkedList<>();
        for (int i = 0; i < thingListBeans.size(); i++) {
            // Only things whose UID contains "video_camera" become panels; a null UID counts as
            // empty and is skipped.
            if(StringUtils.null2Length0(thingListBeans.get(i).getUID()).contains("video_camera")){
                VideoData vd = new VideoData();
                ThingListBean thingListBean = thingListBeans.get(i);
                String name = thingListBean.getLabel();
                Configuration configuration = thingListBean.getConfiguration();
                // deviceName 格式为 uid:账号:密码
                if(configuration.getDeviceName()!=null && configuration.getDeviceName().length()>=3){
                    String[] deviceName = configuration.getDeviceName().split(":");
                    if(deviceName.length > 2){
                        String uid = deviceName[0];
                        String acc = deviceName[1];
                        String pwd = deviceName[2];
                        vd.setAcc(acc);
                        vd.setPwd(pwd);
                        vd.setUid(uid);
                    }
                }else{
                    vd.setAcc(configuration.getCameraUser());
                    vd.setPwd(configuration.getCameraPassword());
                    vd.setUid(configuration.getCameraUID());
                }
                vd.setNickName(name);
                vd.setThingUid(thingListBean.getUID());

                this.videoDatas.add(vd);
            }
        }

        // With eight camera things, entries seven and eight are dropped and the first six keep
        // their order.
        if (this.videoDatas.size() > 6) {
            this.videoDatas.subList(6, this.videoDatas.size()).clear();
        }

        // setViewSize rebuilds videoLayouts to the entry count before the entries are handed to
        // initialData.
        setViewSize(videoDatas.size());
        initialData(videoDatas);

        // The delete listener is set again after every rebuild, because setViewSize clears and
        // refills videoLayouts. It passes the panel's UUID to the controller's deleteThings.
        for(int i=0;i<videoLayouts.size();i++){
            videoLayouts.get(i).setDellisnner(new VideoLayout.VideoDellisnner() {
                @Override
                public void toDoDel(String UUID) {
                    cameraListController.deleteThings(UUID);
                }
            });
        }

    }

    /**
     * 重新设置各个模块大小
     */
    public void setViewSize(int cameraNum) {

        // Old panels are stopped before the list is cleared, since after clearing no onStop loop
        // can reach them.
        if(videoLayouts.size()>0){
            for(int i=0; i<videoLayouts.size();i++){
                videoLayouts.get(i).onStop();
            }
            videoLayouts.clear();
        }

        // cameraNum N puts vlVideo1..N into videoLayouts and makes them visible; the rest become
        // INVISIBLE and so keep their space. For example, 3 shows panels one to three. Values
        // above six hit default, which leaves the list empty and the visibility unchanged;
        // initVideoData never passes more than six.
        switch (cameraNum) {
            case 0:
                vlVideo1.setVisibility(View.INVISIBLE);
                vlVideo2.setVisibility(View.INVISIBLE);
                vlVideo3.setVisibility(View.INVISIBLE);
                vlVideo4.setVisibility(View.INVISIBLE);
                vlVideo5.setVisibility(View.INVISIBLE);
                vlVideo6.setVisibility(View.INVISIBLE);
                break;
            case 1:
                videoLayouts.add(vlVideo1);
                vlVideo1.setVisibility(View.VISIBLE);
                vlVideo2.setVisibility(View.INVISIBLE);
                vlVideo3.setVisibility(View.INVISIBLE);
                vlVideo4.setVisibility(View.INVISIBLE);
                vlVideo5.setVisibility(View.INVISIBLE);
                vlVideo6.setVisibility(View.INVISIBLE);
                break;

            case 2:

                videoLayouts.add(vlVideo1);
                videoLayouts.add(vlVideo2);

                vlVideo1.setVisibility(View.VISIBLE);
                vlVideo2.setVisibility(View.VISIBLE);
                vlVideo3.setVisibility(View.INVISIBLE);
                vlVideo4.setVisibility(View.INVISIBLE);
                vlVideo5.setVisibility(View.INVISIBLE);
                vlVideo6.setVisibility(View.INVISIBLE);
                break;

            case 3:
                videoLayouts.add(vlVideo1);
                videoLayouts.add(vlVideo2);
                videoLayouts.add(vlVideo3);

                vlVideo1.setVisibility(View.VISIBLE);
                vlVideo2.setVisibility(View.VISIBLE);
                vlVideo3.setVisibility(View.VISIBLE);
                vlVideo4.setVisibility(View.INVISIBLE);
                vlVideo5.setVisibility(View.INVISIBLE);
                vlVideo6.setVisibility(View.INVISIBLE);
                break;

            case 4:
                videoLayouts.add(vlVideo1);
                videoLayouts.add(vlVideo2);
                videoLayouts.add(vlVideo3);
                videoLayouts.add(vlVideo4);

                vlVideo1.setVisibility(View.VISIBLE);
                vlVideo2.setVisibility(View.VISIBLE);
                vlVideo3.setVisibility(View.VISIBLE);
                vlVideo4.setVisibility(View.VISIBLE);
                vlVideo5.setVisibility(View.INVISIBLE);
                vlVideo6.setVisibility(View.INVISIBLE);
                break;

            case 5:

                videoLayouts.add(vlVideo1);
                videoLayouts.add(vlVideo2);
                videoLayouts.add(vlVideo3);
                videoLayouts.add(vlVideo4);
                videoLayouts.add(vlVideo5);

                vlVideo1.setVisibility(View.VISIBLE);
                vlVideo2.setVisibility(View.VISIBLE);
                vlVideo3.setVisibility(View.VISIBLE);
                vlVideo4.setVisibility(View.VISIBLE);
                vlVideo5.setVisibility(View.VISIBLE);
                vlVideo6.setVisibility(View.INVISIBLE);
                break;

            case 6:
                videoLayouts.add(vlVideo1);
                videoLayouts.add(vlVideo2);
                videoLayouts.add(vlVideo3);
                videoLayouts.add(vlVideo4);
                videoLayouts.add(vlVideo5);
                videoLayouts.add(vlVideo6);

                vlVideo1.setVisibility(View.VISIBLE);
                vlVideo2.setVisibility(View.VISIBLE);
                vlVideo3.setVisibility(View.VISIBLE);
                vlVideo4.setVisibility(View.VISIBLE);
                vlVideo5.setVisibility(View.VISIBLE);
                vlVideo6.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the device edit screen. Result -1, Activity.RESULT_OK, is ignored
        // here.
        if (requestCode == 2) {//设备编辑页面返回
            switch (resultCode) {
                case -1:
                    break;
                case 1: {//删除设备
                    Bundle bundle = data.getExtras();
                    String UUID = bundle.getString("dev_uuid");
                    String UID = bundle.getString("dev_uid");
                    //查内存
                    VideoLayout videoLayout = null;
                    if(videoLayouts!=null) {
                        for (VideoLayout layout : videoLayouts) {
                            // Panels are matched on both UUID and UID, ignoring case. The deletion
                            // then uses the camera's thing UUID, not the UUID from the extras.
                            if (UUID.equalsIgnoreCase(layout.getDeviceInfo().UUID)
                                    && UID.equalsIgnoreCase(layout.getDeviceInfo().UID)) {
                                videoLayout = layout;
                                break;
                            }
                        }
                    }
                    if(videoLayout!=null){
                        cameraListController.deleteThings(videoLayout.getCamera().getThingUUID());
                    }
                    break;
                }
                // Finds the panel first and then the thing whose camera UID equals UID. That
                // second match is case-sensitive, unlike the panel match. The panel's account,
                // password and nickname are copied into the thing, and the thing goes to the
                // controller.
                case 5: {//更新设备
                    Bundle bundle = data.getExtras();
                    if (bundle != null ) {
                        String UUID = bundle.getString("dev_uuid");
                        String UID = bundle.getString("dev_uid");
                        VideoLayout videoLayout = null;
                        if(videoLayouts!=null) {
                            for (VideoLayout layout : videoLayouts) {
                                if (UUID.equalsIgnoreCase(layout.getDeviceInfo().UUID) && UID.equalsIgnoreCase(layout.getDeviceInfo().UID)) {
                                    videoLayout = layout;
                                    break;
                                }
                            }
                            List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                            if (thingListBeans != null && videoLayout != null) {
                                for (int i = 0; i < thingListBeans.size(); i++) {
                                    if(thingListBeans.get(i).getConfiguration() != null){
                                        if(StringUtils.null2Length0(thingListBeans.get(i).getConfiguration().getCameraUID()).equals(UID)){
                                            ThingListBean thingListBean = thingListBeans.get(i);
                                            thingListBean.getConfiguration().setCameraUser(videoLayout.getDeviceInfo().View_Account);
                                            thingListBean.getConfiguration().setCameraPassword(videoLayout.getDeviceInfo().View_Password);
                                            thingListBean.setLabel(videoLayout.getDeviceInfo().NickName);
                                            cameraListController.updateThing(thingListBean);
                                            // Only the first matching thing is updated.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stops the refresh spinner for any broadcast it receives, but rebuilds the grid only for the
     * items action.
     */
    class VideotReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            rlBackground.setRefreshing(false);
            if (intent.getAction().equals("com.milador.smart.tablet.init.items")){//初始化接收到设备列表
                initVideoData();
            }
        }
    }

    @Override
    protected void iotypeUserIpcamDevinfoResp(MyCamera camera, DeviceInfo deviceInfo, byte[] result) {

    }

    @Override
    protected void iotypeUserIpcamEventReport(DeviceInfo deviceInfo, byte[] data) {
        // Copies the first eight bytes of the report. A report shorter than eight bytes makes
        // System.arraycopy throw IndexOutOfBoundsException.
        byte[] eventTime = new byte[8];
        System.arraycopy(data, 0, eventTime, 0, 8);
    }

    @Override
    protected void iotypeUserIpcamFormatextstorageResp(byte[] data) {
        // A zero at byte index 4 shows the success toast; any other value shows the failure toast.
        if (data[4] == (byte) 0x00) {
            // The toasts use the hosting activity as their context.
            Toast.makeText(getActivity(),
                    getText(R.string.tips_format_sdcard_success).toString(),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(),
                    getText(R.string.tips_format_sdcard_failed).toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void connectionStateConnecting(boolean isHand) {
        // Every connection-state callback refreshes all panels, not only the one whose camera
        // changed.
        reflashStatus();
    }

    @Override
    protected void connectionStateConnected(boolean isHand, final String UID) {
        reflashStatus();
        // Panels are told they are connected only after their status has been refreshed.
        connectedStatus();
    }

    @Override
    protected void connectionStateUnknownDevice(boolean isHand) {
        reflashStatus();
    }

    @Override
    protected void connectionStateDisconnected(boolean isHand) {
        reflashStatus();
    }

    @Override
    protected void connectionStateTimeout(boolean isHand) {
        reflashStatus();
    }

    @Override
    protected void connectionStateWrongPassword(boolean isHand) {
        reflashStatus();
    }

    @Override
    protected void connectionStateConnectFailed(boolean isHand) {
        reflashStatus();
    }

    private void reflashStatus() {
        for(int i=0;i<videoLayouts.size();i++){
            videoLayouts.get(i).reflashStatus();
        }
    }

    private void connectedStatus() {
        for(int i=0;i<videoLayouts.size();i++){
            videoLayouts.get(i).connectedStatus();
        }
    }

    /**
     * 从多画面中删除监控
     */
    public void removeFromMultiView(String uuid, String uid) {
        // Every panel is asked, and each VideoLayout decides whether the uuid and uid match its
        // own monitor.
        for(int i=0;i<videoLayouts.size();i++){
            videoLayouts.get(i).deleteMonitor(uuid, uid);
        }
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        // Always reports false, as this fragment does no data check.
        return false;
    }

}
