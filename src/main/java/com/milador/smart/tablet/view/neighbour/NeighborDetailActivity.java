/*
 * Shows one neighbor's details and lets the user dial, change the head portrait, or take edited
 * names and phone numbers back from the editing screens. The injected neighborDetail gives the id
 * and emergency flag used to build the NeighborDetailModel; getViewModel returns that view model,
 * and the inherited viewModel field is cast to it throughout. initData either refreshes an
 * existing neighbor or shows an empty emergency entry. Edited name, phone and picture results, and
 * head-picture URLs from a sticky LiveDataBus channel, are all written into the view model.
 */
package com.milador.smart.tablet.view.neighbour;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;
import com.milador.smart.tablet.model.neighbour.NeighborDetailModel;
import com.milador.smart.tablet.utils.ImageLoaderUtil;
import com.milador.smart.tablet.utils.PictureSelectorUtils;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel;
import com.milador.smart.tablet.widget.dialog.PhotoBottomLayoutDialog;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.library.utils.RegularExpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 家人通话Activity <br>
 */

@Route(path = "/app/view/neighbour/NeighborDetailActivity")
public class NeighborDetailActivity extends FanMiSuperActivity {
    private String TAG = "NeighborDetailActivity";
    /**
     * Request codes matched in onActivityResult for results from the name and phone screens; they
     * must stay distinct from PictureConfig.CHOOSE_REQUEST because all three share one switch.
     */
    public static final int SET_NEIGHBOR_NAME = 1;
    public static final int SET_NEIGHBOR_PHONE = 2;
    /**
     * Intent extra key that the injector reads into neighborDetail.
     */
    public static final String NEIGHBOR_DETAIL_DATA_PARAM = "neighbor_detail_data";
    /**
     * LiveDataBus channel whose String values are treated as head portrait URLs for the shown
     * neighbor.
     */
    public static final String LIVE_DATA_LOAD_NEIGHBOR_IMAGE = "load_family_call_image_key";

    /**
     * Must be injected before getViewModel runs, since creating the view model calls getId and
     * isEmergency on it.
     */
    @Autowired(name = NEIGHBOR_DETAIL_DATA_PARAM)
    NeighborDetailEntity neighborDetail;

    /**
     * Passed to the picture selector as the current selection and replaced by the chosen media in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created on the first head-portrait tap and reused on later taps.
     */
    private PhotoBottomLayoutDialog mPhotoDialog;


    /**
     * Builds the model from the neighbor's id and emergency flag, so both values are fixed when
     * the view model is created.
     */
    protected NeighborDetailViewModel createNeighborDetailViewModel() {
        NeighborDetailModel model;
        model = new NeighborDetailModel(neighborDetail.getId(), neighborDetail.isEmergency());

        return ViewModelParameterizedProvider.of(this)
                                             .types(Application.class, NeighborDetailModel.class)
                                             .with(App.getInstance(), model)
                                             .get(NeighborDetailViewModel.class);
    }


    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbor_detail;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.getInstance()
                   .with(LIVE_DATA_LOAD_NEIGHBOR_IMAGE)
                   .observeSticky(this, event -> {
                       // Only neighbors with a positive id take the URL; events for an unsaved
                       // entry, or values that are not Strings, are ignored.
                       if (event instanceof String && neighborDetail.getId() > 0) {
                           String headPortraitUrl = (String) event;
                           ((NeighborDetailViewModel) viewModel).setHeadPicData(headPortraitUrl);
                       }
                   });
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createNeighborDetailViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the phone number from the view model and checks it in two steps. An empty value shows
     * a "set phone" toast, and a value that fails isMobile shows an "illegal number" toast. Only a
     * value that passes both opens the dialer.
     */
    public void goDial(View view) {
        if (StringUtils.isEmpty(((NeighborDetailViewModel) viewModel).neighborPhoneNumberData.getValue())) {
            ToastUtils.toastLongMsg(this, R.string.str_please_set_phone);
            return;
        }
        if (!RegularExpUtils.isMobile(((NeighborDetailViewModel) viewModel).neighborPhoneNumberData.getValue())) {
            ToastUtils.toastLongMsg(this, R.string.msg_phone_number_illegal);
            return;
        }
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((NeighborDetailViewModel) viewModel).neighborPhoneNumberData.getValue()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * On the first call this builds the photo dialog. On later calls it asks the view model to
     * dismiss the dialog currently shown, then sets the handlers again and shows it through the
     * view model.
     */
    public void goSetHeadPortrait(View view) {
        if (mPhotoDialog == null) {
            mPhotoDialog = new PhotoBottomLayoutDialog(this);
        } else {
            ((NeighborDetailViewModel) viewModel).dismissDialog();
        }
        mPhotoDialog.onNegativeClick(new BaseDialog.OnAction());
        mPhotoDialog.onOpenCameraClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                // Both camera and album paths fill selectList and return through onActivityResult
                // with PictureConfig.CHOOSE_REQUEST.
                PictureSelectorUtils.buildCameraWithCircleCrop(NeighborDetailActivity.this,
                        true, selectList);
                return true;
            }
        });
        mPhotoDialog.onOpenAlbumClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                PictureSelectorUtils.buildCircleCropSelector(NeighborDetailActivity.this,
                        2,
                        true,
                        true,
                        true,
                        selectList);
                return true;
            }
        });

        ((NeighborDetailViewModel) viewModel).showDialog(mPhotoDialog);
    }


    public void goVideo(View view) {
        ToastUtils.toastLongMsg(this, "去视频");
    }

    @Override
    public void initData() {
        ((NeighborDetailViewModel) viewModel).setNeighborIdData(neighborDetail.getId());
        // A positive id means an existing neighbor, so its data is loaded. Otherwise the screen is
        // marked as an emergency entry and shows content directly, without loading.
        if (neighborDetail.getId() > 0) {
            ((NeighborDetailViewModel) viewModel).refresh();
        } else {
            ((NeighborDetailViewModel) viewModel).setEmergencyData(true);
            ((NeighborDetailViewModel) viewModel).viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, so no view model data changes.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            // Takes the id from the result as well as the name, so the name screen can report an
            // id that replaces the current one; a missing id extra yields 0.
            case SET_NEIGHBOR_NAME:
                ((NeighborDetailViewModel) viewModel).setNeighborIdData(
                        data.getIntExtra(SetNeighborNameActivity.NEIGHBOR_ID, 0));
                ((NeighborDetailViewModel) viewModel).setNeighborNameData(data.getStringExtra(SetNeighborNameActivity.NEIGHBOR_NAME));
                break;
            // Same pattern as the name case, using the phone screen's id and phone extras.
            case SET_NEIGHBOR_PHONE:
                ((NeighborDetailViewModel) viewModel).setNeighborIdData(
                        data.getIntExtra(SetNeighborPhoneActivity.NEIGHBOR_ID, 0));
                ((NeighborDetailViewModel) viewModel).setNeighborPhoneNumberData(
                        data.getStringExtra(SetNeighborPhoneActivity.NEIGHBOR_PHONE));
                break;
            // Loading is shown before the result is read. With a non-empty selection, only the
            // first item's cropped file is encoded as Base64 and uploaded.
            case PictureConfig.CHOOSE_REQUEST:
                ((NeighborDetailViewModel) viewModel).setLoadingData(true);
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (!ListUtil.isEmpty(selectList)) {
                    // 上传服务器 刷新头像 更新界面
                    ((NeighborDetailViewModel) viewModel).uploadHeadPhoto(ImageLoaderUtil.imageToBase64(selectList.get(0)
                                                                                      .getCutPath()));
                }
                break;
        }
    }
}
