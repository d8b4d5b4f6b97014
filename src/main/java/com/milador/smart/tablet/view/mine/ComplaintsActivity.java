/*
 * Collects a complaint's text and up to eight pictures and submits them through
 * ComplaintsViewModel. The pictures live in selectList and are shown in a four-column
 * GridImageAdapter. The add tile opens the picture selector, and its result in onActivityResult
 * replaces selectList. Tapping a tile opens a full-screen preview, and a local broadcast carrying
 * a position removes that entry from selectList. On the view model's publish event, the compressed
 * paths of whatever remains in selectList go to commitComplaints, and the commit-success event
 * clears the picker's cache files. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityComplaintsBinding;
import com.milador.smart.tablet.model.mine.ComplaintsModel;
import com.milador.smart.tablet.utils.PictureSelectorUtils;
import com.milador.smart.tablet.view.picture.FullyGridLayoutManager;
import com.milador.smart.tablet.view.picture.GlideEngine;
import com.milador.smart.tablet.view.picture.GridImageAdapter;
import com.milador.smart.tablet.viewmodel.mine.ComplaintsViewModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/mine/ComplaintsActivity")
public class ComplaintsActivity extends FanMiSuperActivity {

    private final String TAG = ComplaintsActivity.class.getSimpleName();
    /**
     * 照片选择器的配置
     */
    private GridImageAdapter adapter;
    /**
     * Holds the current picture selection. onActivityResult reassigns this field, so the click
     * lambda, the receiver and the submit observer all read the field at use time rather than
     * keeping an earlier reference.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same cap goes to the picker and to adapter.setSelectMax, so the selector and the grid
     * agree on the limit.
     */
    private int maxSelectNum = 8;
    /**
     * Rebuilt both when a picker result arrives and on each submit; only the array built at submit
     * time is passed to the view model.
     */
    private String[] picPaths;
    private final String ACTION_DELETE_PREVIEW_POSITION = "com.luck.picture.lib.action.delete_preview_position";
    /**
     * The filter matches only this action, and it is registered with LocalBroadcastManager, so
     * only in-process broadcasts with this action reach broadcastReceiver.
     */
    private final IntentFilter previewFilter = new IntentFilter(ACTION_DELETE_PREVIEW_POSITION);
    /**
     * selectList is read when the add tile is clicked, not when this lambda is created, so the
     * picker receives the list installed by the latest result.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> PictureSelectorUtils.build(this, maxSelectNum, true, true, false, false, selectList);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createComplaintsViewModel();
    }

    protected ComplaintsViewModel createComplaintsViewModel() {
        //这里提供数据model，如果你的ViewModel初始化时不需要数据model 那么ViewModel创建方式与之前无异
        ComplaintsModel dataModel = new ComplaintsModel();
        return ViewModelParameterizedProvider.of(this).types(Application.class, ComplaintsModel.class)
                .with(App.getInstance(), dataModel).get(ComplaintsViewModel.class);
    }

    /**
     * 初始化组件
     */
    private void initView(){
        //创建FullyGridLayoutManager， 4 是指四列
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        ((ActivityComplaintsBinding) viewDataBinding).rvPic.setLayoutManager(manager);
        //设置item的间隔 8dp
        ((ActivityComplaintsBinding) viewDataBinding).rvPic.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), true));
        //创建adapter
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        //设置网格数据
        adapter.setList(selectList);
        //设置最大数
        adapter.setSelectMax(maxSelectNum);
        ((ActivityComplaintsBinding) viewDataBinding).rvPic.setAdapter(adapter);
        // The position is the tapped grid index, passed with selectList to the external preview;
        // the size check skips the preview when nothing has been picked yet.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                PictureSelector.create(ComplaintsActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView creates the adapter before the receiver is registered, so a delete broadcast
        // never finds adapter null.
        initView();
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, previewFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消广播
        if (broadcastReceiver != null) {
            // Mirrors the registration in onCreate, so the receiver stops getting broadcasts once
            // the activity is gone.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((ComplaintsViewModel) viewModel).mPublishActionData.observe(this, (v) -> {
            // A blank complaint only shows a toast.
            if (StringUtils.isEmpty(((ComplaintsViewModel) viewModel).complaintsContentData.getValue())) {
                ToastUtils.toastShortMsg(ComplaintsActivity.this, getResources().getString(R.string.tip_input_your_complaints));
                return;
            }
            // the pictures still in the grid: one may have been deleted since it was picked
            picPaths = new String[selectList.size()];
            // Example: three pictures picked and one removed in preview leaves selectList at size
            // 2, so two compressed paths are sent in their grid order.
            for (int i = 0; i < picPaths.length; i++) picPaths[i] = selectList.get(i).getCompressPath();
            ((ComplaintsViewModel) viewModel).commitComplaints(picPaths);
        });

        ((ComplaintsViewModel) viewModel).commitSuccessData.observe(this, (v)->{
            // Runs only on the success event, so the compressed files behind picPaths stay on disk
            // until the view model reports a successful commit.
            PictureSelectorUtils.clearAllCacheDirFile(ComplaintsActivity.this);
        });
    }

    /**
     * As an instance field initializer, this runs at construction, before onCreate registers it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_DELETE_PREVIEW_POSITION:
                    //刷新当前图片
                    Bundle extras = intent.getExtras();
                    // getInt returns 0 when the extra is absent, so a broadcast without a position
                    // removes the first picture.
                    int position = extras.getInt("position");
                    // Example: with 3 items and position 1, the second picture leaves selectList
                    // and notifyItemRemoved(1) updates the grid; a position at or past the item
                    // count is ignored.
                    if (position < adapter.getItemCount()) {
                        selectList.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    picPaths = new String[selectList.size()];
                    int index = 0;
                    for (LocalMedia localMedia : selectList) {
                        // 压缩路径.compress=true有效 压缩后真实有效路径
                        picPaths[index] = localMedia.getCompressPath();
                        // The adapter is handed the new list and fully refreshed; this runs once
                        // per picked item inside the loop.
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        index++;
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE:
                // 存储权限
                for (int i = 0; i < grantResults.length; i++) {
                    // Each result entry is checked on its own. Example: one grant and one denial
                    // clears the image cache directory once and opens the permission settings
                    // once.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this,
                                PictureMimeType.ofImage());
                    } else {
                        openSettingPermission();
                    }
                }
                break;
        }
    }
}
