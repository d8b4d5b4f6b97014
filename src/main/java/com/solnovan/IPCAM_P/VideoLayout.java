/*
 * A LinearLayout tile that shows one camera channel: it inflates the item layout, binds a Monitor
 * view to a MyCamera channel, shows the device name and online state, and routes taps to the
 * live-view page, the media viewers, the settings page or a delete callback. Callers set the
 * device info, camera and selected channel through the setters before calling setMonitor, onStart,
 * onStop or letting the user tap, because those paths read mnSelChannelID and deviceInfo directly.
 * setMonitor, playingMonitor and intentDeviceList share the work of connecting an idle camera,
 * starting the stream and scheduling one delayed retry. stopingMonitor cancels that retry and
 * detaches the view.
 */
package com.solnovan.IPCAM_P;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnovan.P2PCam264.DeviceInfo;
import com.solnovan.P2PCam264.EditDeviceActivity;
import com.solnovan.P2PCam264.LiveViewActivity;
import com.solnovan.P2PCam264.MyCamera;
import com.solnovan.command.AVIOCTRLDEFs;
import com.tutk.IOTC.Monitor;

import java.io.File;

/**
 * The tile is its own click listener, so one onClick handles the play button, the settings button
 * and taps on the monitor view.
 */
public class VideoLayout extends LinearLayout implements View.OnClickListener  {

    private TextView txtName;
    private MyCamera camera;
    private Monitor mvMonitor; //监控主页面
    /**
     * Only read and written through isMain/setMain here; defaults to true.
     */
    private boolean isMain = true;//是主页面还是pagelayout页面
    /**
     * playingMonitor creates a new handler and runnable each time it schedules a retry. They are
     * kept in fields so stopingMonitor can cancel a retry that is still pending.
     */
    private Handler retryHandler;
    private Runnable retryShow;

    private ImageView ivStatus;
    private TextView tvUnline;
    private DeviceInfo deviceInfo;
    private ImageView iv_video_start;
    /**
     * Request codes passed to startActivityForResult; the hosting Activity receives them back in
     * its result callback.
     */
    private static final int INT_VIDEO_START = 0x01;// 打开视频播放页
    private static final int INT_VIDEO_SETTING = 0x02;// 打开视频设置页【视频质量设置、帐号密码修改、普通设置】
    private ImageView iv_setting;
    private RelativeLayout layout_menu;
    private VideoDellisnner dellisnner;
    /**
     * Cleared by the play button, eventClick and photoClick, and set only by setClick. setClick
     * sets it before checking deviceInfo, so it becomes true even when no device is bound.
     */
    private boolean isSetting = false;

    private LinearLayout layout_state;
    public VideoDellisnner getDellisnner() {
        return dellisnner;
    }

    public void setDellisnner(VideoDellisnner dellisnner) {
        this.dellisnner = dellisnner;
    }

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public MyCamera getCamera() {
        return camera;
    }

    public void setCamera(MyCamera camera) {
        this.camera = camera;
    }



    public ChaaneltoMonitorInfo getMnSelChannelID() {
        return mnSelChannelID;
    }

    public void setMnSelChannelID(ChaaneltoMonitorInfo mnSelChannelID) {
        this.mnSelChannelID = mnSelChannelID;
    }

    /**
     * Supplies the ChannelIndex used for attach, startShow and stopShow, and the UID used when
     * setMonitor connects.
     */
    private ChaaneltoMonitorInfo mnSelChannelID;

    /**
     * Every constructor routes through initview.
     */
    public VideoLayout(Context context) {
        super(context);
        initview(null);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(attrs);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(attrs);
    }

    /**
     * The layout is inflated with this view as the root, so its children attach directly to the
     * tile. The final setOnlineState does nothing during construction, because deviceInfo is still
     * null at that point.
     */
    private void  initview(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_monitor_item, this);
        layout_menu = (RelativeLayout) view.findViewById(R.id.layout_menu);
        txtName = (TextView) view.findViewById(R.id.txt_name);
        iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
        mvMonitor = (Monitor) view.findViewById(R.id.mv_monitor);
        layout_state = (LinearLayout) view.findViewById(R.id.layout_state);
        ivStatus = (ImageView) view.findViewById(R.id.iv_status);
        tvUnline = (TextView) view.findViewById(R.id.tv_unline);
        iv_video_start = (ImageView) view.findViewById(R.id.iv_video_start);
        iv_setting.setOnClickListener(this);
        iv_video_start.setOnClickListener(this);
        setOnlineState();
    }


    /**
     * Detaches the monitor and reattaches it to the selected channel with fixed-XY, no PTZ and up
     * to 3x zoom. If the session is down, it connects and queues the info requests plus a
     * stream-control request. Unlike setMonitor, it does not call startShow. It reads
     * mnSelChannelID and camera.mEnableDither before any null check, so both must be set first.
     */
    private void InitMultiView()
    {
        mvMonitor.deattachCamera();
        int channelIndex = mnSelChannelID.ChannelIndex;
        mvMonitor.setPTZ(false);
        mvMonitor.setFixXY(true);
        mvMonitor.setMaxZoom(3.0f);
        mvMonitor.mEnableDither = camera.mEnableDither;
        mvMonitor.attachCamera(camera, channelIndex);
        mvMonitor.setOnClickListener(this);
        setOnlineState();
        // True only when a camera exists and its session is not connected, which is exactly when a
        // connect is needed.
        boolean isConnect = camera != null && !camera.isSessionConnected();
        if(isConnect ){
            camera.connect(mnSelChannelID.UID);
            camera.start(MyCamera.DEFAULT_AV_CHANNEL, deviceInfo.View_Account, deviceInfo.View_Password);
            camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETSUPPORTSTREAM_REQ, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());

            camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_DEVINFO_REQ, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
            camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETAUDIOOUTFORMAT_REQ, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
            camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ, AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
            // This value is sent unchanged as the second argument of the stream-control request,
            // with 0 as the first.
            byte quality = (byte)5;

            camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETSTREAMCTRL_REQ, AVIOCTRLDEFs.SMsgAVIoctrlSetStreamCtrlReq.parseContent(0, quality));
        }
    }

    private boolean CheckSameChannelMonitor(String uid, String uuid, int channel)
    {
        return (deviceInfo.UID.equalsIgnoreCase(uid) && deviceInfo.UUID.equalsIgnoreCase(uuid)
                && mnSelChannelID.ChannelIndex == channel ? 1 : 0) > 1;

    }


    /**
     * Restarts the tile's stream. It first stops the old stream, which cancels any retry and calls
     * stopShow, then detaches and reattaches the monitor with the same zoom and dither settings.
     * Next it connects if the session is down and starts the show. Finally it refreshes the name
     * and status text. mnSelChannelID must be non-null whenever deviceInfo or camera is set.
     */
    public void setMonitor(){
        // The guard tests deviceInfo, but stopingMonitor itself skips the stop when camera is
        // null.
        if(deviceInfo != null){
            stopingMonitor(camera, mnSelChannelID.ChannelIndex);
        }

        if(mvMonitor != null)
            mvMonitor.deattachCamera();

        if(camera != null) {
            int mnSelectedChannel = mnSelChannelID.ChannelIndex;
            if(mvMonitor != null) {
                mvMonitor.setPTZ(false);
                mvMonitor.setFixXY(true);
                mvMonitor.setMaxZoom(3.0f);
                mvMonitor.mEnableDither = camera.mEnableDither;
                mvMonitor.attachCamera(camera, mnSelectedChannel);
                mvMonitor.setVisibility(VISIBLE);
            }
        }else{
            // With no camera the monitor area is hidden until a later call with a camera shows it
            // again.
            mvMonitor.setVisibility(INVISIBLE);
        }
        if(mvMonitor != null) {
            mvMonitor.setOnClickListener(this);
        }
        if(camera != null) {
            // The order is: connect by UID, start the AV channel with the view credentials, then
            // queue requests for supported streams, device info, audio output format and time
            // zone.
            if(!camera.isSessionConnected()) {
                camera.connect(mnSelChannelID.UID);
                camera.start(MyCamera.DEFAULT_AV_CHANNEL, deviceInfo.View_Account, deviceInfo.View_Password);
                camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETSUPPORTSTREAM_REQ, AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());

                camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_DEVINFO_REQ, AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
                camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETAUDIOOUTFORMAT_REQ, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
                camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ, AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
            }
            // startShow runs whether or not a connect was just issued, with all three flags true.
            camera.startShow(mnSelChannelID.ChannelIndex, true, true, true);
        }
       reflashStatus();
    }


    /**
     * Does nothing until the views are inflated and deviceInfo is set. Online shows the green
     * drawable and the online string; otherwise the error drawable and the raw Status text are
     * shown. The + "" concatenation turns a null nickname or status into the text "null" instead
     * of throwing.
     */
    public void setOnlineState() {
        if (txtName != null && deviceInfo != null && ivStatus != null && tvUnline != null) {
            txtName.setText(deviceInfo.NickName + "");
            if (deviceInfo.Online) {
                ivStatus.setBackgroundResource(R.drawable.bg_green_yuan);
                tvUnline.setText(R.string.str_type_online);
            } else {
                ivStatus.setBackgroundResource(R.drawable.bg_error_yuan);
                tvUnline.setText(deviceInfo.Status + "");
            }
        }

    }

    /**
     * Stops the channel, then redraws the label so the tile reflects the device's current state.
     */
    private void StopAndClearMonitor(){

        stopOneChannel();
        setOnlineState();

    }

    /**
     * Compares the camera's UID and UUID with the arguments, ignoring case. camera must be
     * non-null.
     */
    public void deleteMonitor(String uid, String uuid) {

        if (camera.getUID().equalsIgnoreCase(uid) &&
                camera.getUUID().equalsIgnoreCase(uuid)){

            StopAndClearMonitor();
        }
    }

    /**
     * Returns quietly when no channel is selected; otherwise it stops that channel's stream.
     */
    public void stopOneChannel() {  // 冻屏单路

        if (mnSelChannelID == null) {
            return;
        }
        stopingMonitor(camera, mnSelChannelID.ChannelIndex);
    }



    /**
     * The pending retry is removed first, so a delayed startShow cannot restart a stream that was
     * just stopped. stopShow and detach happen only when a camera is given.
     */
    private void stopingMonitor(MyCamera camera, int channel){

        if(retryHandler != null && retryShow != null){
            retryHandler.removeCallbacks(retryShow);
        }
        if(camera != null){
            camera.stopShow(channel);
            mvMonitor.deattachCamera();
        }
    }
    /**
     * Reconnects only when Status equals one of three localized strings: unknown device,
     * disconnected or connection failed. Status must therefore have been filled from those same
     * resources. The steps run in order: stop the tile, disconnect, connect, start, queue the info
     * requests, then resume the stream.
     */
    public void intentDeviceList() {
        if (deviceInfo != null && camera != null){
            if (deviceInfo.Status
                    .equals(getContext().
                            getText(R.string.connstus_unknown_device).toString())
                    || deviceInfo.Status.equals(getContext().getText(R.string.connstus_disconnect).toString())
                    || deviceInfo.Status.equals(getContext().getText(
                    R.string.connstus_connection_failed).toString())) {
                // 死机/已经停止,重新连接
                stopOneChannel(); // 冻屏单路
                camera.disconnect();
                camera.connect(deviceInfo.UID);
                camera.start(MyCamera.DEFAULT_AV_CHANNEL,
                        deviceInfo.View_Account, deviceInfo.View_Password);
                camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL,
                        AVIOCTRLDEFs.IOTYPE_USER_IPCAM_DEVINFO_REQ,
                        AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
                camera.sendIOCtrl(
                        MyCamera.DEFAULT_AV_CHANNEL,
                        AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETSUPPORTSTREAM_REQ,
                        AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq
                                .parseContent());
                camera.sendIOCtrl(MyCamera.DEFAULT_AV_CHANNEL,
                        AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETAUDIOOUTFORMAT_REQ,
                        AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq
                                .parseContent());
                camera.sendIOCtrl(
                        MyCamera.DEFAULT_AV_CHANNEL,
                        AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ,
                        AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
                startOneChannel();
            }
        }
    }
    public void startOneChannel(){
        playingMonitor(camera);
    }
    /**
     * Attaches the monitor to the selected channel and starts the show. If the static
     * MyCamera.mIsShow flag is still false, it posts a single retry. The retry does not reschedule
     * itself, so at most one extra startShow follows each call. new Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    private void playingMonitor(final MyCamera camera){

        if(camera != null) {
            final int nSelectedChannel = mnSelChannelID.ChannelIndex;
            mvMonitor.mEnableDither = camera.mEnableDither;
            mvMonitor.attachCamera(camera, nSelectedChannel);
            camera.startShow(nSelectedChannel, true, true,true);

            if( !MyCamera.mIsShow ) {
                // retry once if the stream was not shown yet
                retryHandler = new Handler();
                retryShow = new Runnable() {
                    @Override
                    public void run() {
                        camera.startShow( nSelectedChannel, true, true,true );
                    }
                };
                // The retry fires 3000 ms after scheduling unless stopingMonitor removes it first.
                retryHandler.postDelayed(retryShow, 3000);
            }
        }
    }


    /**
     * Meant to mirror the host's lifecycle. onStop dereferences mnSelChannelID, so a channel must
     * be selected.
     */
    public void onStop() {
        stopingMonitor(camera,mnSelChannelID.ChannelIndex);
    }

    public void onStart() {
        playingMonitor(camera);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_video_start:
                // Stops this tile's stream and any pending retry before the live-view page takes
                // over the same device and channel.
                onStop();
                setSetting(false);
//转到视频播放页面
                Intent video_vew_intent = new Intent();
                video_vew_intent.setClass(getContext(),
                        LiveViewActivity.class);
                // The device fields go out as extras. OriginallyUID and OriginallyChannelIndex
                // carry the same UID and channel as dev_uid and camera_channel.
                video_vew_intent.putExtra("dev_uid", deviceInfo.UID);
                video_vew_intent.putExtra("dev_uuid", deviceInfo.UUID);
                video_vew_intent.putExtra("dev_nickname",
                        deviceInfo.NickName);
                video_vew_intent.putExtra("conn_status",
                        deviceInfo.Status);
                video_vew_intent.putExtra("view_acc",
                        deviceInfo.View_Account);
                video_vew_intent.putExtra("view_pwd",
                        deviceInfo.View_Password);
                video_vew_intent.putExtra("camera_channel",
                        mnSelChannelID.ChannelIndex);
                video_vew_intent.putExtra("OriginallyUID",
                        deviceInfo.UID);
                video_vew_intent.putExtra("OriginallyChannelIndex",
                        mnSelChannelID.ChannelIndex);
               ((Activity)getContext()).startActivityForResult(video_vew_intent, INT_VIDEO_START);
                break;
            case R.id.iv_setting:
                // The dialog reports one of four choices: view images, view videos, open settings
                // or delete.
                MultiSettingDialog.settingDialog((Activity)getContext(), new MultiSettingDialog.OnDialogClickListener() {
                    @Override
                    public void eventClick() {
                        setSetting(false);
                        if (deviceInfo == null)
                            return;
                        // Media lives under the external storage root in Snapshot/<UID> and
                        // solnovanRecord/<UID>. list() returns null when the folder is missing or
                        // unreadable, so either folder being non-empty is enough to open the
                        // viewer.
                        File f = new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/Snapshot/"
                                + deviceInfo.UID);
                        // 如果文件不存在，手机或SD卡没有存储功能或没有开启，则不需要返回录像点
                        File file_video = new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/solnovanRecord/"
                                + deviceInfo.UID);

                        // 当前选择的设备是否有录像记录
                        if ((f.list() != null
                                && f.list().length > 0)
                                | (file_video.list() != null && file_video
                                .list().length > 0)) {
                            //查看图片
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            // ACTION_PICK on the external images content URI opens a picker. It is
                            // started with startActivity, so no pick result comes back to this
                            // view.
                            intent.setType("image/*");
                            getContext().startActivity(intent);
                        } else {
                            Toast.makeText(
                                    getContext(),
                                    getContext().getText(
                                            R.string.tips_no_snapshot_found),
                                    Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void photoClick() {
                        setSetting(false);
                        if (deviceInfo == null)
                            return;
                        File f = new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/Snapshot/"
                                + deviceInfo.UID);
                        // 如果文件不存在，手机或SD卡没有存储功能或没有开启，则不需要返回录像点
                        File file_video = new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/solnovanRecord/"
                                + deviceInfo.UID);

                        // 当前选择的设备是否有录像记录
                        if ((f.list() != null
                                && f.list().length > 0)
                                | (file_video.list() != null && file_video
                                .list().length > 0)) {
                            //查看视频
                            Intent intent = new Intent();
                            // Opens the system document picker for any openable video. Like the
                            // image picker, it is started without requesting a result.
                            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            getContext().startActivity(intent);
                        } else {
                            Toast.makeText(
                                    getContext(),
                                    getContext().getText(
                                            R.string.tips_no_snapshot_found),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void setClick() {
                        // Set before the null check; see the isSetting field.
                        setSetting(true);
                        if (deviceInfo == null)
                            return;
                        // 打开视频设置页面
                        Bundle bundle = new Bundle();
                        bundle.putString("dev_uid", deviceInfo.UID);
                        bundle.putString("dev_uuid", deviceInfo.UUID);
                        bundle.putString("dev_nickname",
                                deviceInfo.NickName);
                        bundle.putString("conn_status", deviceInfo.Status);
                        bundle.putString("view_acc", deviceInfo.View_Account);
                        bundle.putString("view_pwd",
                                deviceInfo.View_Password);
                        bundle.putInt("camera_channel",
                                mnSelChannelID.ChannelIndex);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // The settings page receives the same device fields as a Bundle, and its
                        // result returns under INT_VIDEO_SETTING.
                        intent.setClass(getContext(), EditDeviceActivity.class);
                        ((Activity)getContext()).startActivityForResult(intent,
                                INT_VIDEO_SETTING);
                    }

                    @Override
                    public void deleteClick() {
                            // A second dialog asks for confirmation. Only its deleteClick stops
                            // the channel and hands the camera's thing UUID to the delete
                            // listener.
                            MultiSettingDialog.delDialog((Activity) getContext(),
                                    new MultiSettingDialog.OnDialogDelListener() {
                                        @Override
                                        public void deleteClick() {
                                            stopOneChannel();
                                            // getDellisnner() must return a listener set through
                                            // setDellisnner.
                                            getDellisnner().toDoDel(camera.getThingUUID());

                                        }
                                    });
                    }
                });
                break;
        }
    }

    /**
     * Currently just redraws the name and online label.
     */
    public void reflashStatus() {
        setOnlineState();
    }
    /**
     * Passes the camera's own UID to startOneUID, so playback resumes whenever deviceInfo.UID
     * matches it, ignoring case.
     */
    public void connectedStatus() {
        startOneUID(camera.getUID());
    }

    /**
     * Acts only when the UID matches the bound device. playingMonitor attaches and starts the
     * show, and the monitor is then attached once more with the current dither setting.
     */
    public void startOneUID(String uid) {  // 通道连接

        if (deviceInfo.UID.equalsIgnoreCase(uid)) {
            playingMonitor(camera);
            if (mvMonitor != null) {
                mvMonitor.mEnableDither = camera.mEnableDither;
                mvMonitor.attachCamera(camera, mnSelChannelID.ChannelIndex);
            }

        }
    }



    /**
     * Implemented by the owner of the tile, which receives the thing UUID to remove after the user
     * confirms deletion.
     */
    public interface VideoDellisnner {
        void toDoDel(String thingUUID);
    }
}
