/*
 * Shows and edits the user's account: name, password and avatar. The name screen is opened with
 * request code 3 and the current name. Its returned "setText" extra goes to updateName. The avatar
 * dialog opens the camera or the album with a circular crop, and the picture selector's result
 * hands the first item's cropped path to updateImage. The view model reloads the account each time
 * the activity starts, so edits show after returning.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.model.mine.AccountInfoModel;
import com.milador.smart.tablet.utils.PictureSelectorUtils;
import com.milador.smart.tablet.viewmodel.mine.AccountInfoViewModel;
import com.milador.smart.tablet.widget.dialog.PhotoBottomLayoutDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/mine/AccountInfoActivity")
public class AccountInfoActivity extends FanMiSuperActivity {

    private String                       TAG        = "AccountInfoActivity";
    private PhotoBottomLayoutDialog      mPhotoDialog;
    /**
     * Passed into the picture selector each time it opens, and replaced by the new result list in
     * onActivityResult.
     */
    private List<LocalMedia>             selectList = new ArrayList<>();

    @Override protected String getActivityTag() {
        return TAG;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override protected int getBindingVariableId() {
        return 23;
    }

    protected AccountInfoViewModel createViewModel() {
        AccountInfoModel    model     = new AccountInfoModel();
        return ViewModelParameterizedProvider.of(this).types(Application.class, AccountInfoModel.class).with(App.getInstance(), model).get(AccountInfoViewModel.class);
    }

    /**
     * Sends the current name under "setText" with request code 3, which onActivityResult matches
     * in order to read the edited name back.
     */
    public void goSetName(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("setText", "" + ((AccountInfoViewModel) viewModel).nameData.getValue());
        ((AccountInfoViewModel) viewModel).startActivity("/app/view/mine/NickNameActivity", bundle, RESULT_OK, 3, null);
    }

    public void goUpdatePassword(View view){
        ((AccountInfoViewModel) viewModel).startActivity("/app/view/mine/ChangePasswordActivity");
    }

    //head portrait
    public void setHeadPortrait(View view) {
        // The dialog is created once and reused, while its three click actions are set again on
        // every call.
        if (mPhotoDialog == null)
            mPhotoDialog = new PhotoBottomLayoutDialog(this);

        mPhotoDialog.onNegativeClick(new BaseDialog.OnAction());
        mPhotoDialog.onOpenCameraClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                PictureSelectorUtils.buildCameraWithCircleCrop(AccountInfoActivity.this, true, selectList);
                return true;
            }
        });
        mPhotoDialog.onOpenAlbumClick(new BaseDialog.OnAction() {
            @Override
            public boolean call() {
                // Album selection runs in PictureConfig.MULTIPLE mode, and onActivityResult
                // uploads the first returned item.
                PictureSelectorUtils.buildCircleCropSelector(AccountInfoActivity.this, PictureConfig.MULTIPLE, true,
                        true, true, selectList);
                return true;
            }
        });
        ((AccountInfoViewModel) viewModel).showDialog(mPhotoDialog);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An intent with no data ends handling for every request code.
        if (data == null) return;
        String name;
        switch (requestCode) {
            case 3:
                // The name screen returns the edited name under the same "setText" key that was
                // used to send it.
                name = data.getStringExtra("setText");
                ((AccountInfoViewModel) viewModel).updateName(name);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // Picture selector results
                selectList = PictureSelector.obtainMultipleResult(data);
                // getCutPath gives the path of the cropped image, and nothing is uploaded when the
                // result list is empty.
                if(!ListUtil.isEmpty(selectList)) ((AccountInfoViewModel) viewModel).updateImage(selectList.get(0).getCutPath());
                break;
        }
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Refreshing in onStart rather than onCreate reloads the account after each return from the
     * name, password or avatar flows.
     */
    @Override protected void onStart() {
        super.onStart();
        ((AccountInfoViewModel) viewModel).refresh();
    }
}
