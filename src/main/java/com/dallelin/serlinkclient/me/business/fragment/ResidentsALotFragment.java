/*
 * Builds a form screen that collects four text fields, an agreement checkbox, a three-column grid
 * of up to two pictures and five single-picture slots, then posts them as one JSON request. Each
 * chosen picture's compressed local path goes to PublicHander as a what 39 message. handlerSendMsg
 * forwards it as a GetTokenMsg over EventBus, and the returned path comes back as an
 * HtmlUpPictureMsg to onHtmlUpPictureMsg. The shared proveType field routes every picker result
 * and reply: 1 means the grid, 2 to 6 mean a slot. It must therefore be set before a picker opens.
 * Grid pictures upload one at a time, with pathNums as the cursor, and postAdd reads the paths
 * gathered by the replies.
 */
package com.dallelin.serlinkclient.me.business.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Spannable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * Implements IHandlerListener so that messages sent through PublicHander come back to
 * handlerSendMsg in this fragment.
 */
public class ResidentsALotFragment extends BaseFragment<Presenter> implements IHandlerListener {
    private static final String TAG = ResidentsALotFragment.class.getName();
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic4)
    ImageView ivPic4;
    @BindView(R.id.iv_pic5)
    ImageView ivPic5;
    @BindView(R.id.iv_pic6)
    ImageView ivPic6;

    @BindView(R.id.tv_account_name)
    EditText tvAccountName;
    @BindView(R.id.tv_account_id)
    EditText tvAccountId;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;

    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_template)
    TextView tvTemplate;


    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Created lazily on the first preview and reused afterwards. lookPicture refreshes its photo
     * list on every call.
     */
    private PhotoBrowserProcessor mPhotoBrowserProcessor;
    /**
     * Holds the grid cell tapped last. The exit-view lambda reads this field rather than a
     * captured view, so a reused processor still animates back to the current cell.
     */
    private ImageView mLookImageView;
    private BusinessPictureAdapter pictureAdapter;
    private PicturePopWindow picturePopWindow;
    private GridLayoutManager layoutManager;

    /**
     * Backs the grid adapter. One entry per path in paths, followed by a blank FeedBackPicture
     * that acts as the add cell.
     */
    private List<FeedBackPicture> pictures;
    /**
     * Passed to the adapter and to showPop. openCamera and selectPicture subtract paths.size()
     * from their own parameter of the same name to get the picker limit.
     */
    private int maxSelectNum = 2;
    private PopupWindow pop;

    private PublicHander publicHander;
    private List<LocalMedia> selectList = new ArrayList<>();

    private int aspect_ratio_x = 1, aspect_ratio_y = 1;
    /**
     * Compressed local paths of the grid pictures, in display order. Both upPicture and the
     * preview index into it.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Paths returned by upload replies for the grid, in reply order. postAdd reads only the first
     * two.
     */
    private List<String> requestPaths = new ArrayList<>();
    /**
     * Number of grid replies received so far. It is also the paths index of the next picture to
     * upload.
     */
    private int pathNums = 0;

    /**
     * Returned paths for slots 2 to 6. Each stays null until its reply arrives, and postAdd sends
     * it as is.
     */
    private String picPath2;
    private String picPath3;
    private String picPath4;
    private String picPath5;
    private String picPath6;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_residents_alot;
    }

    @Override
    public void init() {
        // Starts with only the blank entry, so the grid first shows just the add cell.
        pictures = new ArrayList<>();
        pictures.add(new FeedBackPicture());

        // Reuses an existing handler if init runs again. The listener is set each time, so it
        // always points at this fragment.
        if (publicHander==null){
            publicHander=new PublicHander();
        }
        publicHander.setHandlerListener(this);

        // The numbers are character offsets into the string resource. setSpan needs end to be
        // within the text's length, so changing the resource text means rechecking 71 and 75.
        tvTemplate.setText(getClickableSpan(getActivity(), R.string.template,71,75,1));
        tvTemplate.setMovementMethod(LinkMovementMethod.getInstance());

        tvAgree.setText(getClickableSpan(getActivity(), R.string.agreement,2,8,2));
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

        //图片
        layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        pictureAdapter = new BusinessPictureAdapter(R.layout.item_feedback_picture, pictures, maxSelectNum);
        mRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setEnableLoadMore(false);
        pictureAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        pictureAdapter.setOnAdapterItemListener((view, position, picture) -> {
            switch (view.getId()) {
                case R.id.iv_item_picture:
                    // Passes paths, not pictures. Grid positions match path indexes because the
                    // blank add cell is always last.
                    lookPicture(paths, (ImageView) view, position);
                    break;
                case R.id.iv_item_picture_add:
                    // Sets proveType to 1 before the picker opens, so onActivityResult and the
                    // upload replies take the grid branch.
                    maxSelectNum = 2;
                    proveType = 1;
                    showPop(2);
                    break;
                case R.id.iv_item_picture_close:
                    // Trims the three lists for the tapped entry: paths by value, and the adapter
                    // and requestPaths by position. requestPaths is trimmed only when a reply for
                    // that position exists. Decrementing pathNums keeps the upload cursor in line
                    // with the shorter paths list.
                    paths.remove(picture);
                    pathNums--;
                    LoggerUtils.e(TAG, "OnAdapterItemListener.remove--paths.size():" + paths.size());
                    pictureAdapter.remove(position);

                    if (requestPaths.size() > position) {
                        requestPaths.remove(position);
                    }
                    LoggerUtils.e(TAG, "OnAdapterItemListener.remove--requestPaths.size():" + requestPaths.size());
                    break;
                default:
                    break;
            }
        });
        ivPic2.setOnClickListener(noDoubleClickListener);
        ivPic3.setOnClickListener(noDoubleClickListener);

        ivPic4.setOnClickListener(noDoubleClickListener);

        ivPic5.setOnClickListener(noDoubleClickListener);

        ivPic6.setOnClickListener(noDoubleClickListener);
        btnOk.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Shows the album/camera/cancel bottom sheet. flags is passed through as the picker's maximum
     * count. The activity window is dimmed to alpha 0.5 while the sheet is up.
     */
    private void showPop(int flags) {

        View bottomView = View.inflate(getActivity(), R.layout.layout_bottom_dialog, null);
        TextView tvAlbum = bottomView.findViewById(R.id.tv_album);
        TextView tvCamera = bottomView.findViewById(R.id.tv_camera);
        TextView tvCancel = bottomView.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, together with outside-touchable lets a
        // tap outside the sheet dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        // Every dismissal path restores full opacity: outside tap, back key or closePopupWindow.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置Activity背景透明度
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Anchored to the decor view at the bottom, so the sheet spans the screen width above the
        // navigation area.
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_camera:
                        openCamera(flags);
                        break;
                    case R.id.tv_album:
                        selectPicture(flags);
                        break;
                }
                // Runs after any of the three buttons. Cancel therefore only closes the sheet,
                // which also restores the window alpha.
                closePopupWindow();
            }
        };
        tvAlbum.setOnClickListener(onClickListener);
        tvCamera.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
    }

    /**
     * Opens the camera. The limit is the parameter minus the grid's current count, e.g. 2 with one
     * picture already added gives 1. The result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void openCamera(int maxSelectNum) {
        // Cleared first so that selectionMedia hands the picker an empty preselection.
        selectList.clear();
        // 单独拍照
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())// 单独拍照
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.PictureSinaStyle)// 主题样式设置
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getActivity()))//动态自定义相册主题
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getActivity()))// 动态自定义裁剪主题
                .maxSelectNum(maxSelectNum - paths.size())// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")// 拍照文件名
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩质量
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
    }

    /**
     * 关闭提示框
     */
    public void closePopupWindow() {
        // Nulling pop makes repeat calls do nothing until showPop creates a new sheet.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Replaces selectList with the picker's result, which upPicture's guard then
                // checks.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (proveType==1) {
                    if (selectList != null && selectList.size() > 0) {
                        // Rebuilds the grid list from scratch. The new compressed paths are
                        // appended to paths, up to 10 in total, and then one default entry is made
                        // per path. For example, one existing and one new path give pictures [p1,
                        // p2, add cell]. The add cell is appended only while paths holds 9 or
                        // fewer.
                        pictures.clear();
                        for (LocalMedia localMedia : selectList) {
                            if (paths.size() < 10) {
                                paths.add(localMedia.getCompressPath());
                            }
                        }

                        for (String path : paths) {
                            FeedBackPicture picture = new FeedBackPicture();
                            picture.setDefault(true);
                            picture.setPath(path);
                            pictures.add(picture);
                        }
                        if (paths.size() <= 9) {
                            pictures.add(new FeedBackPicture());
                        }
                        LoggerUtils.e(TAG, "onActivityResult--paths.size():" + paths.size());
                        pictureAdapter.setNewData(pictures);
                        // Shown before the first upload. onHtmlUpPictureMsg dismisses it once
                        // pathNums reaches paths.size().
                        WaitDialog.show((AppCompatActivity) getActivity(), "图片上传中...");

                        if (selectList.size() > 0 && publicHander != null) {
                            // Starts the upload chain at the first path not yet answered. The wait
                            // dialog stays up until the last reply arrives.
                            upPicture(pathNums);
                        }
                    }
                }
                break;

            // Result for slots 2 to 6. Only the first selected item is used, and an empty result
            // does nothing.
            case 2:
                // selectList is overwritten here as well, so a later grid upload guard sees this
                // slot result.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia media=selectList.get(0);
                    String pathString = media.getCompressPath();
                    setPicture(pathString);
                }
                break;
        }
    }
    /**
     * Sends the path as an upload request first, then shows the local file in the slot chosen by
     * proveType. The preview appears before any reply. An empty path does neither. A proveType
     * outside 2 to 6 still uploads but shows no preview.
     */
    private void setPicture(String pathString) {
        if (!TextUtils.isEmpty(pathString)){
            Message msg=Message.obtain();
            // handlerSendMsg acts only on this what value, so it must match there and in
            // upPicture.
            msg.what=39;
            msg.obj=pathString;
            publicHander.sendMessage(msg);
            switch (proveType){
                case 2:
                    //赋值各自的ImageView
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext,pathString,ivPic2);
                    break;
                case 3:
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext,pathString,ivPic3);

                    break;
                case 4:
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext,pathString,ivPic4);

                    break;
                case 5:
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext,pathString,ivPic5);

                    break;
                case 6:
                    GlideImgloaderHelper.getInstance().chansimPicture(mContext,pathString,ivPic6);
                    break;
            }


        }
    }
    /**
     * Uploads run one at a time. Each HtmlUpPictureMsg reply starts the next one, so only the
     * first new one is sent from here. Pending 39 messages are removed first so that only one
     * upload request is queued.
     */
    private void upPicture(int posotion) {
        // posotion must be below paths.size(). onHtmlUpPictureMsg checks pathNums against that
        // before calling.
        if (selectList.size() > 0 && publicHander != null) {
            publicHander.removeMessages(39);
            Message msg = Message.obtain();
            msg.what = 39;
            msg.obj = paths.get(posotion);
            publicHander.sendMessage(msg);
        }
    }

    /**
     * Called back from PublicHander. Wraps the path in a GetTokenMsg and posts it on EventBus,
     * which leads to the HtmlUpPictureMsg reply. Messages with any other what are ignored.
     */
    @Override
    public void handlerSendMsg(int what, Object object) {
        if (what == 39) {
            String pathString = (String) object;
            GetTokenMsg getTokenMsg = new GetTokenMsg();
            getTokenMsg.setPathString(pathString);
            EventBusUtils.getIntance().eventSendMsg(getTokenMsg);
        }
    }

    /*
    获得token上传成功后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlUpPictureMsg(HtmlUpPictureMsg htmlUpPictureMsg) {
        // every form tab hears each upload reply: only the tab on show asked for it
        if (htmlUpPictureMsg != null && getUserVisibleHint()) {
            // Grid branch. An empty returned path is not stored but is still counted, so the chain
            // keeps moving. Example with two paths: the first reply sets pathNums to 1 and uploads
            // paths[1]; the second sets it to 2, which ends the chain and closes the dialog.
            if (proveType==1) {
                if (!TextUtils.isEmpty(htmlUpPictureMsg.getPathString())) {
                    String pathString = htmlUpPictureMsg.getPathString();
                    requestPaths.add(pathString);
                }

                pathNums++;
                if (pathNums < paths.size()) {
                    upPicture(pathNums);
                }
                if (pathNums >= paths.size()) {
                    LoggerUtils.e(TAG, "onHtmlUpPictureMsg--requestPaths.size():" + requestPaths.size());
                    WaitDialog.dismiss();
                }
            }
            else {
                // Slot branch. proveType, as last set by a slot tap, decides which field gets the
                // reply. A later reply for the same slot overwrites the earlier one.
                String path = htmlUpPictureMsg.getPathString();
                switch (proveType){
                    case 2:
                        picPath2=path;
                        break;
                    case 3:
                        picPath3=path;
                        break;
                    case 4:
                        picPath4=path;
                        break;
                    case 5:
                        picPath5=path;
                        break;
                    case 6:
                        picPath6=path;
                        break;
                }
            }

        }
    }

    /**
     * Gallery counterpart of openCamera, with the same limit arithmetic and the same
     * CHOOSE_REQUEST result code.
     */
    private void selectPicture(int maxSelectNum) {
        selectList.clear();
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())// 图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.PictureSinaStyle)// 主题样式设置
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getActivity()))//动态自定义相册主题
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getActivity()))// 动态自定义裁剪主题
                .maxSelectNum(maxSelectNum - paths.size())// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")// 拍照文件名
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩质量
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
    }


    /**
     * 查看图片
     */
    private void lookPicture(List<String> filePath, ImageView imageView, int position) {
        // Stored before the processor is built or reused, so the exit view is the cell just
        // tapped.
        mLookImageView = imageView;
        if (mPhotoBrowserProcessor == null) {
            mPhotoBrowserProcessor = PhotoBrowserProcessor.with(filePath)
                    .setExitViewProvider((atImageView, imageUrl) -> {
                        return mLookImageView;
                    });
        }
        //重新设置照片与对应View的对应关系
        mPhotoBrowserProcessor.setPhotos(filePath)
                .fromView(imageView)
                .setStartPosition(position)
                .start(ToolUtil.cast(IntentUtils.getIntance().getActivity(getActivity()), ComponentActivity.class,
                        new ComponentActivity[0]));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    /**
     * Pairs with the register call in onAttach, so replies stop reaching a detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBusUtils.getIntance().unregister(this);
    }
    /**
     * Builds the request from the four text fields plus seven picture entries: two grid entries of
     * type 1, then slots 2 to 6 as types 2 to 6. If requestPaths holds neither one nor two
     * entries, both grid entries are sent without setImage being called.
     */
    private void postAdd() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountName",tvAccountName.getText().toString());
        jsonObject.put("accountId",tvAccountId.getText().toString());
        jsonObject.put("address",tvAddress.getText().toString());
        jsonObject.put("mobile",tvMobile.getText().toString());
        jsonObject.put("type",1);
        List<PicsBean> picsList = new ArrayList<>();

        PicsBean picsBean1 = new PicsBean();
        PicsBean picsBean2 = new PicsBean();
        picsBean1.setType(1);
        picsBean2.setType(1);

        if (requestPaths.size() == 1){
            picsBean1.setImage(requestPaths.get(0));
        }else if (requestPaths.size() == 2){
            picsBean1.setImage(requestPaths.get(0));
            picsBean2.setImage(requestPaths.get(1));
        }


        PicsBean picsBean3 = new PicsBean();
        picsBean3.setType(2);
        picsBean3.setImage(picPath2);

        PicsBean picsBean4 = new PicsBean();
        picsBean4.setType(3);
        picsBean4.setImage(picPath3);

        PicsBean picsBean5 = new PicsBean();
        picsBean5.setType(4);
        picsBean5.setImage(picPath4);

        PicsBean picsBean6 = new PicsBean();
        picsBean6.setType(5);
        picsBean6.setImage(picPath5);

        PicsBean picsBean7 = new PicsBean();
        picsBean7.setType(6);
        picsBean7.setImage(picPath6);

        picsList.add(picsBean1);
        picsList.add(picsBean2);
        picsList.add(picsBean3);
        picsList.add(picsBean4);
        picsList.add(picsBean5);
        picsList.add(picsBean6);
        picsList.add(picsBean7);
        jsonObject.put("pics",picsList);

        // The fastjson object, including the PicsBean list, is serialised into a JSON body with
        // UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.e(TAG, "postAdd: "+jsonObject.toString() );

        // tag(this) lets OkGo cancel this request by tag. The token header is read from the app
        // singleton when the request is made.
        OkGo.<String>post(Urls.BUSINESS_ONLINE_ELEACCOUNT_ADD)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a code of "200" produces feedback. Other codes and failed requests
                        // show nothing here.
                        BaseBean loginBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        if (loginBean.getCode().equals("200")) {
                           ToastUtil.show(getActivity(),"提交成功");
                        }
                    }
                });

    }
    /**
     * Each slot tap sets proveType before showing the picker popup. The later result and upload
     * reply are routed by that value. One PicturePopWindow is created on the first tap and shared
     * by all five slots.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.iv_pic2:
                    proveType=2;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 2);
                    }
                    picturePopWindow.showPopupWindow();
                    break;
                case R.id.iv_pic3:
                    proveType=3;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 2);
                    }
                    picturePopWindow.showPopupWindow();
                    break;
                case R.id.iv_pic4:
                    proveType=4;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 2);
                    }
                    picturePopWindow.showPopupWindow();
                    break;

                case R.id.iv_pic5:
                    proveType=5;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 2);
                    }
                    picturePopWindow.showPopupWindow();
                    break;
                case R.id.iv_pic6:
                    proveType=6;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 2);
                    }
                    picturePopWindow.showPopupWindow();
                    break;

                case R.id.btn_ok:
                    // Submission stops with a toast while the agreement box is unticked. Nothing
                    // is checked about the text fields or pictures.
                    if (!check.isChecked()){
                        ToastUtil.show(getActivity(), "请同意用户协议");
                        return;
                    }
                    postAdd();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Routing key shared by the picker result, setPicture and the upload reply: 1 for the grid, 2
     * to 6 for the single slots.
     */
    int proveType=1;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered here so that upload replies reach this fragment. It is unregistered in
        // onDetach.
        EventBusUtils.getIntance().register(this);
    }

    /**
     * Marks characters start to end-1 of the resource text as clickable, with no underline and in
     * the accent colour. Both spans use the same exclusive range, e.g. 2 and 8 cover indexes 2 to
     * 7. type 1 shows the template toast; any other value shows the agreement toast.
     */
    private SpannableString getClickableSpan(Context context, int id, int start, int end,int type) {
        SpannableString ss = new SpannableString(context.getString(id));
        //定义响应点击事件
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (type==1) {
                    ToastUtil.show(getActivity(), "模板下载");
                }
                else {
                    ToastUtil.show(getActivity(), "申请协议");

                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置被点击的文案颜色
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_6d90ef)),
                start, end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
