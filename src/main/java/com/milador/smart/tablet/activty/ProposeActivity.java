/*
 * Collects a written suggestion with up to three photos and submits it through ProposeController.
 * The photo grid is backed by resultDatas, whose last element is an empty ResultData acting as the
 * add tile: taps on it open addImg(), new photos go in at the front, and long-press removal skips
 * it. On submit, every element but the last is written out as a JPEG file and attached to
 * proposeBean along with the text, and the bean is sent. The reply arrives in update(), which
 * dismisses the wait dialog and shows a toast with the outcome.
 */
package com.milador.smart.tablet.activty;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.result.ResultData;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.ProposeAdapter;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ProposeBean;
import com.milador.smart.tablet.broadcast.OnListViewDialogListener;
import com.milador.smart.tablet.controller.ProposeController;
import com.milador.smart.tablet.widget.CustomDialog;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.dialogutil.DialogUtil;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class ProposeActivity extends BaseActivty implements LogicUtils<Void>,
        View.OnClickListener, ProposeController.UpdateviewListener {
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSetting;
    private LinearLayout layoutPropose;
    private AppCompatEditText etContentPropose;
    private GridView hlvPropose;
    private AppCompatButton btnOk;
    private ProposeAdapter proposeAdapter;
    private PhotoFactory photoFactory;
    private String picName;
    /**
     * Holds the photos in display order followed by one placeholder. size - 1 is the photo count,
     * so a size of 4 means three photos.
     */
    private LinkedList<ResultData> resultDatas;
    private CustomDialog customDialog;
    /**
     * One bean serves the whole activity and is reused on each submit. Advice and image list are
     * overwritten every time, so nothing from a previous submit carries over.
     */
    private ProposeBean proposeBean;
    private WaitDialog waitDialog;
    private ProposeController proposeController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        UltimateBar ultimateBar = UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this);
        ultimateBar.apply();
        setContentView(R.layout.activity_propose);
        initial();
        initData();
    }

    @Override
    public void initial() {
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        btnOk = (AppCompatButton) findViewById(R.id.btn_ok);
        layoutPropose = (LinearLayout) findViewById(R.id.layout_propose);
        etContentPropose = (AppCompatEditText) findViewById(R.id.et_content_propose);
        hlvPropose = (GridView) findViewById(R.id.hlv_propose);
        //初始化数据
        proposeAdapter = new ProposeAdapter(this);
        hlvPropose.setAdapter(proposeAdapter);

        //加载监听器
        ivBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        //添加数据
        resultDatas = new LinkedList<>();
        // Seeds the placeholder add tile before any photo exists. The index checks in both grid
        // listeners rely on it staying last.
        resultDatas.add(new ResultData());
        proposeAdapter.setUriList(resultDatas);
        //设置bean
        proposeBean = new ProposeBean();

        hlvPropose.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                //判断是否是最后的图片，否则执行图片列表删除操作
                if (position != resultDatas.size() - 1) {
                    SelectDialog.show(ProposeActivity.this, "警告", "您是否要删除这张照片?", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The placeholder is never at a removable position, so it
                                    // stays last after any removal.
                                    resultDatas.remove(position);
                                    proposeAdapter.setUriList(resultDatas);
                                    dialog.dismiss();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    return true;
                } else {
                    return false;
                }
            }
        });

        hlvPropose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否是添加图片，否则就会看大图
                if (position == (resultDatas.size() - 1)) {
                    //判断是否大于3张图片了
                    if (resultDatas.size() == 4) {
                        ToastUtils.showLong("最多添加3个图片！");
                    } else {
                        addImg();
                    }
                } else {
                    //放大图片显示
                    ImageView iv = new ImageView(ProposeActivity.this);
                    iv.setImageBitmap(resultDatas.get(position).GetBitmap());
                    customDialog = CustomDialog.show(ProposeActivity.this, iv, new CustomDialog.BindView() {
                        @Override
                        public void onBind(View v) {
                            v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.doDismiss();
                                }
                            });
                        }
                    });
                    customDialog.setCanCancel(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        //网络更新UI
        proposeController = ProposeController.getInstance();
        if (proposeController == null) {
            proposeController = new ProposeController(this);
        }
        proposeController.setmListener(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(ProposeActivity.class, false);
                break;
            case R.id.btn_ok:
                //判断内容是否为空
                if (StringUtils.isEmpty(etContentPropose.getText())) {
                    ToastUtils.showLong("请输入建议！");
                } else {
                    // Appending "" turns the Editable into a String.
                    proposeBean.setAdvice(etContentPropose.getText() + "");
                    if (resultDatas.size() > 1) {
                        //上传图片前需要保存图片
                        List<File> objectList = new ArrayList<>();
                        // The loop stops before the last index, so the placeholder is never
                        // written. Example: two photos give size 3, and indices 0 and 1 are saved.
                        // Each file is named from the current time in milliseconds under DCIM on
                        // external storage, and each bitmap is written as a JPEG at quality 100.
                        for (int i = 0; i < resultDatas.size() - 1; i++) {
                            Bitmap bitmap = resultDatas.get(i).GetBitmap();
                            String jpegName = Environment.getExternalStorageDirectory() + "/DCIM/"
                                    + Calendar.getInstance().getTimeInMillis() + ".jpg";
                            File file = new File(jpegName);
                            try {
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showLong("图片保存失败！");
                                // Any write failure ends the whole submit. The image list on the
                                // bean is not updated, updatePropose is not called, and no wait
                                // dialog appears.
                                return;
                            }
                            objectList.add(file);
                        }
                        // Images are set on the bean when photos exist, else the list is cleared.
                        proposeBean.setImage(objectList);
                    } else {
                        // Because the bean is reused, this replaces any files attached on an
                        // earlier submit.
                        proposeBean.setImage(new ArrayList<File>());
                    }
                    proposeController.updatePropose(proposeBean);
                    // The dialog appears after the request is sent and stays until update()
                    // dismisses it.
                    waitDialog = WaitDialog.show(this, "提交中。。。");
                }

                break;
            default:
                break;
        }
    }

    /**
     * @desc 添加图片弹窗，由用户选择后再上传
     */
    public void addImg() {
        // Option index 0 takes a photo with the camera and index 1 picks one from the gallery.
        // These indices must match the order of dataList, since the switch below relies on them.
        List<String> dataList = new ArrayList<>();
        dataList.add("拍照");
        dataList.add("选择图片");
        DialogUtil.showListSelectorSelection(this, "", dataList, new OnListViewDialogListener() {
            @Override
            public void onItemClick(int position) {
                // A fresh time-based name is made on every choice, so each capture or pick gets
                // its own file name under DCIM.
                picName = Calendar.getInstance().getTimeInMillis() + ".png";
                switch (position) {
                    case 0:
                        photoFactory = new PhotoFactory(ProposeActivity.this,
                                Environment.getExternalStorageDirectory() + "/DCIM", picName);
                        photoFactory.FromCamera()
                                .AddOutPutExtra()
                                .StartForResult(new PhotoFactory.OnResultListener() {
                                    @Override
                                    public void onSuccess(ResultData resultData) {
                                        //设置为默认
                                        resultDatas.addFirst(resultData);
                                        // addFirst put the new photo ahead of the others, so the
                                        // newest shows first and the placeholder stays last. The
                                        // three-photo limit is checked only before this dialog
                                        // opens.
                                        proposeAdapter.setUriList(resultDatas);
                                    }

                                    @Override
                                    public void onError(String errorString) {

                                    }

                                    @Override
                                    public void onCancel() {
                                        LogUtils.e("取消从相册选择");
                                    }
                                });
                        break;
                    case 1:
                        photoFactory = new PhotoFactory(ProposeActivity.this,
                                Environment.getExternalStorageDirectory() + "/DCIM", picName);
                        photoFactory.FromGallery()
                                .StartForResult(new PhotoFactory.OnResultListener() {
                                    @Override
                                    public void onSuccess(ResultData resultData) {
                                        //设置为默认
                                        resultDatas.addFirst(resultData);
                                        // Same insertion as the camera path, keeping the
                                        // placeholder at the end.
                                        proposeAdapter.setUriList(resultDatas);
                                    }

                                    @Override
                                    public void onError(String errorString) {

                                    }

                                    @Override
                                    public void onCancel() {
                                        LogUtils.e("取消从相册选择");
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    public void update(int type, int state, Object object) {
        // Runs first for every reply, so the submit dialog closes even when the state is not
        // handled.
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
        switch (type) {
            case 0:
                switch (state) {
                    // State 16 is the only state handled. A reply text of "success" shows the
                    // thank-you toast and any other text the failure toast. The typed text and
                    // photos stay on screen in both cases.
                    case 16:
                        if (StringUtils.null2Length0(object.toString()).equals("success")) {
                            ToastUtils.showLong("您的宝贵已经提交成功！");
                        } else {
                            ToastUtils.showLong("提交失败");
                        }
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
