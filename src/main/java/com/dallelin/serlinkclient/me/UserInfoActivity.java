/*
 * Shows the user's profile (nickname, role, company, phone, avatar) loaded through the presenter,
 * and starts the flows that change it. Tapping the name opens UpUserInfoActivity, tapping the
 * phone row opens BindingPhoneNumberActivity, and tapping the avatar opens the image picker. A
 * picked image goes out as a GetTokenMsg. When an HtmlUpPictureMsg arrives with a path, the avatar
 * is shown and saved through the presenter, and on success it is stored in prefs and broadcast as
 * an EventUpUserInfo. The activity registers on the bus in initPresenter and unregisters in
 * destory, so both subscribers run only between those calls.
 */
package com.dallelin.serlinkclient.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.event.EventUpUserInfo;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.me.bean.FeedBackPicture;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.dallelin.serlinkclient.me.mvp.presenter.UserInfoPresenter;
import com.dallelin.serlinkclient.me.mvp.view.IUserInfoView;
import com.dallelin.serlinkclient.net.body.login.UserInfoBody;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.GlideImgloaderHelper;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.PictureUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements IUserInfoView {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;

    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;

    @BindView(R.id.scl_user_phone)
    SettingChildLayout sclPhone;

    @BindView(R.id.iv_me_user_header)
    ImageView ivHeader;

    @BindView(R.id.real_name)
    TextView realName;

    @BindView(R.id.cid_name)
    TextView cidName;

    @BindView(R.id.tv_companys)
    TextView tvCompanys;

    @BindView(R.id.re_user_name)
    LinearLayout reUserName;

    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;

    @BindView(R.id.base_line)
    View baseLine;

    /**
     * Last profile loaded; it is null until requestSuccess runs.
     */
    private UserInfoResponse userInfoResponse;
    /**
     * Passed to the picker as the preselection and replaced by its result, so a reopened picker
     * shows the last picked image.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    // 裁剪比例 3:2
    private int aspect_ratio_x = 3, aspect_ratio_y = 2;

    /**
     * Uploaded avatar path, kept from the HtmlUpPictureMsg so upDataInfoSuccess can store and
     * broadcast it.
     */
    private String requestPicturePath;

    /**
     * Taken from the "cooperateUser" extra in init, and false when there is no bundle or no such
     * key. It only steers the arrow's visibility.
     */
    private boolean cooperateUser;

    /**
     * Both flags come from the loaded profile and stay null until it arrives. The rename tap needs
     * each to be exactly FALSE, so it does nothing before the profile is loaded.
     */
    private Boolean ennUser;
    private Boolean cooperateUser1;
    /**
     * Compressed path of the picked image, the one handed on for upload.
     */
    private String compressPath;

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        InfoPrefs.init("xa_splash", this);
        // Registering here and unregistering in destory ties the bus subscription to the
        // activity's lifetime.
        EventBusUtils.getIntance().register(this);
        mPresenter = new UserInfoPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpUserInfo(EventUpUserInfo eventUpUserInfo) {
        // Events with the userInfo flag set are the avatar broadcasts from upDataInfoSuccess,
        // which this activity also receives. Skipping them keeps the name label from being
        // overwritten by an event that sets no nickname.
        if (eventUpUserInfo != null && !eventUpUserInfo.isUserInfo()) {
            realName.setText(eventUpUserInfo.getUserNic());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlUpPictureMsg(HtmlUpPictureMsg htmlUpPictureMsg) {
        if (htmlUpPictureMsg != null) {
            // An empty path is ignored and leaves any wait dialog open. A non-empty path closes
            // the dialog, shows the image at once, and then saves it as the avatar, adding the
            // user's id when the prefs hold one.
            if (!TextUtils.isEmpty(htmlUpPictureMsg.getPathString())) {
                WaitDialog.dismiss();
                requestPicturePath = htmlUpPictureMsg.getPathString();
                GlideImgloaderHelper.getInstance().headPicture(mContext, requestPicturePath, ivHeader);
                UserInfoBody userInfoBody = new UserInfoBody();
                userInfoBody.setAvatar(requestPicturePath);
                if (InfoPrefs.contains("user_id")) {
                    userInfoBody.setId(InfoPrefs.getData("user_id"));
                }
                mPresenter.updataUserInfo(userInfoBody);
            }
        }
    }

    @Override
    public void init() {
        tvTitle.setText("个人信息");
        baseLine.setVisibility(View.GONE);
        sclPhone.setTitle(getResources().getString(R.string.user_info_phone));
        sclPhone.setContentVisibility(true);
        sclPhone.setLineVisibility(false);
        if (bundle != null) {
            // getBoolean returns false for a missing key, so without the extra the arrow is shown
            // until the profile says otherwise.
            cooperateUser = bundle.getBoolean("cooperateUser");
        }
        ivRightArrow.setVisibility(cooperateUser ? View.GONE : View.VISIBLE);
        //个人信息获取
        WaitDialog.show(this, "数据获取中...");
        mPresenter.requestGetUserInfo();
        findViewById(R.id.iv_base_back).setOnClickListener(noDoubleClickListener);
        reUserName.setOnClickListener(noDoubleClickListener);
        sclPhone.setOnClickListener(noDoubleClickListener);
        ivHeader.setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.re_user_name:
                    // Boolean.FALSE.equals is false for null. A tap therefore opens nothing before
                    // the profile loads, or when either flag is true. The shown name goes along as
                    // "user_nic", which UpUserInfoActivity uses as its hint.
                    if (Boolean.FALSE.equals(cooperateUser1) && Boolean.FALSE.equals(ennUser)) {
                        if (bundle == null) {
                            // The intent bundle may be absent; once created, the same bundle is
                            // reused for every rename tap.
                            bundle = new Bundle();
                        }
                        bundle.putString("user_nic", realName.getText().toString());
                        IntentUtils.getIntance().intent(UserInfoActivity.this, UpUserInfoActivity.class, bundle);
                    }
                    break;
                case R.id.scl_user_phone:
                    // The tap is ignored until the profile is loaded; the stored mobile goes along
                    // as the "phone" extra.
                    if (userInfoResponse != null) {
                        startActivity(new Intent(UserInfoActivity.this, BindingPhoneNumberActivity.class)
                                .putExtra("phone",userInfoResponse.getMobile()));
                    }
                    break;
                case R.id.iv_me_user_header:
                    selectPicture();
                    break;

            }
        }
    };

    /**
     * Opens the gallery for one image, with the camera allowed. It uses a circular dimmed crop
     * overlay on a 3:2 frame that can be reshaped freely, and compresses at quality 80 except
     * files under 100 KB. Request code 188 links it to onActivityResult.
     */
    private void selectPicture() {
        // 进入相册
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.PictureSinaStyle)//主题样式缺省为默认样式.也可传入自定义样式
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(this))//自定义相册样式
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(this))//裁剪主题
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .cameraFileName("")
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .compressQuality(80)//图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only RESULT_OK with request code 188 gets here. The loop keeps the last
                    // item's compressed path; since at most one image can be picked, that is the
                    // chosen image.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 原图地址：media.getPath()，如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            FeedBackPicture picture = new FeedBackPicture();
                            picture.setDefault(true);
                            picture.setPath(media.getCompressPath());
                            compressPath = media.getCompressPath();
                        }
                        //图片上传
                        requestLoaidng("图片上传中..");
                        GetTokenMsg getTokenMsg = new GetTokenMsg();
                        getTokenMsg.setPathString(compressPath);
                        // The upload is requested only by posting this event. The avatar is saved
                        // once onHtmlUpPictureMsg receives a non-empty path.
                        EventBusUtils.getIntance().eventSendMsg(getTokenMsg);

                    }
                    break;
            }
        }
    }

    @Override
    public void requestLoaidng(String title) {

    }

    @Override
    public void requestSuccess(Object data) {
        // Each field has a fallback. No name shows "设置昵称", no mobile shows a login-help line, and
        // an empty role, company or avatar leaves that view as it was.
        userInfoResponse = (UserInfoResponse) data;
        if (userInfoResponse != null) {
            ennUser = userInfoResponse.getEnnUser();
            cooperateUser1 = userInfoResponse.getCooperateUser();
            // The arrow hides when the profile's ennUser is true or the extra's cooperateUser is
            // true. The profile's cooperate flag is not used here, only in the rename tap.
            if (ennUser || cooperateUser) {
                ivRightArrow.setVisibility(View.GONE);
            } else {
                ivRightArrow.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userInfoResponse.getRealName())) {
                realName.setText(userInfoResponse.getRealName());
            } else {
                realName.setText("设置昵称");
            }
            if (!TextUtils.isEmpty(userInfoResponse.getSystemRole())) {
                cidName.setText(userInfoResponse.getSystemRole());
            }
            if (!TextUtils.isEmpty(userInfoResponse.getCompanyName())) {
                tvCompanys.setText(userInfoResponse.getCompanyName());
            }
            if (!TextUtils.isEmpty(userInfoResponse.getMobile())) {
                sclPhone.setContent(userInfoResponse.getMobile());
            } else {
                sclPhone.setContent("便于登录或找回密码");
            }
            if (!TextUtils.isEmpty(userInfoResponse.getAvatar())) {
                GlideImgloaderHelper.getInstance().headPicture(this, userInfoResponse.getAvatar(), ivHeader);
            }
        }
        // Dismissed on every call, including when data is null.
        WaitDialog.dismiss();
    }

    @Override
    public void requestFailure(int type, String e) {
        WaitDialog.dismiss();
    }

    @Override
    public void upDataInfoSuccess(Object data) {
        // Stores the new avatar path under "user_header_url" and broadcasts it with userInfo set
        // to true, which onEventUpUserInfo in this activity skips.
        InfoPrefs.setData("user_header_url", requestPicturePath);
        EventUpUserInfo eventUpUserInfo = new EventUpUserInfo();
        eventUpUserInfo.setUserPicture(requestPicturePath);
        eventUpUserInfo.setUserInfo(true);
        EventBusUtils.getIntance().eventSendMsg(eventUpUserInfo);
    }

    @Override
    public void upDataInfoFailure(int type, String e) {
        // Only an error tip is shown; the avatar already displayed from the upload stays in place.
        TipDialog.show(this, e, TipDialog.TYPE.ERROR);
    }

}
