/*
 * Collects a user feedback report with one or more problem types, a description of at least three
 * characters and up to nine pictures, then passes the built SaveFeedbackBody to FeedbackPresenter.
 * Pictures come from the PictureSelector gallery through onActivityResult and are shown in a
 * three-column grid that ends in an add tile. They are uploaded one at a time: upPicture posts
 * message 39 to PublicHander, and handlerSendMsg, registered as that handler's listener, turns it
 * into a GetTokenMsg on the event bus. Each HtmlUpPictureMsg reply stores the returned URL and
 * starts the next file. paths, pictures, requestPaths and pathNums are shared by the grid, the
 * picker result and the upload chain, so they must be changed together.
 */
package com.dallelin.serlinkclient.me;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.me.adapter.FeedBackPictureAdapter;
import com.dallelin.serlinkclient.me.bean.FeedBackPicture;
import com.dallelin.serlinkclient.me.mvp.presenter.FeedbackPresenter;
import com.dallelin.serlinkclient.me.mvp.view.IFeedbackView;
import com.dallelin.serlinkclient.net.body.login.SaveFeedbackBody;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PictureUtil;
import com.dallelin.serlinkclient.util.PublicHander;
import com.dallelin.serlinkclient.util.RegexUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;
import com.dallelin.serlinkclient.wedgit.picture_help.PhotoBrowserProcessor;
import com.dallelin.serlinkclient.wedgit.picture_help.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class FeedBackActivity extends BaseActivity<FeedbackPresenter> implements IFeedbackView, IHandlerListener {

    private static final String TAG = FeedBackActivity.class.getName();

    /**
     * Created on the first picture tap and reused for later taps; null until then.
     */
    private PhotoBrowserProcessor mPhotoBrowserProcessor;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feecback;
    }

    @Override
    protected void initPresenter() {
        // Sets up InfoPrefs on the named store; the user name, phone and id reads below all go
        // through InfoPrefs.
        InfoPrefs.init("xa_splash", this);
        // Registration lets onHtmlUpPictureMsg receive upload replies; destory removes it again.
        EventBusUtils.getIntance().register(this);
        mPresenter = new FeedbackPresenter(this);
        mPresenter.init();
    }


    @Override
    protected void destory() {
        // Pairs with the register call in initPresenter, so a closed page no longer receives
        // upload replies.
        EventBusUtils.getIntance().unregister(this);
    }

    @BindView(R.id.iv_base_back)
    ImageView ivBack;

    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;

    @BindView(R.id.tv_base_back_cancle)
    TextView tvCancle;

    @BindView(R.id.scl_feedback_nic)
    SettingChildLayout sclNic;

    @BindView(R.id.scl_feedback_phone)
    SettingChildLayout sclPhone;

    @BindView(R.id.rv_feedback_up_picture)
    RecyclerView rvPicture;

    @BindView(R.id.tv_feedback_abnormal)
    TextView tvAbnormal;

    @BindView(R.id.tv_feedback_optimization)
    TextView tvOptimization;

    @BindView(R.id.tv_feedback_other)
    TextView tvOther;

    @BindView(R.id.acet_plan_sign_desc)
    AppCompatEditText acetDesc;

    @BindView(R.id.btn_feedback_submit)
    Button btnSubmit;

    private GridLayoutManager layoutManager;
    private FeedBackPictureAdapter pictureAdapter;

    /**
     * Backing list of the grid: one FeedBackPicture per entry of paths, in the same order, plus a
     * trailing blank item that is the add tile.
     */
    private List<FeedBackPicture> pictures;

    /**
     * Selection state of the three type buttons. Abnormal starts selected, and each flag toggles
     * on its own, so any mix, including none, can occur.
     */
    private boolean abnormalBoolean=true;
    private boolean optimizationBoolean=false;
    private boolean otherBoolean=false;

    /**
     * Media from the last picker result; upPicture sends nothing while it is empty.
     */
    private List<LocalMedia> selectList =new ArrayList<>();
    /**
     * Used only by the crop settings of the picker, and cropping is turned off there.
     */
    private int aspect_ratio_x=1,aspect_ratio_y=1;
    /**
     * Created in init with this activity as its listener, so its messages come back through
     * handlerSendMsg.
     */
    private PublicHander publicHander;
    /**
     * Compressed local file paths in grid order, at most nine because of the picker limit.
     */
    private List<String>paths=new ArrayList<>();

    /**
     * URLs returned by uploads, in the order the replies arrive. Empty replies are kept as empty
     * strings so indices match paths. This is shorter than paths while uploads are pending.
     */
    private List<String>requestPaths=new ArrayList<>();
    /**
     * Count of grid pictures whose upload was answered, the first ones of paths. It is also the
     * index in paths of the next file to send.
     */
    private int pathNums=0;

    @Override
    public void init() {
        // Paints the type buttons from the starting flags, so the abnormal button opens
        // highlighted.
        onTextClcikSelect(abnormalBoolean,optimizationBoolean,otherBoolean);
        pictures=new ArrayList<>();
        // The grid starts with only the blank add item and no photos.
        FeedBackPicture picture=new FeedBackPicture();
        pictures.add(picture);
        if(publicHander==null){
            publicHander=new PublicHander();
        }
        publicHander.setHandlerListener(this);
        tvTitle.setText(getResources().getString(R.string.feedback));
        sclNic.setTitle("用户名");
        sclNic.setContentVisibility(true);
        sclNic.setIvArrowVisibility(false);
        sclNic.setLineVisibility(true);
        // The name is filled only when its stored value is non-empty, while the phone below is
        // filled whenever its key exists.
        if(!TextUtils.isEmpty(InfoPrefs.getData("user_real_name"))){
            sclNic.setContent(InfoPrefs.getData("user_real_name"));
        }

        sclPhone.setTitle(getResources().getString(R.string.feedback_phone));
        sclPhone.setContentVisibility(true);
        sclPhone.setLineVisibility(false);
        sclPhone.setIvArrowVisibility(false);
        if(InfoPrefs.contains("user_phone")){
            sclPhone.setContent(InfoPrefs.getData("user_phone"));
        }
        //设置图片上传显示
        layoutManager=new GridLayoutManager(this, 3);
        rvPicture.setLayoutManager(layoutManager);
        pictureAdapter=new FeedBackPictureAdapter(R.layout.item_feedback_picture, pictures);
        rvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setEnableLoadMore(false);
        pictureAdapter.openLoadAnimation(1);
        // Clicks inside a grid item are routed by view id: the image opens the photo browser at
        // that position, the close icon drops that picture, and the add icon opens the picker.
        pictureAdapter.setOnAdapterItemListener((view, position, item) -> {
            switch (view.getId()){
                case R.id.iv_item_picture:
                    lookPicture(paths, (ImageView) view,position);
                    break;
                case R.id.iv_item_picture_close:
                    paths.remove(item);
                    // Lowered together with paths, so the upload counter does not point past the
                    // end of the shorter list.
                    pathNums--;
                    LoggerUtils.e(TAG,"OnAdapterItemListener.remove--paths.size():"+paths.size());
                    // A grid position equals the index in paths because onActivityResult builds
                    // pictures from paths in order, and the requestPaths removal below relies on
                    // this.
                    pictureAdapter.remove(position);
                    // Nine pictures leave no add item, so removing one of them brings it back.
                    if(paths.size()==8){
                        pictures.add(new FeedBackPicture());
                        pictureAdapter.notifyDataSetChanged();
                    }
                    // requestPaths may be shorter than the grid while uploads are pending, so only
                    // an existing index is removed.
                    if(requestPaths.size()>position){
                        requestPaths.remove(position);
                    }
                    LoggerUtils.e(TAG,"OnAdapterItemListener.remove--requestPaths.size():"+requestPaths.size());
                    break;
                case R.id.iv_item_picture_add:
                    selectPicture();
                    break;
            }
        });

        ivBack.setOnClickListener(noDoubleClickListener);
        tvAbnormal.setOnClickListener(noDoubleClickListener);
        tvOptimization.setOnClickListener(noDoubleClickListener);
        tvOther.setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Guards every clickable view of the page against rapid repeated taps. The three type buttons
     * only flip their flag and repaint all three.
     */
    private NoDoubleClickListener noDoubleClickListener=new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.iv_base_back:
                    //关闭页面
                    finish();
                    break;
                case R.id.tv_feedback_abnormal:
                    abnormalBoolean=!abnormalBoolean;
                    onTextClcikSelect(abnormalBoolean,optimizationBoolean,otherBoolean);
                    break;
                case R.id.tv_feedback_optimization:
                    optimizationBoolean=!optimizationBoolean;
                    onTextClcikSelect(abnormalBoolean,optimizationBoolean,otherBoolean);
                    break;
                case R.id.tv_feedback_other:
                    otherBoolean=!otherBoolean;
                    onTextClcikSelect(abnormalBoolean,optimizationBoolean,otherBoolean);
                    break;
                //去提交反馈页面请求接口
                case R.id.btn_feedback_submit:
                    requestFeedback();
                    break;
            }
        }
    };
    /**
     * Validates the input, then builds the request. A description shorter than 3 characters shows
     * an error dialog and stops, and having no type selected shows a toast and stops. For example,
     * abnormal and other selected give the opinion type ["1","3"].
     */
    private void requestFeedback(){
        //param:opinionType:1是功能异常2是优化3是其他
        if(RegexUtil.textToString(acetDesc).length()<3){
            TipDialog.show(this,"反馈信息应当高于3字", TipDialog.TYPE.ERROR);
            return;
        }
        String content=RegexUtil.textToString(acetDesc);
        SaveFeedbackBody body=new SaveFeedbackBody();
        body.setContent(content);
        JSONArray array=new JSONArray();
        if(abnormalBoolean){
            array.put("1");
        }
        if(optimizationBoolean){
            array.put("2");
        }
        if(otherBoolean){
            array.put("3");
        }
        if(!abnormalBoolean&&!optimizationBoolean&&!otherBoolean){
            ToastUtil.show(this,"请选择问题反馈类型");
            return;
        }
        // unescapeJava strips Java-style backslash escapes from the JSON text before it is stored
        // as a string field.
        body.setOpinionType(StringEscapeUtils.unescapeJava(array.toString()));
        // Model and brand joined by a slash, as model/brand.
        body.setBrandType(CommonUtil.getIntance().
                getPhoneModel() + "/" + CommonUtil.getIntance().getPhoneBrand());
        body.setSoftwareSystem(CommonUtil.getIntance().getBuildVersion());
        body.setVersion(CommonUtil.getIntance().getAppVersionName(this));
        // The stored id must be valid int text, or parseInt throws NumberFormatException.
        if(InfoPrefs.contains("user_id")){
            body.setUserId(Integer.parseInt(InfoPrefs.getData("user_id")));
        }
        // Only non-empty upload URLs are sent. Empty entries from failed replies are dropped, and
        // photoar stays unset if none remain.
        if(requestPaths.size()>0){
            JSONArray photoArray=new JSONArray();
            for(String path:requestPaths){
                if(!TextUtils.isEmpty(path)){
                    photoArray.put(path);
                }
            }
            if(photoArray.length()>0){
                body.setPhotoar(StringEscapeUtils.unescapeJava(photoArray.toString()));
            }
        }
        mPresenter.saveFeedback(body);
    }


    /**
     * Expects exactly three flags in the order abnormal, optimization, other, and fewer throw
     * ArrayIndexOutOfBoundsException. A true flag gets the main-color filled background with white
     * text, and a false one gets the grey outline with color_333333 text.
     */
    private void onTextClcikSelect(boolean...boolSelect){
        tvAbnormal.setBackgroundResource(boolSelect[0]? R.drawable.color_main_radius6: R.drawable.color_ccc_radius6_stroke1);
        tvAbnormal.setTextColor(boolSelect[0]? ContextCompat.getColor(this,R.color.white):ContextCompat.getColor(this,R.color.color_333333));
        tvOptimization.setBackgroundResource(boolSelect[1]? R.drawable.color_main_radius6: R.drawable.color_ccc_radius6_stroke1);
        tvOptimization.setTextColor(boolSelect[1]?
                ContextCompat.getColor(this,R.color.white):ContextCompat.getColor(this,R.color.color_333333));
        tvOther.setBackgroundResource(boolSelect[2]? R.drawable.color_main_radius6:R.drawable.color_ccc_radius6_stroke1);
        tvOther.setTextColor(boolSelect[2]?
                ContextCompat.getColor(this,R.color.white):ContextCompat.getColor(this,R.color.color_333333));
    }

    /**
     * 查看图片
     * @param paths 路径list
     * @param v 假动画
     * @param position 点击位置
     */
    private void lookPicture(List<String>paths, ImageView v, int position) {
        if (mPhotoBrowserProcessor == null) {
            // Built once. Each call updates the exit view provider, photos, start view and position.
            mPhotoBrowserProcessor = PhotoBrowserProcessor.with(paths).setExitViewProvider((activity, exitPosition) -> v);
        }
        // Replaced on every call so that the exit animation returns to the view tapped this time,
        // not the one from the first tap.
        mPhotoBrowserProcessor.setExitViewProvider((activity, exitPosition) -> v);
        mPhotoBrowserProcessor.setPhotos(paths).fromView(v).setStartPosition(position)
                .start(ToolUtil.cast(IntentUtils.getIntance().getActivity(this), ComponentActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the picker request from selectPicture is handled. A cancel
        // leaves the grid and the uploads as they were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The grid list is rebuilt from paths, so existing pictures keep their places and new
            // ones are added after them.
            pictures.clear();
            if (selectList != null && selectList.size() > 0) {
                //选择的图片
                for (LocalMedia localMedia : selectList) {
                    // Appends while fewer than 10 paths are held. The picker count is already
                    // limited to nine minus the number held.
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
                // The trailing add item is shown while there are fewer than 9 paths. For example, 8
                // paths give 8 images plus the add item.
                if(paths.size()<9){
                    pictures.add(new FeedBackPicture());
                }
                LoggerUtils.e(TAG,"onActivityResult--paths.size():"+paths.size());
                pictureAdapter.setNewData(pictures);
                // The wait dialog stays open until onHtmlUpPictureMsg has counted a reply for
                // every path.
                WaitDialog.show(this,"图片上传中...");
                boolean checkStatus=selectList.size()>0&&publicHander!=null;
                if (checkStatus) {
                    // Only the first new file is sent here. Each reply triggers the next one, so
                    // uploads run strictly in sequence.
                    upPicture(pathNums);
                }
            }
        }
    }
    /**
     * Sends paths[index] to the handler as message 39. removeMessages first drops any message 39
     * still queued, so at most one upload request waits at a time. Nothing is sent when the last
     * picker result was empty.
     */
    private void upPicture(int index){
        if (selectList.size()>0) {
            if(publicHander!=null) {
                publicHander.removeMessages(39);
                Message message = Message.obtain();
                message.what = 39;
                message.obj =paths.get(index);
                publicHander.sendMessage(message);
            }
        }
    }

    /**
     * Runs on the main thread. An empty reply still advances the chain and adds an empty entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlUpPictureMsg(HtmlUpPictureMsg upPictureMsg){
        // A null event is ignored and does not advance the chain.
        if(upPictureMsg!=null){
            if(!TextUtils.isEmpty(upPictureMsg.getPathString())){
                String pictureUrl=upPictureMsg.getPathString();
                requestPaths.add(pictureUrl);
            }else{
                requestPaths.add("");
            }
            // Example: paths holds 5 and pathNums was 2 when uploads began. The next two replies
            // raise it to 3 and 4 and each sends the next file, and the third reply raises it to
            // 5, which ends the chain and closes the wait dialog.
            pathNums++;
            if (pathNums < paths.size()) {
                upPicture(pathNums);
            }
            if(pathNums>=paths.size()){
                LoggerUtils.e(TAG,"onHtmlUpPictureMsg--requestPaths.size():"+requestPaths.size());
                WaitDialog.dismiss();
            }
        }
    }

    /**
     * 选择图片上传
     */
    private void selectPicture(){
        // Cleared so the picker opens with nothing preselected, because selectionMedia below
        // receives this list.
        selectList.clear();
        // Opens the gallery for images only, with the camera allowed, compression at quality 80
        // and cropping off. At most 9 minus paths.size() pictures may be chosen, so 4 held allow 5
        // more. The result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(this))
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(this))
                .maxSelectNum(9-paths.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .cameraFileName("")
                //单选或者多选
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)
                .synOrAsy(true)
                //裁剪的时候的比例
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cutOutQuality(90)//裁剪输出质量
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void requestLoading(String message) {
        WaitDialog.show(this,message);
    }

    @Override
    public void requestSuccess(Object o) {
        TipDialog.show(this,"感谢您的反馈！", TipDialog.TYPE.SUCCESS);
        // The page closes right after it shows the thanks dialog.
        finish();
    }

    @Override
    public void requestFailure(int httpResult, String errorInfo) {
        // The page stays open with its input, so the user can submit again.
        TipDialog.show(this,errorInfo, TipDialog.TYPE.ERROR);
    }

    @Override
    public void handlerSendMsg(int msgFlag, Object obj) {
        // Flag 39 is the upload message posted by upPicture. Its obj is the local file path, which
        // is wrapped in a GetTokenMsg and posted on the event bus for the upload handler. Other
        // flags are ignored.
        switch (msgFlag){
            case 39:
                String path= (String) obj;
                //图片上传
                GetTokenMsg msg=new GetTokenMsg();
                msg.setPathString(path);
                EventBusUtils.getIntance().eventSendMsg(msg);
                break;
        }

    }
}
