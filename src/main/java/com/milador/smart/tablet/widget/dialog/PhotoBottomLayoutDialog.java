/*
 * Bottom sheet for choosing an image source: album, camera, or cancel. Unlike the entity-based
 * dialogs, its constructor inflates the layout itself and installs the root as the dialog view.
 * Each option's listener runs the caller's action and then dismisses the dialog.
 */
package com.milador.smart.tablet.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.dorvivia.framwork.ui.BaseActivity;
import com.dorvivia.framwork.ui.BaseDialog;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperDialog;
import com.milador.smart.tablet.databinding.LayoutPhotoBottomDialogBinding;

/**
 *  图片上传来源选择底部 Dialog
 */
public class PhotoBottomLayoutDialog extends FanMiSuperDialog<LayoutPhotoBottomDialogBinding> {

    private final static String TAG = "PhotoBottomLayoutDialog";


    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. The superclass's
     * no-argument constructor runs first, before the binding is assigned. Calling getLayout() from
     * the constructor works here because it only returns a constant.
     */
    public PhotoBottomLayoutDialog(Context context) {
        // 由于不使用 [message] 参数，所以重写构造函数
        viewDataBinding = DataBindingUtil.inflate(((BaseActivity)context).getLayoutInflater(), getLayout(), null, false);
        setView(viewDataBinding.getRoot());
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_photo_bottom_dialog;
    }

    @Override
    public void onNegativeClick(BaseDialog.OnAction listener) {
        viewDataBinding.tvNegative.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }

    /**
     * Binds tvPicture; a later call replaces the listener set by an earlier one.
     */
    public void onOpenAlbumClick(BaseDialog.OnAction listener) {
        viewDataBinding.tvPicture.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }

    /**
     * Binds tvCamera with the same replace-then-dismiss behaviour.
     */
    public void onOpenCameraClick(BaseDialog.OnAction listener) {
        viewDataBinding.tvCamera.setOnClickListener(view -> {
            listener.call();
            dismiss();
        });
    }
}
