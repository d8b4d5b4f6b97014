/*
 * Wraps the PictureSelector builder to launch image picking and camera capture from an Activity.
 * Every launcher uses Glide as the image engine, shows four thumbnails per row, compresses at
 * quality 80 while skipping files under 100 KB, and passes an earlier selection back in. Each
 * launcher ends in forResult with PictureConfig.CHOOSE_REQUEST, so the chosen LocalMedia list
 * reaches the Activity's result callback under that one request code, whichever launcher was used.
 * clearAllCacheDirFile removes the library's crop and compression cache files once write
 * permission for external storage is held.
 */
package com.milador.smart.tablet.utils;

import android.Manifest;
import android.app.Activity;

import com.milador.smart.tablet.view.picture.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * 图片选择工具类
 */
public class PictureSelectorUtils {
    /**
     * 创建图片选择器
     *
     * @param activity           上下文
     * @param maxSelectNum       图片最大可选张数
     * @param compress           是否压缩
     * @param isCamera           是否需要在图片选择页显示【启动相机】选项
     * @param singleMode         选择模式（单选/多选）
     * @param singleDirectReturn 是否支持直接返回结果
     * @param selectedList       已选择的列表
     */
    public static void build(Activity activity, int maxSelectNum,
                             boolean compress,
                             boolean isCamera,
                             boolean singleMode,
                             boolean singleDirectReturn,
                             List<LocalMedia> selectedList) {
        // Plain gallery pick without cropping. For example, maxSelectNum 9 with singleMode false
        // lets the user pick between 1 and 9 images.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(singleMode ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(singleMode ? singleDirectReturn : false)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(compress)// 是否压缩
                .compressQuality(80)// 压缩质量
                .synOrAsy(true)// 同步true或异步false 压缩
                .selectionMedia(selectedList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 调用相机
     * 只拍照
     */
    public static void buildCameraWithCircleCrop(Activity activity, boolean compress, List<LocalMedia> selectedList) {
        // Opens the camera directly instead of the gallery, then crops the shot with a circular
        // dimmed overlay, no frame or grid, and free dragging, rotating and scaling. No selection
        // count or mode is set here, so the library's own values apply.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 单独拍照功能
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .enableCrop(true)// 是否裁剪
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(compress)// 是否压缩
                .compressQuality(80)// 压缩质量
                .cutOutQuality(90)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .rotateEnabled(true)// 是否可旋转图片
                .scaleEnabled(true)// 是否可缩放图片
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .freeStyleCropEnabled(true)// 是否拖动裁剪图片
                .synOrAsy(true)// 同步true或异步false 压缩
                .selectionMedia(selectedList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 构建圆形截图
     */
    public static void buildCircleCropSelector(Activity activity,
                                                               int maxSelectNum,
                                                               boolean compress,
                                                               boolean isCamera,
                                                               boolean singleMode,
                                                               List<LocalMedia> selectedList) {
        // Uses the same gallery setup as build, plus the circular crop settings from the camera
        // launcher. Unlike build, it sets no direct-return flag.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(singleMode ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enableCrop(true)// 是否裁剪
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(compress)// 是否压缩
                .compressQuality(80)// 压缩质量
                .cutOutQuality(90)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .rotateEnabled(true)// 是否可旋转图片
                .scaleEnabled(true)// 是否可缩放图片
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .freeStyleCropEnabled(true)// 是否拖动裁剪图片
                .synOrAsy(true)// 同步true或异步false 压缩
                .selectionMedia(selectedList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 删除裁剪、压缩等等缓存文件
     */
    public static void clearAllCacheDirFile(Activity activity) {
        // Deletes only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests the
        // permission with request code 1 and deletes nothing, so the caller has to call this again
        // after the grant.
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(activity);
        } else {
            PermissionChecker.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
