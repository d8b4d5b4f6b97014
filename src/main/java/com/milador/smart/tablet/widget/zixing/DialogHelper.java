package com.milador.smart.tablet.widget.zixing;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * The permission dialogs of the scanning screens, shown over the top activity: why the camera is
 * asked for (allow asks again, cancel stops), and where to allow it once it was refused for good.
 */
public class DialogHelper {

    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) return;
        new AlertDialog.Builder(top)
                .setTitle("提示")
                .setMessage("您已拒绝我们申请授权，请同意授权，否则功能无法正常使用！")
                .setPositiveButton("确定", (dialog, which) -> shouldRequest.again(true))
                .setNegativeButton("取消", (dialog, which) -> shouldRequest.again(false))
                .setCancelable(false)
                .show();
    }

    public static void showOpenAppSettingDialog() {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) return;
        new AlertDialog.Builder(top)
                .setTitle("提示")
                .setMessage("我们需要一些您拒绝的或系统申请失败的权限，请手动设置为允许，否则功能无法正常使用！")
                .setPositiveButton("确定", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }
}
