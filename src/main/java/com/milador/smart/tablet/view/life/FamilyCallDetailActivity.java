/*
 * Shows and edits one family call contact, either an existing one or a new blank one, and lets the
 * user pick a head photo. The entity and the SOS flag are injected from the intent, and the view
 * model is built from the entity id and the flag. initData loads through refresh when the id is
 * above 0 and otherwise shows an empty form. A sticky bus message supplies the head image URL for
 * existing contacts, and results from the name editor, the phone editor and the picture selector
 * are written back into the view model.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.milador.smart.tablet.model.life.FamilyCallDetailModel;
import com.milador.smart.tablet.utils.ImageLoaderUtil;
import com.milador.smart.tablet.utils.PictureSelectorUtils;
import com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel;
import com.milador.smart.tablet.widget.dialog.PhotoBottomLayoutDialog;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/life/FamilyCallDetailActivity")
public class FamilyCallDetailActivity extends FanMiSuperActivity {

    /**
     * The list screen posts the tapped contact's image URL under this key.
     */
    public static final String LIVE_DATA_LOAD_FAMILY_CALL_IMAGE = "load_family_call_image_key";
    public static final String FAMILY_CALL_DETAIL_DATA_PARAM = "family_call_detail_data";
    public static final String IS_SOS_CALL = "is_sos_call";

    private String TAG = "FamilyCallDetailActivity";

    /**
     * createFamilyCallDetailViewModel, initData and the image observer all read this without a
     * null check, so the screen needs the extra to be present.
     */
    @Autowired(name = FAMILY_CALL_DETAIL_DATA_PARAM)
    FamilyCallDetailEntity callDetailEntity;

    @Autowired(name = IS_SOS_CALL)
    public boolean isSOSCall;//是否是SOS亲情呼

    //dialog相关
    private PhotoBottomLayoutDialog mPhotoDialog;
    /**
     * Passed to the picker builders and replaced by the picked list in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Request codes for the name and phone editors; each OK result returns the contact id along
     * with the new value.
     */
    public static final int SET_FAMILY_CALL_NAME = 1;
    public static final int SET_FAMILY_CALL_PHONE = 2;

    /**
     * The model receives the entity id and the SOS flag here, and initData sets both again on the
     * view model.
     */
    protected FamilyCallDetailViewModel createFamilyCallDetailViewModel() {
        return ViewModelParameterizedProvider.of(this).
                types(Application.class, FamilyCallDetailModel.class).
                with(App.getInstance(), new FamilyCallDetailModel(callDetailEntity.getId(), isSOSCall)).
                get(FamilyCallDetailViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_call_detail;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createFamilyCallDetailViewModel();
    }

    /**
     * 设置头像
     */
    public void goSetHeadPortrait(View v) {

        // The dialog is built once and reused; on later taps the view model's dismissDialog runs
        // first, then the handlers are set again and the dialog is shown.
        if (mPhotoDialog == null) {
            mPhotoDialog = new PhotoBottomLayoutDialog(this);
        } else {
            ((FamilyCallDetailViewModel) viewModel).dismissDialog();
        }

        mPhotoDialog.onNegativeClick(new BaseDialog.OnAction());

        //镜头
        mPhotoDialog.onOpenCameraClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                PictureSelectorUtils.buildCameraWithCircleCrop(FamilyCallDetailActivity.this, true, selectList);
                return true;
            }
        });

        //相册
        mPhotoDialog.onOpenAlbumClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                PictureSelectorUtils.buildCircleCropSelector(FamilyCallDetailActivity.this, 2, true, false, true, selectList);
                return true;
            }
        });

        ((FamilyCallDetailViewModel) viewModel).showDialog(mPhotoDialog);
    }

    @Override
    public void initData() {
        ((FamilyCallDetailViewModel) viewModel).setFamilyCallIdData(callDetailEntity.getId());
        ((FamilyCallDetailViewModel) viewModel).setIsSOSCallData(isSOSCall);
        // An id above 0 is an existing contact to load; 0 or less is a new contact, so the content
        // is shown at once without a load.
        if (callDetailEntity.getId() > 0)
            ((FamilyCallDetailViewModel) viewModel).refresh();
        else
            ((FamilyCallDetailViewModel) viewModel).viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    /**
     * 内部初始化
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Non-string values are ignored, and the URL is applied only to existing contacts (id
        // above 0), so a new contact never picks up an image posted earlier.
        LiveDataBus.getInstance().with(LIVE_DATA_LOAD_FAMILY_CALL_IMAGE).observeSticky(this, v -> {
            if (v instanceof String) {
                if (callDetailEntity.getId() > 0) {
                    String imageUrl = (String) v;
                    ((FamilyCallDetailViewModel) viewModel).setHeadPicData(imageUrl);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each editor result sets the contact id again together with the edited field, falling
        // back to 0 when the id extra is missing.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case SET_FAMILY_CALL_NAME:
                    ((FamilyCallDetailViewModel) viewModel).setFamilyCallIdData(data.getIntExtra("family_call_id", 0));
                    ((FamilyCallDetailViewModel) viewModel).setFamilyCallNameData(data.getStringExtra("family_call_name"));
                    break;
                case SET_FAMILY_CALL_PHONE:
                    ((FamilyCallDetailViewModel) viewModel).setFamilyCallIdData(data.getIntExtra("family_call_id", 0));
                    ((FamilyCallDetailViewModel) viewModel).setFamilyCallPhoneNumberData(data.getStringExtra("family_call_phone"));
                    break;

                // 图片选择结果回调
                case 188: {
                    ((FamilyCallDetailViewModel) viewModel).setLoadingData(true);
                    // Loading is switched on before the picker result is read and off again when
                    // nothing was picked. Otherwise only the first item's cropped file is
                    // converted to Base64 and uploaded.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (ListUtil.isEmpty(selectList)) {
                        ((FamilyCallDetailViewModel) viewModel).setLoadingData(false);
                        return;
                    }

                    ((FamilyCallDetailViewModel) viewModel).uploadHeadPhoto(ImageLoaderUtil.imageToBase64(selectList.get(0).getCutPath()));
                }
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
