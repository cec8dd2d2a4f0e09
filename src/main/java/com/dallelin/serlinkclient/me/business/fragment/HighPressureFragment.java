/*
 * Collects a form of account details plus photos and submits them as one JSON request. The user
 * fills five text fields, adds photos in a grid, and sets one photo in each of four image slots;
 * proveType records which slot the current pick belongs to, and onActivityResult routes the picked
 * file by it. Each picked file goes to publicHander as a tag-39 message, handlerSendMsg passes it
 * on as an EventBus GetTokenMsg, and the uploaded path comes back as an HtmlUpPictureMsg that
 * onHtmlUpPictureMsg stores in requestPaths or a picPath field. postAdd runs from the confirm
 * button once the agreement box is checked, and sends those stored paths.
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

/**
 * Implements IHandlerListener so that init can register this fragment as publicHander's listener
 * through handlerSendMsg.
 */
public class HighPressureFragment extends BaseFragment<Presenter> implements IHandlerListener {

    private static final String TAG = HighPressureFragment.class.getName();

    /**
     * The five EditTexts are read as they stand into the request by postAdd, so an empty field is
     * sent as an empty string.
     */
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
    /**
     * Grid of the proveType 1 photos, three per row, backed by the pictures list.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Four single-photo slots. A click sets proveType to 2, 9, 10 or 6, and the picked image is
     * previewed in the matching view.
     */
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic9)
    ImageView ivPic9;
    @BindView(R.id.iv_pic10)
    ImageView ivPic10;
    @BindView(R.id.iv_pic6)
    ImageView ivPic6;
    /**
     * Must be checked before btn_ok sends anything.
     */
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * 图片选择后的回调处理对象
     */
    private PublicHander publicHander;
    /**
     * Adapter data: one entry per path in paths plus, while paths holds at most nine, a trailing
     * empty FeedBackPicture that shows as the add cell.
     */
    private List<FeedBackPicture> pictures;
    private GridLayoutManager layoutManager;
    private BusinessPictureAdapter pictureAdapter;
    /**
     * Latest picker result; cleared before each picker launch and replaced in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created lazily on the first slot click and reused for all four slots.
     */
    private PicturePopWindow picturePopWindow;
    /**
     * 1:1 ratio handed to both picker calls, which also pass enableCrop(false).
     */
    private int aspect_ratio_x = 1;
    private int aspect_ratio_y = 1;
    /**
     * Compressed local paths of the grid photos, in pick order; uploads are issued by index into
     * this list.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Uploaded paths returned for grid photos, in reply order; postAdd sends at most the first
     * two.
     */
    private List<String> requestPaths = new ArrayList<>();
    /**
     * Number of grid uploads answered so far, which is also the index in paths of the next one to
     * send.
     */
    private int pathNums = 0;
    /**
     * Bottom sheet built by showPop; closePopupWindow sets it back to null after dismissing it.
     */
    private PopupWindow pop;
    private PhotoBrowserProcessor mPhotoBrowserProcessor;
    /**
     * Slot of the current pick: 1 for the grid, and 2, 6, 9 or 10 for the image views. It is set
     * before a picker opens, and it is read when the picker result and the upload reply arrive.
     */
    int proveType = 1;


    /**
     * Shared by the four slot views and the confirm button.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                // Each slot case only records its type and opens the shared popup;
                // onActivityResult handles the single-photo result under request code 6.
                case R.id.iv_pic2:// 安全条件承诺书pic
                    //上传图片
                    proveType = 2;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 6);
                    }
                    picturePopWindow.showPopupWindow();
                    break;
                case R.id.iv_pic6://法人证明书pic
                    proveType = 6;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 6);
                    }
                    picturePopWindow.showPopupWindow();
                    break;
                case R.id.iv_pic9://授权委托书pic
                    proveType = 9;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 6);
                    }
                    picturePopWindow.showPopupWindow();
                    break;
                case R.id.iv_pic10://被授权人身份证pic

                    proveType = 10;
                    if (picturePopWindow == null) {
                        picturePopWindow = new PicturePopWindow(getActivity(), 6);
                    }
                    picturePopWindow.showPopupWindow();
                    break;
                case R.id.btn_ok://确定
                    // Without the agreement box checked, only a toast is shown and no request is
                    // made.
                    if (!check.isChecked()) {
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
     * Creates and initialises the presenter kept in the base class field mPresenter.
     */
    @Override
    protected void initPresenter() {
     mPresenter = new Presenter(this);
     mPresenter.init();
    }

    @Override
    public  void init() {
        // Reads tvAgree, recycle and the slot views, so the views must already be bound when this
        // runs.
        pictures = new ArrayList<>();
        // The single empty entry shows the add cell before any photo is picked.
        pictures.add(new FeedBackPicture());
        if (publicHander == null) {
            publicHander = new PublicHander();
        }
        publicHander.setHandlerListener(this);
        // Makes characters 2 to 7 of the agreement string (span 2 to 8, end exclusive) a coloured
        // link; type 2 picks the second toast in getClickableSpan.
        tvAgree.setText(getClickableSpan(getActivity(), R.string.agreement, 2, 8, 2));
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recycle.setLayoutManager(layoutManager);
        // maxSelectNum is still 2 here, from its field initialiser.
        pictureAdapter = new BusinessPictureAdapter(R.layout.item_feedback_picture, pictures, maxSelectNum);
        recycle.setAdapter(pictureAdapter);
        pictureAdapter.setEnableLoadMore(false);
        //setAnimation
        pictureAdapter.openLoadAnimation(1);
        //点击事件监听
        pictureAdapter.setOnAdapterItemListener((clickedView, position, item) -> {
            switch (clickedView.getId()) {
                case R.id.iv_item_picture://查看图片
                    lookPicture(paths, (ImageView) clickedView, position);
                    break;
                case R.id.iv_item_picture_add://点击添加图片
                    // Resets the limit to 2 and switches to the grid slot before the chooser
                    // opens.
                    maxSelectNum = 2;
                    proveType = 1;
                    showPop(maxSelectNum);
                    break;
                case R.id.iv_item_picture_close://图片关闭
                    // Removes the photo from paths, the adapter and the answered count.
                    // requestPaths is trimmed only when it has an entry at that position, because
                    // an upload may not have been answered yet.
                    paths.remove(item);
                    pathNums--;
                    pictureAdapter.remove(position);
                    if (requestPaths.size() > position) {
                        requestPaths.remove(position);
                    }
                    break;
                default:
                    break;
            }
        });
        ivPic2.setOnClickListener(noDoubleClickListener);
        ivPic9.setOnClickListener(noDoubleClickListener);
        ivPic10.setOnClickListener(noDoubleClickListener);
        ivPic6.setOnClickListener(noDoubleClickListener);
        btnOk.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Always sends six pics entries, whatever was picked: two of type 1 and one each of types 2,
     * 6, 9 and 10. An entry whose photo has no stored upload path gets no image set.
     */
    private void postAdd() {


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountName", tvAccountName.getText().toString());
        jsonObject.put("orgCode", tvOrgCode.getText().toString());
        jsonObject.put("address", tvAddress.getText().toString());
        jsonObject.put("mobile", tvMobile.getText().toString());
        jsonObject.put("transactor", tvTransactor.getText().toString());
        // The form type is the constant 3 for this fragment.
        jsonObject.put("type", 3);
        List<PicsBean> lisObject = new ArrayList<>();
        PicsBean picsBean1 = new PicsBean();
        PicsBean picsBean2 = new PicsBean();
        picsBean1.setType(1);
        picsBean2.setType(1);
        // With one uploaded grid path, only the first type-1 entry gets an image; with two, each
        // entry gets one in reply order.
        if (requestPaths.size() == 1) {
            String s = requestPaths.get(0);
            picsBean1.setImage(s);
        } else if (requestPaths.size() == 2) {
            String s = requestPaths.get(0);
            String s2 = requestPaths.get(1);
            picsBean1.setImage(s);
            picsBean2.setImage(s2);
        }
        PicsBean picsBean3 = new PicsBean();
        picsBean3.setType(2);
        picsBean3.setImage(picPath2);
        PicsBean picsBean4 = new PicsBean();
        picsBean4.setType(6);
        picsBean4.setImage(picPath6);
        PicsBean picsBean5 = new PicsBean();
        picsBean5.setType(9);
        picsBean5.setImage(picPath9);
        PicsBean picsBean6 = new PicsBean();
        picsBean6.setType(10);
        picsBean6.setImage(picPath10);
        lisObject.add(picsBean1);
        lisObject.add(picsBean2);
        lisObject.add(picsBean3);
        lisObject.add(picsBean4);
        lisObject.add(picsBean5);
        lisObject.add(picsBean6);
        jsonObject.put("pics", lisObject);
        // The body is sent as raw JSON, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Log.e(TAG, "postAdd: " + jsonObject.toString());
        // Tagged with this fragment and sent with the stored user token in the x-serlink-token
        // header.
        OkGo.<String>post(Urls.BUSINESS_ONLINE_ELEACCOUNT_ADD)//
                .tag(this)//
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .upRequestBody(body)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        BaseBean baseBean = JsonUtils.parseByGson(json, BaseBean.class);
                        String code = baseBean.getCode();
                        // Only a code of "200" gives feedback; any other code shows nothing.
                        if (code.equals("200")) {
                            ToastUtil.show(getActivity(), "提交成功");
                        }
                    }
                });
    }

    /**
     * Shows the album, camera and cancel sheet at the bottom and dims the activity window to half
     * opacity until the sheet closes. The parameter shadows the field of the same name.
     */
    private void showPop(int maxSelectNum) {
       View mContentView = View.inflate(getActivity(), R.layout.layout_bottom_dialog, null);
        TextView tvAlbum = mContentView.findViewById(R.id.tv_album);
        TextView tvCamera = mContentView.findViewById(R.id.tv_camera);
        TextView tvCancel = mContentView.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //设置Popupwindow外部透明
        final WindowManager.LayoutParams wlBackground = getActivity().getWindow().getAttributes();
        wlBackground.alpha = 0.5f;
        getActivity().getWindow().setAttributes(wlBackground);
        // Restores full opacity however the sheet closes, including a tap outside it.
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams wlAll = getActivity().getWindow().getAttributes();
            wlAll.alpha = 1f;
            getActivity().getWindow().setAttributes(wlAll);
        });
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        selectPicture(maxSelectNum);
                        break;
                    case R.id.tv_camera:
                        openCamera(maxSelectNum);
                        break;
                    case R.id.tv_cancel:
                        break;
                }
                // Every button closes the sheet after its action, so cancel only closes it.
                closePopupWindow();
            }
        };
        tvAlbum.setOnClickListener(onClickListener);
        tvCamera.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
    }

    /**
     * 打开相机拍照
     */
    private void openCamera(int maxSelectNum) {
        // Launches the camera under request code 5, the same code as the gallery, so
        // onActivityResult treats both alike. The allowance is the limit minus photos already
        // held; for example, 2 − 1 = 1 more.
        selectList.clear();
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getActivity()))
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getActivity()))
                .maxSelectNum(maxSelectNum - paths.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .cameraFileName("")
                .selectionMode(PictureConfig.MULTIPLE)// 多选模式
                .isSingleDirectReturn(false)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(true)//是否压缩
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(5);
    }

    public void closePopupWindow() {
        // Does nothing when no sheet is showing. Setting pop to null makes showPop build a fresh
        // sheet next time.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 carries grid picks and code 6 a single-slot pick; other codes are
        // ignored. Grid results are used only while proveType is 1.
        if (requestCode == 5) {
            selectList = PictureSelector.obtainMultipleResult(data);//多选
            if (proveType == 1) {
                if (selectList != null && selectList.size() > 0) {
                    pictures.clear();
                    for (LocalMedia media : selectList) {
                        // Caps paths at ten entries; any further picks are dropped.
                        if (paths.size() < 10) {
                            paths.add(media.getCompressPath());
                        }
                    }
                    // Rebuilds pictures from the whole of paths, so earlier photos come first and
                    // the new ones follow.
                    for (String s : paths) {
                        FeedBackPicture picture = new FeedBackPicture();
                        picture.setDefault(true);
                        picture.setPath(s);
                        pictures.add(picture);
                    }
                    // The add cell is appended while at most nine photos are held. For example, 2
                    // photos give 3 adapter entries, and 10 photos give no add cell.
                    if (paths.size() <= 9) {
                        pictures.add(new FeedBackPicture());
                    }
                    LoggerUtils.e(TAG, "onActivityResult--paths.size():" + paths.size());
                    pictureAdapter.setNewData(pictures);
                    // The dialog is dismissed in onHtmlUpPictureMsg once the answered count reaches
                    // paths.size().
                    WaitDialog.show((AppCompatActivity) getActivity(), "图片上传中...");
                    // Starts the chain at pathNums, the first path not yet answered, and each
                    // reply in onHtmlUpPictureMsg sends the next. For example, with paths [a, b]
                    // and pathNums 0, a is sent now and b after a's reply.
                    if (selectList.size() > 0 && publicHander != null) {
                        upPicture(pathNums);
                    }
                }
            }
        } else if (requestCode == 6) {
            selectList = PictureSelector.obtainMultipleResult(data);//单选
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected file is used for a slot.
                String picPath = selectList.get(0).getCompressPath();
                setPicture(picPath);
            }
        }
    }

    private void setPicture(String picPath) {
        // Empty paths are ignored. Otherwise the upload message is queued first, then the preview
        // is drawn into the view for the current proveType; type 1 gets no preview.
        if (TextUtils.isEmpty(picPath)) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 39;//上传公共图片服务器
        msg.obj = picPath;
        publicHander.sendMessage(msg);
        switch (proveType) {
            case 2:
                GlideImgloaderHelper.getInstance().chansimPicture(mContext, picPath, ivPic2);
                break;
            case 6:
                GlideImgloaderHelper.getInstance().chansimPicture(mContext, picPath, ivPic6);
                break;
            case 9:
                GlideImgloaderHelper.getInstance().chansimPicture(mContext, picPath, ivPic9);
                break;
            case 10:
                GlideImgloaderHelper.getInstance().chansimPicture(mContext, picPath, ivPic10);
                break;
            case 1:
                break;
        }
    }

    /**
     * position must be a valid index into paths. Any tag-39 message still queued, including one
     * from setPicture, is dropped before this one is added.
     */
    private void upPicture(int position) {
        if (selectList.size() > 0) {
            if (publicHander != null) {
                publicHander.removeMessages(39);
                Message msg = Message.obtain();
                msg.what = 39;
                msg.obj = paths.get(position);
                publicHander.sendMessage(msg);
            }
        }
    }

    @Override
    public void handlerSendMsg(int tag, Object object) {
        // Turns a tag-39 message into a GetTokenMsg on the event bus carrying the local path; the
        // answer returns as HtmlUpPictureMsg. Other tags are ignored.
        if (tag == 39) {
            String picPath = (String) object;
            GetTokenMsg getTokenMsg = new GetTokenMsg();
            getTokenMsg.setPathString(picPath);
            EventBusUtils.getIntance().eventSendMsg(getTokenMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlUpPictureMsg(HtmlUpPictureMsg msg) {
        // every form tab hears each upload reply: only the tab on show asked for it
        if (msg == null || !getUserVisibleHint()) {
            return;
        }
        // For the grid, a reply with an empty path still counts as answered, so the chain moves on
        // and requestPaths ends up shorter than paths.
        if (proveType == 1) {
            if (!TextUtils.isEmpty(msg.getPathString())) {
                String pathString = msg.getPathString();
                requestPaths.add(pathString);
            }
            ++pathNums;
            if (pathNums < paths.size()) {
                upPicture(pathNums);
            }
            // Checked after the next send, so the dialog closes only when the last answer arrives;
            // with two paths, that is when pathNums reaches 2.
            if (pathNums >= paths.size()) {
                WaitDialog.dismiss();
            }
        } else {
            // A slot reply overwrites that slot's stored path, so re-picking a slot replaces the
            // earlier upload in the request.
            String pathString = msg.getPathString();
            switch (proveType) {
                case 2:
                    picPath2 = pathString;
                    break;
                case 9:
                    picPath9 = pathString;
                    break;
                case 10:
                    picPath10 = pathString;
                    break;
                case 6:
                    picPath6 = pathString;
                    break;
            }
        }
    }

    /**
     * Uploaded paths for the four single slots, read by postAdd; each stays null until its slot's
     * reply arrives.
     */
    private String picPath2;
    private String picPath9;
    private String picPath6;
    private String picPath10;


    /**
     * Empty, as is loadData below: the form fetches nothing when it is refreshed or loaded.
     */
    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        // Layout holding the ids that HighPressureFragment_ViewBinding looks up.
        return R.layout.fragment_high_pressure;
    }

    /**
     * Grid limit: 2 at start, and reset to 2 by the add cell. showPop, selectPicture and
     * openCamera each take it as a parameter that shadows this field.
     */
    private int maxSelectNum = 2;

    /**
     * 从相册选择图片
     */
    private void selectPicture(int maxSelectNum) {
        // Same options as openCamera, but opens the gallery; results come back under request code
        // 5, with the same allowance of the limit minus photos held.
        selectList.clear();
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getActivity()))
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getActivity())) // 裁剪主题
                .maxSelectNum(maxSelectNum - paths.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .cameraFileName("")
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(true)//是否压缩
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(5);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so upload replies reach this fragment
        // only in between.
        EventBusUtils.getIntance().register(this);
    }

    /**
     * Called with paths, so position indexes the grid photos directly.
     */
    private void lookPicture(List<String> mPhotosBeans, ImageView imageView, int position) {
        // The processor is built once. Every call sets the exit view, photos, start view and
        // position.
        if (mPhotoBrowserProcessor == null) {
            mPhotoBrowserProcessor = PhotoBrowserProcessor.with(mPhotosBeans)//传入数据源
                    .setExitViewProvider((saveClickedView, current) -> {
                        return imageView;
                    });
        }
        mPhotoBrowserProcessor.setExitViewProvider((saveClickedView, current) -> {
            return imageView;
        });
        // The activity that starts the browser is found through IntentUtils and cast to
        // ComponentActivity.
        mPhotoBrowserProcessor.setPhotos(mPhotosBeans)
                .fromView(imageView)
                .setStartPosition(position) // 当前position
                .start(ToolUtil.cast(IntentUtils.getIntance().getActivity(getActivity()), ComponentActivity.class, new ComponentActivity[0]));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusUtils.getIntance().unregister(this);
    }

    /**
     * Marks characters from s up to, but not including, e of the string resource as both tappable
     * and coloured. Type 1 shows the first toast and any other type the second; the link underline
     * is turned off in updateDrawState.
     */
    private SpannableString getClickableSpan(Context content, int text, int s, int e, int type) {
        SpannableString spanText = new SpannableString(content.getString(text));
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (type == 1) {
                    ToastUtil.show(getActivity(), "模板下载");
                } else {
                    ToastUtil.show(getActivity(), "申请协议");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(content, R.color.color_6d90ef)), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

}
