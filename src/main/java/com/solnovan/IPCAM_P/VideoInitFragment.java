/*
 * Connects one IP camera per entry of the shared static videoLayouts list and tracks each camera's
 * connection state. initialData builds a MyCamera and a DeviceInfo for each layout from the
 * supplied VideoData, registers this fragment as the IOTC listener, connects, and sends a fixed
 * set of startup requests. The SDK listener callbacks wrap each event in a Bundle keyed by camera
 * UUID and post it to one Handler. That Handler's switch updates the matching DeviceInfo's Status,
 * Online and connect_count. On a disconnect or timeout it may start a single ThreadReconnect,
 * which retries once after 30 seconds; the static startTime and the m_threadReconnect field link
 * the two.
 */
package com.solnovan.IPCAM_P;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solnovan.P2PCam264.DatabaseManager;
import com.solnovan.P2PCam264.DeviceInfo;
import com.solnovan.P2PCam264.MyCamera;
import com.solnovan.command.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;

import java.util.ArrayList;
import java.util.List;

public class VideoInitFragment extends LazyFragment implements IRegisterIOTCListener {
    private static final String TAG = "InitCamActivity";
    /**
     * Fixed integer request and result codes. REQUEST_CODE_CAMERA_EDIT_DELETE_OK has the same
     * value, 1, as REQUEST_CODE_CAMERA_VIEW.
     */
    public static final int REQUEST_CODE_CAMERA_ADD = 0;
    public static final int REQUEST_CODE_CAMERA_VIEW = 1;
    public static final int REQUEST_CODE_CAMERA_EDIT = 2;
    public static final int REQUEST_CODE_CAMERA_HISTORY = 3;
    public static final int REQUEST_CODE_CAMERA_SELECT_MONITOR = 4;
    public static final int REQUEST_CODE_CAMERA_EDIT_DATA_OK = 5;
    public static final int REQUEST_CODE_CAMERA_EDIT_DELETE_OK = 1;
    private static final int REQUEST_CODE_Dropbox_SETTING = 6;
    public static final int REQUEST_CODE_LOGIN =7;
    public static final int REQUEST_CODE_LOGIN_QUIT =8;


    /**
     * Static, so it is shared by every instance of this fragment. Its order must match the
     * VideoData list given to initialData, because index i selects both the layout and its data.
     */
    public static  List<VideoLayout> videoLayouts = new ArrayList<VideoLayout>();
    public static int nShowMessageCount = 0;
    /**
     * Written by the handler just before a ThreadReconnect starts, and read by that thread's loop
     * to measure the 30-second wait.
     */
    public static long startTime = 0;
    /**
     * Both disconnect cases start an automatic reconnect only while this is true.
     */
    public static boolean noResetWiFi = true;
    /**
     * Only cleared here, when a message of type 835 arrives.
     */
    private static boolean doWifiReconnect = false;
    /**
     * Holds at most one reconnect thread. The handler starts a new one only when this is null or
     * the old thread is no longer alive, so only one device retries at a time.
     */
    private ThreadReconnect m_threadReconnect = null;
    // Waits until 30 s have passed since startTime, then reconnects the camera once.
    class ThreadReconnect extends Thread {
        /**
         * Volatile so that when the handler sets it on the UI thread after a successful connect,
         * the polling loop sees the change and exits.
         */
        volatile boolean stopCheck = true;
        Activity mActivity = null;
        Camera mReconnectCamera = null;
        DeviceInfo mReconnectDevice = null;
        public ThreadReconnect(Camera camera,DeviceInfo info){
            stopCheck = false;
            mReconnectCamera = camera;
            mReconnectDevice = info;
        }
        @Override
        public void run()
        {
            // Polls until more than 30000 ms have passed since startTime. For example, with
            // startTime = 1000 the retry fires once the clock passes 31000. It then reconnects
            // with the stored UID and credentials, repeats the startup requests, and sets
            // stopCheck, so it runs at most once.
            while (!stopCheck) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - startTime > 30000) {

                    mReconnectCamera.disconnect();
                    mReconnectCamera.connect(mReconnectDevice.UID);
                    mReconnectCamera.start(0, mReconnectDevice.View_Account, mReconnectDevice.View_Password);
                    mReconnectCamera.sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
                    mReconnectCamera.sendIOCtrl(0, 808, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
                    mReconnectCamera.sendIOCtrl(0, 810, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
                    mReconnectCamera.sendIOCtrl(0, 928, AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
                    stopCheck = true;
                }
            }
        }
    }
    /**
     * Set from the hosting activity in onCreateViewLazy. Handler cases 1, 2, 6 and 8 call getText
     * on it, so that method must run before those messages arrive.
     */
    private Context mCOntext;
    /**
     * Static wrapper around MyCamera.init(), so it can be called without a fragment instance.
     */
    public static void initCamera()
    {
        MyCamera.init();
    }

    @SuppressLint("ValidFragment")
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        mCOntext = this.getActivity();
    }
    /**
     * Sets the shared DatabaseManager status flag to 1 before building the cameras.
     */
    public void initialData(List<VideoData> mList) {
        DatabaseManager.n_mainActivity_Status = 1;

        initCameraList(mList);
    }

    /**
     * Loops over videoLayouts, not mList, so mList must have at least as many entries as there are
     * layouts, or mList.get(i) throws IndexOutOfBoundsException.
     */
    private void initCameraList(List<VideoData> mList){
        for (int i = 0; i < videoLayouts.size(); i++) {
            VideoLayout videoLayout = videoLayouts.get(i);
            VideoData mVideoData = mList.get(i);
            MyCamera mcamera = new MyCamera(mVideoData.getNickName(), mVideoData.getUid(), mVideoData.getAcc(), mVideoData.getPwd());

            // The camera's UUID becomes the DeviceInfo key. The handler later matches incoming
            // messages against it, and index i is the device's position in the list.
            DeviceInfo mDeviceInfo = new DeviceInfo(i, mcamera.getUUID(), mVideoData.getNickName(), mVideoData.getUid(), mVideoData.getAcc(), mVideoData.getPwd(), "", 0, 3, null);
            mDeviceInfo.ShowTipsForFormatSDCard = false;
            mcamera.setThingUUID(mVideoData.getThingUid());
            // Registers this fragment before connect, so the connection callbacks from this camera
            // come back to the handler below.
            mcamera.registerIOTCListener(this);
            mcamera.connect(mVideoData.getUid());
            mcamera.start(0, mVideoData.getAcc(), mVideoData.getPwd());
            mcamera.sendIOCtrl(0, 808, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
            mcamera.sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
            mcamera.sendIOCtrl(0, 810, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
            mcamera.sendIOCtrl(0, 928, AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
            // Startup requests go out in a fixed order: stream support, device info, audio-out
            // format, time zone. The reconnect thread sends the same four in a different order.
            mcamera.LastAudioMode = 1;
            videoLayout.setDeviceInfo(mDeviceInfo);
            videoLayout.setCamera(mcamera);

                // Each layout monitors channel 0, labelled "CH0". The last argument carries the
                // layout index i.
                videoLayout.setMnSelChannelID(new ChaaneltoMonitorInfo(mcamera.getUUID(), mcamera.getName(), mcamera.getUID(), 0, "CH"+0, i));
                videoLayout.setMonitor();

        }

    }
    /**
     * Re-registers this fragment as listener on every camera that exists and marks each layout as
     * main. Layouts without a camera are still marked main.
     */
    public void onResumeInit(){

        if (videoLayouts==null)
            return;

        for (int i = 0; i < videoLayouts.size(); i++) {
            videoLayouts.get(i).setMain(true);
            if (videoLayouts.get(i).getCamera() != null) {
                videoLayouts.get(i).setMain(true);
                if (videoLayouts.get(i).getCamera() != null)
                    videoLayouts.get(i).getCamera().registerIOTCListener(this);
            }
        }
    }
    /**
     * Runs only when the list exists. setUpdateData itself returns early when the list is empty.
     */
    public void   onPauseData()
    {
        if (videoLayouts != null)
            setUpdateData();
    }
    /**
     * Decoded frames are not handled here. The layouts receive video through their own monitor set
     * in initCameraList.
     */
    @Override
    public void receiveFrameData(Camera camera, int avChannel, Bitmap bmp)
    {

    }
    @Override
    public  void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNm, int frameCount, int incompleteFrameCount) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The Bundle comes from one of the three receive* callbacks. "requestDevice" is always
            // the camera UUID, and "data" is present only for IOCTRL messages.
            Bundle bundle = msg.getData();
            String UUID = bundle.getString("requestDevice");
            byte[] data = bundle.getByteArray("data");

            DeviceInfo mTmp_DeviceInfo= null;
            // Two separate scans: one finds the layout whose DeviceInfo UUID matches, the other
            // the layout whose camera UUID matches. Either result stays null when no layout
            // matches, so each case checks before use. Every layout must already have both a
            // DeviceInfo and a camera, because the scans dereference them.
            for(int i=0;i<videoLayouts.size();i++) {
                if (videoLayouts.get(i).getDeviceInfo().UUID.equalsIgnoreCase(UUID)) {
                    mTmp_DeviceInfo = videoLayouts.get(i).getDeviceInfo();
                    break;
                }
            }

            MyCamera mTmp_MyCamera= null;
            for(int i=0;i<videoLayouts.size();i++) {
                if (videoLayouts.get(i).getCamera().getUUID().equalsIgnoreCase(UUID)) {
                    mTmp_MyCamera = videoLayouts.get(i).getCamera();
                    break;
                }
            }

            // msg.what is either a session or channel result code or an IOCTRL message type, so
            // both kinds share this one switch.
            switch (msg.what) {
                case 1:
                    // Marks the device as connecting only while the session or channel 0 is not
                    // yet up. The hook is called either way.
                    if (mTmp_MyCamera != null) {
                        if (!mTmp_MyCamera.isSessionConnected() || !mTmp_MyCamera.isChannelConnected(0)) {
                            if (mTmp_DeviceInfo != null) {
                                mTmp_DeviceInfo.Status = mCOntext.getText(R.string.connstus_connecting).toString();
                                mTmp_DeviceInfo.Online = false;
                            }
                        }
                    }
                    connectionStateConnecting(true);
                    break;
                case 817:
                    iotypeUserIpcamDevinfoResp(mTmp_MyCamera, mTmp_DeviceInfo, data);
                    break;
                case 2:
                    if (mTmp_MyCamera != null) {
                        // Requires both the session and channel 0. On success connect_count resets
                        // to 0. If the running reconnect thread belongs to this device, it is
                        // stopped and dropped, and the count becomes 1.
                        if (mTmp_MyCamera.isSessionConnected() && mTmp_MyCamera.isChannelConnected(0)) {
                            if (mTmp_DeviceInfo != null) {
                                mTmp_DeviceInfo.Status = mCOntext.getText(R.string.connstus_connected).toString();
                                mTmp_DeviceInfo.Online = true;
                                mTmp_DeviceInfo.connect_count=0;
                                if (m_threadReconnect != null && m_threadReconnect.mReconnectDevice == mTmp_DeviceInfo) {
                                    m_threadReconnect.stopCheck = true;
                                    m_threadReconnect.interrupt();
                                    m_threadReconnect = null;
                                    mTmp_DeviceInfo.connect_count++;
                                }

                                // A pending ChangePassword flag is consumed on the first
                                // successful connect, and the device's UID is removed from the
                                // database's remove list.
                                if(mTmp_DeviceInfo.ChangePassword){
                                    mTmp_DeviceInfo.ChangePassword=false;
                                    new DatabaseManager(getActivity()).delete_remove_list(mTmp_DeviceInfo.UID);

                                }
                            }
                        }
                    }
                    if (mTmp_DeviceInfo != null)
                        connectionStateConnected(true, mTmp_DeviceInfo.UID);
                    break;
                case 3:
                    if (mTmp_DeviceInfo != null) {
                        mTmp_DeviceInfo.Status = getResources().getText(R.string.connstus_disconnect).toString();
                        mTmp_DeviceInfo.Online = false;

                        // Retries are capped: each thread start adds 1 to connect_count. After
                        // three disconnects without a successful connect, the count is 3 and no
                        // further thread starts. A live thread for any device also blocks a new
                        // one.
                        if (mTmp_DeviceInfo.connect_count < 3 && noResetWiFi) {
                            if (m_threadReconnect == null || !m_threadReconnect.isAlive()) {
                                startTime = System.currentTimeMillis();
                                m_threadReconnect = new ThreadReconnect(mTmp_MyCamera, mTmp_DeviceInfo);
                                m_threadReconnect.start();
                                mTmp_DeviceInfo.connect_count++;
                            }
                        }}
                    // The camera is disconnected right away, whether or not a retry was scheduled.
                    // The thread reconnects it later.
                    if (mTmp_MyCamera != null) {
                        mTmp_MyCamera.disconnect();
                    }
                    connectionStateDisconnected(true);
                    break;
                case 4:
                    if (mTmp_DeviceInfo != null) {
                        mTmp_DeviceInfo.Status = getResources().getText(R.string.connstus_unknown_device).toString();
                        mTmp_DeviceInfo.Online = false;
                    }
                    connectionStateUnknownDevice(true);
                    break;
                case 5:
                    if (mTmp_DeviceInfo != null) {
                        mTmp_DeviceInfo.Status = getResources().getText(R.string.connstus_wrong_password).toString();
                        mTmp_DeviceInfo.Online = false;
                    }
                    if (mTmp_MyCamera != null)
                        mTmp_MyCamera.disconnect();
                    connectionStateWrongPassword(true);
                    break;
                case 6:
                    if (mTmp_DeviceInfo != null) {
                        mTmp_DeviceInfo.Status = mCOntext.getText(R.string.connstus_disconnect).toString();
                        mTmp_DeviceInfo.Online = false;
                        // Same retry rule as case 3. Once the count reaches 3, the timeout
                        // disconnects the camera instead of retrying.
                        if (mTmp_DeviceInfo.connect_count < 3 && noResetWiFi) {
                            if (m_threadReconnect == null || !m_threadReconnect.isAlive()) {
                                startTime = System.currentTimeMillis();
                                m_threadReconnect = new ThreadReconnect(mTmp_MyCamera, mTmp_DeviceInfo);
                                m_threadReconnect.start();
                                mTmp_DeviceInfo.connect_count++;
                            }
                        } else if (mTmp_DeviceInfo.connect_count >= 3)
                            mTmp_MyCamera.disconnect();
                    }
                    connectionStateTimeout(true);
                    break;
                case 8:
                    if (mTmp_DeviceInfo != null) {
                        mTmp_DeviceInfo.Status = mCOntext.getText(R.string.connstus_connection_failed).toString();
                        mTmp_DeviceInfo.Online = false;
                    }
                    connectionStateConnectFailed(true);
                    break;
                case 8191:
                    // Both hooks receive the raw payload. The lookups above may have left
                    // mTmp_DeviceInfo or mTmp_MyCamera null.
                    iotypeUserIpcamEventReport(mTmp_DeviceInfo,data);
                    break;
                case 897:
                    iotypeUserIpcamFormatextstorageResp(data);
                    break;
                case 835:
                    if (doWifiReconnect) {
                        doWifiReconnect = false;
                    }
                    break;
            }

            // After every message, including unmatched types, the device's Mode is refreshed from
            // the camera's current session mode when both were found.
            if ((mTmp_DeviceInfo != null) && (mTmp_MyCamera != null))
                mTmp_DeviceInfo.Mode = mTmp_MyCamera.getSessionMode();

            super.handleMessage(msg);
        }

    };

    /**
     * Sends seven requests to the first layout's camera only, spaced 50 ms apart from 50 to 350
     * ms. Each runnable checks the list again because it may have been emptied in the meantime.
     * The three channel-based requests use that device's ChannelIndex.
     */
    private void setUpdateData()
    {

        if (videoLayouts.size()==0)
            return;

        if(videoLayouts.get(0).getCamera()!=null) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoLayouts.size()==0)
                        return;
                    videoLayouts.get(0).getCamera().sendIOCtrl(0, 832, AVIOCTRLDEFs.SMsgAVIoctrlListWifiApReq.parseContent());
                }
            }, 50);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoLayouts.size()==0)
                        return;
                    videoLayouts.get(0).getCamera().sendIOCtrl(0, 928, AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
                }
            }, 100);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoLayouts.size()==0)
                        return;
                    // Type 1137 is sent with the same time-zone payload as the type 928 request
                    // just before it.
                    videoLayouts.get(0).getCamera().sendIOCtrl(0, 1137, AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
                }
            }, 150);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoLayouts.size()==0)
                        return;
                    videoLayouts.get(0).getCamera().sendIOCtrl(0, 802, AVIOCTRLDEFs.SMsgAVIoctrlGetStreamCtrlReq.parseContent(videoLayouts.get(0).getDeviceInfo().ChannelIndex));
                }
            }, 200);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoLayouts.size()==0)
                        return;
                    videoLayouts.get(0).getCamera().sendIOCtrl(0, 882, AVIOCTRLDEFs.SMsgAVIoctrlGetVideoModeReq.parseContent((videoLayouts.get(0).getDeviceInfo().ChannelIndex)));
                }
            }, 250);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoLayouts.size()==0)
                        return;
                    videoLayouts.get(0).getCamera().sendIOCtrl(0, 866, AVIOCTRLDEFs.SMsgAVIoctrlGetEnvironmentReq.parseContent((videoLayouts.get(0).getDeviceInfo().ChannelIndex)));
                }
            }, 300);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoLayouts.size()==0)
                        return;
                    videoLayouts.get(0).getCamera().sendIOCtrl(0, 816, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
                }
            }, 350);
        }


    }

    /**
     * Packages the result code as msg.what with the camera UUID, then hands it to the handler
     * instead of acting on it here. This assumes every camera passed in is a MyCamera.
     */
    @Override
    public void receiveSessionInfo(Camera camera, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putString("requestDevice", ((MyCamera) camera).getUUID());

        Message msg = handler.obtainMessage();
        msg.what = resultCode;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {

        // The channel number is stored in the Bundle, but the handler does not read it. It always
        // checks channel 0.
        Bundle bundle = new Bundle();
        bundle.putString("requestDevice", ((MyCamera) camera).getUUID());
        bundle.putInt("sessionChannel", avChannel);

        Message msg = handler.obtainMessage();
        msg.what = resultCode;
        msg.setData(bundle);
        handler.sendMessage(msg);

    }

    @Override
    public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {

        Bundle bundle = new Bundle();
        bundle.putString("requestDevice", ((MyCamera) camera).getUUID());
        bundle.putInt("sessionChannel", avChannel);
        bundle.putByteArray("data", data);

        Message msg = handler.obtainMessage();
        // The IOCTRL type becomes msg.what, and the payload bytes travel under "data" for the
        // matching switch case.
        msg.what = avIOCtrlMsgType;
        msg.setData(bundle);
        handler.sendMessage(msg);

    }
    @Override
    public void receiveFrameDataForMediaCodec(Camera camera, int avChannel, byte[] buf, int length, int pFrmNo, byte[] pFrmInfoBuf, boolean isIframe, int codecId) {
    }
    /**
     * Empty hooks that the handler calls after updating DeviceInfo, always with post set to true.
     * A subclass overrides them to react in the UI.
     */
    protected void connectionStateConnecting(boolean post) {
    }
    protected void connectionStateConnected(boolean post, String UID) {
    }
    protected void connectionStateDisconnected(boolean post) {
    }
    protected void connectionStateUnknownDevice(boolean post) {
    }
    protected void connectionStateWrongPassword(boolean post) {
    }
    protected void connectionStateTimeout(boolean post) {
    }
    protected void connectionStateConnectFailed(boolean post) {
    }
    protected void iotypeUserIpcamFormatextstorageResp(byte[] data) {
    }
    protected void iotypeUserIpcamEventReport(DeviceInfo mDeviceInfo, byte[] data) {
    }
    protected void iotypeUserIpcamDevinfoResp(MyCamera mMyCamera, DeviceInfo mDeviceInfo, byte[] data) {
    }

    /**
     * Static helper that shows a dialog with an alert icon and a single button. The empty click
     * listener means pressing it only closes the dialog.
     */
    public static void showAlert(
            Context context,
            CharSequence title,
            CharSequence hint,
            CharSequence btn_string) {
        AlertDialog.Builder alert;

        alert = new AlertDialog.Builder(context);

        alert.setIcon(android.R.drawable.ic_dialog_alert);

        alert.setTitle(title);
        alert.setMessage(hint);
        alert.setPositiveButton(btn_string, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }
}
