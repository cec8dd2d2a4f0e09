/*
 * Collects an electricity-account form (account name, org code, address, mobile) plus photos,
 * uploads each photo and then posts everything as one JSON request. Photos come either from a grid
 * filled by gallery or camera (request code 3) or from three single proof images picked through
 * PicturePopWindow (request code 4). Each upload path goes as message 39 to PublicHander, with
 * this fragment as its listener, and handlerSendMsg turns it into a GetTokenMsg on the event bus.
 * The server URL returns as an HtmlUpPictureMsg event, and grid uploads are chained one at a time
 * from there. The shared field proveType decides where a picker result and an upload reply are
 * stored, and replies are received only between onAttach and onDetach.
 */
package com.dallelin.serlinkclient.me.business.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.me.bean.FeedBackPicture;
import com.dallelin.serlinkclient.me.business.Urls;
import com.dallelin.serlinkclient.me.business.adapter.BusinessPictureAdapter;
import com.dallelin.serlinkclient.me.business.bean.PicsBean;
import com.dallelin.serlinkclient.me.business.pop.PicturePopWindow;
import com.dallelin.serlinkclient.net.body.login.BaseBean;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.GlideImgloaderHelper;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PictureUtil;
import com.dallelin.serlinkclient.util.PublicHander;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.picture_help.PhotoBrowserProcessor;
import com.dallelin.serlinkclient.wedgit.picture_help.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LowPressureFragment extends BaseFragment<Presenter> implements IHandlerListener {
    private static final String TAG = LowPressureFragment.class.getName();

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_account_name)
    EditText tvAccountName;
    @BindView(R.id.tv_org_code)
    EditText tvOrgCode;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_transactor)
    EditText tvTransactor;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic8)
    ImageView ivPic8;
    @BindView(R.id.iv_pic9)
    ImageView ivPic9;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Photo viewer for the grid, built on first use in lookPicture and reused afterwards.
     */
    private PhotoBrowserProcessor mPhotoBrowserProcessor;
    private GridLayoutManager layoutManager;
    private BusinessPictureAdapter pictureAdapter;
    /**
     * Items backing the grid adapter: one per entry of paths, plus a trailing item with no path
     * while paths holds 9 or fewer entries.
     */
    private List<FeedBackPicture> pictures;
    /**
     * Source-choice popup from showPop; closePopupWindow sets it back to null once it is
     * dismissed.
     */
    private PopupWindow pop;
    private PublicHander publicHander;

    /**
     * Passed to the adapter once in init; tapping the add item sets it back to 2.
     */
    private int maxSelectNum = 2;
    /**
     * Last picker result. upPicture sends nothing while it is empty, and both pickers clear it
     * before opening.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int aspect_ratio_x = 1;
    private int aspect_ratio_y = 1;
    /**
     * Local compressed file paths of the grid photos in selection order, read by index when
     * uploading.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Server URLs returned for grid photos, in the order the replies arrived; postAdd reads at
     * most the first two.
     */
    private List<String> requestPaths = new ArrayList<>();
    /**
     * Number of grid photos whose upload result was received, the first ones of paths. It is the
     * index of the next path to send and is compared against paths.size() to decide whether to
     * chain the next upload.
     */
    private int pathNums = 0;

    /**
     * Stays set until the next tap, so an upload reply that arrives later is filed under the
     * latest choice.
     */
    int proveType = 1;//1 是照片墙, 2/8/9 是单张证明图片
    /**
     * Server URLs for the three proof images, null until their upload reply arrives; postAdd sends
     * them as they are.
     */
    private String picPath2, picPath8, picPath9;
    PicturePopWindow picturePopWindow;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_low_pressure;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    /**
     * Builds the grid with a single empty item, wires the handler and the agreement link, and
     * attaches click listeners; the bound views must already be set.
     */
    @Override
    public void init() {
        //pictures
        pictures = new ArrayList<>();
        // Item with no path, so the grid shows one tile before any photo is chosen.
        FeedBackPicture firstPicture = new FeedBackPicture();
        pictures.add(firstPicture);

        // Keeps an existing handler if init runs again.
        if (null == publicHander) {
            publicHander = new PublicHander();
        }
        //协议
        tvAgree.setText(getClickableSpan(getActivity(), R.string.agreement, 2, 8, 2));
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());


        // Makes messages posted to publicHander reach handlerSendMsg on this fragment.
        publicHander.setHandlerListener(this);
        //========================= Adapter ============================
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recycle.setLayoutManager(layoutManager);
        pictureAdapter = new BusinessPictureAdapter(R.layout.item_feedback_picture, pictures, maxSelectNum);
        recycle.setAdapter(pictureAdapter);
        pictureAdapter.setEnableLoadMore(false);
        pictureAdapter.openLoadAnimation(1);
        // Chooses the action by the id of the tapped child view inside the grid item.
        pictureAdapter.setOnAdapterItemListener((view, position, item) -> {
            switch (view.getId()) {
                case R.id.iv_item_picture:
                    lookPicture(paths, (ImageView) view, position);
                    break;
                case R.id.iv_item_picture_close:
                    paths.remove(item);
                    // pathNums counts uploaded entries of paths, so it is lowered along with the
                    // removal.
                    pathNums--;
                    LoggerUtils.e(TAG, "OnAdapterItemListener.remove--paths.size():" + paths.size());
                    pictureAdapter.remove(position);
                    //必要的时候需要删除接口上传的picture
                    if (requestPaths.size() > position) {
                        requestPaths.remove(position);
                    }
                    LoggerUtils.e(TAG, "OnAdapterItemListener.remove--requestPaths.size():" + requestPaths.size());
                    break;
                // Switches back to grid mode so the next request-3 result is added to the grid and
                // not to a proof slot.
                case R.id.iv_item_picture_add:
                    maxSelectNum = 2;
                    proveType = 1;
                    showPop(2);
                    break;
            }
        });
        ivPic2.setOnClickListener(noDoubleClickListener);
        ivPic8.setOnClickListener(noDoubleClickListener);
        ivPic9.setOnClickListener(noDoubleClickListener);
        btnOk.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Builds the submit body from the text fields and the stored upload URLs and posts it; type is
     * fixed at 2.
     */
    private void postAdd() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountName", tvAccountName.getText().toString());
        jsonObject.put("orgCode", tvOrgCode.getText().toString());
        jsonObject.put("address", tvAddress.getText().toString());
        jsonObject.put("mobile", tvMobile.getText().toString());
        jsonObject.put("type", 2);

        List<PicsBean> picsBeanList = new ArrayList<>();
        PicsBean business = new PicsBean();
        PicsBean organization = new PicsBean();
        business.setType(1);
        organization.setType(1);
        // With one URL, only business gets an image; with two, the first goes to business and the
        // second to organization; with none or more than two, neither gets one.
        if (requestPaths.size() == 1) {
            business.setImage(requestPaths.get(0));
        } else if (requestPaths.size() == 2) {
            String bussuess = requestPaths.get(0);
            String org = requestPaths.get(1);
            business.setImage(bussuess);
            organization.setImage(org);
        }

        PicsBean pics2 = new PicsBean();
        pics2.setType(2);
        pics2.setImage(picPath2);

        PicsBean pics8 = new PicsBean();
        pics8.setType(8);
        pics8.setImage(picPath8);

        PicsBean pics9 = new PicsBean();
        pics9.setType(9);
        pics9.setImage(picPath9);


        // The pics array always holds five entries in a fixed order: business, organization, then
        // types 2, 8 and 9, even when their image is null.
        picsBeanList.add(business);
        picsBeanList.add(organization);
        picsBeanList.add(pics2);
        picsBeanList.add(pics8);
        picsBeanList.add(pics9);
        jsonObject.put("pics", picsBeanList);
        // Sent as raw JSON text with a UTF-8 content type, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.e(TAG, "postAdd: " + jsonObject.toString());

        // The token header comes from the app instance, and the request is tagged with this
        // fragment so OkGo can cancel it by tag.
        OkGo.<String>post(Urls.BUSINESS_ONLINE_ELEACCOUNT_ADD).tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only code "200" shows the success toast; other codes and failed requests
                        // show nothing here.
                        BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        if (baseBean.getCode().equals("200")) {
                            ToastUtil.show(getActivity(), "提交成功");
                        }
                    }
                });


    }

    /**
     * 选择  拍照或在线选择
     */
    private void showPop(int maxSelectNum) {
        // Bottom popup offering album, camera or cancel. It dims the window to half alpha while it
        // shows and restores full alpha on dismiss.
        View bottomView = View.inflate(getActivity(), R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside can dismiss the popup; a fully
        // transparent colour keeps it invisible.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Each of the three buttons closes the popup after its action; cancel only closes.
        View.OnClickListener itemsOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        selectPicture(maxSelectNum);
                        break;
                    case R.id.tv_camera:
                        openCamera(maxSelectNum);
                        break;
                    default:
                        break;
                }
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(itemsOnClick);
        mCamera.setOnClickListener(itemsOnClick);
        mCancel.setOnClickListener(itemsOnClick);
    }

    /**
     * 相机拍照
     */
    private void openCamera(int maxNum) {
        // Cleared so the picker opens with nothing pre-selected.
        selectList.clear();
        // The limit is the number of slots left: with maxNum 2 and one path already held, one more
        // photo can be taken. The result comes back to onActivityResult with request code 3, and
        // compression is on, so the compressed path is what gets read.
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)//主题样式
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getActivity()))//相册预览、相册样式
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getActivity()))//裁剪样式
                .maxSelectNum(maxNum - paths.size())
                .minSelectNum(1)// 最少几张
                .imageSpanCount(4)
                .cameraFileName("")//重命名拍照文件名
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(false)//是否直接返回
                .previewImage(true)//预览
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)//是否拍照按钮
                .isZoomAnim(true)
                .enableCrop(false)// 不裁剪
                .compress(true)// 压缩
                .compressQuality(80)// 压缩质量
                .synOrAsy(true)//同步异步
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)//裁剪规则
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//圆形裁剪
                .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)//是否开启点击声音
                .selectionMedia(selectList)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)
                .forResult(3);
    }

    public void closePopupWindow() {
        // Setting pop to null after dismissing makes the next showPop build a fresh popup.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code picks the handling: 4 is the number handed to PicturePopWindow for a
        // single proof image, and 3 is used by both grid pickers here.
        switch (requestCode) {
            case 4://单张图片回调
                // Only the first picked item is used for a proof image.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (null != selectList && selectList.size() > 0) {
                    setPicture(selectList.get(0).getCompressPath());
                }
                break;
            case 3://多张图片回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // A request-3 result is used only in grid mode; in proof mode it is dropped.
                if (proveType == 1) {
                    if (null != selectList && selectList.size() > 0) {
                        // The grid list is rebuilt from all of paths rather than appended to, so
                        // earlier photos stay in their positions.
                        pictures.clear();
                        for (LocalMedia media : selectList) {
                            // New paths stop being added once paths holds 10.
                            if (paths.size() < 10)
                                paths.add(media.getCompressPath());
                        }
                        for (String path : paths) {
                            FeedBackPicture picture = new FeedBackPicture();
                            picture.setDefault(true);
                            picture.setPath(path);
                            pictures.add(picture);
                        }
                        // Adds the trailing item while there is room: 9 paths give 9 photos plus
                        // that item, and 10 paths give no extra item.
                        if (paths.size() <= 9) {
                            pictures.add(new FeedBackPicture());
                        }
                        LoggerUtils.e(TAG, "onActivityResult--paths.size():" + paths.size());
                        pictureAdapter.setNewData(pictures);
                        // The dialog is dismissed in onHtmlUpPictureMsg once every path has been
                        // counted.
                        WaitDialog.show((AppCompatActivity) getActivity(), "图片上传中...");
                        if (selectList.size() > 0 && null != publicHander) {
                            // Uploading starts at pathNums, so paths that were already uploaded
                            // are not sent again: with one counted and one new path, index 1 goes
                            // next.
                            upPicture(pathNums);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uploads one proof image and shows it at once in the slot chosen by proveType; an empty path
     * does nothing, and in grid mode no preview is drawn.
     */
    private void setPicture(String path) {
        if (!TextUtils.isEmpty(path)) {
            WaitDialog.show((AppCompatActivity) getActivity(), "图片上传中...");
            // The preview is set right away, but picPath2, picPath8 or picPath9 is filled only
            // when the upload reply event arrives.
            final Message msg = Message.obtain();
            msg.what = 39;
            msg.obj = path;
            publicHander.sendMessage(msg);
            switch (proveType) {
                case 2:
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext, path, ivPic2);
                    break;
                case 8:
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext, path, ivPic8);
                    break;
                case 9:
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext, path, ivPic9);
                    break;
            }
        }
    }

    /**
     * Queues the upload of paths[number]; number must be below paths.size().
     */
    private void upPicture(int number) {
        if (selectList.size() > 0 && null != publicHander) {
            // Drops any message 39 still waiting in the queue, so only this one is pending.
            publicHander.removeMessages(39);
            final Message msg = Message.obtain();
            msg.what = 39;
            msg.obj = paths.get(number);
            publicHander.sendMessage(msg);
        }
    }

    @Override
    public void handlerSendMsg(int msgType, Object msgText) {
        if (msgType == 39) {
            String picturePath = (String) msgText;
            GetTokenMsg getTokenMsg = new GetTokenMsg();
            getTokenMsg.setPathString(picturePath);
            EventBusUtils.getIntance().eventSendMsg(getTokenMsg);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach; upload replies are received only while the
        // fragment is attached.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusUtils.getIntance().unregister(this);
    }

    //接收图片上传结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlUpPictureMsg(HtmlUpPictureMsg htmlUpPictureMsg) {
        // Runs on the main thread. In grid mode every result is counted, even an empty one, so the
        // upload chain still moves on to the next path.
        // every form tab hears each upload reply: only the tab on show asked for it
        if (null != htmlUpPictureMsg && getUserVisibleHint()) {
            // Trace with two paths and pathNums 0: the first reply makes it 1, which is below 2,
            // so index 1 is sent; the second makes it 2, and the dialog closes.
            if (proveType == 1) {//多图片
                if (!TextUtils.isEmpty(htmlUpPictureMsg.getPathString())) {
                    String url = htmlUpPictureMsg.getPathString();
                    requestPaths.add(url);
                }
                pathNums++;
                if (pathNums < paths.size()) {
                    upPicture(pathNums);
                }
                if (pathNums >= paths.size()) {
                    LoggerUtils.e(TAG, "onHtmlUpPictureMsg--requestPaths.size():" + requestPaths.size());
                    WaitDialog.dismiss();
                }
            } else {
                // In proof mode the reply is stored as it is, even when empty, and the wait dialog
                // closes after every single reply.
                String url = htmlUpPictureMsg.getPathString();
                WaitDialog.dismiss();
                switch (proveType) {
                    case 2:
                        picPath2 = url;
                        break;
                    case 8:
                        picPath8 = url;
                        break;
                    case 9:
                        picPath9 = url;
                        break;
                }
            }
        }
    }

    /**
     * 相册选择照片
     */
    private void selectPicture(int maxNum) {
        // Same settings as openCamera but opens the gallery; the result also comes back under
        // request code 3.
        selectList.clear();
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)//主题样式
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getActivity()))//相册预览、相册样式
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getActivity()))//裁剪样式
                .maxSelectNum(maxNum - paths.size())
                .minSelectNum(1)// 最少几张
                .imageSpanCount(4)
                .cameraFileName("")//重命名拍照文件名
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(false)//是否直接返回
                .previewImage(true)//预览
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isZoomAnim(true)
                .enableCrop(false)//裁剪
                .compress(true)// 压缩
                .compressQuality(80)// 压缩质量
                .synOrAsy(true)//同步异步
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)//裁剪规则
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//圆形裁剪
                .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)//是否开启点击声音
                .selectionMedia(selectList)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)
                .forResult(3);
    }

    /**
     * 查看大图
     */
    private void lookPicture(List<String> urls, ImageView imageView, int position) {
        // Created on first use. Every call sets the exit view, photos, start view and position.
        if (null == mPhotoBrowserProcessor)
            mPhotoBrowserProcessor = PhotoBrowserProcessor.with(urls)
                    .setExitViewProvider((p, i) -> imageView);
        // Every call rebinds the viewer to the current list and the tapped view; position indexes
        // into urls.
        mPhotoBrowserProcessor.setExitViewProvider((p, i) -> imageView).setPhotos(urls)
                .fromView(imageView)
                .setStartPosition(position)
                .start(ToolUtil.cast(IntentUtils.getIntance().getActivity(getActivity()), ComponentActivity.class));
    }


    /**
     * Handles taps on the three proof images and on the submit button.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_pic2:

                    // proveType is set before the popup opens, so the single-photo result and its
                    // upload reply land in this slot.
                    proveType = 2;
                    picturePopWindow = new PicturePopWindow(getActivity(), 4);
                    picturePopWindow.showPopupWindow();

                    break;
                case R.id.iv_pic8:
                    proveType = 8;
                    // The popup is built once and reused for images 8 and 9.
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 4);
                    }
                    picturePopWindow.showPopupWindow();


                    break;
                case R.id.iv_pic9:
                    proveType = 9;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 4);
                    }
                    picturePopWindow.showPopupWindow();


                    break;

                case R.id.btn_ok:
                    // Submits only when the agreement box is ticked; otherwise it shows a toast.
                    if (!check.isChecked()) {
                        ToastUtil.show(getActivity(), "请同意用户协议");
                    } else {
                        postAdd();

                    }

                    break;
            }
        }
    };

    /**
     * Makes characters start to end-1 of the string resource clickable and coloured: start 2 and
     * end 8 cover six characters at indexes 2 to 7. Only type 2 does anything on click.
     */
    private SpannableString getClickableSpan(Context context, int agreement, int start, int end, int type) {
        String string = context.getString(agreement);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                if (type == 2) {//申请协议
                    ToastUtil.show(getActivity(), "申请协议");
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turns off the underline a link span would draw by default.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_6d90ef)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
