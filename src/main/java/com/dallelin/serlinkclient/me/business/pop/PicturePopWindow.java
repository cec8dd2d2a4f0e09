/*
 * Bottom popup that offers album, camera and cancel; choosing album or camera starts the
 * PictureSelector image picker from the given Activity and then closes the popup. The picker's
 * result goes back to that Activity under the request code passed to the constructor. The two
 * launch methods build almost the same option chain, differing in openGallery versus openCamera
 * and an extra isCamera(false) on the camera path. An optional OnPhoneListener can be attached
 * through a chained setter.
 */
package com.dallelin.serlinkclient.me.business.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.PictureUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述 手机相机和相册 popwindow
 */

public class PicturePopWindow extends BasePopupWindow {

 /**
  * Set only through setmOnPhoneListener; its callbacks are declared by OnPhoneListener below.
  */
 private OnPhoneListener mOnPhoneListener;
 /**
  * The Activity the picker is launched from, so it also receives the picker's result.
  */
 private Activity context;
 /**
  * Request code for forResult; the initial 2 is always replaced by the constructor argument.
  */
 private int i =2;

 /**
  * Returns this so the setter can be chained straight after the constructor.
  */
 public PicturePopWindow setmOnPhoneListener(OnPhoneListener onPhoneListener) {
  this.mOnPhoneListener = onPhoneListener;
  return this;
 }

 public PicturePopWindow (Activity context, int i) {
  super(context);
  // The content view must be set before the findViewById calls below, since they search inside it.
  setContentView(R.layout.layout_bottom_dialog);
  this.context = context;
  // A tap outside the popup closes it, the same effect as the cancel button.
  setOutSideDismiss(true);
  setOutSideTouchable(true);
  // The caller's onActivityResult must check this value to recognise the picked image, e.g. new
  // PicturePopWindow(activity, 3) delivers its result with requestCode 3.
  this.i = i;

  // 相册
  TextView tv_album = findViewById(R.id.tv_album);
  // 相机
  TextView tv_camera = findViewById(R.id.tv_camera);
  // 取消
  TextView tv_cancel = findViewById(R.id.tv_cancel);
  // The picker is started from the Activity, not from the popup, so the popup can be dismissed
  // right after launching it.
  tv_album.setOnClickListener(
          new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            //点击相册
            selectPicture();
            dismiss();
           }
          });
  tv_camera.setOnClickListener(
          new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            //点击相机
            openCamera();
            dismiss();
           }
          });

  // Cancel only closes the popup; no picker is opened and no result is delivered.
  tv_cancel.setOnClickListener(
          new View.OnClickListener() {
           @Override
           public void onClick(View v) {
            dismiss();
           }
          });
 }

 /**
  * Callbacks for the camera and album choices; the method names are used as they stand by
  * implementers.
  */
 public interface OnPhoneListener {
  //点击相机
  void openCamar();

  //点击相册
  void Selecpicture();
 }

 /**
  * 打开相机
  */
 private void openCamera() {
  // Opens the camera for images only; max and min selection are both 1, so exactly one picture
  // comes back. With enableCrop(false), the crop options later in the chain (ratio, frame, grid,
  // cutOutQuality) only take effect if cropping is switched on.
  PictureSelector.create(context)
          .openCamera(PictureMimeType.ofImage())
          .loadImageEngine(GlideEngine.createGlideEngine())
          .theme(R.style.PictureSinaStyle)
          .setPictureStyle(PictureUtil.getIntance().getSinaStyle(context))
          .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(context))
          .maxSelectNum(1)// 最大图片选择数量
          .minSelectNum(1)// 最小选择数量
          .imageSpanCount(4)// 每行显示个数
          .cameraFileName("")
          .selectionMode(2)
          .isSingleDirectReturn(false)
          .previewImage(true)// 是否可预览图片
          .previewVideo(false)// 是否可预览视频
          .enablePreviewAudio(false) // 是否可播放音频
          .isCamera(false)
          .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
          .enableCrop(false)// 是否裁剪
          .compress(true)// 是否压缩
          .compressQuality(80)// 图片压缩后输出质量 0~ 100
          .synOrAsy(true)//同步true或异步false 压缩 默认同步
          .withAspectRatio(1,1)// 裁剪比例 16:9 3:2 3:4 1:1 可自定义
          .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
          .isGif(false)// 是否显示gif图片
          .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
          .circleDimmedLayer(false)// 是否圆形裁剪
          .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
          .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
          .openClickSound(false)// 是否开启点击声音
          .cutOutQuality(90)// 裁剪输出质量 默认100
          .minimumCompressSize(100)// 小于100kb的图片不压缩
          .forResult(i);
 }

 /**
  * 打开相册
  */
 private void selectPicture() {
  // Same option chain as openCamera but opening the image gallery; an option change meant for both
  // paths has to be made in both chains.
  PictureSelector.create(context)
          .openGallery(PictureMimeType.ofImage())
          .loadImageEngine(GlideEngine.createGlideEngine())
          .theme(R.style.PictureSinaStyle)
          .setPictureStyle(PictureUtil.getIntance().getSinaStyle(context))
          .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(context))
          .maxSelectNum(1)// 最大图片选择数量
          .minSelectNum(1)// 最小选择数量
          .imageSpanCount(4)// 每行显示个数
          .cameraFileName("")
          .selectionMode(2)
          .isSingleDirectReturn(false)
          .previewImage(true)// 是否可预览图片
          .previewVideo(false)// 是否可预览视频
          .enablePreviewAudio(false) // 是否可播放音频
          .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
          .enableCrop(false)// 是否裁剪
          .compress(true)// 是否压缩
          .compressQuality(80)// 图片压缩后输出质量 0~ 100
          .synOrAsy(true)//同步true或异步false 压缩 默认同步
          .withAspectRatio(1,1)// 裁剪比例 16:9 3:2 3:4 1:1 可自定义
          .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
          .isGif(false)// 是否显示gif图片
          .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
          .circleDimmedLayer(false)// 是否圆形裁剪
          .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
          .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
          .openClickSound(false)// 是否开启点击声音
          .cutOutQuality(90)// 裁剪输出质量 默认100
          .minimumCompressSize(100)// 小于100kb的图片不压缩
          .forResult(i);
 }
}
