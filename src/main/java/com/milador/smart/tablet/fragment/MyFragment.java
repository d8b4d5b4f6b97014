/*
 * Runs the "my account" screen: it shows the user's avatar, nickname and app version, and lets the
 * user rename themselves, change the avatar, open the help, feedback, about and gateway screens,
 * check for an upgrade, or log out. After the lazy view is created, initial() binds the views and
 * listeners, and initData() asks the shared MyController for user info. The controller answers
 * through update(), which refreshes the avatar and name. Avatar changes go from camera or gallery,
 * through a square crop and compression, to MyController.updateIcon, and the same PhotoFactory
 * instance carries the whole chain.
 */
package com.milador.smart.tablet.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.result.ResultData;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.GatewayActivity;
import com.milador.smart.tablet.activty.HelpActivity;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.activty.ProposeActivity;
import com.milador.smart.tablet.view.mine.ToUsActivity;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.UserInfo;
import com.milador.smart.tablet.broadcast.OnListViewDialogListener;
import com.milador.smart.tablet.controller.MyController;
import com.milador.smart.tablet.widget.CircleImageView;
import com.milador.smart.tablet.widget.InputDialog;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.dialogutil.DialogUtil;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.milador.smart.tablet.widget.listener.InputDialogOkButtonClickListener;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements LogicUtils with Void because this screen saves nothing; it acts as MyController's
 * update listener and handles clicks for the four plain menu rows and the logout button.
 */
public class MyFragment extends LazyFragment  implements LogicUtils<Void>, MyController.UpdateviewListener , View.OnClickListener{

    /**
     * Set by initData() from MyController.getInstance(), or built on the host activity when no
     * instance exists; it stays null until initData() succeeds, so the nickname and avatar
     * callbacks rely on that call having run.
     */
    private MyController myController;
    private CircleImageView ivIcon;
    private TextView tvMyName, tvGateway, tvUpdateNumber;
    private RelativeLayout layoutGateway, layoutHelp, layoutPropose, layoutUpdate, layoutToUs;
    private AppCompatButton btnLoginOut;
    /**
     * Kept so that update() can dismiss the nickname dialog once the controller reports the
     * change.
     */
    private InputDialog inputDialog;
    /**
     * Replaced on every camera or gallery pick; dealSelectPhoto reuses it for the crop, so the
     * crop always runs on the factory from the latest pick.
     */
    private PhotoFactory photoFactory;
    /**
     * Epoch milliseconds plus ".png", rebuilt on each pick so that each photo gets a new file
     * name.
     */
    private String picName;
    private Uri uri;
    /**
     * Set only by the Context constructor; setIcon loads nothing while this is null, which is the
     * case after the no-argument constructor.
     */
    private Context context;
    private ImageView ivGateway, ivUpdateType;
    private UserInfo userInfo;

    public MyFragment() {

    }

    @SuppressLint("ValidFragment")
    public MyFragment(Context context) {
        this.context = context;

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.my_fragment);
        initial();
        initData();
        isUpdate();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        UltimateBar itemBar = UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(getActivity());
        itemBar.apply();
    }

    /**
     * activity每次恢复都重新走一遍数据加载流程
     */
    public void onResumeData() {
        getAuthUserinfo();
    }

    public void getAuthUserinfo() {
        initData();
    }

    /**
     * 判断是否需要更新
     */
    public void isUpdate() {
        if (Beta.getUpgradeInfo() == null) {
            ivUpdateType.setVisibility(View.GONE);
            tvUpdateNumber.setText(AppUtils.getAppVersionName());
        } else {
            ivUpdateType.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initial() {
        ivIcon = (CircleImageView) findViewById(R.id.iv_icon);//头像
        tvMyName = (TextView) findViewById(R.id.tv_my_name);//名字
        layoutGateway = (RelativeLayout) findViewById(R.id.layout_gateway);//我的网关
        ivGateway = (ImageView) findViewById(R.id.iv_gateway);
        tvGateway = (TextView) findViewById(R.id.tv_gateway);
        layoutHelp = (RelativeLayout) findViewById(R.id.layout_help);//帮助
        layoutPropose = (RelativeLayout) findViewById(R.id.layout_propose);//意见反馈
        layoutUpdate = (RelativeLayout) findViewById(R.id.layout_update);//应用更新
        ivUpdateType = (ImageView) findViewById(R.id.iv_update_type);
        layoutToUs = (RelativeLayout) findViewById(R.id.layout_to_us);//关于我们
        btnLoginOut = (AppCompatButton) findViewById(R.id.btn_login_out);//退出当前账号
        tvUpdateNumber = (TextView) findViewById(R.id.tv_update_number);

        layoutHelp.setOnClickListener(this);
        layoutPropose.setOnClickListener(this);
        layoutUpdate.setOnClickListener(this);
        layoutToUs.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
        layoutGateway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(GatewayActivity.class, 0, 0);
            }
        });
        tvMyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-fills the dialog with the name currently shown; the dialog stays open until
                // update() receives the controller's result.
                inputDialog = InputDialog.show(getActivity(), "设置昵称", "设置一个好听名字吧", new InputDialogOkButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputText) {
                        // An empty entry only shows a toast and sends nothing to the controller.
                        if (!StringUtils.isEmpty(inputText)) {
                            myController.updateNickname(inputText);
                        } else {
                            ToastUtils.showLong("请输入名称");
                        }
                    }
                }).setDefaultInputText(tvMyName.getText() + "");
            }
        });

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 of this list is the camera and position 1 is the gallery, matching
                // the switch in onItemClick.
                List dataList = new ArrayList();
                dataList.add("拍照");
                dataList.add("选择图片");
                DialogUtil.showListSelectorSelection(getActivity(), "", dataList, new OnListViewDialogListener() {
                    @Override
                    public void onItemClick(int position) {
                        picName = Calendar.getInstance().getTimeInMillis() + ".png";
                        switch (position) {
                            case 0:
                                // The camera writes to DCIM on external storage under picName;
                                // AddOutPutExtra is applied only in the camera branch.
                                photoFactory = new PhotoFactory(getActivity(), Environment.getExternalStorageDirectory() + "/DCIM", picName);
                                photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
                                    @Override
                                    public void onSuccess(ResultData result) {
                                        dealSelectPhoto(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                        LogUtils.e("取消从相册选择");
                                    }

                                    // Camera errors are ignored here; only success moves on to
                                    // cropping.
                                    @Override
                                    public void onError(String error) {

                                    }
                                });
                                break;
                            case 1:
                                photoFactory = new PhotoFactory(getActivity(), Environment.getExternalStorageDirectory() + "/DCIM", picName);
                                photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                                    @Override
                                    public void onSuccess(ResultData result) {
                                        dealSelectPhoto(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                        LogUtils.e("取消从相册选择");
                                    }

                                    @Override
                                    public void onError(String error) {

                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the user info; the result comes back asynchronously through update().
     */
    public void initData() {
        myController = MyController.getInstance();
        // With no shared controller and no host activity, the method returns and does not fetch or
        // register a listener.
        if (myController == null) {
            if (getActivity() == null) {
                return;
            }
            myController = new MyController(getActivity());
        }
        // The listener must be set before the fetch, otherwise the reply would reach a previous
        // listener.
        myController.setmListener(this);
        myController.getAuthUserinfo();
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
    public void update(int position, int msgWhat, Object object) {
        if (position == 0) {
            switch (msgWhat) {
                //修改user信息
                case 16:
                    // Code 16 closes any open nickname dialog and then reloads the user info so
                    // the new name appears.
                    if (inputDialog != null) {
                        inputDialog.doDismiss();
                    }
                    initData();
                    break;
                case 17:
                    // Code 17 carries the UserInfo; a null object or a view not yet bound stops
                    // the refresh early.
                    userInfo = (UserInfo) object;
                    if (userInfo == null) {
                        return;
                    }
                    setIcon(userInfo.getAvatarUrl());
                    if (tvMyName == null) {
                        return;
                    }
                    // A null nickname is shown as an empty string.
                    tvMyName.setText(StringUtils.null2Length0(userInfo.getNikeName()));
                    break;
                case 18:
                    // Code 18 only triggers another fetch of the user info.
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loads the avatar with Glide from a fixed URL prefix joined to the given path; a null path
     * leaves the current image unchanged.
     */
    private void setIcon(String urlHead) {
        if (urlHead == null) {
            return;
        }
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the default avatar is set and true is returned, so Glide does not
                // replace it; on success false lets Glide handle the result.
                ivIcon.setImageResource(R.mipmap.icon_title_img);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        RequestOptions options = new RequestOptions();
        options.priority(Priority.HIGH);
        // The loading placeholder drawable is taken from the top activity, not from the fragment's
        // context.
        options.placeholder(ContextCompat.getDrawable(ActivityUtils.getTopActivity(), R.drawable.img_animated_loading));
        // Looks the view up again and loads only when it exists, so a call before the layout is
        // set does nothing.
        ImageView imageView = (ImageView) findViewById(R.id.iv_icon);
        if (imageView != null) {
            if (context != null) {
                Glide.with(context)
                        .load("https://cloud.example/" + urlHead)
                        .apply(options)
                        .thumbnail(0.1f)
                        .listener(requestListener)
                        .into(imageView);
            }
        }
    }

    /**
     * Takes the camera or gallery result as a Uri; exceptions during that step are shown as toasts
     * and leave the Uri null, which ends the flow.
     */
    private void dealSelectPhoto(ResultData result) {
        uri = result.setExceptionListener(new ResultData.OnExceptionListener() {
            @Override
            public void onCatch(String error, Exception e) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }).GetUri();//通过setExceptionListener方法把异常分离出去
        if (uri == null) {
            return;
        }
        // Crops at a 1:1 aspect ratio so the avatar is square before it is compressed.
        photoFactory.FromCrop(uri).AddAspectX(1).AddAspectY(1).StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onSuccess(ResultData result) {
                //先压缩  然后再传给服务器
                ResultData outPutResult = result.addScaleCompress(164, 164);
                Bitmap bm = outPutResult.GetBitmap();
                dealCropPhoto(bm);
                myController.updateIcon(UriUtils.uri2File(outPutResult.GetUri()));
            }

            @Override
            public void onCancel() {
                LogUtils.e("取消裁剪");
            }

            @Override
            public void onError(String error) {
                // Only the crop-data error shows a message; any other error string is ignored.
                switch (error) {
                    case "ERROR_CROP_DATA":
                        ToastUtils.showLong("data为空");
                        break;
                }
            }
        });
    }

    private void dealCropPhoto(Bitmap bm) {
        //显示图片
        ivIcon.setImageBitmap(bm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_help:
                ActivityUtils.startActivity(HelpActivity.class, 0, 0);
                break;

            case R.id.layout_propose:
                ActivityUtils.startActivity(ProposeActivity.class, 0, 0);
                break;

            case R.id.layout_update:
                // Starts Bugly's manual upgrade check; the result is shown by that library, not by
                // this fragment.
                Beta.checkUpgrade();
                break;

            case R.id.layout_to_us:
                ActivityUtils.startActivity(ToUsActivity.class, 0, 0);
                break;

            case R.id.btn_login_out:
                // Logout asks for confirmation first; "取消" only closes the dialog.
                SelectDialog.show(getActivity(), "提示", "退出后不会清除任何历史记录，下次登录依然可以使用本账号.", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Turns off auto-login and clears the stored user name before opening
                        // LoginActivity, then finishes MainActivity so the logged-in screen is not
                        // left on the back stack.
                        MainApp.getInstance().setSharedPreferences("data_autom_login", false);
                        MainApp.getInstance().setSharedPreferences("data_username", "");
                        ActivityUtils.startActivity(LoginActivity.class, 0, 0);
                        ActivityUtils.finishActivity(MainActivity.class, false);
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
